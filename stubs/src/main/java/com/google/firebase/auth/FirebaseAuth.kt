// Stand-in for com.google.firebase:firebase-auth (FirebaseAuth), which no registry here serves: it signs nobody in.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
