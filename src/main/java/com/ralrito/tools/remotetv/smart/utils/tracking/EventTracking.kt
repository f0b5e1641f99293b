/*
 * Sends analytics events for a connected TV and holds the event-name strings used for tracking.
 * logDeviceTV checks the device against several brand pattern strings through TVType.checkService.
 * For each match it logs one brand-named event through ITGTrackingHelper.
 */
package com.ralrito.tools.remotetv.smart.utils.tracking

import com.connectsdk.device.ConnectableDevice
import com.ralrito.tools.remotetv.smart.utils.TVType

object EventTracking {
    /**
     * These private brand labels are used only as event names inside logDeviceTV, so renaming one
     * changes the reported event.
     */
    private const val TV_ROKU = "Roku"
    private const val TV_LG = "LG"
    private const val TV_SAM_SUNG = "SAM_SUNG"
    private const val TV_SONY = "SONY"
    private const val TV_CHROME_CAST = "CHROME_CAST"
    private const val TV_TCL = "TCL"
    private const val TV_FIRE = "FIRE_TV"

    /**
     * These public values are display-style labels such as "Vol +" rather than the constant names,
     * so the logged event name is the value.
     */
    const val WATCH_REWARD = "Watch_reward"
    const val REWARD_POPUP = "Reward_popup"
    const val Premium = "Premium"
    const val KEYCODE_VOLUME_UP = "Vol +"
    const val KEYCODE_VOLUME_DOWN = "Vol -"
    const val KEYCODE_UP = "Up"
    const val KEYCODE_DOWN = "Down"
    const val KEYCODE_OK = "OK"
    const val KEYCODE_NEXT = "Next"
    const val KEYCODE_BACK = "Back"
    const val KEYCODE_CHANNEL_UP = "CH +"
    const val KEYCODE_CHANNEL_DOWN = "CH -"
    const val KEYCODE_DPAD = "Keycode_Dpad"
    const val KEYCODE_NUMBER = "Keycode_Number"
    const val KEYCODE_MORE = "Keycode_More"

    const val ICON_SEARCH_DEVICE = "Icon_Search_Device"
    const val CLOSE_PREMIUM = "Close_Premium"
    const val CLICK_PURCHASE = "Click_Purchase"
    const val CONNECTED = "Connected"
    const val POWER = "Power"
    const val HOME = "Home"
    const val HELP = "Help"
    const val PREMIUM_PAGE = "Premium_Page"
    /**
     * The checks are separate ifs, not else-if, so a device matching several patterns logs one
     * event per match, and one matching none logs nothing. Events carry no parameters (null).
     */
    fun logDeviceTV(connectableDevice: ConnectableDevice) {
        if (TVType.checkService(connectableDevice, "roku")) {
            ITGTrackingHelper.logEvent(TV_ROKU, null)
        }
        if (TVType.checkService(connectableDevice, "lg,webos,web os")) {
            ITGTrackingHelper.logEvent(TV_LG, null)
        }
        if (TVType.checkService(connectableDevice, "samsung,[tv]")) {
            ITGTrackingHelper.logEvent(TV_SAM_SUNG, null)
        }
        if (TVType.checkService(connectableDevice, "sony,bravia")) {
            ITGTrackingHelper.logEvent(TV_SONY, null)
        }
        if (TVType.checkService(connectableDevice, "chromecast")) {
            ITGTrackingHelper.logEvent(TV_CHROME_CAST, null)
        }
        if (TVType.checkService(connectableDevice, "tcl")) {
            ITGTrackingHelper.logEvent(TV_TCL, null)
        }
        if (TVType.checkService(connectableDevice, "firetv,fire tv")) {
            ITGTrackingHelper.logEvent(TV_FIRE, null)
        }
    }
}
