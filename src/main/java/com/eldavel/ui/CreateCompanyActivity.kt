/*
 * Runs one form screen in three modes, chosen from intent extras: creating a company, editing its
 * details, or changing only its supervisor. initData reads the extras and sets the mode flags; in
 * plain edit mode it then loads the company through getInfo and copies it into companyViewModel.
 * Every field reads createCompanyState from that view model, and each picker writes its choice
 * back there and calls validateForm, which sets enableButton. Saving runs submitData, which builds
 * one of three request bodies and observes the matching call. On success it posts a CompanyEvent
 * and finishes.
 */
package com.eldavel.ui

import androidx.compose.material.icons.outlined.Engineering
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Route
import androidx.compose.material.icons.outlined.Category
import androidx.compose.ui.text.input.KeyboardType
import android.os.Build
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bottomsheet.MultipleSelectListBottomSheet
import com.eldavel.entity.Category
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.entity.CompanyInfo
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddCompanyBody
import com.eldavel.rest.body.EditCompanyBody
import com.eldavel.rest.body.EditSupervisorBody
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.ui.fragment.ChooseLocationFragment
import com.eldavel.ui.fragment.ChooseRouteFragment
import com.eldavel.util.Util
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import org.greenrobot.eventbus.EventBus
import androidx.compose.material.icons.Icons
import javax.inject.Inject

class CreateCompanyActivity : BaseCommonFormActivity() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    /**
     * Filled once in initData from the intent's supervisor list and shown as-is by
     * openWorkerInChargeSelection; stays empty when the extra is absent.
     */
    private val supervisorList: MutableList<CommonIdNameItem> = mutableListOf()
    @Inject
    lateinit var companyViewModel: CompanyViewModel
    @Inject
    lateinit var reportViewModel: ReportViewModel
    /**
     * Zero means create mode; any other value is the company being edited and is sent back in both
     * edit bodies.
     */
    private var companyId: Int = 0
    /**
     * Read from the intent only in supervisor mode, where formSubtitle shows it after the
     * supervising label.
     */
    private var contractorName: String? = null
    private var editMode: Boolean = false
    private var editSupervisorMode: Boolean = false

    override fun formSubtitle(): String {
        return if (editSupervisorMode) "${getString(R.string.supervising)} $contractorName" else getString(R.string.enter_form_info)
    }

    override fun textButton(): String {
        return if (editMode) getString(R.string.btn_save) else getString(R.string.btn_create)
    }

    override fun showButton(): Boolean {
        return true
    }

    override fun onSaveClicked() {
        submitData()
    }

    /**
     * Supervisor mode is only ever set together with edit mode, so the first branch must exclude
     * it; with both flags true the title is the worker-in-charge label.
     */
    override fun formTitle(): String {
        return when {
            editMode && !editSupervisorMode -> String.format(
                getString(R.string.edit_info_format),
                getString(R.string.title_company)
            )

            editSupervisorMode -> getString(R.string.worker_in_charge)
            else -> getString(R.string.title_create_company)
        }
    }

    /**
     * Which fields appear depends on the mode: create shows name, scope, district, route and
     * supervisor; plain edit shows only scope, district and route; supervisor mode shows only the
     * supervisor field. collectAsState makes the form recompose whenever the view model state
     * changes.
     */
    @Composable
    override fun FormContent() {
        val companyState = companyViewModel.createCompanyState.collectAsState()
        // The name can only be typed when creating; plain edit still sends the name that bindForm
        // loaded into the state.
        if (!editMode) {
            TextInputFormItem(
                title = stringResource(R.string.comp_name),
                defaultValue = companyState.value.companyName,
                keyboardType = KeyboardType.Text,
                leadingIcon = { Icon(imageVector = Icons.Outlined.Category, contentDescription = null) },
                placeHolder = { Text(stringResource(R.string.company_info_title)) },
                singleLine = true,
                onTextFilled = {
                    companyViewModel.updateCompanyName(it, true)
                    validateForm()
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (!editSupervisorMode) {
            // An empty selection shows the plain prompt in the default colour; otherwise it shows
            // a count, e.g. three chosen categories give the total-format string with 3, in the
            // dark primary colour.
            FormFieldItem(icon = Icons.Outlined.Category,
                title = stringResource(R.string.scope_of_work),
                subtitle = if (companyState.value.scopeOfWorks.isEmpty()) stringResource(R.string.select) else stringResource(
                    R.string.format_select_total,
                    companyState.value.scopeOfWorks.size
                ),
                enabled = enableForm.value,
                textColor = colorResource(id = if (companyState.value.scopeOfWorks.isEmpty()) R.color.colorDefault else R.color.colorPrimaryDark),
                onClick = {
                    openScopeSelection()
                }
            )
            Spacer(modifier = Modifier.height(16.dp))

            FormFieldItem(
                icon = Icons.Outlined.Place,
                title = stringResource(R.string.title_district),
                subtitle = if (companyState.value.districts.isEmpty()) stringResource(R.string.select_location) else stringResource(
                    R.string.format_selected_locations_total,
                    companyState.value.districts.size
                ),
                enabled = enableForm.value,
                textColor = colorResource(id = if (companyState.value.districts.isEmpty()) R.color.colorDefault else R.color.colorPrimaryDark),
                onClick = {
                    openDistrictSelection()
                }
            )
            Spacer(modifier = Modifier.height(16.dp))

            FormFieldItem(icon = Icons.Outlined.Route,
                title = stringResource(R.string.title_route),
                subtitle = if (companyState.value.routes.isEmpty()) stringResource(R.string.select_routes) else stringResource(
                    R.string.format_selected_routes,
                    companyState.value.routes.size
                ),
                enabled = enableForm.value,
                textColor = colorResource(id = if (companyState.value.routes.isEmpty()) R.color.colorDefault else R.color.colorPrimaryDark),
                onClick = {
                    openRouteSelection()
                })
        }

        // Shown in create mode and in supervisor mode, but never in plain edit mode, whose request
        // body carries no supervisor.
        if (editSupervisorMode || !editMode) {
            Spacer(modifier = Modifier.height(16.dp))
            FormFieldItem(icon = Icons.Outlined.Engineering,
                title = stringResource(R.string.worker_in_charge),
                subtitle = companyState.value.supervisor?.name ?: stringResource(R.string.select_supervisor),
                enabled = enableForm.value,
                textColor = colorResource(R.color.colorPrimaryDark),
                onClick = {
                    openWorkerInChargeSelection()
                })
        }
    }


    override fun initData() {
        // A missing extra yields 0, which selects create mode.
        companyId = intent.getIntExtra("extra-company-id", 0)
        // The supervisor-only form edits an existing company, so the flag counts only with an id.
        editSupervisorMode = companyId != 0 && intent.getBooleanExtra(EXTRA_EDIT_SUPERVISOR_MODE, false)
        // From API 33 the class-typed overload is used; older releases only have the untyped one.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                EXTRA_SUPERVISOR_LIST,
                CommonIdNameItem::class.java
            )
        } else {
            intent.getParcelableArrayListExtra<CommonIdNameItem>(EXTRA_SUPERVISOR_LIST)
        }
        list?.let {
            supervisorList.addAll(it)
        }
        // Edit mode is decided only by a nonzero company id, so this must come after the id is
        // read. Supervisor mode was already limited to a nonzero id above, so it always comes
        // with edit mode.
        editMode = companyId != 0
        if (editSupervisorMode) {
            contractorName = intent.getStringExtra(EXTRA_CONTRACTOR_NAME)
        }
        // Create and supervisor modes need no server data, so the form opens enabled. Plain edit
        // keeps the form disabled until getInfo succeeds and bindForm enables it.
        if (!editMode || editSupervisorMode) {
            enableForm(true)
        } else {
            // edit mode
            enableForm()
            getInfo()
        }
    }

    private fun getInfo() {
        // If loading fails, the error is shown and the form stays disabled, because only the
        // success path re-enables it.
        companyViewModel.getInfo(companyId).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableForm()
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    it.data?.let { res ->
                        bindForm(res.companyInfo)
                    }
                }

                else -> {
                    it.errorMessage?.show(this)
                    showProgress(false)
                }
            }
        }
    }

    /**
     * The form is enabled even when the info is null; validateForm then sets the button from
     * whatever values were loaded.
     */
    private fun bindForm(companyInfo: CompanyInfo?) {
        enableForm(true)
        companyInfo?.let { companyViewModel.updateCompanyInfo(it) }
        validateForm()
    }

    private fun openDistrictSelection() {
        val inputListener = object : ChooseLocationFragment.SelectLocationListener {
            // Passes the current state and districts so the location picker opens with them
            // preselected.
            override fun initialData(): Pair<Int, List<Int>> {
                val state = companyViewModel.createCompanyState.value
                val stateId = state.stateId
                val districts = state.districts
                return Pair(stateId, districts)
            }

            override fun onLocationSelected(locationEvent: ChooseLocationFragment.LocationEvent) {
                companyViewModel.updateCompanyLocation(locationEvent.stateId, locationEvent.districts)
                validateForm()
            }
        }
        ChooseLocationFragment.newInstance().apply {
            listener = inputListener
        }.show(supportFragmentManager, "district-bottom-sheet")
    }

    private fun openRouteSelection() {
        val state = companyViewModel.createCompanyState.value
        val stateId = state.stateId
        val districts = state.districts
        val routes = state.routes
        // Routes depend on the chosen location, so the route picker needs both a state and at
        // least one district. With stateId 0 only the message appears and no picker opens.
        if (stateId == 0 || districts.isEmpty()) {
            Util.showMessage(this, "Select location first")
            return
        }
        val inputListener = object : ChooseRouteFragment.RouteListener {
            override fun initialData(): Pair<List<Int>, List<Int>> {
                // Districts and routes are captured when the picker opens, not re-read later.
                return Pair(districts, routes)
            }

            override fun onRouteSelected(list: MutableList<Int>) {
                companyViewModel.updateCompanyRoute(list)
                validateForm()
            }
        }
        ChooseRouteFragment.newInstance().apply {
            listener = inputListener
        }.show(supportFragmentManager, "route-dialog-section")
    }

    private fun openScopeSelection() {
        val bottomSheet = MultipleSelectListBottomSheet.newInstance<Category>(getString(R.string.select))
        bottomSheet.bottomSheetListener = object : MultipleSelectListBottomSheet.Listener<Category> {
            override fun initialData(): List<Category> {
                // Each category is checked when its id is already in scopeOfWorks. For example,
                // with scopeOfWorks [2, 5], only categories 2 and 5 come back checked.
                val dataList = reportViewModel.loadAllCategoriesWithoutCondition()
                val state = companyViewModel.createCompanyState.value
                val selectedScopeOfWork = state.scopeOfWorks
                for (cat in dataList) {
                    cat.checked = selectedScopeOfWork.contains(cat.categoryId)
                }
                return dataList
            }

            override fun onSaveSelected(data: List<Category>) {
                companyViewModel.updateCompanyScopeOfWork(data)
                validateForm()
            }
        }
        bottomSheet.show(supportFragmentManager, "scope-bottom-sheet")
    }

    private fun openWorkerInChargeSelection() {
        // Offers the supervisor list from the intent, with search turned on.
        val bottomSheet = ListBottomSheet.newInstance(supervisorList,
            title = getString(R.string.worker_in_charge),
            enableSearch = true
        )
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<CommonIdNameItem> {
            override fun onBottomSheetItemClicked(data: CommonIdNameItem) {
                companyViewModel.updateWorkerInCharge(data)
                validateForm()
            }
        }
        bottomSheet.show(supportFragmentManager, "worker-dialog")
    }

    /**
     * The order of branches matters: supervisor mode always comes with edit mode, so create mode
     * is tested first, then supervisor mode, and plain edit is what remains. Only the create body
     * includes both the full details and a supervisor id, which may be null.
     */
    private fun submitData() {
        val state = companyViewModel.createCompanyState.value
        if (!editMode) {
            // create mode
            val body = AddCompanyBody(
                companyName = state.companyName,
                categoryIds = state.scopeOfWorks,
                districtIds = state.districts,
                routesIds = state.routes,
                stateId = state.stateId,
                supervisorId = state.supervisor?.itemId
            )
            createCompany(body)
        } else if (editSupervisorMode) {
            // edit supervisor mode
            val body = EditSupervisorBody(
                companyId = companyId,
                supervisorId = state.supervisor?.itemId
            )
            editSupervisor(body)
        } else {
            // edit mode
            val body = EditCompanyBody(
                companyId = companyId,
                companyName = state.companyName,
                categoryIds = state.scopeOfWorks,
                districtIds = state.districts,
                routesIds = state.routes,
                stateId = state.stateId
            )
            editCompany(body)
        }
    }

    private fun createCompany(body: AddCompanyBody) {
        companyViewModel.addCompany(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableForm()
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    Util.showMessage(this, it.data?.msg.toString())
                    // The event goes to the default EventBus for any subscriber. The screen then
                    // opens the view page for the returned company id and closes itself.
                    CompanyListActivity.CompanyEvent(true).let { ev ->
                        EventBus.getDefault().post(ev)
                    }
                    startActivity(intentFactory.createIntentCompanyViewActivity(
                        this, it.data?.companyId
                    ))
                    finish()
                }

                else -> {
                    // On failure the form is re-enabled and the progress hidden, so the user can
                    // change the data and save again.
                    it.errorMessage?.show(this)
                    enableForm(true)
                    showProgress(false)
                }
            }
        }
    }

    private fun editCompany(body: EditCompanyBody) {
        // Same flow as createCompany, except that success only posts the event and closes, without
        // opening another screen.
        companyViewModel.editCompany(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableForm()
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    Util.showMessage(this, it.data?.msg.toString())
                    CompanyListActivity.CompanyEvent(true).let { ev ->
                        EventBus.getDefault().post(ev)
                    }

                    finish()
                }

                else -> {
                    it.errorMessage?.show(this)
                    enableForm(true)
                    showProgress(false)
                }
            }
        }
    }

    private fun editSupervisor(body: EditSupervisorBody) {
        // Sends only the company id and the chosen supervisor; success and failure are handled as
        // in editCompany.
        companyViewModel.editSupervisor(body).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> {
                    showProgress(true)
                    enableForm()
                }

                ResourceState.SUCCESS -> {
                    showProgress(false)
                    Util.showMessage(this, it.data?.msg.toString())
                    CompanyListActivity.CompanyEvent(true).let { ev ->
                        EventBus.getDefault().post(ev)
                    }

                    finish()
                }

                else -> {
                    it.errorMessage?.show(this)
                    enableForm(true)
                    showProgress(false)
                }
            }
        }
    }

    private fun showProgress(show: Boolean = false) {
        showProgress.value = show
    }

    /**
     * In supervisor mode, picking a supervisor is enough. Otherwise a non-null name and at least
     * one district, category and route are needed, and the supervisor is optional. For example, a
     * named company with districts and categories but no routes keeps the button disabled.
     */
    private fun validateForm() {
        val state = companyViewModel.createCompanyState.value
        enableButton.value = if (editMode && editSupervisorMode) {
            state.supervisor != null
        } else {
            state.companyName != null && state.districts.isNotEmpty() &&
                state.scopeOfWorks.isNotEmpty() && state.routes.isNotEmpty()
        }
    }

    /**
     * Called with no argument, it disables the form; this is how every loading state locks the
     * fields.
     */
    private fun enableForm(enable: Boolean = false) {
        enableForm.value = enable
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    data class ProgressBarEvent(val showing: Boolean)
    data class FragmentEvent(val index: Int)

    companion object {
        /**
         * Intent extra keys the caller must use; the company id is read under its own literal key
         * in initData.
         */
        const val EXTRA_SUPERVISOR_LIST = "extra-supervisor-list"
        const val EXTRA_CONTRACTOR_NAME = "extra-contractor-name"
        const val EXTRA_EDIT_SUPERVISOR_MODE = "extra-edit-supervisor-mode"
    }
}
