/*
 * Breaks an optional WorkProgramParam into page, month and year and forwards them to the
 * work-program endpoint.
 */
package com.eldavel.repository

import com.eldavel.entity.WorkProgramParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.response.WorkProgramDataResponse
import javax.inject.Inject

class WorkProgramRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService
) {

    /**
     * A null param sends page, month and year all as null.
     */
    suspend fun fetchWorkProgramData(param: WorkProgramParam?): WorkProgramDataResponse {
        return eldaVelRestService.fetchWorkProgram(
            param?.page,
            param?.month,
            param?.year
        )
    }
}
