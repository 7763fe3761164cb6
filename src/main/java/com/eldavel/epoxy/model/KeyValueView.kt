/*
 * Renders one key/value row with a background and an optional divider, and can show the key's
 * words in reverse order. swapWord and withBackground come from the constructor, so they stay
 * fixed for a model instance. key, value and showDivider are Epoxy attributes.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelKeyValueBinding

@EpoxyModelClass(layout = R.layout.model_key_value)
abstract class KeyValueView(
    private val swapWord: Boolean,
    private var withBackground: Boolean
) : ViewBindingEpoxyModelWithHolder<ModelKeyValueBinding>() {

    @EpoxyAttribute
    var key: String? = ""

    @EpoxyAttribute
    var value: String? = ""

    @EpoxyAttribute
    var showDivider: Boolean = false

    override fun ModelKeyValueBinding.bind() {
        val binding = this
        // swapWord reverses the word order of the key.
        val label = if (swapWord) key?.split(" ")?.reversed()?.joinToString(" ") else key
        // For example, "Total Length" is shown as "Length Total". A null key stays null through
        // the safe calls.
        binding.keyTextView.text = label
        binding.valueTextView.text = value
        if (withBackground) {
            binding.root.setBackgroundResource(R.drawable.keyval_background)
        } else {
            binding.root.setBackgroundResource(R.color.white)
        }
        binding.divider.visibility = if (showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_key_value

}
