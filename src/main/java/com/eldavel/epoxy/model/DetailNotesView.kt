/*
 * Epoxy model that writes the notes attribute straight into one text view; a null value is passed
 * to the view as is.
 */
package com.eldavel.epoxy.model

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelDetailNotesBinding

@EpoxyModelClass
abstract class DetailNotesView : ViewBindingEpoxyModelWithHolder<ModelDetailNotesBinding>() {

    @EpoxyAttribute var notes: String? = null

    override fun ModelDetailNotesBinding.bind() {
        val binding = this
        with(binding) {
            notesTextView.text = notes
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_detail_notes
}
