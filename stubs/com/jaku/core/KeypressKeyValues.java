// Working replacement of the Roku ECP client, written from its callers in this app.
package com.jaku.core;

/** ECP key names. LIT_ is followed by the literal character to type. */
public enum KeypressKeyValues {
    HOME("Home"), REV("Rev"), FWD("Fwd"), PLAY("Play"), SELECT("Select"), LEFT("Left"), RIGHT("Right"), DOWN("Down"), UP("Up"),
    BACK("Back"), INFO("Info"), SEARCH("Search"), CHANNELUP("ChannelUp"), CHANNELDOWN("ChannelDown"), POWER("Power"),
    VOLUME_DOWN("VolumeDown"), VOLUME_MUTE("VolumeMute"), VOLUME_UP("VolumeUp"), LIT_("Lit_");

    private final String value;

    KeypressKeyValues(String value) { this.value = value; }

    public String getValue() { return value; }
}
