/*
 * Shows map reports as markers on a Google map and lets the user narrow them with filter chips
 * that open bottom-sheet lists. onCreate starts loading the map, sets the default chip labels and
 * wires the chip clicks. onMapReady stores the map, installs the marker click handler and makes
 * the first getReport call. Each filter pick writes the shared filter fields, resets the ones it
 * makes stale and calls getReport again. A successful response replaces the markers and the cached
 * mapFilter lists that later chip clicks read, so chip clicks do nothing until the first success.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.eldavel.rest.response.MapReportDataResponse
import javax.inject.Inject
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.MapReportBottomSheet
import com.eldavel.databinding.ActivitySearchMapBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.MapFilter
import com.eldavel.entity.MapFilterCategory
import com.eldavel.entity.MapFilterCompany
import com.eldavel.entity.MapFilterCustomDate
import com.eldavel.entity.MapFilterDate
import com.eldavel.entity.MapFilterDistrict
import com.eldavel.entity.MapFilterState
import com.eldavel.entity.MapReport
import com.eldavel.entity.MapReportSearchParam
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class SearchMapActivity : BaseBackActivity<ActivitySearchMapBinding>(), OnMapReadyCallback,
    OnMapsSdkInitializedCallback {
  /**
   * Holds the chip and close-button subscriptions so onDestroy can drop them all together.
   */
  private val compositeDisposable = CompositeDisposable()
  @Inject
  lateinit var reportViewModel: ReportViewModel
  @Inject
  lateinit var preferenceProvider: PreferenceProvider
  /**
   * Filled once in onCreate; only the first and last entries are read, to pick centerMalaysia.
   */
  private val stateCoordinates = mutableListOf<LatLng>()
  /**
   * Stays null until onMapReady, so any camera or marker call made before then does nothing.
   */
  private var googleMap: GoogleMap? = null
  /**
   * The option lists from the last successful response; the chip click handlers read it and do
   * nothing while it is null.
   */
  private var mapFilter: MapFilter? = null
  /**
   * Default filter values sent on the first request. For users without filterVisibility,
   * showFilterView sets stateId, categoryId, companyId and districtId to null before any request.
   */
  private var stateId: Int? = 1
  private var categoryId: Int? = 2
  /**
   * Passed to the request as is; it is "custom" only after that entry is picked in
   * showDateSelectionDialog.
   */
  private var date: String = "today"
  /**
   * Set only by showCustomDateDialog; every other date, state or category pick resets these to
   * null.
   */
  private var month: String? = null
  private var year: String? = null
  private var companyId: Int? = null
  private var districtId: Int? = null
  /**
   * The markers now on the map, each with its MapReport as tag; clearMarker removes them from the
   * map and addMarker empties the list.
   */
  private val lastMarker = mutableListOf<Marker>()
  private var centerMalaysia = LatLng(3.7878824, 102.2404955)
  /**
   * Decides whether the state, category, company and district chips may be shown and whether
   * showFilterView keeps the default ids.
   */
  private var filterVisibility = false
  override val bindingInflater: (LayoutInflater) -> ActivitySearchMapBinding =
      { ActivitySearchMapBinding.inflate(it) }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Requests the latest renderer before the layout creates the map; the one actually used is
    // reported to onMapsSdkInitialized.
    MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this)
    super.onCreate(savedInstanceState)
    val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    mapFragment.getMapAsync(this)
    val loggedUser = preferenceProvider.loggedUser
    // Only users of company 0 or 1 get the full set of filters
    filterVisibility = loggedUser?.companyId == 0
        || loggedUser?.companyId == 1
    // Hides every chip until the first response arrives; for a user without filterVisibility this
    // call also clears the default ids.
    showFilterView(false, filterVisibility)

    stateCoordinates.apply {
      add(LatLng(1.849508, 102.930238))
      add(LatLng(3.073838, 101.518347))
      add(LatLng(3.812632, 103.325620))
      add(LatLng(5.311692, 103.132415))
      add(LatLng(6.125397, 102.238071))
      add(LatLng(3.7878824, 102.2404955))
    }

    // The package name picks both the starting chip label and the camera centre: index 0 for the
    // matching package, the last entry otherwise.
    centerMalaysia = if (packageName == "com.lapor.amona") {
      setDefaultFilter("Johor")
      stateCoordinates[0]
    } else {
      setDefaultFilter("Selangor")
      stateCoordinates[stateCoordinates.size - 1]
    }

    // Each chip handler below opens its list only when mapFilter is loaded and the matching list
    // is non-empty; otherwise the tap is ignored.
    compositeDisposable.add(
        binding.closeButton
            .clicks()
            .subscribe {
              finish()
            }
    )
    compositeDisposable.add(
        binding.chipState
            .clicks()
            .subscribe {
              mapFilter?.also {
                if (it.state.isNotEmpty()) {
                  showStateSelectionDialog(it.state)
                }
              }
            }
    )
    compositeDisposable.add(
        binding.chipCategory
            .clicks()
            .subscribe {
              mapFilter?.also {
                if (it.category.isNotEmpty()) {
                  showCategorySelectionDialog(it.category)
                }
              }
            }
    )
    compositeDisposable.add(
        binding.chipDate
            .clicks()
            .subscribe {
              // The date chip opens the custom month and year list directly, not
              // showDateSelectionDialog.
              mapFilter?.also {
                if (it.date.isNotEmpty()) {
                  showCustomDateDialog(it.date)
                }
              }
            }
    )
    compositeDisposable.add(
        binding.chipCompany
            .clicks()
            .subscribe {
              mapFilter?.also {
                if (it.company.isNotEmpty()) {
                  showCompanySelectionDialog(it.company)
                }
              }
            }
    )
    compositeDisposable.add(
        binding.chipDistrict
            .clicks()
            .subscribe {
              mapFilter?.also {
                if (it.district.isNotEmpty()) {
                  showDistrictSelectionDialog(it.district)
                }
              }
            }
    )
  }

  /**
   * Clearing disposes the click subscriptions before the views are destroyed.
   */
  override fun onDestroy() {
    compositeDisposable.clear()
    super.onDestroy()
  }

  @SuppressLint("PotentialBehaviorOverride")
  override fun onMapReady(googleMap: GoogleMap) {
    this.googleMap = googleMap
    // Runs here because the centerTheMap call is a no-op until googleMap is set on the line above.
    centerTheMap(centerMalaysia)
    configMap(googleMap)
    googleMap.setOnMarkerClickListener {
      // Every marker this class adds has a MapReport tag set in addMarker, so the cast holds for
      // them.
      val mapReport = it.tag as MapReport
      // Zooms to 12 on the tapped report, against the default 7.2 used for the overview.
      centerTheMap(mapReport.position, 12.0F)
      val bottomSheet = MapReportBottomSheet.newInstance(mapReport)
      bottomSheet.setViewButtonAction {
        startActivity(
            intentFactory
                .createIntentDetailReportActivity(
                    this@SearchMapActivity, mapReport.reportId, false
                )
        )
      }
      bottomSheet.show(supportFragmentManager, "report-viewer")
      // Returning true marks the tap as handled, so the map skips its default marker behaviour and
      // the bottom sheet is the only response.
      true
    }
    getReport()
  }

  private fun getReport() {
    // Built from the current filter fields, so each dialog must update those fields before calling
    // this method.
    val mapReportSearchParam = MapReportSearchParam(
        0,
        stateId,
        categoryId,
        date,
        month,
        year,
        companyId,
        districtId
    )
    reportViewModel.mapReportSearch(mapReportSearchParam)
        .observe(this@SearchMapActivity){
          when (it.status) {
            ResourceState.SUCCESS -> {
              // Hides the spinner. If data is not a MapReportDataResponse, nothing else happens
              // and the old markers stay.
              showProgress()
              (it.data as? MapReportDataResponse)?.also { data ->
                centerTheMap(centerMalaysia)
                mapFilter = data.searchFilter
                showFilterView(true, filterVisibility)
                // Old markers are removed even when the new result is empty, so an empty search
                // leaves the map bare.
                clearMarker()
                if (data.data.isNotEmpty()) {
                  addMarker(data.data)
                }
                mapFilter?.apply {
                  // Company and district chips appear only for users with filterVisibility, and
                  // only if the response offers options. For example, an empty district list keeps
                  // the district chip hidden even for such a user.
                  binding.chipCompany.isVisible = company.isNotEmpty() && filterVisibility
                  binding.chipDistrict.isVisible = district.isNotEmpty() && filterVisibility
                }
              }
            }
            ResourceState.LOADING -> showProgress(true)
            else -> {
              showProgress()
              it.errorMessage?.show(this@SearchMapActivity)
            }
          }
        }
  }

  /**
   * Sets only chip labels; the matching ids come from the field defaults or from the caller.
   */
  private fun setDefaultFilter(state: String) {
    binding.chipState.text = state
    binding.chipCategory.text = "R01"
    binding.chipDate.text = getString(R.string.today)
  }

  private fun showCompanySelectionDialog(items: List<MapFilterCompany>) {
    val bottomSheet = ListBottomSheet.newInstance(
        items, getString(R.string.select_company)
    )
    bottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<MapFilterCompany> {
      // Company and district are exclusive: picking a company shows the district chip reset to its
      // label and clears districtId, so only one of them is sent.
      override fun onBottomSheetItemClicked(data: MapFilterCompany) {
        companyId = data.companyId
        binding.chipCompany.text = data.companyName
        binding.chipDistrict.isVisible = true
        binding.chipDistrict.text = getString(R.string.district)
        districtId = null
        getReport()
      }
    }
    bottomSheet.show(supportFragmentManager, "company-selection-dialog")
  }

  private fun showDistrictSelectionDialog(items: List<MapFilterDistrict>) {
    val bottomSheet = ListBottomSheet.newInstance(
        items, getString(R.string.select_district)
    )
    bottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<MapFilterDistrict> {
      // Mirror of the company pick: the district replaces any company filter.
      override fun onBottomSheetItemClicked(data: MapFilterDistrict) {
        districtId = data.districtId
        binding.chipDistrict.text = data.districtName
        binding.chipCompany.isVisible = true
        binding.chipCompany.text = getString(R.string.company)
        companyId = null
        getReport()
      }
    }
    bottomSheet.show(supportFragmentManager, "district-selection-dialog")
  }

  private fun showStateSelectionDialog(items: List<MapFilterState>) {
    val bottomSheet = ListBottomSheet.newInstance(
        items, getString(R.string.select_state)
    )
    bottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<MapFilterState> {
      // A new state resets every other filter to its starting value (date "today", categoryId 2,
      // no month, year, company or district) and hides the company and district chips until the
      // next response shows them again.
      override fun onBottomSheetItemClicked(data: MapFilterState) {
        stateId = data.stateId
        binding.chipState.text = data.stateName
        binding.chipCompany.isVisible = false
        binding.chipCompany.text = getString(R.string.company)
        binding.chipDistrict.text = getString(R.string.district)
        binding.chipDistrict.isVisible = false
        districtId = null
        date = "today"
        categoryId = 2
        month = null
        year = null
        setDefaultFilter(data.stateName)
        companyId = null
        getReport()
      }
    }
    bottomSheet.show(supportFragmentManager, "state-selection-dialog")
  }

  private fun showCategorySelectionDialog(items: List<MapFilterCategory>) {
    val bottomSheet = ListBottomSheet.newInstance(
        items, getString(R.string.select_state)
    )
    bottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<MapFilterCategory> {
      // Keeps the state but resets the date to "today" and clears month, year, company and
      // district.
      override fun onBottomSheetItemClicked(data: MapFilterCategory) {
        categoryId = data.categoryId
        binding.chipCategory.text = data.categoryCode
        binding.chipCompany.isVisible = false
        binding.chipCompany.text = getString(R.string.company)
        binding.chipDistrict.text = getString(R.string.district)
        binding.chipDistrict.isVisible = false
        districtId = null
        binding.chipDate.text = getString(R.string.today)
        date = "today"
        month = null
        year = null
        companyId = null
        getReport()
      }
    }
    bottomSheet.show(supportFragmentManager, "category-selection-dialog")
  }

  private fun showDateSelectionDialog(items: List<MapFilterDate>) {
    val bottomSheet = ListBottomSheet.newInstance(
        items, getString(R.string.select_date)
    )
    bottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<MapFilterDate> {
      // Picking "custom" only opens the month list and makes no request; the report is fetched
      // once a month is chosen there. Any other entry clears month, year, company and district and
      // fetches at once.
      override fun onBottomSheetItemClicked(data: MapFilterDate) {
        date = data.dateTypeId
        if (data.dateTypeId == "custom") {
          showCustomDateDialog(data.customDate)
        } else {
          binding.chipDate.text = data.name
          binding.chipCompany.text = getString(R.string.company)
          companyId = null
          binding.chipDistrict.text = getString(R.string.district)
          districtId = null
          month = null
          year = null
          getReport()
        }
      }
    }
    bottomSheet.show(supportFragmentManager, "date-selection-dialog")
  }

  private fun showCustomDateDialog(items: List<MapFilterCustomDate>) {
    val bottomSheet = ListBottomSheet.newInstance(
        items, getString(R.string.select_date)
    )
    bottomSheet.bottomSheetListener = object :
        ListBottomSheet.BottomSheetListener<MapFilterCustomDate> {
      // Sets month and year but leaves date as it was; company and district are cleared, as with
      // any other date change.
      override fun onBottomSheetItemClicked(data: MapFilterCustomDate) {
        month = data.month
        year = data.year
        binding.chipDate.text = data.name
        binding.chipCompany.text = getString(R.string.company)
        companyId = null
        binding.chipDistrict.text = getString(R.string.district)
        districtId = null
        getReport()
      }
    }
    bottomSheet.show(supportFragmentManager, "custom-date-selection-dialog")
  }

  /**
   * Moves the camera at once, without animation; it does nothing while googleMap is null.
   */
  private fun centerTheMap(position: LatLng, zoom: Float = 7.2F) {
    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
  }

  private fun configMap(googleMap: GoogleMap) {
    val uiSettings = googleMap.uiSettings
    uiSettings.setRotateGesturesEnabled(false)
  }

  private fun addMarker(data: List<MapReport>) {
    // Inside apply, addMarker resolves to GoogleMap.addMarker because of the nearer receiver, not
    // to this method. A null Marker is skipped, so the list only holds tagged markers.
    googleMap?.apply {
      lastMarker.clear()
      data.forEach {
        val marker = addMarker(it.mapMarker())
        marker?.also { mapMarker ->
          mapMarker.tag = it
          lastMarker.add(mapMarker)
        }
      }
    }
  }

  private fun clearMarker() {
    // Removes the markers from the map but keeps the list; addMarker empties it before adding new
    // ones.
    if (lastMarker.isNotEmpty()) {
      lastMarker.forEach {
        it.remove()
      }
    }
  }

  private fun showProgress(show: Boolean = false) {
    // The default false hides the bar; INVISIBLE keeps its layout space, so the views around it
    // don't shift.
    binding.searchProgressBar.visibility =
      if (show) View.VISIBLE
      else View.INVISIBLE
  }

  /**
   * State and category chips need both show and admin, while the date chip needs only show. For
   * example, (true, false) shows just the date chip.
   */
  private fun showFilterView(show: Boolean, admin: Boolean = false) {
    binding.chipState.isVisible = (show && admin)
    binding.chipCategory.isVisible = (show && admin)
    binding.chipDate.isVisible = show
    // Without admin the ids are nulled on every call, including after each successful response, so
    // such users always search with null state, category, company and district.
    if (!admin) {
      stateId = null
      companyId = null
      categoryId = null
      districtId = null
    }
  }

  /**
   * Logs which renderer the Maps SDK chose after the request made in onCreate.
   */
  override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
    Timber.i("render ${renderer.name}")
  }
}
