/*
 * Opens the program's strip map URL in the web view, or null if detail or program is missing.
 */
package com.eldavel.ui

internal class OpenStripMapAction(private val activity: DetailProgramActivity) : () -> Unit {
    override fun invoke() {
        activity.openWebView(activity.getString(2131953232), activity.detailProgram?.program?.stripMapUrl)
    }
}
