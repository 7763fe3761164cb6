/*
 * Click handler that passes the contact_user string to the activity's showContactOption.
 */
package com.eldavel.ui

import com.eldavel.R

class ShowContactAction(
    private val activity: DetailReportActivity
): () -> Unit {
    override fun invoke() {
        val options = activity.getString(R.string.contact_user)
        activity.showContactOption(options)
    }

}
