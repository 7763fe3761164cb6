/*
 * Runs a form screen where the user picks a category and then either a contractor with its routes
 * or, for category id 5, a province, district, route and section. Every choice is written into the
 * program view model's create-program state, and each picker callback then calls validateForm,
 * which switches the continue button on or off. Contractor and route lists arrive through API
 * state flows that FormContent watches in an effect. The effect resets each flow after handling
 * it, and for routes it also opens the route picker. On continue, category 5 saves a report and
 * opens the instruction task screen once that report can be read back; other categories pass the
 * state, extended with route settings from the API, to the program route form.
 */
package com.eldavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.ProgramRouteBottomSheet
import com.eldavel.bottomsheet.ProgramSectionInputBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Category
import com.eldavel.entity.Contractor
import com.eldavel.entity.ProgramRoute
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.presentation.ErrorMessage
import com.eldavel.presentation.ProgramViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.compose.DeleteConfirmation
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.CategoryItemView
import com.eldavel.ui.dialog.ContractorFragment
import com.eldavel.ui.dialog.RouteFragment
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Engineering
import androidx.compose.material.icons.outlined.Place
import androidx.compose.ui.graphics.Color
import javax.inject.Inject

/**
 * enableButton, enableForm, showProgress and intentFactory are not declared here; they are toggled
 * or used as inherited members of the base form activity.
 */
class CreateProgramActivity : BaseCommonFormActivity() {

    /**
     * Read only by formTitle to choose between the edit and the create title.
     */
    private var isEditMode = false

    /**
     * Weather value put into the report built for category 5; no code in this class changes it
     * from 1.
     */
    private var selectedWeather = 1
    /**
     * A latitude and longitude of both 0.0 are treated as unset, and createReport replaces them
     * with the last stored user position.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Overwritten with maxSelectedRoute from each successful route response.
     */
    private var maxRoute: Int = 10
    /**
     * Custom length from the route response, stored in the state as maxLengthR07 when continuing
     * with a category other than 5.
     */
    private var maxLengthR07Value: Long? = 0

    /**
     * This value, numberAppearOfMonth, routeInterval and maxLengthR07Value are overwritten on
     * every successful route response and copied into the state in onSaveClicked, so they always
     * come from the last route response received.
     */
    private var showCycleOption = false
    private var numberAppearOfMonth = 0

    private var routeInterval = 0

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var programViewModel: ProgramViewModel

    /**
     * Builds and saves a report from the location choices of category 5, then waits for it to be
     * stored before moving on to the instruction task screen.
     */
    private fun createReport() {
        // The fallback applies only when both coordinates are exactly 0.0; if no position is
        // stored, the report keeps 0.0 for both.
        if (latitude == 0.0 && longitude == 0.0) {
            val point = preferenceProvider.lastUserPosition
            point?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }

        val createProgramState =
            programViewModel.createProgramState.value
        val reportId = UUID.randomUUID().toString()
        (createProgramState.state?.remoteDistricts as MutableList?)?.clear()
        (createProgramState.district?.remoteRoutes as MutableList?)?.clear()

        // The non-null assertions rely on validateForm, which enables the button for category 5
        // only when state, district, route and section are all set; created and updated times are
        // both set to now.
        val report = Report(
            reportId,
            createProgramState.state?.toLocalState()!!,
            createProgramState.district?.toLocalDistrict()!!,
            createProgramState.route?.toLocalRoute()!!,
            createProgramState.category!!,
            createProgramState.section!!,
            latitude,
            longitude,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            mutableListOf(),
            mutableListOf(),
            0,
            "sebelum",
            selectedWeather,
            null,
            mutableListOf(),
            "",
            "",
            0,
            0,
            0,
            mutableListOf(),
            reportType = 3
        )
        // Saving and reading back are separate calls, and the read-back is observed rather than
        // read once.
        reportViewModel.saveUserReport(report)
        reportViewModel.getReport(reportId).observe(this@CreateProgramActivity) {
            // Null emissions are ignored; the first non-null report opens the instruction task
            // screen, and finish removes the form from the back stack.
            if (it != null) {
                startActivity(
                    intentFactory.createIntentInstructionTaskActivity(
                        this@CreateProgramActivity, it
                    )
                )
                finish()
            }
        }
    }

    /**
     * Shows the edit title when isEditMode is true, otherwise the create-program title.
     */
    override fun formTitle() = if (isEditMode) getString(R.string.title_edit_interface) else {
        getString(R.string.create_program_title)
    }


    override fun formSubtitle(): String = getString(R.string.subtitle_form_program)

    override fun showButton(): Boolean = true

    override fun hasBottomBar(): Boolean = false

    override fun textButton(): String = getString(R.string.button_continue)

    /**
     * Category id 5 takes the report path; any other category, including a null one, forwards the
     * create-program state to the route form.
     */
    override fun onSaveClicked() {
        val createProgramState = programViewModel.createProgramState.value
        if (createProgramState.category?.categoryId == 5) {
            createReport()
        } else {
            // Mutates the state object held by the view model in place, so these values stay on it
            // after the route form is opened.
            createProgramState.interval = routeInterval
            createProgramState.cycleOption = showCycleOption
            createProgramState.maxLengthR07 = maxLengthR07Value
            createProgramState.numberAppearanceOfMonth = numberAppearOfMonth
            startActivity(
                intentFactory.createIntentProgramRouteFormActivity(
                    this@CreateProgramActivity,
                    createProgramState
                )
            )
        }
    }

    private fun enableSaveButton(isEnabled: Boolean) {
        enableButton.value = isEnabled
    }

    /**
     * Delivered on the main thread; only events with refresh set close this screen, so a report
     * event finishes the form from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNavigation(event: ReportEvent) {
        if (event.refresh) finish()
    }

    /**
     * Registering here pairs with unregistering in onDestroy; categories are loaded with argument
     * 3 and handed to the view model, which fills listCategoryState for the grid.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        val categories = reportViewModel.loadAllCategories(3)
        programViewModel.setCategory(categories)
    }


    /**
     * Unregisters before the base destroy so no event reaches a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Recomposes from three flows: the form state, and the contractor and route API results.
     */
    @Composable
    override fun FormContent() {
        val createProgramState by programViewModel.createProgramState.collectAsState()

        val apiContractorState by programViewModel.apiContractorState.collectAsState()

        val apiRouteState by programViewModel.apiRouteState.collectAsState()

        val showConfirmation = remember {
            mutableStateOf(false)
        }

        // Keyed on both result states, so the effect runs again when either one changes; the
        // spinner shows while at least one request is loading.
        LaunchedEffect(key1 = apiContractorState.state, key2 = apiRouteState.state) {
            showProgress.value =
                apiContractorState.state == ResourceState.LOADING || apiRouteState.state == ResourceState.LOADING
            if (apiContractorState.state == ResourceState.SUCCESS) {
                apiContractorState.dataResponse?.let {
                    programViewModel.setContractorData(it.data)
                }
                // Each result is reset after it is handled so the same success or error is not
                // processed again when the effect reruns for the other key.
                programViewModel.resetApiContractorState()
            }
            if (apiRouteState.state == ResourceState.SUCCESS) {
                apiRouteState.dataResponse?.let {
                    programViewModel.setProgramRoutes(it.data)
                    // For example, a response with interval 2 sets routeInterval to 2; that value
                    // reaches the state only when continue is pressed.
                    maxRoute = it.maxSelectedRoute
                    routeInterval = it.interval
                    showCycleOption = it.showCycleOption
                    numberAppearOfMonth = it.numberAppearOfMonth
                    maxLengthR07Value = it.customLength
                    it.drainType?.let { drain -> programViewModel.setProgramDrainType(drain) }
                    // A successful route response opens the route picker at once, so picking a
                    // contractor leads straight to picking its routes.
                    showRouteSelection()
                    programViewModel.resetApiRouteState()
                }
            }
            // Errors show their message and reset the state; the error branches run after the
            // success branches in the same pass.
            if (apiContractorState.state == ResourceState.ERROR) {
                showErrorMessage(apiContractorState.errorMessage)
                programViewModel.resetApiContractorState()
            }
            if (apiRouteState.state == ResourceState.ERROR) {
                showErrorMessage(apiRouteState.errorMessage)
                programViewModel.resetApiRouteState()
            }
        }

        // Runs whenever the chosen category changes; category id 5 skips the contractor fetch
        // because its flow uses the location pickers instead.
        LaunchedEffect(key1 = createProgramState.category) {
            createProgramState.category?.let {
                if (it.categoryId != 5) {
                    programViewModel.fetchProgramContractor(it.categoryId)
                }
            }
            // The form fields become clickable only once some category is chosen.
            enableForm.value = createProgramState.category != null
        }

        /*Subtitle*/
        Text(
            modifier = Modifier.padding(top = 15.dp, bottom = 15.dp),
            text = stringResource(id = R.string.title_category),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        // The grid height is rows times 110 dp, with rows rounded up for two columns; for example,
        // 5 categories give 5 / 2 + 5 % 2 = 3 rows, which is 330 dp.
        CategoryView(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp * ((programViewModel.listCategoryState.size / 2) + programViewModel.listCategoryState.size % 2)),
            selectedCategory = createProgramState.category,
            list = programViewModel.listCategoryState
        )

        // Nothing below the grid is drawn until a category is chosen.
        createProgramState.category?.let {
            if (it.categoryId != 5) {
                // The contractor field appears only for categories other than 5; its subtitle
                // falls back to the blank-value string while no contractor is set.
                FormFieldItem(
                    icon = Icons.Outlined.Engineering,
                    title = stringResource(id = R.string.contractor),
                    subtitle = createProgramState.contractor?.companyName ?: stringResource(
                        id = R.string.form_blank_value
                    ),
                    enabled = enableForm.value,
                    textColor = if (createProgramState.contractor == null) {
                        colorResource(id = R.color.unselected_text_color)
                    } else {
                        colorResource(id = R.color.primary_color)
                    },
                ) {
                    // Changing an existing contractor first asks for confirmation, because
                    // choosing a new one clears the chosen routes.
                    if (createProgramState.contractor != null) {
                        showConfirmation.value = true
                    } else {
                        showCompanySelectionDialog()
                    }
                }
                Spacer(modifier = Modifier.padding(top = 15.dp))
            }
            // The subtitle shows the route count for non-5 categories with routes, "route name -
            // section" for category 5 once a route is bound, and the blank-value string otherwise.
            FormFieldItem(
                icon = Icons.Outlined.Place,
                title = stringResource(id = R.string.title_form_route),
                subtitle = if (createProgramState.category?.categoryId != 5 &&
                    createProgramState.programRoute.isNotEmpty()
                ) {
                    stringResource(
                        id = R.string.total_route,
                        createProgramState.programRoute.size
                    )
                } else {
                    if (createProgramState.category?.categoryId == 5
                        && createProgramState.route != null
                    ) {
                        (createProgramState.route?.routeName?.let { route ->
                            "${route} - ${createProgramState.section}"
                        }) ?: ""
                    } else {
                        stringResource(id = R.string.form_blank_value)
                    }
                },
                enabled = enableForm.value,
                textColor = if (createProgramState.programRoute.isEmpty() && createProgramState.route == null) {
                    colorResource(id = R.color.unselected_text_color)
                } else {
                    Color.Black
                },
            ) {
                // Category 5 starts the province, district, route and section chain; other
                // categories reopen the program route picker.
                if (createProgramState.category?.categoryId == 5) {
                    openLocationSelection()
                } else {
                    showRouteSelection()
                }
            }
        }

        // Dismissing only hides the dialog; confirming hides it and opens contractor selection.
        if (showConfirmation.value) {
            DeleteConfirmation(
                title = stringResource(id = R.string.title_confirm_change_contractor),
                message = stringResource(id = R.string.desc_confirm_change_contractor),
                textConfirmButton = stringResource(id = R.string.button_confirm),
                colorConfirmButton = colorResource(id = R.color.primary_color),
                onDismiss = {
                    showConfirmation.value = false
                },
                onOkay = {
                    showConfirmation.value = false
                    showCompanySelectionDialog()
                })
        }
    }

    /**
     * Draws the categories in a two-column grid; tapping one makes it the chosen category.
     */
    @Composable
    fun CategoryView(
        modifier: Modifier = Modifier,
        selectedCategory: Category?,
        list: List<Category>
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The title is the first three characters of the name, and the subtitle is the name
            // lowercased, without its first six characters, with the first letter capitalised; for
            // example, "ABC - ROAD WORK" gives "ABC" and "Road work".
            items(list) { cat ->
                CategoryItemView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    // the code is the first three characters, the name follows after the first six
                    title = cat.categoryName.take(3),
                    subtitle = cat.categoryName.lowercase().drop(6).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    },
                    selected = selectedCategory != null && cat.categoryId == selectedCategory.categoryId
                ) {
                    // Updating the category triggers the category effect in FormContent, which
                    // fetches contractors for categories other than 5.
                    programViewModel.updateProgramCategory(cat)
                    validateForm()
                }
            }
        }
    }

    /**
     * Shows the districts of the chosen state and, after a pick, binds that district and moves on
     * to its routes.
     */
    internal fun showDistrictBottomSheet(remoteDistrict: List<RemoteDistrict>) {
        // The title's app name depends on the package name, so different builds of the app show
        // different names.
        val appName = if (packageName == "com.lapor.dal") {
            getString(R.string.main_name_lpd)
        } else {
            getString(R.string.main_name_lpi)
        }
        // The sheet gets copies with empty route lists, so the click returns a copy; the original,
        // with its routes, is found again by districtId.
        val districtList = ArrayList<RemoteDistrict>()
        remoteDistrict.forEach {
            districtList.add(it.copy(remoteRoutes = ArrayList()))
        }

        val bottomSheetDistrict = ListBottomSheet.newInstance(
            states = districtList,
            title = String.format(
                getString(R.string.title_district_field), appName
            ),
        )
        bottomSheetDistrict.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                val selectedDistrict = remoteDistrict.firstOrNull {
                    it.districtId == data.districtId
                }

                selectedDistrict?.let {
                    programViewModel.bindSelectedDistrict(it)
                    // A district with no routes is bound but opens no route picker, so the form
                    // stays invalid until a route and section are set.
                    if (it.remoteRoutes.isNotEmpty()) {
                        openRouteSelection(it.districtName, it.remoteRoutes)
                    }
                    validateForm()
                }
            }
        }

        // The district sheet opens on top of the state sheet it came from.
        bottomSheetDistrict.show(this.supportFragmentManager, "bottom-sheet-district")
    }

    /**
     * Starts the location chain; the loaded states are shown once the loader's callback runs.
     */
    private fun openLocationSelection() {
        reportViewModel.loadLocation {
            showStateBottomSheet(it)
        }
    }

    /**
     * Same copy-then-lookup pattern as the district sheet: the list shows states with empty
     * district lists, and the original is found by stateId.
     */
    private fun showStateBottomSheet(remoteState: List<RemoteState>) {
        val districtList = ArrayList<RemoteState>()
        remoteState.forEach {
            districtList.add(it.copy(remoteDistricts = ArrayList()))
        }
        val bottomSheetDistrict = ListBottomSheet.newInstance(
            states = districtList,
            title = getString(R.string.select_province),
        )
        bottomSheetDistrict.bottomSheetListener = object :
            ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(data: RemoteState) {
                val selectedState = remoteState.firstOrNull {
                    data.stateId == it.stateId
                }
                selectedState?.let {
                    programViewModel.bindSelectedState(it)
                    // A state without districts is bound but ends the chain there.
                    if (it.remoteDistricts.isNotEmpty()) {
                        showDistrictBottomSheet(it.remoteDistricts)
                    }
                }
            }
        }

        bottomSheetDistrict.show(this.supportFragmentManager, "bottom-sheet-state")
    }

    /**
     * Recomputes whether continue is allowed from the current state; every picker callback calls
     * it after writing its choice.
     */
    internal fun validateForm() {
        val createProgramState = programViewModel.createProgramState.value
        val isValid: Boolean = when (createProgramState.category?.categoryId) {
            // Category 5 needs the whole location chain, which matches the non-null assertions in
            // createReport.
            5 -> {
                createProgramState.state != null &&
                        createProgramState.district != null &&
                        createProgramState.route != null &&
                        createProgramState.section != null
            }
            else -> {
                // Any other category, or none, needs a contractor and at least one route; with no
                // category there is no contractor, so the result is false.
                createProgramState.contractor != null &&
                        createProgramState.programRoute.isNotEmpty()
            }
        }
        enableSaveButton(isValid)
    }

    /**
     * A null error message shows nothing.
     */
    private fun showErrorMessage(errorMessage: ErrorMessage?) {
        errorMessage?.show(this@CreateProgramActivity)
    }

    /**
     * Asks for the routes of a contractor within the current category, using 0 when no category is
     * set; the result arrives through apiRouteState.
     */
    internal fun fetchRoute(contractorId: Int) {
        val createProgramState =
            programViewModel.createProgramState.value

        programViewModel.fetchProgramRoute(
            createProgramState.category?.categoryId ?: 0,
            contractorId
        )
    }

    /**
     * Opens the contractor picker, filled from the contractor list the view model holds.
     */
    private fun showCompanySelectionDialog() {
        val contractorFragment = ContractorFragment.create<Contractor>()
        val contractorListener = object : ContractorFragment.ContractorListener<Contractor> {
            override fun initialData(): MutableList<Contractor> {
                return programViewModel.listContractorState.toMutableList()
            }

            // Replacing the contractor clears the chosen routes before validating, so continue
            // stays disabled until the new contractor's routes are fetched and chosen.
            override fun onContractorSelected(contractor: Contractor) {
                contractorFragment.dismiss()
                programViewModel.updateProgramContractor(contractor)
                programViewModel.updateProgramRoute(listOf())
                validateForm()
                fetchRoute(contractor.companyId)
            }
        }

        contractorFragment.contractorListener = contractorListener

        contractorFragment.show(supportFragmentManager, "company-fragment")
    }

    /**
     * Opens the route picker, listing all routes the view model holds and marking the routes
     * currently chosen.
     */
    private fun showRouteSelection() {
        val routeFragment = ProgramRouteBottomSheet.newInstance()

        val routeFormListener = object : ProgramRouteBottomSheet.Listener {
            // The picker's result replaces the whole route selection and then revalidates the
            // form.
            override fun onSaveSelected(data: List<ProgramRoute>) {
                programViewModel.updateProgramRoute(data)
                validateForm()
            }

            override fun initialData(): List<ProgramRoute> {
                return programViewModel.listProgramRouteState
            }

            override fun lastSelectedData(): List<ProgramRoute> {
                val createProgramState =
                    programViewModel.createProgramState.value
                return createProgramState.programRoute
            }

            override fun allowSelectAll(): Boolean {
                return true
            }
        }

        routeFragment.bottomSheetListener = routeFormListener
        routeFragment.show(supportFragmentManager, "route-form-fragment")
    }

    /**
     * Last step of the location chain: picking a route binds it, then a sheet asks for the
     * section, and revalidation runs only after the section is bound.
     */
    internal fun openRouteSelection(districtName: String, remoteRoutes: List<RemoteRoute>) {
        val routeFragment = RouteFragment.create(districtName)

        routeFragment.routeListener = object : RouteFragment.RouteListener {
            override fun onRouteSelected(route: RemoteRoute) {
                // The route is bound before a section exists, so the form remains invalid if the
                // section sheet is closed without input.
                programViewModel.bindRouteData(route)
                val bottomSheet = ProgramSectionInputBottomSheet.newInstance(
                    route = route,
                    districtName = districtName
                ) { section ->
                    programViewModel.bindSection(section)
                    validateForm()
                }
                bottomSheet.show(supportFragmentManager, "section-input")
            }

            override fun loadRoute(): List<RemoteRoute> {
                return remoteRoutes
            }

        }

        // The route picker opens with the district name and loads the routes handed in here.
        routeFragment.show(supportFragmentManager, "brand-fragment")
    }

}
