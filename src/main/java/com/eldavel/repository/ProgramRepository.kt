/*
 * Forwards three suspend calls to EldaVelRestService: fetching the work schedule, fetching the
 * bulk-delete properties, and sending a bulk delete.
 */
package com.eldavel.repository

import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.BulkDeleteBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.BulkDeletePropertiesDataResponse
import com.eldavel.rest.response.ProgramReportDataResponse
import javax.inject.Inject

class ProgramRepository @Inject constructor(private val eldaVelRestService: EldaVelRestService) {

    suspend fun workSchedule(): ProgramReportDataResponse {
        return eldaVelRestService.fetchWorkSchedule()
    }

    suspend fun getProgramBulkDeleteProperties(): BulkDeletePropertiesDataResponse {
        return eldaVelRestService.fetchProgramBatchDeleteProperties()
    }

    /**
     * The body is non-null, so the caller must build it before calling.
     */
    suspend fun sendBulkDelete(body: BulkDeleteBody): BaseResponse {
        return eldaVelRestService.sendBulkDelete(body)
    }
}
