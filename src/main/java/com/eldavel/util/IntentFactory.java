/*
 * Declares one factory method per destination screen. Each method takes the calling Context and
 * the arguments that destination needs, and returns something the caller launches itself. Most
 * methods return a plain Intent. The createTaskStackBuilder methods and createIntentForDeepLink
 * return a TaskStackBuilder instead, which can place parent screens beneath the target before it
 * is started with startActivities or wrapped with getPendingIntent. The interface holds no state
 * and needs no call order, since every method stands alone. Several parameter types are nested in
 * destination classes, which is why those ui classes are imported.
 */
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
     * The caller supplies nothing beyond the Context, as with the other single-argument members
     * such as createIntentMainActivity and createIntentOnboardingActivity.
     */
    public Intent createIntentSplashActivity(Context context);

    /**
     * All map options travel in one MapIntentParam object rather than as separate arguments.
     * Adding a map option therefore changes that class, not this signature or its callers.
     */
    public Intent createIntentMapActivity(Context context, MapIntentParam mapIntentParam);

    /**
     * deepLink is a reference type, so a caller with no pending link can pass null. The same
     * String parameter also appears on createIntentMobileLoginActivity and
     * createIntentValidationActivity, so one link value can be handed from step to step.
     */
    public Intent createIntentLoginActivity(Context context, String deepLink);

    /**
     * formMode is a type nested in MobileLoginActivity, which is why that screen class is imported
     * here.
     */
    public Intent createIntentMobileLoginActivity(
            Context context,
            MobileLoginActivity.FormMode formMode,
            String deepLink);

    public Intent createIntentOnboardingActivity(Context context);

    public Intent createIntentMainActivity(Context context);

    /**
     * imageMode is a free String rather than a typed constant, so the compiler does not check that
     * the value is one the target understands.
     */
    public Intent createIntentInstructionImageActivity(
        Context context, BaseReport report, String imageMode);

    public Intent createIntentInstructionTaskActivity(Context context, Report report);

    public Intent createIntentInstructionMapViewActivity(Context context);

    public Intent createIntentDetectedObjectMapViewActivity(Context context, String uuid);

    public Intent createIntentUploadClaimReceiptActivity(Context context, TrackingClaim claim);

    /**
     * Unlike the createTaskStackBuilder members, this takes the raw Uri plus a loggedIn flag. One
     * call site can therefore route any incoming link, and the returned stack can depend on
     * whether the user is signed in.
     */
    public TaskStackBuilder createIntentForDeepLink(Context context, Uri uri, boolean loggedIn);

    /**
     * reportMode is a primitive int and must always be given. termType, termItem and tabSection
     * are references and so can be null.
     */
    public Intent createIntentDailyReportSearchActivity(
            Context context, int reportMode, String termType, TermItem termItem, String tabSection);

    public Intent createIntentTrackingClaimActivity(Context context);

    public Intent createIntentRatingActivity(Context context, RatingActivity.RatingData ratingData);

    /**
     * categories arrives as a List of FilterCategory next to the ReportList. The list-only variant
     * below takes no categories at all.
     */
    public Intent createIntentCompanyClaimActivity(Context context,
                                                   ReportList reportList,
                                                   List<FilterCategory> categories);

    public Intent createIntentCompanyClaimListActivity(Context context,
                                                       ReportList reportList);

    public Intent createIntentDetailTrackingClaimActivity(
            Context context, TrackingClaim claim);

    public Intent createIntentTurnOnGpsActivity(Context context);

    /**
     * The camera and gallery entries take the same CameraOptions type, so one options object built
     * by a caller can be handed to either source.
     */
    public Intent createIntentCameraActivity(Context context, CameraOptions cameraOptions);

    public Intent createIntentGalleryActivity(Context context, CameraOptions cameraOptions);

    /**
     * imageIndex is an Integer, so a caller can pass null. reportType is a primitive int and is
     * always supplied.
     */
    public Intent createIntentImageViewerActivity(Context context,
                                                  String imageType,
                                                  List<? extends BasePhoto> list,
                                                  boolean imageSamples,
                                                  Integer imageIndex,
                                                  int reportType);

    /**
     * Accepts BaseReport, as createIntentInstructionImageActivity does, whereas most report
     * sub-screens below take Report.
     */
    public Intent createIntentSubmitReportActivity(Context context, BaseReport report);

    /**
     * The guideline screen receives whole GuidelineSection entries, while the viewer below
     * receives GuidelinePhoto items. The two therefore cannot take the same list even though both
     * take imageType.
     */
    public Intent createIntentImageGuidelineActivity(
            Context context, String imageType, List<GuidelineSection> guidelineSection);

    public Intent createIntentImageGuidelineViewerActivity(
            Context context, String imageType, List<GuidelinePhoto> list);

    /**
     * This and the following report sub-screens take the whole Report object rather than an id. If
     * it is placed in the Intent as an extra, Report has to be a type an extra can hold, such as
     * Parcelable or Serializable.
     */
    public Intent createIntentReportWorkerActivity(Context context, Report report);

    public Intent createIntentReportWarningActivity(Context context, Report report);

    public Intent createIntentReportNotesActivity(Context context, Report report);

    public Intent createIntentWarningCheckListActivity(Context context, Report report);

    /**
     * Type here is the imported com.eldavel.entity.Type, not java.lang.reflect.Type.
     */
    public Intent createIntentReportQuantityFormActivity(Context context,
                                                         Type type,
                                                         Report report);

    public Intent createIntentReportQuantityListActivity(Context context, Report report);

    public Intent createIntentReportStatisticActivity(
            Context context, String type);

    public Intent createIntentSignatureActivity(Context context, String signature);

    /**
     * warningId is boxed and can be null, while reportType is a primitive that is always supplied.
     * report is a RemoteReport, not the Report taken by the neighbouring warning-site task screen.
     */
    public Intent createIntentWarningSiteImageActivity(
            Context context, RemoteReport report, Integer warningId, int reportType);

    public Intent createIntentWarningSiteTaskActivity(Context context, Report report);

    public Intent createIntentReportDocketActivity(Context context, Report report);

    public Intent createIntentReportTmpActivity(Context context, Report report);

    public Intent createIntentWorkScheduleActivity(Context context);

    /**
     * This is the only member with no parameters. An Intent built from an action alone needs no
     * Context, so it can be created anywhere.
     */
    public Intent createIntentLocationSettingActivity();

    public Intent createIntentSearchMapActivity(Context context, int reportType);

    /**
     * searchMode is primitive, while searchType, termItem and queryParam are references.
     * queryParam hands the whole DailyReportSearchParam over as one object rather than as separate
     * fields.
     */
    public Intent createIntentSearchReportMapViewActivity(Context context,
                                                          int searchMode,
                                                          String searchType,
                                                          TermItem termItem,
                                                          DailyReportSearchParam queryParam);

    /**
     * The detail ids in this group are Integer, so a null id compiles. Contrast the periodic
     * screens near the end, most of which take a primitive int periodicId.
     */
    public Intent createIntentDetailProgramActivity(Context context, Integer reportId);

    /**
     * fromNotif is a primitive flag that every caller must state.
     * createTaskStackBuilderDetailReportActivity takes the same flag.
     */
    public Intent createIntentDetailReportActivity(
            Context context, Integer reportId, boolean fromNotif);

    /**
     * The stack-builder counterpart, createTaskStackBuilderDetailInstructionActivity, takes
     * reportId and viewMode but no DetailInstruction. That path can therefore pass only
     * identifiers.
     */
    public Intent createIntentDetailInstructionActivity(
            Context context, Integer reportId,
            DetailInstruction instruction,
            Integer viewMode);

    public Intent createIntentDetailInspectionActivity(Context context, Integer inspectionId);

    public Intent createIntentDetailPeriodicActivity(Context context, Integer periodicId);

    /**
     * metaData and editMenuMode are reference types alongside the editMode flag. A call that is not
     * editing can therefore pass null for both rather than invent values.
     */
    public Intent createIntentCreateReportActivity(
            Context context,
            int createReport,
            ProgramParam programParam,
            boolean editMode,
            EditMetaData metaData,
            Integer editMenuMode);

    /**
     * createReport is the same primitive int taken by createIntentCreateReportActivity and
     * createIntentPermissionActivity, so one value can be passed unchanged to the tips, permission
     * and create screens.
     */
    public Intent createIntentCreateReportTipsActivity(Context context, int createReport);

    public Intent createIntentCreateProgramActivity(Context context);

    /**
     * Receives only EditMetaData, the same type that createIntentCreateReportActivity takes
     * alongside its editMode flag.
     */
    public Intent createIntentEditDocketDetailActivity(
            Context context, EditMetaData metaData);

    /**
     * The inspection quantity list and form both take InspectionReport rather than Report. They
     * cannot be fed the objects used by the daily-report quantity screens above.
     */
    public Intent createIntentInspectionReportQuantityListActivity(
            Context context, InspectionReport report);

    public Intent createIntentInspectionReportQuantityFormActivity(
        Context context, InspectionReport report);

    /**
     * Takes only warningId. The plain Intent variant below needs a RemoteReport as well, so this
     * builder is the entry that fits when nothing but the id is known.
     */
    public TaskStackBuilder createTaskStackBuilderDetailWarningSiteActivity(
            Context context, Integer warningId);

    public Intent createIntentDetailWarningSiteActivity(
            Context context, RemoteReport report, Integer reportId);

    /**
     * fromNotif appears only on some stack builders, here and in
     * createTaskStackBuilderDetailReportActivity. The same target can then be assembled
     * differently depending on where it was opened from.
     */
    public TaskStackBuilder createTaskStackBuilderDetailWarningInboxActivity(
            Context context, Integer reportId, boolean fromNotif);

    /**
     * A single boxed id is the only argument besides Context, as in the periodic, inspection and
     * disaster builders that follow.
     */
    public TaskStackBuilder createTaskStackBuilderDetailMaterialOrderActivity(
            Context context, Integer materialOrderId);

    public TaskStackBuilder createTaskStackBuilderDetailPeriodicActivity(
            Context context, Integer periodicId);

    public TaskStackBuilder createTaskStackBuilderDetailInspectionActivity(
            Context context, Integer inspectionId);

    /**
     * This is the exception among the builders: it needs a whole InspectionReport, so a caller
     * holding only an id cannot use it.
     */
    public TaskStackBuilder createTaskStackBuilderInspectionTaskActivity(
            Context context, InspectionReport report);

    /**
     * Plain-Intent form of createTaskStackBuilderDetailWarningInboxActivity, without the fromNotif
     * flag.
     */
    public Intent createIntentDetailWarningInboxActivity(
            Context context, Integer reportId);

    public TaskStackBuilder createTaskStackBuilderDetailInstructionActivity(
            Context context, Integer reportId, Integer viewMode);

    public TaskStackBuilder createTaskStackBuilderDetailDisasterActivity(
            Context context, Integer disasterId);

    public TaskStackBuilder createTaskStackBuilderDetailReportActivity(
            Context context, Integer reportId, boolean fromNotif);

    public Intent createIntentDetailDisasterActivity(Context context, Integer disasterId);

    /**
     * activityMode is boxed and can be null, while createReport is a primitive that every call
     * supplies.
     */
    public Intent createIntentPermissionActivity(
            Context context, Integer activityMode, int createReport);

    public Intent createIntentReportTmpViewerActivity(Context context, Report report, boolean openReportDraft);

    public Intent createIntentQRCodeConfirmationActivity(Context context, String authToken);

    public Intent createIntentQRCodeScannerActivity(Context context);

    public Intent createIntentAppUpdateActivity(Context context);

    public Intent createIntentNotificationPermissionActivity(Context context);

    public Intent createIntentCompanyViewActivity(Context context, Integer companyId);

    public Intent createIntentCompanyListActivity(Context context);

    /**
     * companyId and expert are both reference types and so can be null.
     */
    public Intent createIntentCreateExpertActivity(
            Context context, Integer companyId, Expert expert);

    public Intent createIntentSpecImageViewerActivity(
            Context context, String url, String title);

    public Intent createIntentReportImageActivity(Context context, Report report, Integer imageType);

    public Intent createIntentDisasterActivity(Context context);

    /**
     * historyType is a primitive selector that is always given, while disasterId is boxed and can
     * be null.
     */
    public Intent createIntentDisasterHistoryActivity(
            Context context, int historyType, Integer disasterId);

    public Intent createIntentDisasterPhotoActivity(
            Context context, Integer disasterId, boolean allowedGallery);

    public Intent createIntentQuantityHistoryListActivity(Context context, Integer reportId);

    /**
     * periodicId is a primitive int here, unlike the boxed id of
     * createIntentDetailPeriodicActivity. Work items and materials arrive as two separate lists.
     */
    public Intent createIntentCreatePeriodicWorkTypeActivity(
            Context context, int periodicId, List<PeriodicWorkItem> workItems, List<PeriodicMaterialItem> materials);

    public Intent createIntentToolboxQRActivity(Context context, String toolboxLink);

    public Intent createIntentToolboxDetailActivity(Context context, Integer toolboxId);

    /**
     * As with ToolboxFormParam, BankAccountParam and MOFormParam further down, the argument is a
     * type nested in the destination's own class. That is why those ui classes are imported.
     */
    public Intent createIntentDisasterLocationActivity(
            Context context, DisasterLocationActivity.LocationParam param);

    public Intent createIntentToolboxActivity(Context context);

    public Intent createIntentMofStatisticActivity(Context context);

    public Intent createIntentMaterialOrderDetailActivity(Context context, Integer materialOrderId);

    public Intent createIntentProgramBulkDeleteActivity(Context context);

    /**
     * Unlike createIntentImageViewerActivity, this takes no image type, samples flag or report type, only
     * the photos and the index to show first.
     */
    public Intent createIntentPhotoViewerActivity(
            Context context,
            List<? extends BasePhoto> photoList,
            int imageIndex);

    public Intent createIntentNotificationSettings(Context context);

    public Intent createIntentAddressFormActivity(Context context, int companyId);

    public Intent createIntentVehicleFormActivity(Context context, int companyId);

    /**
     * Package is written fully qualified because without that, or an import of it, the plain name
     * would resolve to java.lang.Package. pkg is a reference and can be null.
     */
    public Intent createIntentPackageFormActivity(
            Context context, int companyId, com.eldavel.entity.Package pkg);

    /**
     * reportId is boxed and may be null. allowDelete is a primitive and always has a value.
     */
    public Intent createIntentRemoteQuantityListActivity(
            Context context,
            Integer categoryId,
            Integer reportId,
            boolean allowDelete,
            List<RemoteQuantity> quantities);

    public Intent createIntentCreateToolboxActivity(
            Context context,
            ToolboxActivity.ToolboxFormParam param);

    public Intent createIntentInspectionReportActivity(Context context);

    /**
     * inspectionDateCreated and actionDate are boxed Long, so either can be null. remarkList is
     * handed over alongside the single remark String.
     */
    public Intent createIntentInspectionActionFormActivity(
            Context context,
            Integer inspectionId,
            Long inspectionDateCreated,
            String remark,
            String notes,
            Long actionDate,
            List<String> remarkList);

    public Intent createIntentPeriodicReportActivity(Context context);

    public Intent createIntentAddBankAccountActivity(
            Context context, AddBankAccountActivity.BankAccountParam param);

    public Intent createIntentJKRReportActivity(Context context);

    public Intent createIntentObjectDetectionActivity(Context context, String uuid);

    public Intent createIntentRemoveAccountActivity(Context context);

    public Intent createIntentNotificationSettingsActivity(Context context);

    public Intent createIntentQuantityHelperActivity(Context context, int helperType);

    public Intent createIntentWorkProgramActivity(Context context);

    public Intent createIntentWorkProgramViewerActivity(
            Context context,
            WorkProgramItem workProgramItem);

    public Intent createIntentTrackingListActivity(Context context);

    /**
     * trackingId is a primitive int on both the route and detail screens, so neither can be
     * requested without an id value.
     */
    public Intent createIntentTrackingRouteActivity(Context context, int trackingId);

    public Intent createIntentDetailTrackingActivity(Context context, int trackingId);

    /**
     * The detail and create quantity entries take the same CreateQuantityParam type, so a
     * parameter built for one can be passed to the other.
     */
    public Intent createIntentQuantityDetailActivity(
            Context context, CreateQuantityParam param);

    public Intent createIntentMaterialOrderActivity(Context context);

    public Intent createIntentRemoteQuantityFormActivity(
            Context context, Integer reportId, List<FormWrapper> list);

    public Intent createIntentReviewChecklistActivity(Context context, ReportAspect reportAspect);

    /**
     * detailId is primitive, while the two submit-success entries below take boxed ids. A null id
     * can reach those two but not this one.
     */
    public Intent createIntentCommonSuccessPageActivity(Context context, int detailId);

    public Intent createIntentSuccessSubmitReportActivity(
            Context context, Integer reportId, Integer reportType);

    public Intent createIntentSuccessSubmitInstructionActivity(
            Context context, Integer reportId, Report report);

    /**
     * shareText is a reference and can be null. Both booleans and reportType are primitives that
     * every caller must supply.
     */
    public Intent createIntentPhotoOptionActivity(
            Context context,
            List<ReportPhotoWrapper> remotePhoto,
            String shareText,
            boolean previewMode,
            boolean allowShareDownload,
            int reportType);

    public Intent createIntentToolboxImageActivity(Context context, Integer toolId);

    /**
     * This and the periodic, warning and program search entries share the termType and termItem
     * pair used by createIntentDailyReportSearchActivity, so one chosen term can be passed to any
     * of them.
     */
    public Intent createIntentMofSearchActivity(Context context, String termType, TermItem termItem);

    public Intent createIntentCreateQuantityActivity(Context context, CreateQuantityParam param);

    public Intent createIntentPeriodicSearchActivity(Context context, String termType, TermItem termItem);

    public Intent createIntentWarningSearchActivity(Context context, String termType, TermItem termItem);

    public Intent createIntentMonthlyReportActivity(Context context);

    public Intent createIntentWarningStatisticActivity(Context context, String dataMode);

    /**
     * companyId is boxed and can be null. Supervisors are handed over as CommonIdNameItem entries,
     * with editSupervisorMode as a separate primitive flag.
     */
    public Intent createIntentCreateCompanyActivity(
            Context context, Integer companyId, List<CommonIdNameItem> superVisors, boolean editSupervisorMode, String contractorName);

    public Intent createIntentToolboxActivityActivity(
            Context context, int toolId, FormActivity formActivity);

    /**
     * fromLogin and isRemoveAccount are primitive flags, so every caller states both. deepLink is
     * the same String type taken by the login entries above.
     */
    public Intent createIntentValidationActivity(
            Context context,
            ValidationActivity.ValidationMode mode,
            String emailOrPhone,
            boolean fromLogin,
            String deepLink,
            boolean isRemoveAccount);

    public Intent createIntentVillageRoadQuantityFormActivity(Context context, InspectionReport report);

    /**
     * metaData and draft are references and so can be null, while editMode and instantCreate are
     * primitives that are always supplied.
     */
    public Intent createIntentCreateInspectionActivity(
            Context context,
            boolean editMode,
            boolean instantCreate,
            EditInspectionMetaData metaData,
            InspectionDraft draft);

    public Intent createIntentCreatePeriodicReportActivity(
            Context context,
            List<PeriodicCategory> list,
            CreatePeriodicReportActivity.CreateMode mode);

    public Intent createIntentClaimReceiptViewerActivity(Context context, String receiptUrl);

    public Intent createIntentDefectTypeActivity(
            Context context,
            String uuid,
            List<VillageRoadDefectAttrs> list,
            List<CommonIdNameItem> scoreInfo);

    /**
     * Uses the same editMode and instantCreate flags as createIntentCreateInspectionActivity, but
     * with EditMetaData and a boxed editMenuMode as in createIntentCreateReportActivity.
     */
    public Intent createIntentCreateWarningSiteActivity(
            Context context,
            boolean editMode,
            EditMetaData metaData,
            Integer editMenuMode,
            boolean instantCreate);

    public Intent createIntentTrackingActivity(Context context);

    /**
     * trackingMode is a type from the presentation package, and abort is a primitive flag that
     * every call must state.
     */
    public Intent createIntentTrackingService(
            Context context,
            TrackingMode trackingMode,
            boolean abort);

    public Intent createIntentInspectionReportTaskActivity(
            Context context,
            InspectionReport report);

    public Intent createIntentReportViewActivity(Context context, Report report);

    /**
     * Most parameters here are optional entity references. A caller that opens a plain page can
     * pass null for monthlyReport, news and jkrReport and rely on param alone.
     */
    public Intent createIntentWebActivity(
            Context context,
            WebActivity.WebViewParam param,
            Integer pageMode,
            MonthlyReport monthlyReport,
            News news,
            JKRReport jkrReport,
            boolean autoRefresh,
            boolean includeHeader);

    /**
     * A builder counterpart of createIntentWebActivity that takes title and url as Strings instead
     * of a WebViewParam. It has no news, jkrReport or autoRefresh inputs, so on this path only a
     * MonthlyReport can be passed as an entity.
     */
    public TaskStackBuilder createTaskStackBuilderWebActivity(
            Context context,
            String title,
            String url,
            Integer pageMode,
            MonthlyReport monthlyReport,
            boolean includeHeader);

    /**
     * code is an int and expireTime a long, both primitives, so every call supplies them. Because
     * expireTime is a long, it can carry values beyond the int range.
     */
    public TaskStackBuilder createTaskStackBuilderAuthCodeViewerActivity(
            Context context,
            int code,
            long expireTime);

    /**
     * The periodic group mixes id types. createIntentPeriodicChangeHistoryActivity takes a boxed
     * periodicId that can be null, while the others take a primitive. The work-method entry also
     * takes a boxed categoryId.
     */
    public Intent createIntentPeriodicTaskViewActivity(Context context, int periodicId);

    public Intent createIntentPeriodicWorkMethodActivity(
            Context context, int periodicId, Integer categoryId);

    public Intent createIntentPeriodicImagesActivity(Context context, int periodicId);

    public Intent createIntentPeriodicChangeHistoryActivity(Context context, Integer periodicId);

    public Intent createIntentPeriodicContractorActivity(Context context, int periodicId);

    public Intent createIntentPeriodicFundAndProgramActivity(Context context, int periodicId);

    /**
     * Receives a whole CreateProgramState object and is the one member typed against the ui.state
     * package.
     */
    public Intent createIntentProgramRouteFormActivity(
            Context context, CreateProgramState formState);

    public Intent createIntentProgramReportSearchActivity(Context context, String termType, TermItem termItem);

    /**
     * editMode and EditMetaData are paired as in createIntentCreateReportActivity, but here they
     * come together with the Report itself.
     */
    public Intent createIntentReportToolsActivity(
            Context context,
            Report report,
            boolean editMode,
            EditMetaData metaData);

    public Intent createIntentCreateMaterialOrderActivity(Context context, MaterialOrderActivity.MOFormParam formParam);

    /**
     * companyName and regNumber are Strings passed next to a primitive companyId.
     */
    public Intent createIntentCompanyInfoActivity(
            Context context,
            int companyId,
            String companyName,
            String regNumber);

    public Intent createIntentSearchableCompanyActivity(Context context, int filterMode);

    /**
     * imageType is boxed here, as in createIntentReportImageActivity, so both screens can receive
     * the same nullable value.
     */
    public Intent createIntentTakePhotoTipsActivity(Context context,
                                                    Report report,
                                                    Integer imageType);

    /**
     * Unlike every other member, this takes a FragmentActivity and a callback instead of a Context. It
     * returns neither an Intent nor a TaskStackBuilder.
     */
    ActivityResultLauncher<Intent> createActivityResultLauncher(FragmentActivity compatActivity, Function1<ActivityResult, Unit> callback);
}
