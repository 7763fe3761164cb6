/*
 * Records the latest lifecycle event of DetailWarningInboxActivity or DetailWarningSiteActivity in
 * chatRoomState once registered as Application activity callbacks. Both activity types share the
 * one field, so whichever fires last wins. Events from other activities, and save-instance-state
 * calls, leave it unchanged.
 */
package com.eldavel.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.eldavel.ui.DetailWarningInboxActivity
import com.eldavel.ui.DetailWarningSiteActivity

class BaseActivityLifeCycleCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Null until one of the two activities is first created; only the callbacks below can change
     * it.
     */
    var chatRoomState: ActivityState? = null
        get
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is DetailWarningInboxActivity || activity is DetailWarningSiteActivity){
            chatRoomState = ActivityState.CREATED
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is DetailWarningInboxActivity || activity is DetailWarningSiteActivity){
            chatRoomState = ActivityState.DESTROYED
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is DetailWarningInboxActivity || activity is DetailWarningSiteActivity){
            chatRoomState = ActivityState.PAUSED
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is DetailWarningInboxActivity || activity is DetailWarningSiteActivity){
            chatRoomState = ActivityState.RESUMED
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is DetailWarningInboxActivity || activity is DetailWarningSiteActivity){
            chatRoomState = ActivityState.STARTED
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is DetailWarningInboxActivity || activity is DetailWarningSiteActivity){
            chatRoomState = ActivityState.STOPPED
        }
    }

    /**
     * Saving instance state does not affect chatRoomState.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
}
