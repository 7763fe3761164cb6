/*
 * Shows report tips in a pager, then opens the next report screen. onCreate reads the intent
 * extras, chooses tips by report type and subscribes to button clicks; each click saves the report
 * as tips-shown and navigates.
 */
package com.eldavel.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.adapter.TipsPagerAdapter
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityTakePhotoTipsBinding
import com.eldavel.entity.Report
import com.eldavel.presentation.ReportViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TakePhotoTipsActivity : BaseActivity<ActivityTakePhotoTipsBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityTakePhotoTipsBinding
        get() = ActivityTakePhotoTipsBinding::inflate

    private val compositeDisposable = CompositeDisposable()

    private lateinit var report: Report

    /**
     * Image type read from the intent; it is passed on only when reportType is 0.
     */
    private var imageExtraType: Int = 0

    @Inject
    lateinit var reportViewModel: ReportViewModel

    private fun openNextPage() {
        // Set before the update so the saved report records that the tips were seen.
        report.isTipsShown = true
        reportViewModel.updateUserReport(report)
        // Type 0 goes to the report image screen with the image type; any other type goes to the
        // instruction screen with a fixed label.
        val intent = if (report.reportType == 0) {
            intentFactory.createIntentReportImageActivity(this, report, imageExtraType)
        } else {
            intentFactory.createIntentInstructionImageActivity(this, report, "sebelum")
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }
        // The intent must carry a Report; otherwise report stays unset and reading it below
        // throws.
        extraReport?.let { report = it }
        imageExtraType = intent.getIntExtra("extra-image-type", 0)

        val tipsAdapter =
            TipsPagerAdapter(if (report.reportType == 0) 0 else 1, this)
        binding.viewPage.adapter = tipsAdapter
        // Only non-zero report types attach the page indicator to the pager.
        if (report.reportType != 0) {
            binding.indicator.setViewPager(binding.viewPage)
        }
        // ViewPager2 always holds exactly one child (its RecyclerView), so the page count comes
        // from the adapter.
        binding.indicator.visibility = if (tipsAdapter.itemCount <= 1) View.INVISIBLE
        else View.VISIBLE

        compositeDisposable.add(
            binding.viewReportButton.clicks()
                .subscribe { openNextPage() })
    }

    override fun onDestroy() {
        // Disposed before super so click callbacks stop along with the activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
