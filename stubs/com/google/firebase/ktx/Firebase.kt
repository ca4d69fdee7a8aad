// Stand-in for the Firebase Kotlin entry point: the `Firebase` object is only the receiver of the
// extension properties (Firebase.firestore, Firebase.storage) declared next to each stand-in.
package com.google.firebase.ktx

object Firebase
