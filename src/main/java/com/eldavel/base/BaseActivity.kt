/*
 * Base activity that inflates a typed view binding, applies a saved language to the activity's
 * configuration, and sets up shared helpers: a lifecycle-observing permission manager, an
 * activity-result launcher, connection tracking and back handling. attachBaseContext runs first
 * and builds a localized context from the "key_language" preference. onCreate then forces
 * portrait, registers the permission manager, creates the launcher, inflates and optionally sets
 * the content view, and starts observing connectivity. Subclasses customise it by overriding
 * bindingInflater, permissionList, permissionCallback, activityResult and handleOnBackPressed, and
 * by setting requireContentView.
 */
package com.eldavel.base

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.eldavel.util.DialogUtil
import com.eldavel.util.IntentFactory
import com.eldavel.util.InternetUtil
import com.eldavel.util.PermissionManager
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import java.util.Locale

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), HasAndroidInjector {
    val cameraPermission = CAMERA
    val storagePermission = WRITE_EXTERNAL_STORAGE
    val locationPermission = ACCESS_COARSE_LOCATION
    val fineLocationPermission = ACCESS_FINE_LOCATION
    private lateinit var viewBinding: ViewBinding
    abstract val bindingInflater: (inflater: LayoutInflater) -> VB
    /**
     * Created lazily on first access, which is the addObserver call in onCreate, so overrides of
     * permissionList() and permissionCallback() are read at that point rather than during
     * construction.
     */
    val permissionManager: PermissionManager by lazy {
        PermissionManager(
            this,
            permissionList(),
            permissionCallback()
        )
    }
    open fun handleOnBackPressed() {
        finish()
    }
    open fun permissionList(): Array<String> = emptyArray()
    /**
     * A subclass sets this to false before super.onCreate to inflate the binding without making it
     * the content view.
     */
    var requireContentView = true
    /**
     * Must be injected before onCreate creates the launcher; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var intentFactory: IntentFactory

    var launcher: ActivityResultLauncher<Intent>? = null
    val binding get() = viewBinding as VB // available once onCreate has inflated the layout
    /**
     * With the default argument the condition is always true, so the call in onCreate always
     * requests portrait. With false, a landscape activity becomes portrait and any other becomes
     * landscape.
     */
    private fun setScreenOrientation(isRequestPortrait: Boolean = true) {
        requestedOrientation =
            if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE || isRequestPortrait)
                SCREEN_ORIENTATION_PORTRAIT
            else
                SCREEN_ORIENTATION_LANDSCAPE
    }

    open fun permissionCallback(): PermissionManager.PermissionCallback? = null
    var hasConnection = false
    override fun androidInjector(): AndroidInjector<Any>? = null
    /**
     * Camera is always included, and storage is added only below S_V2 (API 32). So API 31 yields
     * [camera, storage], while API 32 and 33 yield just [camera].
     */
    fun appCameraAndStoragePermission(): Array<String> {
        val permissions = mutableListOf<String>()
        permissions.add(cameraPermission)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2)
            permissions.add(storagePermission)
        return permissions.toTypedArray()
    }

    /**
     * Storage is included only below R (API 30), so on API 30 and above the returned array is
     * empty.
     */
    fun appStoragePermission(): Array<String> {
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(storagePermission)
        }
        return permissions.toTypedArray()
    }

    fun openSetting(message: String){
        DialogUtil.showRequestPermissionDialog(this, supportFragmentManager, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenOrientation()
        lifecycle.addObserver(permissionManager)
        // Every result is forwarded to activityResult with requestCode -1, because the launcher
        // carries no request code of its own.
        launcher = intentFactory.createActivityResultLauncher(this) {result ->
            activityResult(result.resultCode, result.data, -1)
        }
        viewBinding = bindingInflater.invoke(layoutInflater)
        if (requireContentView)
            setContentView(viewBinding.root)
        // Takes an immediate reading, then keeps hasConnection in step with each change the
        // observer reports.
        hasConnection = InternetUtil.isInternetOn()
        InternetUtil.observe(this) {
            hasConnection = it
        }
        // Enabled callback tied to this activity's lifecycle that routes system back presses to
        // the overridable handleOnBackPressed, which finishes the activity by default.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BaseActivity.handleOnBackPressed()
            }
        })
    }

    open fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher created in onCreate; the null check skips this when onCreate
        // never assigned one.
        launcher?.unregister()
    }

    /**
     * Sets the process-wide default locale and applies the configuration as an override on this
     * activity. It returns a context whose resources use that locale.
     */
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        applyOverrideConfiguration(configuration)

        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate. The stored language defaults to "ms" when the preference is
        // absent, and the localized context replaces newBase as the base context.
        val language =
            PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString("key_language", "ms")
        super.attachBaseContext(updateResources(newBase, language as String))
    }
}
