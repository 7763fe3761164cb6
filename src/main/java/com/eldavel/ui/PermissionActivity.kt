/*
 * Asks for the runtime permissions needed before a report is created. The button starts the
 * request through the base activity's permission manager, which answers through the callbacks
 * here. When every permission is granted, the activity opens report creation, or a tips screen
 * while the firstTime flag is set. Any refusal opens settings with a location message.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityPermissionBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.util.PermissionManager
import javax.inject.Inject
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

@Suppress("MemberVisibilityCanBePrivate")
class PermissionActivity: BaseActivity<ActivityPermissionBinding>(), PermissionManager.PermissionCallback {
    companion object {
        const val EXTRA_ACTIVITY_MODE = "extra-activity-mode"
        const val ACTIVITY_MODE_CREATE_REPORT = 0
        const val ACTIVITY_MODE_CREATE_COMPANY = 1
    }

    private val compositeDisposable = CompositeDisposable()
    override val bindingInflater: (LayoutInflater) -> ActivityPermissionBinding
            = ActivityPermissionBinding::inflate
    private var reportMode = ACTIVITY_MODE_CREATE_REPORT
    private var companyId = 0
    private var viewAllCompany = false

    @Inject lateinit var preferenceProvider: PreferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode comes from the "extra-create-report" extra and falls back to
        // ACTIVITY_MODE_CREATE_REPORT when that extra is absent.
        reportMode = intent.getIntExtra("extra-create-report", ACTIVITY_MODE_CREATE_REPORT)
        val loggedUser = preferenceProvider.loggedUser
        // With no logged user, companyId stays 0 and viewAllCompany stays false.
        if (loggedUser != null) {
            companyId = loggedUser.companyId
            viewAllCompany = loggedUser.viewAllCompany
        }
        // The click subscription is kept in compositeDisposable so that onDestroy can dispose of
        // it.
        compositeDisposable.add(binding.giveAccessButton.clicks().subscribe { _ -> permissionManager.request() })
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun permissionCallback() = this

    override fun permissionList(): Array<String> {
        val permissions = mutableListOf(cameraPermission, fineLocationPermission, locationPermission)
        // storage permission is only requested below API 30
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(storagePermission)
        }
        return permissions.toTypedArray()
    }

    override fun onAllGranted() {
        val target: Intent
        // The flag is cleared before the tips screen opens, so a later full grant goes straight to
        // report creation.
        if(preferenceProvider.firstTime){
            preferenceProvider.firstTime = false
            target = intentFactory.createIntentCreateReportTipsActivity(this, reportMode)
        } else {
            target = intentFactory.createIntentCreateReportActivity(this, reportMode, null, false, null, null)
        }
        startActivity(target)
        // Finishing here removes the permission screen, so the user does not come back to it.
        finish()
    }

    override fun onAnyDeny() {
        openSetting(getString(R.string.permission_denied_location_text))
    }

    /**
     * A permission that is not granted is handled the same way as a denied one, by opening the
     * settings prompt.
     */
    override fun onAnyNotGranted() {
        onAnyDeny()
    }
}
