/*
 * Opens a company screen for the captured user when clicked. If the user's viewAllCompany flag is
 * set, it opens the company list activity. Otherwise it opens the view activity for
 * user.companyId. With a null user nothing starts. The user is captured at construction, so the
 * flag that is read is the one from when the handler was built.
 */
package com.eldavel.ui.fragment

import android.content.Context
import com.eldavel.entity.User
import com.eldavel.util.IntentFactory
import kotlin.jvm.internal.Lambda

class ProfileUiContentCompanyClick(private val userData: User?, private val fragment: ProfileFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val user = userData
        if (user != null) {
            val profileFragment = fragment
            if (user.viewAllCompany) {
                val intentFactory: IntentFactory = profileFragment.intentFactory
                val context: Context = profileFragment.requireContext()
                profileFragment.startActivity(intentFactory.createIntentCompanyListActivity(context))
            } else {
                val intentFactory2: IntentFactory = profileFragment.intentFactory
                val context2: Context = profileFragment.requireContext()
                profileFragment.startActivity(intentFactory2.createIntentCompanyViewActivity(context2, user.companyId))
            }
        }
    }
}
