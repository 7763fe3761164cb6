/*
 * A sealed error type that gives optional message text and shows itself on an activity.
 */
package com.eldavel.presentation

import android.app.Activity

sealed class ErrorMessage {
    abstract fun errorMessage(): String?
    abstract fun show(activity: Activity)
}
