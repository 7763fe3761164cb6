/*
 * Shows a bottom sheet with a title header above one remote image loaded with Coil. newInstance
 * stores the title and image URL in the fragment arguments, and onViewCreated reads them back and
 * passes them to a Compose tree set into the layout's compose container. The header's close action
 * dismisses the sheet.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.ui.compose.CommonBottomSheetHeader

class DefectImageBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading from arguments lets the values survive fragment recreation; a sheet created
        // without newInstance gets null for both, and the header then shows an empty title.
        val title = arguments?.getString(ARG_TITLE)
        val imageUrl = arguments?.getString(ARG_IMAGE_URL)
        binding.composeContainer.setContent {
            SectionInputContent(title = title, imageUrl = imageUrl)
        }
    }

    @Composable
    fun SectionInputContent(modifier: Modifier = Modifier, title: String?, imageUrl: String?) {
        Column(modifier = modifier) {
            CommonBottomSheetHeader(onCloseClicked = { dismiss() }, title = title ?: "")
            val context = LocalContext.current

            // A request is built even when imageUrl is null; crossfade fades the image in once it
            // arrives.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()
            SubcomposeAsyncImage(
                model = request,
                contentDescription = "defect photo",
                modifier = Modifier
                    .aspectRatio(1.5f)
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 25.dp,
                        end = 20.dp,
                        bottom = 25.dp
                    )
                    .clip(RoundedCornerShape(12.dp)),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Crop
            )
        }
    }

    companion object {
        private const val ARG_TITLE = "arg-title"
        private const val ARG_IMAGE_URL = "arg-image-url"
        /**
         * title is required here, while imageUrl may be null.
         */
        fun newInstance(title: String, imageUrl: String?) =
            DefectImageBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_IMAGE_URL, imageUrl)
                }
            }
    }
}
