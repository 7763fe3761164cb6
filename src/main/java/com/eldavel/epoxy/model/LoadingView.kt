/*
 * Shows a loading indicator until showRetry is set. After that it shows a retry button, but only
 * if allowRetry is also true.
 */
package com.eldavel.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelLoadingBinding

@EpoxyModelClass(layout = R.layout.model_loading)
abstract class LoadingView : ViewBindingEpoxyModelWithHolder<ModelLoadingBinding>() {

    @EpoxyAttribute
    var retryAction: () -> Unit = {}

    @EpoxyAttribute
    var allowRetry: Boolean = false

    @EpoxyAttribute
    var showRetry: Boolean = false

    override fun ModelLoadingBinding.bind() {
        val binding = this
        // If showRetry is true and allowRetry is false, both the indicator and the button are
        // hidden.
        binding.loadingIndicator.visibility = if (showRetry) View.GONE else View.VISIBLE

        with(binding.retryButton) {
            visibility = when (showRetry && allowRetry) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            setOnClickListener {
                // The indicator is hidden on click and is not shown again until the next bind.
                binding.loadingIndicator.visibility = View.GONE
                retryAction()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_loading

}
