/*
 * Opens the specs held on the given detail through the activity.
 */
package com.eldavel.ui

import com.eldavel.entity.DetailWarningInbox

class OpenSpecAction(private val activity: DetailWarningInboxActivity, private val detail: DetailWarningInbox) : () -> Unit { override fun invoke() = activity.openSpec(detail.showSpecs) }
