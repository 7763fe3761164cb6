/*
 * Shows a bottom sheet dialog whose view-binding layout holds a Compose container, filled with a
 * drag handle, a title and a two-column grid of menu cards. onViewCreated builds a fixed list of
 * CardMenuItem entries from string and drawable resources and passes it to MenuContent, which
 * draws each entry through MenuItemView. Tapping a card reports that item to bottomSheetListener,
 * if one is set, and then dismisses the sheet. The listener therefore has to be assigned before
 * the user taps, or the choice is lost.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetMenuOptionsBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.CardMenuItem
import javax.inject.Inject

class MenuOptionsBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetMenuOptionsBinding>(),
    Injectable {

    /**
     * When this is null, a tap still closes the sheet, but no item is reported to anyone.
     */
    var bottomSheetListener: Listener? = null

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Supplies the generated inflate function as the factory for BottomSheetMenuOptionsBinding.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> BottomSheetMenuOptionsBinding
        = BottomSheetMenuOptionsBinding::inflate

    @Composable
    fun MenuContent(list: List<CardMenuItem>) {
        // Fixed(2) places the cards two per row, left to right. With the four entries from
        // onViewCreated, that gives two rows with 10dp gaps in both directions.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 30.dp, top = 8.dp, end = 30.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The listener is notified before dismiss() runs, so the caller gets the item before
            // the sheet closes. Each cell's lambda captures its own item.
            items(list) { item ->
                MenuItemView(
                    cardMenuItem = item,
                    onItemClicked = {
                        bottomSheetListener?.onItemSelected(item)
                        dismiss()
                    }
                )
            }
        }
    }

    @Composable
    fun MenuItemView(cardMenuItem: CardMenuItem, onItemClicked: () -> Unit) {
        // fillMaxWidth stretches each card across its whole grid column. Because clickable is on
        // the Column, a tap on either the icon or the text triggers onItemClicked.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.profile_view_item_bg),
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(onClick = onItemClicked),
        ) {
            Image(
                painter = painterResource(id = cardMenuItem.menuIcon),
                contentDescription = "menu",
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp)
                    .size(32.dp)
            )

            // A long name is cut to a single line ending in an ellipsis, so card height does not
            // change with name length.
            Text(
                text = cardMenuItem.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = colorResource(id = R.color.text_color_dark),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menuId values are 1, 2, 3 and 5, and no entry uses 4, so code that branches on
        // menuId never sees 4. List order is display order: row one holds ids 1 and 2, and row two
        // holds 3 and 5.
        val list = arrayListOf<CardMenuItem>()
        list.add(
            CardMenuItem(
                menuId = 1,
                name = getString(R.string.order_food),
                menuIcon = R.drawable.ic_menu_order_food
            )
        )
        list.add(
            CardMenuItem(
                menuId = 2,
                name = getString(R.string.find_problems_around_you),
                menuIcon = R.drawable.ic_menu_problems_around_me
            )
        )
        list.add(
            CardMenuItem(
                menuId = 3,
                name = getString(R.string.settings),
                menuIcon = R.drawable.ic_menu_settings
            )
        )
        list.add(
            CardMenuItem(
                menuId = 5,
                name = getString(R.string.about_eldavel),
                menuIcon = R.drawable.ic_menu_about_app
            )
        )

        // The list is built once per onViewCreated and captured by this lambda, so every
        // recomposition reuses the same entries.
        binding.composeContainer.setContent {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Drag handle at the top of the sheet
                Divider(
                    modifier = Modifier
                        .width(75.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 20.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    color = colorResource(id = R.color.line_light),
                    thickness = 5.dp
                )
                // Its 30dp side padding matches the grid's contentPadding, so the title lines up
                // with the cards' left edge.
                Text(
                    text = stringResource(id = R.string.menu),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = 14.dp, end = 30.dp, bottom = 20.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                MenuContent(list)
            }
        }
    }

    /**
     * The host implements this to receive the tapped item, which arrives just before the sheet is
     * dismissed.
     */
    interface Listener {
        fun onItemSelected(item: CardMenuItem)
    }

    companion object {
        /**
         * Takes no arguments and sets no listener, so bottomSheetListener must be assigned on the
         * returned instance separately.
         */
        fun newInstance(): MenuOptionsBottomSheet {
            return MenuOptionsBottomSheet()
        }
    }
}
