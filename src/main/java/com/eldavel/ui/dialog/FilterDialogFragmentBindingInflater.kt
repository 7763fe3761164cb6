/*
 * Wraps BottomSheetFilterBinding.inflate as a function object that FilterDialogFragment returns as
 * its bindingInflater. All three arguments pass through unchanged.
 */
package com.eldavel.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.BottomSheetFilterBinding

internal object FilterDialogFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFilterBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ) = BottomSheetFilterBinding.inflate(
        layoutInflater,
        container,
        attachToContainer
    )
}
