package com.eldavel.epoxy.listener;

import com.eldavel.entity.InspectionQuantity;

/**
 * Delete tap on an inspection quantity row.
 */
public interface InspectionQuantityListener {
    void onDeleteQuantityClicked(InspectionQuantity quantity);
}
