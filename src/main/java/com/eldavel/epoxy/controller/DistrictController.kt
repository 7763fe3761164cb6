/*
 * Flattens a list of states into one list where each state row is followed by rows for its
 * districts. Only district rows are clickable, and a click reports the district together with the
 * state it sits under.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.eldavel.entity.MapFilterDistrict
import com.eldavel.entity.MapFilterState
import com.eldavel.epoxy.model.StateView_

class DistrictController(var itemListener : (MapFilterState, MapFilterDistrict) -> Unit) : TypedEpoxyController<List<MapFilterState>>(){

    override fun buildModels(states : List<MapFilterState>)
    {
        states.forEach {
            state ->
            StateView_<MapFilterState>()
                    .id(state.id)
                    .state(state)
                    .addTo(this)

            state.district.forEach {
                    district ->
                StateView_<MapFilterDistrict>()
                        .id(district.id)
                        .state(district)
                        .itemListener { itemListener(state, district)  }
                        .addTo(this)
            }
        }
    }
}
