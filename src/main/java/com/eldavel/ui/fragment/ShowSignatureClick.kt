/*
 * On click, starts the signature activity using an intent built from the fragment's IntentFactory
 * and context. The intent carries the captured user's signature, or null when no user was
 * captured. requireContext throws if the fragment is not attached.
 */
package com.eldavel.ui.fragment

import com.eldavel.entity.User
import com.eldavel.util.IntentFactory
import kotlin.jvm.internal.Lambda

class ShowSignatureClick(private val fragment: ProfileFragment, private val userData: User?) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val profileFragment = fragment
        val intentFactory: IntentFactory = profileFragment.intentFactory
        val requireContext = fragment.requireContext()
        val user = userData
        profileFragment.startActivity(intentFactory.createIntentSignatureActivity(requireContext, user?.signature))
    }
}
