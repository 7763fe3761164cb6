/*
 * Shows one draft report as a list of task sections and enables its save button only when the
 * report is complete. onCreate reads the report from the intent and sets the photo quota for its
 * category. It then observes the stored report through ReportViewModel. Every emission rebuilds
 * the section menus for GroupTaskMenuController and reruns applyReportValidation. Taps on menus
 * reach onMenuClicked, which opens the editor screen for that section, and the save button leads
 * to the warning screen. The report field, canShowDocket, expectedImageSize and totalPhoto are
 * shared state that must be set before the menus and the validation read them, while the tips
 * sheet, notes sheet and delete dialog write analytics, notes or report removal back through the
 * view model.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.ReportTipsBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.ActivityReportViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CreateQuantityParam
import com.eldavel.entity.GroupTaskMenu
import com.eldavel.entity.MaxPhotoCategory
import com.eldavel.entity.Quantity
import com.eldavel.entity.Report
import com.eldavel.entity.SpecType
import com.eldavel.epoxy.controller.GroupTaskMenuController
import com.eldavel.epoxy.listener.TaskMenuListener
import com.eldavel.presentation.ReportViewModel
import com.eldavel.report.ReportDocket
import com.eldavel.report.ReportNotes
import com.eldavel.report.ReportPhoto
import com.eldavel.report.ReportQuantity
import com.eldavel.report.ReportTools
import com.eldavel.report.ReportWorker
import com.eldavel.util.DialogInputUtil
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Implements TaskMenuListener because the menu controller is built with this activity as its
 * listener, so section taps, tips, copy, map and remove actions come back here.
 */
class ReportViewActivity : BaseActivity<ActivityReportViewBinding>(), TaskMenuListener {
    /**
     * Whether the docket section is shown and required. It is recomputed on each report emission
     * before applyReportValidation reads it.
     */
    private var canShowDocket = false
    override val bindingInflater: (LayoutInflater) -> ActivityReportViewBinding = ActivityReportViewBinding::inflate
    /**
     * Set first from the intent extra, then replaced by each non-null report from the view model,
     * so later taps and dialogs act on the latest stored copy.
     */
    private lateinit var report: Report
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * Holds the save-button click subscription until onDestroy disposes it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Minimum photo count per stage group in applyReportValidation. onCreate overwrites it from
     * getMaxPhotoByCategoryId, so the initial 4 only holds before that runs.
     */
    private var expectedImageSize = 4
    /**
     * Passed to each photo menu as totalCategoryPhoto. It is also set in onCreate from the same
     * lookup.
     */
    private var totalPhoto = 0

    companion object {
        /**
         * Section ids carried by GroupTaskMenu.id and matched in onMenuClicked. Ids 7 and 8 are
         * built only for category R05, and id 1 only for the other categories.
         */
        const val MENU_REPORT_IMAGE = 1
        const val MENU_REPORT_QUANTITY = 2
        const val MENU_REPORT_TOOLS = 3
        const val MENU_REPORT_WORKER = 4
        const val MENU_REPORT_NOTES = 5
        const val MENU_REPORT_DOCKET = 6
        const val MENU_REPORT_IMAGE_INLET = 7
        const val MENU_REPORT_IMAGE_OUTLET = 8
        const val MENU_REPORT_CONTRACTOR = 9
        const val MENU_REPORT_AUTOMATION = 10

        /**
         * Compared with report.category.categoryId. The numbers do not follow the suffix order, so
         * R04 is 6 and R06 is 14.
         */
        const val REPORT_CATEGORY_R01 = 2
        const val REPORT_CATEGORY_R02 = 5
        const val REPORT_CATEGORY_R03 = 7
        const val REPORT_CATEGORY_R04 = 6
        const val REPORT_CATEGORY_R05 = 9
        const val REPORT_CATEGORY_R07 = 10
        const val REPORT_CATEGORY_R06 = 14

        //GW -> General worker
        const val REPORT_CATEGORY_GW = 8

        // Inspection Category
        const val REPORT_INSPECTION_CATEGORY_R01 = 1
        const val REPORT_INSPECTION_PR = 2

        /**
         * onSpecClicked and showSpecMenu append a spec slug to this base to form the page they
         * open.
         */
        private const val BASE_URL_SPEC_IMAGE = "https://spec-viewer.example/webview/specs?type="

        const val EXTRA_IMAGE_TYPE = "extra-image-type"
        /**
         * Key under which the caller must put the Report parcelable. onCreate reads it before
         * anything else.
         */
        const val EXTRA_REPORT = "extra-report"
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 (TIRAMISU) on, the typed getParcelableExtra is used. Below that, the older
        // call is followed by a safe cast to Report.
        val extraReport: Report? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_REPORT, Report::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_REPORT) as? Report
        }
        // The caller must supply the extra, because report is lateinit and is read on the next
        // line.
        if (extraReport != null) {
            this.report = extraReport
        }
        // Category must be non-null here. The quota comes from stored preferences or from a
        // fallback, as described in getMaxPhotoByCategoryId.
        val photoCategory = getMaxPhotoByCategoryId(report.category!!.categoryId)
        expectedImageSize = photoCategory.maxPhoto
        totalPhoto = photoCategory.totalPhoto

        // The button starts disabled until a report emission passes applyReportValidation.
        enableSaveButton(false)

        // Clicks reach this subscriber only while the button is enabled. It opens the warning
        // screen with the current report.
        compositeDisposable.add(
            binding.saveButton
                .clicks()
                .subscribe {
                    startActivity(
                        intentFactory.createIntentReportWarningActivity(this, this.report)
                    )
                }
        )

        // The controller receives the whole menu list through setData on each emission.
        val controller = GroupTaskMenuController(this)
        val recyclerView = binding.menuRecyclerView
        recyclerView.setController(controller)
        recyclerView.setItemSpacingDp(2)

        // LiveData bound to this activity's lifecycle. Every change to the stored report rebuilds
        // all menus, so section counts stay current.
        reportViewModel.getReport(report.reportUuid).observe(this) { report ->
            if (report != null) {
                // Assigned first because checkExistenceQuantity and later taps read the field, not
                // the lambda parameter.
                this.report = report
                // A non-zero report typeId decides alone. With typeId 0, any quantity whose typeId
                // matches counts: for example, typeId 0 with one matching quantity among three
                // gives true.
                canShowDocket =
                    if (this.report?.typeId != 0) {
                        this.report?.typeId?.let {
                            findDocketType(it)
                        } == true
                    } else {
                        findDocketType(this.report.quantities) == true
                    }

                val menus = ArrayList<GroupTaskMenu>()
                // Category and tools must be present here. The filtered list feeds both the tool
                // count shown and the tools validated flag.
                val toolsFiltered = Util.selectedToolsFilter(report.category?.tools!!)
                // Photos are counted by tag: pekerja for the worker section, docket for the docket
                // section and others for notes. The general photo count below subtracts these
                // three counts.
                val workerFilled = Util.selectedLocalPhotoFilter(
                    report.photos,
                    "pekerja"
                ).size
                val docketFilled = Util.selectedLocalPhotoFilter(
                    report.photos,
                    "docket"
                ).size
                val notesFilled = Util.selectedLocalPhotoFilter(
                    report.photos,
                    "others"
                ).size

                // The worker section appears only when the category sets showSectionPerkeja. It is
                // validated only with a non-zero worker count and at least one pekerja photo.
                if (report.category!!.showSectionPerkeja) {
                    val menuGw = GroupTaskMenu(
                        MENU_REPORT_WORKER,
                        R.drawable.ic_worker,
                        getString(R.string.txt_menu_worker),
                        String.format(
                            getString(R.string.form_number_section_total_data),
                            getString(R.string.txt_worker)
                        ),
                        true,
                        ReportWorker(
                            1,
                            numberOfWorker = report.numberOfWorker,
                            validated = (report.numberOfWorker != 0) && workerFilled != 0
                        )
                    )
                    menus.add(menuGw)
                }

                // Tools are always listed and count as validated once at least one selected tool
                // exists.
                menus.add(
                    GroupTaskMenu(
                        MENU_REPORT_TOOLS,
                        R.drawable.ic_tools,
                        getString(R.string.txt_other_tools),
                        String.format(
                            getString(R.string.form_number_section_total_data),
                            getString(R.string.txt_tools)
                        ),
                        baseReportMenu = ReportTools(
                            1,
                            totalTools = toolsFiltered.size,
                            validated = toolsFiltered.isNotEmpty()
                        )
                    )
                )


                // R05 splits photos into two sections, mode 1 and mode 2, each counted by
                // Util.selectedLocalPhotoFilter with that number. Other categories get one section
                // in mode 0.
                if (report.category!!.categoryId == REPORT_CATEGORY_R05) {
                    val photoSebelum =
                        ReportImageActivity.generatePhotoMode(report, 1)
                    val photoSelepas =
                        ReportImageActivity.generatePhotoMode(report, 2)

                    val photoFilledSebelum =
                        Util.selectedLocalPhotoFilter(report.photos, 1).size
                    val photoFilledSelepas =
                        Util.selectedLocalPhotoFilter(report.photos, 2).size

                    menus.add(
                        GroupTaskMenu(
                            MENU_REPORT_IMAGE_INLET,
                            R.drawable.ic_image_photo,
                            getString(R.string.txt_photo_inlet),
                            getString(R.string.form_section_data),
                            baseReportMenu = ReportPhoto(
                                id = 1,
                                totalPhoto = photoFilledSebelum,
                                photoMode = photoSebelum,
                                validated = photoFilledSebelum != 0,
                                totalCategoryPhoto = totalPhoto
                            )
                        )
                    )

                    menus.add(
                        GroupTaskMenu(
                            MENU_REPORT_IMAGE_OUTLET,
                            R.drawable.ic_image_photo,
                            getString(R.string.txt_photo_outlet),
                            getString(R.string.form_section_data),
                            baseReportMenu = ReportPhoto(
                                id = 1,
                                totalPhoto = photoFilledSelepas,
                                photoMode = photoSelepas,
                                validated = photoFilledSelepas != 0,
                                totalCategoryPhoto = totalPhoto
                            )
                        )
                    )
                } else {
                    // Derived by subtraction rather than filtering: for example, 10 photos with 2
                    // pekerja, 1 docket and 1 others give 6.
                    val photoCounting =
                        report.photos.size - workerFilled - docketFilled - notesFilled
                    val photoMode = ReportImageActivity.generatePhotoMode(report, 0)

                    val photoStreetMenu = GroupTaskMenu(
                        MENU_REPORT_IMAGE,
                        R.drawable.ic_image_photo,
                        getString(R.string.txt_photo),
                        getString(R.string.form_section_data),
                        baseReportMenu = ReportPhoto(
                            id = 1,
                            totalPhoto = photoCounting,
                            photoMode = photoMode,
                            validated = photoCounting != 0,
                            totalCategoryPhoto = totalPhoto
                        )
                    )
                    menus.add(photoStreetMenu)
                }

                // R02 uses quantityDetail, where the flag left in validated comes from the last
                // entry and an empty list gives false. Other categories need a non-empty
                // quantities list and checkExistenceQuantity returning true.
                val isQuantityFilled =
                    if (report.category!!.categoryId == REPORT_CATEGORY_R02) {
                        var validated = false
                        report.quantityDetail.forEach { validated = it.validated }
                        !report.quantityDetail.isNullOrEmpty() && validated
                    } else {
                        !(report.quantities.isNullOrEmpty() || !checkExistenceQuantity())
                    }
                // R02 always shows 1 record, and other categories show the number of quantities.
                val totalQuantity =
                    if (report.category!!.categoryId == REPORT_CATEGORY_R02) 1 else report.quantities.size

                val menuMeasurement = GroupTaskMenu(
                    MENU_REPORT_QUANTITY,
                    R.drawable.ic_mearsurement,
                    getString(R.string.txt_measurement),
                    String.format(
                        getString(R.string.form_number_section_total_data),
                        getString(R.string.txt_quantity)
                    ),
                    baseReportMenu = ReportQuantity(
                        1,
                        totalRecord = totalQuantity,
                        validated = isQuantityFilled
                    )
                )
                menus.add(menuMeasurement)

                // The docket section is added only when canShowDocket is set. Its subtitle shows
                // the docket photo count through form_photo_count.
                if (canShowDocket) {
                    val menuDocket = GroupTaskMenu(
                        MENU_REPORT_DOCKET,
                        R.drawable.ic_docket,
                        getString(R.string.txt_docket),
                        getString(R.string.txt_docket_description),
                        baseReportMenu = ReportDocket(
                            docketNo = String.format(
                                getString(R.string.form_photo_count),
                                docketFilled
                            ),
                            validated = docketFilled != 0
                        )
                    )
                    menus.add(menuDocket)
                }

                // The notes section carries no validated flag and is always listed last.
                val menuCatatan = GroupTaskMenu(
                    MENU_REPORT_NOTES,
                    R.drawable.ic_notes,
                    getString(R.string.txt_menu_notes),
                    getString(R.string.txt_offer_note),
                    baseReportMenu = ReportNotes(
                        photoSize = notesFilled
                    )
                )
                menus.add(menuCatatan)

                // Menus are set before validation runs, so they show the current state even when
                // the save button stays disabled.
                controller.setData(report, menus)
                applyReportValidation(report)
            }
        }
    }

    /**
     * Walks every data entry of every quantity in the report field and overwrites result each
     * time, so the value returned comes from the last entry visited. With no entries at all, it
     * stays false.
     */
    private fun checkExistenceQuantity(): Boolean {
        var result = false
        report.quantities.forEach { quantity ->
            quantity.data.forEach { result = it != null && it.key != null && it.value != null }
        }
        return result
    }

    /**
     * Save is enabled only when photos exist and a tool is selected, and then the quantity,
     * worker, docket and per-stage photo checks all pass. Failing the first check skips the rest
     * and leaves isValid false.
     */
    private fun applyReportValidation(report: Report) {
        val toolsFiltered = Util.selectedToolsFilter(report.category!!.tools)
        var isValid = !report.photos.isNullOrEmpty() && toolsFiltered.isNotEmpty()
        if (isValid) {
            // Applies the same quantity rule as the measurement menu flag in onCreate, so the menu
            // and the button agree. Change both together.
            val isQuantityValid = if (report.category!!.categoryId == REPORT_CATEGORY_R02) {
                var validatedQuantity = false
                for (item in report.quantityDetail) {
                    validatedQuantity = item.validated
                }
                report.quantityDetail.isNotEmpty() && validatedQuantity
            } else {
                val quantities = report.quantities
                if (quantities.isEmpty()) false else checkExistenceQuantity()
            }

            // Categories without the worker section pass this check.
            val isWorkerValid = if (report.category!!.showSectionPerkeja) {
                val workerFiltered =
                    Util.selectedLocalPhotoFilter(report.photos, "pekerja")
                !workerFiltered.isNullOrEmpty() &&
                        report.numberOfWorker != 0
            } else true

            // Reads canShowDocket, so onCreate must set it before calling this method.
            val isDocketValid = if (canShowDocket) {
                val docketFiltered =
                    Util.selectedLocalPhotoFilter(report.photos, "docket")
                !docketFiltered.isNullOrEmpty()
            } else true


            // R05 needs expectedImageSize photos in each of the three stage tags for both mode 1
            // and mode 2, which is six groups. With expectedImageSize 2, counts of 2,2,2 in mode 1
            // and 2,2,1 in mode 2 fail.
            isValid = if (report.category!!.categoryId == REPORT_CATEGORY_R05) {
                val photoCountSebelumRoad =
                    Util.selectedLocalPhotoFilter(report.photos, "sebelum", 1)
                val photoCountSemasaRoad =
                    Util.selectedLocalPhotoFilter(report.photos, "semasa", 1)
                val photoCountSelepasRoad =
                    Util.selectedLocalPhotoFilter(report.photos, "selepas", 1)

                val photoCountSebelumDrain =
                    Util.selectedLocalPhotoFilter(report.photos, "sebelum", 2)
                val photoCountSemasaDrain =
                    Util.selectedLocalPhotoFilter(report.photos, "semasa", 2)
                val photoCountSelepasDrain =
                    Util.selectedLocalPhotoFilter(report.photos, "selepas", 2)

                photoCountSebelumRoad.size >= expectedImageSize &&
                        photoCountSemasaRoad.size >= expectedImageSize &&
                        photoCountSelepasRoad.size >= expectedImageSize &&
                        photoCountSebelumDrain.size >= expectedImageSize &&
                        photoCountSemasaDrain.size >= expectedImageSize &&
                        photoCountSelepasDrain.size >= expectedImageSize &&
                        isWorkerValid &&
                        isDocketValid &&
                        isQuantityValid
            } else {
                // Other categories check the same three stage tags without a mode. With
                // expectedImageSize 4, each tag needs at least 4 photos.
                val photoCountSebelum =
                    Util.selectedLocalPhotoFilter(report.photos, "sebelum")
                val photoCountSemasa =
                    Util.selectedLocalPhotoFilter(report.photos, "semasa")
                val photoCountSelepas =
                    Util.selectedLocalPhotoFilter(report.photos, "selepas")

                photoCountSebelum.size >= expectedImageSize &&
                        photoCountSemasa.size >= expectedImageSize &&
                        photoCountSelepas.size >= expectedImageSize &&
                        isWorkerValid &&
                        isDocketValid &&
                        isQuantityValid

            }
        }
        enableSaveButton(isValid)
    }

    private fun enableSaveButton(isValid: Boolean) {
        // Sets both the enabled state and the tint, so the colour follows validity: green when
        // valid and grey otherwise.
        binding.saveButton.isEnabled = isValid
        val colorState =
            if (isValid)
                ContextCompat.getColorStateList(this, R.color.colorMedicalGreen1)
            else ContextCompat.getColorStateList(this, R.color.colorSaveGrey)
        binding.saveButton.backgroundTintList = colorState
    }

    // Type ids whose reports need a docket section
    private fun findDocketType(reportTypeId: Int): Boolean {
        // Only these six ReportDocketActivity type ids turn the docket section on.
        return when (reportTypeId) {
            ReportDocketActivity.TYPE_ID_POTHOLE_HOTMIX_1,
            ReportDocketActivity.TYPE_ID_POTHOLE_HOTMIX_2,
            ReportDocketActivity.TYPE_ID_TOPPING_LATERIETE,
            ReportDocketActivity.TYPE_ID_POTHOLE_HOTMIX_3,
            ReportDocketActivity.TYPE_ID_TOPPING_CRUSHER_RUN,
            ReportDocketActivity.TYPE_ID_HEAVY_PATCHING -> true
            else -> false
        }
    }

    /**
     * A match on any quantity's type id is enough.
     */
    private fun findDocketType(quantities: List<Quantity>): Boolean {
        // Stops at the first match, and an empty list gives false.
        for (quantity in quantities) {
            if (findDocketType(quantity.typeId)) return true
        }
        return false
    }

    /**
     * Picks the first stored entry whose categoryId matches. When nothing matches, it builds a
     * fallback with 2 and 6 for R03 and R05 and with 4 and 12 for the rest: for example,
     * categoryId 7 (R03) with no stored match gives MaxPhotoCategory(7, 2, 6).
     */
    private fun getMaxPhotoByCategoryId(categoryId: Int): MaxPhotoCategory {
        val maxPhotoCategory = preferenceProvider.maxPhotoCategories.filterTo(
            arrayListOf()
        ) { it.categoryId == categoryId }
        val maxPhoto = preferenceProvider.maxPhotoCategories
        return if (maxPhoto.isNotEmpty() && maxPhotoCategory.isNotEmpty()) {
            maxPhotoCategory[0]
        } else {
            if (categoryId == REPORT_CATEGORY_R03 || categoryId == REPORT_CATEGORY_R05) MaxPhotoCategory(
                categoryId,
                2,
                6
            ) else MaxPhotoCategory(
                categoryId,
                4,
                12
            )
        }
    }

    override fun onDestroy() {
        // Disposes the click subscription before the base teardown.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onCopyClicked() {

    }

    override fun onMapClicked() {

    }

    /**
     * Notes opens a bottom sheet instead of a new screen. Every other id maps to an Intent, which
     * is started at the end.
     */
    override fun onMenuClicked(taskMenu: GroupTaskMenu) {
        if (taskMenu.id == MENU_REPORT_NOTES) {
            showNotesMenu()
        } else {
            val intent: Intent = when (taskMenu.id) {
                // The third argument is the photo mode (0 for the general section, 1 and 2 for the
                // R05 sections), the same numbers passed to generatePhotoMode in onCreate. Until
                // report.isTipsShown is set, the tips screen opens first.
                MENU_REPORT_IMAGE -> {
                    if (report.isTipsShown) intentFactory.createIntentReportImageActivity(this, report, 0)
                    else intentFactory.createIntentTakePhotoTipsActivity(this, report, 0)
                }
                MENU_REPORT_IMAGE_INLET -> {
                    if (report.isTipsShown) intentFactory.createIntentReportImageActivity(this, report, 1)
                    else intentFactory.createIntentTakePhotoTipsActivity(this, report, 1)
                }
                MENU_REPORT_IMAGE_OUTLET -> {
                    if (report.isTipsShown) intentFactory.createIntentReportImageActivity(this, report, 2)
                    else intentFactory.createIntentTakePhotoTipsActivity(this, report, 2)
                }
                MENU_REPORT_QUANTITY -> {
                    // For R02, the creation screen opens when quantityDetail is empty and the
                    // detail screen opens otherwise. Other categories use the quantity list
                    // screen.
                    if (report.category!!.categoryId == REPORT_CATEGORY_R02) {
                        if (report.quantityDetail.isEmpty()) intentFactory.createIntentCreateQuantityActivity(this,
                            CreateQuantityParam(data = report)
                        )
                        else intentFactory.createIntentQuantityDetailActivity(this, CreateQuantityParam(data = report))
                    } else {
                        intentFactory.createIntentReportQuantityListActivity(this, report)
                    }
                }
                MENU_REPORT_TOOLS -> intentFactory.createIntentReportToolsActivity(this, report, false, null)
                MENU_REPORT_WORKER -> intentFactory.createIntentReportWorkerActivity(this, report)
                MENU_REPORT_DOCKET -> intentFactory.createIntentReportDocketActivity(this, report)
                else -> intentFactory.createIntentReportDocketActivity(this, report)
            }
            startActivity(intent)
        }
    }

    override fun onRemoveClicked() {
        showDeleteConfirmation()
    }

    private fun sendEvent(itemId: String) {
        // Logs delete_draft_report with the logged user's id and the local report uuid. The user
        // id is null when no user is stored.
        val params = Bundle()
        params.putString("user_id", preferenceProvider.loggedUser?.userId)
        params.putString("local_report_id", itemId)
        FirebaseAnalytics.getInstance(this).logEvent("delete_draft_report", params)
    }

    private fun sendSpecEvent(category: String) {
        // Logs view_specs with the same category label that the spec screen receives.
        val params = Bundle()
        params.putString("category", category)
        FirebaseAnalytics.getInstance(this).logEvent("view_specs", params)
    }

    private fun showDeleteConfirmation() {
        // On confirm, the steps run in order: analytics, removal of the temporary image folder
        // keyed by reportUuid, removal through the view model, a ReportEvent on the default
        // EventBus, then finish.
        DialogUtil.commonAlertDialog(
            context = this,
            title = getString(R.string.txt_delete_draft_label),
            message = getString(R.string.txt_delete_draft),
            true,
            positiveButtonText = R.string.txt_delete
        ) {
            sendEvent(report.reportUuid)
            Util.deleteTemporaryImageFolder(this@ReportViewActivity, report.reportUuid)
            reportViewModel.removeReport(report)
            EventBus.getDefault().post(ReportEvent(false, report.reportType))
            finish()
        }
    }

    override fun onTipsClicked() {
        // Both tips actions use the current report, and the spec action goes through
        // onSpecClicked.
        val tipsBottomSheet = ReportTipsBottomSheet.newInstance()
        tipsBottomSheet.actionListener = object : ReportTipsBottomSheet.TipsListener {
            override fun onSopClicked() {
                onSpecClicked()
            }

            override fun onTmpClicked() {
                startActivity(
                    intentFactory.createIntentReportTmpViewerActivity(
                        this@ReportViewActivity, report, false
                    )
                )
            }
        }
        tipsBottomSheet.show(supportFragmentManager, "tips-fragment")
    }

    private fun onSpecClicked() {
        // Needs a connection, and without one it only shows the no-internet message. R01 opens a
        // sub-menu, while other categories map directly to a slug and a label.
        if (InternetUtil.isInternetOn()) {
            val categoryId = report.category?.categoryId

            if (categoryId == REPORT_CATEGORY_R01) {
                showSpecMenu()
            } else {
                // Any id not listed here, including REPORT_CATEGORY_GW and REPORT_CATEGORY_R06,
                // falls to the gw slug and the General worker label.
                val url = when (report.category?.categoryId) {
                    REPORT_CATEGORY_R02 -> BASE_URL_SPEC_IMAGE + "r02"
                    REPORT_CATEGORY_R03 -> BASE_URL_SPEC_IMAGE + "r03"
                    REPORT_CATEGORY_R04 -> BASE_URL_SPEC_IMAGE + "r04"
                    REPORT_CATEGORY_R05 -> BASE_URL_SPEC_IMAGE + "r05"
                    REPORT_CATEGORY_R07 -> BASE_URL_SPEC_IMAGE + "r07"
                    else -> BASE_URL_SPEC_IMAGE + "gw"
                }

                val category = when (report.category?.categoryId) {
                    REPORT_CATEGORY_R02 -> "R02"
                    REPORT_CATEGORY_R03 -> "R03"
                    REPORT_CATEGORY_R04 -> "R04"
                    REPORT_CATEGORY_R05 -> "R05"
                    REPORT_CATEGORY_R07 -> "R07"
                    else -> "General worker"
                }
                sendSpecEvent(category)

                startActivity(
                    intentFactory.createIntentSpecImageViewerActivity(this, url, category)
                )
            }
        } else {
            Util.showMessage(this, getString(R.string.txt_no_internet))
        }
    }

    private fun showNotesMenu() {
        // Item 1 edits report.notes in a text dialog and saves it through updateUserReport. Item 2
        // opens the instruction image screen with the others tag, the same tag the notes section
        // counts.
        val specType = arrayListOf<SpecType>()
        specType.add(SpecType(1, getString(R.string.txt_notes)))
        specType.add(SpecType(2, getString(R.string.txt_instruction_image)))

        val menu =
            ListBottomSheet.newInstance(specType, getString(R.string.form_lihat_maklumat_spesifikasi))
        menu.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<SpecType> {
            override fun onBottomSheetItemClicked(data: SpecType) {
                when (data.specId) {
                    1 -> {
                        DialogInputUtil.showInputDialog(
                            this@ReportViewActivity,
                            supportFragmentManager,
                            title = R.string.txt_notes,
                            hint = R.string.form_text_box_enter_summary,
                            initialInput = report.notes
                        ) {
                            report.notes = it
                            reportViewModel.updateUserReport(report)
                        }
                    }
                    else -> {
                        startActivity(
                            intentFactory.createIntentInstructionImageActivity(this@ReportViewActivity, report,
                                "others")
                        )
                    }
                }
            }
        }
        menu.show(supportFragmentManager, "menu-notes")
    }
    private fun showSpecMenu() {
        // Lists three R01 specs. The chosen id selects both the slug and the analytics label, and
        // any id other than 1 or 2 is treated as pothole.
        val specType = arrayListOf<SpecType>()
        specType.add(SpecType(1, getString(R.string.txt_crack_sealing)))
        specType.add(SpecType(2, getString(R.string.txt_asphalt_heater)))
        specType.add(SpecType(3, getString(R.string.txt_km_spec)))

        val menu =
            ListBottomSheet.newInstance(specType, getString(R.string.form_lihat_maklumat_spesifikasi))
        menu.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<SpecType> {
            override fun onBottomSheetItemClicked(data: SpecType) {
                val specSlug = when (data.specId) {
                    1 -> "r01-crack-sealing"
                    2 -> "r01-asphalt-heater"
                    else -> "r01-pothole"
                }
                val category = when (data.specId) {
                    1 -> "R01 Crack Sealing"
                    2 -> "R01 Asphalt Heater"
                    else -> "R01 Pothole"
                }
                val url = BASE_URL_SPEC_IMAGE + specSlug
                sendSpecEvent(category)
                startActivity(
                    intentFactory.createIntentSpecImageViewerActivity(
                        this@ReportViewActivity, url, category
                    )
                )
            }
        }
        menu.show(supportFragmentManager, "menu-image-spec")
    }
}
