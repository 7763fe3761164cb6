/*
 * Wraps the generated binding's inflate call in a singleton function object, so it can be passed
 * wherever a three-argument inflater lambda is expected.
 */
package com.eldavel.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding

internal object HomeFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding {

    /**
     * The Boolean goes straight through as attachToParent, so the caller decides whether the root
     * is attached.
     */
    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attached: Boolean)
            = FragmentCommonComposeLayoutBinding.inflate(layoutInflater, container, attached)

}
