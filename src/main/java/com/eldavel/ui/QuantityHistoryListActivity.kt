/*
 * Shows the quantity history for one report, whose id comes from the launching intent. onCreate
 * first attaches the controller and layout to the recycler view and then calls fetchData, which
 * observes the view model's result for that id. Each result toggles the progress bar and either
 * hands the entries to the controller or shows the error message. reportViewModel is lateinit, so
 * it has to be injected before fetchData runs.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityQuantityHistoryListBinding
import com.eldavel.epoxy.controller.QuantityHistoryController
import com.eldavel.presentation.ReportViewModel
import com.eldavel.presentation.ResourceState
import com.eldavel.entity.RemoteQuantityHistory
import com.eldavel.rest.response.BaseDataResponse
import javax.inject.Inject

class QuantityHistoryListActivity : BaseBackActivity<ActivityQuantityHistoryListBinding>() {
    private var reportId = 0
    private val historyController =
        QuantityHistoryController(this)

    override val bindingInflater: (LayoutInflater) -> ActivityQuantityHistoryListBinding =
        { ActivityQuantityHistoryListBinding.inflate(it) }

    @Inject
    lateinit var reportViewModel: ReportViewModel;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // A missing extra gives 0, and that 0 is still passed to the view model.
        reportId = intent.getIntExtra(EXTRA_REPORT_ID, 0)

        with(binding.quantityRecyclerView) {
            setController(historyController)
            layoutManager = LinearLayoutManager(this@QuantityHistoryListActivity)
            setItemSpacingDp(2)
        }

        fetchData()
    }

    private fun fetchData() {
        reportViewModel.getQuantityHistory(reportId).observe(this) { response ->
            when (response.status) {
                ResourceState.LOADING -> showProgress(true)
                ResourceState.SUCCESS -> {
                    showProgress(false)
                    @Suppress("UNCHECKED_CAST")
                    (response.data as? BaseDataResponse<RemoteQuantityHistory>)?.let {
                        historyController.setData(it.data)
                    }
                }
                else -> {
                    showProgress(false)
                    response.errorMessage?.show(this)
                }
            }
        }
    }

    private fun showProgress(isLoading: Boolean) {
        binding.historyProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_REPORT_ID = "extra-report-id"
    }
}
