// Stand-in of firebase-common-ktx (Firebase, Firebase.initialize, Firebase.app) for this build;
// it hands on to the FirebaseApp stand-in.
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
