/*
 * Builds the explicit Intents and TaskStackBuilders that open the app's screens, TrackingService
 * and two system settings pages. Each factory method creates an Intent for one target class and
 * attaches its arguments as extras under fixed string keys, and the target has to read them back
 * under the same keys with matching types. The TaskStackBuilder methods chain these single intents
 * so that MainActivity, and sometimes a list screen, lies beneath a detail screen.
 * createIntentForDeepLink picks one of those stacks from a uri's path segments. No state is
 * shared, so the methods can be called in any order and from any screen that has a Context.
 */
package com.eldavel.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity

import com.eldavel.camera.CameraActivity
import com.eldavel.camera.CameraOptions
import com.eldavel.camera.GalleryActivity
import com.eldavel.entity.BasePhoto
import com.eldavel.entity.BaseReport
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.CreateQuantityParam
import com.eldavel.entity.DailyReportSearchParam
import com.eldavel.entity.DetailInstruction
import com.eldavel.entity.EditInspectionMetaData
import com.eldavel.entity.EditMetaData
import com.eldavel.entity.Expert
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.FormActivity
import com.eldavel.entity.FormWrapper
import com.eldavel.entity.GuidelinePhoto
import com.eldavel.entity.GuidelineSection
import com.eldavel.entity.InspectionDraft
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.JKRReport
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.MonthlyReport
import com.eldavel.entity.News
import com.eldavel.entity.Package
import com.eldavel.entity.PeriodicCategory
import com.eldavel.entity.PeriodicMaterialItem
import com.eldavel.entity.PeriodicWorkItem
import com.eldavel.entity.ProgramParam
import com.eldavel.entity.RemoteQuantity
import com.eldavel.entity.RemoteReport
import com.eldavel.entity.Report
import com.eldavel.entity.ReportAspect
import com.eldavel.entity.ReportList
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.entity.TermItem
import com.eldavel.entity.TrackingClaim
import com.eldavel.entity.Type
import com.eldavel.entity.VillageRoadDefectAttrs
import com.eldavel.entity.WorkProgramItem
import com.eldavel.presentation.TrackingMode
import com.eldavel.tracking.TrackingService
import com.eldavel.ui.AddBankAccountActivity
import com.eldavel.ui.AddressFormActivity
import com.eldavel.ui.AppUpdateActivity
import com.eldavel.ui.AuthCodeViewerActivity
import com.eldavel.ui.ClaimReceiptViewerActivity
import com.eldavel.ui.CommonSuccessPageActivity
import com.eldavel.ui.CompanyClaimActivity
import com.eldavel.ui.CompanyClaimListActivity
import com.eldavel.ui.CompanyInfoActivity
import com.eldavel.ui.CompanyListActivity
import com.eldavel.ui.CompanyViewActivity
import com.eldavel.ui.CreateCompanyActivity
import com.eldavel.ui.CreateExpertActivity
import com.eldavel.ui.CreateInspectionActivity
import com.eldavel.ui.CreateMaterialOrderActivity
import com.eldavel.ui.CreatePeriodicReportActivity
import com.eldavel.ui.CreatePeriodicWorkTypeActivity
import com.eldavel.ui.CreateProgramActivity
import com.eldavel.ui.CreateQuantityActivity
import com.eldavel.ui.CreateReportActivity
import com.eldavel.ui.CreateReportTipsActivity
import com.eldavel.ui.CreateToolboxActivity
import com.eldavel.ui.CreateWarningSiteActivity
import com.eldavel.ui.DailyReportSearchActivity
import com.eldavel.ui.DefectTypeActivity
import com.eldavel.ui.DetailDisasterActivity
import com.eldavel.ui.DetailInspectionActivity
import com.eldavel.ui.DetailInstructionActivity
import com.eldavel.ui.DetailPeriodicActivity
import com.eldavel.ui.DetailProgramActivity
import com.eldavel.ui.DetailReportActivity
import com.eldavel.ui.DetailTrackingActivity
import com.eldavel.ui.DetailTrackingClaimActivity
import com.eldavel.ui.DetailWarningInboxActivity
import com.eldavel.ui.DetailWarningSiteActivity
import com.eldavel.ui.DetectedObjectMapViewActivity
import com.eldavel.ui.DisasterActivity
import com.eldavel.ui.DisasterHistoryActivity
import com.eldavel.ui.DisasterLocationActivity
import com.eldavel.ui.DisasterPhotoActivity
import com.eldavel.ui.EditDocketDetailActivity
import com.eldavel.ui.ImageGuidelineActivity
import com.eldavel.ui.ImageGuidelineViewerActivity
import com.eldavel.ui.ImageViewerActivity
import com.eldavel.ui.InspectionActionFormActivity
import com.eldavel.ui.InspectionQuantityFormActivity
import com.eldavel.ui.InspectionReportActivity
import com.eldavel.ui.InspectionReportQuantityListActivity
import com.eldavel.ui.InspectionReportTaskActivity
import com.eldavel.ui.InstructionImageActivity
import com.eldavel.ui.InstructionMapViewActivity
import com.eldavel.ui.InstructionTaskActivity
import com.eldavel.ui.JKRReportActivity
import com.eldavel.ui.LoginActivity
import com.eldavel.ui.MainActivity
import com.eldavel.ui.MapActivity
import com.eldavel.ui.MaterialOrderActivity
import com.eldavel.ui.MaterialOrderDetailActivity
import com.eldavel.ui.MaterialOrderSearchActivity
import com.eldavel.ui.MobileLoginActivity
import com.eldavel.ui.MofStatisticActivity
import com.eldavel.ui.MonthlyReportActivity
import com.eldavel.ui.NotificationPermissionActivity
import com.eldavel.ui.NotificationSettingsActivity
import com.eldavel.ui.ObjectDetectionActivity
import com.eldavel.ui.OnboardingActivity
import com.eldavel.ui.PackageFormActivity
import com.eldavel.ui.PeriodicChangeHistoryActivity
import com.eldavel.ui.PeriodicContractorActivity
import com.eldavel.ui.PeriodicFundAndProgramActivity
import com.eldavel.ui.PeriodicImagesActivity
import com.eldavel.ui.PeriodicReportActivity
import com.eldavel.ui.PeriodicSearchActivity
import com.eldavel.ui.PeriodicTaskViewActivity
import com.eldavel.ui.PeriodicWorkTypeActivity
import com.eldavel.ui.PermissionActivity
import com.eldavel.ui.PhotoOptionActivity
import com.eldavel.ui.PhotoViewerActivity
import com.eldavel.ui.ProgramBulkDeleteActivity
import com.eldavel.ui.ProgramReportSearchActivity
import com.eldavel.ui.ProgramRouteFormActivity
import com.eldavel.ui.QRCodeConfirmationActivity
import com.eldavel.ui.QRCodeScannerActivity
import com.eldavel.ui.QuantityDetailActivity
import com.eldavel.ui.QuantityHelperActivity
import com.eldavel.ui.QuantityHistoryListActivity
import com.eldavel.ui.RatingActivity
import com.eldavel.ui.RemoteQuantityFormActivity
import com.eldavel.ui.RemoteQuantityListActivity
import com.eldavel.ui.RemoveAccountActivity
import com.eldavel.ui.ReportDocketActivity
import com.eldavel.ui.ReportImageActivity
import com.eldavel.ui.ReportNotesActivity
import com.eldavel.ui.ReportQuantityFormActivity
import com.eldavel.ui.ReportQuantityListActivity
import com.eldavel.ui.ReportStatisticActivity
import com.eldavel.ui.ReportToolsActivity
import com.eldavel.ui.ReportTpmActivity
import com.eldavel.ui.ReportTpmViewerActivity
import com.eldavel.ui.ReportViewActivity
import com.eldavel.ui.ReportWarningActivity
import com.eldavel.ui.ReportWorkerActivity
import com.eldavel.ui.ReviewChecklistActivity
import com.eldavel.ui.SearchMap2Activity
import com.eldavel.ui.SearchReportMapViewActivity
import com.eldavel.ui.SearchableCompanyActivity
import com.eldavel.ui.SignatureActivity
import com.eldavel.ui.SpecImageViewerActivity
import com.eldavel.ui.SplashActivity
import com.eldavel.ui.SubmitReportActivity
import com.eldavel.ui.SuccessSubmitInstructionActivity
import com.eldavel.ui.SuccessSubmitReportActivity
import com.eldavel.ui.TakePhotoTipsActivity
import com.eldavel.ui.ToolboxActivity
import com.eldavel.ui.ToolboxActivityActivity
import com.eldavel.ui.ToolboxDetailActivity
import com.eldavel.ui.ToolboxImageActivity
import com.eldavel.ui.ToolboxQRActivity
import com.eldavel.ui.TrackingActivity
import com.eldavel.ui.TrackingClaimActivity
import com.eldavel.ui.TrackingListActivity
import com.eldavel.ui.TrackingRouteActivity
import com.eldavel.ui.TurnOnGpsActivity
import com.eldavel.ui.UploadClaimReceiptActivity
import com.eldavel.ui.ValidationActivity
import com.eldavel.ui.VehicleFormActivity
import com.eldavel.ui.VillageRoadQuantityFormActivity
import com.eldavel.ui.WarningCheckListActivity
import com.eldavel.ui.WarningSearchActivity
import com.eldavel.ui.WarningSiteImageActivity
import com.eldavel.ui.WarningSiteTaskActivity
import com.eldavel.ui.WarningStatisticActivity
import com.eldavel.ui.WebActivity
import com.eldavel.ui.WorkProgramActivity
import com.eldavel.ui.WorkProgramViewerActivity
import com.eldavel.ui.WorkScheduleActivity
import com.eldavel.ui.state.CreateProgramState

/**
 * Holds no fields, so one instance can serve every caller; the empty companion object at the end
 * adds no members.
 */
class IntentFactoryImpl : IntentFactory {
    /**
     * Registers a launcher on compatActivity using the StartActivityForResult contract and passes
     * each ActivityResult straight to callback. AndroidX only accepts this registration before the
     * activity reaches STARTED, so it belongs in construction or onCreate; a later call throws
     * IllegalStateException. The launcher can then be given any Intent built by this class, and
     * the result comes back through callback.
     */
    override fun createActivityResultLauncher(
        compatActivity: FragmentActivity,
        callback: (ActivityResult) -> Unit
    ): ActivityResultLauncher<Intent> {
        return compatActivity.registerForActivityResult(StartActivityForResult()) { callback(it) }
    }

    /**
     * param is nullable; a null value is stored as a null extra, which the target reads back the
     * same way as an absent key, so it gets null from the getter.
     */
    override fun createIntentAddBankAccountActivity(
        context: Context,
        param: AddBankAccountActivity.BankAccountParam?
    ): Intent {
        return Intent(context, AddBankAccountActivity::class.java).also {
            it.putExtra("extra-bank-account-param", param)
        }
    }

    /**
     * companyId is a non-null Int, so the primitive int overload of putExtra is used and the
     * target can read it with getIntExtra and a default value.
     */
    override fun createIntentAddressFormActivity(
        context: Context,
        companyId: Int
    ): Intent {
        return Intent(context, AddressFormActivity::class.java).also {
            it.putExtra("extra-company-id", companyId)
        }
    }

    /**
     * Carries no extras; the target starts with an empty intent.
     */
    override fun createIntentAppUpdateActivity(context: Context): Intent {
        return Intent(context, AppUpdateActivity::class.java)
    }

    /**
     * This method has no override modifier, so it implements no IntentFactory member and is
     * reached only through this class, for example from
     * createTaskStackBuilderAuthCodeViewerActivity. AuthCodeViewerActivity has to read the Int
     * code from extra-view-mode with getIntExtra and the Long expireTime from extra-phone-number
     * with getLongExtra. A key and type that do not match give back the default value.
     */
    fun createIntentAuthCodeViewerActivity(
        context: Context,
        code: Int,
        expireTime: Long
    ): Intent {
        return Intent(context, AuthCodeViewerActivity::class.java).also {
            it.putExtra("extra-view-mode", code)
            it.putExtra("extra-phone-number", expireTime)
        }
    }

    /**
     * Uses the extra-camera-param key, the same key that createIntentGalleryActivity uses for the
     * same CameraOptions type.
     */
    override fun createIntentCameraActivity(
        context: Context,
        cameraOptions: CameraOptions
    ): Intent {
        return Intent(context, CameraActivity::class.java).also {
            it.putExtra("extra-camera-param", cameraOptions)
        }
    }

    /**
     * receiptUrl may be null; putExtra keeps a null String, and getStringExtra returns null in
     * that case.
     */
    override fun createIntentClaimReceiptViewerActivity(
        context: Context,
        receiptUrl: String?
    ): Intent {
        return Intent(context, ClaimReceiptViewerActivity::class.java).also {
            it.putExtra("extra-receipt-url", receiptUrl)
        }
    }

    /**
     * detailId is a non-null Int stored with the int overload.
     */
    override fun createIntentCommonSuccessPageActivity(context: Context, detailId: Int): Intent {
        return Intent(context, CommonSuccessPageActivity::class.java).also {
            it.putExtra("extra-detail-id", detailId)
        }
    }

    /**
     * Both values reach the target intact only when categories is a java.util.ArrayList at
     * runtime.
     */
    override fun createIntentCompanyClaimActivity(
        context: Context,
        reportList: ReportList,
        categories: List<FilterCategory>
    ): Intent {
        return Intent(context, CompanyClaimActivity::class.java).also {
            it.putExtra("extra-report-list", reportList)
            // The cast is unchecked. A list built with mutableListOf, toMutableList or
            // ArrayList(...) passes. listOf and emptyList return other List classes, and for those
            // the cast throws ClassCastException before the Intent is returned.
            it.putParcelableArrayListExtra(
                "extra-category-list",
                categories as ArrayList<FilterCategory>
            )
        }
    }

    /**
     * Sends only the ReportList, under the same extra-report-list key that
     * createIntentCompanyClaimActivity uses.
     */
    override fun createIntentCompanyClaimListActivity(
        context: Context,
        reportList: ReportList
    ): Intent {
        return Intent(context, CompanyClaimListActivity::class.java).also {
            it.putExtra("extra-report-list", reportList)
        }
    }

    /**
     * companyName and regNumber may be null. The target can tell a missing name from an empty one
     * only by checking for null.
     */
    override fun createIntentCompanyInfoActivity(
        context: Context,
        companyId: Int,
        companyName: String?,
        regNumber: String?
    ): Intent {
        return Intent(context, CompanyInfoActivity::class.java).also {
            it.putExtra("extra-company-id", companyId)
            it.putExtra("extra-company-name", companyName)
            it.putExtra("extra-reg-number", regNumber)
        }
    }

    override fun createIntentCompanyListActivity(context: Context): Intent {
        return Intent(context, CompanyListActivity::class.java)
    }

    /**
     * companyId is Int?, so Kotlin resolves putExtra to the Serializable overload and stores a
     * boxed Integer. A null id is stored as a null extra, and getIntExtra on the key extra-company
     * returns its default for it.
     */
    override fun createIntentCompanyViewActivity(context: Context, companyId: Int?): Intent {
        return Intent(context, CompanyViewActivity::class.java).also {
            it.putExtra("extra-company", companyId)
        }
    }

    /**
     * superVisors has to be a runtime ArrayList, for the same cast reason as in
     * createIntentCompanyClaimActivity. A nullable companyId is boxed as Serializable, while
     * editSupervisorMode is stored as a primitive boolean.
     */
    override fun createIntentCreateCompanyActivity(
        context: Context,
        companyId: Int?,
        superVisors: List<CommonIdNameItem>,
        editSupervisorMode: Boolean,
        contractorName: String?
    ): Intent {
        return Intent(context, CreateCompanyActivity::class.java).also {
            it.putExtra("extra-company-id", companyId)
            it.putParcelableArrayListExtra("extra-supervisor-list", superVisors as ArrayList<CommonIdNameItem>)
            it.putExtra("extra-edit-supervisor-mode", editSupervisorMode)
            it.putExtra("extra-contractor-name", contractorName)
        }
    }

    /**
     * expert and companyId are both nullable, and either one may be absent from the target's
     * extras.
     */
    override fun createIntentCreateExpertActivity(
        context: Context,
        companyId: Int?,
        expert: Expert?
    ): Intent {
        return Intent(context, CreateExpertActivity::class.java).also {
            it.putExtra("extra-expert", expert)
            it.putExtra("extra-company-id", companyId)
        }
    }

    /**
     * The two flags are primitive booleans, while metaData and draft may be null. The target gets
     * all four keys in every case and has to handle null meta data and draft.
     */
    override fun createIntentCreateInspectionActivity(
        context: Context,
        editMode: Boolean,
        instantCreate: Boolean,
        metaData: EditInspectionMetaData?,
        draft: InspectionDraft?
    ): Intent {
        return Intent(context, CreateInspectionActivity::class.java).also {
            it.putExtra("extra-edit-mode", editMode)
            it.putExtra("extra-instant-create", instantCreate)
            it.putExtra("extra-edit-meta-data", metaData)
            it.putExtra("extra-draft", draft)
        }
    }

    /**
     * The form parameter type is nested in MaterialOrderActivity, but the intent opens
     * CreateMaterialOrderActivity.
     */
    override fun createIntentCreateMaterialOrderActivity(
        context: Context,
        formParam: MaterialOrderActivity.MOFormParam
    ): Intent {
        return Intent(context, CreateMaterialOrderActivity::class.java).also {
            it.putExtra("extra-form-param", formParam)
        }
    }

    /**
     * The enum is sent as its ordinal Int, so the target has to map the Int back through the
     * enum's entries. Reordering or inserting CreateMode constants changes which mode an older
     * number selects; for example, ordinal 0 always means the first constant declared.
     */
    override fun createIntentCreatePeriodicReportActivity(
        context: Context,
        list: List<PeriodicCategory>,
        mode: CreatePeriodicReportActivity.CreateMode
    ): Intent {
        return Intent(context, CreatePeriodicReportActivity::class.java).also {
            it.putParcelableArrayListExtra(
                "extra-category-list",
                list as ArrayList<PeriodicCategory>
            )
            it.putExtra("extra-create-mode", mode.ordinal)
        }
    }

    /**
     * Both lists go through the unchecked ArrayList cast and have to be ArrayLists at runtime.
     * periodicId is a primitive int.
     */
    override fun createIntentCreatePeriodicWorkTypeActivity(
        context: Context,
        periodicId: Int,
        workItems: List<PeriodicWorkItem>,
        materials: List<PeriodicMaterialItem>
    ): Intent {
        return Intent(context, CreatePeriodicWorkTypeActivity::class.java).also {
            it.putParcelableArrayListExtra("extra-work-list", workItems as ArrayList<PeriodicWorkItem>)
            it.putParcelableArrayListExtra("extra-material-list", materials as ArrayList<PeriodicMaterialItem>)
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    override fun createIntentCreateProgramActivity(context: Context): Intent {
        return Intent(context, CreateProgramActivity::class.java)
    }

    /**
     * Uses the key extra-param, the same key and type as createIntentQuantityDetailActivity.
     */
    override fun createIntentCreateQuantityActivity(
        context: Context,
        param: CreateQuantityParam
    ): Intent {
        return Intent(context, CreateQuantityActivity::class.java).also {
            it.putExtra("extra-param", param)
        }
    }

    /**
     * createReport and editMode are primitives. programParam, metaData and editMenuMode may be
     * null, and editMenuMode, being Int?, is boxed through the Serializable overload.
     */
    override fun createIntentCreateReportActivity(
        context: Context,
        createReport: Int,
        programParam: ProgramParam?,
        editMode: Boolean,
        metaData: EditMetaData?,
        editMenuMode: Int?
    ): Intent {
        return Intent(context, CreateReportActivity::class.java).also {
            it.putExtra("extra-create-report", createReport)
            it.putExtra("extra-program-param", programParam)
            it.putExtra("extra-edit-mode", editMode)
            it.putExtra("extra-edit-meta-data", metaData)
            it.putExtra("extra-edit-menu-mode", editMenuMode)
        }
    }

    /**
     * Passes only the createReport Int, under the same key that createIntentCreateReportActivity
     * and createIntentPermissionActivity use.
     */
    override fun createIntentCreateReportTipsActivity(
        context: Context,
        createReport: Int
    ): Intent {
        return Intent(context, CreateReportTipsActivity::class.java).also {
            it.putExtra("extra-create-report", createReport)
        }
    }

    /**
     * Shares the extra-form-param key with createIntentCreateMaterialOrderActivity but carries
     * ToolboxFormParam, so each target reads its own type under that key.
     */
    override fun createIntentCreateToolboxActivity(
        context: Context,
        param: ToolboxActivity.ToolboxFormParam
    ): Intent {
        return Intent(context, CreateToolboxActivity::class.java).also {
            it.putExtra("extra-form-param", param)
        }
    }

    /**
     * Uses the same edit-mode, meta-data, menu-mode and instant-create keys as the report and
     * inspection create intents. editMenuMode is boxed as Serializable when it is non-null.
     */
    override fun createIntentCreateWarningSiteActivity(
        context: Context,
        editMode: Boolean,
        metaData: EditMetaData?,
        editMenuMode: Int?,
        instantCreate: Boolean
    ): Intent {
        return Intent(context, CreateWarningSiteActivity::class.java).also {
            it.putExtra("extra-edit-mode", editMode)
            it.putExtra("extra-edit-meta-data", metaData)
            it.putExtra("extra-edit-menu-mode", editMenuMode)
            it.putExtra("extra-instant-create", instantCreate)
        }
    }

    /**
     * tabSection may be null, and the other three values are always present.
     */
    override fun createIntentDailyReportSearchActivity(
        context: Context,
        reportMode: Int,
        termType: String,
        termItem: TermItem,
        tabSection: String?
    ): Intent {
        return Intent(context, DailyReportSearchActivity::class.java).also {
            it.putExtra("extra-report-mode", reportMode)
            it.putExtra("extra-search-term-type", termType)
            it.putExtra("extra-search-term-item", termItem)
            it.putExtra("extra-tab-section", tabSection)
        }
    }

    /**
     * uuid identifies the report for the target. Both lists go through unchecked ArrayList casts.
     */
    override fun createIntentDefectTypeActivity(
        context: Context,
        uuid: String,
        list: List<VillageRoadDefectAttrs>,
        scoreInfo: List<CommonIdNameItem>
    ): Intent {
        return Intent(context, DefectTypeActivity::class.java).also {
            it.putExtra("extra-report-uuid", uuid)
            it.putParcelableArrayListExtra(
                "extra-list-attrs",
                list as ArrayList<VillageRoadDefectAttrs>
            )
            it.putParcelableArrayListExtra(
                "extra-score-info",
                scoreInfo as ArrayList<CommonIdNameItem>
            )
        }
    }

    /**
     * disasterId is Int? and is stored boxed, and a null id becomes a null extra. Both the
     * disaster deep link and createTaskStackBuilderDetailDisasterActivity use this method.
     */
    override fun createIntentDetailDisasterActivity(context: Context, disasterId: Int?): Intent {
        return Intent(context, DetailDisasterActivity::class.java).also {
            it.putExtra("extra-disaster-id", disasterId)
        }
    }

    /**
     * Also used by the inspection deep link and by createTaskStackBuilderDetailInspectionActivity,
     * in both cases with only an id.
     */
    override fun createIntentDetailInspectionActivity(
        context: Context,
        inspectionId: Int?
    ): Intent {
        return Intent(context, DetailInspectionActivity::class.java).also {
            it.putExtra("extra-inspection-id", inspectionId)
        }
    }

    /**
     * The screen can get a full DetailInstruction object, only an id, or both. The deep link and
     * createTaskStackBuilderDetailInstructionActivity always pass a null instruction, so the
     * target has to be able to work from reportId alone.
     */
    override fun createIntentDetailInstructionActivity(
        context: Context,
        reportId: Int?,
        instruction: DetailInstruction?,
        viewMode: Int?
    ): Intent {
        return Intent(context, DetailInstructionActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
            it.putExtra("extra-view-mode", viewMode)
            it.putExtra("extra-detail-instruction", instruction)
        }
    }

    /**
     * periodicId is nullable here, unlike the other periodic screens, which take a non-null Int.
     */
    override fun createIntentDetailPeriodicActivity(context: Context, periodicId: Int?): Intent {
        return Intent(context, DetailPeriodicActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    /**
     * The id is stored under extra-report-id, the key shared with several report detail screens.
     */
    override fun createIntentDetailProgramActivity(context: Context, reportId: Int?): Intent {
        return Intent(context, DetailProgramActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
        }
    }

    /**
     * fromNotif is stored as a primitive boolean. The deep link always passes false, while
     * createTaskStackBuilderDetailReportActivity takes it from its caller.
     */
    override fun createIntentDetailReportActivity(
        context: Context,
        reportId: Int?,
        fromNotif: Boolean
    ): Intent {
        return Intent(context, DetailReportActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
            it.putExtra("extra-from-notif", fromNotif)
        }
    }

    /**
     * trackingId is a non-null Int; createIntentTrackingRouteActivity uses the same key.
     */
    override fun createIntentDetailTrackingActivity(context: Context, trackingId: Int): Intent {
        return Intent(context, DetailTrackingActivity::class.java).also {
            it.putExtra("extra-tracking-id", trackingId)
        }
    }

    /**
     * claim is non-null here, while createIntentUploadClaimReceiptActivity sends a nullable claim
     * under the same extra-claim key.
     */
    override fun createIntentDetailTrackingClaimActivity(
        context: Context,
        claim: TrackingClaim
    ): Intent {
        return Intent(context, DetailTrackingClaimActivity::class.java).also {
            it.putExtra("extra-claim", claim)
        }
    }

    /**
     * Used on its own for warning_report links and on top of DetailReportActivity for warning
     * links, in both cases with the same id.
     */
    override fun createIntentDetailWarningInboxActivity(context: Context, reportId: Int?): Intent {
        return Intent(context, DetailWarningInboxActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
        }
    }

    /**
     * Either the loaded RemoteReport or just its id can be given. The deep link and
     * createTaskStackBuilderDetailWarningSiteActivity pass a null report, so the target then
     * depends on reportId.
     */
    override fun createIntentDetailWarningSiteActivity(
        context: Context,
        report: RemoteReport?,
        reportId: Int?
    ): Intent {
        return Intent(context, DetailWarningSiteActivity::class.java).also {
            it.putExtra("extra-remote-report", report)
            it.putExtra("extra-report-id", reportId)
        }
    }

    /**
     * Sends the same extra-report-uuid key as createIntentObjectDetectionActivity and
     * createIntentDefectTypeActivity.
     */
    override fun createIntentDetectedObjectMapViewActivity(
        context: Context,
        uuid: String
    ): Intent {
        return Intent(context, DetectedObjectMapViewActivity::class.java).also {
            it.putExtra("extra-report-uuid", uuid)
        }
    }

    /**
     * Carries no extras. It serves as the list screen under DetailDisasterActivity in disaster
     * stacks.
     */
    override fun createIntentDisasterActivity(context: Context): Intent {
        return Intent(context, DisasterActivity::class.java)
    }

    /**
     * historyType is a primitive int, while disasterId may be null and is then stored as a null
     * extra.
     */
    override fun createIntentDisasterHistoryActivity(
        context: Context,
        historyType: Int,
        disasterId: Int?
    ): Intent {
        return Intent(context, DisasterHistoryActivity::class.java).also {
            it.putExtra("extra-history-type", historyType)
            it.putExtra("extra-disaster-id", disasterId)
        }
    }

    /**
     * LocationParam is nested in DisasterLocationActivity and goes under extra-location-param.
     */
    override fun createIntentDisasterLocationActivity(
        context: Context,
        param: DisasterLocationActivity.LocationParam
    ): Intent {
        return Intent(context, DisasterLocationActivity::class.java).also {
            it.putExtra("extra-location-param", param)
        }
    }

    /**
     * allowedGallery is a primitive boolean that is always present, whatever the id is.
     */
    override fun createIntentDisasterPhotoActivity(
        context: Context,
        disasterId: Int?,
        allowedGallery: Boolean
    ): Intent {
        return Intent(context, DisasterPhotoActivity::class.java).also {
            it.putExtra("extra-disaster-id", disasterId)
            it.putExtra("extra-allowed-gallery", allowedGallery)
        }
    }

    /**
     * metaData may be null, so the target has to cope with a missing extra-edit-meta-data.
     */
    override fun createIntentEditDocketDetailActivity(
        context: Context,
        metaData: EditMetaData?
    ): Intent {
        return Intent(context, EditDocketDetailActivity::class.java).also {
            it.putExtra("extra-edit-meta-data", metaData)
        }
    }

    /**
     * Maps an incoming uri to a back stack and returns the TaskStackBuilder unstarted; the caller
     * starts it or turns it into a PendingIntent. For example, segments x, disaster, 42 with
     * loggedIn true give MainActivity, then DisasterActivity, then DetailDisasterActivity with id
     * 42 on top. The same segments with loggedIn false give only LoginActivity. The branches open
     * eleven named screens.
     */
    override fun createIntentForDeepLink(
        context: Context,
        uri: Uri,
        loggedIn: Boolean
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also { builder ->
            // The second path segment names the target screen, the last one holds the item id
            if (uri.pathSegments.size > 1 && uri.lastPathSegment?.toIntOrNull() != null) {
                // The match is exact and case-sensitive on the second segment only. An extra
                // leading segment shifts the names: x, y, report, 5 compares y and falls to else.
                when (uri.pathSegments[1]) {
                    "report" -> {
                        if (loggedIn) {
                            // addNextIntent appends, so the last intent added is the screen shown,
                            // and back walks down through the earlier ones to MainActivity.
                            builder.addNextIntent(createIntentMainActivity(context))
                            // toInt() requires the last segment to be a decimal integer within Int
                            // range. Paths without one get MainActivity alone before reaching this
                            // point, so a usable path carries a third, numeric segment.
                            builder.addNextIntent(createIntentDetailReportActivity(context, uri.lastPathSegment?.toInt(), false))
                        } else {
                            // Without a session the stack is only LoginActivity. The whole uri
                            // string, not just the id, goes under extra-deep-link, so the same uri
                            // can be passed here again once loggedIn is true.
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "instruction" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Passes a null instruction and view mode 1, so
                            // DetailInstructionActivity starts with only the id parsed from the
                            // uri.
                            builder.addNextIntent(createIntentDetailInstructionActivity(context, uri.lastPathSegment?.toInt(), null, viewMode = 1))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "warning" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // The same id is given to DetailReportActivity and then to
                            // DetailWarningInboxActivity, so back from the inbox returns to that
                            // report's detail. This is the stack that
                            // createTaskStackBuilderDetailWarningInboxActivity builds with
                            // fromNotif false.
                            builder.addNextIntent(createIntentDetailReportActivity(context, uri.lastPathSegment?.toInt(), false))
                            builder.addNextIntent(createIntentDetailWarningInboxActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "warning_report" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Unlike the warning branch, no DetailReportActivity lies under the
                            // inbox screen, so back goes straight to MainActivity.
                            builder.addNextIntent(createIntentDetailWarningInboxActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "disaster" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Matches createTaskStackBuilderDetailDisasterActivity: back from the
                            // detail leads to the disaster list, then to MainActivity.
                            builder.addNextIntent(createIntentDisasterActivity(context))
                            builder.addNextIntent(createIntentDetailDisasterActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "mof" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Matches createTaskStackBuilderDetailMaterialOrderActivity, with
                            // MaterialOrderActivity as the middle screen.
                            builder.addNextIntent(createIntentMaterialOrderActivity(context))
                            builder.addNextIntent(createIntentMaterialOrderDetailActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "program" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Only two levels deep; back from the program detail returns to
                            // MainActivity.
                            builder.addNextIntent(createIntentDetailProgramActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "warning_site" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // The report argument is null, so DetailWarningSiteActivity gets only
                            // reportId. This is the stack that
                            // createTaskStackBuilderDetailWarningSiteActivity builds.
                            builder.addNextIntent(createIntentDetailWarningSiteActivity(context, null, reportId = uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "inspection" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Matches createTaskStackBuilderDetailInspectionActivity, with
                            // InspectionReportActivity between MainActivity and the detail.
                            builder.addNextIntent(createIntentInspectionReportActivity(context))
                            builder.addNextIntent(createIntentDetailInspectionActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "toolbox" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // The toolbox id comes from the uri and goes under extra-toolbox-id,
                            // and there is no list screen underneath.
                            builder.addNextIntent(createIntentToolboxDetailActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    "periodic" -> {
                        if (loggedIn) {
                            builder.addNextIntent(createIntentMainActivity(context))
                            // Here PeriodicReportActivity lies between MainActivity and the
                            // detail, whereas createTaskStackBuilderDetailPeriodicActivity puts
                            // the detail directly on MainActivity.
                            builder.addNextIntent(createIntentPeriodicReportActivity(context))
                            builder.addNextIntent(createIntentDetailPeriodicActivity(context, uri.lastPathSegment?.toInt()))
                        } else {
                            builder.addNextIntent(createIntentLoginActivity(context, uri.toString()))
                        }
                    }
                    else -> {
                        // A numeric last segment with an unrecognised name, such as x, news, 7,
                        // still gives MainActivity alone. loggedIn is not consulted in this
                        // branch.
                        builder.addNextIntent(createIntentMainActivity(context))
                    }
                }
            } else {
                // Reached for segments such as x, report, or x, report, abc, and for an id beyond
                // Int range, since toIntOrNull returns null for those. loggedIn is not consulted
                // here either.
                builder.addNextIntent(createIntentMainActivity(context))
            }
        }
    }

    /**
     * Takes the same CameraOptions type, under the same key, as createIntentCameraActivity.
     */
    override fun createIntentGalleryActivity(
        context: Context,
        cameraOptions: CameraOptions
    ): Intent {
        return Intent(context, GalleryActivity::class.java).also {
            it.putExtra("extra-camera-param", cameraOptions)
        }
    }

    /**
     * guidelineSection has to be an ArrayList at runtime for the unchecked cast to succeed.
     */
    override fun createIntentImageGuidelineActivity(
        context: Context,
        imageType: String,
        guidelineSection: List<GuidelineSection>
    ): Intent {
        return Intent(context, ImageGuidelineActivity::class.java).also {
            it.putExtra("extra-image-type", imageType)
            it.putParcelableArrayListExtra("extra-guideline-section", guidelineSection as ArrayList<GuidelineSection>)
        }
    }

    /**
     * imageType may be null. The GuidelinePhoto list goes through the unchecked ArrayList cast.
     */
    override fun createIntentImageGuidelineViewerActivity(
        context: Context,
        imageType: String?,
        list: List<GuidelinePhoto>
    ): Intent {
        return Intent(context, ImageGuidelineViewerActivity::class.java).also {
            it.putExtra("extra-image-type", imageType)
            it.putParcelableArrayListExtra(
                "extra-guideline-image",
                list as ArrayList<GuidelinePhoto>
            )
        }
    }

    /**
     * imageIndex is Int? and is boxed through the Serializable overload. A null index is stored as
     * a null extra, and getIntExtra returns its default for it. The photos travel under
     * extra-image-urls as a parcelable list, which has to be an ArrayList at runtime.
     */
    override fun createIntentImageViewerActivity(
        context: Context,
        imageType: String?,
        list: List<BasePhoto>,
        imageSamples: Boolean,
        imageIndex: Int?,
        reportType: Int
    ): Intent {
        return Intent(context, ImageViewerActivity::class.java).also {
            it.putExtra("extra-image-type", imageType)
            it.putExtra("extra-image-samples", imageSamples)
            it.putExtra("extra-image-index", imageIndex)
            it.putExtra("extra-report-type", reportType)
            it.putParcelableArrayListExtra("extra-image-urls", list as ArrayList<BasePhoto>)
        }
    }

    /**
     * The two dates are Long?, so they are stored as boxed Serializable values and a null date is
     * kept as a null extra. remarkList uses the string list overload, and its unchecked cast needs
     * a runtime ArrayList.
     */
    override fun createIntentInspectionActionFormActivity(
        context: Context,
        inspectionId: Int?,
        inspectionDateCreated: Long?,
        remark: String?,
        notes: String?,
        actionDate: Long?,
        remarkList: List<String>
    ): Intent {
        return Intent(context, InspectionActionFormActivity::class.java).also {
            it.putExtra("extra-inspection-id", inspectionId)
            it.putExtra("extra-inspection-date-created", inspectionDateCreated)
            it.putExtra("extra-remark", remark)
            it.putExtra("extra-notes", notes)
            it.putExtra("extra-action-date", actionDate)
            it.putStringArrayListExtra("extra-remark-list", remarkList as ArrayList<String>)
        }
    }

    /**
     * Carries no extras. It serves as the list screen in inspection stacks.
     */
    override fun createIntentInspectionReportActivity(context: Context): Intent {
        return Intent(context, InspectionReportActivity::class.java)
    }

    /**
     * Sends InspectionReport under extra-report, the same key that
     * createIntentInspectionReportQuantityListActivity and
     * createIntentVillageRoadQuantityFormActivity use.
     */
    override fun createIntentInspectionReportQuantityFormActivity(
        context: Context,
        report: InspectionReport
    ): Intent {
        return Intent(context, InspectionQuantityFormActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Same key and type as the quantity form intent, so both screens receive the report the same
     * way.
     */
    override fun createIntentInspectionReportQuantityListActivity(
        context: Context,
        report: InspectionReport
    ): Intent {
        return Intent(context, InspectionReportQuantityListActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Unlike the other inspection intents, this one stores the report under
     * extra-inspection-report. createTaskStackBuilderInspectionTaskActivity reuses this method.
     */
    override fun createIntentInspectionReportTaskActivity(
        context: Context,
        report: InspectionReport
    ): Intent {
        return Intent(context, InspectionReportTaskActivity::class.java).also {
            it.putExtra("extra-inspection-report", report)
        }
    }

    /**
     * Takes a BaseReport, so any report subtype accepted by putExtra can be sent. imageMode may be
     * null.
     */
    override fun createIntentInstructionImageActivity(
        context: Context,
        report: BaseReport,
        imageMode: String?
    ): Intent {
        return Intent(context, InstructionImageActivity::class.java).also {
            it.putExtra("extra-report", report)
            it.putExtra("extra-image-mode", imageMode)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentInstructionMapViewActivity(context: Context): Intent {
        return Intent(context, InstructionMapViewActivity::class.java)
    }

    /**
     * The Report goes under extra-report, the key used by most report sub-screens in this class.
     */
    override fun createIntentInstructionTaskActivity(context: Context, report: Report): Intent {
        return Intent(context, InstructionTaskActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentJKRReportActivity(context: Context): Intent {
        return Intent(context, JKRReportActivity::class.java)
    }

    /**
     * An implicit intent with no Context or component; the system resolves the location settings
     * page itself. On a device without that page, starting it throws ActivityNotFoundException.
     */
    override fun createIntentLocationSettingActivity(): Intent {
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    /**
     * deepLink may be null. The deep-link method fills it with the full uri string when a user is
     * not logged in.
     */
    override fun createIntentLoginActivity(context: Context, deepLink: String?): Intent {
        return Intent(context, LoginActivity::class.java).also {
            it.putExtra("extra-deep-link", deepLink)
        }
    }

    /**
     * Carries no extras, and every stack built here starts with this intent.
     */
    override fun createIntentMainActivity(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

    /**
     * Sends the MapIntentParam object under one key.
     */
    override fun createIntentMapActivity(context: Context, mapIntentParam: MapIntentParam): Intent {
        return Intent(context, MapActivity::class.java).also {
            it.putExtra("extra-map-intent-param", mapIntentParam)
        }
    }

    /**
     * Carries no extras. It serves as the middle screen in material order stacks.
     */
    override fun createIntentMaterialOrderActivity(context: Context): Intent {
        return Intent(context, MaterialOrderActivity::class.java)
    }

    /**
     * The id may be null and is then stored as a null extra; both the mof deep link and
     * createTaskStackBuilderDetailMaterialOrderActivity pass only an id.
     */
    override fun createIntentMaterialOrderDetailActivity(
        context: Context,
        materialOrderId: Int?
    ): Intent {
        return Intent(context, MaterialOrderDetailActivity::class.java).also {
            it.putExtra("extra-material-order-id", materialOrderId)
        }
    }

    /**
     * FormMode is sent as its ordinal under extra-view-mode, so its constants must stay in the
     * same order for stored values to keep their meaning. deepLink is passed along unchanged.
     */
    override fun createIntentMobileLoginActivity(
        context: Context,
        formMode: MobileLoginActivity.FormMode,
        deepLink: String?
    ): Intent {
        return Intent(context, MobileLoginActivity::class.java).also {
            it.putExtra("extra-view-mode", formMode.ordinal)
            it.putExtra("extra-deep-link", deepLink)
        }
    }

    /**
     * Opens MaterialOrderSearchActivity, with the same term key names as the warning, periodic and
     * daily report searches.
     */
    override fun createIntentMofSearchActivity(
        context: Context,
        termType: String,
        termItem: TermItem
    ): Intent {
        return Intent(context, MaterialOrderSearchActivity::class.java).also {
            it.putExtra("extra-search-term-item", termItem)
            it.putExtra("extra-search-term-type", termType)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentMofStatisticActivity(context: Context): Intent {
        return Intent(context, MofStatisticActivity::class.java)
    }

    /**
     * Carries no extras.
     */
    override fun createIntentMonthlyReportActivity(context: Context): Intent {
        return Intent(context, MonthlyReportActivity::class.java)
    }

    /**
     * Carries no extras.
     */
    override fun createIntentNotificationPermissionActivity(context: Context): Intent {
        return Intent(context, NotificationPermissionActivity::class.java)
    }

    /**
     * Opens the system notification page for this app rather than an in-app screen. The intent has
     * no component, so the system Settings app has to resolve the action.
     */
    override fun createIntentNotificationSettings(context: Context): Intent {
        return Intent().also {
            // On API 26 and above, the public ACTION_APP_NOTIFICATION_SETTINGS constant and
            // EXTRA_APP_PACKAGE are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                it.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                // Below API 26 the same action is written as a string literal, and both the
                // package name and the app's uid are sent under plain keys.
                it.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                it.putExtra("app_package", context.packageName)
                it.putExtra("app_uid", context.applicationInfo.uid)
            }
        }
    }

    /**
     * Opens the app's own NotificationSettingsActivity; this is separate from the system page
     * built by createIntentNotificationSettings.
     */
    override fun createIntentNotificationSettingsActivity(context: Context): Intent {
        return Intent(context, NotificationSettingsActivity::class.java)
    }

    /**
     * Sends only the report uuid, under the same key as createIntentDetectedObjectMapViewActivity.
     */
    override fun createIntentObjectDetectionActivity(
        context: Context,
        uuid: String
    ): Intent {
        return Intent(context, ObjectDetectionActivity::class.java).also {
            it.putExtra("extra-report-uuid", uuid)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentOnboardingActivity(context: Context): Intent {
        return Intent(context, OnboardingActivity::class.java)
    }

    /**
     * companyId is always present, while pkg is null when there is no Package to send.
     */
    override fun createIntentPackageFormActivity(
        context: Context,
        companyId: Int,
        pkg: Package?
    ): Intent {
        return Intent(context, PackageFormActivity::class.java).also {
            it.putExtra("extra-company-id", companyId)
            it.putExtra("extra-package", pkg)
        }
    }

    /**
     * periodicId is nullable here and is stored boxed, unlike the neighbouring periodic screens.
     */
    override fun createIntentPeriodicChangeHistoryActivity(
        context: Context,
        periodicId: Int?
    ): Intent {
        return Intent(context, PeriodicChangeHistoryActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    /**
     * This method and the next three send only a non-null periodic id under extra-periodic-id.
     */
    override fun createIntentPeriodicContractorActivity(context: Context, periodicId: Int): Intent {
        return Intent(context, PeriodicContractorActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    /**
     * Same single-extra layout as the contractor, images and task view intents.
     */
    override fun createIntentPeriodicFundAndProgramActivity(
        context: Context,
        periodicId: Int
    ): Intent {
        return Intent(context, PeriodicFundAndProgramActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    /**
     * Same key and type as the other periodic detail tabs.
     */
    override fun createIntentPeriodicImagesActivity(context: Context, periodicId: Int): Intent {
        return Intent(context, PeriodicImagesActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    /**
     * Carries no extras. It serves as the middle screen in the periodic deep-link stack.
     */
    override fun createIntentPeriodicReportActivity(context: Context): Intent {
        return Intent(context, PeriodicReportActivity::class.java)
    }

    /**
     * Same two keys as the daily report, warning and material order searches.
     */
    override fun createIntentPeriodicSearchActivity(
        context: Context,
        termType: String,
        termItem: TermItem
    ): Intent {
        return Intent(context, PeriodicSearchActivity::class.java).also {
            it.putExtra("extra-search-term-type", termType)
            it.putExtra("extra-search-term-item", termItem)
        }
    }

    /**
     * Sends only the non-null periodic id.
     */
    override fun createIntentPeriodicTaskViewActivity(context: Context, periodicId: Int): Intent {
        return Intent(context, PeriodicTaskViewActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
        }
    }

    /**
     * Opens PeriodicWorkTypeActivity. categoryId is Int? and is boxed, with a null value stored as
     * a null extra.
     */
    override fun createIntentPeriodicWorkMethodActivity(
        context: Context,
        periodicId: Int,
        categoryId: Int?
    ): Intent {
        return Intent(context, PeriodicWorkTypeActivity::class.java).also {
            it.putExtra("extra-periodic-id", periodicId)
            it.putExtra("extra-category-id", categoryId)
        }
    }

    /**
     * activityMode may be null and is then stored as a null extra, while createReport is always
     * present as a primitive int.
     */
    override fun createIntentPermissionActivity(
        context: Context,
        activityMode: Int?,
        createReport: Int
    ): Intent {
        return Intent(context, PermissionActivity::class.java).also {
            it.putExtra("extra-activity-mode", activityMode)
            it.putExtra("extra-create-report", createReport)
        }
    }

    /**
     * remotePhoto goes through the unchecked ArrayList cast. The three flags and reportType are
     * primitives, and shareText may be null.
     */
    override fun createIntentPhotoOptionActivity(
        context: Context,
        remotePhoto: List<ReportPhotoWrapper>,
        shareText: String?,
        previewMode: Boolean,
        allowShareDownload: Boolean,
        reportType: Int
    ): Intent {
        return Intent(context, PhotoOptionActivity::class.java).also {
            it.putParcelableArrayListExtra("extra-remote-image", remotePhoto as ArrayList<ReportPhotoWrapper>)
            it.putExtra("extra-share-text", shareText)
            it.putExtra("extra-preview-mode", previewMode)
            it.putExtra("extra-allow-share-download", allowShareDownload)
            it.putExtra("extra-report-type", reportType)
        }
    }

    /**
     * photoList has to be an ArrayList at runtime. imageIndex is a non-null Int here, unlike in
     * createIntentImageViewerActivity.
     */
    override fun createIntentPhotoViewerActivity(
        context: Context,
        photoList: List<BasePhoto>,
        imageIndex: Int
    ): Intent {
        return Intent(context, PhotoViewerActivity::class.java).also {
            it.putParcelableArrayListExtra("extra-image", photoList as ArrayList<BasePhoto>)
            it.putExtra("extra-image-index", imageIndex)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentProgramBulkDeleteActivity(context: Context): Intent {
        return Intent(context, ProgramBulkDeleteActivity::class.java)
    }

    /**
     * The term item is stored under extra-term-item rather than the extra-search-term-item key the
     * other search intents use, so ProgramReportSearchActivity has to read that exact key.
     */
    override fun createIntentProgramReportSearchActivity(
        context: Context,
        termType: String,
        termItem: TermItem
    ): Intent {
        return Intent(context, ProgramReportSearchActivity::class.java).also {
            it.putExtra("extra-search-term-type", termType)
            it.putExtra("extra-term-item", termItem)
        }
    }

    /**
     * Sends the whole CreateProgramState as one extra.
     */
    override fun createIntentProgramRouteFormActivity(
        context: Context,
        formState: CreateProgramState
    ): Intent {
        return Intent(context, ProgramRouteFormActivity::class.java).also {
            it.putExtra(
                "extra-create-program-state", formState
            )
        }
    }

    /**
     * authToken may be null and is passed through unchanged.
     */
    override fun createIntentQRCodeConfirmationActivity(
        context: Context,
        authToken: String?
    ): Intent {
        return Intent(context, QRCodeConfirmationActivity::class.java).also {
            it.putExtra("extra-auth-token", authToken)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentQRCodeScannerActivity(context: Context): Intent {
        return Intent(context, QRCodeScannerActivity::class.java)
    }

    /**
     * Uses the extra-param key and CreateQuantityParam type shared with
     * createIntentCreateQuantityActivity.
     */
    override fun createIntentQuantityDetailActivity(
        context: Context,
        param: CreateQuantityParam
    ): Intent {
        return Intent(context, QuantityDetailActivity::class.java).also {
            it.putExtra("extra-param", param)
        }
    }

    /**
     * helperType is a primitive int, so getIntExtra needs a default only for intents built
     * elsewhere.
     */
    override fun createIntentQuantityHelperActivity(context: Context, helperType: Int): Intent {
        return Intent(context, QuantityHelperActivity::class.java).also {
            it.putExtra("extra-helper-type", helperType)
        }
    }

    /**
     * reportId may be null and is then stored as a null extra.
     */
    override fun createIntentQuantityHistoryListActivity(
        context: Context,
        reportId: Int?
    ): Intent {
        return Intent(context, QuantityHistoryListActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
        }
    }

    /**
     * RatingData is nested in RatingActivity.
     */
    override fun createIntentRatingActivity(
        context: Context,
        ratingData: RatingActivity.RatingData
    ): Intent {
        return Intent(context, RatingActivity::class.java).also {
            it.putExtra("extra-rating-data", ratingData)
        }
    }

    /**
     * list has to be an ArrayList at runtime; reportId may be null.
     */
    override fun createIntentRemoteQuantityFormActivity(
        context: Context,
        reportId: Int?,
        list: List<FormWrapper>
    ): Intent {
        return Intent(context, RemoteQuantityFormActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
            it.putParcelableArrayListExtra(
                "extra-form-wrapper",
                list as ArrayList<FormWrapper>
            )
        }
    }

    /**
     * quantities may be null. The nullable cast lets null through, and a null list is stored as a
     * null extra instead of an empty list. The two ids are boxed when non-null.
     */
    override fun createIntentRemoteQuantityListActivity(
        context: Context,
        categoryId: Int?,
        reportId: Int?,
        allowDelete: Boolean,
        quantities: List<RemoteQuantity>?
    ): Intent {
        return Intent(context, RemoteQuantityListActivity::class.java).also {
            it.putParcelableArrayListExtra("extra-remote-quantity", quantities as ArrayList<out Parcelable>?)
            it.putExtra("extra-category-id", categoryId)
            it.putExtra("extra-report-id", reportId)
            it.putExtra("extra-allow-delete", allowDelete)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentRemoveAccountActivity(context: Context): Intent {
        return Intent(context, RemoveAccountActivity::class.java)
    }

    /**
     * report may be null here, unlike most of the report sub-screens.
     */
    override fun createIntentReportDocketActivity(context: Context, report: Report?): Intent {
        return Intent(context, ReportDocketActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * imageType is Int? and is boxed through the Serializable overload; TakePhotoTipsActivity
     * receives the same pair of keys.
     */
    override fun createIntentReportImageActivity(
        context: Context,
        report: Report,
        imageType: Int?
    ): Intent {
        return Intent(context, ReportImageActivity::class.java).also {
            it.putExtra("extra-report", report)
            it.putExtra("extra-image-type", imageType)
        }
    }

    /**
     * Sends only the non-null Report.
     */
    override fun createIntentReportNotesActivity(context: Context, report: Report): Intent {
        return Intent(context, ReportNotesActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * The quantity Type is always present, while report may be null.
     */
    override fun createIntentReportQuantityFormActivity(
        context: Context,
        type: Type,
        report: Report?
    ): Intent {
        return Intent(context, ReportQuantityFormActivity::class.java).also {
            it.putExtra("extra-quantity-type", type)
            it.putExtra("extra-report", report)
        }
    }

    /**
     * report may be null.
     */
    override fun createIntentReportQuantityListActivity(context: Context, report: Report?): Intent {
        return Intent(context, ReportQuantityListActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * The string parameter type goes under extra-data-mode, the key that
     * createIntentWarningStatisticActivity also uses.
     */
    override fun createIntentReportStatisticActivity(context: Context, type: String): Intent {
        return Intent(context, ReportStatisticActivity::class.java).also {
            it.putExtra("extra-data-mode", type)
        }
    }

    /**
     * Opens ReportTpmActivity with the non-null Report.
     */
    override fun createIntentReportTmpActivity(context: Context, report: Report): Intent {
        return Intent(context, ReportTpmActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Opens ReportTpmViewerActivity; openReportDraft is a primitive boolean that is always
     * present.
     */
    override fun createIntentReportTmpViewerActivity(
        context: Context,
        report: Report,
        openReportDraft: Boolean
    ): Intent {
        return Intent(context, ReportTpmViewerActivity::class.java).also {
            it.putExtra("extra-report", report)
            it.putExtra("extra-open-report-draft", openReportDraft)
        }
    }

    /**
     * report and metaData may each be null, while editMode is always present.
     */
    override fun createIntentReportToolsActivity(
        context: Context,
        report: Report?,
        editMode: Boolean,
        metaData: EditMetaData?
    ): Intent {
        return Intent(context, ReportToolsActivity::class.java).also {
            it.putExtra("extra-edit-mode", editMode)
            it.putExtra("extra-report", report)
            it.putExtra("extra-edit-meta-data", metaData)
        }
    }

    /**
     * This method and the two that follow send only a non-null Report under extra-report.
     */
    override fun createIntentReportViewActivity(context: Context, report: Report): Intent {
        return Intent(context, ReportViewActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Same layout as createIntentReportViewActivity.
     */
    override fun createIntentReportWarningActivity(context: Context, report: Report): Intent {
        return Intent(context, ReportWarningActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Same layout as createIntentReportViewActivity.
     */
    override fun createIntentReportWorkerActivity(context: Context, report: Report): Intent {
        return Intent(context, ReportWorkerActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Sends the ReportAspect object under one key.
     */
    override fun createIntentReviewChecklistActivity(
        context: Context,
        reportAspect: ReportAspect
    ): Intent {
        return Intent(context, ReviewChecklistActivity::class.java).also {
            it.putExtra("extra-report-aspect", reportAspect)
        }
    }

    /**
     * Opens SearchMap2Activity with a primitive report type.
     */
    override fun createIntentSearchMapActivity(context: Context, reportType: Int): Intent {
        return Intent(context, SearchMap2Activity::class.java).also {
            it.putExtra("extra-report-type", reportType)
        }
    }

    /**
     * searchType and termItem may be null, while queryParam and searchMode are always present.
     */
    override fun createIntentSearchReportMapViewActivity(
        context: Context,
        searchMode: Int,
        searchType: String?,
        termItem: TermItem?,
        queryParam: DailyReportSearchParam
    ): Intent {
        return Intent(context, SearchReportMapViewActivity::class.java).also {
            it.putExtra("extra-search-mode", searchMode)
            it.putExtra("extra-search-term-item", termItem)
            it.putExtra("extra-search-type", searchType)
            it.putExtra("extra-query-param", queryParam)
        }
    }

    /**
     * filterMode is a primitive int.
     */
    override fun createIntentSearchableCompanyActivity(context: Context, filterMode: Int): Intent {
        return Intent(context, SearchableCompanyActivity::class.java).also {
            it.putExtra("extra-filter-mode", filterMode)
        }
    }

    /**
     * signature may be null and is passed as a String.
     */
    override fun createIntentSignatureActivity(context: Context, signature: String?): Intent {
        return Intent(context, SignatureActivity::class.java).also {
            it.putExtra("extra-signature", signature)
        }
    }

    /**
     * Both strings are non-null here.
     */
    override fun createIntentSpecImageViewerActivity(
        context: Context,
        url: String,
        title: String
    ): Intent {
        return Intent(context, SpecImageViewerActivity::class.java).also {
            it.putExtra("extra-image-url", url)
            it.putExtra("extra-image-title", title)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentSplashActivity(context: Context): Intent {
        return Intent(context, SplashActivity::class.java)
    }

    /**
     * Takes a BaseReport, so any report subtype accepted by putExtra can be sent.
     */
    override fun createIntentSubmitReportActivity(context: Context, report: BaseReport): Intent {
        return Intent(context, SubmitReportActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * report is always present, while reportId may be null and is then stored as a null extra.
     */
    override fun createIntentSuccessSubmitInstructionActivity(
        context: Context,
        reportId: Int?,
        report: Report
    ): Intent {
        return Intent(context, SuccessSubmitInstructionActivity::class.java).also {
            it.putExtra("extra-report", report)
            it.putExtra("extra-report-id", reportId)
        }
    }

    /**
     * Both ids may be null and are boxed through the Serializable overload when present.
     */
    override fun createIntentSuccessSubmitReportActivity(
        context: Context,
        reportId: Int?,
        reportType: Int?
    ): Intent {
        return Intent(context, SuccessSubmitReportActivity::class.java).also {
            it.putExtra("extra-report-id", reportId)
            it.putExtra("extra-report-type", reportType)
        }
    }

    /**
     * Same two keys and types as createIntentReportImageActivity.
     */
    override fun createIntentTakePhotoTipsActivity(
        context: Context,
        report: Report,
        imageType: Int?
    ): Intent {
        return Intent(context, TakePhotoTipsActivity::class.java).also {
            it.putExtra("extra-report", report)
            it.putExtra("extra-image-type", imageType)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentToolboxActivity(context: Context): Intent {
        return Intent(context, ToolboxActivity::class.java)
    }

    /**
     * toolId is a primitive int, and formActivity goes under extra-form-activity.
     */
    override fun createIntentToolboxActivityActivity(
        context: Context,
        toolId: Int,
        formActivity: FormActivity
    ): Intent {
        return Intent(context, ToolboxActivityActivity::class.java).also {
            it.putExtra("extra-tool-id", toolId)
            it.putExtra("extra-form-activity", formActivity)
        }
    }

    /**
     * The id may be null. The toolbox deep link passes the parsed id.
     */
    override fun createIntentToolboxDetailActivity(context: Context, toolboxId: Int?): Intent {
        return Intent(context, ToolboxDetailActivity::class.java).also {
            it.putExtra("extra-toolbox-id", toolboxId)
        }
    }

    /**
     * toolId is nullable here, while createIntentToolboxActivityActivity stores it under the same
     * key as a primitive.
     */
    override fun createIntentToolboxImageActivity(context: Context, toolId: Int?): Intent {
        return Intent(context, ToolboxImageActivity::class.java).also {
            it.putExtra("extra-tool-id", toolId)
        }
    }

    /**
     * toolboxLink may be null.
     */
    override fun createIntentToolboxQRActivity(context: Context, toolboxLink: String?): Intent {
        return Intent(context, ToolboxQRActivity::class.java).also {
            it.putExtra("extra-toolbox-link", toolboxLink)
        }
    }

    /**
     * This intent and the next two carry no extras.
     */
    override fun createIntentTrackingActivity(context: Context): Intent {
        return Intent(context, TrackingActivity::class.java)
    }

    override fun createIntentTrackingClaimActivity(context: Context): Intent {
        return Intent(context, TrackingClaimActivity::class.java)
    }

    override fun createIntentTrackingListActivity(context: Context): Intent {
        return Intent(context, TrackingListActivity::class.java)
    }

    /**
     * trackingId is a non-null Int under the same key as createIntentDetailTrackingActivity.
     */
    override fun createIntentTrackingRouteActivity(context: Context, trackingId: Int): Intent {
        return Intent(context, TrackingRouteActivity::class.java).also {
            it.putExtra("extra-tracking-id", trackingId)
        }
    }

    /**
     * Targets TrackingService rather than an activity. The mode is sent as its ordinal, so
     * TrackingMode constants must keep their order, and abort is always present as a boolean.
     */
    override fun createIntentTrackingService(
        context: Context,
        trackingMode: TrackingMode,
        abort: Boolean
    ): Intent {
        return Intent(context, TrackingService::class.java).also {
            it.putExtra("extra-tracking-mode", trackingMode.ordinal)
            it.putExtra("extra-tracking-abort", abort)
        }
    }

    override fun createIntentTurnOnGpsActivity(context: Context): Intent {
        return Intent(context, TurnOnGpsActivity::class.java)
    }

    /**
     * claim may be null and is then stored as a null extra under extra-claim.
     */
    override fun createIntentUploadClaimReceiptActivity(
        context: Context,
        claim: TrackingClaim?
    ): Intent {
        return Intent(context, UploadClaimReceiptActivity::class.java).also {
            it.putExtra("extra-claim", claim)
        }
    }

    /**
     * ValidationMode is sent as its ordinal, so its declaration order fixes the meaning of each
     * number. The contact string and both flags are always present, while deepLink may be null, as
     * in the login intents.
     */
    override fun createIntentValidationActivity(
        context: Context,
        mode: ValidationActivity.ValidationMode,
        emailOrPhone: String,
        fromLogin: Boolean,
        deepLink: String?,
        isRemoveAccount: Boolean
    ): Intent {
        return Intent(context, ValidationActivity::class.java).also {
            it.putExtra("extra-validation-mode", mode.ordinal)
            it.putExtra("extra-email-or-phone-number", emailOrPhone)
            it.putExtra("extra-from-login", fromLogin)
            it.putExtra("extra-is-remove-account", isRemoveAccount)
            it.putExtra("extra-deep-link", deepLink)
        }
    }

    /**
     * companyId is a primitive int, the same as in createIntentAddressFormActivity.
     */
    override fun createIntentVehicleFormActivity(context: Context, companyId: Int): Intent {
        return Intent(context, VehicleFormActivity::class.java).also {
            it.putExtra("extra-company-id", companyId)
        }
    }

    /**
     * Sends InspectionReport under extra-report, like the other inspection quantity screens.
     */
    override fun createIntentVillageRoadQuantityFormActivity(
        context: Context,
        report: InspectionReport
    ): Intent {
        return Intent(context, VillageRoadQuantityFormActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Sends only the non-null Report.
     */
    override fun createIntentWarningCheckListActivity(context: Context, report: Report): Intent {
        return Intent(context, WarningCheckListActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Same keys as the periodic and daily report searches.
     */
    override fun createIntentWarningSearchActivity(
        context: Context,
        termType: String,
        termItem: TermItem
    ): Intent {
        return Intent(context, WarningSearchActivity::class.java).also {
            it.putExtra("extra-search-term-type", termType)
            it.putExtra("extra-search-term-item", termItem)
        }
    }

    /**
     * report and warningId may be null, while reportType is always present as an int.
     */
    override fun createIntentWarningSiteImageActivity(
        context: Context,
        report: RemoteReport?,
        warningId: Int?,
        reportType: Int
    ): Intent {
        return Intent(context, WarningSiteImageActivity::class.java).also {
            it.putExtra("extra-warning-site-report", report)
            it.putExtra("extra-warning-id", warningId)
            it.putExtra("extra-report-type", reportType)
        }
    }

    /**
     * Sends only the non-null Report.
     */
    override fun createIntentWarningSiteTaskActivity(context: Context, report: Report): Intent {
        return Intent(context, WarningSiteTaskActivity::class.java).also {
            it.putExtra("extra-report", report)
        }
    }

    /**
     * Uses extra-data-mode, as createIntentReportStatisticActivity does.
     */
    override fun createIntentWarningStatisticActivity(context: Context, dataMode: String): Intent {
        return Intent(context, WarningStatisticActivity::class.java).also {
            it.putExtra("extra-data-mode", dataMode)
        }
    }

    /**
     * monthlyReport goes under extra-report, while news and jkrReport have their own keys. Any of
     * the three may be null, and pageMode is boxed when present. The two flags are always written,
     * so the target cannot tell a default false from an explicit one.
     */
    override fun createIntentWebActivity(
        context: Context,
        param: WebActivity.WebViewParam,
        pageMode: Int?,
        monthlyReport: MonthlyReport?,
        news: News?,
        jkrReport: JKRReport?,
        autoRefresh: Boolean,
        includeHeader: Boolean
    ): Intent {
        return Intent(context, WebActivity::class.java).also {
            it.putExtra("extra-web-param", param)
            it.putExtra("extra-page-mode", pageMode)
            it.putExtra("extra-report", monthlyReport)
            it.putExtra("extra-jkr-report", jkrReport)
            it.putExtra("extra-news", news)
            it.putExtra("extra-auto-refresh", autoRefresh)
            it.putExtra("extra-include-header", includeHeader)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentWorkProgramActivity(context: Context): Intent {
        return Intent(context, WorkProgramActivity::class.java)
    }

    /**
     * Sends the WorkProgramItem under one key.
     */
    override fun createIntentWorkProgramViewerActivity(
        context: Context,
        workProgramItem: WorkProgramItem
    ): Intent {
        return Intent(context, WorkProgramViewerActivity::class.java).also {
            it.putExtra("extra-work-program-item", workProgramItem)
        }
    }

    /**
     * Carries no extras.
     */
    override fun createIntentWorkScheduleActivity(context: Context): Intent {
        return Intent(context, WorkScheduleActivity::class.java)
    }

    /**
     * Builds MainActivity with AuthCodeViewerActivity on top, so back from the code screen lands
     * on the main screen instead of leaving the task.
     */
    override fun createTaskStackBuilderAuthCodeViewerActivity(
        context: Context,
        code: Int,
        expireTime: Long
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(
                createIntentAuthCodeViewerActivity(
                    context, code, expireTime
                )
            )
        }
    }

    /**
     * Builds the same three-level stack as the disaster deep link: MainActivity, DisasterActivity,
     * then the detail for disasterId.
     */
    override fun createTaskStackBuilderDetailDisasterActivity(
        context: Context,
        disasterId: Int?
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentDisasterActivity(context))
            it.addNextIntent(createIntentDetailDisasterActivity(context, disasterId))
        }
    }

    /**
     * Builds the same three-level stack as the inspection deep link.
     */
    override fun createTaskStackBuilderDetailInspectionActivity(
        context: Context,
        inspectionId: Int?
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentInspectionReportActivity(context))
            it.addNextIntent(createIntentDetailInspectionActivity(context, inspectionId))
        }
    }

    /**
     * Unlike the instruction deep link, which always uses view mode 1, this stack takes viewMode
     * from the caller, and a null viewMode is stored as a null extra. A null instruction is always
     * passed.
     */
    override fun createTaskStackBuilderDetailInstructionActivity(
        context: Context,
        reportId: Int?,
        viewMode: Int?
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(
                createIntentDetailInstructionActivity(
                    context, reportId, null, viewMode = viewMode
                )
            )
        }
    }

    /**
     * Builds the same stack as the mof deep link, with MaterialOrderActivity between MainActivity
     * and the detail.
     */
    override fun createTaskStackBuilderDetailMaterialOrderActivity(
        context: Context,
        materialOrderId: Int?
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentMaterialOrderActivity(context))
            it.addNextIntent(createIntentMaterialOrderDetailActivity(context, materialOrderId))
        }
    }

    /**
     * Back from the detail goes straight to MainActivity; no PeriodicReportActivity is added here.
     */
    override fun createTaskStackBuilderDetailPeriodicActivity(
        context: Context,
        periodicId: Int?
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentDetailPeriodicActivity(context, periodicId))
        }
    }

    /**
     * Two levels deep; fromNotif is passed through to DetailReportActivity.
     */
    override fun createTaskStackBuilderDetailReportActivity(
        context: Context,
        reportId: Int?,
        fromNotif: Boolean
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentDetailReportActivity(context, reportId, fromNotif))
        }
    }

    /**
     * Both detail screens receive the same reportId, and fromNotif reaches only
     * DetailReportActivity. With fromNotif false this is the warning deep-link stack.
     */
    override fun createTaskStackBuilderDetailWarningInboxActivity(
        context: Context,
        reportId: Int?,
        fromNotif: Boolean
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentDetailReportActivity(context, reportId, fromNotif))
            it.addNextIntent(createIntentDetailWarningInboxActivity(context, reportId))
        }
    }

    /**
     * warningId is sent as reportId with a null report, so the target loads the site by id alone.
     */
    override fun createTaskStackBuilderDetailWarningSiteActivity(
        context: Context,
        warningId: Int?
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentDetailWarningSiteActivity(context, null, reportId = warningId))
        }
    }

    /**
     * Uses createIntentInspectionReportTaskActivity, so the report goes under
     * extra-inspection-report, with the inspection list beneath it.
     */
    override fun createTaskStackBuilderInspectionTaskActivity(
        context: Context,
        report: InspectionReport
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            it.addNextIntent(createIntentInspectionReportActivity(context))
            it.addNextIntent(createIntentInspectionReportTaskActivity(context, report))
        }
    }

    /**
     * title and url go straight into a new WebViewParam, so a null in either reaches WebActivity
     * unchanged.
     */
    override fun createTaskStackBuilderWebActivity(
        context: Context,
        title: String?,
        url: String?,
        pageMode: Int?,
        monthlyReport: MonthlyReport?,
        includeHeader: Boolean
    ): TaskStackBuilder {
        return TaskStackBuilder.create(context).also {
            it.addNextIntent(createIntentMainActivity(context))
            // WebViewParam takes the title (name) first, then the url (path). No news or jkrReport
            // is passed, and autoRefresh is off.
            it.addNextIntent(
                createIntentWebActivity(
                    context, WebActivity.WebViewParam(title, url),
                    pageMode, monthlyReport, null, null, false, includeHeader = includeHeader
                )
            )
        }
    }

    /**
     * Declares no members.
     */
    companion object
}
