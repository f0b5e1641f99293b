package com.ralrito.tools.remotetv.smart.data.model

import com.google.gson.annotations.SerializedName

/** A Samsung TV app: its id on the TV, an icon URL, a bundled drawable and its name. */
class ChannelModel(
    @SerializedName("appId") val appId: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("iconInt") val iconInt: Int,
    @SerializedName("name") val name: String
)
