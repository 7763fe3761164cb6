/*
 * Builds a row's view binding by reflection. The binding class is found as the first type argument
 * of the model's generic superclass. Its static bind(View) method is cached per model class and
 * invoked when Epoxy attaches the row's view.
 */
package com.eldavel.epoxy.model

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Holder of a [ViewBindingEpoxyModelWithHolder]: binds the row's view through the binding class
 * named by the model's type argument (its static `bind(View)`).
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = getBindMethodFrom(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }
}

private val bindMethodByClass = ConcurrentHashMap<Class<*>, Method>()

private fun getBindMethodFrom(modelClass: Class<*>): Method =
    bindMethodByClass.getOrPut(modelClass) {
        val bindingClass = getSuperclassParameterizedType(modelClass).actualTypeArguments[0] as Class<*>
        bindingClass.getDeclaredMethod("bind", View::class.java)
    }

private fun getSuperclassParameterizedType(klass: Class<*>): ParameterizedType {
    val genericSuperclass = klass.genericSuperclass
    // Walks up the superclass chain until it finds a parameterized supertype; the first type
    // argument there is taken as the binding class.
    return genericSuperclass as? ParameterizedType ?: getSuperclassParameterizedType(genericSuperclass as Class<*>)
}
