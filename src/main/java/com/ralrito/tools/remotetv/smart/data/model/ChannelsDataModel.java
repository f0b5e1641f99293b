/*
 * Gson-mapped holder whose "data" JSON array fills a list of ChannelModel; the list starts empty
 * until a setter or deserialization replaces it.
 */
package com.ralrito.tools.remotetv.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChannelsDataModel {

    @SerializedName("data")
    private ArrayList<ChannelModel> dataChannels = new ArrayList<>();

    public ArrayList<ChannelModel> getDataChannels() {
        return dataChannels;
    }

    public void setDataChannels(ArrayList<ChannelModel> dataChannels) {
        this.dataChannels = dataChannels;
    }
}
