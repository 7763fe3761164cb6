package com.eldavel.location

import android.content.Context

/**
 * Keeps the given Context privately and declares no other members.
 */
internal class ActivityTransitionHelper(private val context: Context) {

}
