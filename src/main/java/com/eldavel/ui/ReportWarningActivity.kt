/*
 * Warns the user before a report is submitted, with an icon and text chosen by report type.
 * onCreate reads the Report extra and wires two buttons. The review button only closes the screen.
 * The upload button opens the submit screen and closes this one. Both subscriptions are disposed
 * in onDestroy.
 */
package com.eldavel.ui

import android.os.Build
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityReportWarningBinding
import com.eldavel.entity.Report

class ReportWarningActivity : BaseActivity<ActivityReportWarningBinding>() {

    private lateinit var report: Report

    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater) -> ActivityReportWarningBinding =
        ActivityReportWarningBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extraReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }
        // If the extra is missing, report stays unassigned and the reportType check below throws.
        extraReport?.let {
            report = it
        }

        compositeDisposable.add(binding.reviewButton.clicks().subscribe {
            finish()
        })

        // reportType 0 picks the ic_road_infra_report_label icon and the incorrect-location
        // warning. Any other value, such as 1, picks ic_tpm_label and the report_tpm_warning_hint
        // text.
        val icWarning = if (report.reportType == 0) {
            R.drawable.ic_road_infra_report_label
        } else {
            R.drawable.ic_tpm_label
        }

        val textId = if (report.reportType == 0) {
            R.string.warning_filling_in_incorrect_location
        } else {
            R.string.report_tpm_warning_hint
        }

        binding.imageView5.setImageResource(icWarning)
        binding.textView2.text = getString(textId)

        compositeDisposable.add(binding.uploadButton.clicks().subscribe {
            startActivity(
                intentFactory.createIntentSubmitReportActivity(this, report)
            )
            finish()
        })
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
