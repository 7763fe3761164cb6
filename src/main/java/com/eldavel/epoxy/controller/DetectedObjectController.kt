/*
 * Renders the photos of one InspectionReport as detected-object rows, choosing map-style or
 * list-style models by the view mode given at construction. Every row gets the report's route and
 * district names, and its item and delete taps go to the DetectedObjectListener.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.InspectionReport
import com.eldavel.epoxy.listener.DetectedObjectListener
import com.eldavel.epoxy.model.DetectedObjectListView_
import com.eldavel.epoxy.model.DetectedObjectMapView_
import com.eldavel.epoxy.model.EmptyView_

/**
 * Inspection details: detected objects, shown as map items or as a list.
 */
class DetectedObjectController(
    private val objectListener: DetectedObjectListener,
    private val viewMode: Int = VIEW_MODE_MAP
) : TypedEpoxyController<InspectionReport>() {

    @AutoModel
    lateinit var emptyView: EmptyView_

    /**
     * The route and district names are read once and shared by every row; an empty photos list
     * produces no models.
     */
    override fun buildModels(inspectionReport: InspectionReport) {
        val photos = inspectionReport.photos
        val routeName = inspectionReport.routeName
        val districtName = inspectionReport.district.districtName
        // Only VIEW_MODE_MAP selects map rows; VIEW_MODE_LIST and any other value go to the list
        // branch, where a tap edits the object instead of opening the map.
        if (viewMode == VIEW_MODE_MAP) {
            // Each id comes from photo.path, so a photo keeps the same model across rebuilds.
            photos.forEach { photo ->
                DetectedObjectMapView_()
                    .id(photo.path)
                    .itemAction { objectListener.goToGoogleMap(photo) }
                    .deleteAction { objectListener.deleteDetectedObject(photo) }
                    .photo(photo)
                    .routeName(routeName)
                    .districtName(districtName)
                    .addTo(this)
            }
        } else {
            photos.forEach { photo ->
                DetectedObjectListView_()
                    .id(photo.path)
                    .itemAction { objectListener.editDetectedObject(photo) }
                    .deleteAction { objectListener.deleteDetectedObject(photo) }
                    .photo(photo)
                    .routeName(routeName)
                    .districtName(districtName)
                    .addTo(this)
            }
        }
    }

    companion object {
        const val VIEW_MODE_MAP = 1
        const val VIEW_MODE_LIST = 2
    }
}
