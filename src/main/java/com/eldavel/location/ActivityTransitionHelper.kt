/*
 * Keeps the Context it is built with and declares no other members.
 */
package com.eldavel.location

import android.content.Context

class ActivityTransitionHelper(private val context: Context) {

}
