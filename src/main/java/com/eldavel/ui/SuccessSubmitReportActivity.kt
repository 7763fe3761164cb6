/*
 * Confirmation screen shown after a report is submitted, with its report id and type read as int
 * extras that default to 0. It sets no content of its own and only wires the view and close
 * buttons through RxBinding clicks. Those buttons and back all go to openMainActivity, which opens
 * the main screen when the id is 0. Otherwise it opens a detail task stack chosen by the type and
 * finishes this activity. The click subscriptions are kept in a CompositeDisposable and disposed
 * in onDestroy.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivitySuccessSubmitReportBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks

class SuccessSubmitReportActivity : BaseActivity<ActivitySuccessSubmitReportBinding>() {
    companion object {
        const val EXTRA_REPORT_ID = "extra-report-id"
        const val EXTRA_REPORT_TYPE = "extra-report-type"
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySuccessSubmitReportBinding
        get() = ActivitySuccessSubmitReportBinding::inflate

    val reportId: Int
        get() = intent.getIntExtra(EXTRA_REPORT_ID, 0)

    /**
     * A missing type extra reads as 0, which routes to the report detail rather than the
     * inspection detail.
     */
    val reportType: Int
        get() = intent.getIntExtra(EXTRA_REPORT_TYPE, 0)


    private val compositeDisposable = CompositeDisposable()

    override fun handleOnBackPressed() {
        openMainActivity(reportId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View and close do the same thing, so the choice of destination rests entirely on the
        // intent extras.
        val viewReportClicks =
            binding.viewReportButton.clicks().subscribe { openMainActivity(reportId) }
        compositeDisposable.add(viewReportClicks)

        val closeClicks =
            binding.closeButton.clicks().subscribe { openMainActivity(reportId) }
        compositeDisposable.add(closeClicks)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun openMainActivity(reportId: Int) {
        if (reportId == 0) {
            val intent = intentFactory.createIntentMainActivity(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            // For example, id 42 with type 0 opens the report detail stack with the flag false,
            // while id 42 with type 3 opens the inspection detail.
            if (reportType == 0)
                intentFactory.createTaskStackBuilderDetailReportActivity(
                    this,
                    reportId,
                    false
                ).startActivities()
            else
                intentFactory.createTaskStackBuilderDetailInspectionActivity(
                    this,
                    reportId
                ).startActivities()
        }
        // The activity finishes after every branch so that back from the next screen does not
        // return here.
        finish()
    }
}
