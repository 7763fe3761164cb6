/*
 * Shows the map reports of one report type as markers on a Google map, with a horizontally
 * snapping card list, and lets the user narrow them by date, district, category and company.
 * onCreate wires the list and the filter chips and asks for the map; onMapReady stores the map,
 * centers it and runs the first getReport. Each getReport call sends the current filter fields to
 * the view model and, on success, replaces the markers and the card data, then shows or hides
 * chips according to the filter options the server returned. Snapping a card moves the map to that
 * report's marker, and tapping a marker scrolls to its card; onScroll reads reports and lastMarker
 * at the same index, relying on both being filled from one response in the same order.
 */
package com.eldavel.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivitySearchMap2Binding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.MapFilter
import com.eldavel.entity.MapFilterCategory
import com.eldavel.entity.MapFilterCompany
import com.eldavel.entity.MapFilterCustomDate
import com.eldavel.entity.MapFilterDistrict
import com.eldavel.entity.MapFilterState
import com.eldavel.entity.MapReport
import com.eldavel.entity.MapReportSearchParam
import com.eldavel.epoxy.controller.MapReportController
import com.eldavel.epoxy.listener.MapReportListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.MapReportDataResponse
import com.eldavel.ui.dialog.DistrictSelectionFragment
import com.eldavel.util.BounceAnimation
import com.eldavel.util.SpeedyLinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the map ready callback, the Maps SDK renderer callback and the listener for card clicks
 * from the controller.
 */
class SearchMap2Activity :
    BaseBackActivity<ActivitySearchMap2Binding>(),
    OnMapReadyCallback,
    MapReportListener,
    OnMapsSdkInitializedCallback {

    /**
     * Holds the chip click subscriptions so onDestroy can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Camera start points filled in onCreate; the last entry is the default start.
     */
    private val stateCoordinates = arrayListOf<LatLng>()
    private var googleMap: GoogleMap? = null

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Read from the intent extra, defaulting to 0. 0 opens the report detail screen on card click
     * and any other value opens the inspection detail screen; 6 turns on the compass, the
     * my-location button and the my-location layer.
     */
    private var reportType: Int = 0

    private lateinit var mapReportController: MapReportController

    /**
     * Filter options from the last successful search; while null, the chip and date click handlers
     * do nothing.
     */
    private var mapFilter: MapFilter? = null

    /**
     * Current filter values, passed to MapReportSearchParam on each search. Choosing a date clears
     * district, category and company; choosing a district clears category and company; choosing a
     * category clears company.
     */
    private var districtId: Int? = null
    private var month: String? = null
    private var year: String? = null
    private var date: String? = null
    private var categoryId: Int? = null
    private var stateId: Int? = null
    private var companyId: Int? = null

    /**
     * Markers currently on the map, each tagged with its MapReport so clicks and snapping can find
     * the report.
     */
    private val lastMarker = arrayListOf<Marker>()

    /**
     * Camera target used by onMapReady; onCreate replaces it with the chosen start point before
     * the map can be ready.
     */
    private var centerMalaysia = LatLng(3.7878824, 102.2404955)

    /**
     * Reports from the last non-empty result, used to turn a report id into a card index and a
     * card index into a marker.
     */
    private val reports = arrayListOf<MapReport>()

    /**
     * Main-thread handler that runs the bounce frames; bounceAnimation keeps the running one so a
     * new bounce can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var bounceAnimation: Runnable? = null

    /**
     * Reports the page the list will settle on as soon as the fling is decided, so the map moves
     * before the scroll ends; NO_POSITION means no target and is ignored.
     */
    private val pageSnapHelper = @Suppress("LeakingThis")
    object : PagerSnapHelper() {
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int,
        ): Int {
            val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (position != RecyclerView.NO_POSITION) {
                onScroll(position)
            }
            return position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requests the latest renderer before the layout creates the map.
        MapsInitializer.initialize(
            this, MapsInitializer.Renderer.LATEST,
            this
        )
        super.onCreate(savedInstanceState)

        // The map arrives later through onMapReady, so nothing here may touch googleMap.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        reportType = intent.getIntExtra(EXTRA_REPORT_TYPE, 0)

        mapReportController = MapReportController(reportType, this)

        stateCoordinates.add(LatLng(1.849508, 102.930238)) // Johor
        stateCoordinates.add(LatLng(3.073838, 101.518347)) // kuala lumpur
        stateCoordinates.add(LatLng(3.812632, 103.325620)) // pahang
        stateCoordinates.add(LatLng(5.311692, 103.132415)) // terengganu
        stateCoordinates.add(LatLng(6.125397, 102.238071)) // kelantan
        stateCoordinates.add(LatLng(3.7878824, 102.2404955)) // center malaysia

        setDefaultFilter()

        // Under one specific package name the first coordinate is used, otherwise the last one.
        val startPosition = if (packageName == "com.lapor.amona")
            stateCoordinates[0] else stateCoordinates[stateCoordinates.size - 1]
        centerMalaysia = startPosition // store centermalaysia

        binding.apply {

            reportRecyclerView.apply {
                setController(mapReportController)
                setItemSpacingDp(6)
                this.layoutManager = SpeedyLinearLayoutManager(
                    this@SearchMap2Activity, RecyclerView.HORIZONTAL,
                    false, 500f
                )
                // attachToRecyclerView throws if a fling listener is already set, so any existing
                // one is removed first.
                @Suppress("DEPRECATION")
                onFlingListener = null
                pageSnapHelper.attachToRecyclerView(this)
            }

            compositeDisposable.add(
                buttonBack.clicks().subscribe {
                    finish()
                }
            )

            compositeDisposable.add(
                chipCategory.clicks().subscribe {
                    if (mapFilter != null && mapFilter!!.category.isNotEmpty()) {
                        showCategorySelectionDialog(mapFilter!!.category)
                    }
                }
            )

            compositeDisposable.add(
                chipDate.clicks().subscribe {
                    // The date chip opens district selection, and whenDistrictFilterSelected then
                    // writes the district name onto this chip.
                    openDistrictSelection()
                }
            )

            compositeDisposable.add(
                chipCompany.clicks().subscribe {
                    if (mapFilter != null && mapFilter!!.company.isNotEmpty()) {
                        showCompanySelectionDialog(mapFilter!!.company)
                    }
                }
            )

            // The search view and the close button both open the date list, and only when the last
            // search returned date options.
            binding.searchView.setOnClickListener {
                if (mapFilter != null && mapFilter!!.date.isNotEmpty()) {
                    showCustomDateDialog(mapFilter!!.date)
                }
            }

            buttonClose.setOnClickListener {
                if (mapFilter != null && mapFilter!!.date.isNotEmpty()) {
                    showCustomDateDialog(mapFilter!!.date)
                }
            }

        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.isTrafficEnabled = true

        // isMyLocationEnabled throws without location permission, so it is set only when both
        // permissions are granted and the type is 6.
        if (ContextCompat.checkSelfPermission(
                this,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            reportType == 6
        ) {
            googleMap.isMyLocationEnabled = true
        }

        // Stored before centerTheMap because that method uses this field and would otherwise skip
        // the camera move.
        this.googleMap = googleMap

        centerTheMap(centerMalaysia)

        configMap(googleMap)

        // set on marker clicked listener
        googleMap.setOnMarkerClickListener { marker ->
            val report = marker.tag as MapReport

            val position = findItemPosition(report.reportId)
            binding.reportRecyclerView.scrollToPosition(position)
            centerTheMap(report.position, 14f)

            true
        }

        // The first search runs only once the map exists, since addMarker returns early without
        // one.
        getReport()

    }

    /**
     * Opens the detail screen for the tapped card, chosen by reportType.
     */
    override fun onMapReportClicked(reportId: Int) {
        startActivity(
            if (reportType == 0) {
                intentFactory.createIntentDetailReportActivity(
                    this@SearchMap2Activity, reportId, false
                )
            } else {
                intentFactory.createIntentDetailInspectionActivity(
                    this@SearchMap2Activity, reportId
                )
            }
        )
    }

    private fun setDefaultFilter() {
        binding.chipCategory.text = getString(R.string.choose_category)
        binding.chipDate.text = getString(R.string.set_month)
    }

    private fun configMap(uiMap: GoogleMap) {

        uiMap.uiSettings.apply {
            isCompassEnabled = reportType == 6
            isMyLocationButtonEnabled = reportType == 6
        }

    }

    /**
     * The default zoom of 10.2 shows a wide area; single reports use 14.
     */
    private fun centerTheMap(latLng: LatLng, zoom: Float = 10.2f) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Searches with the current filter fields and observes the result with this activity's
     * lifecycle. LOADING shows the progress bar, SUCCESS rebuilds markers, cards and chips, and
     * any other state hides the bar and shows the error message if there is one.
     */
    private fun getReport() {
        reportViewModel.mapReportSearch(
            MapReportSearchParam(
                reportType, stateId,
                categoryId, date, month, year, companyId, districtId
            )
        ).observe(this) {

            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)

                    val response = it.data as? MapReportDataResponse
                    if (response != null) {
                        // Replaced even when the result list is empty, so the chips always match
                        // the latest options.
                        mapFilter = response.searchFilter

                        clearMarker()

                        // On results, the camera goes to the first report; on an empty list only
                        // the cards are emptied, and reports keeps its previous contents.
                        if (response.data.isNotEmpty()) {
                            centerTheMap(response.data[0].position)
                            mapReportController.setData(response.data)
                            addMarker(response.data)

                            reports.clear()
                            reports.addAll(response.data)
                        } else {
                            mapReportController.setData(emptyList())
                        }

                        // bind filter
                        if (mapFilter != null) {
                            binding.apply {
                                // The filter row depends on date options, the date chip on state
                                // options, and the company chip also needs a chosen category.
                                filterContainer.visibility =
                                    if (mapFilter!!.date.isNotEmpty())
                                        View.VISIBLE
                                    else View.GONE

                                chipCategory.visibility =
                                    if (mapFilter!!.category.isNotEmpty())
                                        View.VISIBLE
                                    else View.GONE

                                chipDate.visibility =
                                    if (mapFilter!!.state.isNotEmpty())
                                        View.VISIBLE
                                    else View.GONE

                                chipCompany.visibility =
                                    if (mapFilter!!.company.isNotEmpty() &&
                                        categoryId != null
                                    )
                                        View.VISIBLE
                                    else View.GONE

                                // Takes month and year from the server's selected date entry, so
                                // later searches keep that date.
                                if (mapFilter!!.date.isNotEmpty()) {
                                    bindSelectedDate(mapFilter!!.date)
                                }
                            }
                        }


                    }
                }

                else -> {
                    showProgress(false)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Adds one marker per report in list order and skips any the map fails to create; returns
     * early while there is no map.
     */
    private fun addMarker(data: List<MapReport>) {
        if (googleMap == null) return
        lastMarker.clear()
        for (item in data) {
            val marker = googleMap!!.addMarker(item.mapMarker())
            if (marker != null) {
                marker.tag = item
                lastMarker.add(marker)
            }
        }
    }

    /**
     * Only removes markers from the map; the list is emptied in addMarker, which always follows
     * this call in getReport.
     */
    private fun clearMarker() {
        if (lastMarker.isNotEmpty()) {
            for (item in lastMarker) {
                item.remove()
            }
        }
    }

    /**
     * Linear search by id that returns 0 when the id is null or not found, so the first card is
     * shown. Example: ids 12, 7, 30 with reportId 7 give 1.
     */
    private fun findItemPosition(reportId: Int?): Int {
        var position = 0
        reports.forEachIndexed { index, report ->
            if (reportId != null && report.reportId == reportId) {
                return index
            }
        }
        return position
    }

    /**
     * Uses the snapped index for both lists and moves the camera and bounces the marker only when
     * the marker's tagged id matches the card's report.
     */
    private fun onScroll(position: Int) {
        val report = reports[position]
        val marker = lastMarker[position]
        if (report.reportId == (marker.tag as MapReport)
                .reportId
        ) {
            val latLng = marker.position
            centerTheMap(latLng, 14f)
            animateMarker(marker)
        }
    }

    /**
     * Each bounce lasts 1500 ms; any pending frames of the previous bounce are removed first so
     * two never run on the handler at once.
     */
    private fun animateMarker(marker: Marker) {
        val startTime = SystemClock.uptimeMillis()
        val duration: Long = 1500

        if (bounceAnimation != null) {
            handler.removeCallbacks(bounceAnimation!!)
        }

        bounceAnimation = BounceAnimation(startTime, duration, marker, handler)
        handler.post(bounceAnimation!!)
    }


    /**
     * With a single state the first district of that state is applied at once, with no dialog;
     * otherwise the user chooses in a dialog.
     */
    private fun openDistrictSelection() {
        if (mapFilter != null) {
            if (mapFilter!!.state.size == 1) { // only one state: pick its first district directly
                whenDistrictFilterSelected(
                    mapFilter!!.state[0].district[0]
                )
            } else {
                val fragment = DistrictSelectionFragment.create(mapFilter!!.state)
                fragment.districtSelectionListener = object : DistrictSelectionFragment.DistrictSelectionListener {
                    override fun onDistrictSelected(state: MapFilterState, mapFilterDistrict: MapFilterDistrict) {
                        whenDistrictFilterSelected(mapFilterDistrict)
                    }

                }
                fragment.show(supportFragmentManager, "fragment-district-selection")
            }
        }
    }

    /**
     * Shows the district on the date chip, shows the close button, clears category and company
     * along with their chip labels, then searches again.
     */
    private fun whenDistrictFilterSelected(district: MapFilterDistrict) {
        binding.chipDate.text = district.districtName
        binding.buttonClose.visibility = View.VISIBLE
        districtId = district.districtId

        categoryId = null
        companyId = null
        binding.chipCompany.text = getString(R.string.my_company)
        binding.chipCategory.text = getString(R.string.choose_category)
        getReport()
    }

    /**
     * Choosing a category clears the company, because the company chip only shows once a category
     * is set.
     */
    private fun showCategorySelectionDialog(data: List<MapFilterCategory>) {
        val dialog = ListBottomSheet.newInstance(
            data,
            getString(R.string.category)
        )
        dialog.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<MapFilterCategory> {
            override fun onBottomSheetItemClicked(data: MapFilterCategory) {
                categoryId = data.categoryId
                binding.chipCategory.text = data.categoryCode
                companyId = null
                binding.chipCompany.text = getString(R.string.my_company)
                getReport()
            }
        }
        dialog.show(supportFragmentManager, "category-selection-dialog")
    }

    /**
     * Sets the company and searches again, keeping the other filters.
     */
    private fun showCompanySelectionDialog(data: List<MapFilterCompany>) {
        val dialog = ListBottomSheet.newInstance(
            data,
            getString(R.string.choose_company)
        )
        dialog.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<MapFilterCompany> {
            override fun onBottomSheetItemClicked(data: MapFilterCompany) {
                companyId = data.companyId
                binding.chipCompany.text = data.companyName
                getReport()
            }
        }
        dialog.show(supportFragmentManager, "company-selection-dialog")
    }

    /**
     * Choosing a date resets district, category and company and their chip labels, then searches
     * with the new month and year.
     */
    private fun showCustomDateDialog(data: List<MapFilterCustomDate>) {
        val dialog = ListBottomSheet.newInstance(
            data,
            getString(R.string.choose_date)
        )
        dialog.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<MapFilterCustomDate> {
            override fun onBottomSheetItemClicked(data: MapFilterCustomDate) {
                month = data.month
                year = data.year
                binding.searchView.text = data.name

                districtId = null
                categoryId = null
                companyId = null

                binding.chipDate.text = getString(R.string.set_month)
                binding.chipCompany.text = getString(R.string.my_company)
                binding.chipCategory.text = getString(R.string.choose_category)

                getReport()
            }
        }
        dialog.show(supportFragmentManager, "custom-date-selection-dialog")
    }

    /**
     * Applies the first entry marked selected; with none marked, month, year and the search text
     * stay as they were.
     */
    private fun bindSelectedDate(data: List<MapFilterCustomDate>) {
        for (item in data) {
            if (item.selected) {
                month = item.month
                year = item.year
                binding.searchView.text = item.name
                break
            }
        }
    }

    /**
     * Logs which renderer the Maps SDK chose after the request in onCreate.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        Timber.d("render ${renderer.name}")
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySearchMap2Binding =
        ActivitySearchMap2Binding::inflate

    /**
     * INVISIBLE keeps the bar's layout space, so hiding it does not shift the views around it.
     */
    private fun showProgress(flag: Boolean = false) {
        binding.searchProgressBar.visibility = if (flag) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Clears the chip subscriptions before the views are torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_REPORT_TYPE = "extra-report-type"
    }

}
