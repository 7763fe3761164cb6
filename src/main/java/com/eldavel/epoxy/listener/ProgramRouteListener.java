package com.eldavel.epoxy.listener;

import com.eldavel.entity.ProgramQuantity;
import com.eldavel.entity.ProgramRoute;

/**
 * Program route form: add or edit kilometres, the quantity button and info, and the notes button (with the current notes).
 */
public interface ProgramRouteListener {
    void onAddKilometers();
    void onEditKilometers(ProgramRoute route);
    void onQuantityButtonClick();
    void onQuantityInfoClick(ProgramQuantity quantity);
    void onNotesButtonClick(String notes);
}
