/*
 * Sets the TextView's text to the string with one underline span across its whole length.
 */
package com.eldavel.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

fun TextView.applyUnderline(content: String?) {
    SpannableString(content).apply {
        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = this
    }
}
