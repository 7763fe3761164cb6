/*
 * Shows a fixed tip as a bottom sheet whose content is drawn with Jetpack Compose inside a
 * view-binding layout. onViewCreated puts the TipsContent composable into the binding's
 * composeContainer and passes dismiss() as its close callback, so both the header icon button and
 * the bottom button close the sheet. The content is one column: a header row with title and close
 * button, a divider, an illustration, centred body text, a second divider and a full-width rounded
 * button. It keeps no state, and every string, colour and drawable comes from app resources.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding

class HeavyPatchingTipsBottomSheet :
    BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    companion object {
        /**
         * Takes no arguments and puts nothing in a Bundle, so a recreated fragment needs no
         * restored state to rebuild the same content.
         */
        fun newInstance(): HeavyPatchingTipsBottomSheet {
            return HeavyPatchingTipsBottomSheet()
        }
    }

    /**
     * Overrides the base class's binding factory with the generated inflate function of the shared
     * compose bottom-sheet layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    /**
     * Stateless and driven only by resources; the caller decides what closing means through
     * onCloseClicked.
     */
    @Composable
    fun TipsContent(onCloseClicked: () -> Unit) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title only the row width left after the icon button, so a
                // long title wraps instead of pushing the close button out of the row.
                Text(
                    text = stringResource(R.string.this_surface_beneath_the_bituminous_wet_mix_macadam),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 30.dp, top = 16.dp, end = 0.dp, bottom = 12.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                IconButton(
                    onClick = { onCloseClicked() },
                    modifier = Modifier.padding(end = 18.dp)
                ) {

                }
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.divider_light),
                thickness = 1.dp
            )

            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_heavy_patch),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 30.dp, bottom = 30.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = stringResource(R.string.this_surface_beneath_the_bituminous_wet_mix_macadam_text),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp, bottom = 20.dp)
                    .align(Alignment.CenterHorizontally),

                )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.divider_light),
                thickness = 1.dp
            )

            // The padding sits outside the 45dp height, so the button itself is 45dp tall. A
            // corner radius of 22.5dp, half of 45, gives fully round pill ends, and clip uses the
            // same shape so the pressed ripple stays inside them.
            Button(
                onClick = onCloseClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp
                    )
                    .height(45.dp)
                    .clip(RoundedCornerShape(22.5.dp)),
                shape = RoundedCornerShape(22.5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.brand_main),
                    contentColor = colorResource(R.color.white_container)
                )
            ) {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Composition starts only once the view exists. dismiss() closes this dialog fragment,
            // and both close controls call it.
            composeContainer.setContent {
                TipsContent(onCloseClicked = { dismiss() })
            }
        }
    }

}
