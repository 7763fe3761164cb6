/*
 * Holds an expert's contact details, names and role. Only loginType can be reassigned, and it
 * defaults to "phone".
 */
package com.eldavel.ui.state

import com.eldavel.entity.UserRole

data class ExpertState(
    var loginType : String = "phone",
    val email : String? = null ,
    val phoneNumber : String? = null,
    val firstName : String? =  null,
    val lastName : String? = null,
    val role : UserRole? = null,
)
