package com.eldavel.epoxy.listener;

import com.eldavel.entity.PeriodicMap;

/**
 * Tap on a periodic report row of the map list.
 */
public interface PeriodicMapListener {
    void onMapPeriodicClicked(PeriodicMap periodicMap);
}
