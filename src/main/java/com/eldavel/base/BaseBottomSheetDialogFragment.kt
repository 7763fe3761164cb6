/*
 * Base bottom sheet that applies the app's bottom sheet theme, opens its dialog fully expanded and
 * draggable, and inflates a typed view binding as its content. onCreate sets the style before the
 * dialog is built in onCreateDialog. onCreateView then inflates the layout whose root becomes the
 * sheet's content.
 */
package com.eldavel.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldavel.R
import com.eldavel.base.ViewBindingInflater

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    abstract val bindingInflater: ViewBindingInflater<VB>
    private lateinit var viewBinding: ViewBinding
    val binding get() = viewBinding as VB // available once onCreateView has inflated the layout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, for the theme to reach the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Only a BottomSheetDialog exposes behavior; any other dialog is returned unchanged.
        if (bottomSheetDialog is BottomSheetDialog) {
            bottomSheetDialog.behavior.setDraggable(true)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment attaches the returned root itself.
        viewBinding = bindingInflater.invoke(inflater, container, false)
        return viewBinding.root
    }
}
