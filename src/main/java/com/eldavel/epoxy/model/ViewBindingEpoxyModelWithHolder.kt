package com.eldavel.epoxy.model

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base class for models that bind through a view binding. Subclasses get a typed bind and unbind.
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {
    override fun bind(holder: ViewBindingHolder) {
        // Unchecked cast: T must match the binding the holder built from the model class.
        bind(holder.viewBinding as T)
    }

    override fun unbind(holder: ViewBindingHolder) {
        unbind(holder.viewBinding as T)
    }

    abstract fun bind(binding: T)

    /**
     * Optional hook; the default does nothing.
     */
    open fun unbind(binding: T) {}

    // The runtime class is the generated model, so its superclass is the model that declares the binding type.
    override fun createNewHolder(): ViewBindingHolder {
        return ViewBindingHolder(javaClass.superclass as Class<*>)
    }
}
