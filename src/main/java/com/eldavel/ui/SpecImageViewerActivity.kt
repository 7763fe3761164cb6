/*
 * Shows a remote page or image in a WebView, using a URL and a title passed as intent extras. The
 * toolbar's back arrow finishes the activity, and the title extra is put into the image_viewer
 * format string for the toolbar title. A WebViewClient shows the progress bar when each page
 * starts loading and hides it when the page finishes. Both extras are read from the intent each
 * time they are used, and nothing is loaded when the URL extra is missing.
 */
package com.eldavel.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivitySpecImageViewerBinding
import timber.log.Timber

class SpecImageViewerActivity : BaseBackActivity<ActivitySpecImageViewerBinding>() {
    companion object {
        const val EXTRA_IMAGE_URL = "extra-image-url"
        const val EXTRA_IMAGE_TITLE = "extra-image-title"
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySpecImageViewerBinding
        get() = ActivitySpecImageViewerBinding::inflate

    private val imageTitle: String?
    get() = intent.getStringExtra(EXTRA_IMAGE_TITLE)

    /**
     * Null when the launching intent has no URL extra, and then onCreate loads nothing.
     */
    private val url: String?
    get() = intent.getStringExtra(EXTRA_IMAGE_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        supportActionBar?.title = null
        supportActionBar?.title = String.format(getString(R.string.image_viewer), imageTitle)

        Timber.i("spec url : $url")

        // The client is attached before loadUrl so that the first page's start and finish
        // callbacks also toggle the progress bar.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        url?.let { binding.webView.loadUrl(it) }
    }
}
