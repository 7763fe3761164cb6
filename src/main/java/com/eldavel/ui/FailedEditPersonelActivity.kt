package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityFailedEditPersonelBinding

class FailedEditPersonelActivity : BaseActivity<ActivityFailedEditPersonelBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityFailedEditPersonelBinding =  { ActivityFailedEditPersonelBinding.inflate(it) }
    private val compositeDisposable = Xa.a_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The report button only closes this screen.
        compositeDisposable.b(q8.a_2.a(binding.viewReportButton).v {
            finish()
        })
    }

    override fun onDestroy() {
        // Disposes the click subscription so it does not outlive the activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
