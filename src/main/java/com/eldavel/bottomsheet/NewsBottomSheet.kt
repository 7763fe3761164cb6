/*
 * Shows a bottom sheet that lists news items with Jetpack Compose inside a view-binding layout,
 * and passes a tapped item to an optional listener before closing. Callers build it with the
 * companion's create, which stores a NewsParam in the fragment arguments. onCreate reads that back
 * into param, and onViewCreated composes a drag handle, a title and MenuContent from the list.
 * MenuContent supplies each row's click lambda to MenuItemView. newsListener is a plain property
 * and is not kept in the arguments, so it holds only what the caller assigns to this instance.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.News
import kotlinx.parcelize.Parcelize

class NewsBottomSheet : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {

    interface NewsListener {
        fun onNewsClicked(news: News)
    }

    /**
     * Wraps the list so the whole list travels through the Bundle as one Parcelable under
     * ARG_PARAM.
     */
    @Parcelize
    data class NewsParam(val news: List<News>) : Parcelable

    /**
     * The base class uses this factory to inflate the layout that provides composeContainer.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        { inflater, parent, attachToParent ->
            CommonComposeBottomSheetLayoutBinding.inflate(inflater, parent, attachToParent)
        }

    /**
     * Stays null until onCreate finds a NewsParam in the arguments. It also stays null if there
     * are no arguments or the stored value is another type.
     */
    private var param: NewsParam? = null
    /**
     * Called from a row click. When it is null, a click only dismisses the sheet.
     */
    var newsListener: NewsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, which gives null instead of throwing when the stored type does not
            // match.
            val argParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PARAM, NewsParam::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_PARAM) as? NewsParam
            }

            param = argParam
        }
    }

    @Composable
    fun MenuContent(
        list: List<News>,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each click lambda captures its own item, so the listener receives exactly the tapped
            // News. The listener runs before dismiss.
            items(list) { item ->
                MenuItemView(
                    item = item,
                    onItemClicked = {
                        newsListener?.onNewsClicked(item)
                        dismiss()
                    }
                )
            }
        }
    }

    @Composable
    fun MenuItemView(modifier: Modifier = Modifier, item: News, onItemClicked: () -> Unit) {
        Row(
            modifier = modifier
                .background(colorResource(R.color.color_F2F2F2), shape = RoundedCornerShape(8.dp))
                .clickable(onClick = onItemClicked),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text column the width left after the arrow icon, so long titles
            // wrap instead of pushing the icon out of the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(all = 15.dp)
            ) {

                Text(
                    text = item.title,
                    color = colorResource(R.color.color_383F4F),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )

                Text(
                    text = item.subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = colorResource(R.color.color_818998),
                    fontSize = 13.sp,
                )

            }

            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "next",
                modifier = Modifier
                    .padding(end = 15.dp)
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment lifecycle calls onViewCreated after onCreate, so param is already resolved
        // when this content is composed.
        binding.composeContainer.setContent {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A 75dp-wide, 5dp-thick rounded bar, centred horizontally, drawn as the sheet's
                // handle.
                Divider(
                    modifier = Modifier
                        .width(75.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 20.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    thickness = 5.dp,
                    color = colorResource(R.color.color_D1D1D1)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 30.dp, top = 14.dp,
                            end = 30.dp, bottom = 20.dp,
                        ),
                    text = stringResource(R.string.newsTitle),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )

                // A missing param falls back to an empty list, so the sheet then shows only the
                // handle and the title.
                MenuContent(param?.news ?: emptyList())

            }
        }
    }


    companion object {

        private const val ARG_PARAM = "arg-param"

        /**
         * The param goes into fragment arguments, which the framework restores when the fragment
         * is recreated. onCreate then reads it back under the same ARG_PARAM key.
         */
        fun create(suggestionParam: NewsParam): NewsBottomSheet {
            return NewsBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM, suggestionParam)
                }
            }
        }
    }

}
