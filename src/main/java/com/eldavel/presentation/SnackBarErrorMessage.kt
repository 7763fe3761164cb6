/*
 * Shows the wrapped response's message through Util.showMessage, and does nothing while no
 * response is set.
 */
package com.eldavel.presentation

import android.app.Activity
import com.eldavel.rest.response.BaseResponse
import com.eldavel.util.Util

data class SnackBarErrorMessage(
    var response : BaseResponse?
) : ErrorMessage() {
    override fun errorMessage(): String? {
        return response?.msg
    }

    override fun show(activity: Activity) {
        // Copied to a local so the mutable property can be smart-cast to non-null.
        val response = response
        if (response != null) {
            Util.showMessage(activity, response.msg)
        }
    }
}
