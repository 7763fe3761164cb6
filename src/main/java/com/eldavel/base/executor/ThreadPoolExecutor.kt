package com.eldavel.base.executor

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Class used to handle executing code in a background thread. The current
 * implementation is based on [java.util.concurrent.ThreadPoolExecutor].
 */
class ThreadPoolExecutor @Inject constructor() : ThreadExecutor {

    /**
     * Unbounded queue: once the three core threads are busy, new tasks wait here instead of
     * starting more threads.
     */
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()

    private val threadFactory: ThreadFactory = ExecutionThreadFactory()

    private val threadPoolExecutor: java.util.concurrent.ThreadPoolExecutor

    init {
        this.threadPoolExecutor = java.util.concurrent.ThreadPoolExecutor(
            INITIAL_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME,
            KEEP_ALIVE_TIME_UNIT,
            this.workQueue,
            this.threadFactory
        )
    }

    /**
     * Hands the runnable task to the underlying pool.
     *
     * @param runnable task to execute
     */
    override fun execute(runnable: Runnable) {
        this.threadPoolExecutor.execute(runnable)
    }

    /**
     * Custom ThreadFactory that gives each created thread a numbered name.
     */
    private class ExecutionThreadFactory : ThreadFactory {
        companion object {
            private const val THREAD_NAME = "popmach_thread"
        }

        /**
         * Incremented per thread, so names run popmach_thread0, popmach_thread1, and so on.
         */
        private var counter: Int = 0

        @Synchronized
        override fun newThread(runnable: Runnable): Thread {
            // Creates a Thread with Runnable task and customName
            return Thread(runnable, THREAD_NAME + counter++)
        }
    }

    companion object {
        /**
         * Threads kept alive even when idle.
         */
        private const val INITIAL_POOL_SIZE = 3

        /**
         * The pool adds threads beyond the core size only when the queue refuses a task.
         */
        private const val MAX_POOL_SIZE = 5

        /**
         * Sets the amount of time an idle thread will wait for a task before terminating
         */
        private const val KEEP_ALIVE_TIME = 10L

        /**
         * Sets the Time Unit to seconds
         */
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
    }
}
