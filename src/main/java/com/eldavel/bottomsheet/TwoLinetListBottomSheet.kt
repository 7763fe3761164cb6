/*
 * Shows a titled, scrollable list of two-line entries in a bottom sheet dialog, drawn with Compose
 * inside a view-binding container. newInstance packs the title, full-screen and clickable flags
 * into the fragment arguments. onCreate reads the full-screen flag before onCreateDialog picks the
 * dialog, and onViewCreated reads the title and clickable flag while composing. Entries come from
 * the listener passed to setSheetListener, and the list is only filled if that listener is set
 * before the view is composed. Choosing an entry reports it to the listener and dismisses the
 * sheet.
 */
package com.eldavel.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.CommonComposeBottomSheetLayoutBinding
import com.eldavel.entity.BaseTwoLineBottomSheetData

class TwoLinetListBottomSheet<T : BaseTwoLineBottomSheetData> : BaseBottomSheetDialogFragment<CommonComposeBottomSheetLayoutBinding>() {
    /**
     * Set only in onCreate, which the fragment lifecycle runs before onCreateDialog, so the dialog
     * choice sees the value from the arguments.
     */
    private var fullScreen = false

    /**
     * initialData supplies the rows when the content is composed; onItemSelected receives the
     * tapped row just before the sheet dismisses.
     */
    interface TwoLineListener<T : BaseTwoLineBottomSheetData> {
        fun onItemSelected(data: T)
        fun initialData(): List<T>
    }

    /**
     * Kept only in this field and not in the arguments; while it is null the list is empty and
     * tapping close just dismisses.
     */
    private var sheetListener: TwoLineListener<T>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonComposeBottomSheetLayoutBinding =
        CommonComposeBottomSheetLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments fullScreen stays false and the standard dialog from the base class is
        // used.
        if (arguments != null) {
            fullScreen = requireArguments().getBoolean(EXTRA_FULL_SCREEN)
        }
    }

    /**
     * The full-screen dialog uses the fragment's theme and, once shown, looks up the material
     * sheet view, stretches it to MATCH_PARENT and forces the expanded state. If that view is not
     * found, the dialog keeps its default height and state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = if (fullScreen)
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    setupFullHeight(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    else
        super.onCreateDialog(savedInstanceState)


    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // The params are assigned back to the view so that the view lays itself out again with the
        // new height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeContainer.setContent {
            val title = arguments?.getString(EXTRA_TITLE)
            // The true fallback applies only when there are no arguments; a Bundle without the key
            // would give false, but newInstance always writes it.
            val clickableItem = arguments?.getBoolean(EXTRA_CLICKABLE_ITEM) ?: true
            // The list is read from the listener during composition and not stored, so whatever
            // initialData returns at that moment is what the sheet shows.
            val data = sheetListener?.initialData() ?: emptyList()

            // Close only dismisses. An item tap first notifies the listener and then dismisses, so
            // the listener runs while the fragment is still attached.
            ListContent(title = title, clickableItem = clickableItem, data = data, onCloseClicked = { dismiss() }, onItemClicked = {
                sheetListener?.onItemSelected(it)
                dismiss()
            })
        }
    }

    /**
     * A header row where the title takes all width left by the close button (weight 1f), a
     * divider, then a lazy list with 20dp of bottom padding. A null title renders as empty text.
     */
    @Composable
    fun ListContent(
        title: String? = null,
        clickableItem: Boolean = true,
        data: List<T>,
        onCloseClicked: () -> Unit,
        onItemClicked: (item: T) -> Unit
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    title ?: "", modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 30.dp, top = 16.dp, bottom = 12.dp, end = 0.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold
                )
                IconButton(
                    onClick = onCloseClicked, modifier = Modifier
                        .padding(end = 18.dp)
                ) {
                    Icon(painterResource(R.drawable.ic_close_grey), contentDescription = "Close")
                }
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.color_curious_blue_2),
                thickness = 1.dp
            )

            LazyColumn(contentPadding = PaddingValues(bottom = 20.dp)) {
                // Every row but the last gets a divider: with 3 rows, indices 0 and 1 show one and
                // index 2 does not, since 2 < 3 - 1 is false.
                itemsIndexed(data) { index, item ->
                    ListItem(
                        sheetData = item, showDivider = index < data.size - 1, clickable = clickableItem,
                        onItemSelected = {
                            onItemClicked(data[index])
                        }
                    )

                }
            }
        }
    }

    @Composable
    fun ListItem(
        sheetData: T,
        showDivider: Boolean = true,
        clickable: Boolean = true,
        onItemSelected: () -> Unit
    ) {
        // The whole row is tappable whatever the clickable flag says; the flag only controls the
        // radio marker, the text indent and the divider indent.
        Column(
            Modifier
                .clickable { onItemSelected.invoke() }
        ) {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (clickable) {
                    // Disabled, unselected radio button shown only as a visual marker
                    RadioButton(
                        selected = false,
                        onClick = { },
                        enabled = false
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = if (clickable) 2.dp else 14.dp)
                        .weight(1f)
                ) {
                    // The first line is set smaller and plain; the second line below it is larger
                    // and bold.
                    Text(sheetData.firstLine(), fontSize = 14.sp)
                    Text(
                        sheetData.secondLine(),
                        fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 3.dp)
                    )
                }
            }
            if (showDivider)
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(end = 30.dp),
                    color = colorResource(R.color.color_curious_blue_2),
                    thickness = 1.dp,
                    startIndent = if (clickable) 64.dp else 30.dp
                )
        }
    }

    fun getSheetListener(): TwoLineListener<T>? {
        return sheetListener
    }

    /**
     * Must be called before the view is created for initialData to fill the list.
     */
    fun setSheetListener(sheetListener: TwoLineListener<T>?) {
        this.sheetListener = sheetListener
    }

    companion object {
        private const val EXTRA_FULL_SCREEN = "extra-full-screen"
        private const val EXTRA_TITLE = "extra-title"
        private const val EXTRA_CLICKABLE_ITEM = "extra-clickable-item"

        /**
         * title is required; fullScreen defaults to false and clickableItem defaults to true, and
         * all three are always written to the arguments.
         */
        fun <T : BaseTwoLineBottomSheetData> newInstance(
            title: String,
            fullScreen: Boolean = false,
            clickableItem: Boolean = true,
        ): TwoLinetListBottomSheet<T> {
            val listBottomSheetDialog = TwoLinetListBottomSheet<T>()
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putBoolean(EXTRA_FULL_SCREEN, fullScreen)
            args.putBoolean(EXTRA_CLICKABLE_ITEM, clickableItem)
            listBottomSheetDialog.arguments = args
            return listBottomSheetDialog
        }
    }
}
