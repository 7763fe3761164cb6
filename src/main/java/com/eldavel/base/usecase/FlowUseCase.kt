package com.eldavel.base.usecase

import com.eldavel.presentation.Resource
import com.eldavel.util.Util
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Base FlowUseCase.
 * Executes business logic in its makeRequest method and keep posting updates to the result using collect.
 */
abstract class FlowUseCase<T : Any, in Param> {

    /**
     * Executes the current use case with optional parameters
     *
     */
    operator fun invoke(params: Param? = null): Flow<Resource<T>> = flow {

        // Always emits loading first, then exactly one success or one error.
        // Loading
        emit(Resource.loading())

        val resource: Resource<T> = try {
            //request
            val result = makeRequest(params)
            // A null result skips onRequestDone but still emits success with null data.
            if (result != null) {
                onRequestDone(result)
            }
            // Emit success after operation complete
            Resource.success(result)

        } catch (exception: java.lang.Exception) {
            // Failures in makeRequest or onRequestDone end up here.
            Util.handleError(exception)
        }
        emit(resource)
    }

    /**
     * override this if you want do some stuff before emit a successful result
     */
    open fun onRequestDone(result: T) = Unit

    /**
     * implement your api operations on this method
     */
    abstract suspend fun makeRequest(params: Param?): T?
}
