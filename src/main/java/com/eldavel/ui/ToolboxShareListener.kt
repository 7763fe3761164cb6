/*
 * Handles the two share options of a toolbox share sheet for a single link: sending it as plain
 * text through the system chooser, or opening the QR screen built by the host activity's intent
 * factory. Both screens are launched through the sheet's startActivity.
 */
package com.eldavel.ui

import android.content.Intent
import com.eldavel.bottomsheet.ShareToolboxBottomSheet

class ToolboxShareListener(sheet: ShareToolboxBottomSheet, shareLink: String,
    target: ToolboxDetailActivity
) :
    ShareToolboxBottomSheet.ShareListener {

    private val sheet: ShareToolboxBottomSheet = sheet
    private val shareLink: String = shareLink
    private val activity: ToolboxDetailActivity = target

    override fun onShareToWhatsApp() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareLink)
            type = "text/plain"
        }
        // A null title keeps the chooser's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        sheet.startActivity(shareIntent)
    }

    override fun onShowQr() {
        // The QR screen is built with the host activity as context and receives the same shareLink
        // text.
        val qrIntent = activity.intentFactory.createIntentToolboxQRActivity(activity, shareLink)
        sheet.startActivity(qrIntent)
    }

}
