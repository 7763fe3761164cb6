/*
 * Runs a Compose form that creates a periodic report in one of two modes, taken from the launching
 * intent along with the category list. Each field writes its value into PeriodicViewModel's form
 * state, and most of them then re-check whether the save button may be enabled. Location is picked
 * through a chain: state sheet, then district sheet, then route dialog, then a route edit sheet.
 * Saving sends the form body to the view model. A LaunchedEffect watches the request state and, on
 * success, posts an EventBus event, opens the report detail and closes this screen.
 */
package com.eldavel.ui

import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldavel.R
import com.eldavel.base.BaseCommonFormActivity
import com.eldavel.bottomsheet.EditTrackingRouteBottomSheet
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.PeriodicCategory
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.presentation.PeriodicViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddPeriodicBody
import com.eldavel.ui.compose.FormFieldItem
import com.eldavel.ui.compose.TextInputFormItem
import com.eldavel.ui.dialog.RouteFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CreatePeriodicReportActivity : BaseCommonFormActivity() {
    companion object {
        const val EXTRA_CATEGORY_LIST = "extra-category-list"
        /**
         * Carries an Int that indexes CreateMode by ordinal.
         */
        const val EXTRA_CREATE_MODE = "extra-create-mode"
    }

    /**
     * Filled once in initData from the intent and used only as the choices of the category sheet.
     */
    private val categories = mutableListOf<PeriodicCategory>()

    /**
     * Decides the title, whether the SLK field is shown and whether the photo field is shown.
     */
    private var mode: CreateMode = CreateMode.NewMode

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    /**
     * Declaration order matters because the intent passes an ordinal: 0 is NewMode and 1 is
     * ProgressMode.
     */
    enum class CreateMode{
        NewMode,
        ProgressMode
    }

    @Inject
    lateinit var reportViewModel: ReportViewModel
    @Inject
    lateinit var periodicViewModel: PeriodicViewModel

    override fun formTitle(): String {
        val formatString = getString(R.string.txt_create_format)
        // The format string takes one argument, the mode label, such as the new-periodic text in
        // NewMode.
        return String.format(
            formatString,
            getString(if (mode == CreateMode.NewMode) R.string.txt_new_periodic else R.string.txt_progress_periodic)
        )
    }

    override fun formSubtitle(): String {
        return getString(R.string.txt_periodic_form_subtitle)
    }

    override fun initData() {
        // API 33 and later use the typed overload; older versions fall back to the deprecated
        // untyped one.
        val categoryList = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableArrayListExtra(EXTRA_CATEGORY_LIST, PeriodicCategory::class.java)
        else
            @Suppress("DEPRECATION") intent.getParcelableArrayListExtra(EXTRA_CATEGORY_LIST)
        // If the extra is missing, categories stays empty and the category sheet lists nothing.
        categoryList?.let { categories.addAll(it) }


        val intExtra = intent.getIntExtra(EXTRA_CREATE_MODE, 0)
        // A missing extra defaults to 0, which gives NewMode; an index past the enum's two entries
        // throws.
        mode = CreateMode.values()[intExtra]
    }

    override fun onSaveClicked() {
        // The button stays disabled until a later field change calls validateForm, so a failed
        // request leaves it off until the user edits something.
        enableButton.value = false
        addNewPeriodic(periodicViewModel.getPeriodicFormState().value.toPeriodicBody())
    }

    override fun textButton(): String {
        return getString(R.string.txt_next)
    }

    override fun showButton(): Boolean {
        return true
    }

    @Composable
    override fun FormContent() {

        // collectAsState recomposes the fields whenever the view model emits a new form state.
        val formState = periodicViewModel.getPeriodicFormState().collectAsState()
        val createPeriodicState = periodicViewModel.getApiAddPeriodicState().collectAsState()


        // Keyed on the state enum, so the effect runs again only when the request moves to a
        // different ResourceState.
        LaunchedEffect(createPeriodicState.value.state) {
            // The progress indicator is shown exactly while the request is LOADING.
            submitProgress.value = createPeriodicState.value.state == ResourceState.LOADING
            if(createPeriodicState.value.state == ResourceState.SUCCESS) {
                // A SUCCESS with no response body does nothing, and the screen stays open.
                createPeriodicState.value.dataResponse?.let {
                    EventBus.getDefault().post(PeriodicReportActivity.PeriodicEvent(true))
                    startActivity(intentFactory.createIntentDetailPeriodicActivity(this@CreatePeriodicReportActivity, it.periodicId))
                    // Finishing removes the form, so going back from the detail screen skips it.
                    this@CreatePeriodicReportActivity.finish()
                }
            }

            if(createPeriodicState.value.state == ResourceState.ERROR) {
                createPeriodicState.value.errorMessage?.show(this@CreatePeriodicReportActivity)
            }
        }

        // The SLK number is entered only when creating a new periodic report.
        if(mode == CreateMode.NewMode) {
            TextInputFormItem(
                modifier = Modifier.padding(bottom = 15.dp),
                title = stringResource(id = R.string.txt_no_slk),
                keyboardType = KeyboardType.Text,
                helperText = { Text(text = stringResource(id = R.string.txt_sample_slk)) },
                singleLine = true,
            ) {
                periodicViewModel.setSLKNumber(it)
                validateForm()
            }
        }

        FormFieldItem(
            modifier = Modifier.padding(bottom = 15.dp),
            icon = Icons.Filled.Construction,
            title = stringResource(id = R.string.txt_category),
            subtitle = formState.value?.category?.let { formState.value.category?.categoryName ?: "" }
                ?: stringResource(id = R.string.txt_default_empty_label), textColor = if(formState.value?.category != null) Color.Black else colorResource(id = R.color.txtDarkSecondary)
        ) {
            showCategoryBottomSheet {
                periodicViewModel.setSelectedCategory(it)
                validateForm()
            }
        }

        FormFieldItem(
            icon = Icons.Filled.Route,
            title = stringResource(id = R.string.txt_location),
            subtitle = formState.value?.route?.let { formState.value.route?.routeName ?: "" }
                ?: stringResource(id = R.string.txt_default_empty_label), textColor = if(formState.value?.route != null) Color.Black else colorResource(id = R.color.txtDarkSecondary)
        ) {
            openLocationSelection()
        }

        if(mode == CreateMode.ProgressMode){
            FormFieldItem(
                modifier = Modifier.padding(top = 15.dp),
                icon = Icons.Outlined.AddAPhoto,
                title = stringResource(id = R.string.txt_photos),
                subtitle = if (formState.value.photoList.isNotEmpty()) {
                    formState.value.photoList.size.toString()
                } else {
                    stringResource(id = R.string.txt_default_empty_label)
                },
                textColor = if (formState.value.photoList.isNotEmpty()) Color.Black else colorResource(
                    id = R.color.txtDarkSecondary
                )
            ) {
                openLocationSelection()
            }
        }
    }

    private fun showCategoryBottomSheet(callback: (item: PeriodicCategory) -> Unit) {
        // The sheet offers exactly the categories received through the intent.
        val bottomSheet = ListBottomSheet.newInstance(categories, getString(R.string.txt_select_category))
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<PeriodicCategory> {
            override fun onBottomSheetItemClicked(data: PeriodicCategory) {
                callback.invoke(data)
            }

        }
        bottomSheet.show(supportFragmentManager,"bottom-sheet-category")
    }

    private fun validateForm() {
        // The save button tracks the form state's validated() result at the moment of the call.
        enableButton.value = periodicViewModel.getPeriodicFormState().value.validated()
    }

    private fun openLocationSelection() {
        // The state list arrives through the loadLocation callback, and the state sheet opens only
        // then.
        reportViewModel.loadLocation {
            showStateBottomSheet(it)
        }
    }

    private fun showStateBottomSheet(stateList: List<RemoteState>) {
        val listState = mutableListOf<RemoteState>()
        stateList.forEach {
            // The sheet gets copies with their districts cleared, while stateList keeps the full
            // tree for the lookup after a click.
            val stateItem = it.copy(remoteDistricts = mutableListOf())
            listState.add(stateItem)
        }
        val bottomSheet = ListBottomSheet.newInstance(listState, getString(R.string.txt_state))
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteState> {
            override fun onBottomSheetItemClicked(data: RemoteState) {
                // Look the state up in the full list, the sheet only holds copies without districts
                val selectedState = stateList.find { data.stateId == it.stateId }
                // If no state with that id is found, nothing is stored and no district sheet
                // opens.
                selectedState?.let {
                    // The state is stored before its districts are offered; district and route are
                    // stored in the later steps.
                    periodicViewModel.setSelectedState(selectedState)
                    showDistrictBottomSheet(it.remoteDistricts)
                }
            }

        }
        bottomSheet.show(supportFragmentManager,"bottom-sheet-state")
    }

    private fun openRouteSelection(district: RemoteDistrict) {
        // The dialog is titled with the district name and reads its routes from this district
        // through the listener.
        val dialog = RouteFragment.create(district.districtName)
        dialog.routeListener = object : RouteFragment.RouteListener {
            override fun loadRoute(): List<RemoteRoute> {
                return district.remoteRoutes
            }

            override fun onRouteSelected(route: RemoteRoute) {
                showEditRouteBottomSheet(route)
            }
        }
        dialog.show(supportFragmentManager,"brand-fragment")
    }

    private fun showEditRouteBottomSheet(route: RemoteRoute) {
        val bottomSheet = EditTrackingRouteBottomSheet.newInstance()
        bottomSheet.setListener(object : EditTrackingRouteBottomSheet.EditRouteListener {
            override fun initData(): RemoteRoute {
                return route
            }

            // brandId is not used; the route is stored together with the start and end values
            // entered in the sheet, and only this step revalidates after a location pick.
            override fun onSave(brandId: Int, start: String, end: String) {
                periodicViewModel.setSelectedRoute(route, start, end)
                validateForm()
            }

        })
        bottomSheet.show(supportFragmentManager,"edit-route-bs")
    }

    private fun showDistrictBottomSheet(selectedDistrict: List<RemoteDistrict>){

        // The package name chooses which label fills the district sheet's title pattern.
        val entity = if(packageName == "com.lapor.dal") {
            getString(R.string.txt_pjn)
        }else{
            getString(R.string.txt_pjj)
        }
        val listDistricts = mutableListOf<RemoteDistrict>()
        selectedDistrict.forEach {
            // As with states, the sheet holds copies without routes, and the full district is
            // looked up again on click.
            val district = it.copy(remoteRoutes = mutableListOf())
            listDistricts.add(district)
        }
        val titlePattern = String.format(getString(R.string.txt_place_title_pattern), entity)
        val bottomSheet = ListBottomSheet.newInstance(listDistricts, titlePattern)
        bottomSheet.bottomSheetListener = object : ListBottomSheet.BottomSheetListener<RemoteDistrict> {
            override fun onBottomSheetItemClicked(data: RemoteDistrict) {
                // Look the district up in the full list, the sheet only holds copies without routes
                val district = selectedDistrict.find { it.districtId == data.districtId }
                district?.let {
                    // The district is stored before the route dialog opens, so a dismissed dialog
                    // still leaves the district set.
                    periodicViewModel.setSelectedDistrict(it)
                    openRouteSelection(it)
                }
            }

        }
        bottomSheet.show(supportFragmentManager,"bottom-sheet-district")
    }

    private fun addNewPeriodic(body: AddPeriodicBody) {
        // The outcome is not returned here; it arrives through getApiAddPeriodicState, which
        // FormContent observes.
        periodicViewModel.createPeriodicReport(body)
    }
}
