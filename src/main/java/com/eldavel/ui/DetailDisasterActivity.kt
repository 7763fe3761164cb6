/*
 * Shows one disaster report on a full-screen Compose screen and lets the user edit its fields in
 * place. Each edit is sent as an EditDisasterBody to DisasterViewModel: dates come from a date
 * picker, the location from a state → district → route chain of sheets, and the other fields from
 * edit sheets or the Update menu. ActivityContent watches the view model's detail, edit and screen
 * states. A successful update triggers a reload of the detail and an event for other screens. Any
 * other successful edit call closes the screen. An EventBus flag set by DetailDisasterEvent makes
 * onResume reload the detail once.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.model.LatLng
import com.eldavel.R
import com.eldavel.base.BaseComposeActivity
import com.eldavel.bottomsheet.DatePickerBottomSheet
import com.eldavel.bottomsheet.DisasterEditMode
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.UpdateDisasterBottomSheet
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.DetailDisaster
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.DisasterViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import com.eldavel.rest.body.EditDisasterBody
import com.eldavel.ui.compose.DatePickerCard
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.MapSnapshotCard
import com.eldavel.ui.compose.NoPageFoundView
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.Util
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Activity that loads a disaster by the id in its launch intent. It renders the loaded detail with
 * the composables below and sends user edits to DisasterViewModel. It stays registered with
 * EventBus from onCreate until onDestroy.
 */
class DetailDisasterActivity : BaseComposeActivity() {

    /**
     * Picks which date is being edited. It controls the picker title, the min and max bounds, the
     * preselected value and the server field name ("fromDate" or "toDate").
     */
    enum class DateMode {
        Start,
        End
    }

    data class DetailState (
        val detail: DetailDisaster? = null,
    )

    /**
     * Routes of the district picked in the location chain. It is filled only in
     * showDistrictBottomSheet, right after districtSelected is assigned, so a non-empty list also
     * means districtSelected is initialized.
     */
    private val selectedRoute = mutableListOf<RemoteRoute>()
    @Inject
    lateinit var disasterViewModel: DisasterViewModel
    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * Id of the shown disaster, read from EXTRA_DISASTER_ID in setupData. It stays 0 if the extra
     * is absent. Every edit body, history, removal and reload uses it.
     */
    var disasterId = 0
    /**
     * Set only when a district is clicked in showDistrictBottomSheet. openRouteSelection reads it
     * only after checking that selectedRoute is non-empty.
     */
    private lateinit var districtSelected: RemoteDistrict
    /**
     * Set by handleUpdateData and consumed once by onResume, which reloads the detail and clears
     * it.
     */
    private var refresh: Boolean = false
    /**
     * Compose state held outside composition, so the menu listener in showEditMenu can set it and
     * make ActivityContent show the delete confirmation.
     */
    private val showAlert = mutableStateOf(false)


    /**
     * Upper bound used by openDatePicker.
     */
    private fun getMaxDate(
        mode: DateMode,
        disaster: DetailDisaster
    ) : Long {
        // For the start date, the latest allowed day is the day before the end date, or today if
        // no end date is set (toDate == 0). For example, with toDate on day 10 the start can be
        // chosen up to day 9. The end date can be chosen up to today.
        return if(mode == DateMode.Start) {
                if(disaster.toDate == 0L) {
                    DateTime.now().millis
                }
                else {
                    DateTime(disaster.toDate).minusDays(1).millis
                }
            }
            else {
                DateTime.now().millis
            }
    }
    /**
     * Lower bound for the picker. The start date may go back six months before the current start,
     * or before today when no start is set (fromDate == 0). The end date may not be earlier than
     * the current start date itself.
     */
    private fun getMinDate(mode: DateMode, disaster: DetailDisaster) : Long {
        return if(mode == DateMode.Start) {
            if(disaster.fromDate == 0L) {
                DateTime.now().minusMonths(6).millis
            }
            else {
                DateTime(disaster.fromDate).minusMonths(6).millis
            }

        }
        else {
            DateTime(disaster.fromDate).millis
        }
    }

    /**
     * Requests the detail for disasterId. The result arrives through detailApiState and is handled
     * in ActivityContent's LaunchedEffect.
     */
    private fun loadDisaster() {
        disasterViewModel.fetchDetailDisaster(disasterId)
    }

    /**
     * The upper bound comes from getMaxDate. The preselected date is the value the field
     * already holds.
     */
    private fun openDatePicker(
        mode: DateMode,
        disaster: DetailDisaster
    ) {
        // Bounds and default are computed from the detail passed in at click time, i.e. the values
        // currently on screen.
        val title = if(mode == DateMode.Start) getString(R.string.date_start) else getString(R.string.date_end)
        val minDate = getMinDate(mode, disaster)
        val maxDate = getMaxDate(mode, disaster)
        val defaultDate = if(mode == DateMode.Start) {
            disaster.fromDate
        } else {
            disaster.toDate
        }

        // The tag passed to show() names the fragment in supportFragmentManager; the sheet is
        // shown with a new instance each time.
        val picker = DatePickerBottomSheet.newInstance(title, minDate, maxDate, defaultDate)
        // The chosen date goes to the server as epoch milliseconds, under the field name that
        // matches the mode.
        picker.buttonAction = {
            if(mode == DateMode.Start) {
                disasterViewModel.editDetailDisaster(EditDisasterBody(disasterId, "fromDate", it))
            }
            else {
                disasterViewModel.editDetailDisaster(EditDisasterBody(disasterId, "toDate", it))
            }
        }
        picker.show(supportFragmentManager, "date-slider")
    }

    /**
     * The type value is passed through unchanged to the history screen: the top history button
     * sends 0 and the notes card sends 1.
     */
    private fun openHistory(type: Int) {
        val intent = intentFactory.createIntentDisasterHistoryActivity(
            this, type, disasterId
        )
        startActivity(intent)
    }

    private fun openNavigation(disaster: DetailDisaster) {
        // Packs the district, route, title and coordinates into the parameter the location screen
        // takes, so that screen needs no further lookup.
        val param = DisasterLocationActivity.LocationParam(
            disaster.district,
            disaster.route,
            disaster.title,
            LatLng(disaster.latitude, disaster.longitude)
        )
        val intent = intentFactory.createIntentDisasterLocationActivity(
            this, param
        )
        startActivity(intent)
    }

    private fun openPhotoList(id: Int) {
        val intent = intentFactory.createIntentDisasterPhotoActivity(
            this, id, false
        )
        startActivity(intent)
    }

    /**
     * Opens the full-screen viewer with the whole photo list, not just the page currently shown in
     * the pager.
     */
    private fun openPhotoViewer(photos: List<RemotePhoto>) {
        val intent = intentFactory.createIntentImageViewerActivity(
           this, getString(R.string.roads), photos, false, -1, -1
        )
        startActivity(intent)
    }

    private fun openRouteSelection() {
        // Reached only from a district click. If that district has an empty route list, the
        // message is shown instead of the route picker.
        if(selectedRoute.isNotEmpty()) {
            val fragment = RouteFragment.create(districtSelected.districtName)
            fragment.routeListener = object : RouteFragment.RouteListener {
                // The route picker reads its items through this callback, which hands over the
                // live selectedRoute list rather than a copy.
                override fun loadRoute(): List<RemoteRoute> {
                    return selectedRoute
                }

                override fun onRouteSelected(route: RemoteRoute) {
                    // Sends the chosen route as a "location" edit that carries only the route id;
                    // the district is not sent separately.
                    disasterViewModel.editDetailDisaster(EditDisasterBody(disasterId, "location", routeId = route.routeId))
                }

            }
            fragment.show(supportFragmentManager, "brand-fragment")
        }
        else {
            Util.showMessage(this, "please select district first!")
        }
    }

    /**
     * First step of the location chain. The view model loads the states and passes them to the
     * callback, which opens the state sheet → district sheet → route picker.
     */
    private fun selectLocation() {
        reportViewModel.loadLocation {
            showStateBottomSheet(it)
        }
    }

    private fun shareComplain(url: String?) {
        // Plain-text send intent wrapped in a chooser, so the user picks the target app. The share
        // link becomes the message text.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Complain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(shareIntent, "Share complain to:"))
    }

    private fun showDistrictBottomSheet(list: List<RemoteDistrict>) {
        // The word used in the sheet title depends on the installed package name, so the same code
        // shows a division or an area label per app build.
        val label = if (packageName == "com.lapor.dal") {
            getString(R.string.label_division)
        } else {
            getString(R.string.label_area)
        }
        // The sheet only lists districts, so their routes are left out
        val items = arrayListOf<RemoteDistrict>()
        for (district in list) {
            // Each entry is a copy with its routes emptied. The click handler looks the original
            // up by districtId to get the routes back; with duplicate ids, the first match wins.
            items.add(district.copy(remoteRoutes = arrayListOf()))
        }
        val sheet = ListBottomSheet.newInstance(
            items,
            String.format(getString(R.string.select_item_format), label)
        )
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                // A click whose id is not found in the original list does nothing.
                list.firstOrNull { it.districtId == data.districtId }?.let { district ->
                    districtSelected = district
                    // The previous district's routes are cleared before adding, so the picker
                    // never mixes routes from two districts.
                    selectedRoute.clear()
                    selectedRoute.addAll(district.remoteRoutes)
                    openRouteSelection()
                }
            }
        }
        sheet.show(supportFragmentManager, "bottom-sheet-district")
    }

    /**
     * DisasterEditListener sends the sheet's text, list choice or water depths to the view model
     * as one update of the field that matches the mode.
     */
    private fun showEditBottomSheet(mode: DisasterEditMode, detail: DetailDisaster) {
        val sheet = UpdateDisasterBottomSheet.newInstance()
        // The listener gets the sheet, the detail and this activity together with the mode, so one
        // sheet class serves every edit mode.
        sheet.setListener(DisasterEditListener(mode, sheet, detail, this))
        sheet.show(supportFragmentManager, "edit-bottom-sheet")

    }

    private fun showEditMenu(detail: DetailDisaster){
        // Menu entries follow the flags in menuUpdate in a fixed order: type, area, depth, photo,
        // notes, delete. If every flag is false, the sheet opens with no entries.
        val menuUpdate = detail.menuUpdate

        val menu = arrayListOf<BottomSheetMenu>()
        if(menuUpdate.disasterType) {
            menu.add(BottomSheetMenu(
                MENU_ID_DISASTER_TYPE,
                this.getString(R.string.disaster_type)
            ))
        }
        if(menuUpdate.areaInvolve) {
            menu.add(BottomSheetMenu(MENU_ID_AREA, this.getString(R.string.area_involved)))
        }

        if(menuUpdate.waterDepth) {
            menu.add(BottomSheetMenu(MENU_ID_DEPTH, this.getString(R.string.water_depth)))
        }

        if(menuUpdate.photos) {
            menu.add(BottomSheetMenu(MENU_ID_PHOTO, this.getString(R.string.photo)))
        }

        if(menuUpdate.remark) {
            menu.add(BottomSheetMenu(MENU_ID_NOTES, this.getString(R.string.notes)))
        }

        if(menuUpdate.remove) {
            // Delete is the only entry with its own text color.
            menu.add(BottomSheetMenu(
                MENU_ID_REMOVE,
                this.getString(R.string.delete),
                textColor = R.color.red
            ))
        }

        val listSheet = ListBottomSheet.newInstance(
            menu,
            this.getString(R.string.update)
        )

        listSheet.bottomSheetListener = object: ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
            override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                // Codes are matched against the companion constants. An unknown code falls through
                // the when and does nothing.
                when(data.code) {
                    MENU_ID_DISASTER_TYPE -> {
                        showEditBottomSheet(DisasterEditMode.DisasterType, detail)
                    }
                    MENU_ID_AREA -> {
                        showEditBottomSheet(DisasterEditMode.InputArea, detail)
                    }
                    MENU_ID_PHOTO ->{
                        // Photos are edited on the separate photo screen, not through an edit
                        // sheet.
                        openPhotoList(detail.disasterId)
                    }
                    MENU_ID_NOTES ->{
                        showEditBottomSheet(DisasterEditMode.InputNotes, detail)
                    }
                    MENU_ID_REMOVE ->  {
                        // Removal is not sent here; this only opens the confirmation dialog in
                        // ActivityContent, which does the removal on OK.
                        showAlert.value = true
                    }
                    MENU_ID_DEPTH -> {
                        showEditBottomSheet(DisasterEditMode.InputDepth, detail)
                    }
                }
            }
        }
        listSheet.show(supportFragmentManager, "edit-menu")
    }

    private fun showStateBottomSheet(list: List<RemoteState>) {
        // The sheet only lists states, so their districts are left out
        val items = arrayListOf<RemoteState>()
        for (state in list) {
            // Same pattern as the district sheet: copies without their districts are listed, and
            // the full state is looked up by stateId on click.
            items.add(state.copy(remoteDistricts = arrayListOf()))
        }
        val sheet = ListBottomSheet.newInstance(
            items,
            getString(R.string.select_state_title)
        )
        sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(data: RemoteState) {
                list.firstOrNull { it.stateId == data.stateId }?.let {
                    showDistrictBottomSheet(it.remoteDistricts)
                }
            }
        }
        sheet.show(supportFragmentManager, "bottom-sheet-state")
    }

    @Composable
    fun ActivityContent() {
        // Three view-model streams drive the screen: detailApiState for loading the detail,
        // editState for edits and removal, and screenDetailState for the detail actually drawn.
        val apiState by disasterViewModel.detailApiState.collectAsState()

        val editApiState by disasterViewModel.editState.collectAsState()

        val screenDetailState by disasterViewModel.screenDetailState.collectAsState()
        var loading by remember {
            mutableStateOf(false)
        }
        var showNotFoundPage by remember {
            mutableStateOf(false)
        }

        // The effect restarts whenever either state changes. Resetting a state inside it causes
        // one more run, which finds nothing to handle.
        LaunchedEffect(apiState.state, editApiState.state) {
            // The spinner shows while either the load or an edit call is in progress.
            loading = apiState.state == ResourceState.LOADING || editApiState.state == ResourceState.LOADING
            if (apiState.state == ResourceState.SUCCESS) {
                apiState.dataResponse?.let {
                    // A successful load is copied into screenDetailState, and the API state is
                    // reset so the same response is not bound twice.
                    disasterViewModel.bindDetailDisaster(it.detailDisaster)
                    disasterViewModel.resetDetailApiState()
                }
            }

            if (editApiState.state == ResourceState.SUCCESS) {
                editApiState.dataResponse?.let {
                    Util.showMessage(this@DetailDisasterActivity, it.msg)

                    // An update reloads the detail and tells the list screen to refresh. Any other
                    // successful edit call ends the activity after the message is shown.
                    if(editApiState.apiCallId == DisasterViewModel.DetailApiCallId.UpdateCallId) {
                        disasterViewModel.resetEditApiState()
                        disasterViewModel.fetchDetailDisaster(disasterId)
                        EventBus.getDefault().post(DisasterActivity.DisasterEvent(true))
                    } else {
                        finish()
                    }
                }
            }

            if (apiState.state == ResourceState.ERROR) {
                apiState.errorMessage?.show(this@DetailDisasterActivity)
                // The not-found page replaces the content only when the load failed with HTTP 404.
                // Other load errors just show their message.
                showNotFoundPage = (apiState.errorMessage as SnackBarErrorMessage?)?.response?.code == 404
            }

            if (editApiState.state == ResourceState.ERROR) {
                editApiState.errorMessage?.show(this@DetailDisasterActivity)
            }
        }

        // Layers are drawn in order: detail, spinner, bottom Update bar, then the not-found page,
        // which covers everything when shown.
        Box (modifier = Modifier
            .fillMaxSize()
        ){
            screenDetailState.detail?.let {
                DetailDisasterView(
                    Modifier
                        .matchParentSize()
                        .navigationBarsPadding(),
                    it
                )
            }
            if(loading) {
                CircularProgressIndicator(modifier = Modifier
                    .align(Alignment.Center),
                    color = Color.Black
                )
            }
            screenDetailState.detail?.let {
                // The Update bar exists only when the server allows updates; its button opens the
                // menu built from menuUpdate.
                if(it.showUpdateButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(Color.White)
                    ) {
                        Button(
                            onClick = { showEditMenu(it) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                                .navigationBarsPadding()
                                .height(46.dp),
                            shape = RoundedCornerShape(30.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Black,
                                contentColor = Color.White
                            )
                        ) {
                            Text("Update")
                        }
                    }
                }
            }
            if(showNotFoundPage) {
                NoPageFoundView(
                    Modifier
                        .matchParentSize(),
                    R.drawable.ic_disaster_gray,
                    stringResource(id = R.string.complaint_not_found),
                    stringResource(id = R.string.go_back),
                    onClicked = {
                        finish()
                    }
                )
            }
        }
        // On OK the dialog closes, removal is requested and the list screen is told to refresh.
        // Closing this screen happens only when the edit state later reports success.
        if(showAlert.value) {
            DeleteConfirmation(
                stringResource(R.string.delete),
                stringResource(R.string.delete_confirmation),
                onDismiss = {
                   showAlert.value = false
                },
                onOkay = {
                    showAlert.value = false
                    disasterViewModel.removeDisaster(disasterId)
                    EventBus.getDefault().post(DisasterActivity.DisasterEvent(true))
                }
            )
        }

    }

    @Composable
    fun DateSection(
        modifier: Modifier = Modifier,
        fromDate: Long,
        toDate: Long,
        onEditClicked: (mode: DateMode) -> Unit
    ) {
        // Start and end cards take equal weight on each side of a 50 dp vertical divider. Each
        // card reports its own DateMode to onEditClicked.
        Row (
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            DatePickerCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                title = stringResource(R.string.date_start),
                millis = fromDate,
                onEditClicked = {
                    onEditClicked(DateMode.Start)
                }
            )
            Divider(
                modifier = Modifier.width(1.dp),
                thickness = 50.dp
            )
            DatePickerCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                title = stringResource(R.string.date_end),
                millis = toDate,
                onEditClicked = {
                    onEditClicked(DateMode.End)
                }
            )
        }
    }

    @Composable
    fun DetailDisasterView(
        modifier: Modifier = Modifier,
        detailDisaster: DetailDisaster
    ) {
        // Scrolls the whole detail as one column: photos, title, dates, location fields, the info
        // cards and the map.
        Column (
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(colorResource(R.color.white_container))
            ,
        ){
            PhotoSection(detailDisaster) {
                openPhotoViewer(detailDisaster.photos)
            }
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
            ){
                Text(text = detailDisaster.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 5.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // A null date falls back to 0, which the date bounds treat as unset for the start
                // date.
                DateSection(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    detailDisaster.fromDate?: 0,
                    detailDisaster.toDate?: 0
                ) { openDatePicker(it, detailDisaster) }
                FormFieldItem(
                    modifier = Modifier.padding(top = 31.dp, bottom = 16.dp),
                    icon = Icons.Filled.LocationOn,
                    title = detailDisaster.district?: stringResource(R.string.location),
                    subtitle = detailDisaster.route?: stringResource(R.string.route),
                    textColor = if (detailDisaster.route == null) colorResource(R.color.red) else Color.Black,
                    onClick = {
                        selectLocation()
                    }
                )
                FormFieldItem(
                    modifier = Modifier.padding(bottom = 16.dp),
                    icon = Icons.Filled.Place,
                    title = stringResource(R.string.route_section),
                    subtitle = detailDisaster.routeSection?: stringResource(R.string.route),
                    textColor = if (detailDisaster.routeSection == null) colorResource(R.color.red) else Color.Black,
                    onClick = {
                        showEditBottomSheet(DisasterEditMode.InputSection, detailDisaster)
                    }
                )

                FormFieldItem(
                    modifier = Modifier.padding(bottom = 16.dp),
                    icon = Icons.Filled.Info,
                    title = stringResource(R.string.route_status),
                    subtitle = detailDisaster.statusRoute?: stringResource(R.string.route),
                    textColor = if (detailDisaster.statusRoute == null) colorResource(R.color.red) else Color.Black,
                    onClick = {
                        showEditBottomSheet(DisasterEditMode.RouteStatus, detailDisaster)
                    }
                )

                // The reporter is shown but disabled and has an empty click handler, so it cannot
                // be edited here.
                FormFieldItem(
                    modifier = Modifier.padding(bottom = 16.dp),
                    icon = Icons.Filled.Person,
                    title = stringResource(R.string.reporter),
                    subtitle = detailDisaster.user,
                    enabled = false,
                    onClick =  {}
                )

                Text(text = stringResource(R.string.disaster_photos_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 35.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                DisasterInfoView(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    stringResource(id = R.string.disaster_type),
                    stringResource(id = R.string.lapor),
                    detailDisaster.disasterType?: stringResource(R.string.route),
                    textColor = if (detailDisaster.disasterType == null) colorResource(R.color.red) else Color.Black
                )

                // The divider under the area card is drawn only when a notes card follows it, so
                // the last card in this group never has a trailing divider.
                DisasterInfoView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = stringResource(id = R.string.area_involved),
                    subtitle = stringResource(id = R.string.meter_square),
                    value = detailDisaster.areaInvolve?.let {
                        "$it meter"
                    },
                    hasDivider = detailDisaster.remark != null
                )

                if (detailDisaster.remark != null) {
                    DisasterInfoView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        title = stringResource(id = R.string.notes),
                        subtitle = detailDisaster.remark?: "",
                        hasDivider = false,
                        hasChangeHistory = detailDisaster.showHistoryRemark,
                        subtitleColor = Color.Black,
                        subtitleSize = 15.sp,
                        onHistoryClicked = {
                            openHistory(1)
                        }
                    )
                }

                // The water depth block and its separating divider appear only when showWaterDepth
                // is set on the detail.
                if(detailDisaster.showWaterDepth) {
                    Divider(
                        modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                        thickness = 1.dp
                    )

                    WaterLevelInfoView(
                        modifier = Modifier.fillMaxWidth(),
                        detailDisaster
                    )
                }

                Text(text = stringResource(R.string.location),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 35.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                MapSnapshotCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .padding(top = 16.dp, bottom = 16.dp),
                    location = com.google.android.gms.maps.model.LatLng(detailDisaster.latitude, detailDisaster.longitude)
                ){
                    openNavigation(detailDisaster)
                }
                // Leaves room below the map, so the last card can scroll clear of the bottom
                // Update bar when that bar is shown.
                Spacer(modifier = Modifier.height(96.dp))
            }
        }

    }

    @Composable
    fun DisasterInfoView(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
        value: String? = null,
        hasDivider: Boolean = true,
        hasChangeHistory: Boolean = false,
        subtitleColor: Color = Color.Black.copy(alpha = 0.5F),
        textColor: Color = Color.Black,
        subtitleSize: TextUnit = 12.sp,
        onHistoryClicked: (() -> (Unit))? = null
    ) {
        Column {
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(9.dp),
                border = BorderStroke(0.8.dp, colorResource(R.color.card_border)),
                elevation = 0.5.dp
            ) {
                Column {
                    Row(
                        modifier = if (hasChangeHistory && onHistoryClicked != null) {
                            Modifier.clickable { onHistoryClicked() }
                        } else {
                            Modifier
                        }
                    ) {
                        Text(text = title)
                        Text(text = subtitle,
                            color = subtitleColor,
                            fontSize = subtitleSize
                        )
                    }
                    // The value line is left out entirely when value is null. An absent area
                    // therefore shows only its title and subtitle.
                    value?.let { Text(text = it,
                        color = textColor
                    ) }
                }
            }

            // The divider is placed outside the card, so it separates this card from the next one.
            if(hasDivider) Divider(
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                thickness = 1.dp
            )
        }
    }

    @Composable
    fun PhotoSection(disaster: DetailDisaster, onImageClicked: () -> Unit) {
        // The count is keyed on the photo list, so a new list after a reload resets it. The effect
        // below writes the same size again when the list changes.
        var pageCount by remember(disaster.photos) {
            mutableIntStateOf(disaster.photos.size)
        }
        // The pager reads pageCount through a lambda, so a changed count is picked up without
        // recreating the pager state.
        val pagerState = rememberPagerState { pageCount }
        LaunchedEffect(disaster.photos) {
            pageCount = disaster.photos.size
        }
        Box {
            // Pages are indexed from 0 to pageCount − 1. With an empty photo list there are no
            // pages, so photos[page] is not read.
            HorizontalPager(state = pagerState) { page ->
                AsyncImage(
                    model = disaster.photos[page].url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onImageClicked() },
                    contentScale = ContentScale.Crop
                )
            }
            // Page index is shown one-based. For example, with 3 photos on the second page, the
            // format gets 2 and 3.
            Text(text = stringResource(R.string.index_of, pagerState.currentPage + 1, pageCount),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp)
                    .background(Color.Black.copy(alpha = 0.5F), RoundedCornerShape(4.dp))
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp),
                color = Color.White
            )
            Row {
                FloatingActionButton(
                    onClick = { finish() },
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .statusBarsPadding()
                        .size(40.dp),
                    shape = CircleShape,
                    backgroundColor = Color.White
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "back button")
                }
                // The weighted spacer pushes the history and share buttons to the right edge, with
                // the back button alone on the left.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                )
                // History type 0 is opened from here, and only when showHistoryRemark is set.
                // Share appears only when showShareButton is set.
                if(disaster.showHistoryRemark) {
                    FloatingActionButton(
                        onClick = { openHistory(0) },
                        modifier = Modifier
                            .padding(end = 15.dp)
                            .statusBarsPadding()
                            .size(40.dp),
                        shape = CircleShape,
                        backgroundColor = Color.White
                    ) {
                        Icon(Icons.Filled.DateRange, contentDescription = "history button")
                    }
                }
                if(disaster.showShareButton) {
                    FloatingActionButton(
                        onClick = { shareComplain(disaster.shareLink) },
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .statusBarsPadding()
                            .size(40.dp),
                        shape = CircleShape,
                        backgroundColor = Color.White
                    ) {
                        Icon(Icons.Filled.Share, contentDescription = "share button")
                    }
                }
            }
            Text(text = stringResource(R.string.see_more),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .background(Color.Black.copy(alpha = 0.5F), RoundedCornerShape(4.dp))
                    .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 5.dp)
                    .clickable {
                        onImageClicked()
                    },
                color = Color.White
            )
        }

    }

    @Composable
    fun WaterDepthItemView(
        title: String,
        value: String?,
        hasDivider: Boolean = true
    ) {
        Column {
            Text(text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                color = Color.Black.copy(alpha = 1.0F),
                fontSize = 12.sp
            )
            // A null depth shows as an empty line. The bottom padding grows to 20 dp when there is
            // no divider, so the last row still has space below it.
            Text(text = value?: "",
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 5.dp,
                    end = 20.dp,
                    bottom = if (hasDivider) 0.dp else 20.dp
                ),
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            if(hasDivider) Divider(
                modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
                thickness = 1.dp
            )
        }
    }

    @Composable
    fun WaterLevelInfoView(
        modifier: Modifier = Modifier,
        detail: DetailDisaster
    ){
        Column {
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(9.dp),
                border = BorderStroke(0.8.dp, colorResource(R.color.card_border)),
                elevation = 2.dp
            ) {
                Column {
                    Text(text = stringResource(R.string.water_depth),
                        modifier = Modifier.padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Divider(
                        color = Color.LightGray,
                        thickness = 1.dp
                    )
                    // Start, current and max depths are listed in that order. Only max leaves out
                    // the divider, as the last row of the card.
                    WaterDepthItemView(
                        title = stringResource(R.string.water_depth_start),
                        value = detail.waterDepthStart?.let {
                            "$it meter"
                        }
                    )
                    WaterDepthItemView(
                        title = stringResource(R.string.water_depth_current),
                        value = detail.waterDepthCurrent?.let {
                            "$it meter"
                        }
                    )
                    WaterDepthItemView(
                        title = stringResource(R.string.water_depth_max),
                        value = detail.waterDepthMax?.let {
                            "$it meter"
                        },
                        hasDivider = false
                    )
                }
            }

        }
    }

    /**
     * EventBus delivers this on the main thread. It only records the flag; the reload waits until
     * onResume, so events received while another screen is on top are acted on when the user comes
     * back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: DetailDisasterEvent) {
        refresh = event.refresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content draws behind the system bars. The
        // statusBarsPadding and navigationBarsPadding calls above keep controls clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Registration needs at least one @Subscribe method on this class, which handleUpdateData
        // provides. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        setContent {
            val systemUiController = rememberSystemUiController()
            // Runs after each successful composition and keeps both system bars transparent over
            // the edge-to-edge content.
            SideEffect {
                systemUiController.setSystemBarsColor(color = Color.Transparent)
            }
            ActivityContent()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads at most once per event, because the flag is cleared right after the load
        // request.
        if(refresh) {
            loadDisaster()
            refresh = false
        }
    }

    override fun setupData() {
        // The id is read before the first load. Every later request uses the same disasterId.
        disasterId = intent.getIntExtra(EXTRA_DISASTER_ID, 0)

        loadDisaster()
    }

    /**
     * Carries the refresh flag that handleUpdateData copies into refresh.
     */
    data class DetailDisasterEvent(val refresh: Boolean)


    /**
     * The menu ids are distinct so the when in showEditMenu can tell the entries apart.
     * EXTRA_DISASTER_ID is the intent key read in setupData.
     */
    companion object {
        const val EXTRA_DISASTER_ID = "extra-disaster-id"

        private const val MENU_ID_DISASTER_TYPE = 1
        private const val MENU_ID_AREA = 2
        private const val MENU_ID_PHOTO = 3
        private const val MENU_ID_NOTES = 4
        private const val MENU_ID_REMOVE = 5
        private const val MENU_ID_DEPTH = 6
    }
}
