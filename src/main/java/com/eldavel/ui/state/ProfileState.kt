/*
 * Profile screen state: a loading flag, a QR-login flag and the user, which is null until set.
 */
package com.eldavel.ui.state

import com.eldavel.entity.User

data class ProfileState(
    val loading: Boolean = false,
    val qrLogin: Boolean = false,
    val userData: User? = null
)
