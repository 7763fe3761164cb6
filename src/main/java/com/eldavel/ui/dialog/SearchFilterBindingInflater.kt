/*
 * Adapts FragmentSearchFilterBinding.inflate to a three-argument function type, so the binding can
 * be created from an inflater, an optional parent and an attach flag, all passed through
 * unchanged.
 */
package com.eldavel.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.FragmentSearchFilterBinding

private object SearchFilterBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchFilterBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSearchFilterBinding = FragmentSearchFilterBinding.inflate(inflater, parent, attachToParent)
}
