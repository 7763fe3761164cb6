/*
 * Shows a dialog for picking routes grouped by district. On view creation it takes district and
 * route ids from the listener, fetches the districts through the view model if none are cached,
 * and flattens them into rows: a type 100 header for each district, followed by a type 200 row for
 * each of its routes. Search, category chips and the select-all checkbox change which rows the
 * adapter shows, while the checked state lives on each CompanyRoute's isChecked flag. validateForm
 * rebuilds selectedRouteIds from those flags after every change, and saving hands the ids to the
 * listener and dismisses.
 */
package com.eldavel.ui.fragment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.jakewharton.rxbinding4.view.clicks
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.eldavel.R
import com.eldavel.base.BaseDialogFragment
import com.eldavel.databinding.FragmentChooseRouteBinding
import com.eldavel.di.Injectable
import com.eldavel.entity.CompanyDistrict
import com.eldavel.entity.CompanyRoute
import com.eldavel.entity.CompanyRouteWrapper
import com.eldavel.entity.FilterCategory
import com.eldavel.epoxy.controller.CompanyRouteAdapter
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.DistrictRouteDataResponse
import com.eldavel.rx.RxSearchObservable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseRouteFragment : BaseDialogFragment<FragmentChooseRouteBinding>(), Injectable {
    /**
     * Holds the save-click and search subscriptions so onDestroy can end both at once.
     */
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * District ids supplied by the listener; they are the fetch input, and an empty list means
     * getDistrictRoute requests nothing.
     */
    private val district = mutableListOf<Int>()
    /**
     * Rebuilt from the routes' isChecked flags by getSelectedId; this is the list passed to
     * onRouteSelected on save.
     */
    private val selectedRouteIds = mutableListOf<Int>()
    /**
     * The route ids given when the dialog opened; bindData marks routes checked from these, so a
     * rebuild restores the opening selection rather than later taps.
     */
    private val lastSelectedRouteIds = mutableListOf<Int>()

    /**
     * Fetched districts kept across view recreation; when non-empty, initData rebuilds rows
     * without calling the network.
     */
    private val companyDistricts = mutableListOf<CompanyDistrict>()
    private val tempCompanyRoutes = mutableListOf<CompanyRoute>()

    /**
     * Rows currently iterated by getSelectedId and bulkSelect and handed to the adapter at
     * construction.
     */
    private val companyRouteWrappers = mutableListOf<CompanyRouteWrapper>()
    /**
     * Snapshot of the full row list taken at the end of bindData, used to restore rows after
     * search, on an empty query and for category 0.
     */
    private val copyCompanyRouteWrappers = mutableListOf<CompanyRouteWrapper>()

    /**
     * The callback runs validateForm, so each change the adapter reports recounts the selection
     * and refreshes the button and title.
     */
    private val routeAdapter: CompanyRouteAdapter =
        CompanyRouteAdapter(companyRouteWrappers) { validateForm() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseRouteBinding =
        FragmentChooseRouteBinding::inflate

    /**
     * Must be set before the view is created: if it is null, initData loads nothing and save
     * reports to no one.
     */
    var listener: RouteListener? = null
    /**
     * Category id of the last chip picked, where 0 means no category filter.
     */
    private var lastCategoryFilter = 0

    @Inject
    lateinit var reportViewModel: ReportViewModel

    /**
     * Unpacks the listener's pair as district ids first and route ids second, then either fetches
     * or rebinds the cached districts.
     */
    private fun initData() {
        listener?.let {
            val (districtIds, routeIds) = it.initialData()
            district.clear()
            district.addAll(districtIds)

            selectedRouteIds.clear()
            selectedRouteIds.addAll(routeIds)

            lastSelectedRouteIds.clear()
            lastSelectedRouteIds.addAll(routeIds)

            if (companyDistricts.isEmpty()) {
                getDistrictRoute()
            } else {
                bindData()
            }
        }
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()

        // Recomputes the ids from the flags before reporting, so the listener gets the state at
        // the moment of the click.
        compositeDisposable.add(binding.saveButton.clicks().subscribe {
            getSelectedId()
            listener?.onRouteSelected(selectedRouteIds)
            dismiss()
        })

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.routeRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = routeAdapter
        }

        // Waits for 300 ms without typing and skips a repeated query; switchMap drops the result
        // of a query that a newer one has replaced, and results reach the adapter on the main
        // thread.
        compositeDisposable.add(RxSearchObservable.fromView(binding.searchView)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { query ->
                // filter
                filterList(query, companyRouteWrappers)
            }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { results ->
                // update adapter
                routeAdapter.setNewData(results)
            })

        // Returning true tells SearchView that the close was handled, so it skips its default
        // clearing and collapsing.
        binding.searchView.setOnCloseListener {
            companyRouteWrappers.clear()
            companyRouteWrappers.addAll(copyCompanyRouteWrappers)
            routeAdapter.notifyDataSetChanged()
            true
        }

        // Checking or unchecking this box applies the same state to every route row.
        binding.selectAllCheckbox.setOnCheckedChangeListener { _, checked ->
            bulkSelect(checked)
        }

    }

    private fun bindFilter(categories: List<FilterCategory>) {
        // Clearing first keeps a second fetch from adding a duplicate set of chips.
        binding.stateChipGroup.removeAllViews()
        for (category in categories) {
            val chip = createChips(requireContext(), category) {
                // reset to the full list when switching from another category
                if (it != 0 && lastCategoryFilter != 0) {
                    applyFilter(0, companyRouteWrappers)
                }

                applyFilter(it, companyRouteWrappers)
                // Recorded so the next chip tap can tell that it is switching away from a
                // category.
                lastCategoryFilter = it
            }
            binding.stateChipGroup.addView(chip)
        }
    }

    /**
     * Keeps every header row and only the routes whose categoryId matches. For example, filter 3
     * on [H1, R(cat 3), R(cat 5), H2] gives [H1, R(cat 3), H2]. Headers stay even when none of
     * their routes match.
     */
    private fun applyFilter(categoryFilter: Int = 0, companyRouteWrappers: List<CompanyRouteWrapper>) {
        val filteredList: MutableList<CompanyRouteWrapper>
        if (categoryFilter != 0) {
            filteredList = mutableListOf()
            filteredList.clear()

            companyRouteWrappers.forEach {
                if (it.type == 100) {
                    filteredList.add(it)
                } else {
                    it.route?.let { companyRoute ->
                        if (companyRoute.categoryId == categoryFilter) {
                            filteredList.add(it)
                        }
                    }
                }
            }
        } else {
            // Category 0 shows the full snapshot instead of a filtered copy.
            filteredList = copyCompanyRouteWrappers
        }

        routeAdapter.setNewData(filteredList)
    }

    /**
     * Rebuilds the rows from companyDistricts in district order. For example, opening ids [7] over
     * routes 7 and 8 leave route 7 checked and route 8 unchecked.
     */
    private fun bindData() {
        tempCompanyRoutes.clear()
        companyRouteWrappers.clear()

        companyDistricts.forEach { district ->
            companyRouteWrappers.add(CompanyRouteWrapper(type = 100, district = district))
            district.routes.forEach { route ->
                tempCompanyRoutes.add(route)
                route.isChecked = lastSelectedRouteIds.contains(route.routeId)
                companyRouteWrappers.add(CompanyRouteWrapper(type = 200, route = route))
            }
        }
        copyCompanyRouteWrappers.clear()
        copyCompanyRouteWrappers.addAll(companyRouteWrappers)

        // The list was cleared and refilled above, so a second run must not report the rows as
        // newly inserted on top of the old ones.
        routeAdapter.notifyDataSetChanged()

        // The menu is shown only when there is at least one row.
        setMenuVisibility(companyRouteWrappers.isNotEmpty())

        // Runs last so the title and button match the checked flags set above.
        validateForm()
    }

    /**
     * An empty query emits the full snapshot. Otherwise it keeps the headers, routes whose name
     * contains the query ignoring case, and any checked route, so selected routes stay visible.
     * For example, "north" keeps "Northgate" plus every checked route. A null list emits nothing.
     */
    private fun filterList(query: String, lists: MutableList<CompanyRouteWrapper>?): ObservableSource<MutableList<CompanyRouteWrapper>> {
        return Observable.create<MutableList<CompanyRouteWrapper>> { emitter ->
            if (query.isNotEmpty()) {
                val resultList = mutableListOf<CompanyRouteWrapper>()
                lists?.let {
                    resultList.clear()
                    lists.forEach { wrapper ->
                        if (wrapper.type == 100) {
                            resultList.add(wrapper)
                        } else {
                            val route = wrapper.route
                            route?.let { companyRoute ->
                                if (companyRoute.routeName.contains(query, true) || companyRoute.isChecked) {
                                    resultList.add(wrapper)
                                }
                            }
                        }
                    }

                    emitter.onNext(resultList)
                }
            } else {
                // Set the original full list
                emitter.onNext(copyCompanyRouteWrappers)
            }
        }
    }

    /**
     * Walks the rows currently held, adding the id of each checked route and removing the id of
     * each unchecked one.
     */
    private fun getSelectedId() {
        selectedRouteIds.clear()
        companyRouteWrappers.forEach {
            it.route?.let { route ->
                if (route.isChecked) {
                    "Route id ${route.routeId}"
                    selectedRouteIds.add(route.routeId)
                } else {
                    selectedRouteIds.remove(route.routeId)
                }
            }
        }
    }

    /**
     * Sets the flag on every route row, then redraws the whole row range so the visible checkboxes
     * follow.
     */
    private fun bulkSelect(isChecked: Boolean) {
        companyRouteWrappers.forEach {
            it.route?.let { route ->
                route.isChecked = isChecked
            }
            if (isChecked) it.route?.let { companyRoute -> selectedRouteIds.add(companyRoute.routeId) }
            else {
                selectedRouteIds.clear()
            }
        }

        routeAdapter.notifyItemRangeChanged(0, companyRouteWrappers.size)

        // Recounts so the title and save button reflect the bulk change.
        validateForm()
    }

    /**
     * Observes the view model's result with this fragment as lifecycle owner. Loading shows the
     * spinner. Success hides it, caches the districts, builds chips when categories are present
     * and rebuilds the rows. Any other status shows the error message and hides the spinner.
     */
    private fun getDistrictRoute() {
        if (district.isNotEmpty()) {
            val call = reportViewModel.fetchDistrictRoute(district)
            call.observe(this) { resource ->
                when (resource.status) {
                    ResourceState.LOADING -> showProgress(true)
                    ResourceState.SUCCESS -> {
                        showProgress(false)
                        (resource.data as? DistrictRouteDataResponse)?.let { districts ->
                            companyDistricts.run {
                                clear()
                                addAll(districts.data)
                            }

                            if (districts.filters.isNotEmpty()) {
                                bindFilter(categories = districts.filters)
                            }

                            bindData()
                        }
                    }
                    else -> {
                        // A null message shows nothing, but the spinner is still hidden on the
                        // next line.
                        resource.errorMessage?.show(requireActivity())
                        showProgress()
                    }
                }
            }
        }
    }

    /**
     * isChecked is set before the listener is attached, so a category that starts selected does
     * not trigger a filter when its chip is created.
     */
    private fun createChips(
        context: Context,
        category: FilterCategory,
        onClick: (Int) -> Unit
    ): Chip {
        return Chip(context, null, R.style.RouteCategoryChip).apply {
            text = category.categoryName
            setTextColor(ContextCompat.getColorStateList(context, R.color.white))
            isCheckedIconVisible = false
            isCheckable = true
            isClickable = true
            isChecked = category.selected
            chipBackgroundColor =
                ContextCompat.getColorStateList(context, R.color.md_deep_orange_50)
            chipStrokeColor = ContextCompat.getColorStateList(context, R.color.md_teal_A700)
            chipStrokeWidth = resources.getDimension(R.dimen.thin_padding)
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(
                resources.getDimension(R.dimen.doublespacing)
            )

            // Only a chip becoming checked calls onClick; unchecking a chip leaves the current
            // filter in place.
            setOnCheckedChangeListener { _, isChecked ->
                // apply filter
                if (isChecked) onClick(category.id)
            }
        }
    }

    /**
     * Enables save only when at least one route is checked. The title shows the count when there
     * is one, so three checked routes format the count string with 3.
     */
    private fun validateForm() {
        getSelectedId()
        enableButton(selectedRouteIds.isNotEmpty())

        binding.toolbar.title = if (selectedRouteIds.isEmpty()) getString(R.string.choose_routes) else
            String.format(getString(R.string.selected_route_count), selectedRouteIds.size)
    }

    private fun enableButton(enabled: Boolean) {
        binding.saveButton.run {
            isEnabled = enabled
            // The tint follows isEnabled just set above, so the enabled and disabled looks cannot
            // drift apart.
            backgroundTintList =
                if (isEnabled) ContextCompat.getColorStateList(requireContext(), R.color.md_teal_A700)
                else ContextCompat.getColorStateList(requireContext(), R.color.disabled_button_background_color)
        }
    }

    /**
     * Called with no argument it hides the spinner, which the error branch relies on.
     */
    private fun showProgress(show: Boolean = false) {
        binding.routeProgressBar.run { visibility = if (show) View.VISIBLE else View.GONE }
    }

    interface RouteListener {
        fun onRouteSelected(selectedIds: MutableList<Int>)
        /**
         * Returns district ids first and route ids second, which is the order initData
         * destructures.
         */
        fun initialData(): Pair<List<Int>, List<Int>>
    }

    data class RouteEvent(val route: List<Int> = mutableListOf())

    data class DistrictEvent(val district: MutableList<Int> = mutableListOf(), val routes: MutableList<Int> = mutableListOf(),
                             var refresh: Boolean = false)

    companion object {
        /**
         * Takes no arguments; the fragment's inputs arrive through listener after creation.
         */
        fun newInstance(): ChooseRouteFragment {
            return ChooseRouteFragment()
        }
    }
}
