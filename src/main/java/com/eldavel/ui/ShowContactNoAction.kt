/*
 * Offers the "no" contact choice, passing false and its localized label to the activity.
 */
package com.eldavel.ui

import com.eldavel.R

class ShowContactNoAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() { activity.showContactOption(false, activity.getString(R.string.contact_dialog_no)) } }
