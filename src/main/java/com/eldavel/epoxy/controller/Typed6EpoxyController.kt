/*
 * Holds six data values for an Epoxy controller and rebuilds its models only through setData.
 * setData stores the values, briefly opens the build gate and requests one build. buildModels then
 * casts the stored values back to their types and hands them to the subclass's six-argument
 * buildModels.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.EpoxyController

/**
 * Six-argument form of Epoxy's Typed4EpoxyController: models are built only from the data given to
 * [setData].
 */
abstract class Typed6EpoxyController<T, U, V, W, X, Y> : EpoxyController() {
    private var data1: T? = null
    private var data2: U? = null
    private var data3: V? = null
    private var data4: W? = null
    private var data5: X? = null
    private var data6: Y? = null
    /**
     * Gate checked by requestModelBuild. It is true only inside setData, so any other build
     * request throws IllegalStateException.
     */
    private var allowModelBuildRequests = false

    fun setData(data1: T, data2: U, data3: V, data4: W, data5: X, data6: Y) {
        this.data1 = data1
        this.data2 = data2
        this.data3 = data3
        this.data4 = data4
        this.data5 = data5
        this.data6 = data6
        allowModelBuildRequests = true
        requestModelBuild()
        // The flag guards only the request call itself, so it is cleared right after.
        allowModelBuildRequests = false
    }

    final override fun requestModelBuild() {
        check(allowModelBuildRequests) {
            "You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data."
        }
        super.requestModelBuild()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun buildModels() {
        check(isBuildingModels) {
            "You cannot call `buildModels` directly. Call `setData` instead to trigger a model refresh with new data."
        }
        buildModels(data1 as T, data2 as U, data3 as V, data4 as W, data5 as X, data6 as Y)
    }

    protected abstract fun buildModels(data1: T, data2: U, data3: V, data4: W, data5: X, data6: Y)
}
