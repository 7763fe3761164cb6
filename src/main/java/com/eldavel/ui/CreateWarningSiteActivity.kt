/*
 * Creates a new local warning-site report, or edits an existing one on the server, depending on
 * the intent's edit flag. Location data (states with districts and routes, plus categories) comes
 * from saved data first and from a network fetch when none is saved; bindLocationResponse fills
 * the state and category lists from either source. In create mode the user picks a category, then
 * a state, a district and a route through a chain of bottom sheets. Each pick sets a flag that
 * validateForm combines with the section check to enable the save button. All click and text
 * subscriptions share one CompositeDisposable that is disposed in onDestroy.
 */
package com.eldavel.ui

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.camera.helpers.hide
import com.eldavel.camera.helpers.show
import com.eldavel.databinding.ActivityCreateWarningSiteBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.ActiveTabEvent
import com.eldavel.entity.AmaranEvent
import com.eldavel.entity.ButtonAttribute
import com.eldavel.entity.Category
import com.eldavel.entity.EditMetaData
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.entity.WarningEvent
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.EditWarningSiteBody
import com.eldavel.rest.response.BaseResponse
import com.eldavel.rest.response.LocationResponse
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.DialogUtil
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateWarningSiteActivity : BaseLocationActivity<ActivityCreateWarningSiteBinding>() {

    companion object {

        /**
         * Intent key read in onCreate; when true, a successful create also posts ActiveTabEvent(2,
         * false) and WarningEvent(1) before finishing.
         */
        const val EXTRA_INSTANT_CREATE = "extra-instant-create"
    }

    /**
     * Set once a category is picked in the category sheet and never cleared; only the create-mode
     * enable rule in validateForm reads it.
     */
    private var isSkopSelected = false
    /**
     * Result of the last validateForm run; false whenever the from-section text is empty, fails
     * the pattern, or no route is set yet.
     */
    private var isValidSection = false
    /**
     * Follows the range toggle; when true, both save paths join the from and to texts with "-".
     */
    private var isRangeSection = false
    /**
     * Filled only in edit mode and supplies the district, route, section and report id to restore.
     * If the extra is missing it stays null, and bindReportMetadata then matches no district.
     */
    private var editMetaData: EditMetaData? = null
    /**
     * lateinit and read by createReport, editWarningSite and sendEvent; validateForm checks
     * isInitialized before touching it, so the save button stays disabled until a route is set.
     */
    private lateinit var routeSelected: RemoteRoute
    /**
     * Create mode refuses to open the location pickers until this is initialized (see
     * openLocationSelection).
     */
    private lateinit var selectedCategory: Category

    /**
     * Read from "extra-edit-mode"; it switches the save action, the titles, the scope-of-work
     * visibility and the enable rule in validateForm.
     */
    private var isEditMode = false
    /**
     * Set when a district is picked and cleared again when a state with districts is picked.
     */
    private var isLocationSelected = false
    /**
     * Set by bindRouteData and bindReportMetadata; cleared when a district with routes is picked,
     * so an older route can't satisfy the enable rule.
     */
    private var isRouteSelected = false
    private var isInstant = false

    /**
     * Owns every rx subscription made in onCreate and initForm.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * 0.0 means no fix has arrived yet; createReport treats a zero coordinate as missing.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Holds only states flagged userState from the latest location response.
     */
    private val stateList = ArrayList<RemoteState>()
    /**
     * Holds only categories with isAmaranCategory set; the category sheet opens only when this is
     * non-empty.
     */
    private val categoryList = ArrayList<Category>()
    /**
     * Routes of the chosen district; RouteFragment loads its list from here, and a non-empty list
     * is what openRouteSelection takes as "district chosen".
     */
    private val selectedRoute = ArrayList<RemoteRoute>()
    private var editMenuMode = 100


    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Set by the district sheet or by bindReportMetadata; openRouteSelection reads its name for
     * the route dialog title.
     */
    private lateinit var districtSelected: RemoteDistrict
    private lateinit var selectedState: RemoteState

    override val bindingInflater: (LayoutInflater) -> ActivityCreateWarningSiteBinding =
        ActivityCreateWarningSiteBinding::inflate

    /**
     * Reads the intent extras before setting any text, because edit mode decides the titles, the
     * button label and which views show. initHint runs before the location data is bound, so the
     * titles that bindReportMetadata writes are not replaced by the default hints.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isEditMode = intent.getBooleanExtra("extra-edit-mode", false)
        editMenuMode = intent.getIntExtra("extra-edit-menu-mode", 100)
        isInstant = intent.getBooleanExtra(EXTRA_INSTANT_CREATE, false)

        if (isEditMode) {
            // On API 33+ the typed getParcelableExtra is used; older versions use the untyped call
            // with a safe cast, so an extra of the wrong type becomes null instead of throwing.
            editMetaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra-edit-meta-data", EditMetaData::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("extra-edit-meta-data") as? EditMetaData
            }

            // The category view is hidden in edit mode because the edit request body carries no
            // category.
            binding.scopeOfWorkView.hide()
        } else {
            binding.scopeOfWorkView.show()
        }

        binding.chipHelp.visibility = if (isEditMode) View.GONE else View.VISIBLE

        binding.saveButton.text = if (isEditMode) getString(R.string.btn_update)
        else getString(R.string.btn_save)

        binding.titleTextView.text = if (isEditMode) getString(R.string.title_edit_warning_site)
        else getString(R.string.title_create_warning_site)

        startLocationUpdate()
        initHint()
        initForm()

        // A saved response with at least one state is bound directly; an empty one falls back to
        // the network fetch, which passes the same 5.
        reportViewModel.loadSavedLocationData(5) { response ->
            if (response.states.isNotEmpty()) {
                bindLocationResponse(response)
            } else {
                fetchLocation()
            }
        }

        // rxbinding's textChanges emits the current text on subscribe, so validateForm runs right
        // away; with an empty field and no route this starts the save button disabled.
        val textWatcherFromSection = binding.fromSectionEditText.textChanges()
            .subscribe {
                validateForm()
            }

        compositeDisposable.add(textWatcherFromSection)

        val textWatcherToSection = binding.toSectionEditText.textChanges()
            .subscribe {
                validateForm()
            }

        compositeDisposable.add(textWatcherToSection)

        // Each non-null fix updates the coordinates and stores them as lastUserPosition, which
        // createReport falls back to when no fix has arrived on this screen.
        latestLocationLiveData().observe(this) {
            if (it != null) {
                latitude = it.latitude
                longitude = it.longitude
                preferenceProvider.lastUserPosition = LatLng(latitude, longitude)
            }
        }
    }

    /**
     * Disposing stops the click and text subscriptions before the views are torn down.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Builds a local Report from the selected state, district, route and category plus the section
     * text and coordinates. It saves the report, opens the warning-site task screen and finishes.
     */
    private fun createReport() {
        // Both coordinates at 0.0 means no live fix yet, so the stored last position is used if
        // there is one.
        if (latitude == 0.0 && longitude == 0.0) {
            preferenceProvider.lastUserPosition?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }

        // Both coordinates must be non-zero; if either is still 0.0 the tap does nothing at all,
        // with no message.
        if (latitude != 0.0 && longitude != 0.0) {
            // Creation requires automatic time, since createdAt and updatedAt come from the device
            // clock; otherwise only the time-setting dialog is shown.
            if (Util.isTimeAutomatic(this)) {
                // The same random id goes into the Report and into the analytics event, linking
                // the two.
                val localId = UUID.randomUUID().toString()

                // category 9 needs two "before" steps
                val timeType = if (selectedCategory.categoryId == 9) "sebelum#sebelum" else "sebelum"

                // Copies with empty nested lists replace the fields before conversion, so the
                // report's state and district hold no district or route trees. sendEvent
                // afterwards reads only names from these copies.
                selectedState = selectedState.copy(remoteDistricts = ArrayList())
                districtSelected = districtSelected.copy(remoteRoutes = ArrayList())

                // For example, with range on, a from text of "12.5" and a to text of "14" give
                // "12.5-14"; with range off only "12.5" is used.
                val fromSection = if (isRangeSection) {
                    "${binding.fromSectionEditText.text}-${binding.toSectionEditText.text}"
                } else {
                    "${binding.fromSectionEditText.text}"
                }

                val report = Report(
                    reportUuid = localId,
                    state = selectedState.toLocalState(),
                    district = districtSelected.toLocalDistrict(),
                    route = routeSelected.toLocalRoute(),
                    category = selectedCategory,
                    section = fromSection,
                    photoMode = timeType,
                    weather = 0,
                    reportType = 5,
                    latitude = latitude,
                    longitude = longitude,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )

                // Order: the bus event, analytics, local save, task screen launch, then finish.
                // The saved report and the launched screen get the same Report object.
                EventBus.getDefault().post(ReportEvent(true, 5))
                sendEvent(localId)

                reportViewModel.saveUserReport(report)
                startActivity(
                    intentFactory.createIntentWarningSiteTaskActivity(
                        this,
                        report
                    )
                )
                // Instant creation also tells other listeners to switch tabs and raise a warning
                // event.
                if (isInstant) {
                    EventBus.getDefault().post(ActiveTabEvent(2, false))
                    EventBus.getDefault().post(WarningEvent(1))
                }
                finish()
            } else {
                DialogUtil.showTimeSettingDialog(this)
            }
        }
    }

    /**
     * Sends the chosen route and section for the existing report id; the section uses the same
     * "from-to" joining as createReport. warningId is null if no edit metadata arrived.
     */
    private fun editWarningSite() {
        val section = if (isRangeSection) {
            "${binding.fromSectionEditText.text}-${binding.toSectionEditText.text}"
        } else {
            "${binding.fromSectionEditText.text}"
        }

        val body = EditWarningSiteBody(
            type = "route",
            warningId = editMetaData?.reportId,
            section = section,
            routeId = routeSelected.routeId
        )

        val liveData =
            reportViewModel.editWarningSite(
                body
            )

        // LOADING locks the form and button. SUCCESS posts AmaranEvent with the report id, shows
        // the server message and finishes. Any other status unlocks the form and shows the error.
        liveData.observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableFrom(false)
                    enableButton(false)
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    EventBus.getDefault().post(AmaranEvent(true, editMetaData?.reportId))
                    Util.showMessage(this, (it.data as? BaseResponse)?.msg)
                    finish()
                }

                else -> {
                    showProgress(false)
                    enableFrom(true)
                    enableButton(true)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * The tint is chosen from isEnabled just set, so a disabled button always shows gray_100.
     */
    private fun enableButton(enable: Boolean) {
        binding.saveButton.isEnabled = enable

        binding.saveButton.backgroundTintList = if (binding.saveButton.isEnabled) {
            ContextCompat.getColorStateList(this, R.color.colorPrimary)
        } else {
            ContextCompat.getColorStateList(this, R.color.gray_100)
        }
    }

    /**
     * Locks or unlocks both pickers and both section fields together; used during edit requests
     * and location requests.
     */
    private fun enableFrom(enable: Boolean) {
        binding.locationView.isEnabled = enable
        binding.scopeOfWorkView.isEnabled = enable

        binding.fromSectionEditText.isEnabled = enable
        binding.toSectionEditText.isEnabled = enable
    }

    /**
     * Clears first so that a second bind (saved data, then a help-dialog refetch) doesn't
     * duplicate categories.
     */
    private fun extractCategoryData(categoryList: List<Category>) {
        this.categoryList.clear()

        categoryList.forEach { category ->
            if (category.isAmaranCategory) {
                this.categoryList.add(category)
            }
        }
    }

    /**
     * Network fallback for location data; the help dialog's confirm action also calls it to
     * reload.
     */
    private fun fetchLocation(
    ) {
        val liveData = reportViewModel.fetchReportLocation(5, false)

        liveData.observe(this) {
            when (it.status) {
                ResourceState.LOADING -> showProgress(true)

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    (it.data as? LocationResponse)?.apply {
                        bindLocationResponse(this)
                    }
                }

                else -> {
                    showProgress(false)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * Before a route is known, the helper shows the format filled with the generic section label
     * on both sides; bindRouteData later swaps in the route's real bounds.
     */
    private fun initForm() {
        val sectionHint = String.format(
            getString(R.string.helper_format_from_to_section),
            getString(R.string.helper_section),
            getString(R.string.helper_section)
        )

        binding.sectionHelperView.apply {
            text = sectionHint
            setTextColor(ContextCompat.getColorStateList(this@CreateWarningSiteActivity, R.color.colorPrimary))
        }

        binding.backFab.clicks().subscribe {
            finish()
        }.let {
            compositeDisposable.add(it)
        }

        binding.scopeOfWorkView.clicks().subscribe {
            if (categoryList.isNotEmpty()) {
                showCategoryBottomSheet(categoryList)
            }
        }.let {
            compositeDisposable.add(it)
        }

        binding.locationView.clicks().subscribe {
            openLocationSelection()
        }.let {
            compositeDisposable.add(it)
        }

        // throttleFirst drops further taps within 600 ms of the first, so a double tap cannot
        // create or submit twice.
        binding.saveButton.clicks()
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe {
                if (isEditMode) {
                    editWarningSite()
                } else {
                    createReport()
                }
            }.let {
                compositeDisposable.add(it)
            }

        // checkedId is ignored: isRangeSection simply takes isChecked from whichever button fired.
        // Checking shows the to field and switches the from hint.
        binding.toggleGroupSection.addOnButtonCheckedListener { _, checkedId, isChecked ->
            isRangeSection = isChecked

            if (isChecked) {
                binding.toSectionEditText.show()
                binding.fromSectionEditText.hint = getString(R.string.hint_from_local)
            } else {
                binding.toSectionEditText.hide()
                binding.fromSectionEditText.hint = getString(R.string.hint_section)
            }
        }

        binding.chipHelp.clicks().subscribe {
            showHelpDialog()
        }.let {
            compositeDisposable.add(it)
        }
    }

    /**
     * Sets the neutral placeholder texts in gray_800; selections later overwrite them and switch
     * the subtitle to colorPrimary.
     */
    private fun initHint() {
        binding.locationView.apply {
            title = getString(R.string.title_select_state_district)
            subTitle = getString(R.string.hint_state_district)
            subTitleColor = R.color.gray_800
        }

        binding.scopeOfWorkView.apply {
            title = getString(R.string.title_scope_work)
            subTitle = getString(R.string.hint_scope_work)
            subTitleColor = R.color.gray_800
        }
    }

    /**
     * Refills stateList with user states only, restores the edit selection if needed, then
     * refreshes the categories.
     */
    private fun bindLocationResponse(response: LocationResponse) {
        stateList.clear()
        stateList.addAll(response.states.filter { it.userState })

        if (isEditMode) bindReportMetadata()

        extractCategoryData(response.categories)
    }

    /**
     * Finds the saved district by id across all states, then the saved route inside it, and
     * refills the section fields and helper. Nothing is restored if no district matches.
     */
    private fun bindReportMetadata() {
        val districtId = editMetaData?.districtId

        if (stateList.isNotEmpty()) {
            // break leaves only the district loop, so the state loop keeps scanning, and a later
            // state holding the same district id would replace the earlier match.
            for (state in stateList) {
                for (district in state.remoteDistricts) {
                    if (districtId != null) {
                        if (district.districtId == districtId) {
                            selectedState = state
                            this.districtSelected = district
                            break
                        }
                    }
                }
            }

            // Both lateinits are only set together inside the loop, so this is true exactly when a
            // district matched.
            if (this::selectedState.isInitialized && this::districtSelected.isInitialized) {
                this.districtSelected.apply {
                    binding.locationView.title = this.districtName
                }

                val routeId = editMetaData?.routeId
                // Fills the route list so the edit-mode location tap (openRouteSelection) has
                // routes to offer.
                selectedRoute.addAll(districtSelected.remoteRoutes)

                for (route in districtSelected.remoteRoutes) {
                    if (route.routeId == routeId) {
                        this.routeSelected = route
                        break
                    }
                }

                if (this::routeSelected.isInitialized) {
                    isRouteSelected = true

                    val format = resources.getString(R.string.helper_format_from_to_section)
                    val secitionText =
                        String.format(format, routeSelected.fromSection, routeSelected.toSection)

                    editMetaData?.apply {
                        // For example, "3.2-5" turns on range mode with from "3.2" and to "5"; a
                        // plain "7" is written to both fields.
                        if (section.contains("-")) {
                            isRangeSection = true
                            binding.toggleGroupSection.check(R.id.rangeButton)
                            val split = section.trim().split("-")
                            binding.fromSectionEditText.setText(split[0])
                            binding.toSectionEditText.setText(split[1])
                        } else {
                            binding.fromSectionEditText.setText(section)
                            binding.toSectionEditText.setText(section)
                        }
                    }

                    binding.sectionHelperView.apply {
                        text = secitionText
                    }

                    binding.locationView.apply {
                        subTitle = "${routeSelected.routeNumber} ${routeSelected.routeName}"
                        subTitleColor = R.color.colorPrimary
                    }
                }
            }
        }
    }

    /**
     * Stores the picked route, shows its bounds in the helper, clears the from field, prefills the
     * to field with the route end and focuses the from field with the keyboard up. The final
     * validateForm sees an empty from field, so the button stays disabled until a section is
     * typed.
     */
    private fun bindRouteData(routeSelected: RemoteRoute) {
        isRouteSelected = true
        this.routeSelected = routeSelected
        val format =
            resources.getString(R.string.helper_format_from_to_section)
        val secitionText = String.format(
            format,
            routeSelected.fromSection,
            routeSelected.toSection
        )

        binding.sectionHelperView.apply {
            text = secitionText
        }

        binding.locationView.apply {
            subTitleColor = R.color.colorPrimary
            subTitle = "${routeSelected.routeNumber} - ${routeSelected.routeName}"
        }

        binding.fromSectionEditText.apply {
            setText("")
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        binding.toSectionEditText.apply {
            setText(routeSelected.toSection)
        }

        validateForm()
    }

    /**
     * matches() needs the whole string to fit. For example, "12.5" and "123.456" pass, while
     * "1234" and "1.2345" fail.
     */
    private fun isValidSection(section: String): Boolean {
        // up to three digits, optionally followed by up to three decimals
        val pattern = "\\d{0,3}(\\.\\d{1,3})?$".toRegex()

        return pattern.matches(section)
    }

    /**
     * Edit mode goes straight to the route list. Create mode needs states and a category first,
     * and with exactly one state it skips the state sheet.
     */
    private fun openLocationSelection() {
        if (isEditMode) {
            openRouteSelection()
        } else {
            if (stateList.isNotEmpty() && this::selectedCategory.isInitialized) {
                if (stateList.size > 1) {
                    showStateBottomSheet(stateList)
                } else {
                    selectedState = stateList[0]
                    showDistrictBottomSheet(selectedState.remoteDistricts)
                }
            } else {
                Util.showMessage(this, getString(R.string.error_reupload_data))
            }
        }
    }

    /**
     * Listener callbacks feed the shared route list and send the picked route to bindRouteData.
     */
    private fun openRouteSelection() {
        if (selectedRoute.isNotEmpty()) {

            RouteFragment.create(districtSelected.districtName).apply {
                routeListener = object : RouteFragment.RouteListener {
                    override fun loadRoute(): List<RemoteRoute> {
                        return selectedRoute
                    }

                    override fun onRouteSelected(remoteRoute: RemoteRoute) {
                        bindRouteData(remoteRoute)
                    }

                }
            }.show(supportFragmentManager, "brand-fragment")
        } else {
            Util.showMessage(this, "please select district first!")
        }
    }

    /**
     * Logs a "report_draft" analytics event with the selected names, category id, local id and
     * user id; the user id may be null if no user is stored.
     */
    private fun sendEvent(localId: String) {
        val bundle = Bundle().apply {
            putString("state", selectedState.stateName)
            putString("district", districtSelected.districtName)
            putInt("category", selectedCategory.categoryId)
            putString("route", routeSelected.routeName)
            putString("local_report_id", localId)
            putString("user_id", preferenceProvider.loggedUser?.userId)
        }

        FirebaseAnalytics.getInstance(this).logEvent("report_draft", bundle)
    }

    /**
     * Picking a category in create mode goes straight on into the location chain, then
     * revalidates.
     */
    private fun showCategoryBottomSheet(categoryList: List<Category>) {
        val scopeHint = getString(R.string.hint_scope_work)

        ListBottomSheet.newInstance(
            categoryList, scopeHint
        ).also {
            it.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<Category> {
                    override fun onBottomSheetItemClicked(item: Category) {
                        isSkopSelected = true
                        selectedCategory = item

                        binding.scopeOfWorkView.apply {
                            subTitle = item.categoryName
                            subTitleColor = R.color.colorPrimary
                        }

                        if (!isEditMode) {
                            openLocationSelection()
                        }

                        validateForm()
                    }
                }
        }.show(supportFragmentManager, "bottom-sheet-category")
    }

    /**
     * The title wording depends on the app's package name.
     */
    private fun showDistrictBottomSheet(districtList: List<RemoteDistrict>) {
        val titleHint = if (this.packageName == "com.lapor.dal") {
            getString(R.string.hint_route)
        } else {
            getString(R.string.hint_district)
        }

        // list shown in the sheet carries no routes
        val localList = ArrayList<RemoteDistrict>().apply {
            districtList.forEach {
                this.add(
                    it.copy(
                        remoteRoutes = ArrayList()
                    )
                )
            }
        }

        val titleFormat = getString(R.string.title_choose)
        val bottomTitle = String.format(titleFormat, titleHint)

        ListBottomSheet.newInstance(
            localList, bottomTitle
        ).also {
            it.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
                    override fun onBottomSheetItemClicked(item: RemoteDistrict) {
                        // The sheet returns a stripped copy, so the original district, with its
                        // routes, is looked up by districtId.
                        districtList.firstOrNull { item.districtId == it.districtId }?.let {
                            districtSelected = it
                            isLocationSelected = true

                            binding.locationView.title = it.districtName

                            // Only a district with routes resets the route flag, both section
                            // fields and the helper, and then opens the route picker.
                            if (it.remoteRoutes.isNotEmpty()) {
                                selectedRoute.clear()
                                selectedRoute.addAll(it.remoteRoutes)

                                this@CreateWarningSiteActivity.isRouteSelected = false
                                val distanceFormat =
                                    this@CreateWarningSiteActivity.getString(R.string.helper_format_from_to_section)
                                val sectionTitle =
                                    String.format(
                                        distanceFormat,
                                        this@CreateWarningSiteActivity.getString(R.string.helper_section),
                                        this@CreateWarningSiteActivity.getString(R.string.helper_section)
                                    )

                                binding.fromSectionEditText.setText("")
                                binding.toSectionEditText.setText("")

                                binding.sectionHelperView.text = sectionTitle
                                binding.locationView.subTitle =
                                    this@CreateWarningSiteActivity.getString(R.string.hint_state_district)

                                openRouteSelection()
                            }
                            validateForm()
                        }
                    }
                }
        }.show(supportFragmentManager, "bottom-sheet-district")
    }

    /**
     * Confirming the help sheet reloads location data from the network.
     */
    private fun showHelpDialog() {
        DialogUtil.showConfirmationBottomSheet(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.title_select_state_district),
            message = getString(R.string.dialog_help_msg),
            yesButton = ButtonAttribute(
                text = R.string.btn_i_understand,
                textColor = R.color.white,
                buttonColor = R.color.colorPrimary
            ),
            yesAction = { fetchLocation() }
        )
    }

    /**
     * The form is usable only when the location request is neither loading nor failed.
     */
    override fun onRequestLocation(loading: Boolean, error: Boolean) {
        super.onRequestLocation(loading, error)

        showProgress(loading)
        enableFrom(loading.not() and error.not())
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding.progressBarWarningSite.show()
        } else {
            binding.progressBarWarningSite.hide()
        }
    }

    private fun showStateBottomSheet(stateList: List<RemoteState>) {
        // list shown in the sheet carries no districts
        val localList = ArrayList<RemoteState>().apply {
            stateList.forEach {
                this.add(
                    it.copy(
                        remoteDistricts = ArrayList()
                    )
                )
            }
        }

        val bottomTitle = getString(R.string.title_choose_state)

        ListBottomSheet.newInstance(
            localList, bottomTitle
        ).also {
            it.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteState> {
                    override fun onBottomSheetItemClicked(item: RemoteState) {
                        // As with districts, the stripped copy is mapped back to the original
                        // state by stateId to keep its districts.
                        stateList.firstOrNull {
                            item.stateId == it.stateId
                        }?.let { state ->
                            selectedState = state
                            // Choosing a state with no districts updates selectedState but leaves
                            // the location view and flags unchanged.
                            if (state.remoteDistricts.isNotEmpty()) {
                                binding.locationView.apply {
                                    title = this@CreateWarningSiteActivity.getString(R.string.title_select_state_district)
                                    subTitle = this@CreateWarningSiteActivity.getString(R.string.hint_state_district)
                                    subTitleColor = R.color.gray_800
                                }

                                isLocationSelected = false

                                if (isEditMode.not()) {
                                    showDistrictBottomSheet(state.remoteDistricts)
                                }
                            }
                        }
                    }
                }
        }.show(supportFragmentManager, "bottom-sheet-state")
    }

    /**
     * Checks the from section against the selected route's bounds, colors the helper, then enables
     * the save button. For example, with a route from 10 to 20, "15" is valid, while "25" turns
     * the helper gray_800 and disables saving.
     */
    private fun validateForm() {
        val section = binding.fromSectionEditText.text.toString()
        if (section.isNotEmpty() and isValidSection(section) and this::routeSelected.isInitialized) {
            val ruasValue = section.toDouble()
            val fromSection = routeSelected.fromSection.toDouble()
            val toValue = routeSelected.toSection.toDouble()

            // a route without bounds (0 to 0) accepts any section
            isValidSection = (fromSection == 0.0 && toValue == 0.0) ||
                    (fromSection <= toValue && (ruasValue >= fromSection && ruasValue <= toValue))

            if (isValidSection) {
                binding.sectionHelperView.apply {
                    setTextColor(ContextCompat.getColorStateList(this@CreateWarningSiteActivity, R.color.colorPrimary))
                }
            } else {
                binding.sectionHelperView.setTextColor(ContextCompat.getColorStateList(this, R.color.gray_800))
            }
        } else {
            // Empty, malformed or route-less input counts as invalid but keeps the helper in
            // colorPrimary, unlike an out-of-range value.
            isValidSection = false
            binding.sectionHelperView.setTextColor(ContextCompat.getColorStateList(this, R.color.colorPrimary))
        }

        // Edit mode needs only a route and a valid section; create mode also needs a district and
        // a category.
        val shouldEnableButton = if (isEditMode) {
            isRouteSelected and isValidSection
        } else {
            (isLocationSelected and isRouteSelected and isSkopSelected) and isValidSection
        }

        enableButton(shouldEnableButton)
    }

    override fun onlyOneTime(): Boolean {
        return true
    }

    override fun onContinuesUpdate(location: Location?) {
    }

    fun updateInterval(): Long = 10000
}
