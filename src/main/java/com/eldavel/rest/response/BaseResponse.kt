/*
 * Envelope fields shared by every response; these defaults stay when the JSON leaves out a key.
 */
package com.eldavel.rest.response

open class BaseResponse {
    var code: Int = 200
    var status: Boolean = true
    var msg: String = ""
    private var url: String = ""
}
