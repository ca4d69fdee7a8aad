/*
 * Pairs a title with an Android View and an Int gravity, all required and non-null.
 */
package com.zenvatec.data.models

import android.view.View

class Tutorial(
    var title   :String,
    var view    : View,
    var gravity  : Int
)
