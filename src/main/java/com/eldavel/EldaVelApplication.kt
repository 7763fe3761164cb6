/*
 * Application entry point: it exposes the Dagger injector and installs MultiDex before onCreate.
 * In onCreate it initializes injection, JodaTime, the internet utility and the Mapbox maps
 * component, then registers the shared activity lifecycle callback.
 */
package com.eldavel

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import com.mapbox.common.MapboxOptions
import com.mapbox.maps.loader.MapboxMapsInitializer
import com.eldavel.base.BaseActivityLifeCycleCallback
import com.eldavel.di.AppInjector
import com.eldavel.util.InternetUtil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid
import androidx.multidex.MultiDex

class EldaVelApplication : Application(), HasAndroidInjector {

    /**
     * Filled through setter injection; androidInjector throws UninitializedPropertyAccessException
     * if called before this is set.
     */
    @set:Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installing MultiDex in attachBaseContext lets classes from secondary dex files load
        // before onCreate runs.
        MultiDex.install(this)
    }

    val cycleCallback = BaseActivityLifeCycleCallback()
    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this)
        JodaTimeAndroid.init(this)
        InternetUtil.init(this)
        // App Startup runs the Mapbox maps initializer explicitly at this point in onCreate.
        AppInitializer.getInstance(this)
            .initializeComponent(MapboxMapsInitializer::class.java)
        MapboxOptions.accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
        // One callback instance, created with the application, is registered here.
        registerActivityLifecycleCallbacks(cycleCallback)
    }

}
