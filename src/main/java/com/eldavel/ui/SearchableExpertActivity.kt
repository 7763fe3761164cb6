/*
 * Searches the experts of one company by a text query and shows the results as a paged list that
 * grows as the user scrolls. A search or view intent sets the query, and for a search also the
 * company id, then resets to page 1 and calls fetchExpert. The scroll listener calls fetchExpert
 * again through onLoadMore for as long as the server reports a next page. The fields page and
 * hasNextPage carry the paging state between those calls. Tapping an expert opens a detail sheet
 * that can delete the expert after confirmation or open the edit screen, and a delete or a
 * CompanyEvent with autoRefresh reloads from page 1.
 */
package com.eldavel.ui

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.bottomsheet.ExpertDetailBottomSheet
import com.eldavel.databinding.ActivitySearchExpertBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.Expert
import com.eldavel.entity.SearchExpertParam
import com.eldavel.epoxy.controller.ExpertController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.util.DialogUtil
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.Util

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchableExpertActivity : BaseBackActivity<ActivitySearchExpertBinding>(), LoadMoreCallback {

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    private lateinit var expertController: ExpertController
    /**
     * Next page to request; reset to 1 for each new query or refresh and advanced only after a
     * successful page that reports another one.
     */
    private var page = 1
    /**
     * Mirrors the last successful response; onLoadMore does nothing while it is false, so
     * scrolling past the last page sends no request.
     */
    private var hasNextPage = false
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)
    private var query = ""
    /**
     * Stays -1 until a search intent supplies the company extra; a view intent keeps whatever
     * value was set before.
     */
    private var companyId = -1
    /**
     * Both rights come from the logged user's role and stay false when no user or role is stored;
     * they are passed to the detail sheet to decide what it offers.
     */
    private var canTerminateUser = false
    private var canEditUser = false

    override val bindingInflater: (LayoutInflater) -> ActivitySearchExpertBinding = ActivitySearchExpertBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so handleUpdateData receives CompanyEvent
        // only while the activity exists.
        EventBus.getDefault().register(this)
        preferenceProvider.loggedUser?.role?.let {
            canTerminateUser = it.terminateAccount
            canEditUser = it.editAccount
        }
        // Clicks on a list item arrive as a generic item and are cast to Expert before the detail
        // sheet opens.
        expertController = ExpertController(this, 1) {
            showDetailExpert(it as Expert)
        }
        with(binding) {
            with(companyViewRecyclerView) {
                setController(expertController)
                setItemSpacingDp(2)
                layoutManager = LinearLayoutManager(this@SearchableExpertActivity)
                addOnScrollListener(loadMoreListener)
            }
        }

        // The launching intent goes through the same path as later ones from onNewIntent, so the
        // first search runs from here.
        handleIntent(intent)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest search instead of the intent that
        // first created the activity.
        setIntent(intent)
        handleIntent(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: CompanyListActivity.CompanyEvent) {
        // Only events flagged autoRefresh reload, and they always restart from page 1, so the list
        // is replaced rather than appended.
        if (event.autoRefresh) {
            page = 1
            fetchExpert()
        }
    }

    override fun onLoadMore() {
        if (hasNextPage) {
            fetchExpert()
        }
    }

    private fun fetchExpert() {
        // The page is captured before the request, so the callback chooses between replacing and
        // appending, and computes the next page, from the page actually asked for. Example: page 1
        // returns haveNextPage true, so the list is replaced and page becomes 2. A later
        // onLoadMore requests page 2 and appends it. If that page reports no next page, page stays
        // 2 and further loads are skipped.
        val requestedPage = page
        val param = SearchExpertParam(companyId, query, requestedPage)
        companyViewModel.searchExpert(param).observe(this) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> {
                    // The progress bar shows only for a first page; later pages load without it.
                    if (page == 1)
                        showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    resource.data?.let {
                        // Clearing the loading flag lets the scroll listener call onLoadMore
                        // again; it stays set when the response carries no data.
                        loadMoreListener.setLoading(false)
                        hasNextPage = it.haveNextPage
                        expertController.setData(it.data, hasNextPage, requestedPage == 1)
                        if (hasNextPage) {
                            page = requestedPage + 1
                        }
                    }
                }
                else -> {
                    hideProgress()
                    resource.errorMessage?.show(this)
                    // On failure the controller gets an empty list with no next page and no reset
                    // flag.
                    expertController.setData(emptyList(), false, false)
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        if (intent.action == Intent.ACTION_SEARCH) {
            // -1 is kept when the extra is absent.
            companyId = intent.getIntExtra("extra-company-id", -1)
            intent.getStringExtra(SearchManager.QUERY)?.let {
                handleQuery(it)
            }
        } else if (intent.action == Intent.ACTION_VIEW) {
            // A view intent uses its whole data string as the query.
            intent.dataString?.let {
                handleQuery(it)
            }
        }
    }

    private fun handleQuery(query: String) {
        supportActionBar?.title = query
        this.query = query
        page = 1
        fetchExpert()
    }

    private fun showDetailExpert(expert: Expert) {
        val dialog =
            ExpertDetailBottomSheet.newInstance(expert, expert.companyName, canEditUser, canTerminateUser)
                .apply {
                    // A which of 0 asks to delete; any other value opens the create-expert screen
                    // with the current companyId and this expert.
                    buttonAction = { which, expert ->
                        if (which == 0) {
                            deleteUser(expert.userId, "${expert.firstName} ${expert.lastName}")
                        } else {
                            this@SearchableExpertActivity.startActivity(
                                this@SearchableExpertActivity.intentFactory.createIntentCreateExpertActivity(
                                    this@SearchableExpertActivity,
                                    companyId,
                                    expert
                                )
                            )
                        }
                    }
                }
        dialog.show(supportFragmentManager, "expert-dialog")
    }

    private fun deleteUser(userId: Int, name: String) {
        // The expert's first and last name fill the placeholder of the confirmation text.
        val message = String.format(getString(R.string.message_delete_expert), name)
        DialogUtil.showConfirmationDialog(
            this,
            message = message,
            yesAction = {
                companyViewModel.deleteExpert(userId).observe(this) { resource ->
                    when (resource.status) {
                        ResourceState.LOADING -> showProgress()
                        ResourceState.SUCCESS -> {
                            hideProgress()
                            resource.data?.let {
                                // After a successful delete the list reloads from page 1 and a
                                // CompanyEvent with autoRefresh is posted; this activity is
                                // subscribed as well, so it also receives that event.
                                page = 1
                                fetchExpert()
                                EventBus.getDefault().post(CompanyListActivity.CompanyEvent(true))
                                Util.showMessage(this, it.msg)
                            }
                        }
                        else -> {
                            hideProgress()
                            // Errors only hide the progress and show the message; the list is left
                            // as it was.
                            resource.errorMessage?.show(this)
                        }
                    }
                }
            }
        )
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }
}
