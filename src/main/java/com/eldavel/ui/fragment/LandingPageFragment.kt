/*
 * Renders one landing page slide: an image plus a title and subtitle whose resource ids come from
 * the arguments. The text is resolved in the language stored in preferences rather than the device
 * locale, by building a context with an overridden configuration for every string lookup.
 */
package com.eldavel.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.databinding.FragmentLandingPageBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable

import java.util.Locale

import javax.inject.Inject

class LandingPageFragment : BaseFragment<FragmentLandingPageBinding>(), Injectable {

    @Inject lateinit var preferenceProvider: PreferenceProvider

    companion object {

        private const val ARGS_INDEX = "args-index"
        private const val ARGS_IMAGE_RES_ID = "args-image-res-id"
        private const val ARGS_TITLE = "args-title"
        private const val ARGS_SUBTITLE = "args-subtitle"

        fun newInstance(
            index: Int,
            @DrawableRes drawableResId: Int,
            @StringRes titleId: Int,
            @StringRes subtitleId: Int) = LandingPageFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_INDEX, index)
                putInt(ARGS_IMAGE_RES_ID, drawableResId)
                putInt(ARGS_TITLE, titleId)
                putInt(ARGS_SUBTITLE, subtitleId)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLandingPageBinding =
        { inflater, container, attachToParent ->
            FragmentLandingPageBinding.inflate(inflater, container,attachToParent)
        }

    /**
     * Copies the current configuration so the fragment's own resources stay untouched, sets the
     * locale on the copy and reads the string through a new configuration context; requireActivity
     * throws if the fragment is not attached.
     */
    private fun getLocaleString(@StringRes id: Int, locale: Locale): String {
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        val context = requireActivity().createConfigurationContext(config)
        return context.getString(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val language = preferenceProvider.appLanguage
        // Nothing is bound if arguments is null.
        arguments?.apply {
            val index = getInt(ARGS_INDEX)
            val imageResId = getInt(ARGS_IMAGE_RES_ID)
            val titleId = getInt(ARGS_TITLE)
            val subtitleId = getInt(ARGS_SUBTITLE)

            // Only "ms" gets the country MY; any other language, for example "en", becomes
            // Locale("en", "US").
            val country = if (language == "ms") "MY" else "US"
            val locale = Locale(language, country)

            binding.landingImageView.setImageResource(imageResId)
            binding.titleTextView.setText(getLocaleString(titleId, locale))
            // The first slide's subtitle is a format string filled with the address resource; that
            // address comes from plain getString, so it follows the default configuration, not the
            // chosen locale.
            val subtitle = when(index) {
                0 -> String.format(getLocaleString(subtitleId, locale), getString(R.string.pj_road_address))
                else -> getLocaleString(subtitleId, locale)
            }
            binding.subtitleTextView.setText(subtitle)
        }
    }
}
