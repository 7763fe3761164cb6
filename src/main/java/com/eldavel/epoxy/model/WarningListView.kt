/*
 * Shows up to five warning notes, one per fixed text view, each with the same start icon and a
 * text colour chosen against the background. It can also show a "view more" button. When
 * limitTheText is set and more than five notes arrive, only the first five are shown and the
 * button appears. Tapping the button calls viewAction.
 */
package com.eldavel.epoxy.model

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelWarningListBinding

@EpoxyModelClass
abstract class WarningListView : ViewBindingEpoxyModelWithHolder<ModelWarningListBinding>() {

    @EpoxyAttribute
    var limitTheText = false

    @EpoxyAttribute
    var notes: List<String> = mutableListOf()

    @EpoxyAttribute
    var viewAction = { }

    @EpoxyAttribute
    var backgroundColor = R.color.result_calc_background

    @EpoxyAttribute
    var icon = R.drawable.ic_warning

    override fun ModelWarningListBinding.bind() {
        val context = root.context

        // Text colour contrasting with the chosen background
        val textColor = if (backgroundColor == R.color.result_calc_background) {
            R.color.text_1
        } else {
            R.color.result_calc_background
        }

        listContainer.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))

        notes.run {
            // subList gives a view of the first five entries. For example, 7 notes with
            // limitTheText set leave 5 here, while 7 notes without it keep all 7.
            val notesMutableList = if (limitTheText && size > 5) {
                subList(0, 5)
            } else {
                this
            }
            // The visibility of views two to five follows the count. For example, 3 notes show
            // views 2 and 3 and hide views 4 and 5. The first view's visibility is not touched
            // here.
            warningTextView2.isVisible = notesMutableList.size > 1
            warningTextView3.isVisible = notesMutableList.size > 2
            warningTextView4.isVisible = notesMutableList.size > 3
            warningTextView5.isVisible = notesMutableList.size > 4
            // Each index fills exactly one view through its matching when branch. Indexes past 4
            // match no branch, so a sixth or later note is not shown.
            notesMutableList.forEachIndexed { index, note ->
                when (index) {
                    0 -> {
                        warningTextView1.run {
                            text = note
                            setTextColor(ContextCompat.getColor(context, textColor))
                            // The icon resource goes at the start edge, and 0 leaves the other
                            // three sides without a drawable.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        }
                    }
                    else -> {}
                }
                when (index) {
                    1 -> {
                        warningTextView2.run {
                            text = note
                            isVisible = true
                            setTextColor(ContextCompat.getColor(context, textColor))
                            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        }
                    }
                    else -> {}
                }
                when (index) {
                    2 -> {
                        warningTextView3.run {
                            text = note
                            isVisible = true
                            setTextColor(ContextCompat.getColor(context, textColor))
                            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        }
                    }
                    else -> {}
                }
                when (index) {
                    3 -> {
                        warningTextView4.run {
                            text = note
                            isVisible = true
                            setTextColor(ContextCompat.getColor(context, textColor))
                            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        }
                    }
                    else -> {}
                }
                when (index) {
                    4 -> {
                        warningTextView5.run {
                            text = note
                            isVisible = true
                            setTextColor(ContextCompat.getColor(context, textColor))
                            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        }
                    }
                    else -> {}
                }
            }
        }

        viewMoreButton.run {
            // The button counts the full notes list, not the shortened one, so it appears only
            // when notes were actually cut.
            isVisible = limitTheText && notes.size > 5
            setTextColor(ContextCompat.getColor(context, textColor))
            setOnClickListener {
                viewAction.invoke()
            }
        }
    }


    override fun getDefaultLayout(): Int = R.layout.model_warning_list

    companion object
}
