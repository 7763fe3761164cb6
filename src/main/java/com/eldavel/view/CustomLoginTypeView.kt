/*
 * Card that lets the user choose between phone and email login with a toggle group, and
 * reconfigures one shared masked edit text to match. The listener is attached in onFinishInflate,
 * so it exists only once inflation has finished. Each switch clears the typed text and swaps the
 * mask, hint and input type. isLoginTypePhone starts true and records the last checked choice.
 */
package com.eldavel.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.eldavel.R
import com.eldavel.databinding.ViewCustomLoginTypeBinding
import com.santalu.maskedittext.MaskEditText

@Suppress("unused")
class CustomLoginTypeView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet) {

    private var isLoginTypePhone = true

    private val myView = ViewCustomLoginTypeBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_custom_login_type, this, true)
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        myView.toggleGroupLogin.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            if (isChecked) {
                isLoginTypePhone = toggleButton.checkedButtonId == R.id.button_phone
                if (isLoginTypePhone) {
                    myView.cltEditText.apply {
                        mask = context.getString(R.string.phone_mask)
                        hint = context.getString(R.string.phone_enter)
                        // Text typed for the previous login type is dropped before the new mask
                        // and input type apply.
                        setText("")
                        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                    }
                } else {
                    myView.cltEditText.apply {
                        // A null mask leaves the field free-form for an email address.
                        mask = null
                        hint = context.getString(R.string.email)
                        setText("")
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }
                }
            }
        }
    }

    fun getEditText(): MaskEditText = myView.cltEditText

    fun getEditTextValue(): String = if (isLoginTypePhone) "${myView.cltEditText.text}" else "${myView.cltEditText.text}"
}
