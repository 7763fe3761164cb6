/*
 * Shows a screen whose only wired action is the view-report button, and tapping it simply finishes
 * the activity. The click subscription is held in a CompositeDisposable that onDestroy disposes
 * before calling super.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityFailedEditPersonelBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class FailedEditPersonelActivity : BaseActivity<ActivityFailedEditPersonelBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityFailedEditPersonelBinding =  { ActivityFailedEditPersonelBinding.inflate(it) }
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping the button does nothing but close this screen.
        compositeDisposable.add(binding.viewReportButton.clicks().subscribe {
            finish()
        })
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
