/*
 * Shows periodic map items as markers on a Google map, with a bottom-sheet list kept in step, and
 * lets the user filter them by year, district and category. onCreate wires up the map fragment,
 * the list controller, the filter button and the FABs, then calls periodicData. That method
 * observes the view model's LiveData for the shared param and passes each successful result to
 * bindPeriodicData. bindPeriodicData replaces periodicList and the list data, removes the old
 * markers and adds new ones. onMapReady runs it again if data arrived before the map was ready.
 * Marker taps move the camera, swap highlighted icons through PeriodicMarkerManager and move the
 * tapped item to the top of the list. The filter dialog changes param and the label fields in
 * place, then fetches again and sends the new total back to the open dialog.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.maps.android.ui.IconGenerator
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityPeriodicMapViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.FetchPeriodicMapUseCase
import com.eldavel.entity.CommonFilterItem
import com.eldavel.entity.CreateReportFromInstructionEvent
import com.eldavel.entity.PeriodicMap
import com.eldavel.entity.PeriodicMapFilter
import com.eldavel.epoxy.controller.PeriodicMapViewController
import com.eldavel.epoxy.listener.PeriodicMapListener
import com.eldavel.presentation.PeriodicViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.dialog.PeriodicMapFilterFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements three callbacks: the map-ready callback, list item clicks through
 * PeriodicMapListener, and the renderer report from MapsInitializer.
 */
class PeriodicMapViewActivity : BaseActivity<ActivityPeriodicMapViewBinding>(), OnMapReadyCallback,
    PeriodicMapListener, OnMapsSdkInitializedCallback {

    @Inject
    lateinit var reportViewModel: PeriodicViewModel

    override val bindingInflater: (LayoutInflater) -> ActivityPeriodicMapViewBinding =
        ActivityPeriodicMapViewBinding::inflate
    /**
     * Null until onMapReady runs, so camera moves and addMarker calls made earlier do nothing
     * because they use safe calls.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Holds the markers added by bindPeriodicData, so the next bind can remove them from the map.
     */
    private val googleMarker = mutableListOf<Marker>()
    /**
     * The marker currently drawn with the highlighted icon. Each bind sets it to the first item's
     * marker, and each tap sets it to the tapped marker.
     */
    private var lastGoogleMarker: Marker? = null
    /**
     * Together with selectedDistrict and selectedCategory, these hold the labels shown by
     * bindFilter. The ids actually sent to the fetch live in param.
     */
    private var selectedYear = 0
    private var mapLoaded = false
    /**
     * True from LOADING until SUCCESS or any other status. The filter dialog reads it through
     * requestingData().
     */
    private var isRequestingData = false
    /**
     * Filter data from the last successful response. It is null before the first success and is
     * passed into the filter dialog when it opens.
     */
    private var mapFilter: PeriodicMapFilter? = null
    /**
     * Mirrors the list's order. Marker taps reorder it, so positions are not stable between binds.
     */
    private val periodicList = mutableListOf<PeriodicMap>()
    private val compositeDisposable = CompositeDisposable()
    private var selectedDistrict = ""
    private var selectedCategory = ""
    private var currentYear = 0
    /**
     * Created in onCreate with the current year. The filter listener changes it in place, so each
     * later periodicData call fetches with the latest choices.
     */
    private lateinit var param: FetchPeriodicMapUseCase.PeriodicMapParam
    private val viewController = PeriodicMapViewController(this)
    private lateinit var markerManager: PeriodicMarkerManager
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    /**
     * Total from the last successful fetch. It is copied into mapFilter just before the filter
     * dialog opens.
     */
    internal var lastTotal = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requests the latest renderer before the layout creates the map. The chosen renderer is
        // reported through onMapsSdkInitialized.
        MapsInitializer.initialize(
            this,
            MapsInitializer.Renderer.LATEST,
            this
        )
        super.onCreate(savedInstanceState)
        // Needed for the updateData subscription. It is balanced by the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        mapFragment = binding.mapFragment.getFragment<SupportMapFragment>()
        // onMapReady is called later. The first fetch can finish before that, and onMapReady
        // handles that case.
        mapFragment?.getMapAsync(this)

        binding.reportRecyclerView.apply {
            setController(viewController)
            setLayoutManager(LinearLayoutManager(this@PeriodicMapViewActivity))
        }

        markerManager = PeriodicMarkerManager(this)

        // Default filter: the current calendar year, no category and the "all" district label.
        // Only the year is set on param, so district and category keep the values PeriodicMapParam
        // gives them.
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        param = FetchPeriodicMapUseCase.PeriodicMapParam(currentYear)
        selectedYear = currentYear
        selectedCategory = ""
        selectedDistrict = this.getString(R.string.all)

        compositeDisposable.add(binding.backButton.clicks().subscribe { finish() })

        compositeDisposable.add(binding.filterButton.clicks().subscribe {
            openFilterPage()
        })

        bindFilter(selectedYear, selectedDistrict, selectedCategory)

        // Hides both FABs until a result with more than one item arrives.
        showDataModeUI()

        // First fetch. The filter dialog is not open yet, so only the total is kept.
        periodicData { total, mFilter ->
            lastTotal = total
            Timber.d("total data $total")
        }

        val bottomSheetBehaviour = BottomSheetBehavior.from(binding.reportRecyclerView)
        // The background alpha follows the slide offset. For example, an offset of 0.5 gives (0.5
        // * 255).toInt() = 127.
        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bottomSheet.setBackgroundColor(
                    ContextCompat.getColor(this@PeriodicMapViewActivity, R.color.warning)
                )
                bottomSheet.background.alpha = (slideOffset * 255).toInt()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the sheet is expanded, the map FAB is shown to collapse it again. In every
                // other state, the list FAB is shown to expand it.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.mapFab.show()
                        binding.listFab.hide()
                    }

                    else -> {
                        binding.listFab.show()
                        binding.mapFab.hide()
                    }
                }
            }
        })

        binding.listFab.setShapeAppearanceModel(
            ShapeAppearanceModel()
                .withCornerSize(resources.getDimension(R.dimen.rounded_corner_large))
        )

        binding.mapFab.setShapeAppearanceModel(
            ShapeAppearanceModel()
                .withCornerSize(resources.getDimension(R.dimen.rounded_corner_large))
        )

        compositeDisposable.add(binding.listFab.clicks().subscribe {
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        })

        // Collapsing also scrolls to the top. Marker taps move the tapped item to index 0, so the
        // list starts with the last tapped item.
        compositeDisposable.add(binding.mapFab.clicks().subscribe {
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.reportRecyclerView.scrollToPosition(0)
        })
    }

    override fun onDestroy() {
        // Unregisters and disposes the click subscriptions before the base class tears down.
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onMapPeriodicClicked(periodicMap: PeriodicMap) {
        // Opens the detail screen for the clicked item's periodicId.
        this.startActivity(intentFactory.createIntentDetailPeriodicActivity(this, periodicMap.periodicId))
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // If loading the style fails, the error is only logged and the map keeps its default
        // style.
        try {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
            )
        } catch (e: Exception) {
            Timber.d("style not applied")
        }
        mapLoaded = true
        googleMap.uiSettings.isMapToolbarEnabled = false
        this.googleMap = googleMap
        // Returning true consumes the tap, so the SDK does not run its default marker behavior.
        // The camera move is done by updateView instead.
        googleMap.setOnMarkerClickListener { marker ->
            val map = marker.tag as PeriodicMap?
            if (map != null) {
                updateView(map)
                updateMarker(marker)
                // Move the tapped item to the top of the list
                val find = findItemPosition(map.periodicId)
                periodicList.removeAt(find)
                periodicList.add(0, map)
                viewController.setData(periodicList)
                binding.reportRecyclerView.scrollToPosition(0)
            }
            true
        }
        // If the fetch finished first, the earlier bind ran with googleMap null and added no
        // markers. A copy is passed because bindPeriodicData clears periodicList before adding the
        // new data.
        if (periodicList.isNotEmpty()) {
            bindPeriodicData(periodicList.toList())
        }
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // The renderer name is only logged.
        Timber.d("render ${renderer.name}")

    }

    private fun updateMarker(marker: Marker) {
        // Tapping the marker that is already highlighted leaves both icons unchanged.
        if (marker != lastGoogleMarker) {
            val lastSelected = marker.tag as PeriodicMap?
            if (lastSelected != null) {
                marker.setIcon(
                   markerManager.googleBitmapDescriptor(lastSelected,  true)
                )
            }
            // The previously highlighted marker goes back to its normal icon
            lastGoogleMarker?.let {
                val last = it.tag as PeriodicMap?
                it.setIcon(markerManager.googleBitmapDescriptor(last))
            }
        }
        lastGoogleMarker = marker
    }

    private fun updateView(report: PeriodicMap, animate: Boolean = true) {
        // Taps zoom to 12.5 with animation. Binds use centerTheMap's defaults instead: zoom 10
        // with no animation.
        centerTheMap(LatLng(report.latitude, report.longitude), 12.5f, animate)
    }

    private fun centerTheMap(
        latLng: LatLng,
        zoomLevel: Float = 10f,
        animate: Boolean = false
    ) {
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        if (animate) {
            googleMap?.animateCamera(update)
        } else {
            googleMap?.moveCamera(update)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: CreateReportFromInstructionEvent) {
        // Closes this screen only when the event is flagged as coming from the detail screen.
        if (event.fromDetail) {
            finish()
        }
    }

    /**
     * Non-empty data replaces everything and highlights the first item. Empty data only clears the
     * markers and the list.
     */
    private fun bindPeriodicData(data: List<PeriodicMap>) {
        if (data.isNotEmpty()) {
            periodicList.clear()
            periodicList.addAll(data)
            // Cleared before adding the new markers, so a stale marker is never treated as
            // selected.
            lastGoogleMarker = null
            val first = periodicList.first()
            centerTheMap(LatLng(first.latitude, first.longitude))
            viewController.setData(data)
            googleMarker.forEach { it.remove() }
            periodicList.forEach {
                // addMarker is skipped while the map is not ready, so no marker is tagged or
                // tracked then.
                googleMap?.addMarker(it.mapMarker())?.let { marker ->
                    val lastSelected = it.periodicId == first.periodicId
                    marker.setIcon(markerManager.googleBitmapDescriptor(it,  lastSelected))
                    marker.setTag(it)
                    if (lastSelected) {
                        lastGoogleMarker = marker
                    }
                    googleMarker.add(marker)
                }
            }
            // The FABs appear only for two or more items. A single item leaves them hidden.
            showDataModeUI(periodicList.size > 1)
        } else {
            googleMarker.forEach { it.remove() }
            periodicList.clear()
            viewController.setData(emptyList())
            showDataModeUI()
        }
    }

    private fun openFilterPage() {
        // Copies the last total into the filter object, so the dialog can show it when it opens.
        mapFilter?.let { it.lastTotalData = lastTotal }
        val filterFragment = PeriodicMapFilterFragment.create(mapFilter)
        filterFragment.filterListener = object : PeriodicMapFilterFragment.FilterListener {
            override fun onFilterSelected(commonFilterItem: CommonFilterItem) {
                // Any key other than these three leaves param unchanged but still triggers a new
                // fetch.
                when (commonFilterItem.key) {
                    "year" -> {
                        param.year = commonFilterItem.itemId
                        selectedYear = commonFilterItem.itemId
                    }
                    "district" -> {
                        param.district = commonFilterItem.itemId
                        selectedDistrict = commonFilterItem.name
                    }
                    "category" -> {
                        param.category = commonFilterItem.itemId
                        selectedCategory = commonFilterItem.name
                    }
                }
                bindFilter(selectedYear, selectedDistrict, selectedCategory)
                periodicData { total, mFilter ->
                    lastTotal = total
                    // The callback runs only on SUCCESS with non-null data, and it refreshes the
                    // open dialog's count and filter options.
                    updateFilterCounter(total, mFilter)
                }
            }

            override fun onResetClicked() {
                // Restores the same defaults as onCreate and clears district and category to null
                // on param.
                param.year = currentYear
                param.category = null
                param.district = null
                selectedYear = currentYear
                selectedDistrict = filterFragment.getString(R.string.all)
                selectedCategory = ""
                bindFilter(selectedYear, selectedDistrict, selectedCategory)
                periodicData { total, mFilter ->
                    lastTotal = total
                    updateFilterCounter(total, mFilter)
                }
            }

            override fun requestingData(): Boolean {
                // Lets the dialog check whether a fetch is still in flight.
                return isRequestingData
            }
        }
        filterFragment.show(supportFragmentManager, "map-dialog")
    }

    internal fun updateFilterCounter(total: Long, filter: PeriodicMapFilter?) {
        // Finds the dialog by the same tag used in show. If the dialog has been dismissed, nothing
        // happens.
        val fragment = supportFragmentManager.findFragmentByTag("map-dialog") as PeriodicMapFilterFragment?
        if (fragment != null) {
            fragment.refreshView(total)
            fragment.updateFilterData(filter)
        }
    }

    private fun bindFilter(year: Int, district: String, category: String) {
        binding.yearTextView.text = year.toString()
        binding.districtTextView.text = district
        // An empty category, or the literal compared here, hides the category label and its
        // divider.
        if (category.isEmpty() || category == "Semua") {
            binding.categoryTextView.visibility = View.GONE
            binding.divider1.visibility = View.GONE
        } else {
            binding.categoryTextView.visibility = View.VISIBLE
            binding.divider1.visibility = View.VISIBLE
            binding.categoryTextView.text = category
        }
    }

    // Falls back to the first position when no item has the given id
    private fun findItemPosition(id: Int?): Int {
        // Falls back to 0 when id is null or no item matches.
        var itemPosition = 0
        for ((i, report) in periodicList.withIndex()) {
            if (id != null && report.periodicId == id) {
                itemPosition = i
                break
            }
        }
        return itemPosition
    }

    private fun periodicData(callback: (total: Long, filter: PeriodicMapFilter?) -> Unit) {
        // Each call observes a new LiveData from the view model, tied to this activity's
        // lifecycle.
        val liveData = reportViewModel.fetchPeriodicMap(param)
        liveData.observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    isRequestingData = true
                    showProgressBar(true)
                }

                ResourceState.SUCCESS -> {
                    showProgressBar()
                    isRequestingData = false
                    // A SUCCESS with null data hides the progress bar but leaves the markers and
                    // the list unchanged.
                    it.data?.let { map ->
                        mapFilter = map.filter
                        bindPeriodicData(map.data)
                        callback(map.total, mapFilter)
                    }
                }

                else -> {
                    isRequestingData = false
                    showProgressBar()
                }
            }
        }
    }

    private fun showProgressBar(show: Boolean = false) {
        // The default false hides the bar, so the SUCCESS and failure branches call it with no
        // argument.
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showDataModeUI(isHaveData: Boolean = false) {
        // Both FABs are shown or hidden together here. After that, the bottom sheet callback
        // decides which one stays visible.
        if (isHaveData) binding.listFab.show() else binding.listFab.hide()
        if (isHaveData) binding.mapFab.show() else binding.mapFab.hide()
    }

    // Renders the marker icons, highlighting the selected one
    class PeriodicMarkerManager(val context: Context) {

        /**
         * Builds a new IconGenerator on every call and turns its rendered view into a bitmap
         * descriptor for a marker.
         */
        fun googleBitmapDescriptor(
            periodicMap: PeriodicMap?,
            isLatest: Boolean = false
        ): BitmapDescriptor {
            val iconGenerator = iconGenerator(periodicMap, isLatest)
            val iconBitmap = iconGenerator.makeIcon()
            return BitmapDescriptorFactory.fromBitmap(iconBitmap)
        }

        private fun iconGenerator(periodicMap: PeriodicMap?, isLatest: Boolean): IconGenerator {
            val iconFactory = IconGenerator(context)
            // Removing the generator's default background leaves only the inflated layout in the
            // icon.
            iconFactory.setBackground(null)
            val layout =
                LayoutInflater.from(context).inflate(R.layout.marker_periodic, null, false)
            val textView = layout.findViewById<TextView>(R.id.descriptionTextView)

            // The string is formatted from category and section. With a null periodicMap, both
            // arguments are null and String.format prints them as "null".
            textView.text =
                String.format(
                    textView.context.getString(R.string.periodic_marker_description),
                    periodicMap?.category,
                    periodicMap?.section
                )
            // Highlighted icons use warning-colored text on a primary card. Normal icons invert
            // this, with primary text on a warning card.
            textView.setTextColor(
                if (isLatest) ContextCompat.getColor(
                    textView.context,
                    R.color.warning
                ) else ContextCompat.getColor(textView.context, R.color.primary)
            )

            val card = layout.findViewById<MaterialCardView>(R.id.materialCard)
            card.setCardBackgroundColor(
                if (isLatest) ContextCompat.getColorStateList(
                    card.context,
                    R.color.primary
                ) else ContextCompat.getColorStateList(card.context, R.color.warning)
            )

            val tri = layout.findViewById<View>(R.id.triangle)
            // The triangle always matches the card color, so the pointer and the card read as one
            // shape.
            tri.setBackgroundColor(
                if (isLatest) ContextCompat.getColor(
                    tri.context,
                    R.color.primary
                ) else ContextCompat.getColor(tri.context, R.color.warning)
            )

            iconFactory.setContentView(layout)

            return iconFactory
        }
    }
}
