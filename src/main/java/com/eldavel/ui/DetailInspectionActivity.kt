/*
 * Shows one inspection report, loaded by the id in the launching intent, and handles what a user
 * can do with it: view photos, maps and web pages, contact the reporter, share, edit or delete.
 * Each server call goes through the injected view model, and the LiveData it returns drives the
 * progress indicator through LOADING, SUCCESS and other states. A successful load caches the
 * report and its contractors, then passes the report to the Epoxy controller; most click handlers
 * read that cache. Successful edits reload the report, and an event-bus subscription, live from
 * onCreate to onDestroy, allows silent reloads.
 */
package com.eldavel.ui

import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Observer

import com.airbnb.epoxy.EpoxyController
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseDetailReportActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.LocationViewerBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Contractor
import com.eldavel.entity.DetailInspection
import com.eldavel.entity.EditInspectionMetaData
import com.eldavel.entity.MapIntentParam
import com.eldavel.entity.RemotePhoto
import com.eldavel.entity.ReportPhotoWrapper
import com.eldavel.epoxy.controller.DetailInspectionController
import com.eldavel.epoxy.listener.ActionListener
import com.eldavel.epoxy.listener.DetailInspectionListener
import com.eldavel.epoxy.listener.ErrorPageListener
import com.eldavel.presentation.InspectionReportViewModel
import com.eldavel.presentation.NotificationViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditInspectionBody
import com.eldavel.rest.body.SubscribeBody
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.ui.fragment.NotificationFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util

import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Passes itself to its controller as both constructor arguments and implements the listener
 * interfaces that the controller and the base class call back into.
 */
class DetailInspectionActivity : BaseDetailReportActivity(), ErrorPageListener, ActionListener,
    DetailInspectionListener {
    /**
     * Set only by a successful load and not cleared by a failed one, so a later failure leaves the
     * previous report in place. Null before the first success, which makes most handlers do
     * nothing or pass nulls.
     */
    private var detailInspection: DetailInspection? = null
    /**
     * -1 is the default when the intent has no id extra; onCreate then skips the initial load.
     */
    private var inspectionId = -1
    /**
     * Refilled on every bind; the change-contractor menu item and the contractor picker appear
     * only when it is non-empty.
     */
    private val contractors = mutableListOf<Contractor>()
    private var otherReportId: Int? = null
    /**
     * Assigned in onCreate before super.onCreate runs, so it is initialized by the time any
     * base-class code running during super.onCreate reaches it through detailUiController.
     */
    private lateinit var detailInspectionController: DetailInspectionController
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var inspectionReportViewModel: InspectionReportViewModel
    @Inject
    lateinit var preferenceProvider: PreferenceProvider
    @Inject
    lateinit var notificationViewModel: NotificationViewModel
    /**
     * Any registered instance that receives this with refresh=true reloads its report without
     * showing the progress bar.
     */
    data class InspectionReportEvent(val refresh:Boolean)

    companion object {
        /**
         * Intent extra carrying the inspection id as an Int.
         */
        const val EXTRA_INSPECTION_ID = "extra-inspection-id"
        /**
         * Ids for the edit bottom sheet. Delete (104) and edit location (107) are written as
         * literals in the menu code, and MENU_EDIT_ACTION matches no branch of the click handler,
         * so its else branch handles it.
         */
        const val MENU_EDIT_ROUTE = 100
        const val MENU_EDIT_ACTION = 101
        const val MENU_EDIT_RESPONSE_PHOTO = 102
        const val MENU_EDIT_CHANGE_CONTRACTOR = 103
    }

    /**
     * Runs on the main thread because it starts a LiveData observation that updates views. Events
     * with refresh=false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDownloadEvent(event: InspectionReportEvent){
        if (event.refresh){
            getDetailInspection(inspectionId, false)
        }
    }

    /**
     * Clears the contractor list before adding, so repeated loads never duplicate entries.
     * forceReload is passed straight through to the controller.
     */
    private fun bindData(data: DetailInspection, forceReload: Boolean) {
        contractors.clear()
        contractors.addAll(data.contractors)
        otherReportId = data.reportId
        detailInspectionController.setData(data, forceReload)
    }

    /**
     * On success it posts a refresh event and a ReportEvent so other screens can update, then
     * closes this screen. On failure the screen stays open and shows the error message, if there
     * is one.
     */
    private fun cancelInspection(inspectionId: Int?) {
        inspectionReportViewModel.deleteInspection(inspectionId)
            .observe(this, Observer { state ->
                when (state.status) {
                    ResourceState.LOADING -> showProgress(true)
                    ResourceState.SUCCESS -> {
                        showProgress()
                        EventBus.getDefault().post(InspectionReportEvent(true))
                        EventBus.getDefault().post(ReportEvent(true, 6))
                        finish()
                    }
                    else -> {
                        showProgress()
                        state.errorMessage?.show(this)
                    }
                }
            })
    }

    /**
     * Sends a "location" edit that sets only the coordinates. On success it reloads the report
     * with the progress bar so the new position is shown.
     */
    private fun editReport(newLat: Double, newLong: Double) {
        val body = EditInspectionBody("location", inspectionId, latitude = newLat, longitude = newLong)

        inspectionReportViewModel.updateInspection(body).observe(this, Observer { state ->
            when (state.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress()
                    getDetailInspection(inspectionId)
                }
                else -> {
                    state.errorMessage?.show(this)
                    showProgress()
                }
            }
        })
    }

    /**
     * withProgressBar affects only the LOADING state. Event-driven reloads pass false so the
     * refresh is silent, while the other callers use the default true.
     */
    private fun getDetailInspection(inspectionId: Int, withProgressBar: Boolean = true) {
        inspectionReportViewModel.getDetailInspection(inspectionId)
            .observe(this, Observer { state ->
                when (state.status) {
                    ResourceState.LOADING -> showProgress(withProgressBar)
                    ResourceState.SUCCESS -> {
                        showProgress()
                        state.data?.let {
                            detailInspection = it.detailInspection
                            // The connection flag becomes the controller's forceReload argument.
                            bindData(it.detailInspection, hasConnection)
                            bindData(it.detailInspection, preferenceProvider)
                            // The server's isCanEdit flag decides whether the edit control is
                            // shown.
                            setEditVisibility(it.detailInspection.isCanEdit)
                        }
                    }
                    else -> {
                        showProgress()
                        // A failed load hides editing and gives the controller null data, but
                        // detailInspection keeps its earlier value.
                        setEditVisibility(false)
                        detailInspectionController.setData(null, hasConnection)
                    }
                }
            })
    }

    /**
     * Does nothing when there are no contractors. The listener hands the picker the cached list
     * itself, not a copy. Picking an entry closes the picker before the confirmation dialog opens.
     */
    private fun openContractorFragment() {
        if (contractors.isNotEmpty()) {
            val fragment = ContractorFragment.create<Contractor>()
            fragment.contractorListener = (object : ContractorFragment.ContractorListener<Contractor> {
                override fun initialData(): MutableList<Contractor> {
                    return contractors
                }

                override fun onContractorSelected(contractor: Contractor) {
                    fragment.dismiss()
                    showConfirmation(contractor)
                }
            })

            fragment.show(supportFragmentManager, "contractor-fragment")
        }
    }

    /**
     * Gives the base class the controller built in onCreate.
     */
    override fun detailUiController(): EpoxyController {
        return detailInspectionController
    }

    private fun openGoogleMap(param: MapIntentParam) {
        LocationViewerBottomSheet.newInstance(param).show(supportFragmentManager, "map-viewer")
    }

    /**
     * Logs a "contact_user" analytics event tagged with the page "inspection", the report's user,
     * and "call" or "message".
     */
    private fun sendContactEvent(user: String?, action: String) {
        val bundle = Bundle()
        bundle.run {
            putString("page", "inspection")
            putString("user", user)
            putString("action", action)
        }
        FirebaseAnalytics.getInstance(this@DetailInspectionActivity)
            .logEvent("contact_user", bundle)
    }

    override fun hideEditFabWhenReachDown(): Boolean = false

    /**
     * Handles the coordinates returned by the map screen. Cancelled results and results without
     * extras are ignored. A missing latitude or longitude key reads as 0.0, because getDouble
     * returns 0.0 when the key is absent.
     */
    override fun activityResult(resultCode: Int, data: Intent?, requestCode: Int) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras ?: return
            val newLat = bundle.getDouble("extra-latitude")
            val newLong = bundle.getDouble("extra-longitude")
            editReport(newLat, newLong)
        }
    }

    /**
     * The controller must exist before super.onCreate. The activity registers on the event bus
     * before the first load, so refresh events posted from then on reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        detailInspectionController = DetailInspectionController(this, this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        inspectionId = intent.getIntExtra(EXTRA_INSPECTION_ID, -1)
        // The notification is looked up by the inspection id, even when that id is -1. An unread
        // match is marked read, and a NotificationEvent is posted so the notification list can
        // refresh.
        val notification = notificationViewModel.checkNotificationById(inspectionId)
        if (notification!= null && !notification.read){
            notificationViewModel.updateNotificationStatus(notification.notificationId)
            EventBus.getDefault().post(NotificationFragment.NotificationEvent(true))
        }

        // Without a valid id no load starts, so the cached report stays null.
        if (inspectionId != -1) {
            getDetailInspection(inspectionId)
        }
    }

    /**
     * Unregisters from the event bus before teardown so that no refresh event reaches a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Action id 0 closes the screen. Any other id repeats the load for the current inspection.
     */
    override fun onActionButtonClicked(actionId: Int) {
        if (actionId == 0) finish()
        else getDetailInspection(inspectionId)
    }

    /**
     * Builds one photo group per category. distinctBy keeps the first photo seen in each category,
     * in order of appearance, and each group's photos come from filtering the full list by that
     * category. For example, photos in categories A, B, A give two groups, A then B. Nothing
     * happens before a report has loaded.
     */
    override fun openImageViewer(list: List<RemotePhoto>) {
        val details = detailInspection
        if (details != null) {
            val categories = arrayListOf<ReportPhotoWrapper>()

            val filteredList = list.distinctBy {
                it.category
            }

            for (type in filteredList) {
                val listOfPhoto = Util.selectedRemotePhotoFilter(list, type.category)
                categories.add(ReportPhotoWrapper(type.category, listOfPhoto))
            }

            // The viewer title is the route and section joined by " - ".
            val activityTitle = "${details.route} - ${details.section}"
            val intent = intentFactory.createIntentPhotoOptionActivity(this,
                categories, activityTitle,
                false, details.allowDownloadPhoto, -1)
            startActivity(intent)
        }
    }

    /**
     * The defect page URL comes from the cached report and is null if no report has loaded yet.
     */
    override fun onViewDefectClicked() {
        val param = WebActivity.WebViewParam(getString(R.string.defect_list), detailInspection?.defectWebView)
        startActivity(intentFactory.createIntentWebActivity(this, param, 0, null, null, null, false, false))
    }


    /**
     * Only type 2 does anything: it opens the read-only location sheet, passing mode 0, for the
     * report's coordinates.
     */
    override fun onViewClicked(type: Int) {
        val inspection = detailInspection ?: return
        if (type == 2) {
            val param =
                MapIntentParam(inspection.latitude,
                    inspection.longitude,
                    0,
                    inspection.districtName(),
                    inspection.routeName,
                    inspection.sectionStart)
            openGoogleMap(param)
        }
    }

    /**
     * Logs the analytics event first. ACTION_DIAL only opens the dialer with the number filled in;
     * it does not place the call.
     */
    override fun onDialClicked(phone: String?) {
        sendContactEvent(detailInspection?.user, "call")
        val call = Uri.parse("tel:$phone")
        val dialIntent = Intent(Intent.ACTION_DIAL, call)
        startActivity(dialIntent)
    }

    /**
     * Unlike dialing, the phone string is parsed as the whole URI, with no scheme added.
     */
    override fun onMessageClicked(phone: String?) {
        sendContactEvent(detailInspection?.user, "message")
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse(phone)
        startActivity(sendIntent)
    }

    /**
     * Does nothing when the report has no stripe map URL.
     */
    fun onStripeMapClicked(stripeMap: String?) {
        if (stripeMap != null) {
            val param = WebActivity.WebViewParam(getString(R.string.report_stripe_map), stripeMap)
            startActivity(intentFactory.createIntentWebActivity(this, param, 0, null, null, null, false, false))
        }
    }

    /**
     * Shares the report's link as plain text through a chooser. The link is null until a report
     * has loaded.
     */
    override fun shareReport() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Inspection")
        shareIntent.putExtra(Intent.EXTRA_TEXT, detailInspection?.shareLink)
        startActivity(Intent.createChooser(shareIntent, "Share inspection to:"))
    }

    /**
     * Adds menu items in a fixed order from the report's menuEdit flags. Change contractor also
     * needs a non-empty contractor list. If no report has loaded, or no flag is set, no sheet is
     * shown.
     */
    override fun showEditReportChoice() {
        val menuList = arrayListOf<CompanyViewActivity.EditMenu>()
        val inspection = detailInspection
        if (inspection != null) {
            inspection.menuEdit?.let { menu ->
                if (menu.route) {
                    menuList.add(CompanyViewActivity.EditMenu(MENU_EDIT_ROUTE, getString(R.string.edit_details), menuIcon = 0))
                }

                if (menu.editLocation) {
                    menuList.add(CompanyViewActivity.EditMenu(107, getString(R.string.abc_action_mode_title), menuIcon = 0))
                }

                if (menu.response) {
                    menuList.add(CompanyViewActivity.EditMenu(MENU_EDIT_ACTION, getString(R.string.button_edit_action), menuIcon = 0))
                }

                if (menu.responsePhoto) {
                    menuList.add(CompanyViewActivity.EditMenu(MENU_EDIT_RESPONSE_PHOTO,
                        getString(R.string.button_edit_photo), menuIcon = 0))
                }

                if (menu.changeContractor) {
                    if (contractors.isNotEmpty()) {
                        menuList.add(CompanyViewActivity.EditMenu(MENU_EDIT_CHANGE_CONTRACTOR,
                            getString(R.string.button_change_contractor), menuIcon = 0))
                    }
                }

                if (menu.showDelete) {
                    menuList.add(CompanyViewActivity.EditMenu(104,
                        getString(R.string.button_delete), menuIcon = R.drawable.ic_delete))
                }
            }
        }

        if (menuList.isNotEmpty()) {
            val title = getString(R.string.content_description_edit_report)
            val sheet = ListBottomSheet.newInstance(menuList, title)
            sheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CompanyViewActivity.EditMenu> {
                override fun onBottomSheetItemClicked(data: CompanyViewActivity.EditMenu) {
                    // Dispatches on the menu id. Ids with no branch, including MENU_EDIT_ACTION,
                    // fall through to the action form.
                    when (data.menuId) {
                        MENU_EDIT_ROUTE -> {
                            // This lambda parameter hides the clicked menu item, so within this
                            // block "data" means the report.
                            detailInspection?.let { data ->
                                val editParam = EditInspectionMetaData(inspectionId,
                                    data.districtId,
                                    data.routeId,
                                    data.categoryId,
                                    data.section)
                                val intentEdit =
                                    intentFactory.createIntentCreateInspectionActivity(this@DetailInspectionActivity,
                                        true, false,
                                        editParam, null)
                                startActivity(intentEdit)
                            }
                        }
                        // Differs from the read-only sheet in onViewClicked: it passes 1 and true,
                        // and it launches through the result launcher so the chosen coordinates
                        // come back to activityResult. If launcher is null, nothing happens.
                        107 -> {
                            detailInspection?.let {
                                val mapParam =
                                    MapIntentParam(it.latitude,
                                        it.longitude,
                                        1,
                                        it.categoryName,
                                        it.route,
                                        it.section,
                                        true)
                                launcher?.launch(intentFactory.createIntentMapActivity(this@DetailInspectionActivity, mapParam))
                            }
                        }
                        MENU_EDIT_RESPONSE_PHOTO -> {
                            startActivity(intentFactory.createIntentWarningSiteImageActivity(this@DetailInspectionActivity,
                                null, inspectionId, 130))
                        }
                        MENU_EDIT_CHANGE_CONTRACTOR -> {
                            openContractorFragment()
                        }
                        // Deleting always asks for confirmation first. Reports with category id 2
                        // get their own message, and any other report, or no cached report, gets
                        // the generic one.
                        104 -> {
                            //delete
                            val category = detailInspection?.let {
                                if (it.categoryId == 2) getString(R.string.confirm_delete_pothole_report)
                                else getString(R.string.confirm_delete_report)
                            } ?: getString(R.string.confirm_delete_report)

                            DialogUtil.commonAlertDialog(this@DetailInspectionActivity,
                                getString(R.string.confirm_delete),
                                category,
                                onPositiveClicked = { cancelInspection(inspectionId) })
                        }
                        else -> {
                            // Opens the action form filled from the cached report. Fields may be
                            // null, and a missing response list becomes an empty list.
                            val intent =
                                intentFactory.createIntentInspectionActionFormActivity(this@DetailInspectionActivity,
                                    inspectionId,
                                    detailInspection?.createdAt,
                                    detailInspection?.remark,
                                    detailInspection?.notes,
                                    detailInspection?.actionDateByEpoch,
                                    detailInspection?.responseList ?: emptyList())
                            startActivity(intent)
                        }
                    }
                }
            }
            sheet.show(supportFragmentManager, "bottom-sheet-edit")
        }
    }

    /**
     * Confirming in the dialog sends the chosen contractor's companyId to updateContractor.
     */
    private fun showConfirmation(contractor: Contractor) {
        val message =
            String.format(getString(R.string.text_confirm_change_contractor), getString(R.string.inspection_report))
        DialogUtil.showChangeContractorDialog(supportFragmentManager,
            detailInspection?.company,
            contractor.companyName,
            message,
            yesAction = { updateContractor(contractor.companyId) })
    }

    /**
     * Sends a "change_contractor" edit. This success branch leaves the progress indicator shown
     * and starts a reload, and that reload's SUCCESS or failure state is what hides it.
     */
    private fun updateContractor(companyId: Int) {
        val body = EditInspectionBody("change_contractor", inspectionId, company_id = companyId)

        inspectionReportViewModel.updateInspection(body).observe(this, Observer { state ->
            when (state.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    state.data?.let { getDetailInspection(inspectionId) }
                }
                else -> {
                    showProgress()
                    state.errorMessage?.show(this)
                }
            }
        })
    }

    /**
     * Opens the detail screen of another report, passing the id even when it is null.
     */
    override fun onInspectionClicked(id: Int?) {
        startActivity(intentFactory.createIntentDetailReportActivity(this, id, false))
    }

    override fun sendSubscription(body: SubscribeBody?) {}
}
