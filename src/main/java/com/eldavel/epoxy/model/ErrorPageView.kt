/*
 * Binds an error page from an ErrorPageConfig, showing its icon, its title and an action button
 * whose label depends on errorMode.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelErrorPageBinding
import com.eldavel.entity.ErrorPageConfig

@EpoxyModelClass
abstract class ErrorPageView : ViewBindingEpoxyModelWithHolder<ModelErrorPageBinding>(){

    @EpoxyAttribute
    var errorConfig: ErrorPageConfig? = null

    @EpoxyAttribute
    var buttonAction = {}


    override fun ModelErrorPageBinding.bind(){
        val context = root.context

        errorConfig?.let{
            image.setImageResource(it.icon)
            text1.setText(it.title)

            // An errorMode of 0 labels the button with R.string.reload, and any other value uses
            // R.string.verify.
            val actionButtonText = if(it.errorMode == 0)
                context.getString(R.string.reload)
            else
                context.getString(R.string.verify)

            buttonAction.setText(actionButtonText)
        }

        // Inside the binding receiver, buttonAction names the button view, so the lambda is
        // reached through this@ErrorPageView; the listener is set even when errorConfig is null.
        buttonAction.setOnClickListener {
            this@ErrorPageView.buttonAction.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_error_page

    companion object
}
