/*
 * Offers the "yes" contact choice, passing true and its localized label to the activity.
 */
package com.eldavel.ui

import com.eldavel.R

class ShowContactYesAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() { activity.showContactOption(true, activity.getString(R.string.contact_dialog_yes)) } }
