/*
 * Checks what a FlowUseCase emits when invoked: LOADING then SUCCESS with the data once
 * onRequestDone has handled it, or LOADING then one ERROR when makeRequest or onRequestDone
 * throws. The test subclass maps id 1 to a name, id 2 to an empty name and id 0 to an
 * UnknownHostException, which the use case reports as a snack-bar message.
 */
package com.eldavel.base.usecase

import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.SnackBarErrorMessage
import java.net.UnknownHostException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowUseCaseTest {

    /** Finds a route name by id; id 0 has no connection, and handling the blank name of id 2 fails. */
    private class RouteNameUseCase : FlowUseCase<String, Int>() {
        val saved = mutableListOf<String>()

        /**
         * Id 1 gives index 0, the name; id 2 gives index 1, the empty string; id 0 throws before
         * any indexing.
         */
        override suspend fun makeRequest(params: Int?): String =
            if (params == 0) throw UnknownHostException() else listOf("Jalan Utama", "")[params!! - 1]

        override fun onRequestDone(result: String) {
            // check throws IllegalStateException for the empty name, which the second failure case
            // expects.
            check(result.isNotEmpty())
            saved += result
        }
    }

    @Test
    fun loadingThenSuccessAfterTheResultIsHandled() = runBlocking {
        val useCase = RouteNameUseCase()
        // toList collects until the flow completes, so every emitted state is kept in order.
        val emitted = useCase(1).toList()

        assertEquals(listOf(ResourceState.LOADING, ResourceState.SUCCESS), emitted.map { it.status })
        assertEquals("Jalan Utama", emitted.last().data)
        // saved holds the name, so onRequestDone ran before the flow finished.
        assertEquals(listOf("Jalan Utama"), useCase.saved)
    }

    @Test
    fun failuresInTheRequestOrItsHandlingEndAsOneError() = runBlocking {
        val offline = RouteNameUseCase()(0).toList()
        assertEquals(listOf(ResourceState.LOADING, ResourceState.ERROR), offline.map { it.status })
        assertEquals("No internet connection", (offline.last().errorMessage as SnackBarErrorMessage).response!!.msg)

        val rejected = RouteNameUseCase()(2).toList()
        assertEquals(listOf(ResourceState.LOADING, ResourceState.ERROR), rejected.map { it.status })
        // The exception thrown in onRequestDone is kept as the error's exception.
        assertEquals(IllegalStateException::class.java, rejected.last().exception!!.javaClass)
    }
}
