/*
 * Fetches periodic map data as an RxJava Single and switches delivery to the post-execution
 * thread's scheduler. The PeriodicMapParam key passes the request's year and optional category and
 * district to the repository. Equality and hashing use all three fields, and those fields are
 * mutable vars.
 */
package com.eldavel.domain

import io.reactivex.Single
import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadExecutor
import com.eldavel.base.usecase.SingleUseCase
import com.eldavel.repository.PeriodicRepository
import com.eldavel.rest.response.PeriodicMapDataResponse
import javax.inject.Inject

class FetchPeriodicMapUseCase @Inject constructor(

    private val periodicRepository: PeriodicRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread

) : SingleUseCase<PeriodicMapDataResponse, FetchPeriodicMapUseCase.PeriodicMapParam?>(
    threadExecutor,
    postExecutionThread
) {

    override fun single(param: PeriodicMapParam?): Single<PeriodicMapDataResponse> {
        // A null param never reaches the repository; an Exception with "Parameter is null" goes to
        // Single.error instead.
        return if (param != null)
            periodicRepository.getPeriodicMap(param)
                .observeOn(postExecutionThread.scheduler)
        else
            Single.error(Exception("Parameter is null"))
    }

    class PeriodicMapParam(
        var year: Int,
        var category: Int? = null,
        var district: Int? = null
    ) {

        /**
         * Two params are equal only when year, category and district all match, and a null
         * category matches only another null category.
         */
        override fun equals(other: Any?): Boolean {

            if (this === other) return true

            if (other !is PeriodicMapParam) return false

            if (year != other.year) return false

            if (category != other.category) return false

            if (district != other.district) return false

            return true
        }

        /**
         * Worked example: year 2020, category null and district 5 give 31 × 2020 + 0 = 62620, then
         * 31 × 62620 + 5 = 1941225. Changing a field after the param is stored in a hash-based set
         * or map changes this value.
         */
        override fun hashCode(): Int {
            var result = year
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (district?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PeriodicMapParam(year=$year, category=$category, district=$district)"
        }
    }
}
