/*
 * Shows one remote image in a fragment, loading it through Glide as a bitmap while a progress bar
 * is visible. The URL enters through create, which stores it in the arguments bundle. onCreateView
 * inflates and keeps the binding, and onViewCreated reads the URL back and starts the load into
 * the backdrop view. The request listener hides the progress bar when it fires.
 */
package com.eldavel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eldavel.databinding.FragmentImageGalleryBinding
import com.eldavel.util.GlideApp
import com.eldavel.util.SimpleRequestListener

class ImageGalleryFragment : Fragment() {
    companion object {
        private const val EXTRA_INFO = "extra-image"

        @JvmStatic
        fun create(page: String): ImageGalleryFragment {
            val fragment = ImageGalleryFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_INFO, page)
            fragment.arguments = bundle
            return fragment
        }
    }
    private lateinit var binding: FragmentImageGalleryBinding
    private var progressBar: ProgressBar? = null
    
    /**
     * Defaults to hiding, which is how the load listener calls it; the safe call does nothing
     * while the bar is still null.
     */
    private fun showProgressbar(state: Boolean = false) {
        progressBar?.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?) = FragmentImageGalleryBinding.inflate(inflater).run {
        binding = this
        root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        progressBar = binding.imageProgressbar
        // With no stored URL nothing loads, and the progress bar keeps the visibility set in the
        // layout.
        arguments?.getString(EXTRA_INFO)?.let { url ->
            showProgressbar(true)
            GlideApp.with(view.context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(
                    SimpleRequestListener { showProgressbar() }
                ).into(binding.backdrop)
        }
    }
}
