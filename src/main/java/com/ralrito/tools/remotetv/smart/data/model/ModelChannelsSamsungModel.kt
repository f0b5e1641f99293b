package com.ralrito.tools.remotetv.smart.data.model

import com.google.gson.annotations.SerializedName

/** Root of assets/channels.json: {"data": [ChannelModel, ...]}. */
class ModelChannelsSamsungModel {
    @SerializedName("data")
    var data = ArrayList<ChannelModel>()
}
