/*
 * Shows a Google map centred on latitude and longitude with one custom marker, and reports any tap
 * on the map or the marker through mapListener. Bind creates the MapView and requests the map
 * asynchronously. The callback then moves the camera, replaces the marker and sets the map
 * options. The marker icon is a bitmap that IconGenerator renders from the inflated marker_view
 * layout.
 */
package com.eldavel.epoxy.model

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.ui.IconGenerator
import com.eldavel.R
import com.eldavel.databinding.ModelMapReportBinding

@EpoxyModelClass(layout = R.layout.model_map_report)
abstract class MapReportView : ViewBindingEpoxyModelWithHolder<ModelMapReportBinding>() {

    @EpoxyAttribute
    var mapListener: () -> Unit = {}

    @EpoxyAttribute
    var longitude: Double = 0.0

    @EpoxyAttribute
    var latitude: Double = 0.0
    /**
     * Asks Epoxy to save this view's state when it is unbound and to restore it when the same
     * model is bound again.
     */
    override fun shouldSaveViewState(): Boolean = true

    private fun generateCustomGoogleMarker(context: Context, lng: LatLng): MarkerOptions {
        val bitmapDescriptor = googleBitmapDescriptor(context)
        return MarkerOptions()
            .position(lng)
            .icon(bitmapDescriptor)
    }

    /**
     * Renders the generator's content view into a new bitmap on each call, so every bind builds a
     * fresh marker icon.
     */
    private fun googleBitmapDescriptor(context: Context): BitmapDescriptor {
        val iconGenerator = iconGenerator(context)
        val createdBitmap = iconGenerator.makeIcon()
        return BitmapDescriptorFactory.fromBitmap(createdBitmap)
    }

    private fun iconGenerator(context: Context): IconGenerator {
        val iconGenerator = IconGenerator(context)

        // Removing the default background leaves only the inflated card visible in the icon.
        iconGenerator.setBackground(null)
        // Inflated without a parent because IconGenerator takes it as content and draws it into a
        // bitmap.
        val view = LayoutInflater.from(context).inflate(R.layout.marker_view, null, false)
        val textView = view.findViewById<TextView>(R.id.titleTextView)
        textView.text = context.getString(R.string.label_you_are_here)
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        val colorList: ColorStateList? = ContextCompat.getColorStateList(context, R.color.map_background)
        val cardView = view.findViewById<MaterialCardView>(R.id.cardLayout)
        cardView.setCardBackgroundColor(colorList)
        iconGenerator.setContentView(view)
        return iconGenerator
    }

    /**
     * Arguments come in latitude, longitude order, matching LatLng. If the map is null, nothing
     * happens.
     */
    private fun setLocation(context: Context, lat: Double, lng: Double, googleMap: GoogleMap?) {
        if (googleMap != null) {
            val localPosition = LatLng(lat, lng)
            // Move the camera instantly to given position with zooming
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(localPosition, 15f))
            // remove any marker left from a previous bind, then add custom marker
            googleMap.clear()
            googleMap.addMarker(generateCustomGoogleMarker(context, localPosition))
            googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
            googleMap.uiSettings.apply {
                isZoomControlsEnabled = false
                isMapToolbarEnabled = false
            }
            googleMap.setOnMapClickListener { mapListener() }
            // Returning true marks the marker click as consumed, so the map skips its default
            // marker behaviour.
            googleMap.setOnMarkerClickListener {
                mapListener()
                true
            }
        }
    }

    override fun ModelMapReportBinding.bind() {
        val binding = this
        val context = binding.root.context
        val mapView = binding.googleMapView
        mapView.visibility = View.VISIBLE
        // The MapView must be created before getMapAsync is called. The null bundle means no saved
        // map state is passed in here.
        mapView.onCreate(null)
        mapView.getMapAsync { googleMap ->
            MapsInitializer.initialize(context)
            // latitude and longitude are read when the callback runs, not when bind is called.
            setLocation(context, latitude, longitude, googleMap)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.model_map_report
}
