/*
 * Shows a bottom sheet with three photo counts, labelled before, during and after, which the
 * caller passes in as fragment arguments. newInstance packs the three ints into the arguments
 * Bundle. onViewCreated reads them back and hands them to SheetContent through the binding's
 * compose container. SheetContent stacks a header, a title line, a row of three equal square
 * TipsItem cards, a divider and a button. Both the header's close action and the button call
 * dismiss(). The counts show as nonzero only if the sheet was built through newInstance.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.ui.compose.CommonBottomSheetHeader
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider

/**
 * Bundle keys written by newInstance and read by onViewCreated; a key that differs between the two
 * makes the reader silently fall back to 0.
 */
private const val ARG_PHOTO_BEFORE_COUNTER = "arg-photo-before-counter"
private const val ARG_PHOTO_CURRENT_COUNTER = "arg-photo-current-counter"
private const val ARG_PHOTO_AFTER_COUNTER = "arg-photo-after-counter"

class PeriodicPhotoTipsBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    /**
     * The base class calls this to inflate the layout; the layout must contain composeContainer,
     * which onViewCreated fills with Compose content.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    companion object {
        /**
         * The counts go into arguments rather than fields because the framework recreates
         * fragments with the no-argument constructor and restores only the arguments Bundle.
         */
        fun newInstance(beforeCounter: Int, currentCounter: Int, afterCounter: Int): PeriodicPhotoTipsBottomSheet {
            return PeriodicPhotoTipsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PHOTO_BEFORE_COUNTER, beforeCounter)
                    putInt(ARG_PHOTO_CURRENT_COUNTER, currentCounter)
                    putInt(ARG_PHOTO_AFTER_COUNTER, afterCounter)
                }
            }
        }
    }

    /**
     * Each counter is shown as its plain decimal text: 3, 0 and 12 appear as "3", "0" and "12".
     * There is no formatting or clamping, so a negative value shows with its minus sign.
     */
    @Composable
    fun SheetContent(beforeCounter: Int, currentCounter: Int, afterCounter: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            CommonBottomSheetHeader(
                title = stringResource(id = R.string.photo_tips),
                onCloseClicked = { dismiss() }
            )

            Text(
                text = stringResource(id = R.string.title_library_photo_periodic_tips),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 26.dp, end = 20.dp, bottom = 23.dp)
            )

            // weight(1f) on all three cards splits the width left after 40dp of side padding and
            // two 10dp gaps into three equal parts. On a 360dp-wide sheet, (360 − 40 − 20) / 3
            // gives 100dp per card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                TipsItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    number = "$beforeCounter",
                    title = stringResource(id = R.string.title_photo_before)
                )

                TipsItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    number = "$currentCounter",
                    title = stringResource(id = R.string.title_photo_during)
                )

                TipsItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    number = "$afterCounter",
                    title = stringResource(id = R.string.title_photo_after)
                )
            }

            // Separates the tip cards from the confirmation button below.
            HorizontalDivider()

            // Does the same as the header's close action; neither one reports a result back to the
            // caller.
            Button(
                onClick = { dismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
            ) {
                Text(
                    text = stringResource(R.string.title_periodic_photo_guide_got_it),
                )
            }
        }
    }

    /**
     * aspectRatio(1f) is chained onto the caller's modifier, so the card's height follows its
     * weighted width. The card's content scope is a column, which is what lets each Text use
     * align(CenterHorizontally).
     */
    @Composable
    fun TipsItem(
        modifier: Modifier = Modifier,
        number: String,
        title: String
    ) {
        // Square card
        Card(
            modifier = modifier.aspectRatio(1f),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = Color.Black),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // Only the number has top padding, so the number and the title sit stacked near the
            // top of the square rather than centred vertically.
            Text(
                text = number,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 0.dp),
                color = Color.Black,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt with a default returns 0 when the key is missing, and the elvis operator covers a
        // null Bundle when the sheet was created without newInstance.
        val beforeCounterValue = arguments?.getInt(ARG_PHOTO_BEFORE_COUNTER, 0) ?: 0
        val currentCounterValue = arguments?.getInt(ARG_PHOTO_CURRENT_COUNTER, 0) ?: 0
        val afterCounterValue = arguments?.getInt(ARG_PHOTO_AFTER_COUNTER, 0) ?: 0

        // The lambda captures the three ints read above, so the content does not change if the
        // arguments are replaced after the view exists.
        binding.composeContainer.setContent {
            SheetContent(beforeCounterValue, currentCounterValue, afterCounterValue)
        }
    }
}
