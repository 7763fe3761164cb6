/*
 * Wraps FragmentDistrictSelectionBinding.inflate as a function object that
 * DistrictSelectionFragment returns as its bindingInflater. The inflater, container and attach
 * flag pass through unchanged.
 */
package com.eldavel.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.FragmentDistrictSelectionBinding

internal object DistrictSelectionFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDistrictSelectionBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ) = FragmentDistrictSelectionBinding.inflate(
        layoutInflater,
        container,
        attachToContainer
    )
}
