package com.eldavel.epoxy.model

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Base class for models that bind through a view binding. Subclasses get a typed bind and unbind.
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {
    override fun bind(holder: ViewBindingHolder) {
        // Unchecked cast: T must match the binding the holder built from the model class.
        (holder.viewBinding as T).bind()
    }

    override fun unbind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).unbind()
    }

    abstract fun T.bind()

    /**
     * Optional hook; the default does nothing.
     */
    open fun T.unbind() {}

    // The runtime class is the generated model, so its superclass is the model that declares the binding type.
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        return ViewBindingHolder(javaClass.superclass as Class<*>)
    }
}
