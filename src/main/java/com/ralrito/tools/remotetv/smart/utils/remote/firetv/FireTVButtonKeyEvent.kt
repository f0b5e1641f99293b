package com.ralrito.tools.remotetv.smart.utils.remote.firetv

/** Fire TV keys as adb shell commands (Android key codes), sent as "shell:" + value. */
enum class FireTVButtonKeyEvent(val value: String) {
    UP("input keyevent 19"), DOWN("input keyevent 20"), LEFT("input keyevent 21"),
    RIGHT("input keyevent 22"), OK("input keyevent 23"), HOME("input keyevent 3"),
    MENU("input keyevent 82"), REWIND("input keyevent 89"), PLAYPAUSE("input keyevent 85"),
    FASTFORWARD("input keyevent 90")
}
