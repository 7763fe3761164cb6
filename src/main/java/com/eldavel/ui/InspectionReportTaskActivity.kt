/*
 * Shows the task menu for one inspection report received through an intent, tracks which tasks are
 * done, and enables a save button that opens the submit screen. onCreate reads the report, wires
 * the save button, then asks ReportViewModel for location data. In that callback it resolves the
 * matching RemoteRoute and only then calls loadReport. loadReport observes the stored report and
 * rebuilds the menu and the validation on every emission. The report field is shared state: each
 * emission replaces it, while contractor selection and map results change it in place and write it
 * back with updateUserReport.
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
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.databinding.ActivityReportViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.domain.FetchContractorUseCase
import com.eldavel.entity.AppConfig
import com.eldavel.entity.BottomSheetMenu
import com.eldavel.entity.Contractor
import com.eldavel.entity.GroupTaskMenu
import com.eldavel.entity.InspectionDraft
import com.eldavel.entity.InspectionReport
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.epoxy.controller.GroupTaskMenuController
import com.eldavel.epoxy.listener.TaskMenuListener
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.ObjectDetectionViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.presentation.VillageRoadQuantityFormViewModel
import com.eldavel.report.ReportContractor
import com.eldavel.report.ReportPhoto
import com.eldavel.report.ReportQuantity
import com.eldavel.service.DownloadModelHelper
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.InternetUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus

/**
 * Implements TaskMenuListener, and the GroupTaskMenuController is built with this activity, so
 * menu taps come back to the on*Clicked methods below.
 */
class InspectionReportTaskActivity : BaseActivity<ActivityReportViewBinding>(),
    TaskMenuListener{

    companion object{
        /**
         * Callers must put an InspectionReport parcelable under this key, because report is filled
         * only from it.
         */
        const val EXTRA_REPORT = "extra-inspection-report"
    }

    /**
     * Holds the save button click subscription so onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()
    private val menuController = GroupTaskMenuController(this)
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Inject
    lateinit var detectionViewModel: ObjectDetectionViewModel

    @Inject
    lateinit var reportViewModel: InspectionReportViewModel

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var viewModel: ReportViewModel

    @Inject
    lateinit var downloadHelper: DownloadModelHelper

    @Inject lateinit var villageViewModel: VillageRoadQuantityFormViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Assigned only from the intent extra and then from each loadReport emission. The save click,
     * findRemoteRoute and loadReport all read it, so it must be set before they run.
     */
    private lateinit var report: InspectionReport

    /**
     * Stays null until the location callback runs, and also when no state, district or route
     * matches. While it is null every "jk" check is false, so the generic quantity list path is
     * used.
     */
    private var remoteRoute: RemoteRoute? = null

    override val bindingInflater: (LayoutInflater) -> ActivityReportViewBinding
        get() = { layoutInflater->
            ActivityReportViewBinding.inflate(layoutInflater)
        }

    private var appConfig: AppConfig? = null

    /**
     * Requests only the camera and storage permissions from the base class helper.
     */
    override fun permissionList(): Array<String> {
        val permissions = mutableListOf<String>()
        permissions.addAll(appCameraAndStoragePermission())
        return permissions.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getParcelableExtra overload; older versions fall back to
        // the generic form.
        val rptExtras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getParcelableExtra(EXTRA_REPORT, InspectionReport::class.java)
        }
        else{
            intent.getParcelableExtra<InspectionReport>(EXTRA_REPORT)
        }

        rptExtras?.let { reportExtra->
            report = reportExtra
        }

        appConfig = preferenceProvider.appConfig

        // Starts disabled; only applyReportValidation, called from loadReport, can enable it.
        enableSaveButton(false)
        val saveDisposable = binding.saveButton.clicks()
            .subscribe{
                // Passes whatever report holds at click time, which may be a later version
                // replaced by loadReport.
                val target = intentFactory.createIntentSubmitReportActivity(this, report)
                startActivity(target)
            }
        compositeDisposable.add(saveDisposable)

        binding.menuRecyclerView.apply {
            setController(menuController)
            setItemSpacingDp(2)
        }

        // loadReport waits for this callback because both the menu and the validation branch on
        // remoteRoute's quantityInspectionType.
        viewModel.loadLocation { remoteState->
            remoteRoute = findRemoteRoute(remoteState)
            loadReport()
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Builds a draft from the current report's district, route, category, section range and
     * automation, then opens the create screen with it and closes this one.
     */
    override fun onCopyClicked() {
        val draft = InspectionDraft(
            districtId = report.district.districtId,
            routId = report.route.routeId,
            categoryId = report.categoryItem.categoryId,
            sectionStart = report.startSection,
            sectionEnd = report.endSection,
            automate = report.automation()
        )
        val target = intentFactory.createIntentCreateInspectionActivity(
            this@InspectionReportTaskActivity,
            false, false, null,
            draft
        )
        startActivity(target)
        finish()
    }

    /**
     * The save button is enabled only when there is at least one photo, a selected contractor
     * exists if the category requires a company, and quantity data exists. For example, 3 photos
     * with requiredCompany true and no contractor selected gives false. The category check reads
     * this.report, which equals the parameter when called from loadReport because report is
     * assigned first there.
     */
    private fun applyReportValidation(report: InspectionReport){
        val enable = if(report.photos.isNotEmpty()){
            val contractor = if(report.categoryItem.requiredCompany){
                report.contractors.any { it.selected }
            }
            else true

            val quantity = if(remoteRoute?.quantityInspectionType == "jk" && this.report.categoryItem.categoryId == 2){
                // For a "jk" route with category 2, any non-null stored jk quantity counts here.
                // The menu's vjkValid check additionally requires every field to be filled.
                villageViewModel.loadJkQuantity(report.reportUuid) != null
            }
            else report.quantityList.isNotEmpty()

            contractor && quantity
        }
        else false
        enableSaveButton(enable)
    }

    private fun enableSaveButton(enabled: Boolean){
        binding.saveButton.apply {
            isEnabled = enabled
            // Gives the enabled state the circle button color state list and the disabled state
            // gray.
            backgroundTintList = if(enabled) ContextCompat.getColorStateList(this@InspectionReportTaskActivity, R.color.circle_btn_color_state_list)
            else ContextCompat.getColorStateList(this@InspectionReportTaskActivity, R.color.color_gray_7)
        }
    }

    /**
     * Handles the map screen result: the coordinates are copied into report and persisted.
     * Bundle.getDouble returns 0.0 for a missing key.
     */
    override fun activityResult(
        resultCode: Int,
        data: Intent?,
        requestCode: Int
    ) {
        if(resultCode == Activity.RESULT_OK) data?.extras?.let {
            val lat = it.getDouble("extra-latitude")
            val lon = it.getDouble("extra-longitude")
            report.latitude = lat
            report.longitude = lon
            reportViewModel.updateUserReport(report)
        }
    }

    /**
     * Opens the map at the report's current coordinates. The chosen point comes back through
     * activityResult, and nothing launches if launcher is null.
     */
    override fun onMapClicked() {
        launcher?.launch(intentFactory.createIntentMapActivity(this, MapIntentParam(
                report.latitude,
                report.longitude,
                1
            )))
    }


    /**
     * Builds five informational entries with ids 1 to 5; only the fifth passes the extra false and
     * true flags.
     */
    override fun onTipsClicked() {
        val tipsList = mutableListOf<BottomSheetMenu>()
        tipsList.add(
            BottomSheetMenu(1,
                getString(R.string.tips_inspection_code),
                R.drawable.ic_info)
        )
        tipsList.add(
            BottomSheetMenu(2,getString(R.string.tips_rca_code),
                R.drawable.ic_info)
        )
        tipsList.add(
            BottomSheetMenu(3,getString(R.string.tips_quantity_report),
                R.drawable.ic_info)
        )
        tipsList.add(
            BottomSheetMenu(4,getString(R.string.tips_inspection_mobile),
                R.drawable.ic_info)
        )
        tipsList.add(
            BottomSheetMenu(5,getString(R.string.tips_inspection_quantity),
                R.drawable.ic_info, false, true)
        )
        ListBottomSheet.newInstance(states = tipsList,
            title = getString(R.string.title_download_camera), null, false, true)
            .show(supportFragmentManager, "tips-dialog")
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onRemoveClicked() {
        showDeleteConfirmation()
    }

    /**
     * These ids match the GroupTaskMenu ids built in loadReport: 1 for photos, 2 for quantity, and
     * anything else for contractors (9). When offline, the already stored contractors are shown if
     * there are any; otherwise a network error message is shown.
     */
    override fun onMenuClicked(taskMenu: GroupTaskMenu) {
        when(taskMenu.id){
            1 -> startActivity(intentFactory.createIntentInstructionImageActivity(
                this@InspectionReportTaskActivity,
                report,
                "inspection"
            ))
            2 -> updateQuantity()
            else -> {
                if(InternetUtil.isInternetOn()){
                    getContractorData()
                }
                else{
                    if(report.contractors.isNotEmpty()){
                        openContractorFragment()
                    }
                    else Util.showMessage(this, getString(R.string.error_network_is_not_available))
                }
            }
        }
    }

    /**
     * Walks state, then district, then route by id, taking the first match at each level. A miss
     * at any level yields null.
     */
    private fun findRemoteRoute(remoteState: List<RemoteState>): RemoteRoute? {
        val state = remoteState.firstOrNull { stateItem->
            stateItem.stateId == report.state.stateId
        }
        val district = state?.remoteDistricts?.firstOrNull { districtItem->
            districtItem.districtId == report.district.districtId
        }
        return district?.remoteRoutes?.firstOrNull { routeItem->
            routeItem.routeId == report.route.routeId
        }
    }

    /**
     * Each emission replaces report and rebuilds the whole task list. Only inspectionMode 1 shows
     * the save button and adds menu entries; any other mode gives an empty list and a hidden
     * button.
     */
    private fun loadReport(){
        reportViewModel.getReport(report.reportUuid).observe(this@InspectionReportTaskActivity){ rpt->
            rpt?.let {
                report = it
                // Counts only the local photos that match the "inspection" filter.
                val count = Util.selectedLocalPhotoFilter(it.photos, "inspection").size
                val contractor = getSelectedContractor(it.contractors)

                val groupTasks = mutableListOf<GroupTaskMenu>()
                val mode = it.inspectionMode

                val jkQuantity = if(remoteRoute?.quantityInspectionType == "jk" && this.report.categoryItem.categoryId == 2){
                    villageViewModel.loadJkQuantity(rpt.reportUuid)
                }
                else null
                // A jk quantity is valid only with a non-empty defect and non-zero totalLength,
                // treatmentId, rehabId and complainId. A null quantity gives false.
                val vjkValid = jkQuantity?.let { quantity->
                    quantity.defect.isNotEmpty() && quantity.totalLength != 0 &&
                    quantity.treatmentId != 0 && quantity.rehabId != 0 && quantity.complainId != 0
                } ?: false

                binding.saveButton.visibility = if(mode == 1) View.VISIBLE else View.GONE
                if(mode == 1){
                    val subtitle = getString(R.string.take_photo_instruction)
                    val btn = getString(R.string.button_plus)
                    // The photo task is complete for 1 to 10 photos, so 0 or 11 photos is
                    // incomplete. The 10 passed below is the same upper bound.
                    val isComplete = count in 1..10
                    groupTasks.add(
                        GroupTaskMenu(1,
                            R.drawable.ic_camera_new,
                        subtitle,
                        btn,
                        true,
                            ReportPhoto(
                            1, count, "inspection", isComplete, 10
                        ))
                    )
                }

                if(mode == 1){
                    // These two package names get the survey datasheet subtitle; every other build
                    // gets the quantity form subtitle.
                    val subtitle = if(packageName == "com.lapor.sgvjk" || packageName == "com.lapor.tiyajk")
                        getString(R.string.complete_survey_datasheet)
                    else getString(R.string.complete_quantity_form)
                    val btn = getString(R.string.button_plus)

                    // The jk path always reports a count of 1 and takes completeness from
                    // vjkValid. Otherwise the count is the list size, so 3 entries give
                    // ReportQuantity(1, 3, true).
                    val complexQuantity = if(remoteRoute?.quantityInspectionType == "jk" && this.report.categoryItem.categoryId == 2){
                        ReportQuantity(
                            1, 1, vjkValid
                        )
                    }
                    else ReportQuantity(
                        1, it.quantityList.size, it.quantityList.isNotEmpty()
                    )
                    groupTasks.add(
                        GroupTaskMenu(2,
                            R.drawable.ic_pencil_line,
                        subtitle,
                        btn,
                        false,
                        complexQuantity)
                    )
                }

                // The contractor task, id 9, appears only when the category requires a company,
                // and it carries the currently selected contractors.
                if(it.categoryItem.requiredCompany && mode == 1){
                    val subtitle = getString(R.string.select_contractor)
                    val btn = getString(R.string.button_plus)
                    groupTasks.add(
                        GroupTaskMenu(9,
                            R.drawable.ic_contractor,
                        subtitle,
                        btn,
                        false,
                        baseReportMenu = ReportContractor(
                            1, contractor
                        ))
                    )
                }

                menuController.setData(rpt, groupTasks)
                // Validation runs after every menu rebuild, so the save button follows each change
                // to the stored report.
                applyReportValidation(it)
            }
        }
    }

    private fun updateQuantity(){
        // Uses the same "jk" and category 2 condition as loadReport, so the form opened here
        // matches the quantity task shown.
        if(remoteRoute?.quantityInspectionType == "jk" && report.categoryItem.categoryId == 2){
            startActivity(intentFactory.createIntentVillageRoadQuantityFormActivity(this, report))
        }
        else{
            startActivity(intentFactory.createIntentInspectionReportQuantityListActivity(this, report))
        }
    }

    /**
     * Keeps the selected contractors in their original order; an empty input gives an empty list.
     */
    private fun getSelectedContractor(contractors:List<Contractor>): List<Contractor>{
        val selected = mutableListOf<Contractor>()
        contractors.forEach { contractor->
            if(contractor.selected) selected.add(contractor)
        }
        return selected
    }

    private fun showDeleteConfirmation(){
        val title = getString(R.string.title_delete_report)
        val msg = getString(R.string.msg_dialog_delete_report)
        // On confirmation, the temporary image folder is deleted, the report is removed, a
        // ReportEvent is posted on the default EventBus, and the activity closes.
        DialogUtil.commonAlertDialog(
            this@InspectionReportTaskActivity,
            title,
            msg, true
        ){
            Util.deleteTemporaryImageFolder(this@InspectionReportTaskActivity, report.reportUuid)
            reportViewModel.removeReport(report)
            EventBus.getDefault().post(ReportEvent(true, 6))
            finish()
        }

    }

    /**
     * Fetches contractors for the report's category and district. Loading shows the progress bar;
     * success merges and persists the list, then opens the picker if any contractors exist; any
     * other status hides the bar and shows the error message, if there is one.
     */
    private fun getContractorData(){
        companyViewModel.fetchContractor(
            FetchContractorUseCase.ContractorParam(
                report.categoryItem.categoryId, report.district.districtId
            )
        ).observe(this@InspectionReportTaskActivity){ resource ->
            when (resource.status) {
                ResourceState.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    resource.data?.let { response ->
                        saveContractor(response.data)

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
                    resource.errorMessage?.show(this@InspectionReportTaskActivity)
                }
            }
        }
    }

    /**
     * The first fetch stores the full list. Later fetches only append what minus returns, so
     * existing entries and their selected flags are kept. The merged list is then persisted.
     */
    private fun saveContractor(contractor: List<Contractor>){
        if(report.contractors.isEmpty()){
            report.contractors.addAll(contractor)
        }
        else{
            val diff = contractor.minus(report.contractors)
            if(diff.isNotEmpty()) report.contractors.addAll(diff)
        }
        // Persists even when nothing new was appended.
        reportViewModel.updateUserReport(report)
    }

    /**
     * The picker reads report.contractors directly as its initial data. A selection applies the
     * tapped entry's selected flag to every entry with the same companyId and clears all others,
     * so picking company 7 leaves only company 7 entries possibly selected. The report is then
     * persisted and the picker dismissed.
     */
    private fun openContractorFragment(){
        val routeFragment = ContractorFragment.create<Contractor>()
        routeFragment.contractorListener = object : ContractorFragment.ContractorListener<Contractor>{
            override fun initialData(): MutableList<Contractor> {
                return report.contractors
            }
            override fun onContractorSelected(contractor: Contractor) {
                for(c in report.contractors){
                    if(c.companyId == contractor.companyId){
                        c.selected = contractor.selected
                    }
                    else{
                        c.selected = false
                    }
                }
                reportViewModel.updateUserReport(report)
                routeFragment.dismiss()
            }
        }
        routeFragment.show(supportFragmentManager, "brand-fragment")
    }
}
