/*
 * Epoxy model for a report header. It turns the report's numeric type into a label for the title
 * and fills the scope, location and section rows. When showMap was passed to the constructor, it
 * also shows a static Google map centred on the report's coordinates. The MapView is created on
 * each bind and set up asynchronously: once getMapAsync delivers the map, setLocation moves the
 * camera, replaces the marker and installs the click handler, and only then is the update-map
 * button wired. Both map taps and that button call mapAction.
 */
package com.eldavel.epoxy.model

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.MarkerOptions
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.gms.maps.model.LatLng
import com.eldavel.R
import com.eldavel.databinding.ModelInstructionTaskTitleBinding
import com.eldavel.entity.BaseReport

@EpoxyModelClass(layout = R.layout.model_instruction_task_title)
abstract class InstructionTaskTitleView(
    private val showMap: Boolean
) : ViewBindingEpoxyModelWithHolder<ModelInstructionTaskTitleBinding>() {

    // Hashed only by presence, as the generated model of the released app does: the screens
    // change the report they hand in (notes, photos) before they rebuild the models.
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var report: BaseReport? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var mapAction: (() -> Unit) = {}

    /**
     * Asks Epoxy to save this row's view state when it scrolls off and restore it when the row is
     * bound again.
     */
    override fun shouldSaveViewState(): Boolean = true

    /**
     * Does nothing when map is null. clear() runs before addMarker so a rebind leaves exactly one
     * marker, and gestures are off so the map only reacts to clicks, which call mapAction.
     */
    private fun setLocation(lat: Double, lng: Double, map: GoogleMap?) {
        map?.let {
            val latLng = LatLng(lat, lng)
            val zoom = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
            it.moveCamera(zoom)

            val markerOptions = MarkerOptions()
                .position(latLng)
            it.clear()
            it.addMarker(markerOptions)

            // map type 3: terrain
            it.mapType = GoogleMap.MAP_TYPE_TERRAIN

            val uiSettings = it.uiSettings
            uiSettings.apply {
                setAllGesturesEnabled(false)
                setMapToolbarEnabled(false)
            }

            it.setOnMapClickListener {
                mapAction()
            }
        }
    }


    override fun ModelInstructionTaskTitleBinding.bind() {
        report?.let { singleReport ->
            val context = root.context

            // Codes 0, 1, 3 and 5 pick their own label; every other code, including 2, 4 and 6,
            // falls back to the straight-line label.
            val reportType = when (singleReport.type) {
                0 -> context.getString(R.string.left_gutter)
                1 -> context.getString(R.string.full_lane)
                3 -> context.getString(R.string.head_area)
                5 -> context.getString(R.string.right_gutter)
                else -> context.getString(R.string.straight_line)
            }

            titleTextView.text = String.format(
                context.getString(R.string.report_title),
                reportType
            )

            scopeOfWorkView.apply {
                subTitle = singleReport.categoryName
            }

            locationNameView.apply {
                title = singleReport.locationName
                subTitle = singleReport.routeName
            }

            val startSection =
                if (singleReport.sectionStart.isEmpty()) 0.0 else singleReport.sectionStart.toDouble()

            // type 6 always shows a range, other types only when an end section is set
            val section =
                if (singleReport.type == 6 || singleReport.sectionEnd.length > 0) "$startSection - ${singleReport.sectionEnd}" else startSection.toString()

            // With sectionStart "12" and sectionEnd "15" this shows "12.0 - 15"; type 6 with an
            // empty end gives "12.0 - ".
            sectionView.apply {
                title = context.getString(R.string.section, section)
                subTitle = String.format("%s", section)
                dividerVisible = false
            }

            // When showMap is false the map views are left with the visibility they already have.
            if (showMap) {
                mapContainer.visibility = View.VISIBLE
                googleMapView.apply {
                    visibility = View.VISIBLE
                    onCreate(null)
                    getMapAsync { map ->
                        MapsInitializer.initialize(context)
                        setLocation(singleReport.lat, singleReport.lng, map)
                        this@bind.updateMapButton.setOnClickListener {
                            mapAction()
                        }
                    }
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_instruction_task_title
}
