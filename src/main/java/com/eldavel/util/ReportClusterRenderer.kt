package com.eldavel.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.eldavel.R
import com.eldavel.entity.RemoteReport

/**
 * Draws each report on the map as a card showing its section text, with a different color scheme
 * for selected markers. It stores the report in the marker's tag so a marker click can find its
 * report. Clustering happens only in mode 0, and only after reachMinimumSize has been set from
 * outside.
 */
class ReportClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<RemoteReport>,
    private val reportMode: Int
) : DefaultClusterRenderer<RemoteReport>(context, map, clusterManager) {

    /**
     * Starts false, so nothing clusters until it is set to true.
     */
    var reachMinimumSize = false

    private fun googleBitmapDescriptor(context: Context, report: RemoteReport?): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(iconGenerator(context, report).makeIcon())

    private fun iconGenerator(context: Context, report: RemoteReport?): IconGenerator =
        IconGenerator(context).apply {
            // Removes the generator's default bubble so only the inflated card is drawn.
            setBackground(null)
            val view = LayoutInflater.from(context).inflate(R.layout.report_text_view, null, false)
            val textView = view.findViewById<TextView>(R.id.text_view).apply {
                text = report?.section
                // Selected reports swap text and card colors: the text takes the color the card
                // uses when unselected.
                setTextColor(
                    if (report?.markerSelected == true) ContextCompat.getColor(context, R.color.green_101010)
                    else ContextCompat.getColor(context, R.color.primary_color)
                )
            }
            val cardView = view.findViewById<MaterialCardView>(R.id.card_view).apply {
                setCardBackgroundColor(
                    if (report?.markerSelected == true) ContextCompat.getColorStateList(context, R.color.primary_color)
                    else ContextCompat.getColorStateList(context, R.color.green_101010)
                )
            }
            val cardViewContent = view.findViewById<View>(R.id.card_view_content).apply {
                setBackgroundColor(
                    if (report?.markerSelected == true) ContextCompat.getColor(context, R.color.primary_color)
                    else ContextCompat.getColor(context, R.color.green_101010)
                )
            }
            setContentView(view)
        }

    override fun onBeforeClusterItemRendered(item: RemoteReport, markerOptions: MarkerOptions) {
        // The icon is built from the item's state at this point, before the marker exists.
        markerOptions.icon(googleBitmapDescriptor(context, item))
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onClusterItemRendered(clusterItem: RemoteReport, marker: Marker) {
        // Lets click handling get the report straight from the marker.
        marker.tag = clusterItem
        super.onClusterItemRendered(clusterItem, marker)
    }

    /**
     * Any mode other than 0 shows every report as a separate marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<RemoteReport>): Boolean =
        if (reportMode == 0) reachMinimumSize && super.shouldRenderAsCluster(cluster)
        else false

}
