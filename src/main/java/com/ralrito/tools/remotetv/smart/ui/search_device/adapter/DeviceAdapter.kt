/*
 * Shows found TVs as list rows and passes taps back to the screen through two callbacks. Each
 * SmartTVModel row holds arrType, a list of ConnectableDevice entries for one TV. Bind joins their
 * connectedServiceNames into the type text and sets a default TV icon. A row tap picks one device
 * and hands it to onClickItem, along with the row's connect icon and progress bar. A tap on the
 * connect icon calls onDisconnect only while TVConnectController holds a device.
 */
package com.ralrito.tools.remotetv.smart.ui.search_device.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.TVConnectController
import com.connectsdk.device.ConnectableDevice
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.SmartTVModel
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemDeviceBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click

class DeviceAdapter(
    context: Context,
    lists: ArrayList<SmartTVModel>,
    onClickItem: (ConnectableDevice, ImageView, ProgressBar) -> Unit,
    onDisconnect: (ImageView, ProgressBar) -> Unit,
) : BaseAdapter<LayoutItemDeviceBinding, SmartTVModel>(lists) {

    var context: Context = context
    var lists: ArrayList<SmartTVModel> = lists
    var onDisconnect: (ImageView, ProgressBar) -> Unit = onDisconnect

    /**
     * The views passed with the device are always this row's imgConnect and progressConnect, never
     * shared ones.
     */
    var onClickItem: (ConnectableDevice,ImageView, ProgressBar) -> Unit = onClickItem

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_device
    }

    override fun createVH(binding: LayoutItemDeviceBinding): RecyclerView.ViewHolder =
        DeviceViewHolder(binding)

    inner class DeviceViewHolder(binding: LayoutItemDeviceBinding) :
        BaseVH<Any>(binding) {
        override fun onItemClickListener(data: SmartTVModel) {
            super.onItemClickListener(data)
        }

        override fun bind(data: SmartTVModel) {
            super.bind(data)
            val devices = data.arrType
            // Example: names "webOS TV" and "DLNA" give "webOS TV, DLNA", because the separator is
            // left off after the last index. An empty arrType leaves the text blank.
            val builder = StringBuilder()
            for (i in devices.indices) {
                if (i == data.arrType.size - 1) {
                    builder.append(devices[i].connectedServiceNames)
                } else {
                    builder.append(devices[i].connectedServiceNames).append(", ")
                }
            }
            binding.textDeviceType.text = builder.toString()
            binding.imgDevice.setImageResource(R.drawable.ic_icon_default_tv)

            // The handler is attached on every bind and captures this row's devices, so a recycled
            // row acts on its latest data.
            binding.root.click {
                // A single entry is sent straight to onClickItem without its service name being
                // checked.
                if (devices.size == 1) {
                    onClickItem(devices[0], binding.imgConnect, binding.progressConnect)
                } else {
                    // With an empty arrType the loop below runs zero times and neither callback
                    // fires.
                    var showConfirm = false

                    var directDevice :ConnectableDevice? = null
                    // webOS, FireTV and Roku services connect directly; any other service falls back to the first device
                    for (i in devices.indices) {
                        val device: ConnectableDevice = devices[i]
                        // A null service name skips both the direct service and showConfirm.
                        if (device.connectedServiceNames != null) {
                            // Case is ignored, so "ROKU" matches, but the whole name must equal
                            // one of the three.
                            if (device.connectedServiceNames.equals(
                                    "webOS TV",
                                    ignoreCase = true
                                )||device.connectedServiceNames.equals(
                                    "FireTV",
                                    ignoreCase = true
                                )||device.connectedServiceNames.equals(
                                    "Roku",
                                    ignoreCase = true
                                )) {
                                // directDevice ends up holding the last direct service.
                                directDevice = device
                            }else{
                                showConfirm=true
                            }
                        }
                    }
                    // One tap fires one callback: the direct service, else devices[0].
                    directDevice?.let {
                        onClickItem(it,binding.imgConnect, binding.progressConnect)
                    }
                    // Example: ["DLNA", "Roku"] sends Roku, ["DLNA", "DIAL"] sends devices[0], and
                    // [null, null] sends nothing because showConfirm stays false.
                    if (showConfirm && directDevice == null){
                        onClickItem(devices[0],binding.imgConnect, binding.progressConnect)
                    }
                }
            }
            binding.imgConnect.click {
                // With no device held, tapping the icon does nothing.
                if (TVConnectController.getInstance().connectableDevice!=null ) {
                    onDisconnect(binding.imgConnect, binding.progressConnect)
                }
            }
        }
    }
}
