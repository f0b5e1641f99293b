/*
 * Supplies channel data in two ways. getChannels parses the bundled channels.json asset into a
 * ModelChannelsSamsungModel with Gson, reading the asset through the context it inherits from
 * BaseViewModel. getDataChannelDefault builds a fixed in-memory list of ChannelModel entries
 * backed by drawable resources. The two paths share no state, and neither caches its result
 * between calls.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.ChannelModel
import com.ralrito.tools.remotetv.smart.data.model.ModelChannelsSamsungModel
import com.ralrito.tools.remotetv.smart.ui.base.BaseViewModel

import java.io.IOException
import java.nio.charset.Charset

class ChannelViewModel : BaseViewModel() {
    /**
     * The result is parsed fresh from the asset on every call. It is null when the text is not
     * valid JSON, because the JsonSyntaxException is printed and swallowed. It is also null when
     * the asset could not be read, since Gson returns null for null input.
     */
    fun getChannels(data: String): ModelChannelsSamsungModel? {
        var modelChannelsSamsung: ModelChannelsSamsungModel? = null
        try {
            modelChannelsSamsung = Gson().fromJson(
                getDefaultChannels(),
                ModelChannelsSamsungModel::class.java
            )
        } catch (exception: JsonSyntaxException) {
            exception.printStackTrace()
        }

        return modelChannelsSamsung
    }

    /**
     * Reads all of channels.json from the app assets and decodes the bytes as UTF-8. It returns
     * null if opening or reading the file throws an IOException.
     */
    private fun getDefaultChannels(): String? {
        var json: String? = null
        try {
            val inputStream = context.assets.open("channels.json")
            // The buffer is sized from available() and filled by a single read call, and the
            // stream is closed right after.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }

    /**
     * Builds a new list on each call, with eight entries in a fixed order. Each ChannelModel gets
     * an id string, an empty second argument, a drawable resource and a display label.
     */
    fun getDataChannelDefault(): ArrayList<ChannelModel> {
        val dataChannelDefault = ArrayList<ChannelModel>()
        dataChannelDefault.add(
            ChannelModel(
                "3201907018807",
                "",
                R.drawable.netflix,
                "Netflix"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "111299001912",
                "",
                R.drawable.youtube,
                "YouTube"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "3201601007625",
                "",
                R.drawable.hulu,
                "Hulu"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "3201910019365",
                "",
                R.drawable.primevideo,
                "Prime Video"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "3201901017640",
                "",
                R.drawable.disneyplus,
                "Disney+"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "3201807016597",
                "",
                R.drawable.appletv,
                "Apple TV"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "3201907018784",
                "",
                R.drawable.internetspeedtest,
                "Internet"
            )
        )
        dataChannelDefault.add(
            ChannelModel(
                "3201606009684",
                "",
                R.drawable.spotify,
                "Spotify"
            )
        )
        return dataChannelDefault
    }
}
