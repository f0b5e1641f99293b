/*
 * reload drives everything. It bumps generation, clears the grid and shows the no-device prompt
 * when nothing is connected. Otherwise it picks a branch by TVType in a fixed order, so a device
 * that matches several makers takes the first. The Samsung list is built at once. LG and Fire TV
 * lists come from their callbacks, while Roku and Sony lists are fetched over HTTP on a background
 * thread through load. Every late result passes through show, which keeps it only if no newer
 * reload started and the view still exists.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.TVConnectController
import com.connectsdk.core.AppInfo
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.utils.CommandHelper
import com.jaku.model.Channel
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.ChannelModel
import com.ralrito.tools.remotetv.smart.data.model.MessageEventModel
import com.ralrito.tools.remotetv.smart.databinding.FragmentChannelBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter.ChannelFireTVAdapter
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter.ChannelLGAdapter
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter.ChannelRokuAdapter
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter.ChannelSamsungAdapter
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter.ChannelSonyAdapter
import com.ralrito.tools.remotetv.smart.ui.main.tab.StateRemote
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.Constant
import com.ralrito.tools.remotetv.smart.utils.TVType
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.visible
import com.ralrito.tools.remotetv.smart.utils.remote.other.SamSungRemoteController
import com.ralrito.tools.remotetv.smart.utils.remote.sony.TVApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The connected TV's apps; a tap starts one on the TV. Reloaded when the tab shows and when a TV
 * connects or disconnects. With no TV, a prompt leads to the search screen.
 */
class ChannelFragment : BaseFragment<ChannelViewModel, FragmentChannelBinding>() {
    /** Counts reloads, so a list that arrives late for an older one is dropped. */
    private var generation = 0

    override fun getResourceLayout() = R.layout.fragment_channel

    override fun createViewModel() = ChannelViewModel::class.java

    override fun initView() {
        dataBinding.rclChannel.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    override fun bindViewModel() {
        dataBinding.tvConnect.click { showActivity(SearchDeviceActivity::class.java) }
        // A disconnect (the toolbar's dialog resets the remote state) brings the prompt back.
        StateRemote.stateRemoteTV.observe(viewLifecycleOwner) { if (!it) reload() }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so connect events while stopped are missed;
        // the reload in onResume covers them.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the tab refetches the list, because the connected TV may have changed in
        // the meantime.
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEventModel) {
        if (event.message == Constant.KEY_CONNECT) reload()
    }

    private fun reload() {
        // Taken before any early return, so even a no-device reload outdates lists that are still
        // loading.
        val gen = ++generation
        val ctx = requireContext()
        val device = TVConnectController.getInstance().connectableDevice
        // Cleared first so an earlier TV's apps never stay on screen while the new list loads.
        dataBinding.rclChannel.adapter = null
        if (device == null || !TVConnectController.getInstance().isConnected) {
            dataBinding.llNoDevice.visible()
            return
        }
        dataBinding.llNoDevice.gone()
        when {
            TVType.isSamsungTV(device) -> {
                val defaults = mViewModel.getDataChannelDefault()
                // Entries from getChannels whose appId also appears in the defaults are left out,
                // so no app shows twice; a null result gives an empty list.
                val others = mViewModel.getChannels("")?.data.orEmpty().filter { c -> defaults.none { it.appId == c.appId } }
                val launch = { _: Int, app: ChannelModel -> launchSamsung(app.appId) }
                // Bundled apps show their pictures; the other apps of channels.json show a colour.
                dataBinding.rclChannel.adapter = ConcatAdapter(
                    ChannelSamsungAdapter(ctx, true, defaults, launch),
                    ChannelSamsungAdapter(ctx, false, others.toMutableList(), launch)
                )
            }
            TVType.isLGTV(device) -> {
                // Without a Launcher capability the grid stays empty and the prompt stays hidden.
                val launcher = device.getCapability(Launcher::class.java) ?: return
                launcher.getAppList(object : Launcher.AppListListener {
                    // The callback may arrive after a newer reload, hence the generation check
                    // inside show.
                    override fun onSuccess(apps: List<AppInfo>) = show(gen, ChannelLGAdapter(ctx, apps) { _, app ->
                        launcher.launchAppWithInfo(app, null)
                    })

                    override fun onError(error: ServiceCommandError?) {}
                })
            }
            TVType.isRokuTV(device) -> {
                val url = CommandHelper.getDeviceURL(ctx)
                load(gen, {
                    // Each <app id="…" …>name</app> element of the query/apps answer becomes a
                    // Channel of its id and text. A tap POSTs an empty body to launch/ followed by
                    // the id.
                    ROKU_APP.findAll(http(url + "query/apps", null)).map { Channel(it.groupValues[1], it.groupValues[2]) }.toList()
                }) { apps -> ChannelRokuAdapter(ctx, apps) { _, app -> background { http(url + "launch/" + app.id, "") } } }
            }
            TVType.isFireTV(device) -> {
                val fireTV = RemoteFragment.fireTVManager ?: return
                // The pm command lists third-party packages. A tap runs monkey on the package with
                // one event, which opens the app.
                fireTV.getChannelsList("pm list packages -3") { apps ->
                    show(gen, ChannelFireTVAdapter(ctx, apps) { _, app ->
                        background { fireTV.adbConnection?.open("shell:monkey -p ${app.packageName} 1") }
                    })
                }
            }
            TVType.isSonyTV(device) -> {
                // The port comes from the sony.port system property and defaults to 80.
                val url = "http://${device.ipAddress}:${System.getProperty("sony.port", "80")}/sony/appControl"
                load(gen, {
                    // The apps sit in the first element of the result array; a missing title, icon
                    // or uri becomes an empty string through optString.
                    val list = JSONObject(http(url, sonyRequest("getApplicationList", 60, JSONArray())))
                        .getJSONArray("result").getJSONArray(0)
                    (0 until list.length()).map { i ->
                        list.getJSONObject(i).let { TVApp(it.optString("title"), it.optString("icon"), it.optString("uri")) }
                    }
                }) { apps ->
                    ChannelSonyAdapter(ctx, apps.toMutableList()) { _, app ->
                        val params = JSONArray().put(JSONObject().put("uri", app.uri).put("data", ""))
                        background { http(url, sonyRequest("setActiveApp", 601, params)) }
                    }
                }
            }
        }
    }

    private fun launchSamsung(appId: String) {
        val manager = SamSungRemoteController.getInstance(context).samsungRemoteManager
        // If the Samsung link is down, the tap opens the search screen instead of launching the
        // app.
        if (manager.isConnected) manager.launchApp(appId) else showActivity(SearchDeviceActivity::class.java)
    }

    private fun show(gen: Int, adapter: RecyclerView.Adapter<*>) {
        // view is null after onDestroyView, so a result that arrives then is dropped instead of
        // touching a detached grid.
        if (gen == generation && view != null) dataBinding.rclChannel.adapter = adapter
    }

    /** Fetches off the main thread, then shows the adapter made from the result on it. */
    private fun <T> load(gen: Int, fetch: () -> T, adapter: (T) -> RecyclerView.Adapter<*>) = background {
        // An exception from fetch is caught in background, so no adapter is made and the grid
        // stays empty.
        val result = fetch()
        // activity is null once the fragment is detached, and then the result is dropped.
        activity?.runOnUiThread { show(gen, adapter(result)) }
    }

    private fun background(work: () -> Unit) = Thread {
        try {
            work()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }.start()

    /** GET, or POST of [body] when it is not null; returns the answer's text. */
    private fun http(url: String, body: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        if (body != null) {
            // Setting doOutput turns the request into a POST, even when the body is empty.
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws an IOException here on an error status, and the catch in
        // background handles it.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    private fun sonyRequest(method: String, id: Int, params: JSONArray) =
        JSONObject().put("method", method).put("id", id).put("params", params).put("version", "1.0").toString()

    private companion object {
        // Group 1 is the id attribute, which must come first in the tag; group 2 is the text up to
        // the next tag.
        val ROKU_APP = Regex("<app id=\"([^\"]+)\"[^>]*>([^<]*)</app>")
    }
}
