/*
 * Overlay built in code that shows a photo's caption, date and coordinates beside the app logo,
 * all filled in by one call to setData.
 */
package com.eldavel.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.eldavel.DownloadPhoto
import com.eldavel.R
import com.eldavel.databinding.ViewImageWatermarkBinding
import com.eldavel.util.Util
import java.util.Date
import java.util.Locale

class ImageWatermarkView(context: Context) : FrameLayout(context) {

    private val myView = ViewImageWatermarkBinding.inflate(LayoutInflater.from(context), this)

    init {
        // ViewGroups skip their own drawing by default; this turns it back on.
        setWillNotDraw(false)
    }

    fun setData(photoDetails: DownloadPhoto) {
        val icon = ContextCompat.getDrawable(context, R.drawable.ig_eldavel_logo)
        myView.appLogo.setImageDrawable(icon)
        // A null caption leaves the text empty; uppercasing uses the root locale, so the result
        // does not depend on the device language.
        myView.photoType.text = photoDetails.caption?.uppercase(Locale.ROOT)
        myView.photoDate.text = Util.waterMarkFormattedDate(Date(photoDetails.date))
        myView.photoLocation.text = String.format(
            context.getString(R.string.location_placeholder),
            photoDetails.latitude,
            photoDetails.longitude
        )
    }
}
