package com.eldavel.epoxy.listener;

import com.eldavel.entity.Quantity;

/**
 * Delete tap on a local quantity row.
 */
public interface QuantityListener {
    void onDeleteQuantityClicked(Quantity quantity);
}
