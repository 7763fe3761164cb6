/*
 * Shows a report progress bar with a formatted label, a report count and an optional bordered
 * look. Each part is driven by a property setter that writes into the inflated binding.
 */
package com.eldavel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.databinding.ViewProgramProgressBinding

class ProgramProgressView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {

    private val myView: ViewProgramProgressBinding? = ViewProgramProgressBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_program_progress, this, true)
    )

    var progress = 0
        set(value) {
            field = value
            // The bar takes a float, while the label formats the same int into
            // program_progress_msg, so 40 goes into both.
            myView?.reportProgressBar?.progress = value.toFloat()
            myView?.progressValueTextView?.text = String.format(
                context.getString(R.string.program_progress_msg),
                value
            )
        }

    var totalReport: String? = ""
        set(value) {
            field = value
            myView?.reportNumberTextView?.apply {
                // Any assignment, even null, makes the count visible.
                visibility = View.VISIBLE
                text = value
            }
        }
    var hasStroke = false
        set(value) {
            field = value
            // Only true changes the container, giving it a light border of standard width and no
            // elevation; setting false later leaves that look in place.
            if (value) {
                myView?.companyContainer?.apply {
                    setStrokeColor(ContextCompat.getColorStateList(context, R.color.lightBorder))
                    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.standartStroke)
                    elevation = 0F
                }
            }
        }
}
