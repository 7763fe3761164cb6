/*
 * Binds one subscription row that shows its name and has a delete button calling buttonAction. The
 * two dividers and the spacer are set outside the null check, so they update even when
 * subscribeItem is null.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelSubscribeItemBinding
import com.eldavel.rest.response.SubscribeItem

@EpoxyModelClass
abstract class SubscribeItemView : ViewBindingEpoxyModelWithHolder<ModelSubscribeItemBinding>() {
    @EpoxyAttribute
    var subscribeItem: SubscribeItem? = null

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    var showTopDivider = false

    @EpoxyAttribute
    var buttonAction: () -> Unit = {}

    override fun ModelSubscribeItemBinding.bind() {
        val binding = this
        subscribeItem?.let {
            binding.titleTextView.text = it.name
            binding.deleteButton.setOnClickListener {
                buttonAction()
            }
        }
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        binding.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        // The spacer follows showTopDivider, so it shows and hides together with the top divider.
        binding.space.visibility = if (showTopDivider) View.VISIBLE else View.GONE
    }

    override fun getDefaultLayout(): Int = R.layout.model_subscribe_item
}
