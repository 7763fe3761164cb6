/*
 * Binds a done button whose enabled state and tint follow a terms checkbox, and which runs a
 * supplied action when tapped. During bind, the button is stored and the checkbox state stream is
 * subscribed. Each state change goes through enableButton. Unbind clears the subscription so that
 * a rebound view does not keep an old one.
 */
package com.eldavel.epoxy.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.button.MaterialButton
import com.eldavel.R
import com.eldavel.databinding.ModelDoneButtonBinding
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.disposables.CompositeDisposable

@EpoxyModelClass
abstract class DoneButtonView : ViewBindingEpoxyModelWithHolder<ModelDoneButtonBinding>() {
    @EpoxyAttribute
    var buttonAction: (() -> Unit) = {}

    /**
     * This lives as long as the model instance; clear() in unbind empties it but leaves it usable
     * for the next bind.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The button is kept here so that enableButton, called from the subscription, can reach the
     * current view.
     */
    private var button: MaterialButton? = null

    override fun getDefaultLayout() = R.layout.model_done_button

    /**
     * A checked box enables the button with a blue tint; an unchecked box disables it with a light
     * blue tint.
     */
    private fun enableButton(context: Context, isChecked: Boolean) {
        if (isChecked) {
            button?.isEnabled = isChecked
            button?.backgroundTintList = context.let {
                ContextCompat.getColorStateList(it, R.color.colorBlue)
            }
        } else {
            button?.isEnabled = isChecked
            button?.backgroundTintList = context.let {
                ContextCompat.getColorStateList(it, R.color.colorLightBlue)
            }
        }
    }

    override fun ModelDoneButtonBinding.bind() {
        val context = root.context
        button = doneButton

        // the done button follows the checked state of the terms checkbox
        compositeDisposable.add(
            termCheckbox.checkedChanges().subscribe { isChecked ->
                enableButton(context, isChecked)
            }
        )

        doneButton.setOnClickListener {
            buttonAction.invoke()
        }
    }

    override fun ModelDoneButtonBinding.unbind() {
        // Without this, each rebind would add another listener subscription on the checkbox.
        compositeDisposable.clear()
    }
}
