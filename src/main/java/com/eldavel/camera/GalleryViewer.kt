/*
 * Shows one gallery image in a dialog that has a progress bar over it. Building the dialog reads
 * view.root, so the lazy binding is inflated as soon as the viewer is constructed. show opens the
 * dialog, makes the progress bar visible and loads the item's contentUrl as a bitmap into the
 * backdrop with Glide. The callback given to SimpleRequestListener hides the progress bar again.
 */
package com.eldavel.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eldavel.R
import com.eldavel.databinding.AlertdialogGalleryViewerBinding
import com.eldavel.entity.GalleryItem
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener

class GalleryViewer(
  context: Context,
  @StyleRes style: Int,
) {
  private val view: AlertdialogGalleryViewerBinding by lazy {
    AlertdialogGalleryViewerBinding.bind(
      LayoutInflater.from(
        context,
      ).inflate(R.layout.alertdialog_gallery_viewer, null, false),
    )
  }

  private val dialog: AlertDialog =
    AlertDialog
      .Builder(context, style)
      .setView(view.root)
      .create()

  /**
   * Called with no argument it hides the bar, because loading defaults to false.
   */
  private fun showProgressbar(loading: Boolean = false) {
    view.imageProgressbar.visibility = if (loading) View.VISIBLE else View.GONE
  }

  fun show(item: GalleryItem?) {
    // The dialog opens before the load starts, so the progress bar is visible while the image is
    // fetched.
    dialog.show()
    showProgressbar(true)
    GlideApp.with(view.root.context)
      .asBitmap()
      .load(item?.contentUrl)
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .listener(
        SimpleRequestListener {
          showProgressbar(false)
        },
      )
      .into(view.backdrop)
  }
}
