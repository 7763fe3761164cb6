/*
 * Shows the reports passed in the launching intent both as map markers and as a horizontally
 * snapping card list, and keeps the two in step. onCreate reads the reports, starts the map
 * fragment and sets up the list, and onMapReady then styles the map and calls bindReportData to
 * build markers and cards and select the first report. Selection goes through setSelectedReport
 * and updateMarker, which redraw icons with iconGenerator. A card snap bounces and selects the
 * marker at the same index, and a marker click scrolls the list to its card, so the reports and
 * googleMarker lists must stay in the same order.
 */
package com.eldavel.ui

import android.annotation.SuppressLint
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.ui.IconGenerator
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.databinding.ActivityRelatedReportMapViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.RelatedReport
import com.eldavel.epoxy.controller.RelatedReportMapViewController
import com.eldavel.epoxy.listener.RelatedReportMapListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.util.BounceAnimation
import com.eldavel.util.SpeedyLinearLayoutManager
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import timber.log.Timber

class RelatedReportMapViewActivity : BaseLocationActivity<ActivityRelatedReportMapViewBinding>(), OnMapReadyCallback,
    RelatedReportMapListener, OnMapsSdkInitializedCallback {

    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * Filled by addMarker in the order of reports, so onScroll and setSelectedReport can use one
     * position to index both lists.
     */
    private val googleMarker = mutableListOf<Marker>()
    /**
     * Filled once from the intent extras, then reordered in place by sortData.
     */
    private val reports = mutableListOf<RelatedReport>()
    private val compositeDisposable = CompositeDisposable()
    private val mapReportController = RelatedReportMapViewController(this)
    /**
     * Uses the looper of the thread that constructs the activity; the !! throws if that thread has
     * none. BounceAnimation runnables are posted here.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private var googleMap: GoogleMap? = null
    private var currentLocation: LatLng? = null
    /**
     * Flipped after each sort. The first tap sorts ascending by dateCreated and sets it to true;
     * the second sorts ascending and then reverses, giving descending order, and sets it back to
     * false.
     */
    private var sortReverse = false
    private var statusBarHeight = 0
    /**
     * A single instance, reapplied to the map container each time the window insets arrive.
     */
    private val layoutParams = CoordinatorLayout.LayoutParams(
        CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT
    )
    private var currentMapType = 0
    /**
     * The marker currently drawn as selected. updateMarker uses it to redraw the previous
     * selection, and sortData nulls it because the markers are rebuilt.
     */
    private var lastGoogleMarker: Marker? = null
    /**
     * Holds the last posted bounce so that a new bounce can cancel it first.
     */
    private var bounceAnimation: Runnable? = null
    private lateinit var mapFragment: Fragment
    /**
     * Stays false until onMapReady, so the sort button ignores taps until googleMap exists and
     * markers can be rebuilt.
     */
    private var mapLoaded = false

    // Selects the report whose card snaps into place after a fling
    private val pageSnapHelper = object : PagerSnapHelper() {
        // Reports the card that a fling will settle on to onScroll before returning it, so the map
        // moves along with the list.
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val snap = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (snap != RecyclerView.NO_POSITION) {
                onScroll(snap)
            }
            return snap
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityRelatedReportMapViewBinding =
        { ActivityRelatedReportMapViewBinding.inflate(it) }

    fun updateInterval(): Long = 10000

    override fun onlyOneTime(): Boolean = true

    override fun onContinuesUpdate(location: Location?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed overload is used, and older versions use the generic one. With no
        // extras, reports stays empty and bindReportData does nothing.
        val extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(EXTRA_LIST_RELATED_REPORT, RelatedReport::class.java)
        } else {
            intent?.getParcelableArrayListExtra<RelatedReport>(EXTRA_LIST_RELATED_REPORT)
        }
        if (extras != null) {
            reports.addAll(extras)
            binding.totalReportTextView.text = java.lang.String.format(getString(R.string.related_report_total), reports.size)
        }
        startLocationUpdate()
        // Asks for the latest renderer, and onMapsSdkInitialized logs the renderer that was
        // chosen.
        MapsInitializer.initialize(this@RelatedReportMapViewActivity, MapsInitializer.Renderer.LATEST, this)
        supportFragmentManager.beginTransaction().apply {
            currentMapType = GoogleMap.MAP_TYPE_NORMAL
            mapFragment = SupportMapFragment.newInstance()
            replace(
                R.id.mapFragment, mapFragment, "map-fragment"
            )
            commit()
        }
        (mapFragment as SupportMapFragment).getMapAsync(this)
        val recycler = binding.reportRecyclerView
        recycler.setController(mapReportController)
        recycler.setItemSpacingDp(10)
        recycler.layoutManager = SpeedyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false, 500f)
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, so the
        // existing one is cleared first.
        recycler.onFlingListener = null
        pageSnapHelper.attachToRecyclerView(recycler)
        // Stores the top system bar inset and reapplies the layout each time the insets change.
        // The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { view, insets ->
            statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            setLayoutParam()
            insets
        }
        // The stored position is the starting location until the live location updates below
        // replace it.
        val lastUserPosition = preferenceProvider.lastUserPosition
        if (lastUserPosition != null) {
            currentLocation = lastUserPosition
        }
        latestLocationLiveData().observe(this) { location ->
            if (location != null) {
                currentLocation = LatLng(location.latitude, location.longitude)
            }
        }
        // Both click subscriptions are disposed in onDestroy.
        compositeDisposable.add(
            binding.backButton.clicks().subscribe {
                finish()
            }
        )
        compositeDisposable.add(
            binding.sortButton.clicks().subscribe {
                if (mapLoaded) {
                    sortData()
                    sortReverse = !sortReverse
                }
            }
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        try {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.only_road))
        } catch (e: Exception) {
            Timber.d("style not applied")
        }
        map.uiSettings.isMapToolbarEnabled = false
        googleMap = map
        mapLoaded = true
        // The sort button is shown only for three or more reports. With two reports it stays
        // hidden.
        binding.sortButton.visibility = if (reports.size > 2) View.VISIBLE else View.GONE
        // Returning true consumes the click, so the map's default marker behaviour does not run.
        map.setOnMarkerClickListener { marker ->
            onMapMarkerClick(marker)
        }
        bindReportData()
    }

    /**
     * Pulls the map up by the status bar height so it draws beneath the bar, and pushes the back
     * button and total card down by that height plus 20 px. For example, a height of 63 gives a
     * map margin of -63 and button margins of 83.
     */
    private fun setLayoutParam() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.top_background)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        layoutParams.topMargin = -statusBarHeight
        binding.mapFragment.layoutParams = layoutParams
        (binding.backButton.layoutParams as CoordinatorLayout.LayoutParams).topMargin = statusBarHeight + 20
        (binding.totalReportCard.layoutParams as CoordinatorLayout.LayoutParams).topMargin = statusBarHeight + 20

    }

    /**
     * Rebuilds the markers and cards, then scrolls to the first card and selects report 0. When
     * isChanged is true, the controller is emptied first, so it sees a change from empty to the
     * reordered list instead of the same list object again.
     */
    private fun bindReportData(isChanged: Boolean = false) {
        if (reports.isNotEmpty()) {
            clearMarker()
            addMarker(reports)
            if (isChanged) {
                mapReportController.setData(emptyList())
            }
            mapReportController.setData(reports)
            binding.reportRecyclerView.scrollToPosition(0)
            if (reports.isNotEmpty()) {
                setSelectedReport(0)
            }
        }
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        Timber.d("render ${renderer.name}")
    }

    /**
     * Does nothing before the map is ready. Each marker's tag holds its report so that clicks and
     * scrolls can map back to it. clearMarker has already removed the old markers from the map,
     * and they are dropped from the list here.
     */
    private fun addMarker(reports: MutableList<RelatedReport>) {
        googleMap?.let { map ->
            googleMarker.clear()
            reports.forEach { report ->
                map.addMarker(generateCustomGoogleMarker(report))?.apply {
                    tag = report
                    googleMarker.add(this)
                }
            }
        }
    }

    /**
     * sortBy is stable and ascending. The previous selection's flag is cleared and
     * lastGoogleMarker is nulled because that marker is about to be removed, and bindReportData
     * then selects the new first report.
     */
    private fun sortData() {
        if (reports.size > 1) {
            reports.sortBy { it.dateCreated }
        }
        if (sortReverse) {
            reports.reverse()
        }
        (lastGoogleMarker?.tag as RelatedReport?)?.markerSelected = false
        lastGoogleMarker = null
        bindReportData(true)
    }

    /**
     * Acts only when the marker at the same index carries the same reportId, so a mismatch between
     * the two lists is ignored rather than selecting the wrong marker.
     */
    private fun onScroll(position: Int) {
        val report = reports[position]
        val marker = googleMarker[position]
        val markerTag = marker.tag as RelatedReport?
        if (markerTag != null && report.reportId == markerTag.reportId) {
            animateMarker(marker)
            setSelectedReport(position)
        }
    }

    /**
     * Removes markers from the map only. The list itself is cleared later, in addMarker.
     */
    private fun clearMarker() {
        googleMarker.forEach {
            it.remove()
        }
    }

    /**
     * Marks the report selected, animates the camera to it, redraws the icons and scrolls the
     * cards to its index. Always returns true.
     */
    private fun onMapMarkerClick(marker: Marker): Boolean {
        val markerTag = marker.tag as RelatedReport?
        markerTag?.let { report ->
            if (!report.markerSelected) {
                report.markerSelected = !report.markerSelected
            }
            updateView(report, true)
            updateMarker(marker)
            lastGoogleMarker = marker
            val position = findItemPosition(report.reportId)
            binding.reportRecyclerView.scrollToPosition(position)
        }
        return true
    }

    /**
     * Cancels any pending bounce before posting a new one with the current uptime, 1500, the
     * marker and the handler.
     */
    private fun animateMarker(marker: Marker) {
        val start = SystemClock.uptimeMillis()
        bounceAnimation?.let { handler.removeCallbacks(it) }
        BounceAnimation(start, 1500, marker, handler).apply {
            bounceAnimation = this
            handler.post(this)
        }
    }

    private fun updateMarker(marker: Marker) {
        // The new marker is redrawn with its current selection state. After that, the previously
        // selected marker, if different, has its flag cleared and is redrawn unselected. lastGoogleMarker then
        // tracks the new marker.
        if (marker != lastGoogleMarker) {
            (marker.tag as RelatedReport?)?.let { markerTag ->
                marker.setIcon(googleBitmapDescriptor(markerTag))
            }
        }
        lastGoogleMarker?.takeIf { it != marker }?.let {
            (it.tag as RelatedReport?)?.apply {
                markerSelected = false
            }
            // lastGoogleMarker still refers to it here, because it is reassigned only on the next
            // line.
            it.setIcon(googleBitmapDescriptor(lastGoogleMarker?.tag as RelatedReport?))
        }
        lastGoogleMarker = marker
    }

    /**
     * The !! throws a NullPointerException when report is null or mapMarker returns null.
     */
    private fun generateCustomGoogleMarker(report: RelatedReport?): MarkerOptions {
        val icon = googleBitmapDescriptor(report)
        return report?.mapMarker()!!.apply {
            icon(icon)
        }
    }

    private fun googleBitmapDescriptor(report: RelatedReport?): BitmapDescriptor {
        val bitmap = iconGenerator(report).makeIcon()
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Inflates a fresh map_marker view on every call. A selected report gets white text on a
     * maroon card with a maroon strip, and an unselected or null report gets maroon text on a
     * white card with a white strip. The null background leaves only the layout visible.
     */
    private fun iconGenerator(report: RelatedReport?): IconGenerator {
        return IconGenerator(this).apply {
            setBackground(null)
            val view = LayoutInflater.from(this@RelatedReportMapViewActivity).inflate(R.layout.map_marker, null, false)
            view.findViewById<TextView>(R.id.textView).apply {
                text = report?.reportSection
                setTextColor(
                    if (report != null && report.markerSelected) {
                        ContextCompat.getColor(this@RelatedReportMapViewActivity, R.color.white)
                    } else {
                        ContextCompat.getColor(this@RelatedReportMapViewActivity, R.color.maroon)
                    }
                )
            }
            view.findViewById<MaterialCardView>(R.id.linearBackground).apply {
                setCardBackgroundColor(
                    if (report != null && report.markerSelected) {
                        ContextCompat.getColorStateList(this@RelatedReportMapViewActivity, R.color.maroon)
                    } else {
                        ContextCompat.getColorStateList(this@RelatedReportMapViewActivity, R.color.white)
                    }
                )
            }
            view.findViewById<View>(R.id.leftColorView).setBackgroundColor(
                if (report != null && report.markerSelected) {
                    ContextCompat.getColor(this@RelatedReportMapViewActivity, R.color.maroon)
                } else {
                    ContextCompat.getColor(this@RelatedReportMapViewActivity, R.color.white)
                }
            )
            setContentView(view)
        }
    }

    /**
     * Zooms to 14 by default. Does nothing before the map is ready.
     */
    private fun centerTheMap(loc: LatLng, zoom: Float = 14f, withAnimation: Boolean = false) {
        val camUpdate = CameraUpdateFactory.newLatLngZoom(loc, zoom)
        if (withAnimation) {
            googleMap?.animateCamera(camUpdate)
        } else {
            googleMap?.moveCamera(camUpdate)
        }
    }

    /**
     * Sets the flag, animates the camera to the report and redraws the marker, and updateMarker
     * unselects the previous one. The emptiness check avoids an index error while markers do not
     * exist yet.
     */
    private fun setSelectedReport(position: Int) {
        reports[position].apply {
            markerSelected = true
            updateView(this)
        }
        if (googleMarker.isNotEmpty()) {
            updateMarker(googleMarker[position])
        }
    }

    private fun updateView(report: RelatedReport, animate: Boolean = true) {
        centerTheMap(LatLng(report.latitude, report.longitude), withAnimation = animate)
    }

    /**
     * An unknown id gives -1, which is turned into 0, so the list falls back to the first card.
     */
    private fun findItemPosition(id: Int?): Int {
        val index = reports.indexOfFirst { it.reportId == id }
        return if (index == -1) {
            0
        } else {
            index
        }
    }

    override fun onReportClicked(report: RelatedReport) {
        startActivity(intentFactory.createIntentDetailReportActivity(this, report.reportId, false))
    }

    companion object {
        /**
         * Callers must put an ArrayList of RelatedReport under this key, which onCreate reads.
         */
        const val EXTRA_LIST_RELATED_REPORT = "extra-list-related-report"
    }

}
