/*
 * Opens the loaded detail's site progress URL in the web view, or null without a detail.
 */
package com.eldavel.ui

internal class OpenSiteProgressAction(private val activity: DetailProgramActivity) : () -> Unit {
    override fun invoke() {
        activity.openWebView(activity.getString(2131952853), activity.detailProgram?.siteProgressUrl)
    }
}
