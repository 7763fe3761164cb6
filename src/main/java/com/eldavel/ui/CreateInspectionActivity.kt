/*
 * Lets a user create a new inspection report, or edit an existing one, by choosing a category, a
 * state, district and route, and a section, then saving. setupData reads the intent extras.
 * onCreate loads the categories and the location tree, then binds any draft or edit metadata once
 * the states arrive. Bottom sheets and RouteFragment push each choice into
 * CreateInspectionViewModel, and its state flow drives the Compose screen and the save button.
 * Saving either stores a local report and opens its task screen, or sends an edit request and
 * finishes. latitude and longitude come from the location live data, with the stored last position
 * as a fallback.
 */
package com.eldavel.ui

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.LatLng
import com.eldavel.R
import com.eldavel.base.BaseComposeLocationActivity
import com.eldavel.bottomsheet.InspectionCategoryBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.EditInspectionMetaData
import com.eldavel.entity.InspectionDraft
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.InspectionReportAi
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteInspectionCategoryItem
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.CreateInspectionViewModel
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ObjectDetectionViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.LocationResponse
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.RangeSectionInput
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CreateInspectionActivity : BaseComposeLocationActivity() {

    @Inject
    lateinit var inspectionViewModel: InspectionReportViewModel

    @Inject
    lateinit var createInspectionViewModel: CreateInspectionViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Compose state recomputed from the view model's validated() on every state change; it sets
     * both whether the save button is enabled and its colour.
     */
    private var enableButton by mutableStateOf(false)
    private var isInstant = false
    private var isEditMode = false
    /**
     * Both coordinates start at 0.0, and createReport treats 0.0 as "no fix received yet".
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var inspectionDraft: InspectionDraft? = null
    private var editMetaData: EditInspectionMetaData? = null
    /**
     * True while a location fetch or edit request reports LOADING; it shows the progress indicator
     * in the top bar.
     */
    private var loading by mutableStateOf(false)
    /**
     * Holds only states flagged userState and is replaced as a whole by each bindLocationData
     * call, so a refresh through fetchLocation swaps the list.
     */
    private val stateList = arrayListOf<RemoteState>()
    /**
     * Filled only when the local category cache returns entries in onCreate; otherwise it stays
     * empty, so the category field click does nothing and the AI report header falls back to id 0.
     */
    private val categoryList = arrayListOf<RemoteInspectionCategory>()
    /**
     * Backing list for RouteFragment's loadRoute. It is rewritten when a district is chosen or
     * matched during draft or metadata binding, and openRouteSelection refuses to open while it is
     * empty.
     */
    val selectedRoute = ArrayList<RemoteRoute>()

    @Inject
    lateinit var detectionViewModel: ObjectDetectionViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel


    /******************************
     *
     * Lifecycle
     *
     *******************************/
    override fun setupData() {
        // The edit flag decides whether the edit metadata extra is read and whether save calls
        // editReport or createReport.
        isEditMode = intent.getBooleanExtra("extra-edit-mode", false)
        isInstant = intent.getBooleanExtra(EXTRA_INSTANT_CREATE, false)
        // The typed getParcelableExtra exists from API 33; older versions use the untyped call
        // plus a safe cast, so an extra of another type yields null instead of throwing.
        inspectionDraft =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    EXTRA_DRAFT,
                    InspectionDraft::class.java
                )
            } else intent.getParcelableExtra<Parcelable>(
                EXTRA_DRAFT
            ) as? InspectionDraft

        if (isEditMode) {
            // Read only in edit mode; outside it editMetaData stays null.
            editMetaData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "extra-edit-meta-data",
                        EditInspectionMetaData::class.java
                    )
                } else intent.getParcelableExtra<Parcelable>(
                    "extra-edit-meta-data"
                ) as? EditInspectionMetaData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts location tracking in the base class; fixes come back through
        // latestLocationLiveData, observed below.
        startLocationUpdate()
        // An empty local category cache triggers a remote fetch of the location tree, and
        // categoryList then stays empty. Otherwise the states come from
        // reportViewModel.loadLocation and the cached categories are appended.
        inspectionViewModel.loadLocalInspectionCategory { category ->
            if (category.isEmpty()) {
                fetchLocation()
            } else {
                // binding current location
                reportViewModel.loadLocation {
                    bindLocationData(it)
                }

                categoryList.addAll(category)
            }
        }

        // Each non-null fix updates the coordinates and is stored as lastUserPosition, which
        // createReport reads when no fix has arrived in this session.
        latestLocationLiveData().observe(this) {
            if (it != null) {
                latitude = it.latitude
                longitude = it.longitude
                preferenceProvider.lastUserPosition = LatLng(it.latitude, it.longitude)
            }
        }

        setContent {
            // One save action serves both modes: isEditMode picks between editing and creating.
            CreateInspectionScreen(
                modifier = Modifier.fillMaxSize(),
                onSave = {
                    if (isEditMode) {
                        editReport()
                    } else {
                        createReport()
                    }
                }
            )
        }
    }


    fun updateInterval() = 10000L

    override fun onlyOneTime(): Boolean = true

    override fun onContinuesUpdate(location: Location?) {}


    /*******************
     *
     * Core
     *
     ******************/
    fun bindLocationData(list: List<RemoteState>) {
        // A state is kept only if userState is true. For example, of states A(true) and B(false),
        // only A is offered in the state sheet.
        stateList.clear()
        list.forEach { state ->
            if (state.userState) {
                stateList.add(state)
            }
        }

        // Metadata is bound before the draft, so when both are present the draft's binds run last
        // and overwrite the category, state, district and route.
        if (isEditMode) {
            bindReportMetadata()
        }

        inspectionDraft?.apply {
            bindReportDraft(this)
        }
    }

    /**
     * The draft stores a category item id, so the parent category is found by searching every
     * category's items for it, and then that item is bound as well.
     */
    private fun bindReportDraft(draft: InspectionDraft) {
        // Example: with categories A(items 3, 4) and B(item 7) and draft.categoryId = 4, A is
        // bound as the category and item 4 as the category item.
        val category = categoryList.firstOrNull {
            it.inspectionCategoryItems.any { item -> item.categoryId == draft.categoryId }
        }

        if (category != null) {
            createInspectionViewModel.bindCategory(category)

            category.inspectionCategoryItems
                .firstOrNull { category ->
                    category.categoryId == draft.categoryId
                }?.let {
                    createInspectionViewModel.bindCategoryItem(it)
                }
        }

        val id = draft.districtId
        // The break leaves only the inner district loop, so the remaining states are still
        // scanned. selectedRoute is cleared and refilled here with every route of the
        // district, not only those flagged userRoute.
        if (stateList.isNotEmpty()) {

            for (state in stateList) {
                for (district in state.remoteDistricts) {
                    // A district match binds the state and district and fills selectedRoute even
                    // when draft.routId matches no route; in that case no route is bound.
                    if (district.districtId == id) {
                        createInspectionViewModel.bindSelectedState(state)
                        createInspectionViewModel.bindSelectedDistrict(district)
                        selectedRoute.clear()
                        selectedRoute.addAll(district.remoteRoutes)
                        district.remoteRoutes.firstOrNull {
                            it.routeId == draft.routId
                        }?.let {
                            createInspectionViewModel.bindSelectedRoute(it)
                        }
                        break
                    }
                }
            }
        }
    }


    /**
     * Restores the state, district, route, section and category from editMetaData. District and
     * route matching works like bindReportDraft, but uses the metadata ids.
     */
    private fun bindReportMetadata() {
        val districtId = editMetaData?.districtId
        val routeId = editMetaData?.routeId

        if (stateList.isNotEmpty()) {

            // The break leaves only the inner district loop, so the remaining states are still
            // scanned. selectedRoute is cleared and refilled here.
            for (state in stateList) {
                for (district in state.remoteDistricts) {
                    if (district.districtId == districtId) {
                        createInspectionViewModel.bindSelectedState(state)
                        createInspectionViewModel.bindSelectedDistrict(district)
                        selectedRoute.clear()
                        selectedRoute.addAll(district.remoteRoutes)
                        district.remoteRoutes.firstOrNull {
                            it.routeId == routeId
                        }?.let {
                            createInspectionViewModel.bindSelectedRoute(it)
                        }
                        break
                    }
                }
            }

            editMetaData?.apply {
                // Only a section containing "-" is restored. For "12.5 - 14", start is "12.5", end
                // is "14" and isRange is true because 14 > 12.5. For "14 - 14", isRange is false.
                // This step runs only when stateList is not empty.
                if (this.section.contains("-")) {
                    val sectionValue = this.section.split("-")
                    val startSection = sectionValue[0].trim()
                    val endSection = sectionValue[1].trim()

                    val isRange =
                        endSection.toDouble() > startSection.toDouble()


                    // The first argument true marks the section input as enabled; the same
                    // function is called with false when a new route resets the section.
                    createInspectionViewModel.bindSection(true, isRange, start = startSection, end = endSection)
                }
            }


        }

        // Category
        val categoryId = editMetaData?.categoryId
        // Category binding runs regardless of whether any states were loaded, and it uses the same
        // item-id search as the draft path.
        val category = categoryList.firstOrNull {
            it.inspectionCategoryItems.any { category -> category.categoryId == categoryId }
        }

        if (category != null) {
            createInspectionViewModel.bindCategory(category)

            category.inspectionCategoryItems
                .firstOrNull { item -> item.categoryId == categoryId }?.let {
                    createInspectionViewModel.bindCategoryItem(it)
                }
        }
    }

    fun createReport() {

        val inspectionState = createInspectionViewModel.createInspectionState.value


        // The stored position is used only when both coordinates are still 0.0. After that, if
        // either coordinate is 0.0, saving stops without any message.
        if (latitude == 0.0 && longitude == 0.0) {
            preferenceProvider.lastUserPosition?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }

        if (latitude == 0.0 || longitude == 0.0) {
            return
        }

        // Saving requires automatic device time, because createdAt and updatedAt are taken from
        // System.currentTimeMillis; otherwise a settings dialog is shown and nothing is saved.
        if (!Util.isTimeAutomatic(this)) {
            DialogUtil.showTimeSettingDialog(this)
            return
        }

        // The same UUID is the saved report's key and the id used below to find the saved row.
        val reportId = UUID.randomUUID().toString()
        // saving report
        val section = if (inspectionState.isRangeSection) {
            inspectionState.sectionEnd ?: ""
        } else {
            inspectionState.sectionStart ?: ""
        }

        // reset
        (inspectionState.state?.remoteDistricts as MutableList?)?.clear()
        (inspectionState.district?.remoteRoutes as MutableList?)?.clear()


        // The non-null assertions need the state, district, route, category and category item to
        // be set; the save button is enabled only while validated() returns true.
        val inspectionReport = InspectionReport(
            reportUuid = reportId,
            state = inspectionState.state!!.toLocalState(),
            district = inspectionState.district!!.toLocalDistrict(),
            route = inspectionState.route!!.toLocalRoute(),
            category = inspectionState.inspectionCategory!!.toInspectionCategory(),
            categoryItem = inspectionState.inspectionCategoryItem!!.toInspectionCategoryItem(),
            startSection = inspectionState.sectionStart ?: "",
            endSection = section,
            latitude = latitude,
            longitude = longitude,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            inspectionMode = INSPECTION_MODE_MANUAL
        )
        // The report is saved first, then a ReportEvent is posted on the default EventBus for
        // other screens.
        inspectionViewModel.saveInspectionReport(inspectionReport)
        EventBus.getDefault().post(
            ReportEvent(
                true,
                6
            )
        )



        // The lookup result is observed until the saved row appears. At that point the next screen
        // opens and this activity finishes.
        val searchResult = inspectionViewModel.getReport(reportId)

        searchResult.observe(this) {
            if (it != null) {
                // An instant create starts the whole intent stack from the task stack builder;
                // otherwise a single report task activity is opened.
                if (isInstant) {
                    startActivities(
                        intentFactory.createTaskStackBuilderInspectionTaskActivity(this, it).intents
                    )
                } else {
                    startActivity(
                        intentFactory.createIntentInspectionReportTaskActivity(
                            this,
                            it
                        )
                    )
                }
                finish()
            }
        }
    }


    /**
     * Unlike createReport, editing checks neither location nor automatic time; it only sends the
     * section and route to the server.
     */
    fun editReport() {
        val inspectionState = createInspectionViewModel.createInspectionState.value
        // saving report
        val start = inspectionState.sectionStart
        val end = inspectionState.sectionEnd

        // section_end gets sectionEnd for a range and sectionStart otherwise, while section always
        // gets sectionStart. For example, range 3 to 6 sends 3 and 6, and a single section 3 sends
        // 3 and 3.
        val section = if (inspectionState.isRangeSection) {
            end
        } else {
            start
        }


        // The type is always "route", and the report id comes from the edit metadata, so it is
        // null outside edit mode.
        val body = EditInspectionBody(
            type = "route",
            inspection_id = editMetaData?.reportId,
            section = start,
            section_end = section,
            route_id = inspectionState.route?.routeId
        )

        val result = inspectionViewModel.updateInspection(body)
        result.observe(this) {
            // Every emission resets loading. An error shows its message. Success posts
            // InspectionReportEvent on the default EventBus and then closes the screen.
            loading = it.status == ResourceState.LOADING
            if (it.status == ResourceState.ERROR) {
                it.errorMessage?.show(this)
            }

            if (it.status == ResourceState.SUCCESS) {
                // post and finish the activity
                EventBus.getDefault().post(DetailInspectionActivity.InspectionReportEvent(true))

                finish()
            }
        }
    }


    /**
     * Runs from onCreate when no categories are cached, and from the refresh confirmation dialog.
     * A successful response goes through bindLocationData, which also re-binds any metadata and
     * draft.
     */
    private fun fetchLocation() {
        val result = reportViewModel.fetchReportLocation(
            0,
            false
        )
        // The same observer handles every status: LOADING toggles the spinner, ERROR shows the
        // message and SUCCESS binds the returned states.
        result.observe(this) {resource ->
            loading = resource.status == ResourceState.LOADING
            // show error message
            if (resource.status == ResourceState.ERROR) {
                resource.errorMessage?.show(this)
            }

            // handle success
            if (resource.status == ResourceState.SUCCESS) {
                (resource.data as LocationResponse?)?.let {
                    bindLocationData(it.states)
                }
            }
        }
    }


    fun openAiCamera(list: List<InspectionReportAi>?) {

        // With no existing AI report rows, a new header is created under a fresh UUID before the
        // detection screen opens for it; otherwise the screen reopens the first existing row's
        // report.
        if (list.isNullOrEmpty()) {
            val reportId = UUID.randomUUID().toString()
            val inspectionCategoryList = categoryList
            // The category is matched on inspectionId, and its item on categoryId, both against
            // INSPECTION_CATEGORY_R1. When either is missing, the header gets id 0 and an empty
            // name.
            val condition = inspectionCategoryList.firstOrNull {
                it.inspectionId == INSPECTION_CATEGORY_R1
            }
            // create report header
            val reportHeader = InspectionReportAi(
                reportUuid = reportId,
                categoryId = condition?.inspectionCategoryItems
                    ?.firstOrNull { it.categoryId == INSPECTION_CATEGORY_R1 }?.categoryId
                    ?: 0,
                categoryName = condition?.inspectionCategoryItems?.firstOrNull {
                    it.categoryId == INSPECTION_CATEGORY_R1
                }?.categoryName ?: "",
                createdAt = System.currentTimeMillis()
            )
            detectionViewModel.createDetectionHeaderReport(
                reportHeader
            )
            startActivity(
                intentFactory.createIntentObjectDetectionActivity(
                    this,
                    reportId
                )
            )
        } else {
            val aiReport = list[0]
            startActivity(
                intentFactory.createIntentObjectDetectionActivity(
                    this,
                    aiReport.reportUuid
                )
            )
        }
    }

    /**
     * Several states open the state sheet. A single state is bound directly, and its userDistrict
     * districts go straight to the district sheet. An empty list does nothing.
     */
    fun openLocationSelection() {
        if (stateList.isNotEmpty()) {
            when {
                stateList.size > 1 -> {
                    showStateBottomSheet(stateList)
                }
                else -> {
                    val state = stateList[0]
                    createInspectionViewModel.bindSelectedState(state)
                    val filter = state.remoteDistricts.filter { it.userDistrict }
                    showDistrictBottomSheet(filter)
                }
            }
        }
    }

    /**
     * RouteFragment reads its routes through loadRoute, which returns this activity's
     * selectedRoute list.
     */
    fun openRouteSelection(district: String) {
        if (selectedRoute.isNotEmpty()) {

            val fragment = RouteFragment.create(district).apply {
                routeListener = object : RouteFragment.RouteListener {
                    override fun loadRoute() = selectedRoute

                    // Choosing a route also resets the section to disabled with null start and
                    // end, so a section typed for the previous route does not carry over.
                    override fun onRouteSelected(route: RemoteRoute) {
                        createInspectionViewModel.bindSelectedRoute(route)
                        createInspectionViewModel
                            .bindSection(
                                false,
                                false,
                                start = null,
                                end = null
                            )
                    }
                }
            }

            fragment.show(supportFragmentManager, "brand-fragment")
        } else {
            Util.showMessage(this, getString(R.string.msg_destination_not_select))
        }
    }

    fun showDistrictBottomSheet(list: List<RemoteDistrict>) {
        // The package name picks which local-body title string is put into the district sheet
        // title.
        val local = if (packageName == "com.lapor.dal") {
            getString(R.string.local_body_title_da)
        } else {
            getString(R.string.local_body_title)
        }

        // The sheet gets copies with empty route lists. The click handler maps the chosen copy
        // back to the original by districtId, so the bound district keeps its routes.
        val newList = list.map { it.copy(remoteRoutes = ArrayList()) }
        val bottomSheetTitle = String.format(getString(R.string.report_select_description), local)
        val bottomSheet = ListBottomSheet.newInstance(
            states = newList,
            title = bottomSheetTitle
        )
        bottomSheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                val item = list.firstOrNull {
                    it.districtId == data.districtId
                }

                if (item != null) {
                    createInspectionViewModel.bindSelectedDistrict(item)
                    // selectedRoute is always cleared, and refilled only when the district has
                    // routes. Otherwise it stays empty and openRouteSelection shows a message.
                    selectedRoute.clear()
                    if (item.remoteRoutes.isNotEmpty()) {
                        selectedRoute.addAll(item.remoteRoutes.filter { it.userRoute })
                    }
                    openRouteSelection(item.districtName)
                }
            }
        }
        bottomSheet.show(supportFragmentManager, "bottom-sheet-district")
    }


    /**
     * After a category and item are picked, the sheet closes, both are bound, and the flow
     * continues to location selection: category, then state, then district, then route.
     */
    private fun showInspectionCategoryBottomSheet(list: List<RemoteInspectionCategory>) {
        val bottomSheet = InspectionCategoryBottomSheet.newInstance(
            categories = list,
            fullScreen = true
        )
        bottomSheet.setListener(object : InspectionCategoryBottomSheet.Listener {
            override fun onInspectionCategorySelected(
                category: RemoteInspectionCategory,
                inspectionCategoryItem: RemoteInspectionCategoryItem
            ) {
                bottomSheet.dismiss()
                createInspectionViewModel.apply {
                    bindCategory(category)
                    bindCategoryItem(inspectionCategoryItem)
                }
                openLocationSelection()
            }
        })
        bottomSheet.show(supportFragmentManager, "bottom-sheet-inspection-category")
    }


    private fun showStateBottomSheet(list: List<RemoteState>) {
        // States are copied with empty district lists for the sheet; the click maps back to the
        // original by stateId, so the districts stay available.
        val newList = list.map { it.copy(remoteDistricts = ArrayList()) }
        val bottomSheet = ListBottomSheet.newInstance(
            states = newList,
            title = getString(R.string.report_select_state)
        )
        bottomSheet.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(data: RemoteState) {
                val item = list.firstOrNull {
                    it.stateId == data.stateId
                }

                if (item != null) {
                    createInspectionViewModel.bindSelectedState(item)
                    // A state with no districts is bound but opens nothing further. In edit mode
                    // the district sheet is not shown after a state is chosen.
                    if (item.remoteDistricts.isNotEmpty()) {
                        val filter = item.remoteDistricts.filter {
                            it.userDistrict
                        }

                        if (!isEditMode) {
                            showDistrictBottomSheet(filter)
                        }
                    }
                }
            }
        }
        bottomSheet.show(supportFragmentManager, "bottom-sheet-state")
    }

    /*****************
     *
     * Composable
     *
     *****************/

    @Composable
    fun CreateInspectionScreen(
        modifier: Modifier = Modifier,
        onSave: () -> Unit
    ) {

        // The screen recomposes from the view model's state flow. aiList is null until the live
        // data first emits, and openAiCamera treats null like an empty list.
        val inspectionState by createInspectionViewModel.createInspectionState
            .collectAsState()

        val aiList by detectionViewModel.listAiReportRows()
            .observeAsState()
        var showUpdateLocation by remember { mutableStateOf(false) }
        val scrollState = rememberScrollState()
        val focusRequester = remember { FocusRequester() }


        // Keyed on the whole state, so every change in category, location or section re-runs
        // validation.
        LaunchedEffect(inspectionState) {
            enableButton = inspectionState.validated()
        }

        // Keyed on the route alone, so focus moves to the section input only when the route
        // changes to a non-null value.
        LaunchedEffect(key1 = inspectionState.route) {
            if (inspectionState.route != null) {
                focusRequester.requestFocus()
            }
        }

        Box(modifier = modifier) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .verticalScroll(scrollState)
            ) {

                TopAppBar(
                    title = {},
                    navigationIcon = {
                        FloatingActionButton(
                            onClick = { finish() },
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(46.dp),
                            shape = CircleShape,
                            containerColor = colorResource(R.color.white),
                            contentColor = colorResource(R.color.black),
                            elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        if (loading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(end = 10.dp)
                                    .size(30.dp),
                                strokeWidth = 4.dp
                            )
                        }

                        val appConfig = preferenceProvider.appConfig
                        if (appConfig != null && appConfig.enableDetection) {
                            FloatingActionButton(
                                onClick = { openAiCamera(aiList) },
                                modifier = Modifier
                                    .padding(end = 20.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = colorResource(R.color.white),
                                contentColor = colorResource(R.color.black),
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                            ) {
                                Icon(imageVector = Icons.Filled.PhotoCamera, contentDescription = null)
                            }
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 0.dp
                )

                val title = if (isEditMode) {
                    stringResource(R.string.edit_report_title)
                } else {
                    stringResource(R.string.report_create_title)
                }

                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 20.dp),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = stringResource(R.string.report_create_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 5.dp),
                    color = Color.Black,
                    fontSize = 14.sp
                )

                // The category field is hidden in edit mode, where the category comes from the
                // edit metadata instead.
                if (!isEditMode) {
                    FormFieldItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, top = 20.dp),
                        icon = Icons.Outlined.Category,
                        title = stringResource(R.string.inspection_category),
                        subtitle = inspectionState.inspectionCategoryItem?.categoryName
                            ?: stringResource(R.string.empty_value),
                        textColor = if (inspectionState.inspectionCategoryItem == null) {
                            colorResource(R.color.text_hint)
                        } else {
                            Color.Black
                        },
                        onClick = {
                            if (categoryList.isNotEmpty()) {
                                showInspectionCategoryBottomSheet(categoryList)
                            }
                        }
                    )
                }

                val district = inspectionState.district?.districtName
                val route = inspectionState.route?.routeName
                // In edit mode a click reopens only the route list of the bound district.
                // Otherwise a category must be chosen first. The refresh icon asks before
                // refetching the location tree.
                FormFieldItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 15.dp),
                    icon = Icons.Outlined.LocationOn,
                    title = district ?: stringResource(R.string.report_select_route),
                    subtitle = route ?: stringResource(R.string.empty_value),
                    textColor = if (inspectionState.route == null) {
                        colorResource(R.color.text_hint)
                    } else {
                        Color.Black
                    },
                    nextIcon = Icons.Filled.Refresh,
                    onNextClicked = { showUpdateLocation = true },
                    onClick = {
                        if (isEditMode) {
                            openRouteSelection(inspectionState.district?.districtName ?: "")
                        } else if (inspectionState.inspectionCategoryItem != null) {
                            openLocationSelection()
                        } else {
                            Util.showToastMessage(
                                this@CreateInspectionActivity,
                                getString(R.string.inspection_select_category_hint)
                            )
                        }
                    }
                )

                // Every change in the section input is forwarded to bindSection. The 75dp bottom
                // padding leaves room for the save button, which is drawn over the bottom of the
                // Box.
                RangeSectionInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 75.dp)
                        .imePadding(),
                    route = inspectionState.route,
                    focusRequester = focusRequester,
                    onChange = { isEnable, isRange, start, end ->
                        createInspectionViewModel.bindSection(
                            isEnable,
                            isRange,
                            start,
                            end
                        )
                    }
                )
            }

            // Aligned to the bottom of the enclosing Box, so it stays in place while the column
            // above it scrolls.
            Button(
                onClick = onSave,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .height(45.dp)
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(22.5.dp)),
                enabled = enableButton,
                elevation = null,
                shape = RoundedCornerShape(22.5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (enableButton) {
                        colorResource(R.color.black)
                    } else {
                        colorResource(R.color.gray)
                    },
                    contentColor = colorResource(R.color.white)
                )
            ) {
                Text(text = stringResource(R.string.save))
            }
        }

        // Confirming refetches the location tree from the server, which rebuilds stateList and
        // re-binds any metadata or draft.
        if (showUpdateLocation) {
            DeleteConfirmation(
                title = stringResource(R.string.report_select_route),
                message = stringResource(R.string.update_host_desc),
                textConfirmButton = stringResource(R.string.pm_update),
                colorConfirmButton = Color.Black,
                onOkay = {
                    showUpdateLocation = false
                    fetchLocation()
                },
                onDismiss = { showUpdateLocation = false }
            )
        }
    }


    companion object {
        /**
         * Used in openAiCamera both as a category's inspectionId and as an item's categoryId.
         */
        const val INSPECTION_CATEGORY_R1 = 1
        const val INSPECTION_ALL_SCOPE_OF_WORK = 14

        /**
         * Stamped on every report created in this screen.
         */
        const val INSPECTION_MODE_MANUAL = 1
        const val INSPECTION_MODE_AUTOMATION = 2

        /**
         * Intent keys read in setupData; the edit-mode extras there use literal key strings
         * instead.
         */
        const val EXTRA_DRAFT = "extra-draft"
        const val EXTRA_INSTANT_CREATE = "extra-instant-create"
    }
}
