/*
 * Builds the Dagger component, injects the application with it, then watches the activity
 * lifecycle so later objects are injected as they appear. Each activity is handled in its created
 * callback: it is injected if it implements HasAndroidInjector, and if it is a FragmentActivity
 * its fragment manager gets a callback that injects every attached fragment implementing
 * Injectable. Call init before the first activity is created, because activities created earlier
 * never reach handleActivity.
 */
package com.eldavel.di

import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

import com.eldavel.EldaVelApplication

object AppInjector {

    fun init(eldaVelApplication: EldaVelApplication) {
        DaggerAppComponent.builder().application(eldaVelApplication)
            .build().inject(eldaVelApplication)
        eldaVelApplication.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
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
        if (activity is HasAndroidInjector) AndroidInjection.inject(activity)

        if (activity is FragmentActivity) {
            // Passing true as the second argument makes this callback also fire for child
            // fragments nested inside other fragments. Those children are injected too, and each
            // one is injected before its own attach callback returns.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    super.onFragmentAttached(fm, f, context)
                    if (f is Injectable) AndroidSupportInjection.inject(f)
                }
            }, true)
        }
    }
}
