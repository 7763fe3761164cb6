/*
 * Shows paged tips for a report, then sends the user either to the plan viewer or back to the
 * report view. onCreate reads the Report extra and wires the pager, its indicator and a page
 * callback. It also collects three click subscriptions in one CompositeDisposable, which onDestroy
 * disposes. The callback keeps currentPosition up to date, and both the guideline button and
 * changeButtonText read it.
 */
package com.eldavel.ui

import android.os.Build
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.eldavel.adapter.TipsPagerAdapter
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityReportTpmBinding
import com.eldavel.entity.Report

class ReportTpmActivity : BaseActivity<ActivityReportTpmBinding>() {

    private lateinit var report: Report

    private var currentPosition = 0

    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater) -> ActivityReportTpmBinding =
        ActivityReportTpmBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the typed getParcelableExtra, while older releases use the untyped call
        // plus a safe cast. Either way, a missing or wrong-typed extra gives null.
        val extraReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }
        // On null, report stays unassigned, and every action that reads it throws.
        extraReport?.let {
            report = it
        }

        val adapter = TipsPagerAdapter(2, this@ReportTpmActivity)
        binding.viewPage.adapter = adapter
        binding.indicator.setViewPager(binding.viewPage)

        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This also fires for swipes and for currentItem changes made by the guideline
                // button.
                currentPosition = position
                changeButtonText()
            }
        })

        // Moves one page forward from the stored index, for example from 0 to 1.
        compositeDisposable.add(
            binding.seeGuidelineButton.clicks()
                .subscribe { binding.viewPage.currentItem = currentPosition + 1 }
        )

        compositeDisposable.add(
            binding.viewPlanButton.clicks()
                .subscribe {
                    // finish() drops this screen, so going back from the viewer does not return
                    // here.
                    startActivity(intentFactory.createIntentReportTmpViewerActivity(this, report, true))
                    finish()
                }
        )

        // Continue uses the same path as a back press, so both lead to the report view.
        compositeDisposable.add(
            binding.continueButton.clicks()
                .subscribe { handleOnBackPressed() }
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    // The last tips page swaps the guideline button for the action buttons.
    private fun changeButtonText() {
        if (currentPosition == 2) {
            binding.buttonContainer.visibility = View.VISIBLE
            binding.seeGuidelineButton.visibility = View.INVISIBLE
        } else {
            binding.buttonContainer.visibility = View.GONE
            binding.seeGuidelineButton.visibility = View.VISIBLE
        }
    }

    override fun handleOnBackPressed() {
        startActivity(intentFactory.createIntentReportViewActivity(this, report))
        finish()
    }
}
