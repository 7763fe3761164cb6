/*
 * Shows a bottom sheet that lists the listener's items, each row with a checkbox, and a Save
 * button that hands the checked items back to the listener. newInstance stores the title and the
 * full-screen flag in the fragment arguments. onCreate reads the flag before onCreateDialog uses
 * it to choose between an expanded full-height dialog and the base class dialog. onViewCreated
 * seeds the shared selectedItems state list with the items whose isEnabled() is false, then sets
 * the Compose content. Rows add themselves to or remove themselves from that list, and it drives
 * both each checkbox and whether Save is enabled.
 */
package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetMultipleSelectListBinding
import com.eldavel.entity.BaseBottomSheetData

class MultipleSelectListBottomSheet<T : BaseBottomSheetData> : BaseBottomSheetDialogFragment<BottomSheetMultipleSelectListBinding>() {

    /**
     * initialData is called once in onViewCreated and again each time the list content is
     * composed, and rows are matched against selectedItems by equals, so items from one call must
     * compare equal to the same items from another call.
     */
    interface Listener<T : BaseBottomSheetData> {
        fun initialData(): List<T>
        fun onSaveSelected(items: List<T>)
    }

    /**
     * Defaults to false; it is overwritten in onCreate, which runs before onCreateDialog reads it.
     */
    private var fullScreen: Boolean = false
    var bottomSheetListener: Listener<T>? = null
    /**
     * A Compose snapshot list, so the Save button and every ListItem that reads it recompose when
     * items are added or removed; it lives on the fragment, not the view, so it outlasts a
     * recreated view.
     */
    private val selectedItems = mutableStateListOf<T>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetMultipleSelectListBinding =
        BottomSheetMultipleSelectListBinding::inflate

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Makes the sheet container match its parent, so the expanded state set after this fills
        // the screen instead of wrapping its content.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key reads as false, which keeps the default dialog.
            fullScreen = it.getBoolean("extra-full-screen")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = if (fullScreen) {
            BottomSheetDialog(requireContext(), theme).apply {
                // Runs only once the dialog is shown; if no view with the design_bottom_sheet id
                // is found, the sheet keeps its default height and state.
                setOnShowListener { dialogInterface ->
                    val bottomSheetDialog = dialogInterface as BottomSheetDialog
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet).apply {
                            setupFullHeight(bottomSheet)
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val title: String? = it.getString("extra-title")
            // A null title leaves the title view with no text.
            binding.textView9.text = title
        }

        bottomSheetListener?.let {
            val sheetData: List<T> = it.initialData()
            // Items that are not enabled start out selected
            val selectedSheetData = sheetData.filterNot { item -> item.isEnabled() }
            // With no disabled items the list is left untouched, so earlier selections on this
            // fragment are kept; with items A (enabled) and B (disabled) it becomes [B].
            if (selectedSheetData.isNotEmpty()) {
                selectedItems.clear()
                selectedItems.addAll(selectedSheetData)
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.composeContainer.setContent {
            ListContent(
                onSaveClicked = {
                    bottomSheetListener?.onSaveSelected(selectedItems)
                    dismiss()
                }
            )
        }
    }

    @Composable
    fun ListContent(onSaveClicked: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(PaddingValues(bottom = 16.dp)),
        ) {
            LazyColumn(modifier = Modifier.padding(PaddingValues(bottom = 50.dp))) {
                bottomSheetListener?.let {
                    val list = it.initialData()
                    // The divider is hidden only on the last row; for three items, rows 0 and 1
                    // get one and row 2 does not.
                    itemsIndexed(list) { index, item ->
                        ListItem(
                            sheetData = item,
                            showDivider = index != list.size - 1,
                            onChecked = { checked ->
                                if (checked) {
                                    selectedItems.add(item)
                                } else {
                                    // Removes the first element equal to the item; nothing happens
                                    // if none is found.
                                    selectedItems.remove(item)
                                }
                            }
                        )
                    }
                }
            }

            // Aligned to the bottom of the Box on top of the list, which is why the LazyColumn
            // keeps 50dp of bottom padding for this 45dp button; it stays disabled while nothing
            // is selected.
            Button(
                onClick = onSaveClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(start = 20.dp, end = 20.dp)
                    .clip(RoundedCornerShape(22.5.dp))
                    .align(Alignment.BottomCenter),
                enabled = selectedItems.isNotEmpty(),
                shape = RoundedCornerShape(22.5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.colorPrimary),
                    contentColor = colorResource(id = R.color.white),
                    disabledBackgroundColor = colorResource(id = R.color.color_f5f5f5),
                )
            ) {
                Text("Save")
            }
        }
    }

    @Composable
    fun ListItem(sheetData: BaseBottomSheetData, showDivider: Boolean = true, onChecked: (Boolean) -> Unit) {
        // The state is read back from selectedItems, so a disabled item preselected in
        // onViewCreated shows as checked, and a row scrolled back into view keeps its state.
        val isSelected = selectedItems.any { it == sheetData }
        // Keyed on isSelected, so the local checked state resets whenever the item's membership in
        // selectedItems changes.
        var checked by remember(isSelected) {
            mutableStateOf(isSelected)
        }

        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value given to onCheckedChange is ignored; the box flips its own checked
                // state and reports the new value, the same way a tap on the text does.
                Checkbox(
                    checked = checked,
                    onCheckedChange = {
                        checked = !checked
                        onChecked(checked)
                    },
                    modifier = Modifier
                        .padding(start = 5.dp, top = 10.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = R.color.colorPrimary),
                        disabledColor = colorResource(id = R.color.colorPrimary),
                    ),
                )
                Text(
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 10.dp, end = 20.dp)
                        .clickable {
                            // Tapping the title toggles the row just like the checkbox.
                            checked = !checked
                            onChecked(checked)
                        },
                    text = sheetData.title
                )
            }
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    color = colorResource(id = R.color.color_ce),
                    thickness = 1.dp,
                    startIndent = 50.dp
                )
            }
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate and onViewCreated; the listener is
         * not stored here and has to be set on the returned instance before its view is created.
         */
        inline fun <reified T : BaseBottomSheetData> newInstance(
            title: String,
            fullScreen: Boolean = false
        ): MultipleSelectListBottomSheet<T> {
            val bundle = Bundle()
            bundle.putString("extra-title", title)
            bundle.putBoolean("extra-full-screen", fullScreen)

            return MultipleSelectListBottomSheet<T>().apply {
                this.arguments = bundle
            }
        }
    }
}
