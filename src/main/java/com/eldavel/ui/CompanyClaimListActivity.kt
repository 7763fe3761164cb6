/*
 * Shows the receipts of one company report period, taken from the launching intent, and lets the
 * user add, open or delete them. onCreate reads the ReportList extra, builds the list controller
 * with the menu callback, wires the add button and runs the first fetch. Each successful fetch
 * replaces the receipts and categories lists, which the image viewer and the add-receipt screen
 * are given. A successful delete fetches again, and a ResitEvent sets a flag that onResume uses to
 * fetch once. The bus registration and the click subscription made in onCreate are released in
 * onDestroy.
 */
package com.eldavel.ui

import javax.inject.Inject
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.intents.IntentNavigationKt
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityCompanyClaimListBinding
import com.eldavel.entity.ClaimItem
import com.eldavel.entity.FilterCategory
import com.eldavel.entity.ReportList
import com.eldavel.epoxy.controller.ClaimListController
import com.eldavel.presentation.CompanyViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.rest.body.CompanyClaimParam
import com.eldavel.util.DialogUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyClaimListActivity : BaseBackActivity<ActivityCompanyClaimListBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityCompanyClaimListBinding =
        { ActivityCompanyClaimListBinding.inflate(it) }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Mirrors the last fetched list so that a tapped item can be found by position for the image
     * viewer.
     */
    private val receipts = mutableListOf<ClaimItem>()
    /**
     * Stays empty until the first fetch succeeds, so an add started before that gets no
     * categories.
     */
    private val categories = mutableListOf<FilterCategory>()
    private lateinit var claimListController: ClaimListController
    /**
     * Set only if the extra is a ReportList; otherwise it stays unset and reading it when the
     * controller is built throws.
     */
    private lateinit var reportList: ReportList
    /**
     * Set by ResitEvent and cleared in onResume after one refetch.
     */
    private var autoRefresh: Boolean = false
    @Inject
    lateinit var companyViewModel: CompanyViewModel

    // type 2 asks to delete the receipt, any other type opens it in the image viewer
    private val onMenuClick = { claimItem: ClaimItem, type: Int ->
        if (type == 2) {
            val confirmMessage = getString(R.string.claim_delete_message)
            val cancel = getString(R.string.claim_delete_cancel)
            DialogUtil.showDeleteConfirmationDialog(
                context = this,
                title = confirmMessage,
                message = cancel,
                imageHeaderRes = 0,
                yesAction = { deleteCompanyClaim(claimItem.receiptId) }
            )
        } else {
            // indexOf compares with equals and gives -1 when no equal item is in receipts.
            val index = receipts.indexOf(claimItem)
            startActivity(
                IntentNavigationKt.createIntentImageViewerActivity(
                    intentFactory, this,
                    claimItem.imageCaption,
                    receipts, false, -1,
                    index, 24, null
                )
            )
        }
    }

    private fun deleteCompanyClaim(receiptId: Int) {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        companyViewModel.deleteCompanyClaim(receiptId).observe(this) { pair ->
            when (pair.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress()
                    // Refetches so the list, the add button and the categories reflect the
                    // deletion.
                    fetchClaimList()
                }
                else -> {
                    showProgress()
                    pair.errorMessage?.show(this)
                }
            }
        }
    }

    companion object {
        const val EXTRA_REPORT_LIST = "extra-report-list"
    }

    private fun fetchClaimList() {
        val param = CompanyClaimParam(reportList.companyId, reportList.month, reportList.year)
        companyViewModel.fetchCompanyClaimList(param).observe(this) { pair ->
            when (pair.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress()
                    pair.data?.let {
                        // Clearing first makes each fetch replace the list instead of appending to
                        // it.
                        receipts.clear()
                        receipts.addAll(it.data)
                        claimListController.setData(it.data)
                        // The server's allowAdd flag decides whether the add button is shown after
                        // each fetch.
                        if (it.allowAdd)
                            binding.addReceipt.show()
                        else
                            binding.addReceipt.hide()
                        categories.clear()
                        categories.addAll(it.categories)
                    }
                }
                else -> {
                    showProgress()
                    pair.errorMessage?.show(this)
                }
            }
        }
    }

    /**
     * With the default false the bar is hidden, so a bare showProgress() ends loading.
     */
    private fun showProgress(show: Boolean = false) {
        with(binding) {
            listProgressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Only records the flag. For example, an event with true posted while another screen is in
     * front leads to one fetch when this activity resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateData(event: ResitEvent) {
        this.autoRefresh = event.autoRefresh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        EventBus.getDefault().register(this)

        // API 33 and above use the typed lookup; older versions cast the untyped result.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_REPORT_LIST, ReportList::class.java)
                ?.let { reportList = it }
        } else {
            (intent.getParcelableExtra<Parcelable>(EXTRA_REPORT_LIST) as? ReportList)?.let { reportList = it }
        }
        supportActionBar?.setTitle(getString(R.string.var_into_your_receipt_scan_for_expense_claim))
        compositeDisposable.add(
            binding.addReceipt.clicks().subscribe {
                startActivity(intentFactory.createIntentCompanyClaimActivity(this, reportList, categories))
            }
        )
        claimListController = ClaimListController(
            context = this,
            reportList = reportList,
            itemListener = onMenuClick
        )
        binding.claimList.run {
            layoutManager = LinearLayoutManager(this@CompanyClaimListActivity)
            setController(claimListController)
        }
        // onResume follows, but autoRefresh is still false, so no second fetch happens at start.
        fetchClaimList()
    }

    override fun onDestroy() {
        // Disposing stops the add-button click subscription before the activity goes away.
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            fetchClaimList()
            // Reset after the fetch so later resumes do not reload unless a new event asks for it.
            autoRefresh = false
        }
    }

    /**
     * autoRefresh defaults to false, so an event built without arguments clears any pending
     * refresh.
     */
    data class ResitEvent(val autoRefresh: Boolean = false)
}
