/*
 * Shows a bottom sheet that explains progress for one program category, using Compose content
 * hosted inside a view-binding layout. newInstance stores the category id and interval in the
 * fragment arguments, and onViewCreated reads them back before anything is drawn. The category id
 * selects the two texts and decides whether an example line is shown. SheetContent renders these
 * values through ProgressContent and ProgressSection, and its two buttons both dismiss the sheet.
 */
package com.eldavel.bottomsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assessment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetProgramRouteBinding

class ProgressProgramBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetProgramRouteBinding>() {

    /**
     * Stays 0 until onViewCreated reads the arguments, and 0 matches no listed category, so the
     * common texts are used.
     */
    private var categoryId: Int = 0
    /**
     * Only takes effect for category 7, where it fills the second text and the example line.
     */
    private var interval: Int = 0

    /**
     * Supplies the generated inflate function for the binding type, which is the type of the
     * `binding` used in onViewCreated.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetProgramRouteBinding =
        BottomSheetProgramRouteBinding::inflate

    companion object {
        /**
         * The argument keys must match the keys read in onViewCreated, or getInt returns 0 and the
         * common texts appear.
         */
        fun newInstance(categoryId: Int, interval: Int): ProgressProgramBottomSheet {
            val fragment = ProgressProgramBottomSheet()
            val args = Bundle().apply {
                putInt("arg-category-id", categoryId)
                putInt("arg-interval", interval)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, both fields stay 0, so the sheet shows the common texts and
        // no example.
        arguments?.let {
            categoryId = it.getInt("arg-category-id")
            interval = it.getInt("arg-interval")
        }

        // Categories 6, 7, 9 and 14 each have their own first text, and any other id, including 0,
        // falls through to the common string.
        val text1: String = when (categoryId) {
            6 -> getString(R.string.progress_text_1_text_1)
            7 -> getString(R.string.progress_text_1_text_2)
            9 -> getString(R.string.progress_text_1_text_3)
            14 -> getString(R.string.progress_text_1_text_4)
            else -> getString(R.string.progress_text_1_common)
        }
        val text2: String = when (categoryId) {
            6 -> getString(R.string.progress_text_2_text_1)
            // Only this branch formats its string with the interval, and String.format uses the
            // default locale; for example, interval 30 is placed into the resource's placeholder.
            7 -> String.format(getString(R.string.progress_text_2_text_2), interval)
            9 -> getString(R.string.progress_text_2_text_3)
            14 -> getString(R.string.progress_text_2_text_4)
            else -> getString(R.string.progress_text_2_common)
        }
        // Only category 7 shows the example with the interval
        binding.composeContainer.setContent {
            // Both the header button and the bottom button call this lambda, so either one closes
            // the sheet.
            SheetContent(text1, text2, categoryId == 7, interval, onOkayClicked = { dismiss() })
        }

    }

    @Composable
    fun SheetContent(text1: String,
                     text2: String,
                     showExample: Boolean = false,
                     interval: Int = 0,
                     onOkayClicked: () -> Unit) {

        Column {
            // The title text has weight 1f and takes the leftover width, which pushes the okay
            // button to the end of the row.
            Row(modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.understood),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold)
                IconButton(onClick = onOkayClicked, content = {
                    Text(text = stringResource(R.string.okay))
                })
            }

            Divider(modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(id = R.color.color_divider))

            // A weight with fill = false lets this block shrink to the space left over by the
            // header, dividers and button when the text is tall, but it does not stretch when the
            // text is short.
            ProgressContent(modifier = Modifier
                .weight(1f, fill = false)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
                text1,
                text2,
                showExample,
                interval)

            Divider(modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(id = R.color.color_divider))

            // The shape and the clip use the same 22.5dp radius, so the ripple stays inside the
            // rounded outline; elevation = null removes the shadow.
            Button(onClick = onOkayClicked,
                shape = RoundedCornerShape(22.5.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .clip(RoundedCornerShape(22.5.dp)),
                colors = ButtonDefaults.buttonColors(colorResource(id = R.color.prime_color),
                    contentColor = colorResource(id = R.color.white)),
                elevation = null) {
                Text(modifier = Modifier.padding(vertical = 9.dp),
                    text = stringResource(R.string.understood),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp)
            }
        }
    }

    /**
     * Stacks the two sections with an indented divider between them and adds the example block
     * only when showExample is true.
     */
    @Composable
    fun ProgressContent(modifier: Modifier = Modifier,
                        text1: String,
                        text2: String,
                        showExample: Boolean = false,
                        interval: Int) {
        Column(modifier = modifier) {
            ProgressSection(text1)
            // startIndent shifts the divider's start by 36dp, and the padding adds 20dp of space
            // above and below it.
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
                color = colorResource(id = R.color.color_divider),
                thickness = 1.dp,
                startIndent = 36.dp)
            ProgressSection(text2)
            if (showExample) {
                Text(text = stringResource(R.string.for_example),
                    modifier = Modifier.padding(top = 20.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    textDecoration = TextDecoration.Underline)
                // The interval is passed as a format argument to the limit_alert resource.
                Text(text = stringResource(R.string.limit_alert, interval),
                    modifier = Modifier.padding(top = 20.dp),
                    letterSpacing = 1.sp,
                    fontSize = 14.sp)
            }
        }
    }

    /**
     * Shows one row with an icon and text; the text has weight 1f, so it wraps within the
     * remaining width, and the null contentDescription keeps accessibility services from
     * announcing the icon.
     */
    @Composable
    fun ProgressSection(text: String) {
        Row(modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = Icons.Outlined.Assessment,
                contentDescription = null)
            Text(text = text, modifier = Modifier.fillMaxWidth().weight(1f))
        }
    }
}
