/*
 * A singleton callback that logs only the status of each instruction-report resource it receives
 * and ignores the response data.
 */
package com.eldavel.ui.fragment

import com.eldavel.presentation.Resource
import com.eldavel.rest.response.InstructionReportDataResponse
import logging.Logger

internal object HomeFragmentInstructionDataLogger: (Resource<InstructionReportDataResponse>) -> Unit {
    override fun invoke(resource: Resource<InstructionReportDataResponse>) {
        Logger.log("fetch status ${resource.status}")
    }

}
