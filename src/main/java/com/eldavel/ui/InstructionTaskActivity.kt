/*
 * Shows a checklist menu for one Report and lets the user fill in each part of it. The report
 * arrives as an intent extra and is then observed by UUID through ReportViewModel. Each stored
 * copy replaces the `report` field, rebuilds the menu and re-checks whether the save button may be
 * enabled. Menu clicks open other activities, a date sheet or a contractor picker. Any change made
 * here is written back through updateUserReport, so the `report` field is state shared by the
 * observer and every click handler.
 */
package com.eldavel.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.bottomsheet.DateBottomSheet
import com.eldavel.databinding.ActivityInstructionTaskBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.FetchContractorUseCase
import com.eldavel.entity.Contractor
import com.eldavel.entity.CreateQuantityParam
import com.eldavel.entity.GroupTaskMenu
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.Report
import com.eldavel.epoxy.controller.GroupTaskMenuController
import com.eldavel.epoxy.listener.TaskMenuListener
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.report.ReportContractor
import com.eldavel.report.ReportMonth
import com.eldavel.report.ReportNotes
import com.eldavel.report.ReportPhoto
import com.eldavel.report.ReportQuantity
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject

class InstructionTaskActivity : BaseActivity<ActivityInstructionTaskBinding>(), TaskMenuListener {

    /**
     * Must be set from EXTRA_REPORT before the observer in onCreate reads report.reportUuid; if
     * the extra is missing or of another type, that first read throws because the property is
     * still uninitialized.
     */
    lateinit var report: Report

    /**
     * Holds the save-button click subscription so onDestroy can dispose it together with the
     * Activity.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    override val bindingInflater: (LayoutInflater) -> ActivityInstructionTaskBinding =
        {
            ActivityInstructionTaskBinding.inflate(it)
        }

    override fun onBackClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed overload is used; older versions use the deprecated call, and
        // `as?` turns a value of another type into null instead of throwing.
        val reportExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_REPORT, Report::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_REPORT) as? Report
        }

        if (reportExtra != null) {
            this.report = reportExtra
        }

        // The controller gets this Activity as its TaskMenuListener, so item taps come back to
        // onMenuClicked, onMapClicked and onRemoveClicked.
        val epoxyController = GroupTaskMenuController(this)
        binding.menuRecyclerView.apply {
            setController(epoxyController)
            setItemSpacingDp(2)
        }

        // Each emission replaces the field with the stored copy, so later click handlers and
        // getFilledQuantity work on the latest saved data; a null emission leaves the menu and
        // button as they were.
        reportViewModel.getReport(report.reportUuid).observe(this) { userReport ->
            if (userReport != null) {
                report = userReport
                // The photo item is valid only for 1 to 10 photos: 0 gives false, 10 gives true
                // and 11 gives false.
                val photoSize = userReport.photos.size
                val menuList = mutableListOf<GroupTaskMenu>()
                val filledContractor = getSelectedContractor(userReport.contractors)

                // Photo menu
                menuList.add(
                    GroupTaskMenu(
                        id = 1,
                        icon = R.drawable.ic_inst_photo,
                        title = getString(R.string.label_report_evidence_photo),
                        taskStatus = getString(R.string.label_report_tips),
                        true,
                        baseReportMenu = ReportPhoto(
                            1,
                            totalPhoto = photoSize,
                            photoMode = userReport.photoMode,
                            validated = 1 <= photoSize && photoSize < 11
                        ),
                    )
                )

                // Only report type 3 gets the quantity and month items, so for that type the order
                // is photo, quantity, contractor, month, notes; every other type shows photo,
                // contractor and notes.
                if (userReport.reportType == 3) {
                    // getFilledQuantity reads the `report` field, which was just set to
                    // userReport, so it checks this emission's quantity details.
                    val isFilled = getFilledQuantity()
                    menuList.add(
                        GroupTaskMenu(
                            id = MENU_REPORT_WORK_SELECTION,
                            icon = R.drawable.ic_report_quantity,
                            title = getString(R.string.label_report_list_quantity),
                            taskStatus = getString(R.string.label_report_tips),
                            baseReportMenu = ReportQuantity(
                                1,
                                totalRecord = 1,
                                validated = isFilled
                            ),
                        )
                    )
                }

                // Contractor menu
                menuList.add(
                    GroupTaskMenu(
                        id = 9,
                        icon = R.drawable.ic_user_check,
                        title = getString(R.string.label_report_contractor),
                        taskStatus = getString(R.string.label_report_tips),
                        baseReportMenu = ReportContractor(1, filledContractor),
                    )
                )

                if (userReport.reportType == 3) {
                    menuList.add(
                        GroupTaskMenu(
                            id = MENU_REPORT_MONTH_SELECTION,
                            icon = R.drawable.ic_report_time,
                            title = getString(R.string.label_report_month),
                            taskStatus = getString(R.string.label_report_tips),
                            baseReportMenu = ReportMonth(
                                1,
                                userReport.programDateStart,
                                userReport.programDateEnd
                            )
                        )
                    )
                }

                // Notes menu
                menuList.add(
                    GroupTaskMenu(
                        id = 5,
                        icon = R.drawable.ic_inst_note,
                        title = getString(R.string.label_report_notes),
                        taskStatus = getString(R.string.label_report_tips),
                        baseReportMenu = ReportNotes(
                            photoSize = 0
                        ),
                    )
                )
                // The controller gets the whole report and the menu list together; the save button
                // state is then derived from the same report.
                epoxyController.setData(userReport, menuList)
                applyReportValidation(userReport)
            }
        }

        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                startActivity(
                    intentFactory.createIntentReportWarningActivity(
                        this@InstructionTaskActivity,
                        report
                    )
                )
            }
        )
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so the click stream stops before the Activity is torn
        // down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onMenuClicked(taskMenu: GroupTaskMenu) {
        // Dispatch is by menu id: 1 photo, 9 contractor, 400 quantity, 500 month; every other id,
        // including 5 for notes, falls to the notes screen.
        when (taskMenu.id) {
            // Photo menu
            1 -> {
                startActivity(
                    if (report.isTipsShown) {
                        intentFactory.createIntentInstructionImageActivity(
                            this@InstructionTaskActivity,
                            report, "sebelum"
                        )
                    } else {
                        intentFactory.createIntentTakePhotoTipsActivity(
                            this@InstructionTaskActivity,
                            report, 0
                        )
                    }
                )
            }
            // Contractor menu
            9 -> {
                // Online, the contractor list is fetched again and merged; offline, the picker
                // opens only if contractors were saved earlier, otherwise a message is shown.
                if (InternetUtil.isInternetOn()) {
                    getContractorData()
                } else {
                    if (report.contractors.isNotEmpty()) {
                        openContractorFragment()
                    } else {
                        Util.showMessage(this, getString(R.string.message_no_contractor_data))
                    }
                }
            }
            MENU_REPORT_WORK_SELECTION -> {
                startActivity(
                    if (report.quantityDetail.isEmpty()) {
                        intentFactory.createIntentCreateQuantityActivity(
                            this,
                            CreateQuantityParam(
                                data = report
                            )
                        )
                    } else {
                        intentFactory.createIntentQuantityDetailActivity(
                            this,
                            CreateQuantityParam(
                                data = report
                            )
                        )
                    }
                )
            }
            MENU_REPORT_MONTH_SELECTION -> {
                // The sheet opens with the current program dates; the listener writes them back
                // only when both ends are chosen, so a half-filled range leaves the report
                // unchanged.
                val dateBottomSheet =
                    DateBottomSheet.create(report.programDateStart, report.programDateEnd).apply {
                        bottomSheetListener = object : DateBottomSheet.Listener{
                            override fun onDateSaved(startCalendar: Calendar?, endCalendar: Calendar?) {
                                if (startCalendar != null && endCalendar != null) {
                                    report.programDateStart = startCalendar.timeInMillis
                                    report.programDateEnd = endCalendar.timeInMillis
                                    // Saving here makes the observer emit a new copy, which
                                    // rebuilds the month item with the new dates.
                                    reportViewModel.updateUserReport(report)
                                }
                            }
                        }
                    }
                dateBottomSheet.show(supportFragmentManager, "date-dialog")
            }
            else -> {
                startActivity(
                    intentFactory.createIntentReportNotesActivity(
                        this@InstructionTaskActivity,
                        report
                    )
                )
            }
        }
    }

    override fun onTipsClicked() {
    }

    override fun onCopyClicked() {
        // this feature not used for this page
    }

    override fun onMapClicked() {
        // The map result comes back through activityResult; when launcher is null the safe call
        // means nothing is launched.
        launcher?.launch(
            intentFactory.createIntentMapActivity(
                this@InstructionTaskActivity,
                MapIntentParam(
                    latitude = report.latitude,
                    longitude = report.longitude,
                    mapMode = 1
                )
            )
        )
    }

    override fun onRemoveClicked() {
        showDeleteConfirmation()
    }

    /**
     * Each loop step overwrites `filled`, so only the last detail's flag counts: [true, false]
     * gives false and [false, true] gives true. An empty list always gives false.
     */
    private fun getFilledQuantity(): Boolean {
        var filled = false
        for (detail in report.quantityDetail) {
            filled = detail.validated
        }
        return report.quantityDetail.isNotEmpty() && filled
    }

    private fun showDeleteConfirmation() {
        // Only on "yes" are the report's temporary image folder and the stored report removed and
        // the screen closed; cancelling leaves everything as it was.
        DialogUtil.showConfirmationDialog(
            context = this@InstructionTaskActivity,
            message = getString(R.string.message_confirmation),
            yesButtonText = R.string.action_yes,
            cancelable = true,
            yesAction = {
                Util.deleteTemporaryImageFolder(
                    this@InstructionTaskActivity,
                    report.reportUuid
                )
                reportViewModel.removeReport(report)
                finish()
            }
        )
    }

    /**
     * Only RESULT_OK with extras updates the location, and requestCode is not checked.
     * Bundle.getDouble returns 0.0 for a missing key, so a result without coordinates stores 0.0
     * for both.
     */
    override fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val latitude = extras.getDouble("extra-latitude")
                        val longitude = extras.getDouble("extra-longitude")
                        report.latitude = latitude
                        report.longitude = longitude
                        reportViewModel.updateUserReport(report)
                    }
                }
            }
        }
    }

    /**
     * Returns a new list holding only the contractors flagged selected; the report's own list is
     * not changed.
     */
    private fun getSelectedContractor(
        contractors: MutableList<Contractor>
    ): MutableList<Contractor> {
        val data = mutableListOf<Contractor>()
        for (contractor in contractors) {
            if (contractor.selected) {
                data.add(contractor)
            }
        }
        return data
    }

    private fun getContractorData() {
        val categoryId = report.category.categoryId
        val districtId = report.district.districtId
        val param = FetchContractorUseCase.ContractorParam(categoryId, districtId)
        // The progress bar is shown while loading and hidden on success and on failure. On success
        // the result is merged and saved before the picker opens, and the picker opens only if the
        // merged list is non-empty.
        companyViewModel.fetchContractor(param).observe(this) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                ResourceState.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    val response = resource.data
                    response?.let {
                        saveContractor(it.data)
                        if (report.contractors.isNotEmpty()) {
                            openContractorFragment()
                        }
                    }
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    // Any status other than LOADING or SUCCESS is treated as a failure, and its
                    // message is shown if one is present.
                    resource.errorMessage?.show(this)
                }
            }
        }
    }

    private fun openContractorFragment() {
        val contractorFragment = ContractorFragment.create<Contractor>()
        // The picker gets the report's own list as its initial data, so it works on the same
        // objects that are saved afterwards.
        contractorFragment.contractorListener = 
            object : ContractorFragment.ContractorListener<Contractor> {
                override fun initialData(): MutableList<Contractor> {
                    return report.contractors
                }
                override fun onContractorSelected(contractor: Contractor) {
                    // Single-choice rule: the entry with the same companyId takes the picked
                    // item's selected flag and every other entry is cleared. With A and B where B
                    // is selected, picking A as selected leaves A true and B false.
                    contractorFragment.dismiss()
                    for (reportContractor in report.contractors) {
                        if (reportContractor.companyId == contractor.companyId) {
                            reportContractor.selected = contractor.selected
                        } else {
                            reportContractor.selected = false
                        }
                    }
                    // Persisting makes the observer emit again, which refreshes the contractor
                    // item and the save button state.
                    reportViewModel.updateUserReport(report)
                }
            }
        
        contractorFragment.show(supportFragmentManager, "brand-fragment")
    }

    private fun saveContractor(newData: MutableList<Contractor>) {
        // On first load the whole fetched list is taken as is. Later loads only append entries not
        // already present, where presence is decided by the entries' equality.
        if (report.contractors.isEmpty()) {
            report.contractors.addAll(newData)
        } else {
            // This is the same list, not a copy. The extra items from minus are appended to it
            // afterwards, so contractors already stored keep their selected flags.
            val snapshot = report.contractors
            val additionalData = newData.minus(snapshot)
            if (additionalData.isNotEmpty()) {
                report.contractors.addAll(additionalData)
            }
        }
        reportViewModel.updateUserReport(report)
    }

    /**
     * Type 1 needs at least one photo and one selected contractor. Any other type also needs a
     * non-zero programDateStart and getFilledQuantity to be true. Unlike the photo item, more than
     * 10 photos still passes here.
     */
    private fun applyReportValidation(report: Report) {
        val filledContractor = getSelectedContractor(report.contractors)
        val isFilled = when (report.reportType) {
            1 -> {
                report.photos.isNotEmpty() && filledContractor.isNotEmpty()
            }
            else -> {
                report.photos.isNotEmpty() &&
                        filledContractor.isNotEmpty() &&
                        report.programDateStart != 0L && getFilledQuantity()
            }
        }
        enableSaveButton(isFilled)
    }

    private fun enableSaveButton(enable: Boolean) {
        binding.saveButton.apply {
            isEnabled = enable
            // The tint follows the enabled state, so a disabled button also looks disabled.
            backgroundTintList = if (enable) {
                ContextCompat.getColorStateList(
                    this@InstructionTaskActivity,
                    R.color.colorPrimary
                )
            } else {
                ContextCompat.getColorStateList(
                    this@InstructionTaskActivity,
                    R.color.color_button_disabled
                )
            }
        }
    }

    companion object {
        const val EXTRA_REPORT = "extra-report"
        const val REQUEST_CODE_EDIT_MAP = 100
        /**
         * These two ids are kept apart from the literal ids 1, 5 and 9 used for the other menu
         * items, so onMenuClicked can match each one.
         */
        const val MENU_REPORT_WORK_SELECTION = 400
        const val MENU_REPORT_MONTH_SELECTION = 500
    }
}
