// Kotlin builder of the Firebase Dynamic Links replacement: androidParameters { } applies the block
// to a new AndroidParameters.Builder (no package name: this app) and sets the result on the builder.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.DynamicLink

fun DynamicLink.Builder.androidParameters(init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
    val builder = DynamicLink.AndroidParameters.Builder()
    builder.init()
    setAndroidParameters(builder.build())
}
