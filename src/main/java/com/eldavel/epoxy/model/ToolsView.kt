/*
 * Binds one tool as a checkbox. Changes are written back into the Tools object and reported
 * through the listener given to the constructor.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelToolsItemBinding
import com.eldavel.entity.Tools
import com.eldavel.epoxy.listener.ToolsListener

@EpoxyModelClass
abstract class ToolsView(private val toolsListener: ToolsListener?) : ViewBindingEpoxyModelWithHolder<ModelToolsItemBinding>() {
    @EpoxyAttribute
    var tools: Tools? = null

    override fun ModelToolsItemBinding.bind() {
        val binding = this
        tools?.let {
            binding.checkbox.text = it.toolName
            binding.checkbox.isChecked = it.selected
            // isChecked is set before this listener is attached, so restoring the saved state does
            // not call toolsUpdate.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                it.selected = isChecked
                toolsListener?.toolsUpdate()
            }
        }
    }

    override fun ModelToolsItemBinding.unbind() {
        val binding = this
        binding.checkbox.setOnCheckedChangeListener(null)
    }

    override fun getDefaultLayout(): Int = R.layout.model_tools_item
}
