/*
 * Base activity that prepares shared services before subclasses run. It applies the stored app
 * language when the context is attached. Then in onCreate it requests an orientation, tracks
 * connectivity in hasConnection, registers the permission manager as a lifecycle observer, and
 * calls setupData(). Last, it creates the result launcher that forwards to activityResult().
 * Subclasses shape permission handling through permissionList() and permissionCallback().
 */
package com.eldavel.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.eldavel.util.DialogUtil
import com.eldavel.util.IntentFactory
import com.eldavel.util.InternetUtil
import com.eldavel.util.PermissionManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import java.util.ArrayList
import java.util.Locale

abstract class BaseComposeActivity : AppCompatActivity(), HasAndroidInjector {

    /**
     * With the default isTablet = true the condition is false, so the call from onCreate always
     * requests portrait.
     */
    private fun setScreenOrientation(isTablet: Boolean = true) {
        requestedOrientation = if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Must be set before onCreate reaches the launcher step, because reading an unset lateinit
     * property throws.
     */
    @Inject
    lateinit var intentFactory: IntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenOrientation()
        // This seeds the value, and the observer below overwrites it on each change it reports.
        hasConnection = InternetUtil.isInternetOn()
        InternetUtil.observe(this) { hasConnection = it }
        // Reading permissionManager here creates it, so permissionList() and permissionCallback()
        // are evaluated now, before setupData() runs.
        lifecycle.addObserver(permissionManager)
        setupData()
        // The launcher's result code is passed as both the first and the last argument of
        // activityResult.
        launcher = intentFactory.createActivityResultLauncher(this) { result ->
            activityResult(result.resultCode, result.data, result.resultCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcher?.unregister()
    }

    abstract fun setupData()
    var hasConnection = false

    /**
     * Applies the locale three ways: as the JVM default, as this activity's override
     * configuration, and in the returned context that becomes the base context.
     */
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        applyOverrideConfiguration(configuration)
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Reads the stored language tag, or "ms" when none is saved, before any resources are
        // loaded.
        val language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("key_language", "ms") as String
        super.attachBaseContext(updateResources(newBase, language))
    }

    val permissionManager: PermissionManager by lazy {
        PermissionManager(
            this,
            permissionList(),
            permissionCallback()
        )
    }

    open fun activityResult(requestCode: Int, intent: Intent?, resultCode: Int) {}

    open fun permissionCallback(): PermissionManager.PermissionCallback? {
        return null
    }

    open fun permissionList(): Array<String> {
        return emptyArray()
    }

    val cameraPermission: String = "android.permission.CAMERA"
    val storagePermission: String = "android.permission.WRITE_EXTERNAL_STORAGE"
    val locationPermission: String = "android.permission.ACCESS_COARSE_LOCATION"
    val fineLocationPermission: String = "android.permission.ACCESS_FINE_LOCATION"
    val postNotificationPermission: String = "android.permission.POST_NOTIFICATIONS"

    /**
     * On API 30 and above this returns an empty array. Below 30 it holds only the storage
     * permission.
     */
    fun appStoragePermission(): Array<String> {
        val list = ArrayList<String>()
        if (Build.VERSION.SDK_INT < 30) {
            list.add(storagePermission)
        }
        return list.toTypedArray()
    }

    /**
     * Camera is always included. Storage is added only below API 32, so API 32 and above give a
     * one-element array.
     */
    fun appCameraAndStoragePermission(): Array<String> {
        val list = ArrayList<String>()
        list.add(cameraPermission)
        if (Build.VERSION.SDK_INT < 32) {
            list.add(storagePermission)
        }
        return list.toTypedArray()
    }

    fun openSetting(message: String) {
        DialogUtil.showRequestPermissionDialog(
            this,
            supportFragmentManager,
            message
        )
    }

    override fun androidInjector(): AndroidInjector<Any>? {
        return null
    }
}
