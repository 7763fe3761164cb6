/*
 * Card that inflates a layout holding a check control and passes each change of its checked state
 * to the optional onSwitchChange callback, while setSwitch changes that state from code.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import com.eldavel.R
import com.eldavel.databinding.ViewAutomationInputFieldBinding

@Suppress("unused")
class AutomationInputFieldView(context: Context, attributeSet: AttributeSet?) : MaterialCardView(context, attributeSet) {

    /**
     * If left null, changes are ignored; setSwitch also reaches it whenever it actually changes
     * the checked state, because the listener sees every change.
     */
    var onSwitchChange: ((checked: Boolean) -> Unit)? = null

    private val myView = ViewAutomationInputFieldBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_automation_input_field, this, true)
    )

    init {
        myView.automationCheck.setOnCheckedChangeListener { _, checked ->
            onSwitchChange?.let { it(checked) }
        }
    }

    fun setSwitch(checked: Boolean) {
        myView.automationCheck.isChecked = checked
    }
}
