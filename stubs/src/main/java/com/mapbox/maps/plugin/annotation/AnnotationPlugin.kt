// Stand-in for Mapbox Maps v11 (annotation plugin), which no registry here serves.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

/** Keeps the annotation managers made on the map, each with the annotations made through it. */
class AnnotationPlugin internal constructor() {
    val managers = ArrayList<AnnotationManager<*>>()
}

class AnnotationManager<T> {
    val annotations = ArrayList<T>()

    fun create(option: T): T {
        annotations += option
        return option
    }

    fun deleteAll() = annotations.clear()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
