package com.eldavel.epoxy.listener;

import com.eldavel.entity.DetailInstruction;

/**
 * Tap on an instruction card; actionType is "detail" or "start-report".
 */
public interface InstructionMapListener {
    void onMapReportClicked(String actionType, DetailInstruction instruction);
}
