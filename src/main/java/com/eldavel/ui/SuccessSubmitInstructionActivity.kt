/*
 * Confirmation screen shown after an instruction-type Report is submitted. It reads the Report
 * parcelable from the "extra-report" extra and the report id from an int extra. It fills in the
 * category, district, route and section labels, and its texts are chosen by reportType: 1 gives
 * the arahan strings, 5 the microtripping strings, and any other value the prima strings. Both the
 * view button and back go through openMainActivity, which finishes this screen after opening
 * either the main screen or a detail task stack. Button click subscriptions are held in a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.eldavel.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivitySuccessSubmitInstructionBinding
import com.eldavel.entity.Report
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.view.clicks
import android.view.LayoutInflater

class SuccessSubmitInstructionActivity : BaseActivity<ActivitySuccessSubmitInstructionBinding>() {
    companion object {
        const val EXTRA_REPORT_ID = "extra-report-id"
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySuccessSubmitInstructionBinding
        get() = ActivitySuccessSubmitInstructionBinding::inflate

    /**
     * Assigned only in onCreate from the parcelable extra, and read again later by
     * openMainActivity to choose the detail screen.
     */
    private lateinit var report: Report

    /**
     * Defaults to 0 when the extra is absent, and openMainActivity treats 0 as "go to the main
     * screen" rather than to a detail screen.
     */
    val reportId: Int
        get() = intent.getIntExtra(EXTRA_REPORT_ID, 0)

    private val compositeDisposable = CompositeDisposable()

    override fun handleOnBackPressed() {
        openMainActivity(reportId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed overload is used; older versions use the untyped call with
        // a safe cast, so a value that is not a Report gives null.
        val extraReport = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra-report", Report::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("extra-report") as? Report
        }

        if (extraReport != null) {
            report = extraReport
        }
        val route = report.route

        // For example, a route number "R12" with name "Main" gives "R12 Main", and an empty route
        // number gives just "Main".
        val routeName =
            if (route.routeNumber.isNotEmpty()) "${route.routeNumber} ${route.routeName}" else route.routeName
        binding.arahanName.text = report.category.categoryName
        binding.districtName.text = report.district.districtName
        binding.routeNameView.text = routeName
        binding.sectionName.text = String.format(getString(R.string.section),report.section)
        // The same three-way choice on reportType appears here and in the next two assignments, so
        // a new type must be added to all three to stay consistent.
        binding.textView3.text = if(report.reportType == 1){
            getString(R.string.empty_arahan)
        } else if(report.reportType == 5){
            getString(R.string.empty_microtripping)
        } else{
            getString(R.string.empty_prima)
        }
        binding.textView4.text = if(report.reportType == 1){
            getString(R.string.arahan_success_desc)
        } else if(report.reportType == 5){
            getString(R.string.microtripping_success_desc)
        } else{
            getString(R.string.prima_success_desc)
        }
        binding.viewArahanButton.text = if(report.reportType == 1){
            getString(R.string.lihat_arahan)
        } else if(report.reportType == 5){
            getString(R.string.lihat_microtripping)
        } else{
            getString(R.string.lihat_prima)
        }
        val viewArahanClicks =
            binding.viewArahanButton.clicks().subscribe { openMainActivity(reportId) }
        compositeDisposable.add(viewArahanClicks)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The reportId parameter shadows the property of the same name, but every caller passes that
     * property.
     */
    private fun openMainActivity(reportId: Int) {
        if (reportId == 0) {
            val intent = intentFactory.createIntentMainActivity(this)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            // Type 5 reports open the warning-site detail stack, which takes only the id; all
            // other types open the instruction detail, which also takes the type.
            if (report.reportType == 5)
                intentFactory.createTaskStackBuilderDetailWarningSiteActivity(
                    this,
                    reportId
                ).startActivities()
            else {
                intentFactory.createTaskStackBuilderDetailInstructionActivity(
                    this,
                    reportId,
                    report.reportType
                ).startActivities()
            }

        }
        // The activity finishes after either branch, so the success screen is not left behind the
        // newly started screens.
        finish()
    }
}
