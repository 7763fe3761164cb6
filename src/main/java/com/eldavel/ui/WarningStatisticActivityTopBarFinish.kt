package com.eldavel.ui

import kotlin.jvm.internal.Lambda

/** Back navigation of the top bar: closes the activity. */
internal class WarningStatisticActivityTopBarFinish(
    private val activity: WarningStatisticActivity
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * finish() ends this activity; the system then shows the previous one in the task.
     */
    override fun invoke() {
        activity.finish()
    }
}
