/*
 * Adapts the generated binding's static inflate call into a three-argument function object, so
 * this singleton can be passed wherever that function type is accepted.
 */
package com.eldavel.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding

private object WarningSearchFilterFragmentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCommonComposeLayoutBinding {
        return FragmentCommonComposeLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}
