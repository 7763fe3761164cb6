/*
 * Copies the photo count and report UUID of the first AI detection result into the given states,
 * and leaves both unchanged when the list is null or empty.
 */
package com.eldavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.eldavel.entity.InspectionReportAi

fun syncAiDetection(
    aiDetectionState: State<List<InspectionReportAi>?>,
    photoSize: MutableState<Int>,
    aiUuid: MutableState<String?>
) {
    // Update photo size and AI UUID
    val aiList = aiDetectionState.value

    if (!aiList.isNullOrEmpty()) {
        aiList.firstOrNull()?.let { ai ->
            photoSize.value = ai.photos.size
            aiUuid.value = ai.reportUuid
        }
    }
}
