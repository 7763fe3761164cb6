package com.eldavel.di

import Na.a_2
import Na.e_2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.k_2
import androidx.fragment.app.x_2
import androidx.fragment.app.f_2

import com.eldavel.EldaVelApplication

object AppInjector {

    /**
     * Builds the component and injects the application first, so its fields are set before any
     * activity is created and handled.
     */
    fun init(eldaVelApplication: EldaVelApplication) {
        DaggerAppComponent.builder().application(eldaVelApplication)
            .build().inject(eldaVelApplication)
        eldaVelApplication.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            // Only creation is hooked, so each activity instance is handled once, including one
            // recreated after a configuration change.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit

        })
    }

    private fun handleActivity(activity: Activity) {
        if (activity is e_2) a_2.a(activity)

        if (activity is k_2) {
            activity.supportFragmentManager.g1(object: x_2.k_2() {
                override fun onFragmentAttached(fm: x_2, f: f_2, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    // Fragments not marked Injectable attach normally and get no injection.
                    if (f is Injectable) Oa.a_2.b(f)
                }
            }, true)
        }
    }
}
