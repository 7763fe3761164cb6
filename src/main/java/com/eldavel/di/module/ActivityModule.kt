/*
 * Each abstract method makes Dagger generate a subcomponent for the activity class it returns, and
 * adds that subcomponent's factory to the class-keyed injector map of AppComponent, which installs
 * this module. When an activity asks dagger.android to inject it, the lookup uses the activity's
 * runtime class, creates a new subcomponent bound to that activity instance, and fills its @Inject
 * members from AppComponent's bindings. Dagger never creates the module itself, since every method
 * is an abstract declaration. An activity with no entry here compiles fine but fails that lookup
 * at runtime with an IllegalArgumentException.
 */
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
    /**
     * The return type, not the method name, is the map key. Renaming a method changes nothing at
     * runtime, while changing its return type moves the binding to a different class.
     */
    @ContributesAndroidInjector abstract fun contributeAcceptInstructionActivity(): com.eldavel.ui.AcceptInstructionActivity
    /**
     * The lookup matches the exact runtime class, so a subclass of AddressFormActivity would need
     * an entry of its own rather than reusing this one.
     */
    @ContributesAndroidInjector abstract fun contributeAddressFormActivity(): com.eldavel.ui.AddressFormActivity
    /**
     * CameraActivity is in the camera package and not imported, so it is written fully qualified;
     * either spelling names the same class key.
     */
    @ContributesAndroidInjector abstract fun contributeCameraActivity(): com.eldavel.camera.CameraActivity
    /**
     * Each injection through this entry creates a new subcomponent, so two
     * ClaimReceiptViewerActivity instances never share an unscoped dependency.
     */
    @ContributesAndroidInjector abstract fun contributeClaimReceiptViewerActivity(): com.eldavel.ui.ClaimReceiptViewerActivity
    @ContributesAndroidInjector abstract fun contributeCommonSuccessPageActivity(): com.eldavel.ui.CommonSuccessPageActivity
    /**
     * The generated subcomponent has no scope. Singleton bindings come from the parent and are
     * shared, while unscoped ones are built fresh for the activity being injected.
     */
    @ContributesAndroidInjector abstract fun contributeCompanyClaimListActivity(): com.eldavel.ui.CompanyClaimListActivity
    @ContributesAndroidInjector abstract fun contributeCompanyInfoActivity(): com.eldavel.ui.CompanyInfoActivity
    /**
     * internal limits the declaration's Kotlin visibility to this module; the generated binding is
     * still keyed by AddBankAccountActivity.
     */
    @ContributesAndroidInjector internal abstract fun contributeAddBankAccountActivity(): AddBankAccountActivity
    @ContributesAndroidInjector internal abstract fun contributeAppUpdateActivity(): AppUpdateActivity
    /**
     * The factory binds the activity instance itself, so anything resolved in this subcomponent
     * can depend on AuthCodeViewerActivity.
     */
    @ContributesAndroidInjector internal abstract fun contributeAuthCodeViewerActivity(): AuthCodeViewerActivity
    @ContributesAndroidInjector internal abstract fun contributeCompanyListActivity(): CompanyListActivity
    @ContributesAndroidInjector internal abstract fun contributeCompanyViewActivity(): CompanyViewActivity
    /**
     * A second method returning the same class as an existing entry, for example
     * CreateCompanyActivity again, makes Dagger report a duplicate map key at compile time.
     */
    @ContributesAndroidInjector abstract fun contributeCreateCompanyActivity(): com.eldavel.ui.CreateCompanyActivity
    @ContributesAndroidInjector abstract fun contributeCreateExpertActivity(): com.eldavel.ui.CreateExpertActivity
    /**
     * Dagger rejects methods with this annotation whose return type is parameterized, so each
     * entry must name a plain activity class.
     */
    @ContributesAndroidInjector abstract fun contributeCreateInspectionActivity(): com.eldavel.ui.CreateInspectionActivity
    @ContributesAndroidInjector abstract fun contributeCreateMaterialOrderActivity(): com.eldavel.ui.CreateMaterialOrderActivity
    /**
     * CreatePeriodicReportActivity is resolved through the import list, while
     * PeriodicReportActivity, also imported, is written fully qualified at its own entry; both
     * spellings yield one key per class.
     */
    @ContributesAndroidInjector internal abstract fun contributeCreatePeriodicReportActivity(): CreatePeriodicReportActivity
    @ContributesAndroidInjector abstract fun contributeCreatePeriodicWorkTypeActivity(): com.eldavel.ui.CreatePeriodicWorkTypeActivity
    @ContributesAndroidInjector abstract fun contributeCreateProgramActivity(): com.eldavel.ui.CreateProgramActivity
    @ContributesAndroidInjector abstract fun contributeCreateQuantityActivity(): com.eldavel.ui.CreateQuantityActivity
    @ContributesAndroidInjector abstract fun contributeCreateReportActivity(): com.eldavel.ui.CreateReportActivity
    @ContributesAndroidInjector abstract fun contributeCreateReportTipsActivity(): com.eldavel.ui.CreateReportTipsActivity
    @ContributesAndroidInjector abstract fun contributeCreateToolboxActivity(): com.eldavel.ui.CreateToolboxActivity
    @ContributesAndroidInjector abstract fun contributeCreateWarningSiteActivity(): com.eldavel.ui.CreateWarningSiteActivity
    @ContributesAndroidInjector abstract fun contributeDailyReportSearchActivity(): com.eldavel.ui.DailyReportSearchActivity
    @ContributesAndroidInjector abstract fun contributeDefectTypeActivity(): com.eldavel.ui.DefectTypeActivity
    /**
     * DetailInspectionActivity is imported as well, and the qualified name here resolves to that
     * same class, so there is one binding, not two.
     */
    @ContributesAndroidInjector abstract fun contributeDetailInspectionActivity(): com.eldavel.ui.DetailInspectionActivity
    @ContributesAndroidInjector abstract fun contributeDetailInstructionActivity(): com.eldavel.ui.DetailInstructionActivity
    @ContributesAndroidInjector abstract fun contributeDetailPeriodicActivity(): com.eldavel.ui.DetailPeriodicActivity
    @ContributesAndroidInjector abstract fun contributeDetailProgramActivity(): com.eldavel.ui.DetailProgramActivity
    /**
     * DetailTrackingActivity and DetailTrackingClaimActivity are separate classes with separate
     * keys; neither entry covers the other.
     */
    @ContributesAndroidInjector abstract fun contributeDetailTrackingActivity(): com.eldavel.ui.DetailTrackingActivity
    @ContributesAndroidInjector abstract fun contributeDetailTrackingClaimActivity(): com.eldavel.ui.DetailTrackingClaimActivity
    @ContributesAndroidInjector abstract fun contributeDetailWarningInboxActivity(): com.eldavel.ui.DetailWarningInboxActivity
    @ContributesAndroidInjector abstract fun contributeDetailDisasterActivity(): com.eldavel.ui.DetailDisasterActivity
    /**
     * DisasterActivity, DisasterHistoryActivity and DisasterPhotoActivity each need their own
     * entry, because keys are never matched by name prefix or package.
     */
    @ContributesAndroidInjector abstract fun contributeDisasterActivity(): com.eldavel.ui.DisasterActivity
    @ContributesAndroidInjector abstract fun contributeDisasterHistoryActivity(): com.eldavel.ui.DisasterHistoryActivity
    @ContributesAndroidInjector abstract fun contributeDisasterPhotoActivity(): com.eldavel.ui.DisasterPhotoActivity
    @ContributesAndroidInjector internal abstract fun contributeDetailReportActivity(): DetailReportActivity
    @ContributesAndroidInjector internal abstract fun contributeDetailWarningSiteActivity(): DetailWarningSiteActivity
    @ContributesAndroidInjector internal abstract fun contributeDisasterLocationActivity(): DisasterLocationActivity
    @ContributesAndroidInjector abstract fun contributeEditDocketDetailActivity(): com.eldavel.ui.EditDocketDetailActivity
    @ContributesAndroidInjector internal abstract fun contributeEmailLoginActivity(): EmailLoginActivity
    @ContributesAndroidInjector internal abstract fun contributeFailedEditPersonelActivity(): FailedEditPersonelActivity
    /**
     * GalleryActivity is also in the camera package, which is why it is qualified like
     * CameraActivity.
     */
    @ContributesAndroidInjector abstract fun contributeGalleryActivity(): com.eldavel.camera.GalleryActivity
    @ContributesAndroidInjector abstract fun contributeImageGuidelineActivity(): com.eldavel.ui.ImageGuidelineActivity
    /**
     * InspectionActionFormActivity appears in the imports but is spelled out in full here; the
     * binding is the same either way.
     */
    @ContributesAndroidInjector abstract fun contributeInspectionActionFormActivity(): com.eldavel.ui.InspectionActionFormActivity
    @ContributesAndroidInjector abstract fun contributeInspectionQuantityFormActivity(): com.eldavel.ui.InspectionQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportActivity(): com.eldavel.ui.InspectionReportActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportQuantityListActivity(): com.eldavel.ui.InspectionReportQuantityListActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportTaskActivity(): com.eldavel.ui.InspectionReportTaskActivity
    @ContributesAndroidInjector abstract fun contributeInspectionSummarySearchActivity(): com.eldavel.ui.InspectionSummarySearchActivity
    @ContributesAndroidInjector abstract fun contributeInstructionMapViewActivity(): com.eldavel.ui.InstructionMapViewActivity
    @ContributesAndroidInjector abstract fun contributeInstructionTaskActivity(): com.eldavel.ui.InstructionTaskActivity
    /**
     * If this entry were removed, injecting LoginActivity would throw IllegalArgumentException at
     * runtime, even though the project would still compile.
     */
    @ContributesAndroidInjector internal abstract fun contributeLoginActivity(): LoginActivity
    @ContributesAndroidInjector abstract fun contributeMainActivity(): com.eldavel.ui.MainActivity
    @ContributesAndroidInjector abstract fun contributeMapActivity(): com.eldavel.ui.MapActivity
    @ContributesAndroidInjector abstract fun contributeMyWarningActivity(): com.eldavel.ui.MyWarningActivity
    @ContributesAndroidInjector internal abstract fun contributeMaterialOrderActivity(): MaterialOrderActivity
    @ContributesAndroidInjector internal abstract fun contributeMaterialOrderDetailActivity(): MaterialOrderDetailActivity
    @ContributesAndroidInjector internal abstract fun contributeMaterialOrderSearchActivity(): MaterialOrderSearchActivity
    @ContributesAndroidInjector internal abstract fun contributeMobileLoginActivity(): MobileLoginActivity
    /**
     * The map holds a factory for each entry, and a subcomponent is built only when that activity
     * is injected, so unused entries cost no object graph at startup.
     */
    @ContributesAndroidInjector abstract fun contributeMofStatisticActivity(): com.eldavel.ui.MofStatisticActivity
    @ContributesAndroidInjector abstract fun contributeMonthlyReportActivity(): com.eldavel.ui.MonthlyReportActivity
    @ContributesAndroidInjector abstract fun contributeNotificationActivity(): com.eldavel.ui.NotificationActivity
    @ContributesAndroidInjector internal abstract fun contributeNotificationPermissionActivity(): NotificationPermissionActivity
    @ContributesAndroidInjector abstract fun contributeNotificationSettingsActivity(): com.eldavel.ui.NotificationSettingsActivity
    @ContributesAndroidInjector abstract fun contributeObjectDetectionActivity(): com.eldavel.ui.ObjectDetectionActivity
    @ContributesAndroidInjector abstract fun contributeObjectDetectionFormActivity(): com.eldavel.ui.ObjectDetectionFormActivity
    @ContributesAndroidInjector abstract fun contributePackageFormActivity(): com.eldavel.ui.PackageFormActivity
    @ContributesAndroidInjector abstract fun contributePackageListActivity(): com.eldavel.ui.PackageListActivity
    /**
     * OnboardingActivity's injected fields are set only when the activity itself triggers
     * injection; the entry alone does nothing until then.
     */
    @ContributesAndroidInjector internal abstract fun contributeOnboardingActivity(): OnboardingActivity
    @ContributesAndroidInjector abstract fun contributePeriodicChangeHistoryActivity(): com.eldavel.ui.PeriodicChangeHistoryActivity
    @ContributesAndroidInjector abstract fun contributePeriodicContractorActivity(): com.eldavel.ui.PeriodicContractorActivity
    @ContributesAndroidInjector abstract fun contributePeriodicFundAndProgramActivity(): com.eldavel.ui.PeriodicFundAndProgramActivity
    @ContributesAndroidInjector abstract fun contributePeriodicImagesActivity(): com.eldavel.ui.PeriodicImagesActivity
    @ContributesAndroidInjector abstract fun contributePeriodicMapViewActivity(): com.eldavel.ui.PeriodicMapViewActivity
    /**
     * PeriodicReportActivity is the imported class written in full; it shares no key with
     * CreatePeriodicReportActivity above.
     */
    @ContributesAndroidInjector abstract fun contributePeriodicReportActivity(): com.eldavel.ui.PeriodicReportActivity
    @ContributesAndroidInjector abstract fun contributePeriodicSearchActivity(): com.eldavel.ui.PeriodicSearchActivity
    @ContributesAndroidInjector abstract fun contributePeriodicTaskViewActivity(): com.eldavel.ui.PeriodicTaskViewActivity
    @ContributesAndroidInjector abstract fun contributePeriodicWorkTypeActivity(): com.eldavel.ui.PeriodicWorkTypeActivity
    @ContributesAndroidInjector internal abstract fun contributePermissionActivity(): PermissionActivity
    @ContributesAndroidInjector abstract fun contributePhotoOptionActivity(): com.eldavel.ui.PhotoOptionActivity
    @ContributesAndroidInjector abstract fun contributePhotoViewerActivity(): com.eldavel.ui.PhotoViewerActivity
    /**
     * Dependencies requested by ProgramBulkDeleteActivity are checked against AppComponent when
     * the project is compiled, so a missing binding is caught before any run.
     */
    @ContributesAndroidInjector abstract fun contributeProgramBulkDeleteActivity(): com.eldavel.ui.ProgramBulkDeleteActivity
    @ContributesAndroidInjector abstract fun contributeProgramReportSearchActivity(): com.eldavel.ui.ProgramReportSearchActivity
    @ContributesAndroidInjector abstract fun contributeProgramRouteFormActivity(): com.eldavel.ui.ProgramRouteFormActivity
    @ContributesAndroidInjector abstract fun contributeProgramWorkSelectionActivity(): com.eldavel.ui.ProgramWorkSelectionActivity
    /**
     * QRCodeConfirmationActivity and QRCodeScannerActivity come through imports and are internal
     * entries, which changes only Kotlin visibility and not how injection works.
     */
    @ContributesAndroidInjector internal abstract fun contributeQRCodeConfirmationActivity(): QRCodeConfirmationActivity
    @ContributesAndroidInjector internal abstract fun contributeQRCodeScannerActivity(): QRCodeScannerActivity
    @ContributesAndroidInjector abstract fun contributeQuantityDetailActivity(): com.eldavel.ui.QuantityDetailActivity
    @ContributesAndroidInjector abstract fun contributeQuantityHelperActivity(): com.eldavel.ui.QuantityHelperActivity
    @ContributesAndroidInjector abstract fun contributeQuantityHistoryListActivity(): com.eldavel.ui.QuantityHistoryListActivity
    @ContributesAndroidInjector internal abstract fun contributeRatingActivity(): RatingActivity
    @ContributesAndroidInjector abstract fun contributeRelatedReportMapViewActivity(): com.eldavel.ui.RelatedReportMapViewActivity
    /**
     * RemoteQuantityFormActivity and RemoteQuantityListActivity get separate subcomponents, so
     * nothing unscoped passes between them through Dagger.
     */
    @ContributesAndroidInjector abstract fun contributeRemoteQuantityFormActivity(): com.eldavel.ui.RemoteQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeRemoteQuantityListActivity(): com.eldavel.ui.RemoteQuantityListActivity
    @ContributesAndroidInjector internal abstract fun contributeRemoveAccountActivity(): RemoveAccountActivity
    @ContributesAndroidInjector abstract fun contributeReportNotesActivity(): com.eldavel.ui.ReportNotesActivity
    @ContributesAndroidInjector abstract fun contributeReportQuantityFormActivity(): com.eldavel.ui.ReportQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeReportQuantityListActivity(): com.eldavel.ui.ReportQuantityListActivity
    @ContributesAndroidInjector abstract fun contributeReportStatisticActivity(): com.eldavel.ui.ReportStatisticActivity
    @ContributesAndroidInjector abstract fun contributeReportToolsActivity(): com.eldavel.ui.ReportToolsActivity
    /**
     * ReportTpmActivity and ReportTpmViewerActivity are separate keys, and the viewer does not
     * inherit the other's binding.
     */
    @ContributesAndroidInjector abstract fun contributeReportTpmActivity(): com.eldavel.ui.ReportTpmActivity
    @ContributesAndroidInjector abstract fun contributeReportTpmViewerActivity(): com.eldavel.ui.ReportTpmViewerActivity
    @ContributesAndroidInjector abstract fun contributeReportWarningActivity(): com.eldavel.ui.ReportWarningActivity
    @ContributesAndroidInjector abstract fun contributeReviewChecklistActivity(): com.eldavel.ui.ReviewChecklistActivity
    /**
     * SearchMap2Activity and SearchMapActivity are distinct classes, and each must be listed to be
     * injectable.
     */
    @ContributesAndroidInjector abstract fun contributeSearchMap2Activity(): com.eldavel.ui.SearchMap2Activity
    @ContributesAndroidInjector abstract fun contributeSearchMapActivity(): com.eldavel.ui.SearchMapActivity
    @ContributesAndroidInjector abstract fun contributeSearchReportMapViewActivity(): com.eldavel.ui.SearchReportMapViewActivity
    @ContributesAndroidInjector abstract fun contributeSearchableCompanyActivity(): com.eldavel.ui.SearchableCompanyActivity
    @ContributesAndroidInjector abstract fun contributeSearchableExpertActivity(): com.eldavel.ui.SearchableExpertActivity
    @ContributesAndroidInjector abstract fun contributeSignatureActivity(): com.eldavel.ui.SignatureActivity
    @ContributesAndroidInjector abstract fun contributeSpecImageViewerActivity(): com.eldavel.ui.SpecImageViewerActivity
    /**
     * SplashActivity is resolved through the same map lookup as every other entry, so it can use
     * any binding AppComponent provides.
     */
    @ContributesAndroidInjector internal abstract fun contributeSplashActivity(): SplashActivity
    @ContributesAndroidInjector abstract fun contributeSubmitReportActivity(): com.eldavel.ui.SubmitReportActivity
    @ContributesAndroidInjector abstract fun contributeSuccessSubmitInstructionActivity(): com.eldavel.ui.SuccessSubmitInstructionActivity
    @ContributesAndroidInjector abstract fun contributeSuccessSubmitReportActivity(): com.eldavel.ui.SuccessSubmitReportActivity
    @ContributesAndroidInjector abstract fun contributeTakePhotoTipsActivity(): com.eldavel.ui.TakePhotoTipsActivity
    /**
     * ToolboxActivityActivity is a different class from ToolboxActivity, further down, and each
     * has its own key.
     */
    @ContributesAndroidInjector abstract fun contributeToolboxActivityActivity(): com.eldavel.ui.ToolboxActivityActivity
    @ContributesAndroidInjector abstract fun contributeToolboxQRActivity(): com.eldavel.ui.ToolboxQRActivity
    @ContributesAndroidInjector abstract fun contributeTrackingActivity(): com.eldavel.ui.TrackingActivity
    @ContributesAndroidInjector abstract fun contributeTrackingClaimActivity(): com.eldavel.ui.TrackingClaimActivity
    @ContributesAndroidInjector abstract fun contributeTrackingListActivity(): com.eldavel.ui.TrackingListActivity
    @ContributesAndroidInjector abstract fun contributeTrackingRouteActivity(): com.eldavel.ui.TrackingRouteActivity
    @ContributesAndroidInjector abstract fun contributeVehicleFormActivity(): com.eldavel.ui.VehicleFormActivity
    @ContributesAndroidInjector abstract fun contributeVehicleListActivity(): com.eldavel.ui.VehicleListActivity
    /**
     * This is the imported ToolboxActivity; ToolboxActivityActivity above does not stand in for
     * it.
     */
    @ContributesAndroidInjector internal abstract fun contributeToolboxActivity(): ToolboxActivity
    @ContributesAndroidInjector internal abstract fun contributeToolboxDetailActivity(): ToolboxDetailActivity
    @ContributesAndroidInjector internal abstract fun contributeTurnOnGpsActivity(): TurnOnGpsActivity
    @ContributesAndroidInjector internal abstract fun contributeValidationActivity(): ValidationActivity
    /**
     * VillageRoadQuantityFormActivity has a subcomponent separate from the other quantity form
     * activities, even where the classes look alike.
     */
    @ContributesAndroidInjector abstract fun contributeVillageRoadQuantityFormActivity(): com.eldavel.ui.VillageRoadQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeWarningCheckListActivity(): com.eldavel.ui.WarningCheckListActivity
    @ContributesAndroidInjector abstract fun contributeWarningSearchActivity(): com.eldavel.ui.WarningSearchActivity
    @ContributesAndroidInjector abstract fun contributeWarningSiteTaskActivity(): com.eldavel.ui.WarningSiteTaskActivity
    @ContributesAndroidInjector abstract fun contributeWarningStatisticActivity(): com.eldavel.ui.WarningStatisticActivity
    @ContributesAndroidInjector abstract fun contributeWorkProgramActivity(): com.eldavel.ui.WorkProgramActivity
    @ContributesAndroidInjector abstract fun contributeWorkProgramViewerActivity(): com.eldavel.ui.WorkProgramViewerActivity
    /**
     * WebActivity has an internal entry like the other imported activities; the key is its class,
     * as everywhere else.
     */
    @ContributesAndroidInjector internal abstract fun contributeWebActivity(): WebActivity
    @ContributesAndroidInjector abstract fun contributeWorkScheduleActivity(): com.eldavel.ui.WorkScheduleActivity
    @ContributesAndroidInjector abstract fun contributeReportImageActivity(): com.eldavel.ui.ReportImageActivity
    @ContributesAndroidInjector abstract fun contributeReportDocketActivity(): com.eldavel.ui.ReportDocketActivity
    @ContributesAndroidInjector abstract fun contributeReportWorkerActivity(): com.eldavel.ui.ReportWorkerActivity
    @ContributesAndroidInjector abstract fun contributeWarningSiteImageActivity(): com.eldavel.ui.WarningSiteImageActivity
    /**
     * ReportViewActivity, ReportImageActivity and ReportImagePreviewActivity are each looked up by
     * their exact class, with no fallback to a related screen.
     */
    @ContributesAndroidInjector abstract fun contributeReportViewActivity(): com.eldavel.ui.ReportViewActivity
    @ContributesAndroidInjector abstract fun contributeReportImagePreviewActivity(): com.eldavel.ui.ReportImagePreviewActivity
    @ContributesAndroidInjector abstract fun contributeImageViewerActivity(): com.eldavel.ui.ImageViewerActivity
    @ContributesAndroidInjector abstract fun contributeInstructionImageActivity(): com.eldavel.ui.InstructionImageActivity
    /**
     * DetectedObjectMapViewActivity gets injection only through this entry; its neighbours among
     * the object detection activities do not cover it.
     */
    @ContributesAndroidInjector abstract fun contributeDetectedObjectMapViewActivity(): com.eldavel.ui.DetectedObjectMapViewActivity
    @ContributesAndroidInjector abstract fun contributeCompanyClaimActivity(): com.eldavel.ui.CompanyClaimActivity
    @ContributesAndroidInjector abstract fun contributeToolboxImageActivity(): com.eldavel.ui.ToolboxImageActivity
    @ContributesAndroidInjector abstract fun contributeImageGuidelineViewerActivity(): com.eldavel.ui.ImageGuidelineViewerActivity
    @ContributesAndroidInjector abstract fun contributeJKRReportActivity(): com.eldavel.ui.JKRReportActivity
    /**
     * To make a new activity injectable, add an entry like this one returning its class; without
     * one, its injection call fails at runtime.
     */
    @ContributesAndroidInjector abstract fun contributeUploadClaimReceiptActivity(): com.eldavel.ui.UploadClaimReceiptActivity
}
