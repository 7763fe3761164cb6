/*
 * Shows one Docket in a bottom sheet: a tappable image area on top and a card listing its number,
 * quantity and quarry. A caller builds the sheet through newInstance, which stores the docket in
 * the arguments bundle under "extra-docket". onViewCreated reads it back into saveDocket and hands
 * it to the DocketScreen composable inside the binding's compose container. Taps on the image area
 * or its button go to the optional DocketListener, while the header's close action dismisses the
 * sheet.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.Docket
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.ui.compose.CommonDetailCard
import com.eldavel.ui.compose.CommonDetailItem

/**
 * Bottom sheet to display the full docket image and its details
 */
class DocketViewerBottomSheet: BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    /**
     * Set by the host after creation. While it is null, both image taps do nothing, because each
     * call goes through a safe call.
     */
    var listener: DocketListener? = null
    /**
     * Filled only in onViewCreated from the arguments. Reading it before then, or when no docket
     * was passed, throws UninitializedPropertyAccessException.
     */
    private lateinit var saveDocket: Docket

    /**
     * The base class uses this to create the binding whose composeContainer receives the Compose
     * content.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        { inflater, group, addToParent ->
            CommonComposeBottomSheetLayoutBinding.inflate(inflater, group, addToParent)
        }

    companion object {
        /**
         * The key written here must match the one read in onViewCreated, otherwise the sheet finds
         * no docket.
         */
        fun newInstance(docket: Docket): DocketViewerBottomSheet {
            val fragment: DocketViewerBottomSheet = DocketViewerBottomSheet()
            val args: Bundle = Bundle()
            args.putParcelable("extra-docket", docket)
            fragment.arguments = args
            return fragment
        }
    }

    @Composable
    fun DocketScreen(
        modifier: Modifier = Modifier,
        docket: Docket
    ) {
        Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

            // The close action calls the fragment's dismiss, so this composable only works while
            // hosted by this sheet.
            CommonBottomSheetHeader (
                title = stringResource(R.string.docket_copy),
                onCloseClicked = { dismiss() }
            )

            // aspectRatio 1.77f makes the height follow the width, e.g. a 354dp wide box is 200dp
            // tall. The same ratio on the image lets it fill the box inside the 20dp padding, with
            // Crop trimming any overflow.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
                    .background(color = Color.LightGray, shape = RoundedCornerShape(8.dp))
                    .clickable {
                        // The whole box and the button inside it fire the same callback, so a tap
                        // anywhere on the image area has the same effect.
                        listener?.onDocketImageClicked()
                    }
                    .padding(20.dp),
                contentAlignment = Alignment.Center
            ) {

                // Docket image
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(docket.image)
                        .crossfade(true)
                        .build(),
                    contentDescription = "docket photo",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.77f)
                        .clip(RoundedCornerShape(8.dp)),
                    loading = {
                        Image(
                            painter = painterResource(id = R.drawable.bg_grey_container_border),
                            contentDescription = null
                        )
                    },
                    contentScale = ContentScale.Crop)

                // Button to view docket
                Button(
                    onClick = {
                        listener?.onDocketImageClicked()
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(end = 20.dp, bottom = 5.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.blue_100),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = stringResource(R.string.view_docket), fontSize = 12.sp)
                }
            }

            CommonDetailCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 37.dp),
                title = stringResource(R.string.docket_details)) {

                CommonDetailItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.docket_number),
                    subtitle = docket.number)

                // The quantity is passed as the format argument of string_tone_value rather than
                // shown raw.
                CommonDetailItem(modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.docket_quantity),
                    subtitle = stringResource(R.string.string_tone_value, docket.quantity))

                // A null quarry shows as an empty subtitle. This last row is drawn without a
                // divider.
                CommonDetailItem(modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.nearest_quarry_to_plant),
                    subtitle = docket.quarry?:"",
                    hasDivider = false)

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Extract the arguments
        val saveDocket: Docket? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and later the typed overload is used. Older releases use the
            // deprecated untyped call with a safe cast, which yields null for a missing key or a
            // value of another type.
            arguments?.getParcelable("extra-docket", Docket::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("extra-docket") as? Docket
        }

        // Keep the docket if one was passed
        if (saveDocket != null) {
            // The local val shadows the property, so "this." is needed to assign the field. A null
            // docket leaves the field unset.
            this.saveDocket = saveDocket
        }

        // Content is set only after super.onViewCreated, once the binding exists; the lambda reads
        // the property when it composes.
        binding.composeContainer.setContent {

            DocketScreen(
                modifier = Modifier.fillMaxWidth(), docket = this.saveDocket
            )
        }
    }

    /**
     * Implemented by the host to react to taps on the image area or its button. The sheet does not
     * dismiss itself on these taps.
     */
    interface DocketListener {
        fun onDocketImageClicked()
    }
}
