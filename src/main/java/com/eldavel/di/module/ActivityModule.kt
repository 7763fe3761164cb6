package com.eldavel.di.module

import com.eldavel.ui.AddBankAccountActivity
import com.eldavel.ui.AppUpdateActivity
import com.eldavel.ui.AuthCodeViewerActivity
import com.eldavel.ui.CompanyListActivity
import com.eldavel.ui.CompanyViewActivity
import com.eldavel.ui.CreatePeriodicReportActivity
import com.eldavel.ui.DetailInspectionActivity
import com.eldavel.ui.DetailReportActivity
import com.eldavel.ui.DetailWarningSiteActivity
import com.eldavel.ui.DisasterLocationActivity
import com.eldavel.ui.EmailLoginActivity
import com.eldavel.ui.FailedEditPersonelActivity
import com.eldavel.ui.InspectionActionFormActivity
import com.eldavel.ui.LoginActivity
import com.eldavel.ui.MaterialOrderActivity
import com.eldavel.ui.MaterialOrderDetailActivity
import com.eldavel.ui.MaterialOrderSearchActivity
import com.eldavel.ui.MobileLoginActivity
import com.eldavel.ui.NotificationPermissionActivity
import com.eldavel.ui.OnboardingActivity
import com.eldavel.ui.PeriodicReportActivity
import com.eldavel.ui.PermissionActivity
import com.eldavel.ui.QRCodeConfirmationActivity
import com.eldavel.ui.QRCodeScannerActivity
import com.eldavel.ui.RatingActivity
import com.eldavel.ui.RemoveAccountActivity
import com.eldavel.ui.SplashActivity
import com.eldavel.ui.ToolboxActivity
import com.eldavel.ui.ToolboxDetailActivity
import com.eldavel.ui.TurnOnGpsActivity
import com.eldavel.ui.ValidationActivity
import com.eldavel.ui.WebActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector a line for each activity that is injected (every activity on HasAndroidInjector,
 * which AppInjector hands to AndroidInjection), kept in alphabetical order.
 */
@Module
abstract class ActivityModule {
    @ContributesAndroidInjector internal abstract fun contributeAddBankAccountActivity(): AddBankAccountActivity
    @ContributesAndroidInjector internal abstract fun contributeAppUpdateActivity(): AppUpdateActivity
    @ContributesAndroidInjector internal abstract fun contributeAuthCodeViewerActivity(): AuthCodeViewerActivity
    @ContributesAndroidInjector internal abstract fun contributeCompanyListActivity(): CompanyListActivity
    @ContributesAndroidInjector internal abstract fun contributeCompanyViewActivity(): CompanyViewActivity
    @ContributesAndroidInjector internal abstract fun contributeCreatePeriodicReportActivity(): CreatePeriodicReportActivity
    @ContributesAndroidInjector internal abstract fun contributeDetailInspectionActivity(): DetailInspectionActivity
    @ContributesAndroidInjector internal abstract fun contributeDetailReportActivity(): DetailReportActivity
    @ContributesAndroidInjector internal abstract fun contributeDetailWarningSiteActivity(): DetailWarningSiteActivity
    @ContributesAndroidInjector internal abstract fun contributeDisasterLocationActivity(): DisasterLocationActivity
    @ContributesAndroidInjector internal abstract fun contributeEmailLoginActivity(): EmailLoginActivity
    @ContributesAndroidInjector internal abstract fun contributeFailedEditPersonelActivity(): FailedEditPersonelActivity
    @ContributesAndroidInjector internal abstract fun contributeInspectionActionFormActivity(): InspectionActionFormActivity
    @ContributesAndroidInjector internal abstract fun contributeLoginActivity(): LoginActivity
    @ContributesAndroidInjector internal abstract fun contributeMaterialOrderActivity(): MaterialOrderActivity
    @ContributesAndroidInjector internal abstract fun contributeMaterialOrderDetailActivity(): MaterialOrderDetailActivity
    @ContributesAndroidInjector internal abstract fun contributeMaterialOrderSearchActivity(): MaterialOrderSearchActivity
    @ContributesAndroidInjector internal abstract fun contributeMobileLoginActivity(): MobileLoginActivity
    @ContributesAndroidInjector internal abstract fun contributeNotificationPermissionActivity(): NotificationPermissionActivity
    @ContributesAndroidInjector internal abstract fun contributeOnboardingActivity(): OnboardingActivity
    @ContributesAndroidInjector internal abstract fun contributePeriodicReportActivity(): PeriodicReportActivity
    @ContributesAndroidInjector internal abstract fun contributePermissionActivity(): PermissionActivity
    @ContributesAndroidInjector internal abstract fun contributeQRCodeConfirmationActivity(): QRCodeConfirmationActivity
    @ContributesAndroidInjector internal abstract fun contributeQRCodeScannerActivity(): QRCodeScannerActivity
    @ContributesAndroidInjector internal abstract fun contributeRatingActivity(): RatingActivity
    @ContributesAndroidInjector internal abstract fun contributeRemoveAccountActivity(): RemoveAccountActivity
    @ContributesAndroidInjector internal abstract fun contributeSplashActivity(): SplashActivity
    @ContributesAndroidInjector internal abstract fun contributeToolboxActivity(): ToolboxActivity
    @ContributesAndroidInjector internal abstract fun contributeToolboxDetailActivity(): ToolboxDetailActivity
    @ContributesAndroidInjector internal abstract fun contributeTurnOnGpsActivity(): TurnOnGpsActivity
    @ContributesAndroidInjector internal abstract fun contributeValidationActivity(): ValidationActivity
    @ContributesAndroidInjector internal abstract fun contributeWebActivity(): WebActivity
}
