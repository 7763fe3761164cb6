/*
 * Creates a periodic record by handing an AddPeriodicBody to PeriodicRepository.addPeriodic as a
 * suspending FlowUseCase request.
 */
package com.eldavel.domain

import com.eldavel.base.usecase.FlowUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.body.AddPeriodicBody
import com.eldavel.rest.response.CreatePeriodicResponse
import javax.inject.Inject

class AddPeriodicUseCase @Inject constructor(
    private val periodicRepository: PeriodicRepository
) : FlowUseCase<CreatePeriodicResponse, AddPeriodicBody?>() {

    override suspend fun makeRequest(body: AddPeriodicBody?): CreatePeriodicResponse {
        // A null body is passed through to the repository unchecked.
        return periodicRepository.addPeriodic(body)
    }

}
