package com.eldavel.base.executor

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Class used handle UI messages posted from a background thread.
 * This class uses the default main looper and is executed in the UI/Main Thread.
 */
class UIThread @Inject constructor() : PostExecutionThread {
    /**
     * Returns the main thread scheduler
     * @return Scheduler
     */
    override fun getScheduler(): Scheduler =
        AndroidSchedulers.mainThread()
}
