/*
 * Base dialog fragment that builds its content from a binding factory supplied by the subclass and
 * shows it without a title. onCreate sets the style, onCreateDialog removes the window title, and
 * onCreateView creates the binding that binding exposes.
 */
package com.eldavel.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.eldavel.R
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private lateinit var viewBinding: VB

    // expose binding so we are not forced to use binding?.propertyName
    val binding: VB
        get() = viewBinding

    /**
     * Called once in each onCreateView with false for attaching, because the dialog attaches the
     * returned root itself.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SimpleFragmentDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = bindingInflater(inflater, container, false)
        return viewBinding.root
    }

}
