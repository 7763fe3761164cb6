package com.eldavel.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector a line for each activity that is injected (every activity on HasAndroidInjector,
 * which AppInjector hands to AndroidInjection), kept in alphabetical order.
 */
@Module
abstract class ActivityModule {
    @ContributesAndroidInjector abstract fun contributeAcceptInstructionActivity(): com.eldavel.ui.AcceptInstructionActivity
    @ContributesAndroidInjector abstract fun contributeAddressFormActivity(): com.eldavel.ui.AddressFormActivity
    @ContributesAndroidInjector abstract fun contributeCameraActivity(): com.eldavel.camera.CameraActivity
    @ContributesAndroidInjector abstract fun contributeClaimReceiptViewerActivity(): com.eldavel.ui.ClaimReceiptViewerActivity
    @ContributesAndroidInjector abstract fun contributeCommonSuccessPageActivity(): com.eldavel.ui.CommonSuccessPageActivity
    @ContributesAndroidInjector abstract fun contributeCompanyClaimListActivity(): com.eldavel.ui.CompanyClaimListActivity
    @ContributesAndroidInjector abstract fun contributeCompanyInfoActivity(): com.eldavel.ui.CompanyInfoActivity
    @ContributesAndroidInjector abstract fun contributeCreateCompanyActivity(): com.eldavel.ui.CreateCompanyActivity
    @ContributesAndroidInjector abstract fun contributeCreateExpertActivity(): com.eldavel.ui.CreateExpertActivity
    @ContributesAndroidInjector abstract fun contributeCreateInspectionActivity(): com.eldavel.ui.CreateInspectionActivity
    @ContributesAndroidInjector abstract fun contributeCreateMaterialOrderActivity(): com.eldavel.ui.CreateMaterialOrderActivity
    @ContributesAndroidInjector abstract fun contributeCreateProgramActivity(): com.eldavel.ui.CreateProgramActivity
    @ContributesAndroidInjector abstract fun contributeCreateQuantityActivity(): com.eldavel.ui.CreateQuantityActivity
    @ContributesAndroidInjector abstract fun contributeCreateReportActivity(): com.eldavel.ui.CreateReportActivity
    @ContributesAndroidInjector abstract fun contributeCreateReportTipsActivity(): com.eldavel.ui.CreateReportTipsActivity
    @ContributesAndroidInjector abstract fun contributeCreateToolboxActivity(): com.eldavel.ui.CreateToolboxActivity
    @ContributesAndroidInjector abstract fun contributeCreateWarningSiteActivity(): com.eldavel.ui.CreateWarningSiteActivity
    @ContributesAndroidInjector abstract fun contributeDailyReportSearchActivity(): com.eldavel.ui.DailyReportSearchActivity
    @ContributesAndroidInjector abstract fun contributeDefectTypeActivity(): com.eldavel.ui.DefectTypeActivity
    @ContributesAndroidInjector abstract fun contributeDetailInspectionActivity(): com.eldavel.ui.DetailInspectionActivity
    @ContributesAndroidInjector abstract fun contributeDetailInstructionActivity(): com.eldavel.ui.DetailInstructionActivity
    @ContributesAndroidInjector abstract fun contributeDetailProgramActivity(): com.eldavel.ui.DetailProgramActivity
    @ContributesAndroidInjector abstract fun contributeDetailTrackingActivity(): com.eldavel.ui.DetailTrackingActivity
    @ContributesAndroidInjector abstract fun contributeDetailTrackingClaimActivity(): com.eldavel.ui.DetailTrackingClaimActivity
    @ContributesAndroidInjector abstract fun contributeDetailWarningInboxActivity(): com.eldavel.ui.DetailWarningInboxActivity
    @ContributesAndroidInjector abstract fun contributeDisasterHistoryActivity(): com.eldavel.ui.DisasterHistoryActivity
    @ContributesAndroidInjector abstract fun contributeEditDocketDetailActivity(): com.eldavel.ui.EditDocketDetailActivity
    @ContributesAndroidInjector abstract fun contributeGalleryActivity(): com.eldavel.camera.GalleryActivity
    @ContributesAndroidInjector abstract fun contributeImageGuidelineActivity(): com.eldavel.ui.ImageGuidelineActivity
    @ContributesAndroidInjector abstract fun contributeInspectionActionFormActivity(): com.eldavel.ui.InspectionActionFormActivity
    @ContributesAndroidInjector abstract fun contributeInspectionQuantityFormActivity(): com.eldavel.ui.InspectionQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportActivity(): com.eldavel.ui.InspectionReportActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportQuantityListActivity(): com.eldavel.ui.InspectionReportQuantityListActivity
    @ContributesAndroidInjector abstract fun contributeInspectionReportTaskActivity(): com.eldavel.ui.InspectionReportTaskActivity
    @ContributesAndroidInjector abstract fun contributeInspectionSummarySearchActivity(): com.eldavel.ui.InspectionSummarySearchActivity
    @ContributesAndroidInjector abstract fun contributeInstructionMapViewActivity(): com.eldavel.ui.InstructionMapViewActivity
    @ContributesAndroidInjector abstract fun contributeInstructionTaskActivity(): com.eldavel.ui.InstructionTaskActivity
    @ContributesAndroidInjector abstract fun contributeMainActivity(): com.eldavel.ui.MainActivity
    @ContributesAndroidInjector abstract fun contributeMapActivity(): com.eldavel.ui.MapActivity
    @ContributesAndroidInjector abstract fun contributeMyWarningActivity(): com.eldavel.ui.MyWarningActivity
    @ContributesAndroidInjector abstract fun contributeNotificationActivity(): com.eldavel.ui.NotificationActivity
    @ContributesAndroidInjector abstract fun contributeNotificationSettingsActivity(): com.eldavel.ui.NotificationSettingsActivity
    @ContributesAndroidInjector abstract fun contributeObjectDetectionActivity(): com.eldavel.ui.ObjectDetectionActivity
    @ContributesAndroidInjector abstract fun contributeObjectDetectionFormActivity(): com.eldavel.ui.ObjectDetectionFormActivity
    @ContributesAndroidInjector abstract fun contributePackageFormActivity(): com.eldavel.ui.PackageFormActivity
    @ContributesAndroidInjector abstract fun contributePackageListActivity(): com.eldavel.ui.PackageListActivity
    @ContributesAndroidInjector abstract fun contributePeriodicChangeHistoryActivity(): com.eldavel.ui.PeriodicChangeHistoryActivity
    @ContributesAndroidInjector abstract fun contributePeriodicMapViewActivity(): com.eldavel.ui.PeriodicMapViewActivity
    @ContributesAndroidInjector abstract fun contributePeriodicReportActivity(): com.eldavel.ui.PeriodicReportActivity
    @ContributesAndroidInjector abstract fun contributePeriodicSearchActivity(): com.eldavel.ui.PeriodicSearchActivity
    @ContributesAndroidInjector abstract fun contributePhotoOptionActivity(): com.eldavel.ui.PhotoOptionActivity
    @ContributesAndroidInjector abstract fun contributePhotoViewerActivity(): com.eldavel.ui.PhotoViewerActivity
    @ContributesAndroidInjector abstract fun contributeProgramBulkDeleteActivity(): com.eldavel.ui.ProgramBulkDeleteActivity
    @ContributesAndroidInjector abstract fun contributeProgramRouteFormActivity(): com.eldavel.ui.ProgramRouteFormActivity
    @ContributesAndroidInjector abstract fun contributeProgramWorkSelectionActivity(): com.eldavel.ui.ProgramWorkSelectionActivity
    @ContributesAndroidInjector abstract fun contributeQuantityDetailActivity(): com.eldavel.ui.QuantityDetailActivity
    @ContributesAndroidInjector abstract fun contributeQuantityHelperActivity(): com.eldavel.ui.QuantityHelperActivity
    @ContributesAndroidInjector abstract fun contributeQuantityHistoryListActivity(): com.eldavel.ui.QuantityHistoryListActivity
    @ContributesAndroidInjector abstract fun contributeRelatedReportMapViewActivity(): com.eldavel.ui.RelatedReportMapViewActivity
    @ContributesAndroidInjector abstract fun contributeRemoteQuantityFormActivity(): com.eldavel.ui.RemoteQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeRemoteQuantityListActivity(): com.eldavel.ui.RemoteQuantityListActivity
    @ContributesAndroidInjector abstract fun contributeReportNotesActivity(): com.eldavel.ui.ReportNotesActivity
    @ContributesAndroidInjector abstract fun contributeReportQuantityFormActivity(): com.eldavel.ui.ReportQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeReportQuantityListActivity(): com.eldavel.ui.ReportQuantityListActivity
    @ContributesAndroidInjector abstract fun contributeReportToolsActivity(): com.eldavel.ui.ReportToolsActivity
    @ContributesAndroidInjector abstract fun contributeReportTpmActivity(): com.eldavel.ui.ReportTpmActivity
    @ContributesAndroidInjector abstract fun contributeReportTpmViewerActivity(): com.eldavel.ui.ReportTpmViewerActivity
    @ContributesAndroidInjector abstract fun contributeReportWarningActivity(): com.eldavel.ui.ReportWarningActivity
    @ContributesAndroidInjector abstract fun contributeReviewChecklistActivity(): com.eldavel.ui.ReviewChecklistActivity
    @ContributesAndroidInjector abstract fun contributeSearchMap2Activity(): com.eldavel.ui.SearchMap2Activity
    @ContributesAndroidInjector abstract fun contributeSearchMapActivity(): com.eldavel.ui.SearchMapActivity
    @ContributesAndroidInjector abstract fun contributeSearchReportMapViewActivity(): com.eldavel.ui.SearchReportMapViewActivity
    @ContributesAndroidInjector abstract fun contributeSearchableCompanyActivity(): com.eldavel.ui.SearchableCompanyActivity
    @ContributesAndroidInjector abstract fun contributeSearchableExpertActivity(): com.eldavel.ui.SearchableExpertActivity
    @ContributesAndroidInjector abstract fun contributeSignatureActivity(): com.eldavel.ui.SignatureActivity
    @ContributesAndroidInjector abstract fun contributeSpecImageViewerActivity(): com.eldavel.ui.SpecImageViewerActivity
    @ContributesAndroidInjector abstract fun contributeSubmitReportActivity(): com.eldavel.ui.SubmitReportActivity
    @ContributesAndroidInjector abstract fun contributeSuccessSubmitInstructionActivity(): com.eldavel.ui.SuccessSubmitInstructionActivity
    @ContributesAndroidInjector abstract fun contributeSuccessSubmitReportActivity(): com.eldavel.ui.SuccessSubmitReportActivity
    @ContributesAndroidInjector abstract fun contributeTakePhotoTipsActivity(): com.eldavel.ui.TakePhotoTipsActivity
    @ContributesAndroidInjector abstract fun contributeToolboxActivityActivity(): com.eldavel.ui.ToolboxActivityActivity
    @ContributesAndroidInjector abstract fun contributeToolboxQRActivity(): com.eldavel.ui.ToolboxQRActivity
    @ContributesAndroidInjector abstract fun contributeTrackingActivity(): com.eldavel.ui.TrackingActivity
    @ContributesAndroidInjector abstract fun contributeTrackingClaimActivity(): com.eldavel.ui.TrackingClaimActivity
    @ContributesAndroidInjector abstract fun contributeTrackingListActivity(): com.eldavel.ui.TrackingListActivity
    @ContributesAndroidInjector abstract fun contributeVehicleFormActivity(): com.eldavel.ui.VehicleFormActivity
    @ContributesAndroidInjector abstract fun contributeVehicleListActivity(): com.eldavel.ui.VehicleListActivity
    @ContributesAndroidInjector abstract fun contributeVillageRoadQuantityFormActivity(): com.eldavel.ui.VillageRoadQuantityFormActivity
    @ContributesAndroidInjector abstract fun contributeWarningCheckListActivity(): com.eldavel.ui.WarningCheckListActivity
    @ContributesAndroidInjector abstract fun contributeWarningSearchActivity(): com.eldavel.ui.WarningSearchActivity
    @ContributesAndroidInjector abstract fun contributeWarningSiteTaskActivity(): com.eldavel.ui.WarningSiteTaskActivity
    @ContributesAndroidInjector abstract fun contributeWorkProgramActivity(): com.eldavel.ui.WorkProgramActivity
    @ContributesAndroidInjector abstract fun contributeWorkProgramViewerActivity(): com.eldavel.ui.WorkProgramViewerActivity
    @ContributesAndroidInjector abstract fun contributeWorkScheduleActivity(): com.eldavel.ui.WorkScheduleActivity
}
