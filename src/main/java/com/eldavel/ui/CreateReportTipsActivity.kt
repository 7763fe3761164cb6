/*
 * Shows an intro and a tip text chosen by the integer mode passed in the launching intent. On a
 * button click it opens either the warning-site screen (mode 5) or the report screen with that
 * mode, then closes itself. The click subscription lives in a composite disposable that onDestroy
 * disposes.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import com.eldavel.R
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityCreateReportTipsBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CreateReportTipsActivity : BaseActivity<ActivityCreateReportTipsBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityCreateReportTipsBinding = ActivityCreateReportTipsBinding::inflate

    private var reportMode = 0
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, so it gets the same texts as mode 0.
        reportMode = intent.getIntExtra("extra-create-report", 0)

        // Mode 5 announces a warning site instead of creating a report
        val introText = when(reportMode) {
            0 -> getString(R.string.txt_intro_take_photo)
            1 -> getString(R.string.txt_intro_choose_in_album)
            5 -> getString(R.string.txt_announce_warning_site)
            else -> getString(R.string.txt_intro_enter_exactly)
        }

        // Uses the same branches as the intro. Any other mode, for example 3, falls to the else
        // texts in both.
        val tipsText = when(reportMode) {
            0 -> getString(R.string.txt_tips_take_photo)
            1 -> getString(R.string.txt_tips_choose_in_album)
            5 -> getString(R.string.txt_tips_announce_warning_site)
            else -> getString(R.string.txt_tips_enter_exactly)
        }


        binding.textView3.text = introText
        binding.textView4.text = tipsText

        compositeDisposable.add(binding.createReportButton.clicks().subscribe {
            // Every mode except 5 is forwarded unchanged as the report mode.
            val intent = if(reportMode == 5) intentFactory.createIntentCreateWarningSiteActivity(this, false, null, null, false) else intentFactory.createIntentCreateReportActivity(this, reportMode, null, false, null, null)
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back does not return to the
            // tips.
            finish()
        })
    }

    override fun onDestroy() {
        // Disposing ends the click subscription along with the activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

}
