/*
 * Function value that inflates the shared compose layout binding, forwarding the inflater,
 * optional parent and attach flag unchanged.
 */
package com.eldavel.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding

internal val WarningFragmentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding = { inflater, parent, attachToParent->
    FragmentCommonComposeLayoutBinding.inflate(inflater,parent,attachToParent)
}
