/*
 * Shows one company's experts as a paged, pull-to-refresh list, with the company name as the
 * action bar title and the expert total as its subtitle. onViewCreated reads the company id from
 * the arguments, wires the epoxy controller and scroll listeners, then starts getInfo for the
 * header and permission flags and fetchExpert for the list. fetchExpert loads the page held in
 * page and advances it when more exist; onLoadMore continues from there, while onRefresh and
 * onResume reset it to 1. A company event only sets autoRefresh, and the reload waits for the next
 * onResume. Submitting a search opens SearchableExpertActivity with the query and the company id.
 */
package com.eldavel.ui.fragment

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.databinding.FragmentCompanyViewBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.domain.FetchCompanyExpertUseCase
import com.eldavel.entity.CompanyInfo
import com.eldavel.epoxy.controller.ExpertController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.ui.CompanyListActivity
import com.eldavel.ui.SearchableExpertActivity
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.IntentFactory
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.RecycleSwipeRefreshListener
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyViewFragment : BaseFragment<FragmentCompanyViewBinding>(), Injectable, LoadMoreCallback,
    SwipeRefreshLayout.OnRefreshListener, MenuProvider, SearchView.OnQueryTextListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyViewBinding =
        { layoutInflater, container, attachToParent ->
            FragmentCompanyViewBinding.inflate(layoutInflater, container, attachToParent)
        }

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    private lateinit var expertController: ExpertController

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    private var canDeleteCompany = false
    private var canAddUser = false
    private var canTerminateUser = false
    private var canEditUser = false
    private var canDeleteVehicle = false

    private var updateScopOfWork = false
    private var canAddPackage = false

    private var canUpdateBankAccount = false


    /**
     * Stays -1 only when the fragment has no arguments; a bundle without the key yields 0 from
     * getInt.
     */
    private var companyId = -1
    private var companyName: String? = null

    /**
     * Set when a swipe starts a reload and cleared by both result branches of fetchExpert, so a
     * second swipe during a reload only stops the spinner.
     */
    private var isRefreshing = false
    /**
     * Next page to request. Starts at 1 and is incremented only after a successful page that
     * reports more data.
     */
    private var page = 1
    private var hasNextPage = false

    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)

    private var companyInfo: CompanyInfo? = null

    /**
     * Set by handleUpdateData and consumed once in onResume.
     */
    private var autoRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events that arrive while the view is
        // hidden still set autoRefresh.
        EventBus.getDefault().register(this)
        setMenuVisibility(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: CompanyListActivity.CompanyEvent) {
        autoRefresh = event.autoRefresh
    }

    override fun onResume() {
        super.onResume()
        // Reload everything once after the company list reported a change
        if (autoRefresh) {
            getInfo(requireActivity())
            // fetchExpert reads page when it builds its query, so the reset must come before it.
            // Otherwise the next page would be requested and setData would get false as its last
            // argument.
            page = 1
            fetchExpert()
            autoRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            companyId = it.getInt(EXTRA_COMPANY_ID)
        }
        // Tied to viewLifecycleOwner, so the search menu is removed when this view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)

        expertController = ExpertController(requireContext(), 0)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.companyViewRecyclerView.apply {
            setController(expertController)
            setItemSpacingDp(2)
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(RecycleSwipeRefreshListener(binding.swipeRefreshLayout))
            addOnScrollListener(loadMoreListener)
        }

        // Covers the first loads. fetchExpert's success or error branch hides it again.
        showProgress()

        getInfo(requireActivity())
        fetchExpert()
    }

    private fun bindHeader(companyInfo: CompanyInfo) {
        companyName = companyInfo.companyName

        // The cast throws if the host is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.let {
            it.title = companyInfo.companyName
        }
        // With a null role every permission flag keeps its previous value, which is false at
        // first.
        companyInfo.role?.let {
            canDeleteCompany = it.deleteCompany
            canAddUser = it.addAccount
            canTerminateUser = it.terminateAccount
            canEditUser = it.editAccount
            canDeleteVehicle = it.addDeleteVehicle
            canUpdateBankAccount = it.bankAccount

            updateScopOfWork = it.updateScopeWork
            canAddPackage = it.addPackage
        }
    }

    private fun fetchExpert() {
        val expertParam = FetchCompanyExpertUseCase.ExpertQueryParam(companyId, page)
        companyViewModel.fetchCompanyExpert(expertParam).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // No progress is shown here, so page loads after the first one happen without the
                // progress bar.
                ResourceState.LOADING -> {
                }

                ResourceState.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { companyExpertDataResponse ->
                        loadMoreListener.setLoading(false)
                        hasNextPage = companyExpertDataResponse.haveNextPage
                        val lblJumlahPakar = getString(R.string.lbl_jumlah_pakar)

                        (activity as AppCompatActivity).supportActionBar?.subtitle =
                            String.format(lblJumlahPakar, companyExpertDataResponse.total)

                        // The third argument is true only when this is the first page, as after a
                        // refresh or reset.
                        expertController.setData(
                            companyExpertDataResponse.data,
                            hasNextPage,
                            page == 1
                        )

                        // Example: page 1 returns haveNextPage true, so page becomes 2 and the
                        // next onLoadMore requests page 2. If the last page reports false, page
                        // stays put and onLoadMore does nothing.
                        if (hasNextPage) {
                            page += 1
                        }

                        binding.swipeRefreshLayout.isRefreshing = false
                        isRefreshing = false
                    }
                }

                else -> {
                    hideProgress()
                    resource.errorMessage?.show(requireActivity())

                    // Passes an empty list with both flags false, so the list is not left showing
                    // the previous page on failure.
                    expertController.setData(emptyList(), false, false)

                    binding.swipeRefreshLayout.isRefreshing = false
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * The activity is captured at call time and used only to show the error message.
     */
    private fun getInfo(activity: Activity) {
        companyViewModel.getInfo(companyId).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    showProgress()
                }

                ResourceState.SUCCESS -> {
                    hideProgress()
                    resource.data?.let {
                        // Kept in the field before bindHeader copies the name and permission flags
                        // from it.
                        companyInfo = it.companyInfo
                        bindHeader(it.companyInfo)
                    }
                }

                else -> {
                    resource.errorMessage?.show(activity)
                    hideProgress()
                }
            }
        }
    }

    private fun hideProgress() {
        binding.progressBarCompanyView.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBarCompanyView.visibility = View.VISIBLE
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu)
        initSearchView(menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves menu item handling to other providers; search goes through the
        // SearchView listener instead.
        return false
    }

    override fun onLoadMore() {
        // Once the last page has loaded, scrolling to the end starts no request.
        if (hasNextPage) {
            fetchExpert()
        }
    }

    override fun onRefresh() {
        // The first swipe reloads from page 1. A swipe while isRefreshing is still set only resets
        // the flag and the spinner.
        if (isRefreshing.not()) {
            page = 1
            fetchExpert()
            isRefreshing = true
        } else {
            isRefreshing = false
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initSearchView(menu: Menu) {
        val searchManager =
            requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        // Search configuration is looked up for the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setOnQueryTextListener(this)
        // Safe calls are used because these internal SearchView views may be absent from the
        // layout.
        searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.apply {
            setHintTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.white
                )
            )
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            ?.setImageResource(R.drawable.search_close_button)
    }

    /**
     * Returning true marks the query as handled, so the SearchView does not run its default search
     * action as well.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity?.let {
            val intent = Intent(it, SearchableExpertActivity::class.java)
            intent.putExtra(SearchManager.QUERY, query)
            intent.putExtra(EXTRA_COMPANY_ID, companyId)
            intent.action = Intent.ACTION_SEARCH
            startActivity(intent)
        }
        return true
    }

    /**
     * False lets the SearchView handle text changes in its default way.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    companion object {

        const val MENU_INFORMATION = 1
        const val MENU_ADDRESS = 2
        const val MENU_PACKAGE = 3
        const val MENU_VEHICLE = 4
        const val MENU_DELETE = 5
        const val MENU_REGISTER_USER = 6
        const val MENU_COMPANY_BANK = 7
        const val MENU_NO_CIDB = 8
        const val MENU_TAKING_GOODS = 9
        const val MENU_SUPERVISOR = 10
        const val MENU_ROUTE = 11

        /**
         * The same key is used for the fragment argument and for the extra sent to
         * SearchableExpertActivity.
         */
        const val EXTRA_COMPANY_ID = "extra-company-id"

        /**
         * Stores argsInstance under its own key beside the company id; onViewCreated reads back
         * only the id, under EXTRA_COMPANY_ID.
         */
        fun newInstance(argsInstance: Int, id: Int): CompanyViewFragment {
            val bundle = Bundle()
            bundle.putInt("com.eldavel.argsInstance", argsInstance)
            bundle.putInt(EXTRA_COMPANY_ID, id)
            val companyViewFragment = CompanyViewFragment()
            companyViewFragment.arguments = bundle
            return companyViewFragment
        }
    }
}
