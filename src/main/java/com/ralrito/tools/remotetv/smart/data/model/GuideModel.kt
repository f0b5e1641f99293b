package com.ralrito.tools.remotetv.smart.data.model

/**
 * One page of the how-to guide: a drawable and its text.
 */
data class GuideModel(val imageSrc: Int, val title: String)
