/*
 * Hosts a WarningFragment inside a back-enabled activity that has its own toolbar. On creation it
 * makes the binding's toolbar the action bar, then fills the warning_fragment container with a
 * fragment built for page type 0. The injected Dagger dispatcher is exposed through
 * androidInjector.
 */
package com.eldavel.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.eldavel.R
import com.eldavel.base.BaseBackActivity
import com.eldavel.databinding.ActivityMyWarningBinding
import com.eldavel.ui.fragment.WarningFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class MyWarningActivity : BaseBackActivity<ActivityMyWarningBinding>() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher, so it has to be filled by injection before anything asks
     * for an injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
    override val bindingInflater: (LayoutInflater) -> ActivityMyWarningBinding
        get() = MyWarningBindingInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // The page type handed to the fragment is fixed at 0 here.
        val pageType = 0
        val transaction = supportFragmentManager.beginTransaction()
        // Replace, rather than add, swaps out whatever fragment is already in the container, so a
        // second onCreate after recreation still leaves one fragment there.
        transaction.replace(R.id.warning_fragment, WarningFragment.newInstance(pageType))
        transaction.commit()
    }

    companion object {
        const val EXTRA_PAGE_TYPE = "extra-page-type"
        const val EXTRA_ELDAVEL_USER = "extra-eldavel-user"
    }
}
