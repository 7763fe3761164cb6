/*
 * Wraps FragmentContractorBinding.inflate as a function object that ContractorFragment returns as
 * its bindingInflater. All three arguments pass through unchanged.
 */
package com.eldavel.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.FragmentContractorBinding

internal object ContractorFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentContractorBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ) = FragmentContractorBinding.inflate(
        layoutInflater,
        container,
        attachToContainer
    )
}
