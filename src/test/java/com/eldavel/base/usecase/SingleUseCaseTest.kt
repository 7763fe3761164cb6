/*
 * Checks that SingleUseCase.execute runs its Single on the ThreadPoolExecutor and delivers the
 * result or the error on the scheduler of the given PostExecutionThread. The test subclass answers
 * with the name of the thread its work ran on. run records what each callback received together
 * with that callback's own thread, so one call shows both threads.
 */
package com.eldavel.base.usecase

import com.eldavel.base.executor.PostExecutionThread
import com.eldavel.base.executor.ThreadPoolExecutor
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SingleUseCaseTest {

    /**
     * RxJava's single scheduler runs on one thread whose name starts with RxSingleScheduler, which
     * the tests look for.
     */
    private val resultThread = Schedulers.single()
    private val postExecutionThread = object : PostExecutionThread {
        override fun getScheduler(): Scheduler = resultThread
    }

    /** Answers with the name of the thread the work ran on; an empty param fails. */
    private inner class ThreadNameUseCase :
        SingleUseCase<String, String>(ThreadPoolExecutor(), postExecutionThread) {
        /**
         * fromCallable runs the block on subscription, so the name read is that of the pool thread
         * doing the work.
         */
        override fun single(params: String?): Single<String> = Single.fromCallable {
            // require throws IllegalArgumentException for a null or empty param, which execute
            // passes to the error callback.
            require(!params.isNullOrEmpty())
            Thread.currentThread().name
        }
    }

    /**
     * Blocks until either callback counts the latch down, failing after five seconds; the first of
     * the pair is the value or the Throwable.
     */
    private fun run(param: String): Pair<Any, String> {
        val done = CountDownLatch(1)
        var outcome: Pair<Any, String>? = null
        ThreadNameUseCase().execute(
            param,
            { outcome = it to Thread.currentThread().name; done.countDown() },
            { outcome = it to Thread.currentThread().name; done.countDown() }
        )
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return outcome!!
    }

    @Test
    fun worksOnThePoolAndAnswersOnThePostExecutionThread() {
        val (workThread, answerThread) = run("report")

        // The success value is the work thread's name, hence the cast.
        assertTrue(workThread as String, workThread.startsWith("popmach_thread"))
        assertTrue(answerThread, answerThread.startsWith("RxSingleScheduler"))
    }

    @Test
    fun failureReachesOnError() {
        val (error, answerThread) = run("")

        assertEquals(IllegalArgumentException::class.java, error.javaClass)
        assertTrue(answerThread, answerThread.startsWith("RxSingleScheduler"))
    }
}
