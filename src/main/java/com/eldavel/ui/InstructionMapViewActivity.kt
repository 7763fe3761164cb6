/*
 * Shows instructions as labeled markers on a Google map, with a horizontally snapping card list
 * that stays in step with the highlighted marker and a route line to the selected instruction.
 * Loading starts only once the map is ready. Stored instructions get distances from the user's
 * position, lose those that already have a report, are sorted, and become markers whose index
 * matches their card position. Tapping a marker or snapping the list selects an instruction, which
 * recenters the camera, redraws the old and new marker icons and requests a route whose distance
 * and polyline are drawn. Card actions either open the instruction's detail or, after
 * confirmation, turn its draft into a report, fetching locations first when its state is not yet
 * stored.
 */
package com.eldavel.ui

import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.view.clicks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.databinding.ActivityInstructionMapViewBinding
import com.eldavel.databinding.InstructionMapNavigationBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.FetchDetailLocationUseCase
import com.eldavel.entity.ActiveTabEvent
import com.eldavel.entity.BaseBottomSheetData
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.CreateReportFromInstructionEvent
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.DetailLocation
import com.eldavel.rest.response.DetailLocationResponse
import com.eldavel.entity.Report
import com.eldavel.epoxy.controller.InstructionMapViewController
import com.eldavel.epoxy.listener.InstructionMapListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.util.BounceAnimation
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.SpeedyLinearLayoutManager

import java.math.RoundingMode
import java.text.DecimalFormat

import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Serves as its own map and SDK callback, and as the listener for the card list controller, which
 * receives this activity when constructed.
 */
class InstructionMapViewActivity : BaseLocationActivity<ActivityInstructionMapViewBinding>(),
    OnMapReadyCallback,
    InstructionMapListener,
    OnMapsSdkInitializedCallback {

    companion object {
        /**
         * A card click with this action opens the instruction detail; any other action leads to
         * the create-report prompt.
         */
        private const val ACTION_DETAIL = "detail"

        /**
         * Tag for the map fragment transaction.
         */
        private const val TAG_MAP_FRAGMENT = "map-fragment"
        /**
         * Tag under which the map type bottom sheet is shown.
         */
        private const val TAG_MAP_TYPE = "map-type"
    }

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Markers in the same order as reports, so one list position indexes both lists; rebuilt by
     * addMarker.
     */
    private val googleMarker = mutableListOf<Marker>()
    /**
     * Marker currently drawn as selected; updateMarker uses it to redraw the previous selection as
     * unselected.
     */
    private var lastGoogleMarker: Marker? = null
    /**
     * Instructions after filtering and sorting, backing both the card list and the markers.
     */
    private val reports = mutableListOf<DetailInstruction>()
    private val compositeDisposable = CompositeDisposable()
    private val mapReportController = InstructionMapViewController(this)
    private lateinit var mapFragment: Fragment
    private var mapView: FrameLayout? = null
    private var googleMap: GoogleMap? = null
    private var mapLoaded = false

    /**
     * Origin for distances and routes; seeded from the stored last position and replaced by each
     * live fix.
     */
    private var currentLocation: LatLng? = null
    /**
     * Holds a GoogleMap map type constant: 1 normal, 2 satellite, 3 terrain.
     */
    private var currentMapType = 0
    /**
     * Top status bar inset in pixels, read from window insets and used to lay the map under the
     * status bar.
     */
    private var statusBarHeight = 0
    /**
     * Route line currently on the map, kept so the next route can remove it first.
     */
    private var polyLine: Polyline? = null
    /**
     * Created during construction, so it binds to the looper of the thread building the activity;
     * bounce animations are posted here.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Pending bounce runnable, kept so a new bounce can cancel the old one.
     */
    private var bounceAnimation: Runnable? = null

    /**
     * Reused for the map container; only its top margin changes when insets arrive.
     */
    private val layoutParams = CoordinatorLayout.LayoutParams(
        CoordinatorLayout.LayoutParams.MATCH_PARENT,
        CoordinatorLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * Hooks the snap decision so that selection follows the card the list will settle on after a
     * fling, before the scroll ends.
     */
    private val pageSnapHelper = object : PagerSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
            val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            // NO_POSITION means there is no snap target, so the selection stays unchanged.
            if (position != RecyclerView.NO_POSITION) {
                onScroll(position)
            }

            return position
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityInstructionMapViewBinding = {
        ActivityInstructionMapViewBinding.inflate(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)

        // Starts location updates in the base activity; fixes arrive through
        // latestLocationLiveData below.
        startLocationUpdate()

        // Requests the latest map renderer; onMapsSdkInitialized only logs which renderer was
        // chosen.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this)
        supportFragmentManager.beginTransaction().run {
            // Starts in normal mode, matching what the map shows by default.
            currentMapType = 1
            mapFragment = SupportMapFragment.newInstance()
            replace(binding.mapFragment.id, mapFragment, TAG_MAP_FRAGMENT)
            commit()
        }

        (mapFragment as SupportMapFragment).getMapAsync(this)

        binding.reportRecyclerView.run {
            setController(mapReportController)
            setItemSpacingDp(10)
            setLayoutManager(SpeedyLinearLayoutManager(this@InstructionMapViewActivity,
                RecyclerView.HORIZONTAL, false, 500f))
            // attachToRecyclerView throws if a fling listener is already set, so any existing one
            // is cleared first.
            onFlingListener = null
            pageSnapHelper.attachToRecyclerView(this)
        }

        // Runs on each inset dispatch, so margins follow status bar changes; the insets are
        // returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { _, windowInsets ->
            val mainInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            statusBarHeight = mainInsets.top
            setLayoutParam()

            return@setOnApplyWindowInsetsListener windowInsets
        }

        // Gives distance sorting and routing an origin before the first live fix arrives.
        preferenceProvider.lastUserPosition?.run {
            currentLocation = this
        }

        // Null fixes are ignored, so the previous position stays in use.
        latestLocationLiveData().observe(this) {
            if (it != null) {
                val latLng = LatLng(it.latitude, it.longitude)
                currentLocation = latLng
            }
        }

        compositeDisposable.add(binding.backButton.clicks().subscribe { finish() })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        // Releases the click subscriptions for the back and map type buttons so they don't outlive
        // the views.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // A style that fails to load is logged and the default style is kept.
        try {
            val option = MapStyleOptions.loadRawResourceStyle(this, R.raw.google)
            googleMap.setMapStyle(option)
        } catch (e: Exception) {
            Timber.d("style not applied")
        }

        mapLoaded = true
        // Root view of the map, where changeLocationIcon injects its custom controls.
        mapView = (mapFragment as SupportMapFragment).view as FrameLayout?
        val uiMap = googleMap.uiSettings
        uiMap.isMapToolbarEnabled = false

        // Both location permissions are required; without them neither the my-location layer nor
        // the overlay built by changeLocationIcon, including its map type button, is added.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
            changeLocationIcon()
        }

        this.googleMap = googleMap
        this.googleMap?.setOnMarkerClickListener {
            // A null tag is skipped, but the click is still reported as handled.
            val instruction = it.tag as DetailInstruction?
            instruction?.let { tappedInstruction ->
                if (!tappedInstruction.markerSelected) {
                    // Only ever sets the flag to true, so a tap never deselects a marker.
                    tappedInstruction.markerSelected = !tappedInstruction.markerSelected
                }

                updateView(tappedInstruction, true)
                // Redraws this marker as selected and the previously selected one as unselected.
                updateMarker(it)
                lastGoogleMarker = it
                // Brings the matching card into view; an unknown id maps to position 0.
                val position = findItemPosition(tappedInstruction.instructionId)
                binding.reportRecyclerView.scrollToPosition(position)
            }

            // Consuming the click suppresses the map's default centering and info window.
            return@setOnMarkerClickListener true
        }

        // Data loads only from here, so addMarker always has a map to draw on.
        renewInstructionData()
    }

    override fun onMapReportClicked(actionType: String, instruction: DetailInstruction) {
        if (actionType == ACTION_DETAIL) {
            startActivity(
                intentFactory.createIntentDetailInstructionActivity(this,
                instruction.instructionId, null, 1)
            )

            return
        }

        // Report creation starts only after the user confirms the dialog.
        val message = getString(R.string.question_create_report)

        DialogUtil.showConfirmationDialog(this, message,
            R.string.continue_text, R.string.cancel, R.color.red_500, R.color.cancel_button,
            cancelable = true) {
            prepareCreateReport(instruction)
        }
    }

    /**
     * Left empty; this screen reads fixes through latestLocationLiveData instead.
     */
    override fun onContinuesUpdate(location: Location?) {
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        Timber.d("render ${renderer.name}")
    }

    override fun onlyOneTime(): Boolean {
        return true
    }

    override fun showErrorSnackBar(): Boolean {
        return false
    }

    fun updateInterval(): Long {
        return 10000L
    }

    /**
     * Selects the card the snap helper settled on. The marker at the same index is checked by
     * reportId before it bounces, so lists that have fallen out of step do not highlight the wrong
     * pin.
     */
    private fun onScroll(position: Int) {
        val report = reports[position]
        val googleMarker = googleMarker[position]
        val currentInstruction = googleMarker.tag as DetailInstruction?

        if (currentInstruction != null && report.reportId == currentInstruction.reportId) {
            animateMarker(googleMarker)
            setSelectedReport(position)
        }
    }

    /**
     * Moves the map's built-in my-location button into a custom overlay next to a map type button.
     * The button is found by its view tag, restyled and detached, since a view can only have one
     * parent. If it is not found, the overlay still appears with only the map type button.
     */
    private fun changeLocationIcon() {
        mapView?.let { container ->
            val location = container.findViewWithTag<View>("GoogleMapMyLocationButton") as ImageView?
            if (location != null) {
                location.setImageResource(R.drawable.ic_my_location)
                val paddingSize = location.resources.getDimensionPixelOffset(R.dimen.paddingMedium)

                location.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
                removeSelf(location)
            }

            val binding = InstructionMapNavigationBinding.bind(
                LayoutInflater.from(this@InstructionMapViewActivity)
                    .inflate(R.layout.instruction_map_navigation, container, false)
            )

            // Index 0 keeps the location button first in the container.
            location?.let { binding.viewContainer.addView(it, 0) }

            compositeDisposable.add(binding.mapTypeButton.clicks().subscribe { changeMapType() })

            val params = binding.root.layoutParams as FrameLayout.LayoutParams
            params.run {
                // Pins the overlay to the end edge, centered vertically, with margins taken from
                // dimension resources.
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                marginEnd = resources.getDimensionPixelOffset(R.dimen.paddingMedium5)
                topMargin = resources.getDimensionPixelOffset(R.dimen.paddingMedium7)
            }

            binding.root.layoutParams = params

            container.addView(binding.root)
        }
    }

    /**
     * Offers the three map types; each menu code equals the GoogleMap type constant that
     * applyMapType sets.
     */
    private fun changeMapType() {
        val normal = BottomSheetMenu(1, getString(R.string.normal))
        val satellite = BottomSheetMenu(2, getString(R.string.satellite))
        val terrain = BottomSheetMenu(3, getString(R.string.terrain))
        val menu = listOf(normal, satellite, terrain)

        ListBottomSheet.newInstance(menu, getString(R.string.pilih_map_type)).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<BottomSheetMenu> {
                override fun onBottomSheetItemClicked(data: BottomSheetMenu) {
                    applyMapType(data.code)
                }
            }
        }.show(supportFragmentManager, TAG_MAP_TYPE)
    }

    /**
     * Remembered in currentMapType; the map itself changes only once it is ready.
     */
    private fun applyMapType(mapType: Int) {
        currentMapType = mapType
        googleMap?.mapType = currentMapType
    }

    /**
     * Redraws icons so that only googleMarker looks selected. Icons are rebuilt from each tag's
     * markerSelected flag, so the new marker's flag must already be true, while the previous
     * marker's flag is cleared before its redraw. Tapping the marker that is already selected
     * redraws nothing.
     */
    private fun updateMarker(googleMarker: Marker) {
        if (googleMarker != lastGoogleMarker) {
            val instruction = googleMarker.tag as DetailInstruction?
            instruction?.let {
                googleMarker.setIcon(googleBitmapDescriptor(it))
            }
        }

        lastGoogleMarker?.takeIf { it != googleMarker }?.run {
            val detailInstruction = this.tag as DetailInstruction?
            detailInstruction?.markerSelected = false
            this.setIcon(googleBitmapDescriptor(detailInstruction))
        }

        lastGoogleMarker = googleMarker
    }

    /**
     * Shows the route distance and draws its polyline, replacing any earlier line.
     */
    private fun bindLocationDetail(location: DetailLocation) {
        val decimalFormat = DecimalFormat("#.##")
        // Rounds up to two decimals: 3.141 becomes 3.15, and 2.0 prints as 2.
        decimalFormat.roundingMode = RoundingMode.CEILING
        val distance = decimalFormat.format(location.distance)

        with(binding.distanceView) {
            text = String.format(getString(R.string.distance), distance)
            visibility = View.VISIBLE
        }

        // Decodes the encoded polyline string into points; an empty result leaves the earlier line
        // in place.
        val polyline = PolyUtil.decode(location.polyline)!!

        if (polyline.isNotEmpty()) {
            this@InstructionMapViewActivity.polyLine?.remove()

            // Stays null while the map is not ready, so the next call has nothing to remove.
            this@InstructionMapViewActivity.polyLine = googleMap?.addPolyline(
                PolylineOptions().
                width(12f).
                color(Color.parseColor("#3573e1")).
                jointType(JointType.ROUND).addAll(polyline))
        }
    }

    /**
     * Replaces the list with new instructions, rebuilds markers and cards, then selects the first
     * one.
     */
    private fun bindInstructionData(instructions: List<DetailInstruction>) {
        reports.clear()

        reports.addAll(instructions)

        // An empty input returns here before markers or cards are touched.
        if (reports.isEmpty()) {
            return
        }

        binding.distanceView.visibility = View.VISIBLE

        // Filtering and sorting come before markers are built, so marker indices follow the final
        // card order.
        sortData()

        clearMarker()
        addMarker(reports)

        mapReportController.setData(reports)

        // sortData may drop every instruction; then nothing is selected and the distance label is
        // hidden again.
        if (reports.isNotEmpty()) {
            setSelectedReport(0)
        } else {
            binding.distanceView.visibility = View.GONE
        }
    }

    /**
     * Removes markers from the map only; addMarker empties the list itself.
     */
    private fun clearMarker() {
        val iterator = googleMarker.iterator()

        while (iterator.hasNext()) {
            iterator.next().remove()
        }
    }

    /**
     * Nothing is drawn before the map is ready. Index i in googleMarker matches reports[i] as long
     * as each addMarker call returns a marker.
     */
    private fun addMarker(reports: List<DetailInstruction>) {
        googleMap?.run {
            googleMarker.clear()

            for (item in reports) {
                val marker = this.
                addMarker(generateCustomGoogleMarker(item))

                marker?.run {
                    // The tag links a marker back to its instruction for clicks and redraws.
                    tag = item
                    googleMarker.add(this)
                }
            }
        }
    }

    /**
     * Starts from the instruction's own marker options and swaps in the rendered label icon.
     */
    private fun generateCustomGoogleMarker(instruction: DetailInstruction): MarkerOptions {
        val pin = googleBitmapDescriptor(instruction)
        val markerOptions = instruction.mapMarker()
        markerOptions.icon(pin)

        return markerOptions
    }

    /**
     * Marks the instruction selected, recenters with animation and fetches its route, then redraws
     * markers when any exist.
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

    /**
     * Renders a fresh bitmap on each call, so the icon reflects the instruction's current
     * markerSelected flag.
     */
    private fun googleBitmapDescriptor(instruction: DetailInstruction?): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(iconGenerator(instruction).makeIcon())
    }

    /**
     * Reads the instruction list stored in preferences; when it is empty, the current markers and
     * cards stay as they are.
     */
    private fun consumeInstructionData() {
        val instructions = preferenceProvider.acceptInstruction

        if (instructions.isNotEmpty()) {
            // The old markers are about to be removed, so no marker should count as selected.
            lastGoogleMarker = null
            bindInstructionData(instructions)
        }
    }

    // Splits the items into runs of consecutive items that match the first item of their run.
    private fun <T> Iterable<T>.groupConsecutiveBy(sameGroup: (T, T) -> Boolean): List<List<T>> {
        var remaining: List<T> = this.toMutableList()
        val groups = mutableListOf<List<T>>()

        while (remaining.isNotEmpty()) {
            val first = remaining[0]
            val group = remaining.takeWhile { sameGroup(it, first) }
            groups.add(group)
            remaining = remaining.subList(group.size, remaining.size)
        }

        return groups
    }

    /**
     * Builds a label from the instruction_marker layout with no generator background, so only the
     * inflated card shows. Selected instructions get white text on a badge_background card,
     * unselected ones the reverse; a null instruction is drawn unselected.
     */
    private fun iconGenerator(instruction: DetailInstruction?): IconGenerator {
        val iconFactory = IconGenerator(this).apply {
            val background = null
            setBackground(background)
        }

        val markerIcon = LayoutInflater.from(this)
            .inflate(R.layout.instruction_marker, null, false)
        val textView: TextView = markerIcon.findViewById(R.id.distanceText)

        // Category code and section fill the report_category format; null values are passed
        // through as they are.
        textView.text = String.format(getString(R.string.report_category),
            instruction?.categoryCode, instruction?.section)

        textView.setTextColor(
            if (instruction != null && instruction.markerSelected) {
                ContextCompat.getColor(this, R.color.white)
            } else {
                ContextCompat.getColor(this, R.color.badge_background)
            }
        )

        val card: MaterialCardView = markerIcon.findViewById(R.id.card_info)
        card.setCardBackgroundColor(
            if (instruction != null && instruction.markerSelected) {
                ContextCompat.getColorStateList(this, R.color.badge_background)
            } else {
                ContextCompat.getColorStateList(this, R.color.white)
            }
        )

        val view = markerIcon.findViewById<View>(R.id.iconView)

        view.setBackgroundColor(
            if (instruction != null && instruction.markerSelected) {
                ContextCompat.getColor(this, R.color.badge_background)
            } else {
                ContextCompat.getColor(this, R.color.white)
            }
        )

        iconFactory.setContentView(markerIcon)

        return iconFactory
    }

    /**
     * Requests the route from the current position to destination and reflects its state in the
     * progress bar and distance label. Without a known position nothing is requested. Each call
     * observes a new LiveData from detailLocation.
     */
    private fun calculateDistance(destination: LatLng) {
        currentLocation?.let {
            val current = LatLng(it.latitude, it.longitude)
            val detailParam = FetchDetailLocationUseCase.DetailLocationParam(
                current, destination, packageName)

            reportViewModel.detailLocation(detailParam).observe(this@InstructionMapViewActivity) {
                when (it.status) {
                    ResourceState.LOADING -> {
                        showProgressBar(true)
                        binding.distanceView.visibility = View.GONE
                    }
                    ResourceState.SUCCESS -> {
                        showProgressBar(false)
                        (it.data as DetailLocationResponse?)?.run {
                            bindLocationDetail(this.detailLocation)
                        }
                    }
                    else -> {
                        showProgressBar(false)
                        binding.distanceView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Lays the map under the status bar and pushes the back button and progress bar below it. With
     * a 63 pixel inset, the map gets a top margin of -63 and both controls get 83.
     */
    private fun setLayoutParam() {
        with(window) {
            // A light status bar appearance gives dark status icons over the map.
            statusBarColor = ContextCompat.getColor(this@InstructionMapViewActivity, R.color.status_bar_color)
            val windowState = WindowInsetsControllerCompat(this, this.decorView)
            windowState.isAppearanceLightStatusBars = true
        }

        layoutParams.topMargin = -statusBarHeight
        binding.mapFragment.layoutParams = layoutParams

        var layoutParams = binding.backButton.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight + 20

        layoutParams = binding.progressBar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight + 20
    }

    /**
     * Any result other than loading, success or failure, hides the progress bar and reads whatever
     * instructions are stored.
     */
    private fun renewInstructionData() {
        reportViewModel.fetchInstructionReport()
            .observe(this) {
                when (it.status) {
                    ResourceState.LOADING -> {
                        showProgressBar(true)
                    }
                    else -> {
                        showProgressBar(false)
                        consumeInstructionData()
                    }
                }
            }
    }

    /**
     * Computes each instruction's distance in kilometers from currentLocation, drops instructions
     * that already have a report, then sorts by DetailInstruction's natural order. distanceBetween
     * reports meters, so 2500 m becomes 2.5. Without a known position, distances are left
     * unchanged.
     */
    private fun sortData() {
        val removed = mutableListOf<DetailInstruction>()

        reports.forEach {
            currentLocation?.run {
                val results = FloatArray(1)

                Location.distanceBetween(this.latitude, this.longitude,
                    it.latitude, it.longitude, results)

                it.instructionDistance = (results[0] / 1000)
            }

            val report = reportViewModel.getReportByInstructionId(it.instructionId)

            if (report != null) {
                removed.add(it)
            }
        }

        // Removal happens after the loop, since removing during forEach would break the iteration.
        if (removed.isNotEmpty()) {
            reports.removeAll(removed)
        }

        reports.sort()
    }

    private fun showProgressBar(visible: Boolean = false) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Selected instructions use zoom 14; the camera animates unless animate is false.
     */
    private fun updateView(instruction: DetailInstruction, animate: Boolean = true) {
        centerTheMap(LatLng(instruction.latitude, instruction.longitude),
            14f, animate)

        calculateDistance(LatLng(instruction.latitude, instruction.longitude))
    }

    /**
     * Does nothing until the map is ready.
     */
    private fun centerTheMap(latLng: LatLng, zoom: Float = 10f, animate: Boolean = false) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)

        if (animate) {
            googleMap?.animateCamera(cameraUpdate)
        } else {
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    /**
     * Lets a view be added to a new parent; addView throws for a view that still has one.
     */
    private fun removeSelf(view: View?) {
        if (view == null) {
            return
        }

        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Cancels any pending bounce first so that only one runs; the start time uses uptimeMillis,
     * the clock Handler schedules by.
     */
    private fun animateMarker(marker: Marker) {
        val start = SystemClock.uptimeMillis()
        bounceAnimation?.run {
            handler.removeCallbacks(this)
        }

        bounceAnimation = BounceAnimation(start, 1500, marker, handler)
        handler.post(bounceAnimation!!)
    }

    /**
     * Linear search by id; a null or unknown id returns 0, so the first card is shown.
     */
    private fun findItemPosition(instructionId: Int?): Int {
        reports.forEachIndexed { index, report ->
            if (instructionId != null && report.instructionId == instructionId) {
                return index
            }
        }

        return 0
    }

    /**
     * Creates a report from the instruction's draft once its state is stored locally, then opens
     * it. When the state is missing, locations are fetched and this method runs again after a
     * successful fetch.
     */
    private fun prepareCreateReport(instruction: DetailInstruction) {
        reportViewModel.loadStateById(instruction.draftReport.stateId) {
            if (it != null) {
                val reportId = reportViewModel.prepareCreateReport(instruction.draftReport, it)
                openReportView(reportId)
            } else {
                fetchLocation(instruction)
            }
        }
    }

    /**
     * Fetches report locations with 0 as argument; success retries report creation, and failure
     * shows the error message.
     */
    private fun fetchLocation(instruction: DetailInstruction) {
        val counties = reportViewModel.fetchReportLocation(0)

        counties.observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgressBar(true)
                }
                ResourceState.SUCCESS -> {
                    showProgressBar(false)
                    prepareCreateReport(instruction)
                }
                else -> {
                    showProgressBar(false)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Waits for the stored report to load; null emissions are ignored.
     */
    private fun openReportView(reportId: String) {
        val detailReport = reportViewModel.getReport(reportId)

        detailReport.observe(this) {
            it?.run {
                openReportTaskPage(it)
            }
        }
    }

    private fun openReportTaskPage(report: Report) {
        // Posts ActiveTabEvent(0, false) on the event bus before leaving; its subscribers decide
        // what it changes.
        EventBus.getDefault().post(ActiveTabEvent(0, false))

        // With a connection the report opens in the temporary report screen, otherwise in the
        // report view; the map screen then closes.
        val intent = if (InternetUtil.isInternetOn()) {
            intentFactory.createIntentReportTmpActivity(this, report)
        } else {
            intentFactory.createIntentReportViewActivity(this, report)
        }

        startActivity(intent)

        finish()
    }

    /**
     * Delivered on the main thread while registered between onCreate and onDestroy; closes this
     * screen only when the event reports fromDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: CreateReportFromInstructionEvent) {
        if (event.fromDetail) {
            finish()
        }
    }

    /**
     * Menu entry carrying a code, a title and a list of instructions for a bottom sheet, written
     * to a Parcel by hand.
     */
    data class InstructionFilterMenu(val code: Int, val name: String,
                                     val list: List<DetailInstruction>) : BaseBottomSheetData {
        override fun describeContents() = 0

        override fun getId() = code

        override fun getTitle() = name

        /**
         * Writes code, name, list size, then each instruction; createFromParcel must read them in
         * exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(code)
                writeString(name)
                // The size tells the reader how many instructions follow.
                writeInt(list.size)

                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InstructionFilterMenu> {
                override fun createFromParcel(parcel: Parcel): InstructionFilterMenu {
                    val code = parcel.readInt()
                    // writeToParcel always writes a non-null name, so this read is expected to
                    // succeed.
                    val name = parcel.readString()!!
                    val size = parcel.readInt()
                    val mutableList = mutableListOf<DetailInstruction>()

                    for (i in 0 until size) {
                        mutableList.add(DetailInstruction.CREATOR.createFromParcel(parcel))
                    }

                    return InstructionFilterMenu(code, name, mutableList)
                }

                override fun newArray(size: Int): Array<InstructionFilterMenu?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
