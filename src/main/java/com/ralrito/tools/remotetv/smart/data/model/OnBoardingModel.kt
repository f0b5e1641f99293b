package com.ralrito.tools.remotetv.smart.data.model

/**
 * One onboarding page: a drawable and its text.
 */
data class OnBoardingModel(val srcImg: Int, val content: String)
