/*
 * Shows a paged list of companies, loading each page through the view model and feeding the
 * results to the list controller, with pull-to-refresh, scroll-driven loading of more pages, and a
 * button that opens company creation. The fields page, hasNextPage and isRefreshing are shared by
 * fetchCompanyData, onLoadMore, onRefresh and onResume, and all of these reload through the same
 * fetch path. A CompanyEvent received on the event bus only sets a flag, and the reload happens at
 * the next onResume.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityCompanyListBinding
import com.eldavel.db.PreferenceProvider
import com.eldavel.entity.CommonIdNameItem
import com.eldavel.epoxy.controller.CompanyController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.util.EndlessRecyclerViewScrollListener
import com.eldavel.util.LoadMoreCallback
import com.eldavel.util.RecycleSwipeRefreshListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyListActivity : BaseBackActivity<ActivityCompanyListBinding>(),
    LoadMoreCallback, SwipeRefreshLayout.OnRefreshListener {
    override val bindingInflater: (LayoutInflater) -> ActivityCompanyListBinding =
        { ActivityCompanyListBinding.inflate(it) }

    @Inject
    lateinit var preferenceProvider: PreferenceProvider

    @Inject
    lateinit var companyViewModel: CompanyViewModel

    private lateinit var companyController: CompanyController
    /**
     * Taken from the last successful response, and it gates both onLoadMore and the increment of
     * page.
     */
    private var hasNextPage:Boolean = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * The page number to request next, which begins at 1 and is reset to 1 by a refresh or an auto
     * refresh.
     */
    private var page = 1
    private var autoRefresh = false
    private val loadMoreListener = EndlessRecyclerViewScrollListener(this)
    /**
     * Starts true so that the first load counts as a refresh in progress until its result or error
     * clears it.
     */
    private var isRefreshing: Boolean = true
    /**
     * Replaced with the supervisors from each successful response and passed to the create-company
     * screen.
     */
    private val supervisorList = mutableListOf<CommonIdNameItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this)
        companyController = CompanyController(this, 0) {
            startActivity(intentFactory.createIntentCompanyViewActivity(this, it.itemId()))
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.companyRecyclerView.setController(companyController)
        binding.companyRecyclerView.setItemSpacingDp(2)
        binding.companyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.companyRecyclerView.addOnScrollListener(
            RecycleSwipeRefreshListener(
                binding.swipeRefreshLayout))
        binding.companyRecyclerView.addOnScrollListener(loadMoreListener)
        compositeDisposable.add(binding.addCompanyButton.clicks().subscribe {
            startActivity(intentFactory.createIntentCreateCompanyActivity(this, 0, supervisorList, false, null))
        })

        // Extend the button once the app bar is fully collapsed, shrink it otherwise
        binding.appBar.addOnOffsetChangedListener { abl, verticalOffset ->
            if (abl != null && abs(verticalOffset) == abl.totalScrollRange)
                binding.addCompanyButton.extend()
            else
                binding.addCompanyButton.shrink()
        }

        // Passing true here is the only case where the progress bar is shown during LOADING.
        fetchCompanyData(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search_list, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // Hidden unless the logged user's role has companySearch set to true, so a null user or
        // role also hides it.
        searchItem?.isVisible =
            preferenceProvider.loggedUser?.role?.companySearch == true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_search) {
            startActivity(
                intentFactory.createIntentSearchableCompanyActivity(
                    this, 1
                )
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun fetchCompanyData(showProgress: Boolean = false) {
        companyViewModel.fetchCompany(page).observe(this, { resource ->
            when (resource.status) {
                ResourceState.LOADING -> showProgress(showProgress)
                ResourceState.SUCCESS -> {
                    showProgress()
                    resource.data?.let { companyResponse ->
                        hasNextPage = companyResponse.haveNextPage
                        loadMoreListener.setLoading(false)
                        // The last flag is true only for page 1, which marks the first page apart
                        // from the pages appended later.
                        companyController.setData(companyResponse.data,
                            hasNextPage, page == 1)

                        // For example, page 1 arrives with haveNextPage true, so page becomes 2
                        // for the next scroll; on the last page it stays unchanged.
                        if (hasNextPage) {
                            page++
                        }

                        binding.swipeRefreshLayout.isRefreshing = false
                        isRefreshing = false

                        supervisorList.clear()
                        supervisorList.addAll(companyResponse.supervisorList)
                    }
                }
                else -> {
                    showProgress()
                    resource.errorMessage?.show(this)
                    // An error leaves the controller with an empty list and no next page.
                    companyController.setData(emptyList(), false, false)
                    binding.swipeRefreshLayout.isRefreshing = false
                    isRefreshing = false
                }
            }

        })
    }

    /**
     * Calling it with no argument hides the bar, which is how the SUCCESS and error branches clear
     * it.
     */
    private fun showProgress(showProgress: Boolean = false) {
        binding.companyProgressbar.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Does nothing once the last response reported no next page.
     */
    override fun onLoadMore() {
        if (hasNextPage)
            fetchCompanyData()
    }

    override fun onRefresh() {
        // While a fetch is still pending, a second pull does not start another request; it only
        // clears the flag and stops the spinner.
        if (!isRefreshing) {
            page = 1
            fetchCompanyData()
            isRefreshing = true
        } else {
            isRefreshing = false
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: CompanyEvent) {
        // The value is only stored here, so the reload waits until the activity resumes.
        autoRefresh = event.autoRefresh
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 once, then clears the flag so later resumes do not fetch again.
        if(autoRefresh) {
            page = 1
            fetchCompanyData()
            autoRefresh = false
            }
    }

    data class CompanyEvent(val autoRefresh: Boolean)
}
