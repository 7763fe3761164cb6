/*
 * On click, opens the fragment's input dialog in TypePhone mode, prefilled with the captured
 * user's phoneNumberFull or with null when there is no user. The last argument is always false.
 */
package com.eldavel.ui.fragment

import com.eldavel.bottomsheet.ProfileInputBottomSheet
import com.eldavel.entity.User
import kotlin.jvm.internal.Lambda

class ShowPhoneInputClick(private val fragment: ProfileFragment, private val userData: User?) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val profileFragment = fragment
        val profileInputType: ProfileInputBottomSheet.ProfileInputType = ProfileInputBottomSheet.ProfileInputType.TypePhone
        val user = userData
        profileFragment.showInputDialog(profileInputType, user?.phoneNumberFull, false)
    }
}
