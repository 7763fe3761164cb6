/*
 * Runs a paged search over companies, users or packages, chosen by a row of filter chips, and
 * shows the results in an Epoxy controller. Choosing a chip sets filterMode, clears the list and
 * resets the search box. Submitting a query resets page to 1, and searchCompany picks the
 * view-model call for the mode and passes each Resource to handleData. handleData fills the list,
 * moves page forward and keeps the user-permission flags. Scrolling to the end calls onLoadMore
 * for the next page, and an EventBus CompanyEvent sets autoRefresh, which onResume uses to reload
 * from page 1.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.DeleteConfirmationBottomSheet
import com.eldavel.bottomsheet.ExpertDetailBottomSheet
import com.eldavel.databinding.ActivitySearchableCompanyBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.BaseSearchCompany
import com.eldavel.entity.Expert
import com.eldavel.entity.QueryParam
import com.eldavel.epoxy.controller.CompanyController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.Resource
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.response.CompanyDataResponse
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.Util
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchableCompanyActivity : BaseBackActivity<ActivitySearchableCompanyBinding>(), LoadMoreCallback {

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    private lateinit var companyController: CompanyController

    /**
     * Taken from the last successful response, and onLoadMore checks it before it asks for another
     * page.
     */
    private var hasNextPage = false
    /**
     * Set by handleUpdateData and cleared in onResume after a reload from page 1.
     */
    private var autoRefresh = false

    /**
     * Page number for the next request, starting at 1. It goes up only after a successful page
     * that reports more pages.
     */
    private var page = 1

    /**
     * Kept up to date by onQueryTextChange, so a submit uses this field rather than the listener's
     * own argument.
     */
    private var query = ""
    /**
     * Permission flags from the response role, passed to each user bottom sheet that opens later.
     */
    private var canTerminateUser = false
    private var canEditUser = false

    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)

    /**
     * One of the FILTER_TYPE_* constants, which are also used as the chip view ids.
     */
    private var filterMode = FILTER_TYPE_COMPANY

    override val bindingInflater: (LayoutInflater) -> ActivitySearchableCompanyBinding =
        ActivitySearchableCompanyBinding::inflate

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: CompanyListActivity.CompanyEvent) {
        // If this activity posts the event itself from deleteUser, it still gets it here, because
        // it stays registered until onDestroy.
        autoRefresh = event.autoRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Falls back to the company filter when the starting intent has no mode extra.
        this.filterMode = intent.getIntExtra(EXTRA_FILTER_MODE, FILTER_TYPE_COMPANY)
        this.companyController = CompanyController(this, 1) {
            // In user mode a tap opens the user detail sheet. In the other modes it opens the
            // company screen for the item id.
            if (filterMode == FILTER_TYPE_USER) {
                showDetailUserBottomSheet(it)
            } else {
                startActivity(intentFactory.createIntentCompanyViewActivity(this, it.itemId()))
            }
        }
        binding.companyRecyclerView.run {
            setController(companyController)
            setItemSpacingDp(2)
            layoutManager = LinearLayoutManager(this@SearchableCompanyActivity)
            addOnScrollListener(loadMoreListener)
        }

        bindFilter()

        initSearchView()

        setFocus()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setFocus() {
        binding.apply {
            searchView.apply {
                isFocusable = true
                requestFocus()
            }
        }
    }

    private fun bindFilter() {
        // Clearing the chip group first means calling this again never adds the chips twice.
        binding.filterChipGroup.removeAllViews()
        listOf(
            getString(R.string.company),
            getString(R.string.user),
            getString(R.string.package_title)
        ).forEachIndexed { position, label ->
            val chip = LayoutInflater.from(this).inflate(R.layout.model_chip_item, binding.filterChipGroup, false) as Chip
            // The position in the label list maps to a filter constant, and that constant becomes
            // the chip id that the click handler reads back.
            chip.id = when (position) {
                0 -> FILTER_TYPE_COMPANY
                1 -> FILTER_TYPE_USER
                else -> FILTER_TYPE_PACKAGE
            }
            chip.text = label
            chip.isChecked = chip.id == filterMode
            chip.setOnClickListener {
                filterMode = chip.id
                page = 1
                // Shows an empty list right away when the mode changes. No search runs until the
                // user submits a new query.
                companyController.setData(emptyList(), false, page == 1)
                setHint()
            }
            binding.filterChipGroup.addView(chip)
        }
    }

    private fun initSearchView() {
        setHint()

        binding.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // The submitted text is ignored here, because query was already set by
                // onQueryTextChange. Page 1 resets the list.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    page = 1
                    searchCompany()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    this@SearchableCompanyActivity.query = newText ?: ""
                    return true
                }
            })
        }
    }

    private fun handleQuery(query: String) {
        this.query = query
        sendEvent(query)
        searchCompany()
    }

    private fun sendEvent(query: String) {
        val bundle = Bundle()
        bundle.putString("search_term", query)
        FirebaseAnalytics.getInstance(this).logEvent("company_search", bundle)
    }

    private fun setHint() {
        // Clears the typed text without submitting it, so the old query is not reused under the
        // new filter.
        binding.searchView.setQuery(null, false)
        binding.searchView.queryHint = when(filterMode) {
            FILTER_TYPE_COMPANY -> getString(R.string.label_search_company)
            FILTER_TYPE_USER -> getString(R.string.label_search_user)
            else -> getString(R.string.label_search_package)
        }
    }

    private fun searchCompany() {
        val filterText = when(filterMode) {
            FILTER_TYPE_COMPANY -> "company"
            FILTER_TYPE_USER -> "user"
            else -> "package"
        }
        // The request carries the current query, the filter as text and the page number, for
        // example ("abc", "user", 2) when the second page of a user search is loaded.
        val queryParam = QueryParam(query, filterText, page)
        if (filterMode == FILTER_TYPE_USER) {
            companyViewModel.searchCompanyUser(queryParam).observe(this) {
                handleData(it)
            }
        } else {
            companyViewModel.searchCompany(queryParam).observe(this) {
                handleData(it)
            }
        }
    }

    override fun onLoadMore() {
        if (hasNextPage) {
            searchCompany()
        }
    }

    private fun handleData(state: Resource<out CompanyDataResponse<out BaseSearchCompany>>) {
        when (state.status) {
            ResourceState.LOADING -> {
                // Only a first-page load shows the progress bar. Later pages load without it.
                showProgress(page == 1)
            }
            ResourceState.SUCCESS -> {
                showProgress()
                state.data?.let {
                    loadMoreListener.setLoading(false)
                    hasNextPage = it.haveNextPage
                    // The last argument is true only on the first page, because page is raised
                    // after this call. For example, a first success with more pages calls
                    // setData(data, true, true) and moves page to 2, and the next success calls
                    // setData(..., false) and moves page to 3.
                    companyController.setData(it.data, hasNextPage, page == 1)
                    if (hasNextPage) {
                        page++
                    }
                    it.role?.let { role ->
                        canTerminateUser = role.terminateAccount
                        canEditUser = role.editAccount
                    }
                }
            }
            else -> {
                showProgress()
                state.errorMessage?.show(this)
                // On failure the list is given an empty list and no next page.
                companyController.setData(emptyList(), false, false)
            }
        }
    }

    private fun showDetailUserBottomSheet(item: BaseSearchCompany) {
        // Only Expert items have a detail sheet. Any other item type is ignored.
        if (item !is Expert) {
            return
        }
        val userBottomSheet = ExpertDetailBottomSheet.newInstance(item, item.companyName, canEditUser, canTerminateUser)
        // The sheet reports the chosen action as which: 0 asks to delete, and any other value
        // opens the create-expert screen with this item's company and the expert.
        userBottomSheet.buttonAction = { which, expert ->
            when (which) {
                // 0 is the delete action of the bottom sheet
                0 -> {
                    deleteUserConfirmation(expert.userId, "${expert.firstName} ${expert.lastName}")
                }
                else -> {
                    val intent = intentFactory.createIntentCreateExpertActivity(this, item.companyId(), expert)
                    startActivity(intent)
                }
            }
        }
        userBottomSheet.show(supportFragmentManager, "expert-dialog")
    }

    private fun deleteUserConfirmation(userId: Int, userName: String) {
        // The user's full name is put into the confirmation text through the string resource's
        // format placeholder.
        val message = String.format(getString(R.string.confirm_delete_user), userName)
        val deleteFragment = DeleteConfirmationBottomSheet.newInstance(message, true)
        deleteFragment.buttonAction = {
            deleteUser(userId)
        }
        deleteFragment.show(supportFragmentManager, "delete-fragment")
    }

    private fun deleteUser(userId: Int) {
        companyViewModel.deleteExpert(userId).observe(this) {
            when (it.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress()
                    it.data?.let { message ->
                        page = 1
                        searchCompany()
                        EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                        Util.showMessage(this, message.msg)
                    }
                }
                else -> {
                    showProgress()
                    it.errorMessage?.show(this)
                }
            }
        }
    }

    private fun showProgress(show: Boolean = false) {
        // The default argument hides the bar, so a call with no arguments ends any loading state.
        binding.companyProgressbar.visibility = if(show) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_FILTER_MODE = "extra-filter-mode"
        const val FILTER_TYPE_COMPANY = 1
        const val FILTER_TYPE_USER = 2
        const val FILTER_TYPE_PACKAGE = 3
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after a reload, so only one reload runs for each event received.
        if (autoRefresh) {
            page = 1
            searchCompany()
            autoRefresh = false
        }
    }

}
