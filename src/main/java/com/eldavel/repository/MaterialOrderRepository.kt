/*
 * Thin suspend wrappers over EldaVelRestService for material order forms: listing, statistics,
 * search, detail, create, edit and remove. Each method takes a nullable argument and forwards it
 * without checks, so a null param object sends every field as null.
 */
package com.eldavel.repository

import com.eldavel.entity.MOFParam
import com.eldavel.entity.MofSearchParam
import com.eldavel.entity.ReportStatisticParam
import com.eldavel.rest.EldaVelRestService
import com.eldavel.rest.body.EditMOFBody
import com.eldavel.rest.body.MOFBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.CreateMOFResponse
import com.eldavel.rest.response.DetailMaterialOrderResponse
import com.eldavel.rest.response.MaterialOrderDataResponse
import com.eldavel.rest.response.WarningStatisticResponse
import javax.inject.Inject

class MaterialOrderRepository @Inject constructor(
    private val eldaVelRestService: EldaVelRestService
) {

    /**
     * Reads page, month, year and status from param; a null param sends all four as null.
     */
    suspend fun fetchMofData(param: MOFParam?): MaterialOrderDataResponse {
        return eldaVelRestService.fetchMaterialOrder(param?.page, param?.month, param?.year, param?.status)
    }

    /**
     * The statistic type is sent as the type query.
     */
    suspend fun fetchMofStatisticData(param: ReportStatisticParam?): WarningStatisticResponse {
        return eldaVelRestService.fetchMofStatistic(
            param?.type,
            param?.stateId,
            param?.month,
            param?.year
        )
    }

    suspend fun searchMof(param: MofSearchParam?): MaterialOrderDataResponse {
        // Forwards the param fields in the service's order of type, id, page, month, year, status,
        // order; a null param sends seven nulls.
        return eldaVelRestService.mofSearch(param?.type, param?.id, param?.page, param?.month, param?.year, param?.status, param?.order)
    }

    suspend fun fetchMOFDetail(materialOrderId: Int?): DetailMaterialOrderResponse {
        return eldaVelRestService.fetchDetailMaterialOrder(materialOrderId)
    }

    suspend fun addMaterialOrder(body: MOFBody?): CreateMOFResponse {
        return eldaVelRestService.addMaterialOrder(body)
    }

    suspend fun editMaterialOrder(body: EditMOFBody?): BaseResponse {
        return eldaVelRestService.editMaterialOrder(body)
    }

    /**
     * The map is forwarded as is, and its values may be null.
     */
    suspend fun removeMOF(params: Map<String, Int?>?): BaseResponse {
        return eldaVelRestService.removeMaterialOrder(params)
    }

}
