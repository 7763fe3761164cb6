// Stand-in for com.santalu:mask-edittext (MaskEditText), which no registry here serves.
package com.santalu.maskedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * An edit text that lays what the user types into [mask] as they type: each '#' in the mask takes the next digit
 * typed, every other mask character is put in as it stands. A null mask leaves the text free.
 */
class MaskEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    var mask: String? = null
        set(value) {
            field = value
            text?.let { applyMask(it) }
        }

    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!formatting) applyMask(s)
            }
        })
    }

    private fun applyMask(s: Editable) {
        val mask = mask ?: return
        val digits = s.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (c in mask) {
            if (next >= digits.length) break
            if (c == '#') out.append(digits[next++]) else out.append(c)
        }
        if (out.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, out)
            formatting = false
        }
    }
}
