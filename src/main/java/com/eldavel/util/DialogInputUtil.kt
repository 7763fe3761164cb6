/*
 * Opens a text-input bottom sheet and hands the entered text to the caller's callback. A listener
 * is built from string resources, an initial value and a length limit, then wrapped in a new
 * TextInputBottomSheet that is shown through the given FragmentManager.
 */
@file:JvmName("DialogInputUtil")

package com.eldavel.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.eldavel.R
import com.eldavel.bottomsheet.TextInputBottomSheet

object DialogInputUtil {

fun showInputDialog(
    context: Context, fragmentManager: FragmentManager,
    @StringRes title: Int = R.string.report_damage,
    @StringRes hint: Int = R.string.report_damage,
    @StringRes btnPositiveStringId: Int = R.string.save,
    @StringRes btnNegativeStringId: Int = R.string.cancel,
    initialInput: String? = null, maxLength: Int = 5,
    sendAction: (String) -> Unit = {}
) {
    // The same hint resource fills two consecutive arguments.
    val listener = TextInputBottomSheet.SimpleTextInputListener(
        context, title, hint, hint, btnPositiveStringId, maxLength, initialInput
    ) { filledText ->
        sendAction(filledText)
    }

    val dialogFragment = TextInputBottomSheet.newInstance(listener)
    dialogFragment.show(fragmentManager, "text-input-bottom-sheet")
}
}
