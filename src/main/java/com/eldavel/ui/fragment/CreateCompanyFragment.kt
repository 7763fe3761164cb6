/*
 * Lets the user create a company, or edit an existing one when a nonzero company id arrives in the
 * arguments, and submits the form through CompanyViewModel. onViewCreated loads a report location,
 * reads the arguments and wires the inputs in initFrom. In edit mode it then loads the stored
 * company into the form through getInfo and bindForm. The category, district and route id lists
 * are shared by the form labels, the click handlers and the request bodies. Route choices come
 * back as a RouteEvent over EventBus, and progress display and page switching are asked of the
 * hosting activity through posted events.
 */
package com.eldavel.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.databinding.FragmentCreateCompanyBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.entity.CompanyInfo
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.AddCompanyBody
import com.eldavel.rest.body.EditCompanyBody
import com.eldavel.ui.CompanyListActivity
import com.eldavel.ui.CreateCompanyActivity
import com.eldavel.util.IntentFactory
import com.eldavel.util.Util
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives EventBus events from onCreate until onDestroy, so a RouteEvent can arrive at any point
 * in that span.
 */
class CreateCompanyFragment : BaseFragment<FragmentCreateCompanyBinding>(),
    Injectable {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateCompanyBinding
        get() = FragmentCreateCompanyBinding::inflate

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Sent as the refresh flag of the next DistrictEvent, then reset to false once that event is
     * posted.
     */
    private var isRefreshedLocation = false
    /**
     * Holds the click and text subscriptions made in initFrom; they are disposed together in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * These list objects themselves, not copies, are passed into AddCompanyBody and
     * EditCompanyBody on submit.
     */
    private val selectedCategories = mutableListOf<Int>()
    private val selectedDistricts = mutableListOf<Int>()
    private val selectedRoutes = mutableListOf<Int>()
    /**
     * Stays 0 unless bindForm copies it from a loaded company; sent unchanged in both request
     * bodies.
     */
    private var stateId = 0
    /**
     * 0 means create mode; any other value is the company to load and edit.
     */
    private var companyId = 0
    private var editMode = false

    /**
     * Fills the form from a loaded company and re-enables it after getInfo disabled it. The id
     * lists are appended to, not cleared, so they keep anything already selected plus the loaded
     * ids.
     */
    private fun bindForm(info: CompanyInfo) {
        enableForm(true)
        binding.companyName.setText(info.companyName)
        binding.branch.setText(info.branchName)
        selectedCategories.addAll(info.category)
        selectedDistricts.addAll(info.districtsId)
        selectedRoutes.addAll(info.routeId)
        stateId = info.stateId
        if (info.category.isNotEmpty() &&
            info.districtsId.isNotEmpty()
        ) {
            // For example, 3 districts and 2 categories give the work_skop_count format the values
            // 3, then 2, in that order.
            binding.workSkop.setText(
                String.format(
                    getString(R.string.work_skop_count),
                    selectedDistricts.size,
                    selectedCategories.size
                )
            )
        } else {
            binding.workSkop.setText(R.string.choose_cat_district)
        }
        if (selectedRoutes.isNotEmpty()) {
            // Overwrites the branch name set above with the route count or the choose_route
            // prompt, the same rule updateRouteView applies.
            binding.branch.setText(
                String.format(
                    getString(R.string.route_count),
                    selectedRoutes.size
                )
            )
        } else {
            binding.branch.setText(getString(R.string.choose_route))
        }
        // Marks each loaded category as checked on the view model's category objects, converting
        // each id with toInt.
        info.category.forEach {
            companyViewModel.getCategory(it.toInt()).checked = true
        }
        binding.registerButton.setText(R.string.continue_text)
        // Enables the submit button only if the loaded data passes the name, category and district
        // checks.
        validateForm()
    }

    /**
     * Observes the add request. On success it tells the company list to refresh, opens the new
     * company's view with the returned id and finishes the host activity. On any other non-loading
     * state it re-enables the form that the submit click disabled.
     */
    private fun createCompany(body: AddCompanyBody) {
        companyViewModel.addCompany(body).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    hideProgress()
                    Util.showMessage(requireActivity(), it.data?.msg.toString())
                    EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                    startActivity(
                        intentFactory.createIntentCompanyViewActivity(
                            requireContext(),
                            it.data?.companyId
                        )
                    )
                    requireActivity().finish()
                }
                ResourceState.LOADING -> {
                    showProgress()
                }
                else -> {
                    enableForm(true)
                    it.errorMessage?.show(requireActivity())
                    hideProgress()
                }
            }
        }
    }

    /**
     * Works like createCompany, but on success it only refreshes the list and finishes the
     * activity, with no navigation.
     */
    private fun editCompany(body: EditCompanyBody) {
        companyViewModel.editCompany(body).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    hideProgress()
                    Util.showMessage(requireActivity(), it.data?.msg.toString())
                    EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                    requireActivity().finish()
                }
                ResourceState.LOADING -> {
                    showProgress()
                }
                else -> {
                    enableForm(true)
                    it.errorMessage?.show(requireActivity())
                    hideProgress()
                }
            }
        }
    }

    /**
     * The tint follows the enabled state, so a disabled button also looks disabled.
     */
    private fun enableButton(enable: Boolean) {
        binding.registerButton.isEnabled = enable
        if (enable) {
            binding.registerButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryLightColor
                )
            )
        } else {
            binding.registerButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disable_color_material
                )
            )
        }
    }

    /**
     * The branch field is not toggled here and stays tappable.
     */
    private fun enableForm(enable: Boolean) {
        binding.companyName.isEnabled = enable
        binding.workSkop.isEnabled = enable
        binding.registerButton.isEnabled = enable
    }

    /**
     * Requests the report location with argument 0. The returned data is not read here; success
     * only enables the form and rechecks it, and an error leaves the form as it was.
     */
    private fun fetchLocation() {
        reportViewModel.fetchReportLocation(0).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    hideProgress()
                    enableForm(true)
                    validateForm()
                }
                ResourceState.LOADING -> {
                    showProgress()
                }
                else -> {
                    hideProgress()
                    it.errorMessage?.show(requireActivity())
                }
            }
        }
    }

    /**
     * Disables the form while loading so the user can't edit it before bindForm fills it.
     */
    private fun getInfo() {
        companyViewModel.getInfo(companyId).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        bindForm(data.companyInfo)
                    }
                }
                ResourceState.LOADING -> {
                    showProgress()
                    enableForm(false)
                }
                else -> {
                    it.errorMessage?.show(requireActivity())
                    hideProgress()
                }
            }
        }
    }

    /**
     * The host activity shows or hides the progress bar in response to this event.
     */
    private fun hideProgress() {
        EventBus.getDefault().post(CreateCompanyActivity.ProgressBarEvent(false))
    }

    /**
     * Setting TYPE_NULL and turning off focus in touch mode makes workSkop and branch act as tap
     * targets that show no keyboard. Must run after editMode is known, because the name layout's
     * visibility depends on it.
     */
    private fun initFrom() {
        binding.companyNameLayout.isVisible = !editMode
        binding.workSkop.inputType = InputType.TYPE_NULL
        binding.workSkop.setText(getString(R.string.choose_cat_district))
        binding.workSkop.isFocusableInTouchMode = false
        binding.branch.inputType = InputType.TYPE_NULL
        binding.branch.setText(getString(R.string.choose_route))
        binding.branch.isFocusableInTouchMode = false
        compositeDisposable.add(
            binding.branch.clicks()
                .subscribe {
                    // Route picking needs at least one district. FragmentEvent(2) asks the host to
                    // switch pages, and the DistrictEvent with the current districts and routes
                    // follows 500 ms later on the looper of the thread that delivered the click.
                    if (selectedDistricts.isNotEmpty()) {
                        EventBus.getDefault().post(CreateCompanyActivity.FragmentEvent(2))
                        val handler = Handler(Looper.myLooper()!!)
                        handler.postDelayed({
                            EventBus.getDefault()
                                .post(ChooseRouteFragment.DistrictEvent().apply {
                                    district.clear()
                                    district.addAll(selectedDistricts)
                                    routes.clear()
                                    routes.addAll(selectedRoutes)
                                    refresh = isRefreshedLocation
                                })
                            isRefreshedLocation = false
                        }, 500)
                    } else {
                        Util.showMessage(
                            requireActivity(),
                            getString(R.string.please_enter_all_of_the_field)
                        )
                    }
                }
        )
        compositeDisposable.add(
            binding.registerButton.clicks()
                .subscribe {
                    // Disabling the form blocks repeated submits; only the request's error branch
                    // turns it back on.
                    enableForm(false)
                    // Only the edit body carries companyId. Both bodies take the name from the
                    // field even when its layout is hidden in edit mode.
                    if (editMode) {
                        editCompany(
                            EditCompanyBody(
                                companyId = companyId,
                                companyName = binding.companyName.text.toString(),
                                categoryIds = selectedCategories,
                                districtIds = selectedDistricts,
                                routesIds = selectedRoutes,
                                stateId = stateId
                            )
                        )
                    } else {
                        createCompany(
                            AddCompanyBody(
                                companyName = binding.companyName.text.toString(),
                                categoryIds = selectedCategories,
                                districtIds = selectedDistricts,
                                routesIds = selectedRoutes,
                                stateId = stateId
                            )
                        )
                    }
                }
        )
        // Each text change rechecks the form, so typing or clearing the name toggles the button at
        // once.
        compositeDisposable.add(
            binding.companyName.textChanges()
                .subscribe {
                    validateForm()
                }
        )
        compositeDisposable.add(
            binding.branch.textChanges()
                .subscribe {
                    validateForm()
                }
        )
        compositeDisposable.add(
            binding.workSkop.textChanges()
                .subscribe {
                    validateForm()
                }
        )
    }

    private fun showProgress() {
        EventBus.getDefault().post(CreateCompanyActivity.ProgressBarEvent(true))
    }

    private fun updateRouteView() {
        if (selectedRoutes.isNotEmpty()) {
            binding.branch.setText(
                String.format(
                    getString(R.string.route_count),
                    selectedRoutes.size
                )
            )
        } else {
            binding.branch.setText(getString(R.string.choose_route))
        }
    }

    /**
     * Routes and stateId are not required. For example, a name of "A" with one category and no
     * districts leaves the button disabled.
     */
    private fun validateForm() {
        val nameFilled = binding.companyName.text.toString().isNotEmpty()
        val categoryNotEmpty = selectedCategories.isNotEmpty()
        val districtNotEmpty = selectedDistricts.isNotEmpty()
        enableButton(
            nameFilled && categoryNotEmpty && districtNotEmpty
        )
    }

    /**
     * Replaces the selected routes with the event's list and refreshes the branch label on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun manageRouteData(event: ChooseRouteFragment.RouteEvent) {
        selectedRoutes.clear()
        selectedRoutes.addAll(event.route)
        updateRouteView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters before disposing so that no further events reach this fragment during teardown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The arguments must be read before initFrom and getInfo, because both depend on editMode and
     * companyId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchLocation()
        arguments?.let {
            companyId = it.getInt("extra-company-id", 0)
            // A missing argument also reads as 0, so this falls back to create mode.
            editMode = if (companyId == 0) {
                false
            } else {
                // show company information
                true
            }
        }
        initFrom()
        if (editMode) {
            getInfo()
        }
    }

    companion object {
        /**
         * Stores argsInstance under a key this class never reads, and companyId under the key
         * onViewCreated reads.
         */
        fun newInstance(
            argsInstance: Int, companyId: Int,
        ): CreateCompanyFragment {
            val args = Bundle()
            args.apply {
                putInt("com.eldavel.argsInstance", argsInstance)
                putInt("extra-company-id", companyId)
            }
            return CreateCompanyFragment().apply {
                arguments = args
            }
        }
    }
}
