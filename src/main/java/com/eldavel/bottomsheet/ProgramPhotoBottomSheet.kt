/*
 * Shows a bottom sheet that lists one day's program photos. Each photo carries a category badge, a
 * chip with its creation time and a button that passes the item's report id back to the caller.
 * newInstance puts the day and the items into the arguments Bundle and keeps the callback in a
 * field. onCreate reads the Bundle back into programDaysItems and day, and onViewCreated then
 * hands both to SheetContent. SheetContent renders a header and a lazy list of ProgramPhotoItem
 * rows.
 */
package com.eldavel.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.FragmentCommonComposeLayoutBinding
import com.eldavel.entity.ProgramDaysItem
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.util.Util
import java.util.Date

class ProgramPhotoBottomSheet : BaseBottomSheetDialogFragment<FragmentCommonComposeLayoutBinding>() {

    /**
     * Filled once in onCreate from the "arg-days-photo" argument and handed to SheetContent as is;
     * stays empty when that argument is missing.
     */
    private val programDaysItems = arrayListOf<ProgramDaysItem>()
    /**
     * Passed to Date(day), so it is read as epoch milliseconds; it stays 0 when "arg-days" is
     * absent.
     */
    private var day: Long = 0
    /**
     * Set only by newInstance and not stored in the Bundle; while it is null, the report button
     * does nothing because of the safe call.
     */
    private var onViewReport: ((Long) -> Unit)?=null
    /**
     * Supplies the inflate function for the layout binding that holds composeContainer.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonComposeLayoutBinding =
        { inflater, group, attachToParent -> FragmentCommonComposeLayoutBinding.inflate(inflater, group, attachToParent) }

    /**
     * White badge with bold black centered text; the border and the background use the same 8dp
     * shape, so the outline matches the fill.
     */
    @Composable
    fun CategoryCodeBox(
        modifier: Modifier = Modifier,
        categoryCode: String
    ) {
        Box(
            modifier = modifier
                .border(BorderStroke(2.dp, Color.White), RoundedCornerShape(8.dp))
                .background(Color.White, RoundedCornerShape(8.dp))
        ) {
            Text(
                text = categoryCode,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }


    /**
     * With aspectRatio(2f) the height follows the width, so a row 320dp wide is 160dp tall. Box
     * draws later children on top, so the badge, chip and button sit over the image.
     */
    @Composable
    fun ProgramPhotoItem(
        modifier: Modifier = Modifier,
        daysItem: ProgramDaysItem,
        onViewReport: () -> Unit
    ) {
        Box(
            modifier = modifier
                .aspectRatio(2f)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Coil loads daysItem.photo with a crossfade and shows a spinner until it arrives;
            // Crop fills the 2:1 frame without letterboxing.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(daysItem.photo)
                    .crossfade(true)
                    .build(),
                contentDescription = "photo",
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(2f, false)
                    .clip(RoundedCornerShape(8.dp)),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Crop
            )

            // height comes before padding, so the 15dp top inset falls inside the 50dp and leaves
            // 35dp for the white badge, which CategoryCodeBox draws inside that padding.
            CategoryCodeBox(
                modifier = Modifier
                    .height(50.dp)
                    .align(Alignment.TopStart)
                    .padding(start = 15.dp, top = 15.dp),
                categoryCode = daysItem.category
            )

            // Always selected with a no-op click, so it acts as a static white label for the
            // formatted dateCreated; only the selected colors ever apply.
            FilterChip(
                selected = true,
                onClick = {},
                label = {
                    Text(
                        text = Util.simpleFormattedTime(Date(daysItem.dateCreated)),
                        fontSize = 12.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 15.dp),
                shape = RoundedCornerShape(25.dp),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = Color.White,
                    selectedLabelColor = Color.Black
                )
            )

            // Runs the lambda built in SheetContent, which forwards this row's report id.
            Button(
                onClick = onViewReport,
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 10.dp)
                    .align(Alignment.BottomEnd),
                shape = RoundedCornerShape(25.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White
                )
            ) {
                Text(text = stringResource(R.string.program_photo_label), fontSize = 10.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            }


        }

    }

    /**
     * Only the top corners are rounded so the sheet meets the bottom edge flat. The nested scroll
     * interop connection lets the LazyColumn's scrolling cooperate with the View-based sheet's
     * drag handling.
     */
    @Composable
    fun SheetContent(
        modifier: Modifier = Modifier,
        day: Long,
        daysItems: List<ProgramDaysItem>
    ) {
        Column(
            modifier = modifier.background(
                Color.White,
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ).nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // The title formats the day; closing dismisses this fragment.
            CommonBottomSheetHeader(
                title = Util.dateFormatDayAndFullMonth(Date(day)),
                onCloseClicked = { dismiss() }
            )

            LazyColumn(
                contentPadding = PaddingValues(top = 25.dp)
            ) {
                // Each row converts its reportId to Long and passes it to the callback given to
                // newInstance.
                items(
                    items = daysItems
                ) { dayItem ->
                    ProgramPhotoItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                        daysItem = dayItem,
                        onViewReport = {
                            onViewReport?.invoke(dayItem.reportId.toLong())
                        }
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_EldaVel_FullScreenCompose)
        arguments?.let {
            // On API 33 and later the typed overload is used; older versions use the untyped one.
            // Both return null for a missing key, which leaves the list empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("arg-days-photo", ProgramDaysItem::class.java)
            } else {
                it.getParcelableArrayList<ProgramDaysItem>("arg-days-photo")
            }?.let {
                programDaysItems.addAll(it)
            }
        }
        arguments?.let {
            day = it.getLong("arg-days",0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content reads day and programDaysItems when it is composed; neither is observable
        // state, so changing them later would not recompose the sheet.
        binding.composeContainer.setContent {
            SheetContent(
                modifier = Modifier.fillMaxWidth(),
                day = day,
                daysItems = programDaysItems
            )
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onCreate. daysItems has to actually be
         * an ArrayList for the cast on the Bundle call to succeed.
         */
        fun newInstance(
            day: Long,
            daysItems: List<ProgramDaysItem>,
            onViewReport: (Long) -> Unit
        ): ProgramPhotoBottomSheet {
            val fragment = ProgramPhotoBottomSheet()
            fragment.onViewReport=onViewReport
            val args = Bundle()
            args.putLong("arg-days", day)
            args.putParcelableArrayList("arg-days-photo", daysItems as ArrayList<ProgramDaysItem>)
            fragment.arguments = args
            return fragment
        }
    }
}
