/*
 * Shows daily report search results both as clustered map markers and as a horizontally snapping
 * card list, and keeps the two in step. onCreate reads the mode, term and optional query
 * parameters from the intent, then sets up the map fragment and the list; onMapReady builds the
 * cluster manager and runs the first fetch. Each fetch goes through fetchReport and handleData,
 * which replace the shared reports list, the controller data and filter, then run a callback that
 * rebinds markers. lastSelectedReport tracks the highlighted report: each change reverts the
 * previous marker, highlights the new one, centers the camera and starts a bounce.
 */
package com.eldavel.ui

import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.MapsInitializer.Renderer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.camera.helpers.hide
import com.eldavel.camera.helpers.show
import com.eldavel.databinding.ActivitySearchReportMapViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.entity.Filter
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FilterCompany
import com.eldavel.entity.FilterDate
import com.eldavel.entity.FilterOrder
import com.eldavel.entity.FilterRoute
import com.eldavel.entity.FilterStatus
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.TermItem
import com.eldavel.epoxy.controller.SearchReportMapViewController
import com.eldavel.epoxy.listener.MapReportListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.DailyReportDataResponse
import com.eldavel.ui.dialog.SearchFilterFragment
import com.eldavel.util.BounceAnimation
import com.eldavel.util.ReportClusterRenderer
import com.eldavel.util.SpeedyLinearLayoutManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

class SearchReportMapViewActivity : BaseBackActivity<ActivitySearchReportMapViewBinding>(),
  OnMapReadyCallback, MapReportListener, OnMapsSdkInitializedCallback {

  private val compositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * Reused by setLayoutParam, which sets its top margin to minus the status bar height so the map
   * container draws under the status bar.
   */
  private val layoutParams = CoordinatorLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
  )
  /**
   * Holds the same data as reportController, so a list position and an index here name the same
   * report; onScroll and findItemPosition rely on this.
   */
  private val reports: MutableList<RemoteReport> = mutableListOf()
  /**
   * Bound to the looper of the thread that constructs the activity; bounce runnables are posted to
   * and removed from it.
   */
  private val handler: Handler = Handler(Looper.myLooper()!!)
  private var statusBarHeight: Int = 0
  override val bindingInflater: (LayoutInflater) -> ActivitySearchReportMapViewBinding =
    { ActivitySearchReportMapViewBinding.inflate(it) }
  /**
   * 0 opens report detail in onMapReportClicked and any other value opens inspection detail; it is
   * also passed to the controller and the cluster renderer.
   */
  private var reportMode: Int = 0
  private var termItem: TermItem? = null
  private var searchTermType: String? = null
  private var selectedMonth: String? = null
  private var selectedYear: String? = null
  private var currentMonth: String? = null
  private var currentYear: String? = null
  private var selectedCategory: Int? = null
  private var orderSelected: String = "latest"
  private var statusSelected: String? = null
  private var companySelected: Int? = null
  private var routeSelected: Int? = null
  private var selectedDay: String? = null
  private var clusterManager: ClusterManager<RemoteReport>? = null
  private var googleMap: GoogleMap? = null
  private var reportClusterRenderer: ReportClusterRenderer? = null
  private var lastSelectedReport: RemoteReport? = null
  private var totalReport: Long = 0
  /**
   * Keeps the running bounce so the next animateMarker can remove it before posting a new one.
   */
  private var bounceAnimation: Runnable? = null

  private lateinit var reportController: SearchReportMapViewController

  /**
   * Replaced on every successful response; the filter sheet reads it through initFilterData and
   * updateFilterData.
   */
  private var filter: Filter? = null

  @Inject
  lateinit var reportViewModel: ReportViewModel


  /**
   * True from a LOADING emission until SUCCESS or error; the filter sheet asks for it through
   * requestingData.
   */
  private var isRequestingData: Boolean = false
  /**
   * The filter* objects keep the chosen items for the header labels and the sheet, while the
   * selected* fields hold the values sent in the query.
   */
  private var filterDate: FilterDate? = null
  private var filterCategory: FilterCategory? = null
  private var filterOrder: FilterOrder? = null
  private var filterStatus: FilterStatus? = null
  private var filterCompany: FilterCompany? = null
  private var filterRoute: FilterRoute? = null
  private var filterDay: CommonFilterItem? = null

  @Inject
  lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var preferenceProvider: PreferenceProvider


  companion object {
    const val EXTRA_SEARCH_MODE = "extra-search-mode"
    const val EXTRA_SEARCH_TERM = "extra-search-term-item"
    const val EXTRA_SEARCH_TYPE = "extra-search-type"
    const val EXTRA_QUERY_PARAM = "extra-query-param"
  }

  override fun androidInjector(): AndroidInjector<Any> {
    return dispatchingAndroidInjector
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Defaults to 0, report mode, when the extra is missing.
    reportMode = intent.getIntExtra(EXTRA_SEARCH_MODE, 0)
    // From API 33 the typed getParcelableExtra is used; older versions use the untyped form with a
    // safe cast, so a wrong type gives null.
    termItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(EXTRA_SEARCH_TERM, TermItem::class.java)
    } else {
      intent.getParcelableExtra(EXTRA_SEARCH_TERM) as? TermItem
    }
    searchTermType = intent.getStringExtra(EXTRA_SEARCH_TYPE)
    val calendar = Calendar.getInstance()
    // Calendar.MONTH counts from zero, so March gives 2 and is stored as "3".
    currentMonth = (calendar.get(Calendar.MONTH) + 1).toString()
    currentYear = calendar.get(Calendar.YEAR).toString()
    // Registers the text view with the progress-button library before showProgress and
    // hideProgress use it.
    bindProgressButton(binding.totalReportTextView)
    // The query defaults to the current month and year; a query param extra below overwrites month
    // and year with its own values, even null ones.
    setCurrentMonth()

    val param =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(EXTRA_QUERY_PARAM, DailyReportSearchParam::class.java)
      } else {
        intent.getParcelableExtra(EXTRA_QUERY_PARAM) as? DailyReportSearchParam
      }

    param?.let {
      companySelected = it.companyId
      routeSelected = it.routeId
      selectedYear = it.year
      selectedMonth = it.month
      selectedCategory = it.categoryId
      statusSelected = it.status
    }

    // Requests the latest renderer; onMapsSdkInitialized receives the renderer actually chosen.
    MapsInitializer.initialize(this, Renderer.LATEST, this)
    val transaction = supportFragmentManager.beginTransaction()
    val mapFragment = SupportMapFragment.newInstance()
    transaction.replace(R.id.map_container, mapFragment, "map-fragment")
    transaction.commit()
    // onMapReady runs once the map is ready, and the first fetch happens there, so no data is
    // loaded before the map exists.
    mapFragment.getMapAsync(this)
    reportController = SearchReportMapViewController(reportMode, this)
    binding.reportRecyclerView.apply {
      setController(reportController)
      setItemSpacingDp(6)
      layoutManager = SpeedyLinearLayoutManager(
        this@SearchReportMapViewActivity, RecyclerView.HORIZONTAL, false, 500f
      )
      // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so any existing
      // one is cleared first.
      onFlingListener = null
      pageSnapHelper.attachToRecyclerView(this)
    }

    // statusBarHeight is re-read on every insets dispatch and the layout margins are reapplied
    // each time.
    ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { _, insets ->
      statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
      setLayoutParam()
      insets
    }
    // Click subscriptions are held in compositeDisposable and cleared in onDestroy.
    compositeDisposable.add(binding.buttonBack.clicks().subscribe { finish() })
    compositeDisposable.add(binding.filterButton.clicks().subscribe {
      showFilterFragment()
    })
  }

  override fun onDestroy() {
    compositeDisposable.clear()
    super.onDestroy()
  }

  /**
   * Declared after onCreate, but property initializers run at construction, so it exists when
   * onCreate attaches it.
   */
  private val pageSnapHelper = object : PagerSnapHelper() {
    override fun findTargetSnapPosition(
      layoutManager: RecyclerView.LayoutManager,
      velocityX: Int,
      velocityY: Int
    ): Int {
      // The target is computed here when a fling is snapped, so the highlighted marker follows the
      // card the list will settle on.
      val pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
      // RecyclerView.NO_POSITION is returned when there is nothing to snap to, so the map is left
      // alone.
      if (pos != RecyclerView.NO_POSITION) {
        onScroll(pos)
      }
      return pos
    }
  }

  /**
   * The position is used as an index into reports, which holds the same items as the list.
   */
  private fun onScroll(position: Int) {
    if (reports.isNotEmpty()) {
      val currentReport = reports[position]
      // The previous report is reverted before the new one is highlighted; lastSelectedReport is
      // the marker to revert on the next change.
      updateMarker(lastSelectedReport, false)
      updateMarker(currentReport, true)
      lastSelectedReport = currentReport
    }
  }

  @SuppressLint("PotentialBehaviorOverride")
  override fun onMapReady(googleMap: GoogleMap) {
    googleMap.isTrafficEnabled = true
    this.googleMap = googleMap
    val uiSetting = googleMap.uiSettings
    uiSetting.isCompassEnabled = false
    uiSetting.isMyLocationButtonEnabled = false
    clusterManager = ClusterManager<RemoteReport>(this, googleMap).apply {
      setAnimation(false)
      reportClusterRenderer = ReportClusterRenderer(this@SearchReportMapViewActivity, googleMap, this, reportMode)
      renderer = reportClusterRenderer
      // Marker clicks on the map are handed to the cluster manager so its cluster item listener
      // receives them.
      googleMap.setOnMarkerClickListener(this)
    }
    fetchReport {
      bindMapMarker()
      updateFilterUi(false)
    }

    // A marker tap scrolls the list to the matching card and moves the highlight the same way
    // onScroll does; an unknown id scrolls to the first card.
    clusterManager?.setOnClusterItemClickListener { item ->
      val position = findItemPosition(item?.reportId)
      binding.reportRecyclerView.scrollToPosition(position)
      updateMarker(lastSelectedReport, false)
      updateMarker(item, true)
      lastSelectedReport = item
      true
    }
  }

  override fun onMapsSdkInitialized(renderer: Renderer) {
    Timber.d("render " + renderer.name)
  }

  /**
   * Linear scan by reportId; returns 0 when the id is null or absent, so an id of 42 missing from
   * reports selects position 0.
   */
  private fun findItemPosition(reportId: Int?): Int {
    var pos = 0
    for (i in reports.indices) {
      val item = reports[i]
      if (reportId != null && item.reportId == reportId) {
        pos = i
        break
      }
    }
    return pos
  }

  /**
   * Sets the flag that iconGenerator reads, then redraws the marker when the renderer returns one;
   * without a marker only the flag changes. A selected marker is centered at zoom 14, closer than
   * the default 10.2.
   */
  private fun updateMarker(report: RemoteReport?, isSelected: Boolean) {
    report?.markerSelected = isSelected
    val marker = reportClusterRenderer?.getMarker(report)
    if (marker != null) {
      marker.setIcon(googleBitmapDescriptor(report))
      if (isSelected) {
        centerTheMap(MapActivity.LocalLatLng(marker.position.latitude, marker.position.longitude),
          14f)
        animateMarker(marker)
      }
    }
  }

  /**
   * Cancels a pending bounce first so only one runs at a time; the new bounce lasts 1500 ms from
   * the current uptime.
   */
  private fun animateMarker(marker: Marker) {
    val startTime = SystemClock.uptimeMillis()
    val duration: Long = 1_500
    val bounceAnimation = this.bounceAnimation
    if (bounceAnimation != null) {
      handler.removeCallbacks(bounceAnimation)
    }
    val autoAnimate = BounceAnimation(
      startTime, duration, marker, handler
    )
    this.bounceAnimation = autoAnimate
    handler.post(autoAnimate)
  }

  override fun onMapReportClicked(reportId: Int) {
    if (reportMode == 0) {
      startActivity(intentFactory.createIntentDetailReportActivity(this, reportId, false))
    } else {
      startActivity(intentFactory.createIntentDetailInspectionActivity(this, reportId))
    }
  }

  /**
   * A new sheet is created on each open; its listener reads and writes this activity's fields
   * directly.
   */
  private fun showFilterFragment() {
    val filterFragment = SearchFilterFragment.create()
    filterFragment.filterListener = object : SearchFilterFragment.FilterListener {
      override fun initFilterData(): Filter? {
        return filter
      }

      // Each choice clears the selections it depends on: category clears company and day, company
      // clears route, route clears company, day clears route. Any type not listed is handled as a
      // date and cast to FilterDate.
      override fun onFilterSelected(filterType: Int, selectedValue: Any?) {
        when (filterType) {
          SearchFilterFragment.FILTER_TYPE_CATEGORY -> {
            val category = selectedValue as FilterCategory
            selectedCategory = category.categoryId
            filterCategory = category
            filterCompany = null
            companySelected = null
            selectedDay = null
            filterDay = null
          }
          SearchFilterFragment.FILTER_TYPE_ORDER -> {
            val order = selectedValue as FilterOrder
            filterOrder = order
            orderSelected = order.value
          }
          SearchFilterFragment.FILTER_TYPE_STATUS -> {
            filterStatus = selectedValue as FilterStatus
            statusSelected = filterStatus?.value
          }
          SearchFilterFragment.FILTER_TYPE_COMPANY -> {
            val data = selectedValue as FilterCompany
            filterCompany = data
            companySelected = filterCompany?.companyId
            routeSelected = null
            filterRoute = null
          }
          SearchFilterFragment.FILTER_TYPE_ROUTE -> {
            val data = selectedValue as FilterRoute
            filterRoute = data
            routeSelected = filterRoute?.routeId
            companySelected = null
            filterCompany = null
          }
          SearchFilterFragment.FILTER_TYPE_DAY -> {
            val day = selectedValue as CommonFilterItem
            selectedDay = day.value
            filterDay = day
            filterRoute = null
            routeSelected = null
          }
          else -> {
            val data = selectedValue as FilterDate
            selectedMonth = data.month
            selectedYear = data.year
            filterDate = data
          }
        }
        // Header labels change before the request; after a successful fetch the open sheet
        // receives the new filter and markers are rebound.
        updateFilterUi(false)
        fetchReport {
          updateFilterData()
          bindMapMarker()
        }
      }

      // Restores the current month and year and clears the other selections, then after the fetch
      // redraws the header with showMonth true, which hides the category label.
      override fun onResetClicked() {
        setCurrentMonth()
        resetSelectedFilter()
        fetchReport {
          updateFilterData()
          bindMapMarker()
          updateFilterUi()
        }
      }

      override fun requestingData(): Boolean {
        return isRequestingData
      }

      override fun allowRouteSearch(): Boolean {
        return true
      }

      override fun isDailySearch(): Boolean {
        return true
      }

    }
    filterFragment.show(supportFragmentManager, "filter-fragment")
  }

  /**
   * Month and year are not touched here; setCurrentMonth sets them separately.
   */
  private fun resetSelectedFilter() {
    selectedCategory = null
    orderSelected = "latest"
    statusSelected = null
    companySelected = null
    routeSelected = null
    filterDate = null
    filterCategory = null
    filterOrder = null
    filterStatus = null
    filterCompany = null
    filterRoute = null
    selectedDay = null
    filterDay = null
  }

  /**
   * With showMonth true the category label and second divider are hidden; otherwise the category
   * is shown and divider2 only when a month label is also shown.
   */
  private fun updateFilterUi(showMonth: Boolean = true) {
    if (showMonth) {
      binding.companyName.text = termItem?.name
      if (filterDate != null) {
        binding.divider1.show()
        binding.monthName.apply {
          show()
          text = filterDate?.monthName
        }
      }
      binding.categoryName.hide()
      binding.divider2.hide()
    } else {
      if (termItem != null) {
        binding.companyName.text = termItem?.name
      }
      if (filterDate != null) {
        binding.divider1.show()
        binding.monthName.apply {
          show()
          text = filterDate?.monthName
        }
      }
      if (filterCategory != null) {
        if (filterDate != null) {
          binding.divider2.show()
        }
        binding.categoryName.apply {
          show()
          text = filterCategory?.categoryCode
        }
      }
    }
  }

  /**
   * Finds the sheet by the tag used in showFilterFragment; when the sheet is closed nothing
   * happens.
   */
  internal fun updateFilterData() {
    val sheet =
      supportFragmentManager.findFragmentByTag("filter-fragment") as SearchFilterFragment?
    sheet?.updateFilterData(filter)
  }

  /**
   * Replaces all cluster items and selects the first report. The final camera is that report at
   * zoom 10.2, because this centering runs after any zoom-14 centering in updateMarker.
   */
  internal fun bindMapMarker() {
    if (reports.isNotEmpty()) {
      val selectedReport = reports[0]
      clusterManager?.apply {
        clearItems()
        addItems(reports)
        cluster()
      }
      updateMarker(selectedReport, true)
      centerTheMap(selectedReport.let {
        MapActivity.LocalLatLng(it.latitude,
          it.longitude)
      })
      lastSelectedReport = selectedReport
      // The renderer flag turns on at 200 reports: 199 gives false, 200 gives true.
      reportClusterRenderer?.reachMinimumSize = reports.size >= 200
    } else {
      clusterManager?.clearItems()
    }
  }

  /**
   * Builds the query from the current selections and observes a new LiveData on each call; the
   * callback runs on every SUCCESS emission.
   */
  private fun fetchReport(callback: () -> Unit = {}) {
    val reportSearch = DailyReportSearchParam(
      reportMode,
      termItem?.termId,
      searchTermType,
      categoryId = selectedCategory,
      day = selectedDay,
      month = selectedMonth,
      year = selectedYear,
      status = statusSelected,
      companyId = companySelected,
      routeId = routeSelected
    )
    val resultLiveData = reportViewModel.dailyReportMapSearch(reportSearch)
    @Suppress("UNCHECKED_CAST")
    resultLiveData.observe(this) { handleData(it as Resource<DailyReportDataResponse>?, callback) }
  }

  private fun handleData(
    resource: Resource<DailyReportDataResponse>?,
    callback: () -> Unit = {}
  ) {
    // A null resource is ignored.
    resource ?: return
    when (resource.status) {
      ResourceState.LOADING -> {
        isRequestingData = true
        showProgress(true)
      }
      ResourceState.SUCCESS -> {
        isRequestingData = false
        resource.data?.run {
          // The response's searchFilter replaces the previous filter and receives the total count.
          this@SearchReportMapViewActivity.filter = searchFilter
          this@SearchReportMapViewActivity.filter?.totalData = total
          totalReport = total
          // A month from the response is used only when none was chosen: the first month flagged
          // selected, or null if none is.
          if (filterDate == null) {
            filterDate = this@SearchReportMapViewActivity.filter?.months?.find { it.selected }
          }
          reports.apply {
            clear()
            addAll(data)
          }
          // The controller and reports get the same list, keeping positions aligned for onScroll
          // and marker taps.
          reportController.setData(data)
          callback()
          showProgress()
        }
      }
      else -> {
        isRequestingData = false
        showProgress()
        resource.errorMessage?.show(this)
        reportController.setData(emptyList())
      }
    }
  }

  /**
   * true shows a spinner in the total text view; false replaces it with the total formatted into
   * the string resource, for example a total of 12.
   */
  private fun showProgress(showProgress: Boolean = false) {
    if (showProgress) {
      binding.totalReportTextView.showProgress {
        progressColor = ContextCompat.getColor(this@SearchReportMapViewActivity, R.color.colorAccent)
      }
    } else {
      binding.totalReportTextView.hideProgress(getString(R.string.total_found_reports).format(totalReport))
    }
  }

  /**
   * moveCamera jumps without animation and does nothing while the map is not ready.
   */
  private fun centerTheMap(
    localLatLng: MapActivity.LocalLatLng,
    zoomLevel: Float = 10.2f
  ) {
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
      LatLng(localLatLng.latitude, localLatLng.longitude),
      zoomLevel
    )
    googleMap?.moveCamera(cameraUpdate)
  }

  /**
   * A new bitmap is rendered from the marker layout on every call.
   */
  private fun googleBitmapDescriptor(report: RemoteReport?): BitmapDescriptor {
    return BitmapDescriptorFactory.fromBitmap(iconGenerator(report).makeIcon())
  }

  /**
   * Selected markers get accent text on a white card with a white indicator; unselected ones get
   * white text on an accent card with an accent indicator.
   */
  private fun iconGenerator(report: RemoteReport?): IconGenerator {
    val iconGenerator = IconGenerator(this)
    iconGenerator.setBackground(null)
    val view = LayoutInflater.from(this).inflate(R.layout.marker, null, false)
    val labelTextView = view.findViewById<TextView>(R.id.section_label_text_view)
    labelTextView.text = report?.section
    if (report?.markerSelected == true) {
      labelTextView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    } else {
      labelTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    val materialCardView = view.findViewById<MaterialCardView>(R.id.label_card_view)
    if (report?.markerSelected == true) {
      materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(this, R.color.white))
    } else {
      materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(this, R.color.colorAccent))
    }

    val accentIndicatorView = view.findViewById<View>(R.id.accent_view)
    if (report?.markerSelected == true) {
      accentIndicatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    } else {
      accentIndicatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    iconGenerator.setContentView(view)
    return iconGenerator
  }

  /**
   * Resets the query month and year to the values taken from the calendar in onCreate.
   */
  private fun setCurrentMonth() {
    selectedMonth = currentMonth
    selectedYear = currentYear
  }

  /**
   * Sets a white status bar with dark icons, pulls the map up under it and pushes the filter
   * container below it. For a 63 px inset the map margin is -63 and the filter margin 83.
   */
  private fun setLayoutParam() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    layoutParams.topMargin = -statusBarHeight
    binding.mapContainer.layoutParams = layoutParams
    val searchInfoParams =
      binding.filterContainer.layoutParams as CoordinatorLayout.LayoutParams
    searchInfoParams.topMargin =
      statusBarHeight + 20
  }
}
