/*
 * Shows a screen whose button starts the activity built by
 * intentFactory.createIntentLocationSettingActivity() and then closes itself. The click
 * subscription is held in a CompositeDisposable that is disposed in onDestroy.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityTurnOnGpsBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class TurnOnGpsActivity : BaseActivity<ActivityTurnOnGpsBinding>() {
    private val compositeDisposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater) -> ActivityTurnOnGpsBinding =
        ActivityTurnOnGpsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable.add(
            binding.giveAccessButton.clicks().subscribe {
                startActivity(intentFactory.createIntentLocationSettingActivity())
                // Finishing removes this screen from the back stack, so coming back does not
                // return here.
                finish()
            }
        )
    }

    override fun onDestroy() {
        // Disposed before super so no click can reach an activity that is being torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
