/*
 * Shows a bottom sheet that edits one field of a disaster report, with the field chosen by a
 * DisasterEditMode that an EditListener supplies. When the view is created, onViewCreated asks the
 * listener for the title, mode and initial detail and passes them to BottomSheetContent. That
 * composable renders a radio list, one text field or three water-depth fields. Compose state
 * inside it holds the edited values and an isActive flag for the save button, and each edit
 * recomputes the flag, using isValidSection where numbers are expected. On save the sheet
 * dismisses itself and passes the result to the matching onUpdate overload.
 */
package com.eldavel.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetCommonLayoutBinding
import com.eldavel.entity.DetailDisaster
import com.eldavel.ui.compose.CommonBottomActionView
import com.eldavel.ui.compose.CommonBottomSheetHeader
import com.eldavel.ui.compose.TextInputFormItem

/**
 * Hosts Compose UI inside a view-binding layout; all data arrives through the listener, none
 * through fragment arguments.
 */
class UpdateDisasterBottomSheet: BaseBottomSheetDialogFragment<BottomSheetCommonLayoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommonLayoutBinding = BottomSheetCommonLayoutBinding::inflate
    /**
     * Plain field, not saved in any Bundle, so a fragment recreated by the system has no listener
     * until setListener runs again, and onViewCreated then composes nothing.
     */
    private var listener: EditListener? = null

    companion object {

        /**
         * Takes no arguments; pair each call with setListener before the sheet's view is created.
         */
        fun newInstance(): UpdateDisasterBottomSheet {
            return UpdateDisasterBottomSheet()
        }
    }

    /**
     * title, editMode and initData are each read once in onViewCreated. Each save calls one
     * onUpdate overload, picked by mode: Int for list modes, one String for the single text modes,
     * three Strings otherwise.
     */
    interface EditListener {
        fun title(): String
        fun editMode(): DisasterEditMode
        fun initData(): DetailDisaster
        fun onUpdate(id: Int)
        fun onUpdate(sectionNumber: String)
        fun onUpdate(startWaterLevel: String, currentWaterLevel: String, maxWaterLevel: String)
    }

    // Up to three digits with an optional decimal part of up to three digits
    fun isValidSection(input: String): Boolean {
        // Used with matches, so the whole string must fit: "12.5" and ".5" pass, while "1234" and
        // "12." fail. The empty string also passes, which is why callers test isNotEmpty first.
        val pattern = "\\d{0,3}(\\.\\d{1,3})?$"
        val regex = pattern.toRegex()
        return regex.matches(input)
    }

    @Composable
    fun BottomSheetContent(
        editMode: DisasterEditMode,
        title: String,
        detail: DetailDisaster,
        onUpdateWaterLevel: (String, String, String) -> Unit,
        onSendInput: (String) -> Unit,
        onUpdateClicked: (Int) -> Unit
    ) {
        // Drives the save button; it is recomputed only on first launch and on each edit or
        // selection.
        val isActive = remember { mutableStateOf(false) }
        // Holds the chosen itemId, with 0 meaning nothing chosen. An item whose itemId is 0
        // therefore shows as selected at start and never enables saving.
        val selectedItem = remember { mutableIntStateOf(0) }
        // Text for the three single-field modes; stays empty in every other mode.
        val inputValue = remember { mutableStateOf("") }
        val startWaterLevel = remember { mutableStateOf("") }
        val currentWaterLevel = remember { mutableStateOf("") }
        val maxWaterLevel = remember { mutableStateOf("") }
        // The depth button follows all three depth values, so each edit rechecks the other two.
        fun depthsValid() = listOf(startWaterLevel.value, currentWaterLevel.value, maxWaterLevel.value)
            .all { it.isNotEmpty() && isValidSection(it) }

        // Attached only to the first text field in the text and depth modes, so it stays
        // unattached in list modes.
        val focusRequester = remember { FocusRequester() }
        // Runs once on first composition and copies the report's current values into state, so the
        // fields open prefilled; null fields become empty strings.
        LaunchedEffect(Unit) {
            inputValue.value = when (editMode) {
                DisasterEditMode.InputSection -> detail.routeSection ?: ""
                DisasterEditMode.InputArea -> detail.areaInvolve ?: ""
                DisasterEditMode.InputNotes -> detail.remark ?: ""
                else -> {""}
            }
            if (editMode == DisasterEditMode.InputDepth) {
                startWaterLevel.value = detail.waterDepthStart ?: ""
                currentWaterLevel.value = detail.waterDepthCurrent ?: ""
                maxWaterLevel.value = detail.waterDepthMax ?: ""
            }
            // Only emptiness is checked here, so a prefilled value that fails isValidSection still
            // starts with saving enabled. Depth and list modes start disabled because inputValue
            // stays empty for them.
            isActive.value = inputValue.value.isNotEmpty()
        }
        Column {
            CommonBottomSheetHeader(
                title = title,
                onCloseClicked = { dismiss() }
            )

            Spacer(modifier = Modifier.height(16.dp))

            when (editMode) {
                DisasterEditMode.DisasterType -> {
                    // Every row except the last gets a divider: with three types, rows 0 and 1 get
                    // one.
                    detail.disasterTypeList.forEachIndexed { index, item ->
                        val isNeedDivider = index < detail.disasterTypeList.size - 1
                        ListItemView(
                            selected = selectedItem.value == item.itemId,
                            text = item.name,
                            hasDivider = isNeedDivider,
                            onItemSelected = {
                                selectedItem.value = item.itemId
                                isActive.value = selectedItem.value != 0
                            })
                    }
                }

                DisasterEditMode.RouteStatus -> {
                    detail.statusRouteList.forEachIndexed { index, item ->
                        val isNeedDivider = index < detail.statusRouteList.size - 1
                        ListItemView(
                            selected = selectedItem.value == item.itemId,
                            text = item.name,
                            hasDivider = isNeedDivider,
                            onItemSelected = {
                                selectedItem.value = item.itemId
                                isActive.value = selectedItem.value != 0
                            })
                    }
                }

                // InputNotes falls to the else branch of the hint below and gets an empty title.
                DisasterEditMode.InputSection, DisasterEditMode.InputArea, DisasterEditMode.InputNotes -> {
                    val hint = when (editMode) {
                        DisasterEditMode.InputSection -> stringResource(R.string.label_section_km)
                        DisasterEditMode.InputArea -> stringResource(R.string.hint_area_involved)
                        else -> ""
                    }
                    TextInputFormItem(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .focusRequester(focusRequester = focusRequester),
                        title = hint,
                        defaultValue = inputValue.value,
                        keyboardType = if (editMode == DisasterEditMode.InputNotes) KeyboardType.Text else KeyboardType.Number,
                        trailingIcon = {
                            if (editMode == DisasterEditMode.InputArea) {
                                Text("Meter")
                            }
                        },
                    ) { value ->
                        isActive.value = when (editMode) {
                            // Notes need only be nonempty. Section and area must also fit
                            // isValidSection, so typing "1234" disables saving until a digit is
                            // removed.
                            DisasterEditMode.InputNotes -> {
                                value.isNotEmpty()
                            }
                            else -> {
                                value.isNotEmpty() && isValidSection(value)
                            }
                        }
                        inputValue.value = value
                    }
                }

                DisasterEditMode.InputDepth -> {
                    // Each depth field stores its own value and then revalidates all three through
                    // depthsValid. Saving is enabled only when start, current and max are all
                    // nonempty and valid: "1.5", "2", "" keeps it off.
                    TextInputFormItem(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .focusRequester(focusRequester = focusRequester),
                        title = stringResource(R.string.hint_water_level_start),
                        defaultValue = startWaterLevel.value,
                        keyboardType = KeyboardType.Number,
                        trailingIcon = { Text("Meter") },
                    ) { value ->
                        startWaterLevel.value = value
                        isActive.value = depthsValid()
                    }
                    TextInputFormItem(
                        modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
                        title = stringResource(R.string.hint_water_level_current),
                        defaultValue = currentWaterLevel.value,
                        keyboardType = KeyboardType.Number,
                        trailingIcon = { Text("Meter") },
                    ) { value ->
                        currentWaterLevel.value = value
                        isActive.value = depthsValid()
                    }
                    TextInputFormItem(
                        modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
                        title = stringResource(R.string.hint_water_level_max),
                        defaultValue = maxWaterLevel.value,
                        keyboardType = KeyboardType.Number,
                        trailingIcon = { Text("Meter") },
                    ) { value ->
                        maxWaterLevel.value = value
                        isActive.value = depthsValid()
                    }
                }
                else -> {}
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The enabled state follows isActive, so the button recomposes whenever an edit or
            // selection changes the flag.
            CommonBottomActionView(
                okTextButton = stringResource(R.string.update_disaster_save),
                enable = isActive.value,
                buttonColors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.Magenta
                ),
                onCancelClicked = {dismiss()},
                onOkayClicked = {
                    when (editMode) {
                        // selectedItem reaches listener.onUpdate(Int) through onUpdateClicked.
                        DisasterEditMode.DisasterType,
                        DisasterEditMode.RouteStatus -> onUpdateClicked(selectedItem.value)

                        // The entered text reaches listener.onUpdate(String); the else branch
                        // below sends the three depth strings.
                        DisasterEditMode.InputSection, DisasterEditMode.InputArea, DisasterEditMode.InputNotes ->
                            onSendInput(inputValue.value)
                        else ->
                            onUpdateWaterLevel(
                                startWaterLevel.value, currentWaterLevel.value, maxWaterLevel.value
                            )
                    }
                }
            )
        }
        // This effect sits after the Column, so the focusRequester modifier is already attached
        // when it runs. The mode check matters because requesting focus on an unattached
        // FocusRequester throws, which would happen in list modes.
        LaunchedEffect(Unit) {
            if (editMode == DisasterEditMode.InputSection || editMode == DisasterEditMode.InputArea
                || editMode == DisasterEditMode.InputNotes || editMode == DisasterEditMode.InputDepth
            ) {
                focusRequester.requestFocus()
            }
        }
    }

    @Composable
    fun ListItemView(
        selected: Boolean, text: String, hasDivider: Boolean = true, onItemSelected: () -> Unit
    ) {
        val (_, setOnSelected) = remember { mutableStateOf(false) }
        // The whole 60 dp row is the click target. The radio button is disabled, so selection
        // changes only through onItemSelected.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable {
                    onItemSelected()
                }
        ) {
            val (button, label, divider) = createRefs()
            RadioButton(
                selected = selected,
                onClick = { setOnSelected(!selected) },
                modifier = Modifier.constrainAs(button) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
                enabled = false,
                colors = RadioButtonDefaults.colors(Color.Black, Color.Black, Color.Black)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(label) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The label spans from the radio button's end to the row's end, and its
                        // padding applies inside those constraints.
                        start.linkTo(button.end)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 20.dp, end = 16.dp),
                text = text,
                color = Color.Black,
                fontSize = 14.sp
            )
            if (hasDivider) {
                // Pinned to the row's bottom edge, so it separates this row from the next one.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .constrainAs(divider) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                    thickness = 1.dp
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a listener nothing is composed and the sheet stays empty.
        listener?.let { listener ->
            val title = listener.title()
            val reportDetail = listener.initData()
            val editMode = listener.editMode()
            // The lambdas map, in parameter order, to onUpdateWaterLevel, onSendInput and
            // onUpdateClicked. Each one dismisses first and then reports, and Kotlin picks the
            // onUpdate overload from the argument type: Int for status, String for section.
            binding.composeContainer.setContent {
                BottomSheetContent(editMode, title, reportDetail, { start, current, max ->
                    dismiss()
                    listener.onUpdate(start, current, max)
                }, { section ->
                    dismiss()
                    listener.onUpdate(section)
                }, { status ->
                    dismiss()
                    listener.onUpdate(status)

                })
            }
        }
    }


    /**
     * Must run before onViewCreated. The callbacks capture the listener read there, so a later
     * call does not affect an already composed sheet.
     */
    fun setListener(listener: EditListener) {
        this.listener = listener
    }
}
