/*
 * Titled text field card that holds two edit texts, a plain one and a masked one, and shows only
 * one at a time depending on enableMask. Reads and writes that depend on the mode (editText,
 * editTextValue, inputType, lastFilledText) go to whichever field is current when they run, so
 * enableMask should be set before them; values written earlier stay on the other field. The hint
 * setter writes to both fields, while the title and hint ids from XML are applied in
 * onFinishInflate after the constructor has read them.
 */
package com.eldavel.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.eldavel.R
import com.eldavel.databinding.ViewCustomTextFieldBinding

@Suppress("unused")
class CustomTextFieldView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet) {

    private val myView = ViewCustomTextFieldBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_custom_text_field, this, true)
    )

    /**
     * Toggles visibility only; existing text and input type are not carried across to the newly
     * shown field.
     */
    var enableMask: Boolean = false
        set(value) {
            myView.ctfEditText.visibility = if (value) View.GONE else View.VISIBLE
            myView.ctfMaskEditext.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var enableTextHelper: Boolean = false
        set(value) {
            myView.ctfHelperView.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var title: String? = ""
        set(value) {
            myView.ctfTitleTextView.text = value
            field = value
        }

    var hint: String? = ""
        set(value) {
            myView.ctfEditText.hint = value
            myView.ctfMaskEditext.hint = value
            field = value
        }

    var textMask: String? = ""
        set(value) {
            myView.ctfMaskEditext.mask = value
            field = value
        }

    var textHelper: String? = ""
        set(value) {
            myView.ctfHelperView.text = value
            field = value
        }

    /**
     * Expects a color resource id, which is resolved against the context on each set.
     */
    var textHelperColor: Int = R.color.primary_text
        set(value) {
            myView.ctfHelperView.run {
                setTextColor(ContextCompat.getColor(context, value))
                alpha = 1f
            }
            field = value
        }

    /**
     * For example, with enableMask false, setting TYPE_CLASS_NUMBER changes only the plain field,
     * and turning the mask on afterwards shows a field that still has its own earlier input type.
     */
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            if (enableMask) {
                myView.ctfMaskEditext.inputType = value
            } else {
                myView.ctfEditText.inputType = value
            }
            field = value
        }

    // Chosen at each read, so it follows the current enableMask
    val editText: TextInputEditText get() = if (enableMask) myView.ctfMaskEditext else myView.ctfEditText
    /**
     * Returns a String copy of the current field's text, not the Editable itself.
     */
    val editTextValue get() = if (enableMask) "${myView.ctfMaskEditext.text}" else "${myView.ctfEditText.text}"

    var lastFilledText: String? = ""
        set(value) {
            if (enableMask) {
                myView.ctfMaskEditext.setText(value)
            } else {
                myView.ctfEditText.setText(value)
            }
            field = value
        }

    private var titleId: Int = 0
    private var hintId: Int = 0

    init {
        context.theme?.obtainStyledAttributes(
            attributeSet, R.styleable.CustomTextField, 0, 0
        )?.apply {
            try {
                titleId = getResourceId(R.styleable.CustomTextField_ctf_title, 0)
                hintId = getResourceId(R.styleable.CustomTextField_ctf_hint, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (titleId != 0) myView.ctfTitleTextView.text = context.getString(titleId)
        if (hintId != 0) myView.ctfEditText.hint = context.getString(hintId)
    }
}
