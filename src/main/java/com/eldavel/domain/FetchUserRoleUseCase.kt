/*
 * Fetches role data from CompanyRepository through a FlowUseCase that takes no parameter, then
 * stores the response's data through the same repository.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.CompanyRepository
import com.eldavel.rest.response.UserRoleDataResponse
import javax.inject.Inject

class FetchUserRoleUseCase @Inject constructor(
    private val companyRepository: CompanyRepository
) : FlowUseCase<UserRoleDataResponse, Void?>() {

    override suspend fun makeRequest(param: Void?): UserRoleDataResponse? =
        companyRepository.fetchUserRole()

    override fun onRequestDone(result: UserRoleDataResponse) {
        // The base handling runs first, before the roles are saved.
        super.onRequestDone(result)
        companyRepository.saveUserRoles(result.data)
    }

}
