/*
 * Shows one periodic task as an editable form and sends every field change to the server as a
 * draft edit. fetchDetailTask asks the view model for the task. FormContent collects the response,
 * binds it into the task info state, and renders the progress bar, the map, the dates and the menu
 * rows from that state. Each row or dialog builds an EditPeriodicBody and hands it to
 * editPeriodicDraft. On success, that method notifies the report screen, refetches the task and
 * posts a PeriodicTaskEvent. EventBus registration in initData must be matched by the unregister
 * in onDestroy. The route pick runs in a fixed chain: state, then district, then route, then
 * section, with the lists cached in fields between steps.
 */
package com.eldavel.ui

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.Construction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import io.reactivex.disposables.CompositeDisposable
import com.google.android.gms.maps.model.LatLng
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.DateSliderBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.PeriodicCostInputBottomSheet
import com.eldavel.bottomsheet.SectionInputBottomSheet
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.PeriodicTaskInfo
import com.eldavel.entity.PeriodicTaskMenu
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.PeriodicViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditPeriodicBody
import com.eldavel.ui.compose.DatePickerCard
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.MapSnapshotCard
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.Util
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class PeriodicTaskViewActivity : BaseCommonFormActivity() {

    companion object {
        /**
         * Day 1–31 and month 1–12, each with an optional leading zero, then a four-digit year that
         * must start with 20, all separated by slashes.
         */
        const val VALIDATION_DATE_PATTERN =
            "(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((?:20)[0-9][0-9])"
        /**
         * Up to 13 integer digits plus an optional fraction of one or two digits. Under a full
         * match, "1250.5" passes and "12.345" fails.
         */
        const val VALIDATION_PRICE_PATTERN = "\\d{0,13}(\\.\\d{1,2})?$"
    }

    /**
     * Set by updateData whenever a PeriodicTaskEvent arrives, including the ones this activity
     * posts itself. onResume reads it once and clears it, so each event causes at most one refetch
     * on the next resume.
     */
    private var autoRefresh: Boolean = false
    /**
     * Remembered when the route row is tapped. Its typeName becomes the edit type of the section
     * request. While it is null, a confirmed section input sends nothing.
     */
    private var currentSelectedMenu: PeriodicTaskMenu? = null
    private var periodicTaskInfo: PeriodicTaskInfo? = null
    /**
     * Assigned in the district sheet before openRouteSelection reads districtName. That sheet is
     * the only caller, so the field is set whenever the route fragment is built.
     */
    private lateinit var selectedDistrict: RemoteDistrict
    @Inject
    lateinit var viewModel: PeriodicViewModel
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays -1 when the launching intent carries no extra-periodic-id. Every request then uses -1
     * as the task id.
     */
    private var periodicId = -1
    /**
     * Filled once by fetchLocation and reused on later route taps, so the location list is
     * requested only while it is empty.
     */
    private val states = arrayListOf<RemoteState>()
    /**
     * Cleared and refilled from the chosen state each time, so the list only ever holds the latest
     * state's districts.
     */
    private val district = arrayListOf<RemoteDistrict>()
    private val route = arrayListOf<RemoteRoute>()

    /**
     * Handles the map result. Bundle.getDouble returns 0.0 for a missing key, so a result without
     * coordinates still sends a location edit at 0.0, 0.0. A canceled result or one without extras
     * sends nothing.
     */
    override fun activityResult(resultCode: Int, intent: Intent?, requestCode: Int) {
        if (resultCode == RESULT_OK && intent != null) {
            intent.extras?.let { data ->
                val lat = data.getDouble("extra-latitude")
                val lng = data.getDouble("extra-longitude")
                val param = EditPeriodicBody("location", periodicId).apply {
                    latitude = lat
                    longitude = lng
                }
                editPeriodicDraft(param)
            }
        }
    }

    override fun hasActionOnSubtitle(): Boolean {
        // The subtitle is tappable only when the current task info allows deletion.
        return viewModel.getTaskInfoState().value.allowDelete
    }

    override fun onSubtitleClicked() {
        // The dialog opens prefilled with the current noSlk. The confirmed text is sent as an
        // "slk" edit, and the refetch on success updates the subtitle.
        DialogInputUtil.showInputDialog(
            this,
            supportFragmentManager,
            R.string.trans_type_nomor_koding_line,
            R.string.trans_masukkan_nomor_koding_line,
            R.string.trans_ganti_nomor_koding,
            R.string.trans_batal,
            viewModel.getTaskInfoState().value.noSlk
        ) {
            val param = EditPeriodicBody("slk", periodicId, noSlk = it)
            editPeriodicDraft(param)
        }
    }

    override fun showButton(): Boolean {
        return false
    }

    override fun textButton(): String {
        return getString(R.string.trans_selanjutnya)
    }

    override fun onSaveClicked() {

    }

    override fun formTitle(): String {
        // A null category gives an empty title rather than failing.
        return viewModel.getTaskInfoState().value.categoryName ?: ""
    }

    override fun formSubtitle(): String {
        return viewModel.getTaskInfoState().value.noSlk ?: ""
    }

    override fun onDestroy() {
        // Pending subscriptions are disposed and the EventBus subscriber is removed before the
        // base teardown. Without the unregister, the default bus would keep delivering to a
        // finished activity.
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }



    override fun initData() {
        // Registering comes before the first fetch so that events posted while the detail loads
        // still reach updateData.
        EventBus.getDefault().register(this)
        periodicId = intent.getIntExtra("extra-periodic-id", -1)
        fetchDetailTask()
    }

    override fun onResume() {
        super.onResume()
        // Refetches only after an event has flagged the data as stale, then resets the flag so a
        // plain resume does not reload.
        if (autoRefresh) {
            fetchDetailTask()
            autoRefresh = false
        }
    }

    private fun deletePeriodic() {
        // LOADING is ignored. SUCCESS tells the report list to refresh, posts a delete event that
        // sets this activity's autoRefresh to false, and closes the screen. Any other status shows
        // the error message, if one is present.
        viewModel.deletePeriodic(periodicId).observe(this, Observer {
            when (it.status) {
                ResourceState.LOADING -> {

                }
                ResourceState.SUCCESS -> {
                    sendEvent()
                    EventBus.getDefault().post(PeriodicTaskEvent(false, true))
                    finish()
                }
                else -> {
                    it.errorMessage?.show(this)
                }
            }
        })
    }

    private fun editPeriodicDraft(body: EditPeriodicBody) {
        // Every field editor on this screen goes through here. On SUCCESS the report screen is
        // notified, the detail is refetched so the form shows the server's copy, and a refresh
        // event is posted. Failures show the error and leave the form unchanged.
        viewModel.modifyPeriodicDraft(body).observe(this, Observer { response ->
            when (response.status) {
                ResourceState.LOADING -> {

                }
                ResourceState.SUCCESS -> {
                    sendEvent()
                    fetchDetailTask()
                    EventBus.getDefault().post(PeriodicTaskEvent(true))
                }
                else -> {
                    response.errorMessage?.show(this)
                }
            }
        })
    }

    private fun fetchDetailTask() {
        // Only starts the request. The result arrives through getApiPeriodicInfoState, which
        // FormContent collects and binds.
        viewModel.fetchPeriodicTaskInfo(periodicId)
    }

    private fun getTaskTitle(taskId: String): String {
        // Maps a menu typeName to its label. Any unknown key is shown as the raw key, so "foo"
        // displays as "foo".
        return when (taskId) {
            "title_work" -> getString(R.string.trans_judul_pekerjaan)
            "photos" -> getString(R.string.trans_foto)
            "price" -> getString(R.string.trans_harga)
            "route" -> getString(R.string.trans_rute)
            "work_status" -> getString(R.string.trans_status_pekerjaan)
            "work_start_end" -> getString(R.string.trans_tgl_mulai_selesai)
            "work_method" -> getString(R.string.trans_metode_kerja)
            "contractors" -> getString(R.string.trans_kontraktor)
            "fund_program" -> getString(R.string.trans_dana_dan_program)
            else -> taskId
        }
    }

    private fun showStateBottomSheet(listState: List<RemoteState>) {
        val title = getString(R.string.trans_pilih_kategori)
        val bottomSheet = ListBottomSheet.newInstance(listState, title)
        bottomSheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(data: RemoteState) {
                // A state with no districts closes the sheet and does nothing more. Otherwise the
                // district cache is replaced and the next step opens.
                if (data.remoteDistricts.isNotEmpty()) {
                    district.clear()
                    district.addAll(data.remoteDistricts)
                    showDistrictBottomSheet(district)
                }
            }
        }
        bottomSheet.show(supportFragmentManager, "bottom-sheet-state")
    }

    private fun showDistrictBottomSheet(listDistrict: List<RemoteDistrict>) {
        val title =
            String.format(getString(R.string.trans_pilih_item), getString(R.string.trans_kabupaten))
        val bottomSheet = ListBottomSheet.newInstance(listDistrict, title)
        bottomSheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                // The district is stored even when it has no routes. In that case the route cache
                // keeps its old contents and no route step opens.
                selectedDistrict = data
                if (data.remoteRoutes.isNotEmpty()) {
                    route.clear()
                    route.addAll(data.remoteRoutes)
                    openRouteSelection()
                }
            }
        }
        bottomSheet.show(supportFragmentManager, "bottom-sheet-district")
    }

    private fun openDatePicker(
        mode: DetailDisasterActivity.DateMode
    ) {
        // DateMode comes from DetailDisasterActivity. Start selects the start title and End the
        // finish title, and the same mode later decides the floor and the edit type.
        val titleDatePicker = if (mode == DetailDisasterActivity.DateMode.Start) {
            getString(R.string.trans_tanggal_mulai)
        } else {
            getString(R.string.trans_tanggal_selesai)
        }
        val dateSlider = DateSliderBottomSheet.newInstance(titleDatePicker)
        dateSlider.buttonAction = (
            { date: Long ->
                    var timestamp = -1L
                    // Both branches take the picked date unchanged, so the -1 default never
                    // reaches the check.
                    when (mode) {
                        DetailDisasterActivity.DateMode.Start -> {
                            timestamp = date
                        }
                        DetailDisasterActivity.DateMode.End -> {
                            timestamp = date
                        }
                    }
                    // The floor comes from the task info the view model holds. A date below the
                    // floor is rejected locally, and no edit request is made.
                    viewModel.getTaskInfoState().value.let {
                        // Example: with workStart at 0, the End floor is 0, so any picked end date
                        // is accepted.
                        if (timestamp >= getMinDate(mode, it)) {
                            // Start writes work_start and End writes work_end, each under its own type.
                            val body = if (mode == DetailDisasterActivity.DateMode.Start) EditPeriodicBody("work_start", periodicId, workStart = timestamp)
                                else EditPeriodicBody("work_end", periodicId, workEnd = timestamp)
                            editPeriodicDraft(body)
                        } else {
                            Util.showMessage(
                                this@PeriodicTaskViewActivity,
                                getString(R.string.trans_warn_date_limit)
                                    .replace("$1", DateTime(getMinDate(mode, it)).toString("dd/MM/yyyy"))
                            )
                        }
                    }
            }
        )
        dateSlider.show(supportFragmentManager, "date-slider")
    }

    /**
     * Start dates use a floor six months back: from now when workEnd is 0, otherwise from
     * workEnd. End dates may not fall before the current workStart.
     */
    private fun getMinDate(mode: DetailDisasterActivity.DateMode, info: PeriodicTaskInfo) = if (mode == DetailDisasterActivity.DateMode.Start) {
        // A workEnd of 0 is treated as unset. Example: when workEnd falls in month 9, start dates
        // from month 3 of the same year onward pass.
        if (info.workEnd != 0L) {
            DateTime(info.workEnd).minusMonths(6).millis
        } else {
            DateTime.now().minusMonths(6).millis
        }
    } else {
        // The end floor is the stored start itself, so an end equal to the start is allowed.
        DateTime(info.workStart).millis
    }

    private fun openStatusSelection(taskId: String) {
        // The choices come from the status list in the current task info. The chosen item's id is
        // sent as periodicStatusId, under the type string the caller passes in.
        val statusList = viewModel.getTaskInfoState().value.statusList

        val title = String.format(getString(R.string.trans_pilih_item), getString(R.string.work_status))

        val bottomSheet = ListBottomSheet.newInstance(statusList, title)
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                val param = EditPeriodicBody(taskId, periodicId, periodicStatusId = data.id)
                editPeriodicDraft(param)
            }
        }
        bottomSheet.show(supportFragmentManager, "status-sheet")
    }

    private fun openFundSelection(taskId: String) {
        val fundList = viewModel.getTaskInfoState().value.fundList

        val title = String.format(getString(R.string.trans_pilih_item), getString(R.string.trans_dana_dan_program))

        val bottomSheet = ListBottomSheet.newInstance(fundList, title)
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                val param = EditPeriodicBody(taskId, periodicId, periodicFundType = data.id)
                editPeriodicDraft(param)
            }
        }
        bottomSheet.show(supportFragmentManager, "status-sheet")
    }

    private fun openRouteSelection() {
        // The route cache is empty until a district with routes has been picked.
        if (route.isNotEmpty()) {
            val routeFragment = RouteFragment.create(selectedDistrict.districtName)
            routeFragment.routeListener = object : RouteFragment.RouteListener {
                override fun loadRoute(): List<RemoteRoute> {
                    // The fragment pulls its list from the cache through this callback rather than
                    // receiving a copy.
                    return route
                }

                override fun onRouteSelected(route: RemoteRoute) {
                    val bottomSheet = SectionInputBottomSheet.newInstance(route) { start: String, end: String ->
                        val startSection = start.toDoubleOrNull(); val endSection = end.toDoubleOrNull()
                            currentSelectedMenu?.let {
                                // The edit carries the chosen route's id together with both
                                // section bounds in one request.
                                val param = EditPeriodicBody(it.typeName, periodicId, periodicRoadId = route.id, sectionStart = startSection, sectionEnd = endSection)
                                editPeriodicDraft(param)
                            }
                    }
                    bottomSheet.show(supportFragmentManager, "section-input")
                }
            }
            routeFragment.show(supportFragmentManager, "brand-fragment")
        } else {
            Util.showMessage(this, "please select district first!")
        }
    }

    private fun openPriceInput(task: PeriodicTaskMenu) {
        // The sheet hands back the SLK price first, then the price; both are sent as entered.
        val bottomSheet = PeriodicCostInputBottomSheet.newInstance(task) { priceSlk: String, price: String ->
                val param = EditPeriodicBody(task.typeName, periodicId, price = price, priceSlk = priceSlk)
                editPeriodicDraft(param)
        }
        bottomSheet.show(supportFragmentManager, "price-fragment")
    }

    private fun sendEvent() {
        // Sent on every successful edit or delete so that PeriodicReportActivity's subscriber can
        // refresh its list.
        EventBus.getDefault().post(PeriodicReportActivity.PeriodicEvent(true))
    }

    private fun fetchLocation() {
        viewModel.fetchPeriodicLocation().observe(this, Observer {
            when (it.status) {
                ResourceState.LOADING -> {

                }
                ResourceState.SUCCESS -> {
                    // A successful response without data is ignored and no sheet opens. Otherwise
                    // the state cache is replaced and the state sheet opens at once.
                    val data = it.data
                    if (data != null) {
                        states.clear()
                        states.addAll(data.data)
                        showStateBottomSheet(states)
                    }
                }
                else -> {
                    it.errorMessage?.show(this)
                }
            }
        })
    }

    private fun onMenuClicked(task: PeriodicTaskMenu) {
        // Contractors, photos, work method and fund program open their own screens through
        // startActivity. The other rows edit the draft here. Any unmatched type does nothing.
        when (task.typeName) {
            "contractors" -> {
                startActivity(intentFactory.createIntentPeriodicContractorActivity(this, periodicId))
            }
            "title_work" -> {
                DialogInputUtil.showInputDialog(
                    this,
                    supportFragmentManager,
                    title = R.string.trans_judul_pekerjaan,
                    btnPositiveStringId = R.string.trans_ganti_judul_pekerjaan,
                    btnNegativeStringId = R.string.trans_batal,
                    initialInput = task.statusValue
                ) {
                    val param = EditPeriodicBody(task.typeName, periodicId, titleWork = it)
                    editPeriodicDraft(param)
                }
            }
            "photos" -> {
                startActivity(intentFactory.createIntentPeriodicImagesActivity(this, periodicId))
            }
            "work_method" -> {
                startActivity(intentFactory.createIntentPeriodicWorkMethodActivity(this, periodicId, viewModel.getTaskInfoState().value.categoryId))
            }
            "work_status" -> {
                // This row passes typeId rather than typeName as the edit type.
                openStatusSelection(task.typeId)
            }
            "price" -> {
                openPriceInput(task)
            }
            "route" -> {
                // Stored first, because the section step at the end of the chain reads it to name
                // the edit.
                currentSelectedMenu = task
                if (states.isEmpty()) {
                    fetchLocation()
                } else {
                    showStateBottomSheet(states)
                }
            }
            "fund_program" -> {
                startActivity(intentFactory.createIntentPeriodicFundAndProgramActivity(this, periodicId))
            }
        }
    }

    private fun getIcon(typeId: String): ImageVector {
        // Any type without an entry falls back to the Info icon.
        return when (typeId) {
            "contractors" -> Icons.Outlined.Business
            "title_work" -> Icons.Default.Title
            "photos" -> Icons.Outlined.AddAPhoto
            "work_method" -> Icons.Default.Category
            "work_status" -> Icons.Outlined.Construction
            "price" -> Icons.Default.AttachMoney
            "route" -> Icons.Default.Route
            "work_start_end" -> Icons.Default.Today
            "fund_program" -> Icons.Outlined.Construction
            else -> Icons.Default.Info
        }
    }

    /**
     * refresh drives autoRefresh. isDeleting is not read by updateData.
     */
    data class PeriodicTaskEvent(val refresh: Boolean, val isDeleting: Boolean = false)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: PeriodicTaskEvent) {
        /**
         * The last event wins. The delete path posts refresh=false, so no reload is queued on a
         * screen that is closing.
         */
        autoRefresh = event.refresh
    }


    /**
     * Draws a card holding one row split into a brand bar and a neutral bar.
     */
    @Composable
    fun PeriodicProgress(
        modifier: Modifier = Modifier,
        progress: Int
    ) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(9.dp),
            border = BorderStroke(0.8.dp, colorResource(id = R.color.card_border)),
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two weights always sum to 100, so progress is read as a percentage: 30
                    // gives the brand bar 30 parts and the neutral bar 70. With fill = false, each
                    // bar takes only its share of the row width. Compose rejects a weight of 0, so
                    // at 0 or 100 the empty bar keeps a sliver of 0.1 parts.
                    val brand = Modifier
                        .weight((progress).toFloat().coerceAtLeast(0.1f), false)
                        .height(18.dp)
                        .align(Alignment.CenterVertically)
                        .background(
                            ComposeBrandPrimary
                        )

                    // Out-of-range input is not clamped to 100. A progress of 150 gives the brand
                    // bar 150 parts and the neutral bar 0.1.
                    val neutral = Modifier
                        .weight((100 - progress).toFloat().coerceAtLeast(0.1f), false)
                        .height(18.dp)
                        .align(Alignment.CenterVertically)
                        .background(
                            colorResource(id = R.color.neutral_4)
                        )
                    Spacer(modifier = brand)
                    Spacer(modifier = neutral)
                }
            }
        )
    }

    /**
     * Two equal-width date cards side by side. Each tells the shared callback which DateMode it
     * stands for.
     */
    @Composable
    fun PeriodicDateSection(
        modifier: Modifier = Modifier,
        fromDate: Long,
        toDate: Long,
        onEditClicked: (DetailDisasterActivity.DateMode) -> Unit
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DatePickerCard(
                modifier = Modifier.fillMaxWidth().weight(1f),
                title = stringResource(id = R.string.trans_tanggal_mulai),
                millis = fromDate,
                onEditClicked = remember(onEditClicked) {
                    {
                        onEditClicked(DetailDisasterActivity.DateMode.Start)
                    }
                }
            )
            DatePickerCard(
                modifier = Modifier.fillMaxWidth().weight(1f),
                title = stringResource(id = R.string.trans_tanggal_selesai),
                millis = toDate,
                onEditClicked = remember(onEditClicked) {
                    {
                        onEditClicked(DetailDisasterActivity.DateMode.End)
                    }
                }
            )
        }
    }

    // =============================================================
    // mark: Main Content
    // =============================================================

    @Composable
    override fun FormContent() {
        // The raw API response and the bound task info are separate flows. Only the response
        // drives the effect below, and only the task info drives the rendered fields.
        val state by viewModel.getApiPeriodicInfoState().collectAsState()
        val taskInfo by viewModel.getTaskInfoState().collectAsState()
        // Keyed on the status alone, the effect reruns only when the status value changes. A fetch
        // that emits LOADING before SUCCESS therefore binds its response once.
        LaunchedEffect(state.state) {
            showProgress.value = state.state == ResourceState.LOADING
            if (state.state == ResourceState.SUCCESS) {
                state.dataResponse?.let { response ->
                    viewModel.bindPeriodicTaskInfo(response.periodicTaskInfo)
                }
            }
            if (state.state == ResourceState.ERROR) {
                state.errorMessage?.show(this@PeriodicTaskViewActivity)
            }
        }

        PeriodicProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 15.dp),
            progress = taskInfo.progress
        )
        MapSnapshotCard(
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(bottom = 16.dp),
            location = LatLng(taskInfo.latitude ?: 0.0, taskInfo.longitude ?: 0.0),
            onViewMap = {
                launcher?.launch(
                    intentFactory.createIntentMapActivity(
                        this,
                        MapIntentParam(taskInfo.latitude ?: 0.0, taskInfo.longitude ?: 0.0, 1)
                    )
                )
            }
        )
        PeriodicDateSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            fromDate = taskInfo.workStart,
            toDate = taskInfo.workEnd,
            onEditClicked = { mode ->
                openDatePicker(mode)
            }
        )
        // The work_start_end row is dropped here because PeriodicDateSection above edits those
        // dates. Every other menu entry renders as one row.
        taskInfo.taskMenu
            .filter {
                it.typeName != "work_start_end"
            }
            .forEach { data ->
                FormFieldItem(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
                    icon = getIcon(data.typeName),
                    title = getTaskTitle(data.typeName),
                    subtitle = data.statusValue,
                    textColor = if (data.status) Color.Black else colorResource(id = R.color.neutral_4),
                    onClick = {
                        onMenuClicked(data)
                    }
                )
            }
    }



    // =============================================================
    // mark: Header Action
    // =============================================================

    @Composable
    override fun HeaderAction() {
        // remember keeps the flag across recompositions only, so a rebuilt activity starts with
        // the dialog closed.
        val showDialog = remember { mutableStateOf(false) }

        val backgroundColor = colorResource(id = R.color.neutral_4)
        val contentColor = Color.White

        val modifier = Modifier.size(45.dp)

        // The button only opens the confirmation. Nothing is deleted until the user confirms in
        // the dialog.
        FloatingActionButton(
            onClick = remember {
                {
                    showDialog.value = true
                }
            },
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            content = {
                val iconModifier = Modifier.size(15.dp)
                Icon(Icons.Outlined.Delete, contentDescription = null,
                    modifier = iconModifier,
                    tint = ComposeDangerPrimary
                )
            }
        )
        // Dismissing only hides the dialog. Confirming hides it first and then starts the delete
        // request.
        if (showDialog.value) {
            DeleteConfirmation(
                title = stringResource(R.string.trans_hapus_laporan),
                message = stringResource(R.string.trans_deskripsi_hapus_laporan),
                onDismiss = remember {
                    {
                        showDialog.value = false
                    }
                },
                onOkay = {
                    showDialog.value = false
                    deletePeriodic()
                }
            )
        }
    }
}
