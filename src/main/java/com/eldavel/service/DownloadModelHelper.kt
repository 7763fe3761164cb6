/*
 * Shows an indefinite snackbar with a small spinner while a model downloads, and maps model paths
 * to files in the app's external "model" directory so they can be located or deleted.
 */
package com.eldavel.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView

import com.eldavel.R

import java.io.File

class DownloadModelHelper(private val context: Context) {

  private var snackbar: Snackbar? = null

  fun showSnackBar(activityContext: Context, show: Boolean = false) {
    // A snackbar is created only when show is true and none exists yet; any other call dismisses
    // the current one and clears it.
    if (snackbar == null && show) {
      snackbar =
          Snackbar.make(
              activityContext,
              (activityContext as Activity).findViewById<android.view.View>(android.R.id.content)!!,
              activityContext.getString(R.string.text_content_download_model), Snackbar.LENGTH_INDEFINITE)

      // A small progress indicator is placed next to the snackbar text.
      val snackbarView = snackbar?.view
      val textView: MaterialTextView? = snackbarView?.findViewById(R.id.snackbar_text)
      val layoutContainer = textView?.parent as ViewGroup?
      val progressBar =
          ProgressBar(
              activityContext, null, android.R.attr.progressBarStyleSmall).apply {
        layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
          // Weight 0 gives the spinner no share of spare width, and it sits at the end, centred
          // vertically, with the dp16 end margin.
          gravity = Gravity.END or Gravity.CENTER_VERTICAL
          weight = 0.0f
          marginEnd =
              activityContext.resources.getDimensionPixelOffset(
                  com.eldavel.R.dimen.dp16)
        }
      }
      layoutContainer?.addView(progressBar)

      snackbar?.show()
    } else {
      snackbar?.dismiss()
      snackbar = null
    }
  }

  fun getFilePath(filePath: String?): String {
    // Only the last path segment is kept, so a path like models/v2/a.bin maps to a.bin inside the
    // external model directory.
    val uri = Uri.parse(filePath)
    return File(context.getExternalFilesDir("model"),
        uri.lastPathSegment.toString()).absolutePath;
  }

  fun removeDownloadedModel(filePath: String?): Boolean {
    // A null path and a file that is already absent both return true; otherwise the result of
    // delete is returned.
    if (filePath == null)
      return true

    val uri = Uri.parse(filePath)
    val file =
        File(context.getExternalFilesDir("model"),
            uri.lastPathSegment.toString())

    return if (file.exists()) {
      file.delete()
    } else
      true
  }

  companion object
}
