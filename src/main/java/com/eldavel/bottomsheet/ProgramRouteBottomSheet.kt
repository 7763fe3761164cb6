package com.eldavel.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldavel.R
import com.eldavel.base.BaseBottomSheetDialogFragment
import com.eldavel.databinding.BottomSheetProgramRouteBinding
import com.eldavel.entity.ProgramRoute
import java.util.UUID

/**
 * BottomSheet hiển thị danh sách tuyến (ProgramRoute) có thể chọn.
 *
 * Tính năng:
 * - Cho phép chọn tất cả hoặc chọn từng tuyến
 * - Hỗ trợ tìm kiếm tuyến theo tên
 * - Trả kết quả thông qua Listener (interface)
 *
 * UI xây hoàn toàn bằng Jetpack Compose.
 */
class ProgramRouteBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetProgramRouteBinding>() {

    // ViewModel dùng để quản lý state danh sách tuyến (Compose state)
    private val viewModel: RouteSheetViewModel by viewModels()

    // Listener để gửi kết quả về Activity/Fragment gọi bottom sheet
    var bottomSheetListener: Listener? = null

    // Cờ cho phép chọn tất cả (được lấy từ listener)
    private var allowSelectAll = false

    // Dữ liệu danh sách tuyến ban đầu
    val routeData = mutableListOf<ProgramRoute>()

    /**
     * Interface callback để truyền dữ liệu qua lại giữa cha và BottomSheet.
     */
    interface Listener {

        /**
         * Kết quả khi người dùng bấm "Lưu"
         */
        fun onSaveSelected(listRoute: List<ProgramRoute>)

        /**
         * Danh sách full tuyến ban đầu – dùng để populate lần đầu.
         */
        fun initialData(): List<ProgramRoute>

        /**
         * Dữ liệu tuyến được chọn trước đó.
         */
        fun lastSelectedData(): List<ProgramRoute>

        /**
         * Cho phép người dùng chọn tất cả tuyến hay không.
         */
        fun allowSelectAll(): Boolean
    }

    companion object {
        /**
         * Takes no arguments. Data comes only from bottomSheetListener, which has to be assigned
         * before onViewCreated runs.
         */
        fun newInstance() = ProgramRouteBottomSheet()
    }

    /**
     * ViewBinding inflater.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetProgramRouteBinding =
        BottomSheetProgramRouteBinding::inflate

    /**
     * Gộp danh sách mới + danh sách cũ mà không bị trùng routeId.
     */
    private fun mergeTwoList(
        newList: List<ProgramRoute>,
        oldList: List<ProgramRoute>
    ): List<ProgramRoute> {
        val result = mutableListOf<ProgramRoute>()
        result.addAll(newList)

        // Checked once per oldList item, so the cost grows with both list sizes.
        val existingIds = newList.map { it.routeId }

        // Keeps order: all of newList, then each oldList item whose routeId is not in newList.
        // E.g. newList [A(1), B(2)] and oldList [B'(2), C(3)] give [A, B, C].
        for (item in oldList) {
            if (!existingIds.contains(item.routeId)) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Reset dữ liệu về trạng thái ban đầu (không search).
     */
    internal fun resetData() {
        // Shows all of routeData again, including selection flags set through select-all.
        viewModel.bindRouteData(routeData)
    }

    /**
     * Tìm kiếm tuyến theo tên.
     */
    internal fun searchProgramRoute(list: List<ProgramRoute>, input: String) {
        val result = mutableListOf<ProgramRoute>()

        for (item in list) {
            // Case-insensitive substring match. routeData itself is left unchanged; only the shown
            // list is replaced.
            if (item.routeName.contains(input, true)) {
                result.add(item)
            }
        }

        viewModel.bindRouteData(result)
    }

    /**
     * Đặt chiều cao bottom sheet full màn hình.
     */
    private fun setupFullHeight(view: View) {
        val layoutParams = view.layoutParams
        // Reassigning layoutParams is what applies the new height. layoutParams must already be
        // set on the view.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    /**
     * Compose UI chính: gồm ô tìm kiếm, checkbox chọn tất cả, danh sách tuyến và nút lưu.
     */
    @Composable
    fun ListContent(
        canSelectAll: Boolean,
        onSelectAll: ((Boolean) -> Unit),
        onClose: (() -> Unit),
        onSearch: ((String) -> Unit),
        onSaveClicked: (() -> Unit)
    ) {
        // Search runs only for non-empty text. Clearing with the close icon calls onClose, which
        // rebinds the full routeData.
        var queryText by remember { mutableStateOf("") }
        var isSelectedAll by remember { mutableStateOf(false) }

        // Trạng thái chọn tất cả: chỉ đúng khi tất cả item được chọn
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once when ListContent enters composition, so this reflects
            // the list at that moment only. An empty list counts as all selected, since 0 == 0.
            val checkedCount = viewModel.listRouteState.count { it.selected == true }
            isSelectedAll = (viewModel.listRouteState.size == checkedCount)
        }

        // Có ít nhất 1 item đã được chọn hay không
        val enableSaveButton = viewModel.listRouteState.any { it.selected }

        // The interop connection passes LazyColumn scrolling to the View-based bottom sheet, so
        // dragging the list and the sheet cooperate.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {

            /** Ô tìm kiếm tuyến **/
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                value = queryText,
                onValueChange = {
                    queryText = it
                    if (queryText.isNotEmpty()) onSearch.invoke(it) else onClose.invoke()
                },
                placeholder = {
                    Text(stringResource(R.string.ex_you_want_to_search_for_program_route))
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = "",
                        tint = colorResource(R.color.icon_color_disabled)
                    )
                },
                trailingIcon = {
                    if (queryText.isNotEmpty()) {
                        // Shown only while there is text to clear.
                        IconButton(
                            modifier = Modifier.padding(end = 10.dp),
                            onClick = {
                                queryText = ""
                                onClose.invoke()
                            }
                        ) {
                            Icon(Icons.Default.Close, contentDescription = "Clear text")
                        }
                    }
                },
                shape = RoundedCornerShape(50.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = colorResource(R.color.search_field_background),
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent
                )
            )

            /** Checkbox “Chọn tất cả” **/
            if (canSelectAll) {
                // Shown only when the listener allows selecting all.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        modifier = Modifier.padding(start = 5.dp, top = 10.dp),
                        checked = isSelectedAll,
                        onCheckedChange = {
                            isSelectedAll = it
                            onSelectAll.invoke(isSelectedAll)
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = colorResource(R.color.brand_main),
                            disabledColor = colorResource(R.color.brand_main)
                        )
                    )
                    Text(
                        text = stringResource(R.string.select_all_routes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(top = 10.dp, end = 20.dp)
                            .clickable {
                                // Tapping the label toggles the same state as the checkbox.
                                isSelectedAll = !isSelectedAll
                                onSelectAll.invoke(isSelectedAll)
                            },
                        fontSize = 14.sp
                    )
                }
            }

            /** Danh sách các tuyến **/
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // A bottom padding of 72dp exceeds the Save button's 45dp height plus 16dp bottom
                // margin (61dp), so the last row can scroll clear of the overlaid button.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 72.dp)
                ) {
                    // Unchecking any row clears select-all. Checking rows never turns it back on.
                    items(
                        items = viewModel.listRouteState,
                        key = { UUID.randomUUID().toString() }
                    ) { item ->
                        ListItem(
                            route = item,
                            selected = item.selected,
                            onChecked = { checked ->
                                if (isSelectedAll && !checked) isSelectedAll = false
                                viewModel.changeItem(item, checked)
                            }
                        )
                    }
                }

                /** Nút lưu **/
                Button(
                    onClick = { onSaveClicked.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                        .height(45.dp)
                        .clip(RoundedCornerShape(22.5.dp))
                        .align(Alignment.BottomCenter),
                    enabled = enableSaveButton,
                    shape = RoundedCornerShape(22.5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.brand_main),
                        contentColor = colorResource(R.color.white_container),
                        disabledBackgroundColor = colorResource(R.color.disabled_grey)
                    )
                ) {
                    // Counted on every recomposition, so the label follows each toggle.
                    val count = viewModel.listRouteState.count { it.selected == true }
                    Text(
                        text = stringResource(R.string.selected_routes_format, count),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * Item của danh sách các tuyến có checkbox.
     */
    @Composable
    fun ListItem(
        route: ProgramRoute,
        selected: Boolean = false,
        showDivider: Boolean = true,
        onChecked: ((Boolean) -> Unit)
    ) {
        // Seeded from selected on first composition only. Later changes to the selected argument
        // do not reset it.
        val isChecked = rememberSaveable { mutableStateOf(selected) }

        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    modifier = Modifier.padding(start = 5.dp, top = 10.dp),
                    checked = isChecked.value,
                    onCheckedChange = {
                        isChecked.value = !isChecked.value
                        onChecked.invoke(isChecked.value)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(R.color.brand_main),
                        disabledColor = colorResource(R.color.brand_main)
                    )
                )
                Text(
                    text = route.routeName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 10.dp, end = 20.dp)
                        .clickable {
                            // Tapping the route name toggles the row like its checkbox.
                            isChecked.value = !isChecked.value
                            onChecked.invoke(isChecked.value)
                        },
                    fontSize = 14.sp
                )
            }

            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    color = colorResource(R.color.divider_grey),
                    thickness = 1.dp,
                    startIndent = 50.dp
                )
            }
        }
    }

    /**
     * Tạo BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener {
            // design_bottom_sheet only exists once the dialog is shown, hence the show listener.
            // The null check skips resizing when it is absent.
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).apply {
                    // MATCH_PARENT height plus STATE_EXPANDED makes the sheet open at full screen
                    // instead of its peek height.
                    setupFullHeight(sheet)
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    /**
     * Khi view được tạo → nhận dữ liệu từ listener và gán UI Compose vào binding container.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no listener set before the view is created, routeData stays empty and select-all
        // stays off.
        bottomSheetListener?.apply {
            val newList = initialData()
            val oldSelected = lastSelectedData()

            // Merge nếu đã có dữ liệu trước đó
            if (oldSelected.isNotEmpty()) {
                // Previously selected routes go first, so they win over an initial entry with the
                // same routeId. distinct() then drops exact duplicates that are still left.
                routeData.addAll(mergeTwoList(oldSelected, newList).distinct())
            } else {
                routeData.addAll(newList)
            }

            viewModel.bindRouteData(routeData)
            // The left side is this fragment's field and the right side is the listener's method,
            // because apply makes the listener the receiver.
            allowSelectAll = allowSelectAll()
        }

        /** Đưa Compose UI vào container của binding */
        binding.composeContainer.setContent {
            // Save returns only the selected rows of the list on screen, which is the filtered
            // list during a search, and then closes the sheet.
            ListContent(
                canSelectAll = allowSelectAll,
                onSelectAll = { isSelected ->
                    for (item in routeData) {
                        // Applies to every route in routeData, not only the search results.
                        // Rebinding then shows the full list even while a query is typed.
                        item.selected = isSelected
                    }
                    viewModel.bindRouteData(routeData)
                },
                onClose = { resetData() },
                onSearch = { input ->
                    searchProgramRoute(routeData, input)
                },
                onSaveClicked = {
                    bottomSheetListener?.onSaveSelected(viewModel.listRouteState.filter { it.selected })
                    dismiss()
                }
            )
        }
    }

    /**
     * ViewModel lưu trạng thái danh sách các tuyến dùng Compose mutableStateList.
     */
    class RouteSheetViewModel : ViewModel() {

        private val _listRoutes =
            mutableStateListOf<ProgramRoute>()
        /**
         * A read-only view of the same snapshot list, so readers recompose when it changes.
         */
        val listRouteState: List<ProgramRoute> = _listRoutes

        fun bindRouteData(list: List<ProgramRoute>) {
            // Clears and then refills, so the shown list always equals the passed list.
            _listRoutes.clear()
            _listRoutes.addAll(list)
        }

        /**
         * Cập nhật trạng thái checkbox của một tuyến.
         */
        fun changeItem(programRoute: ProgramRoute, isChecked: Boolean) {
            val idx = _listRoutes.indexOf(programRoute)
            // The element is changed in place so lists sharing it keep the flag, then removed and
            // re-added, because a snapshot list only notifies Compose when an element is added,
            // removed or set.
            programRoute.selected = isChecked
            _listRoutes.removeAt(idx)
            _listRoutes.add(idx, programRoute)
        }
    }
}
