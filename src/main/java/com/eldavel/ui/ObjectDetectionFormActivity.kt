/*
 * Collects an inspection report from a category pick, a state, district and route pick, typed from
 * and to section numbers and the device's coordinates, then saves it and opens the task screen for
 * the new report. onCreate starts location updates, locks the inputs, wires the Rx click and text
 * streams and asks reportViewModel for states and categories. Tapping the location field runs a
 * picker chain: category sheet, state sheet, district sheet, route fragment. Each pick fills
 * lateinit fields and boolean flags, then calls validateForm, which sets the save button state.
 * All subscriptions sit in compositeDisposable, which onDestroy disposes.
 */
package com.eldavel.ui

import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.bottomsheet.InspectionCategoryBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.ActivityObjectDetectionFormBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.InspectionCategory
import com.eldavel.entity.InspectionCategoryItem
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteInspectionCategory
import com.eldavel.entity.RemoteInspectionCategoryItem
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.LocationResponse
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ObjectDetectionFormActivity : BaseLocationActivity<ActivityObjectDetectionFormBinding>() {
    /**
     * Set only by the picker callbacks; reading one before its pick throws. createReport reads all
     * of them, so it depends on the save button staying disabled until every flag below is true.
     */
    private lateinit var selectedState: RemoteState
    private lateinit var districtSelected: RemoteDistrict
    private lateinit var selectedCategoryItem: InspectionCategoryItem
    private lateinit var routeSelected: RemoteRoute
    /**
     * Each flag gates the save button through validateForm; all four must be true at once.
     */
    private var isLocationSelected: Boolean = false
    private var isRouteSelected: Boolean = false
    private var isSkopSelected: Boolean = false
    private var isValidSection: Boolean = false
    /**
     * Holds only states flagged userState, refilled on each successful fetch.
     */
    private val stateList = mutableListOf<RemoteState>()
    private val categoryList = mutableListOf<RemoteInspectionCategory>()
    private lateinit var selectedCategory: InspectionCategory
    /**
     * Routes of the current district that are flagged userRoute; cleared on every district pick.
     */
    private val districtRoutes =  mutableListOf<RemoteRoute>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * A value of 0.0 means no fix has arrived yet; createReport then falls back to the stored last
     * position.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Passed to fetchReportLocation and never changed here, so the fetch always uses 0.
     */
    private var reportMode: Int = 0
    @Inject
    lateinit var reportViewModel: ReportViewModel
    @Inject
    lateinit var inspReportViewModel: InspectionReportViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override val bindingInflater: (LayoutInflater) -> ActivityObjectDetectionFormBinding =
        { ActivityObjectDetectionFormBinding.inflate(it)}
    override fun onlyOneTime(): Boolean = true

    fun updateInterval(): Long {
        return 10000
    }

    override fun onContinuesUpdate(location: Location?) {}

    /**
     * Inputs are disabled before the streams are wired, so nothing can be tapped until a location
     * fix or a non-empty state list re-enables them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        startLocationUpdate()
        enableFrom(false)
        initHint()
        initForm()
        fetchLocation()
    }

    override fun onDestroy() {
        // Disposing first stops click and text callbacks from touching the binding while the
        // activity is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The observer is tied to this activity's lifecycle. A success with data replaces both lists
     * and enables the inputs only when at least one state remains, so it can turn the fields off
     * again after a location fix enabled them.
     */
    private fun fetchLocation() {
        reportViewModel.fetchReportLocation(reportMode, false).observe(this) {
            when(it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                }
                ResourceState.SUCCESS -> {
                    showProgress(false)
                    // A null payload on success leaves the lists and input state as they were.
                    val locationResponse = it.data as LocationResponse?
                    if (locationResponse != null) {
                        stateList.clear()
                        for (state in locationResponse.states) {
                            if (state.userState) {
                                stateList.add(state)
                            }
                        }

                        categoryList.clear()
                        categoryList.addAll(locationResponse.inspectionCategory)
                        enableFrom(stateList.isNotEmpty())
                    }
                }
                else -> {
                    showProgress(false)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun showProgress(state: Boolean = false) {
        binding.createReportProgressBar.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Only the first location is used; an empty list changes neither the coordinates nor the
     * inputs.
     */
    override fun onSuccess(mLocations: ArrayList<Location>) {
        super.onSuccess(mLocations)
        if (mLocations.isNotEmpty()) {
            enableFrom(true)
            latitude = mLocations[0].latitude
            longitude = mLocations[0].longitude
        }
    }

    /**
     * Toggles the four inputs only; the save button is handled separately by enableButton.
     */
    private fun enableFrom(state: Boolean) {
        binding.locationEditText.isEnabled = state
        binding.ruteEditText.isEnabled = state
        binding.fromSectionEditText.isEnabled = state
        binding.toSectionEditText.isEnabled = state
    }

    private fun initHint() {
        binding.apply {
            locationLayout.hint = getString(R.string.lbl_location_placeholder)
            ruteLayout.hint = getString(R.string.lbl_report_route_placeholder)
        }
    }

    /**
     * The location and route fields take no typing and no touch focus, so a tap goes to the click
     * streams that open the pickers. Typed section edits each revalidate the form.
     */
    private fun initForm() {
        binding.locationEditText.apply {
            inputType = InputType.TYPE_NULL
            setText(getString(R.string.lbl_empty_text))
            isFocusableInTouchMode = false
        }
        binding.locationLayout.visibility = View.VISIBLE

        binding.ruteEditText.apply {
            inputType = InputType.TYPE_NULL
            setText(getString(R.string.lbl_empty_text))
            isFocusableInTouchMode = false
        }

        compositeDisposable.apply {
            add(
                binding.locationEditText.clicks().subscribe {
                    openLocationSelection()
                },
            )
            add(
                binding.ruteEditText.clicks().subscribe {
                    openRouteSelection()
                }
            )
            // RxBinding textChanges emits the current text on subscribe, so validateForm runs once
            // here and the save button starts disabled.
            add(
                binding.fromSectionEditText.textChanges().subscribe {
                    validateForm()
                }
            )
            add(
                binding.toSectionEditText.textChanges().subscribe {
                    validateForm()
                }
            )
        }

        binding.saveButton.apply {
            text = getString(R.string.lbl_report_create_button)
            compositeDisposable.add(
                clicks().throttleFirst(THRESHOLD_MILLIS, TimeUnit.MILLISECONDS).subscribe {
                    createReport()
                }
            )
        }
    }

    /**
     * Builds an InspectionReport from the picked entities, the raw section text and the
     * coordinates, saves it, then waits for the saved row to open the task screen.
     */
    private fun createReport() {
        // The stored position is tried only when both coordinates are still zero; it replaces both
        // values.
        if (latitude == 0.0 && longitude == 0.0) {
            val prefLocation = preferenceProvider.lastUserPosition
            if (prefLocation != null) {
                latitude = prefLocation.latitude
                longitude = prefLocation.longitude
            }
        }

        // Returns without any message if either coordinate is zero. For example, latitude 0.0 with
        // longitude 106.8 is rejected too.
        if (latitude == 0.0 || longitude == 0.0) return

        // The report is built only when the device clock is set to automatic; otherwise only the
        // time-settings dialog is shown.
        if (Util.isTimeAutomatic(this)) {
            // The same id is the report key and the lookup key for getReport below.
            val reportId = UUID.randomUUID().toString()
            val state = selectedState.toLocalState()
            val district = districtSelected.toLocalDistrict()
            val route = routeSelected.toLocalRoute()

            val fromSection = binding.fromSectionEditText.text.toString()
            val toSection = binding.toSectionEditText.text.toString()

            // Created and updated times come from two separate currentTimeMillis calls. The
            // sections are the untrimmed field text, while validateForm checks the trimmed text.
            val report = InspectionReport(reportId,
                state,
                district,
                route,
                selectedCategory,
                selectedCategoryItem,
                fromSection,
                toSection,
                latitude,
                longitude,
                System.currentTimeMillis(),
                System.currentTimeMillis())

            inspReportViewModel.saveInspectionReport(report)
            // Posted straight after the save call, without waiting for the saved report to be read
            // back.
            EventBus.getDefault().post(ReportEvent(true, 6))

            // Null emissions are ignored. The first non-null report opens the task activity and
            // finishes this one.
            inspReportViewModel.getReport(reportId).observe(this) {
                if (it != null) {
                    startActivity(intentFactory.createIntentInspectionReportTaskActivity(this, it))
                    finish()
                }
            }
        } else {
            DialogUtil.showTimeSettingDialog(this)
        }
    }

    /**
     * Routes a tap on the location field. The category sheet comes first until a category is
     * picked. Then more than one state shows the state sheet, a single state goes straight to its
     * district sheet, and no states does nothing. With an empty category list the category step is
     * skipped, but isSkopSelected stays false, so saving is never enabled.
     */
    private fun openLocationSelection() {
        // A category is picked first; picking one comes back here for the location.
        if (!isSkopSelected && categoryList.isNotEmpty()) {
            showInspectionCategoryBottomSheet(categoryList)
            return
        }
        if (stateList.isNotEmpty()) {
            if (stateList.size > 1) {
                showStateBottomSheet(stateList)
            } else {
                selectedState = stateList[0]
                // Only userDistrict districts are offered; the list can be empty and is still
                // shown.
                val districtList = mutableListOf<RemoteDistrict>()
                for (district in selectedState.remoteDistricts) {
                    if (district.userDistrict) {
                        districtList.add(district)
                    }
                }

                showDistrictBottomSheet(districtList)
            }
        }
    }


    private fun openRouteSelection() {
        // districtRoutes is filled only when a district with routes is picked; otherwise a message
        // is shown instead of the picker.
        if (districtRoutes.isNotEmpty()) {
            // The fragment is titled with the district name and pulls its list from districtRoutes
            // through loadRoute.
            val routeFragment = RouteFragment.create(districtSelected.districtName)
            routeFragment.routeListener = object : RouteFragment.RouteListener {
                override fun loadRoute(): List<RemoteRoute> = districtRoutes

                // Fills both section fields with the route's own bounds and shows them as a hint.
                // Those setText calls also fire the text streams, so validateForm runs more than
                // once.
                override fun onRouteSelected(route: RemoteRoute) {
                    isRouteSelected = true
                    routeSelected = route
                    val formatSection = getString(R.string.str_section)
                    val sectionHelpText = String.format(formatSection, route.fromSection, route.toSection)
                    binding.fromSectionEditText.setText(route.fromSection)
                    binding.toSectionEditText.setText(route.toSection)
                    binding.sectionHelperView.visibility = View.VISIBLE
                    binding.sectionHelperView.text = sectionHelpText
                    binding.ruteEditText.setText(route.routeNumber + " " + route.routeName)
                    validateForm()
                }
            }
            routeFragment.show(supportFragmentManager, "brand-fragment")
        } else {
            Util.showMessage(this, getString(R.string.error_route_not_available))
        }
    }

    /**
     * On a pick the sheet is dismissed, both category values are converted and stored, and the
     * flow moves on to the location step.
     */
    private fun showInspectionCategoryBottomSheet(items: List<RemoteInspectionCategory>) {
        val categoryBottomSheet = InspectionCategoryBottomSheet.newInstance(items, true)
        categoryBottomSheet.setListener(object : InspectionCategoryBottomSheet.Listener {
            override fun onInspectionCategorySelected(
                inspectionCategory: RemoteInspectionCategory,
                category: RemoteInspectionCategoryItem
            ) {
                categoryBottomSheet.dismiss()
                isSkopSelected = true
                selectedCategory = inspectionCategory.toInspectionCategory()
                selectedCategoryItem = category.toInspectionCategoryItem()
                // isSkopSelected is already true here, so openLocationSelection skips the category
                // sheet and goes to the state or district step.
                openLocationSelection()
                validateForm()
            }
        })
        categoryBottomSheet.show(supportFragmentManager, "bottom-sheet-inspection-category")
    }

    /**
     * The sheet title is the district placeholder string formatted with a label chosen by the
     * app's package name.
     */
    private fun showDistrictBottomSheet(items: List<RemoteDistrict>) {
        val label = if (this.packageName == "com.lapor.dal") {
            getString(R.string.lbl_collector)
        } else {
            getString(R.string.lbl_map_district)
        }
        val districtPlaceHolder = getString(R.string.lbl_district_placeholder)
        val title = String.format(districtPlaceHolder, label)
        val districtBottomSheet = ListBottomSheet.newInstance(items, title)
        districtBottomSheet.apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
                override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                    districtSelected = data
                    isLocationSelected = true

                    this@ObjectDetectionFormActivity.binding.locationEditText.setText(districtSelected.districtName)
                    // Any district pick clears the previous route and sections; only a district
                    // with routes opens the route picker straight away, and only userRoute routes
                    // are kept.
                    districtRoutes.clear()
                    // Clearing the route field and sections and resetting isRouteSelected means a
                    // new district always needs a new route before saving.
                    this@ObjectDetectionFormActivity.binding.ruteEditText.setText(R.string.lbl_empty_text)
                    isRouteSelected = false
                    this@ObjectDetectionFormActivity.binding.sectionHelperView.visibility = View.GONE
                    this@ObjectDetectionFormActivity.binding.fromSectionEditText.setText("")
                    this@ObjectDetectionFormActivity.binding.toSectionEditText.setText("")
                    // If every route is filtered out as not userRoute, openRouteSelection finds
                    // districtRoutes empty and shows the unavailable message instead of the
                    // picker.
                    if (districtSelected.remoteRoutes.isNotEmpty()) {
                        for (route in districtSelected.remoteRoutes) {
                            if (route.userRoute) {
                                districtRoutes.add(route)
                            }
                        }

                        openRouteSelection()
                    }

                    validateForm()
                }
            }
        }.show(supportFragmentManager, "bottom-sheet-district")
    }

    /**
     * Picking a state with no districts does nothing further; its districts are filtered to
     * userDistrict before the district sheet opens.
     */
    private fun showStateBottomSheet(items: List<RemoteState>) {
        val pickTitleText = getString(R.string.text_pick_title_province)
        val bottomSheet = ListBottomSheet.newInstance(items, pickTitleText)
        bottomSheet.apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteState> {
                override fun onBottomSheetItemClicked(data: RemoteState) {
                    selectedState = data
                    if (selectedState.remoteDistricts.isNotEmpty()) {
                        val districtList = mutableListOf<RemoteDistrict>()
                        for (district in selectedState.remoteDistricts) {
                            if (district.userDistrict) {
                                districtList.add(district)
                            }
                        }

                        showDistrictBottomSheet(districtList)
                    }
                }
            }
        }.show(supportFragmentManager, "bottom-sheet-state")
    }

    /**
     * Sections must be non-empty whole-number text without "." and need a picked route. Example
     * with a route from 10 to 50: from 12 to 30 passes, from 12 to 60 fails the upper bound, and
     * from 5 to 30 fails the lower bound. A route end of 0 accepts any to value not below from.
     */
    private fun validateForm() {
        val fromSection = binding.fromSectionEditText.text.toString().trim()
        val toSection = binding.toSectionEditText.text.toString().trim()

        val isSectionVerified = if (this::routeSelected.isInitialized && fromSection.isNotEmpty()) {
            if (fromSection.contains(".")) {
                false
            } else {
                if (toSection.isNotEmpty() && !toSection.contains(".")) {
                    val tSection = toSection.toDouble()
                    val fSection = fromSection.toDouble()

                    val startSection = routeSelected.fromSection.toDouble()
                    val endSection = routeSelected.toSection.toDouble()
                    // A route end section of 0 puts no upper bound on the entered section
                    if (endSection == 0.0) {
                        startSection <= fSection && fSection <= tSection && tSection >= fSection
                    } else {
                        startSection <= fSection && fSection <= tSection && tSection >= fSection && tSection <= endSection
                    }
                } else {
                    false
                }
            }
        } else {
            false
        }

        isValidSection = isSectionVerified
        // routeSelected stays set after a district change, so isRouteSelected is what blocks
        // saving until a new route is picked.
        enableButton(isLocationSelected && isRouteSelected && isSkopSelected && isValidSection)
    }

    /**
     * Besides enabling or disabling, the button is tinted orange when enabled and light orange
     * when disabled.
     */
    private fun enableButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.saveButton.apply {
                this.isEnabled = isEnabled
                backgroundTintList =
                    ContextCompat.getColorStateList(this@ObjectDetectionFormActivity, R.color.orange)
            }
        } else {
            binding.saveButton.apply {
                this.isEnabled = isEnabled
                backgroundTintList =
                    ContextCompat.getColorStateList(this@ObjectDetectionFormActivity, R.color.light_orange)
            }
        }
    }

    companion object {
        /**
         * Click throttle window for the save button, in milliseconds.
         */
        const val THRESHOLD_MILLIS = 600L
    }
}
