package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.base.BaseActivity
import com.eldavel.databinding.ActivityTurnOnGpsBinding

class TurnOnGpsActivity : BaseActivity<ActivityTurnOnGpsBinding>() {
    private val compositeDisposable = Xa.a_2()

    override val bindingInflater: (LayoutInflater) -> ActivityTurnOnGpsBinding =
        ActivityTurnOnGpsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable.b(
            q8.a_2.a(binding.giveAccessButton).v {
                startActivity(intentFactory.createIntentLocationSettingActivity())
                // Finishing after launching settings takes this prompt off the back stack, so
                // returning does not show it again.
                finish()
            }
        )
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so the click subscription, whose lambda captures this
        // activity, ends with it.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
