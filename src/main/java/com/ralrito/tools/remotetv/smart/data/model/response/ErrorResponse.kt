/*
 * Throwable error with a message and a numeric code, where a null message falls back to the ERROR
 * constant.
 */
package com.ralrito.tools.remotetv.smart.data.model.response

class ErrorResponse(message: String?, var code: Int = 0) : Throwable() {
    var errorMessage: String? = message ?: ERROR

    /**
     * Also falls back when errorMessage is later set to null.
     */
    override fun getLocalizedMessage(): String = errorMessage ?: ERROR

    companion object {
        const val ERROR = "Có lỗi xảy ra"

        fun defaultError(message: String = ERROR): ErrorResponse {
            return ErrorResponse(message)
        }
    }
}
