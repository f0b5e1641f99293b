package com.ralrito.tools.remotetv.smart.utils

import com.connectsdk.device.ConnectableDevice

/**
 * Tells the maker of a found TV from its names (the keyword lists are those of EventTracking).
 */
object TVType {
    /**
     * True when any keyword of the comma list occurs, ignoring case, in the device's friendly name,
     * model name, maker, service names or service id.
     */
    fun checkService(device: ConnectableDevice?, keywords: String): Boolean {
        if (device == null) return false
        val names = listOfNotNull(
            device.friendlyName, device.modelName, device.manufacturer, device.connectedServiceNames, device.serviceId
        ).joinToString("\n").lowercase()
        return keywords.split(",").any { it.isNotBlank() && names.contains(it.trim().lowercase()) }
    }

    fun isSamsungTV(device: ConnectableDevice?) = checkService(device, "samsung,[tv]")

    fun isLGTV(device: ConnectableDevice?) = checkService(device, "lg,webos,web os")

    fun isRokuTV(device: ConnectableDevice?) = checkService(device, "roku")

    fun isFireTV(device: ConnectableDevice?) = checkService(device, "firetv,fire tv")

    fun isSonyTV(device: ConnectableDevice?) = checkService(device, "sony,bravia")

    /**
     * The maker shown after the title, in the order RemoteFragment picks a remote.
     */
    fun getTVType(device: ConnectableDevice?): String = when {
        isSamsungTV(device) -> "Samsung"
        isLGTV(device) -> "LG"
        isRokuTV(device) -> "Roku"
        isFireTV(device) -> "Fire TV"
        isSonyTV(device) -> "Sony"
        else -> "TV"
    }
}
