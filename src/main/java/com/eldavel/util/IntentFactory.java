package com.eldavel.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.eldavel.camera.CameraOptions;
import com.eldavel.entity.BasePhoto;
import com.eldavel.entity.BaseReport;
import com.eldavel.entity.CommonIdNameItem;
import com.eldavel.entity.CreateQuantityParam;
import com.eldavel.entity.DailyReportSearchParam;
import com.eldavel.entity.DetailInstruction;
import com.eldavel.entity.EditInspectionMetaData;
import com.eldavel.entity.EditMetaData;
import com.eldavel.entity.Expert;
import com.eldavel.entity.FilterCategory;
import com.eldavel.entity.FormActivity;
import com.eldavel.entity.FormWrapper;
import com.eldavel.entity.GuidelinePhoto;
import com.eldavel.entity.GuidelineSection;
import com.eldavel.entity.InspectionDraft;
import com.eldavel.entity.InspectionReport;
import com.eldavel.entity.JKRReport;
import com.eldavel.entity.MapIntentParam;
import com.eldavel.entity.MonthlyReport;
import com.eldavel.entity.News;
import com.eldavel.entity.PeriodicCategory;
import com.eldavel.entity.PeriodicMaterialItem;
import com.eldavel.entity.PeriodicWorkItem;
import com.eldavel.entity.ProgramParam;
import com.eldavel.entity.RemoteQuantity;
import com.eldavel.entity.RemoteReport;
import com.eldavel.entity.Report;
import com.eldavel.entity.ReportAspect;
import com.eldavel.entity.ReportList;
import com.eldavel.entity.ReportPhotoWrapper;
import com.eldavel.entity.TermItem;
import com.eldavel.entity.TrackingClaim;
import com.eldavel.entity.Type;
import com.eldavel.entity.VillageRoadDefectAttrs;
import com.eldavel.entity.WorkProgramItem;
import com.eldavel.presentation.TrackingMode;
import com.eldavel.ui.AddBankAccountActivity;
import com.eldavel.ui.CreatePeriodicReportActivity;
import com.eldavel.ui.DisasterLocationActivity;
import com.eldavel.ui.MaterialOrderActivity;
import com.eldavel.ui.MobileLoginActivity;
import com.eldavel.ui.RatingActivity;
import com.eldavel.ui.ToolboxActivity;
import com.eldavel.ui.ValidationActivity;
import com.eldavel.ui.WebActivity;
import com.eldavel.ui.state.CreateProgramState;

import java.util.List;

/**
 * A helper class to help creating intents for multiple entry points.
 */
public interface IntentFactory {
    /**
     * Every member except createActivityResultLauncher returns an Intent or a TaskStackBuilder
     * without starting anything. The caller decides when to launch it and with which flags or
     * request code.
     */
    public Intent createIntentSplashActivity(Context context);

    public Intent createIntentMapActivity(Context context, MapIntentParam intentParam);

    public Intent createIntentLoginActivity(Context context, String codeFromBackend);

    public Intent createIntentMobileLoginActivity(
            Context context,
            MobileLoginActivity.FormMode formMode,
            String phoneNumber);

    public Intent createIntentOnboardingActivity(Context context);

    public Intent createIntentMainActivity(Context context);

    public Intent createIntentInstructionImageActivity(
        Context context, BaseReport baseReport, String instructionId);

    public Intent createIntentInstructionTaskActivity(Context context, Report baseReport);

    public Intent createIntentInstructionMapViewActivity(Context context);

    public Intent createIntentDetectedObjectMapViewActivity(Context context, String bookId);

    public Intent createIntentUploadClaimReceiptActivity(Context context, TrackingClaim claim);

    /**
     * A TaskStackBuilder holds an ordered list of intents that are started together, with the last
     * one on top. A deep-link target can therefore open with parent screens already beneath it, so
     * Back leads somewhere inside the app.
     */
    public TaskStackBuilder createIntentForDeepLink(Context context, Uri deepLink, boolean isInHistory);

    public Intent createIntentDailyReportSearchActivity(
            Context context, int type, String androidId, TermItem selectedTerm, String initialSearch);

    public Intent createIntentTrackingClaimActivity(Context context);

    public Intent createIntentRatingActivity(Context context, RatingActivity.RatingData data);

    public Intent createIntentCompanyClaimActivity(Context context,
                                                   ReportList report,
                                                   List<FilterCategory> filterList);

    public Intent createIntentCompanyClaimListActivity(Context context,
                                                       ReportList reportList);

    public Intent createIntentDetailTrackingClaimActivity(
            Context context, TrackingClaim trackingClaim);

    public Intent createIntentTurnOnGpsActivity(Context context);

    public Intent createIntentCameraActivity(Context context, CameraOptions cameraOptions);

    public Intent createIntentGalleryActivity(Context context, CameraOptions cameraOptions);

    /**
     * reportId is an Integer, so a caller can pass null. pagePosition is a primitive int and is
     * always supplied.
     */
    public Intent createIntentImageViewerActivity(Context context,
                                                  String title,
                                                  List<? extends BasePhoto> photos,
                                                  boolean isEdit,
                                                  Integer reportId,
                                                  int pagePosition);

    public Intent createIntentSubmitReportActivity(Context context, BaseReport baseReport);

    public Intent createIntentImageGuidelineActivity(
            Context context, String title, List<GuidelineSection> sections);

    public Intent createIntentImageGuidelineViewerActivity(
            Context context, String title, List<GuidelinePhoto> photos);

    public Intent createIntentReportWorkerActivity(Context context, Report report);

    public Intent createIntentReportWarningActivity(Context context, Report report);

    public Intent createIntentReportNotesActivity(Context context, Report report);

    public Intent createIntentWarningCheckListActivity(Context context, Report report);

    public Intent createIntentReportQuantityFormActivity(Context context,
                                                         Type type,
                                                         Report report);

    public Intent createIntentReportQuantityListActivity(Context context, Report report);

    public Intent createIntentReportStatisticActivity(
            Context context, String myAndroidId);

    public Intent createIntentSignatureActivity(Context context, String reportHash);

    public Intent createIntentWarningSiteImageActivity(
            Context context, RemoteReport remoteReport, Integer siteId, int passedQuantity);

    public Intent createIntentWarningSiteTaskActivity(Context context, Report report);

    public Intent createIntentReportDocketActivity(Context context, Report report);

    public Intent createIntentReportTmpActivity(Context context, Report report);

    public Intent createIntentWorkScheduleActivity(Context context);

    /**
     * This is the only builder that takes no Context, so it can be called where no Context is
     * available.
     */
    public Intent createIntentLocationSettingActivity();

    public Intent createIntentSearchMapActivity(Context context, int reportType);

    public Intent createIntentSearchReportMapViewActivity(Context context,
                                                          int reportType,
                                                          String search,
                                                          TermItem selectedTermItem,
                                                          DailyReportSearchParam reportSearchParam);

    /**
     * Ids throughout this interface are mostly Integer rather than int, so callers can pass null.
     * Unboxing a null Integer throws NullPointerException, so a caller should not assume null is
     * accepted unless the implementation shows it.
     */
    public Intent createIntentDetailProgramActivity(Context context, Integer reportId);

    public Intent createIntentDetailReportActivity(
            Context context, Integer reportId, boolean wasAlreadyUploaded);

    public Intent createIntentDetailInstructionActivity(
            Context context, Integer instructionId,
            DetailInstruction instruction,
            Integer reportId);

    public Intent createIntentDetailInspectionActivity(Context context, Integer reportId);

    public Intent createIntentDetailPeriodicActivity(Context context, Integer periodicId);

    /**
     * editMetaData and reportId are reference types alongside the isEdit flag. A call that is not
     * editing can therefore pass null for both rather than invent values.
     */
    public Intent createIntentCreateReportActivity(
            Context context,
            int type,
            ProgramParam programParam,
            boolean isEdit,
            EditMetaData editMetaData,
            Integer reportId);

    public Intent createIntentCreateReportTipsActivity(Context context, int type);

    public Intent createIntentCreateProgramActivity(Context context);

    public Intent createIntentEditDocketDetailActivity(
            Context context, EditMetaData editMetaData);

    public Intent createIntentInspectionReportQuantityListActivity(
            Context context, InspectionReport inspectionReport);

    public Intent createIntentInspectionReportQuantityFormActivity(
        Context context, InspectionReport inspectionReport);

    /**
     * The TaskStackBuilder variants take only an id. The matching Intent variant,
     * createIntentDetailWarningSiteActivity, also takes a RemoteReport. A stack that is built from
     * the id alone can be produced by entry points that hold nothing more than that id.
     */
    public TaskStackBuilder createTaskStackBuilderDetailWarningSiteActivity(
            Context context, Integer siteId);

    public Intent createIntentDetailWarningSiteActivity(
            Context context, RemoteReport remoteReport, Integer siteId);

    /**
     * isFromNotification appears only on some stack builders, here and in
     * createTaskStackBuilderDetailReportActivity. The same target can then be assembled
     * differently depending on where it was opened from.
     */
    public TaskStackBuilder createTaskStackBuilderDetailWarningInboxActivity(
            Context context, Integer siteId, boolean isFromNotification);

    public TaskStackBuilder createTaskStackBuilderDetailMaterialOrderActivity(
            Context context, Integer siteId);

    public TaskStackBuilder createTaskStackBuilderDetailPeriodicActivity(
            Context context, Integer siteId);

    public TaskStackBuilder createTaskStackBuilderDetailInspectionActivity(
            Context context, Integer inspectionId);

    /**
     * This stack builder takes a whole InspectionReport rather than an id, unlike the
     * detail-screen builders around it.
     */
    public TaskStackBuilder createTaskStackBuilderInspectionTaskActivity(
            Context context, InspectionReport inspectionReport);

    public Intent createIntentDetailWarningInboxActivity(
            Context context, Integer inspectionId);

    public TaskStackBuilder createTaskStackBuilderDetailInstructionActivity(
            Context context, Integer instructionId, Integer reportId);

    public TaskStackBuilder createTaskStackBuilderDetailDisasterActivity(
            Context context, Integer disasterId);

    public TaskStackBuilder createTaskStackBuilderDetailReportActivity(
            Context context, Integer reportId, boolean isFromNotification);

    public Intent createIntentDetailDisasterActivity(Context context, Integer disasterId);

    public Intent createIntentPermissionActivity(
            Context context, Integer reportId, int photoId);

    public Intent createIntentReportTmpViewerActivity(Context context, Report report, boolean isEdit);

    public Intent createIntentQRCodeConfirmationActivity(Context context, String barcodeValue);

    public Intent createIntentQRCodeScannerActivity(Context context);

    public Intent createIntentAppUpdateActivity(Context context);

    public Intent createIntentNotificationPermissionActivity(Context context);

    public Intent createIntentCompanyViewActivity(Context context, Integer reportId);

    public Intent createIntentCompanyListActivity(Context context);

    public Intent createIntentCreateExpertActivity(
            Context context, Integer reportId, Expert entity);

    public Intent createIntentSpecImageViewerActivity(
            Context context, String title, String imageUrl);

    public Intent createIntentReportImageActivity(Context context, Report report, Integer quantityId);

    public Intent createIntentDisasterActivity(Context context);

    public Intent createIntentDisasterHistoryActivity(
            Context context, int type, Integer reportId);

    public Intent createIntentDisasterPhotoActivity(
            Context context, Integer disasterId, boolean isEdit);

    public Intent createIntentQuantityHistoryListActivity(Context context, Integer quantityId);

    public Intent createIntentCreatePeriodicWorkTypeActivity(
            Context context, int actionId, List<PeriodicWorkItem> periodicWorkItems, List<PeriodicMaterialItem> period);

    public Intent createIntentToolboxQRActivity(Context context, String barcodeValue);

    public Intent createIntentToolboxDetailActivity(Context context, Integer reportId);

    public Intent createIntentDisasterLocationActivity(
            Context context, DisasterLocationActivity.LocationParam params);

    public Intent createIntentToolboxActivity(Context context);

    public Intent createIntentMofStatisticActivity(Context context);

    public Intent createIntentMaterialOrderDetailActivity(Context context, Integer reportId);

    public Intent createIntentProgramBulkDeleteActivity(Context context);

    /**
     * Unlike createIntentImageViewerActivity, this takes no title, edit flag or report id, only
     * the photos and the index to show first.
     */
    public Intent createIntentPhotoViewerActivity(
            Context context,
            List<? extends BasePhoto> photos,
            int currentDisplayIndex);

    public Intent createIntentNotificationSettings(Context context);

    public Intent createIntentAddressFormActivity(Context context, int actionId);

    public Intent createIntentVehicleFormActivity(Context context, int containerId);

    public Intent createIntentPackageFormActivity(
            Context context, int actionId, com.eldavel.entity.Package pkg);

    /**
     * defaultTab is boxed and may be null. isEdit is a primitive and always has a value.
     */
    public Intent createIntentRemoteQuantityListActivity(
            Context context,
            Integer quantityId,
            Integer defaultTab,
            boolean isEdit,
            List<RemoteQuantity> remoteQuantities);

    public Intent createIntentCreateToolboxActivity(
            Context context,
            ToolboxActivity.ToolboxFormParam toolboxFormParam);

    public Intent createIntentInspectionReportActivity(Context context);

    public Intent createIntentInspectionActionFormActivity(
            Context context,
            Integer reportId,
            Long startTime,
            String title,
            String description,
            Long endTime,
            List<String> photos);

    public Intent createIntentPeriodicReportActivity(Context context);

    public Intent createIntentAddBankAccountActivity(
            Context context, AddBankAccountActivity.BankAccountParam bankAccountParam);

    public Intent createIntentJKRReportActivity(Context context);

    public Intent createIntentObjectDetectionActivity(Context context, String imageUrl);

    public Intent createIntentRemoveAccountActivity(Context context);

    public Intent createIntentNotificationSettingsActivity(Context context);

    public Intent createIntentQuantityHelperActivity(Context context, int type);

    public Intent createIntentWorkProgramActivity(Context context);

    public Intent createIntentWorkProgramViewerActivity(
            Context context,
            WorkProgramItem programItem);

    public Intent createIntentTrackingListActivity(Context context);

    public Intent createIntentTrackingRouteActivity(Context context, int selectedTabIndex);

    public Intent createIntentDetailTrackingActivity(Context context, int selectedTabIndex);

    public Intent createIntentQuantityDetailActivity(
            Context context, CreateQuantityParam quantityParam);

    public Intent createIntentMaterialOrderActivity(Context context);

    public Intent createIntentRemoteQuantityFormActivity(
            Context context, Integer defaultTab, List<FormWrapper> wraps);

    public Intent createIntentReviewChecklistActivity(Context context, ReportAspect reportAspect);

    public Intent createIntentCommonSuccessPageActivity(Context context, int actionId);

    public Intent createIntentSuccessSubmitReportActivity(
            Context context, Integer reportId, Integer reportActionId);

    public Intent createIntentSuccessSubmitInstructionActivity(
            Context context, Integer reportId, Report report);

    public Intent createIntentPhotoOptionActivity(
            Context context,
            List<ReportPhotoWrapper> wrappers,
            String photoKey,
            boolean isMap,
            boolean isEdit,
            int reportId);

    public Intent createIntentToolboxImageActivity(Context context, Integer reportId);

    public Intent createIntentMofSearchActivity(Context context, String myAndroidId, TermItem selectedTermItem);

    public Intent createIntentCreateQuantityActivity(Context context, CreateQuantityParam createQuantityParam);

    public Intent createIntentPeriodicSearchActivity(Context context, String myAndroidId, TermItem selectedTermItem);

    public Intent createIntentWarningSearchActivity(Context context, String myAndroidId, TermItem selectedTermItem);

    public Intent createIntentMonthlyReportActivity(Context context);

    public Intent createIntentWarningStatisticActivity(Context context, String myAndroidId);

    public Intent createIntentCreateCompanyActivity(
            Context context, Integer reportId, List<CommonIdNameItem> items, boolean isEdit, String type);

    public Intent createIntentToolboxActivityActivity(
            Context context, int reportId, FormActivity formActivity);

    public Intent createIntentValidationActivity(
            Context context,
            ValidationActivity.ValidationMode validationMode,
            String code,
            boolean isEditing,
            String phoneNumber,
            boolean toMobileLogin);

    public Intent createIntentVillageRoadQuantityFormActivity(Context context, InspectionReport inspectionReport);

    public Intent createIntentCreateInspectionActivity(
            Context context,
            boolean createDraft,
            boolean isEditing,
            EditInspectionMetaData editInspectionMetaData,
            InspectionDraft inspectionDraft);

    public Intent createIntentCreatePeriodicReportActivity(
            Context context,
            List<PeriodicCategory> mPeriodicCategories,
            CreatePeriodicReportActivity.CreateMode createMode);

    public Intent createIntentClaimReceiptViewerActivity(Context context, String url);

    public Intent createIntentDefectTypeActivity(
            Context context,
            String defectType,
            List<VillageRoadDefectAttrs> defects,
            List<CommonIdNameItem> types);

    public Intent createIntentCreateWarningSiteActivity(
            Context context,
            boolean isEditing,
            EditMetaData editMetaData,
            Integer reportId,
            boolean createDraft);

    public Intent createIntentTrackingActivity(Context context);

    /**
     * This is the only factory method named for a service rather than a screen. Its Intent is
     * built the same way, and the caller chooses how to start it.
     */
    public Intent createIntentTrackingService(
            Context context,
            TrackingMode trackingMode,
            boolean isRestart);

    public Intent createIntentInspectionReportTaskActivity(
            Context context,
            InspectionReport inspectionReport);

    public Intent createIntentReportViewActivity(Context context, Report report);

    /**
     * Most parameters here are optional entity references. A caller that opens a plain page can
     * pass null for report, news and jkrReport and rely on webViewParam alone.
     */
    public Intent createIntentWebActivity(
            Context context,
            WebActivity.WebViewParam webViewParam,
            Integer entityId,
            MonthlyReport report,
            News news,
            JKRReport jkrReport,
            boolean isEditing,
            boolean createDraft);

    public TaskStackBuilder createTaskStackBuilderWebActivity(
            Context context,
            String taskTitle,
            String url,
            Integer reportId,
            MonthlyReport report,
            boolean addExtraIntent);

    public TaskStackBuilder createTaskStackBuilderAuthCodeViewerActivity(
            Context context,
            int who,
            long url);

    public Intent createIntentPeriodicTaskViewActivity(Context context, int workId);

    public Intent createIntentPeriodicWorkMethodActivity(
            Context context, int workId, Integer methodId);

    public Intent createIntentPeriodicImagesActivity(Context context, int quantityId);

    public Intent createIntentPeriodicChangeHistoryActivity(Context context, Integer periodicId);

    public Intent createIntentPeriodicContractorActivity(Context context, int workId);

    public Intent createIntentPeriodicFundAndProgramActivity(Context context, int workId);

    public Intent createIntentProgramRouteFormActivity(
            Context context, CreateProgramState createProgramState);

    public Intent createIntentProgramReportSearchActivity(Context context, String androidId, TermItem selectedTerm);

    public Intent createIntentReportToolsActivity(
            Context context,
            Report report,
            boolean read,
            EditMetaData editMetaData);

    public Intent createIntentCreateMaterialOrderActivity(Context context, MaterialOrderActivity.MOFormParam param);

    public Intent createIntentCompanyInfoActivity(
            Context context,
            int selectedIndex,
            String companyName,
            String companyCode);

    public Intent createIntentSearchableCompanyActivity(Context context, int selectedIndex);

    public Intent createIntentTakePhotoTipsActivity(Context context,
                                                    Report report,
                                                    Integer quantityId);

    /**
     * Unlike every other member, this takes a fragment and a callback instead of a Context. It
     * returns neither an Intent nor a TaskStackBuilder.
     */
    ActivityResultLauncher<Intent> createActivityResultLauncher(FragmentActivity fragment, Function1<ActivityResult, Unit> callback);
}
