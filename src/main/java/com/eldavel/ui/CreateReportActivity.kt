/*
 * Collects the draft through a chain of pickers and keeps each choice in a selected field.
 * bindLocationResponse loads the state and category lists, whether they come from the device copy
 * or from a fetch, and applies any program preselection again. Picking a state opens the district
 * sheet, and picking a district opens the route dialog. Every choice and every text change calls
 * validateForm, which enables the save button or greys it out. Saving checks all selections again,
 * falls back to a stored position when no fix has arrived, and refuses to run while the device
 * clock is set manually. It then stores the draft, posts a ReportEvent and opens the report view.
 */
package com.eldavel.ui

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.eldavel.R
import com.eldavel.base.BaseLocationActivity
import com.eldavel.bottomsheet.ListBottomSheet
import com.eldavel.bus.ReportEvent
import com.eldavel.camera.helpers.hide
import com.eldavel.camera.helpers.show
import com.eldavel.databinding.ActivityCreateReportBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Category
import com.eldavel.entity.ProgramParam
import com.eldavel.entity.RemoteDistrict
import com.eldavel.entity.RemoteRoute
import com.eldavel.entity.RemoteState
import com.eldavel.entity.Report
import com.eldavel.entity.Weather
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.LocationResponse
import com.eldavel.ui.dialog.RouteFragment
import com.eldavel.util.Util
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Starts a daily report draft: location (state, district, route), scope of work, weather, section,
 * workers and notes. The draft is kept on the device and opened in the report view. The report
 * mode from "extra-create-report" becomes the report type; "extra-program-param" preselects the
 * route, scope of work and section of a program.
 */
class CreateReportActivity : BaseLocationActivity<ActivityCreateReportBinding>() {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override val bindingInflater: (LayoutInflater) -> ActivityCreateReportBinding =
        ActivityCreateReportBinding::inflate

    /**
     * Holds every click and text subscription made in initForm; onDestroy disposes them.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Also passed to the location requests and stored as the report's reportType.
     */
    private var reportMode = 0
    /**
     * Null when the extra is missing or is not a ProgramParam.
     */
    private var programParam: ProgramParam? = null

    /**
     * States the user can pick, with their districts and routes; only bindLocationResponse fills
     * it.
     */
    private val stateList = ArrayList<RemoteState>()
    private val categoryList = ArrayList<Category>()
    private var selectedState: RemoteState? = null
    private var selectedDistrict: RemoteDistrict? = null
    private var selectedRoute: RemoteRoute? = null
    private var selectedCategory: Category? = null
    private var selectedWeather: Weather? = null

    /**
     * 0.0 for both means no fix yet; createReport treats that pair as unset.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportMode = intent.getIntExtra("extra-create-report", 0)
        // From Android 13 the typed getter is used; older versions use the deprecated getter with
        // a safe cast, so a wrong type gives null.
        programParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-program-param", ProgramParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra-program-param") as? ProgramParam
        }

        binding.titleTextView.text = getString(R.string.report_create_title)
        binding.subtitleTextView.text = getString(R.string.report_create_description)
        binding.locationLayout.apply {
            title = getString(R.string.title_select_state_district)
            subTitle = getString(R.string.hint_state_district)
        }
        binding.workScopeLayout.apply {
            title = getString(R.string.title_scope_work)
            subTitle = getString(R.string.hint_scope_work)
        }
        binding.weatherLayout.apply {
            title = getString(R.string.weather_condition)
            subTitle = getString(R.string.weather_condition)
        }

        startLocationUpdate()
        initForm()

        // Location data on the device is used when it holds any states; otherwise it is fetched.
        reportViewModel.loadSavedLocationData(reportMode) { response ->
            if (response.states.isNotEmpty()) bindLocationResponse(response) else fetchLocation()
        }

        // Null values are ignored, so the last known fix is kept.
        latestLocationLiveData().observe(this) {
            if (it != null) {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun initForm() {
        compositeDisposable.add(binding.backFab.clicks().subscribe { finish() })
        compositeDisposable.add(binding.locationLayout.clicks().subscribe { openLocationSelection() })
        compositeDisposable.add(binding.workScopeLayout.clicks().subscribe {
            // Ignored until categories are loaded.
            if (categoryList.isNotEmpty()) showCategoryBottomSheet()
        })
        compositeDisposable.add(binding.weatherLayout.clicks().subscribe { showWeatherBottomSheet() })
        // The help chip fetches the location data again.
        compositeDisposable.add(binding.chipHelp.clicks().subscribe { fetchLocation() })
        // textChanges emits the current text on subscribe, so validateForm also runs once here at
        // setup.
        compositeDisposable.add(binding.sectionEditText.textChanges().subscribe { validateForm() })
        compositeDisposable.add(binding.workerEditText.textChanges().subscribe { validateForm() })
        // A double tap within 600 ms saves one draft only.
        compositeDisposable.add(
            binding.saveButton.clicks().throttleFirst(600, TimeUnit.MILLISECONDS).subscribe { createReport() }
        )
    }

    private fun fetchLocation() {
        // Progress shows while loading. On success the data is bound only if it is a
        // LocationResponse. Any other status hides progress and shows the error message, if there
        // is one.
        reportViewModel.fetchReportLocation(reportMode, false).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress(false)
                    (it.data as? LocationResponse)?.let { response -> bindLocationResponse(response) }
                }
                else -> {
                    showProgress(false)
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun bindLocationResponse(response: LocationResponse) {
        stateList.clear()
        // States without userState are dropped, so they never reach the picker.
        stateList.addAll(response.states.filter { it.userState })
        categoryList.clear()
        categoryList.addAll(response.categories)
        // The program preselection is applied on every bind, so a refetch restores it.
        programParam?.let { bindProgramParam(it) }
        validateForm()
    }

    /** Preselects the program's route (with its district and state), scope of work and section. */
    private fun bindProgramParam(param: ProgramParam) {
        // Skipped when the program's category is not in the list.
        categoryList.firstOrNull { it.categoryId == param.categoryId }?.let { bindCategory(it) }
        // The search does not stop at the first match: if several districts hold the route id, the
        // last one found wins.
        for (state in stateList) {
            for (district in state.remoteDistricts) {
                district.remoteRoutes.firstOrNull { it.routeId == param.routId }?.let { route ->
                    selectedState = state
                    selectedDistrict = district
                    bindRoute(route)
                }
            }
        }
        // Setting the text fires the section textChanges subscription, and with it validateForm.
        binding.sectionEditText.setText(param.sectionStart)
    }

    private fun openLocationSelection() {
        // An empty list shows a message, several states open the state picker, and exactly one
        // goes straight to its districts.
        if (stateList.isEmpty()) {
            Util.showMessage(this, getString(R.string.error_reupload_data))
        } else if (stateList.size > 1) {
            // The sheet shows copies without districts; the picked item is matched by stateId back
            // to the full state.
            showList(stateList.map { it.copy(remoteDistricts = ArrayList()) }, getString(R.string.title_choose_state)) { item ->
                stateList.firstOrNull { it.stateId == item.stateId }?.let {
                    selectedState = it
                    showDistrictBottomSheet(it)
                }
            }
        } else {
            selectedState = stateList[0]
            showDistrictBottomSheet(stateList[0])
        }
    }

    private fun showDistrictBottomSheet(state: RemoteState) {
        val title = String.format(getString(R.string.title_choose), getString(R.string.hint_district))
        // Same pattern for districts: light copies are shown and the full district is found by
        // districtId.
        showList(state.remoteDistricts.map { it.copy(remoteRoutes = ArrayList()) }, title) { item ->
            state.remoteDistricts.firstOrNull { it.districtId == item.districtId }?.let { district ->
                selectedDistrict = district
                // A new district drops the earlier route, so validateForm disables saving until a
                // route of this district is chosen.
                selectedRoute = null
                binding.locationLayout.title = district.districtName
                RouteFragment.create(district.districtName).apply {
                    routeListener = object : RouteFragment.RouteListener {
                        // The dialog lists only the routes of this district.
                        override fun loadRoute(): List<RemoteRoute> = district.remoteRoutes

                        override fun onRouteSelected(remoteRoute: RemoteRoute) {
                            bindRoute(remoteRoute)
                        }
                    }
                }.show(supportFragmentManager, "route-fragment")
                validateForm()
            }
        }
    }

    private fun bindRoute(route: RemoteRoute) {
        selectedRoute = route
        binding.locationLayout.apply {
            selectedDistrict?.let { title = it.districtName }
            subTitle = "${route.routeNumber} - ${route.routeName}"
            subTitleColor = R.color.colorPrimary
        }
        // The helper text shows the route's allowed section range, which isFormValid enforces.
        binding.sectionInputLayout.helperText =
            String.format(getString(R.string.helper_format_from_to_section), route.fromSection, route.toSection)
        validateForm()
    }

    private fun showCategoryBottomSheet() {
        showList(categoryList, getString(R.string.hint_scope_work)) { bindCategory(it) }
    }

    private fun bindCategory(category: Category) {
        selectedCategory = category
        binding.workScopeLayout.apply {
            subTitle = category.categoryName
            subTitleColor = R.color.colorPrimary
        }
        validateForm()
    }

    private fun showWeatherBottomSheet() {
        // Codes 1 and 2 are the values the report stores as weather.
        val weathers = listOf(
            Weather(WEATHER_GOOD, getString(R.string.weather_good)),
            Weather(WEATHER_BAD, getString(R.string.weather_bad))
        )
        showList(weathers, getString(R.string.weather_condition)) { weather ->
            selectedWeather = weather
            binding.weatherLayout.apply {
                subTitle = weather.name
                subTitleColor = R.color.colorPrimary
            }
            validateForm()
        }
    }

    /**
     * Shows any list of BaseBottomSheetData and passes the tapped item to onItem.
     */
    private fun <T : com.eldavel.entity.BaseBottomSheetData> showList(list: List<T>, title: String, onItem: (T) -> Unit) {
        ListBottomSheet.newInstance(list, title).apply {
            bottomSheetListener = object : ListBottomSheet.BottomSheetListener<T> {
                override fun onBottomSheetItemClicked(item: T) = onItem(item)
            }
        }.show(supportFragmentManager, "bottom-sheet-list")
    }

    private fun createReport() {
        // Any missing choice, or an invalid form, ends the save silently.
        val state = selectedState ?: return
        val district = selectedDistrict ?: return
        val route = selectedRoute ?: return
        val category = selectedCategory ?: return
        val weather = selectedWeather ?: return
        if (!isFormValid()) return
        // Without a fix yet, the last stored position is used.
        if (latitude == 0.0 && longitude == 0.0) {
            // If no position is stored either, the report keeps 0.0, 0.0.
            preferenceProvider.lastUserPosition?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
        // The report times come from the device clock, so it must be set automatically.
        if (!Util.isTimeAutomatic(this)) {
            com.eldavel.util.DialogUtil.showTimeSettingDialog(this)
            return
        }
        // State and district are copied with empty child lists before conversion, so the draft
        // keeps only the chosen entries; the route is converted as it is.
        val report = Report(
            reportUuid = UUID.randomUUID().toString(),
            state = state.copy(remoteDistricts = ArrayList()).toLocalState(),
            district = district.copy(remoteRoutes = ArrayList()).toLocalDistrict(),
            route = route.toLocalRoute(),
            category = category,
            section = binding.sectionEditText.text.toString(),
            latitude = latitude,
            longitude = longitude,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            numberOfWorker = binding.workerEditText.text.toString().toInt(),
            weather = weather.code,
            notes = binding.notesEditText.text.toString(),
            reportType = reportMode
        )
        // Order: save, notify through the event bus, open the saved draft, then close this screen.
        reportViewModel.saveUserReport(report)
        EventBus.getDefault().post(ReportEvent(true, reportMode))
        startActivity(intentFactory.createIntentReportViewActivity(this, report))
        finish()
    }

    /**
     * The section is up to three digits with up to three decimals and lies within the route's
     * range (a route from 0 to 0 takes any section); at least one worker is entered.
     */
    private fun isFormValid(): Boolean {
        // Nothing is valid without a route. Example: a route from "10" to "20.5" with section
        // "15.25" matches the pattern and lies in range. "1234" and "12." fail the pattern, and
        // "25" is out of range. A bound that does not parse counts as 0.0. A from above to rejects
        // every section, unless both are 0.
        val route = selectedRoute ?: return false
        val section = binding.sectionEditText.text.toString()
        val workers = binding.workerEditText.text.toString().toIntOrNull() ?: 0
        // matches needs the whole text to fit. ".5" also passes, because the integer part may be
        // empty, and it parses as 0.5.
        if (section.isEmpty() || !"\\d{0,3}(\\.\\d{1,3})?$".toRegex().matches(section)) return false
        val value = section.toDouble()
        val from = route.fromSection.toDoubleOrNull() ?: 0.0
        val to = route.toSection.toDoubleOrNull() ?: 0.0
        val inRange = (from == 0.0 && to == 0.0) || (from <= to && value >= from && value <= to)
        return inRange && workers > 0
    }

    private fun validateForm() {
        // selectedState is not checked directly; in this activity a route is only set after its
        // state has been chosen.
        val enable = selectedDistrict != null && selectedCategory != null && selectedWeather != null && isFormValid()
        binding.saveButton.isEnabled = enable
        // Primary colour when enabled, grey when disabled.
        binding.saveButton.backgroundTintList = ContextCompat.getColorStateList(
            this, if (enable) R.color.colorPrimary else R.color.gray_100
        )
    }

    private fun showProgress(show: Boolean) {
        if (show) binding.progressBarCreateReport.show() else binding.progressBarCreateReport.hide()
    }

    /**
     * Progress also follows the location request of the base class.
     */
    override fun onRequestLocation(loading: Boolean, failed: Boolean) {
        super.onRequestLocation(loading, failed)
        showProgress(loading)
    }

    override fun onlyOneTime(): Boolean = true

    /**
     * Continuous updates are ignored; positions arrive through latestLocationLiveData.
     */
    override fun onContinuesUpdate(location: Location?) {
    }

    companion object {
        /**
         * Weather codes stored in Report.weather and offered by showWeatherBottomSheet.
         */
        const val WEATHER_GOOD = 1
        const val WEATHER_BAD = 2
    }
}
