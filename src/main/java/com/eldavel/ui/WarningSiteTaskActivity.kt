/*
 * Shows one warning-site report as a menu of contractor, checklist and photo tasks, and enables
 * its save button once the report is complete. onCreate takes the Report from the intent and then
 * observes the stored copy through ReportViewModel. Each emission replaces the in-memory report,
 * rebuilds the three menu entries and checks the save button again. Contractor picks and map
 * coordinates are written back with updateUserReport, which makes the same observer fire again.
 * The report field has to be set from the intent before that observer is registered, because its
 * reportUuid picks the stored record.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.ActivityWarningSiteTaskBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.FetchContractorUseCase
import com.eldavel.entity.Contractor
import com.eldavel.entity.GroupTaskMenu
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.Report
import com.eldavel.epoxy.controller.GroupTaskMenuController
import com.eldavel.epoxy.listener.TaskMenuListener
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.report.ReportChecklist
import com.eldavel.report.ReportContractor
import com.eldavel.report.ReportPhoto
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class WarningSiteTaskActivity : BaseActivity<ActivityWarningSiteTaskBinding>(),
    TaskMenuListener {

    companion object {
        /**
         * Key under which callers pass the Parcelable Report this screen works on.
         */
        const val EXTRA_REPORT = "extra-report"
        /**
         * Id of the checklist entry; onMenuClicked sends any id other than 1 and 9 to the
         * checklist screen.
         */
        const val MENU_REPORT_CHECKLIST = 3
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Holds the save-button click subscription so onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The observer replaces this whole object on each stored change, while the contractor and
     * location handlers change it in place before saving it.
     */
    private lateinit var report: Report

    override val bindingInflater: (LayoutInflater) -> ActivityWarningSiteTaskBinding =
        { ActivityWarningSiteTaskBinding.inflate(it) }

    /**
     * Saving needs at least one photo, at least one selected contractor, and either a checked
     * checklist item or a warning note; for example 2 photos, one selected contractor, 0 checked
     * items and 1 note enables it, but with no notes it stays disabled.
     */
    private fun applyReportValidation(report: Report) {
        val contractors = getSelectedContractor(report.contractors)
        // warningNotes is stored serialized, so gson turns it back into a list and only the number
        // of entries is used.
        val warningSignCount = Util.convertToList(gson, report.warningNotes).size
        val enabled = report.photos.isNotEmpty() && contractors.isNotEmpty() && (getCheckedWarning() != 0 || warningSignCount != 0)
        enableSaveButton(enabled)
    }

    /**
     * Besides toggling isEnabled, swaps the tint so a disabled button also looks different.
     */
    private fun enableSaveButton(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
        val color = if (enabled) {
            ContextCompat.getColorStateList(this, R.color.colorPrimary)
        } else {
            ContextCompat.getColorStateList(this, R.color.colorSecondary)
        }
        binding.saveButton.backgroundTintList = color
    }

    /**
     * Counts checked items across every checklist group of the category; groups with 2 and 1
     * checked items give 3, and an empty checklist gives 0.
     */
    private fun getCheckedWarning() : Int {
        return report.category.checklist.sumOf { warning ->
            warning.checkItem.count { it.checked }
        }
    }

    /**
     * Fetches contractors for the report's category and district; the LiveData states drive the
     * progress bar.
     */
    private fun getContractorData() {
        val categoryId = report.category.categoryId
        val districtId = report.district.districtId
        val contractorParam = FetchContractorUseCase.ContractorParam(categoryId, districtId)
        companyViewModel.fetchContractor(contractorParam)
            .observe(this) {
                when(it.status) {
                    ResourceState.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        val data = it.data
                        if (data != null) {
                            // The fetched list is merged and saved before the picker opens, so the
                            // picker also shows the new entries.
                            saveContractor(data.data)
                            // If the fetch returned nothing and the report had no contractors, no
                            // picker is shown.
                            if (report.contractors.isNotEmpty()) {
                                openContractorFragment()
                            }
                        }
                    }
                    ResourceState.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.progressBar.visibility = View.GONE
                        // When errorMessage is null, hiding the progress bar is the only feedback.
                        it.errorMessage?.show(this)
                    }
                }
            }
    }

    /**
     * Keeps only contractors flagged selected, in their original order.
     */
    private fun getSelectedContractor(contractors: List<Contractor>) : List<Contractor> {
        val selected = ArrayList<Contractor>()
        contractors.forEach {
            if (it.selected) {
                selected.add(it)
            }
        }
        return selected
    }


    /**
     * initialData hands over the live report.contractors list, so the picker works on the same
     * objects that get saved.
     */
    private fun openContractorFragment()  {
        val fragment = ContractorFragment.create<Contractor>()
        fragment.contractorListener = object : ContractorFragment.ContractorListener<Contractor> {
            override fun onContractorSelected(contractor: Contractor) {
                // Enforces a single selection: only the entry with the matching companyId takes
                // the picked flag and all others are cleared, so if the pick is unselected, none
                // stay selected.
                report.contractors.forEach {
                    if (it.companyId == contractor.companyId) {
                        it.selected = contractor.selected
                    } else {
                        it.selected = false
                    }
                }
                // Saving makes the getReport observer fire, which refreshes the menu and the save
                // button.
                reportViewModel.updateUserReport(report)
                fragment.dismiss()
            }

            override fun initialData(): MutableList<Contractor> {
                return report.contractors
            }

        }
        fragment.show(supportFragmentManager, "brand-fragment")
    }

    /**
     * Merges the fetched contractors into the report's list without adding ones already there.
     */
    private fun saveContractor(contractor: List<Contractor>) {
        if (report.contractors.isEmpty()) {
            report.contractors.addAll(contractor)
        } else {
            // Fetched entries equal to existing ones, by Contractor's equals, are dropped, so
            // existing entries keep their selected flags.
            val difference = contractor.minus(report.contractors)
            if (difference.isNotEmpty()) {
                report.contractors.addAll(difference)
            }
        }
        reportViewModel.updateUserReport(report)
    }

    /**
     * On confirmation it deletes the report's temporary image folder, removes the report, posts a
     * ReportEvent and closes the screen.
     */
    private fun showDeleteConfirmation() {
        val title = getString(R.string.confirmation)
        val description = getString(R.string.report_delete_description)
            DialogUtil.commonAlertDialog(
                this, title, description, true, onPositiveClicked = {
                Util.deleteTemporaryImageFolder(this, report.reportUuid)
                reportViewModel.removeReport(report)
                EventBus.getDefault().post(ReportEvent(true, 2))
                finish()
            })
    }

    /**
     * Receives the result of the map screen opened by onMapClicked; only RESULT_OK with extras
     * updates the coordinates.
     */
    override fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {
        if (resultCode == RESULT_OK && data != null) {
            val extra = data.extras
            if (extra != null) {
                val latitude = extra.getDouble("extra-latitude")
                val longitude = extra.getDouble("extra-longitude")
                report.latitude = latitude
                report.longitude = longitude
                reportViewModel.updateUserReport(report)
            }
        }
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelableExtra is used; older versions use the deprecated
        // untyped call with a safe cast.
        val reportExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_REPORT, Report::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_REPORT) as? Report
        }
        // Only a non-null extra assigns report.
        reportExtra?.let {
            report = it
        }

        val menuAdapter = GroupTaskMenuController(this)
        binding.menuRecyclerView.apply {
            setController(menuAdapter)
            setItemSpacingDp(2)
        }

        // Fires for every change to the stored report, including changes this screen saves itself.
        reportViewModel.getReport(report.reportUuid).observe(this) {
            // A null emission is ignored and the previous menu stays.
            it?.let { reportData ->
                report = reportData
                val photoCount = report.photos.size
                val taskMenus = ArrayList<GroupTaskMenu>()

                // Menu ids: 9 = contractor, 1 = photo
                val selectedContractor = getSelectedContractor(report.contractors)
                val menuContractor =
                    GroupTaskMenu(
                        id = 9,
                        icon = R.drawable.contractor,
                        title = getString(R.string.workforce),
                        taskStatus = "",
                        hasTitle = true,
                        baseReportMenu = ReportContractor(1, contractor = selectedContractor)
                    )
                taskMenus.add(menuContractor)

                val warningSignCount = Util.convertToList(gson, report.warningNotes).size
                val checklistWarning = getCheckedWarning()
                // For example 3 checked items plus 2 notes give 5, shown as the total; any nonzero
                // total marks the entry validated.
                val warningCount = checklistWarning + warningSignCount
                val warningTask =
                    GroupTaskMenu(
                        id = MENU_REPORT_CHECKLIST,
                        icon = R.drawable.report_checklist,
                        title = getString(R.string.report_checklist_title),
                        taskStatus = "",
                        baseReportMenu = ReportChecklist(1, totalRecord = warningCount, validated = warningCount != 0)
                    )
                taskMenus.add(warningTask)

                val totalMaxPhoto = 10
                // The photo entry counts as finished for 1 to 10 photos; 0 or more than 10 leave
                // it unvalidated.
                val isFinished = photoCount in 1..totalMaxPhoto
                val photoTask =
                    GroupTaskMenu(
                        id = 1,
                        icon = R.drawable.photo,
                        title = getString(R.string.take_photo_title),
                        taskStatus = "",
                        baseReportMenu = ReportPhoto(1, totalPhoto = photoCount, photoMode = report.photoMode, validated = isFinished)
                    )
                taskMenus.add(photoTask)

                menuAdapter.setData(report, taskMenus)

                // Runs after the menu update so the button matches the report just received.
                applyReportValidation(report)
            }
        }

        compositeDisposable.add(
            binding.saveButton.clicks().subscribe {
                // report is read when the click happens, so the latest stored version is
                // submitted.
                startActivity(intentFactory.createIntentSubmitReportActivity(this@WarningSiteTaskActivity, report))
            }
        )

    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onCopyClicked() {

    }

    override fun onMapClicked() {
        // The launcher is a safe call; its result comes back through activityResult.
        launcher?.launch(
            intentFactory.createIntentMapActivity(
                this,
                MapIntentParam(latitude = report.latitude, longitude = report.longitude, 1)
            )
        )
    }

    override fun onMenuClicked(taskMenu: GroupTaskMenu) {
        when(taskMenu.id) {
            1 -> {
                // When isTipsShown is true, the photo flow goes straight to the instruction
                // screen; otherwise the tips screen opens first.
                val createTakePhotoIntent = when(report.isTipsShown) {
                    true -> intentFactory.createIntentInstructionImageActivity(this, report, "sebelum")
                    else -> intentFactory.createIntentTakePhotoTipsActivity(this, report, 0)
                }
                startActivity(createTakePhotoIntent)
            }
            9 -> {
                // Online, contractors are fetched again and merged; offline, the cached list is
                // used, or a message is shown if there is none.
                val isConnected = InternetUtil.isInternetOn()
                if (isConnected) {
                    getContractorData()
                } else {
                    if (report.contractors.isNotEmpty()) {
                        openContractorFragment()
                    } else {
                        Util.showMessage(this, getString(R.string.no_contractor))
                    }
                }
            }
            else -> {
                // Covers MENU_REPORT_CHECKLIST and any other id not handled above.
                startActivity(intentFactory.createIntentWarningCheckListActivity(this@WarningSiteTaskActivity, report))
            }
        }

    }

    override fun onTipsClicked() {

    }

    override fun onRemoveClicked() {
        // Deletion happens only after the dialog is confirmed.
        showDeleteConfirmation()
    }

}
