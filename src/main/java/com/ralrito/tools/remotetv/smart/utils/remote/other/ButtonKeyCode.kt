package com.ralrito.tools.remotetv.smart.utils.remote.other

/** Samsung TV remote key names, sent as DataOfCmd of a "ms.remote.control" click. */
enum class ButtonKeyCode(val value: String) {
    POWER("KEY_POWER"), HOME("KEY_HOME"), VTOOLS("KEY_TOOLS"), KEY_INFO("KEY_INFO"), EXIT("KEY_EXIT"),
    BACK("KEY_RETURN"), DPAD_LEFT("KEY_LEFT"), DPAD_RIGHT("KEY_RIGHT"), DPAD_UP("KEY_UP"),
    DPAD_DOWN("KEY_DOWN"), ENTER("KEY_ENTER"), VOLUME_UP("KEY_VOLUP"), VOLUME_DOWN("KEY_VOLDOWN"),
    VOLUME_MUTE("KEY_MUTE"), KEY_CH_LIST("KEY_CH_LIST"), CHANNEL_UP("KEY_CHUP"),
    CHANNEL_DOWN("KEY_CHDOWN"), KEY_MENU("KEY_MENU"), KEY_SOURCE("KEY_SOURCE"),
    MEDIA_RECORD("KEY_REC"), APP_LIST("KEY_APP_LIST"),
    KEYCODE_0("KEY_0"), KEYCODE_1("KEY_1"), KEYCODE_2("KEY_2"), KEYCODE_3("KEY_3"), KEYCODE_4("KEY_4"),
    KEYCODE_5("KEY_5"), KEYCODE_6("KEY_6"), KEYCODE_7("KEY_7"), KEYCODE_8("KEY_8"), KEYCODE_9("KEY_9"),
    // The blue colour key is called CYAN in the Samsung key set.
    PROG_RED("KEY_RED"), PROG_GREEN("KEY_GREEN"), PROG_YELLOW("KEY_YELLOW"), PROG_BLUE("KEY_CYAN")
}
