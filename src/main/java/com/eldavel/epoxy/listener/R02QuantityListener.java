package com.eldavel.epoxy.listener;

import com.eldavel.entity.R02QuantityItem;

/**
 * Tap on an R02 quantity row, with its list position.
 */
public interface R02QuantityListener {
    void onQuantityClicked(R02QuantityItem quantity, int position);
}
