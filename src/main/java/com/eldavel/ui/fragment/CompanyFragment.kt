/*
 * Shows a paged list of companies in a swipe-to-refresh RecyclerView, requesting pages from the
 * injected CompanyViewModel and passing each result to a CompanyController. The initial load,
 * onResume, pull-to-refresh and scroll-triggered load-more all go through fetchCompanyData,
 * sharing the page counter and the hasNextPage and isRefreshing flags. A search action is added to
 * the activity menu for the life of the view, and the logged user's role decides whether it is
 * shown. The injected fields must be set before onViewCreated, which reads them.
 */
package com.eldavel.ui.fragment

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eldavel.R
import com.eldavel.base.BaseFragment
import com.eldavel.databinding.FragmentCompanyBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.di.Injectable
import com.eldavel.epoxy.controller.CompanyController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.entity.BaseSearchCompany
import com.eldavel.rest.response.CompanyDataResponse
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.IntentFactory
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.RecycleSwipeRefreshListener
import javax.inject.Inject

class CompanyFragment : BaseFragment<FragmentCompanyBinding>(), Injectable,
    LoadMoreCallback, SwipeRefreshLayout.OnRefreshListener, MenuProvider {

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Updated from each successful response; onLoadMore does nothing while this is false, so
     * scrolling cannot load more before the first page arrives.
     */
    private var hasNextPage = false
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)
    /**
     * Starts true, so a swipe made before the first load finishes only stops the spinner instead
     * of starting a second fetch.
     */
    private var isRefreshing = true
    /**
     * When set, the next onResume reloads from page 1 and then clears it, so the reload happens
     * once.
     */
    private var autoRefresh = false

    private lateinit var companyController: CompanyController
    /**
     * One-based page to request next; it only advances after a success that reports another page,
     * so a failed request is retried with the same number.
     */
    private var page = 1

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCompanyBinding =
        { inflater, container, attachToParent -> FragmentCompanyBinding.inflate(inflater, container, attachToParent) }

    companion object {
        /**
         * The type is stored under "com.eldavel.argsInstance"; this class does not read it back.
         */
        fun newInstance(type: Int): CompanyFragment {
            val args = Bundle()
            args.putInt("com.eldavel.argsInstance", type)
            val fragment = CompanyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default visibility; onViewCreated may lower it according to the user's role.
        setMenuVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add the search item twice.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        val loggedUser = preferenceProvider.loggedUser
        if (loggedUser != null) {
            // With no user or a null role, the menu stays visible; onPrepareMenu reads this value
            // to show or hide the search item.
            loggedUser.role?.let { setMenuVisibility(it.companySearch) }
        }

        companyController = CompanyController(requireContext(), 0)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.companyRecyclerView.apply {
            setController(companyController)
            setItemSpacingDp(2)
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(RecycleSwipeRefreshListener(binding.swipeRefreshLayout))
            addOnScrollListener(loadMoreListener)
        }

        // The progress bar stays up until the first success or error.
        showProgress()
        fetchCompanyData()
    }

    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            page = 1
            fetchCompanyData()
            autoRefresh = false
        }
    }

    private fun fetchCompanyData() {
        companyViewModel.fetchCompany(
            page
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceState.SUCCESS -> {
                    hideProgress()

                    // Only a non-null body updates paging and stops the swipe spinner; the
                    // progress bar is hidden either way.
                    val responseData = it.data as CompanyDataResponse<BaseSearchCompany>?
                    responseData?.let { data ->
                        hasNextPage = data.haveNextPage
                        loadMoreListener.setLoading(false)
                        // The first page replaces the list, later pages are appended
                        companyController.setData(data.data, hasNextPage, page == 1)
                        // Example: page 1 arrives with haveNextPage true, so setData is called
                        // with replace true and page becomes 2 for the next onLoadMore.
                        if (hasNextPage) page += 1

                        binding.swipeRefreshLayout.isRefreshing = false
                        isRefreshing = false
                    }
                }
                // Loading states are ignored; the progress bar is only shown for the first load.
                ResourceState.LOADING -> {
                }
                else -> {
                    hideProgress()
                    it.errorMessage?.show(requireActivity())

                    // hasNextPage and page are left unchanged here, so a later onLoadMore asks for
                    // the same page again.
                    companyController.setData(emptyList(), false, false)

                    binding.swipeRefreshLayout.isRefreshing = false
                    isRefreshing = false
                }
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
        iniSearchView(menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
        menu.findItem(R.id.action_search)?.isVisible = isMenuVisible
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    override fun onMenuClosed(menu: Menu) {
        super.onMenuClosed(menu)
    }

    override fun onRefresh() {
        // While a fetch is in flight, a second swipe only hides the spinner and resets the flag;
        // the pending request still completes.
        if (!isRefreshing) {
            page = 1
            fetchCompanyData()
            isRefreshing = true
        } else {
            isRefreshing = false
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onLoadMore() {
        if (hasNextPage) {
            // page was already advanced by the last success, so this requests the following page.
            fetchCompanyData()
        }
    }

    private fun iniSearchView(menu: Menu) {
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)

        // search_menu must give action_search a SearchView action view, otherwise this cast
        // throws.
        val mSearchView = searchItem.actionView as SearchView
        // Search settings come from the hosting activity's component, so submitted queries go to
        // that activity.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))

        // These internal SearchView ids are looked up with null checks, so a missing view just
        // skips its styling.
        val mSearchSrcTextView = mSearchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        if (mSearchSrcTextView != null) {
            mSearchSrcTextView.setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.material_grey_400))
            mSearchSrcTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_400))
            mSearchSrcTextView.setBackgroundResource(R.drawable.rounded_edittext)
            mSearchSrcTextView.setPadding(mSearchSrcTextView.resources.getDimensionPixelOffset(R.dimen.padding_medium), 0, 0, 0)
        }

        val vSearchTextField = mSearchView.findViewById<View>(R.id.search_plate)
        vSearchTextField?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        val searchCloseImageView = mSearchView.findViewById<ImageView>(R.id.search_close_btn)
        searchCloseImageView?.setImageResource(R.drawable.ic_close_24dp)
    }

    private fun showProgress() {
        binding.progressBarCompany.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBarCompany.visibility = View.GONE
    }
}
