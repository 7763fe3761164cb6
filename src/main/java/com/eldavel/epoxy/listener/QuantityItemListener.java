package com.eldavel.epoxy.listener;

import com.eldavel.entity.RemoteQuantity;

/**
 * Edit and delete taps on a remote quantity row.
 */
public interface QuantityItemListener {
    void onEditClicked(RemoteQuantity quantity);
    void onDeleteClicked(RemoteQuantity quantity);
}
