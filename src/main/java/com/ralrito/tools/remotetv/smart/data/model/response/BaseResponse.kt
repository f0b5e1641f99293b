/*
 * Gson-mapped response envelope with a payload, an error object and a numeric success flag.
 */
package com.ralrito.tools.remotetv.smart.data.model.response

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {
    @SerializedName("data")
    var data: T? = null

    @SerializedName("errors")
    var error: ErrorResponse? = null

    @SerializedName("success")
    var status: Int? = null

    /**
     * A null status, or any value other than 1, yields false.
     */
    fun isSuccess(): Boolean = status?.let {
        it == 1
    } ?: false
}
