/*
 * Picks which remote-control screen fills this fragment's child container. A shared remote-state
 * flag is observed: when true, the device held by TVConnectController is classified by TVType and
 * the matching brand screen is swapped in; when false, the generic remote is shown. Fire TV waits
 * for a new FireTVManager connection before swapping. The visibility check skips swaps when the
 * wanted screen already shows.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote

import android.content.res.Resources
import android.os.Bundle

import com.connectsdk.TVConnectController
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentRemoteBinding
import com.ralrito.tools.remotetv.smart.dialog.DialogConnectFireTV
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.StateRemote
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.fire_tv.FireTVFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.lg.LGFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.other.OtherRemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.roku.RokuFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.samsung.SamsungFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.sony.SonyFragment
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceActivity
import com.ralrito.tools.remotetv.smart.utils.TVType
import com.ralrito.tools.remotetv.smart.utils.remote.firetv.FireTVManager

import kotlin.reflect.KClass

class RemoteFragment : BaseFragment<RemoteViewModel, FragmentRemoteBinding>() {
    companion object {
        /**
         * Shared across instances. It stays null until a Fire TV with a non-empty address is
         * handled, and is replaced (its connection closed) on each such pass.
         */
        var fireTVManager: FireTVManager? = null
    }

    override fun createViewModel(): Class<RemoteViewModel> {
        return RemoteViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_remote
    }

    /**
     * The activity is the lifecycle owner, so updates follow the activity, not this fragment's
     * view. A false value always swaps in the generic remote, without the visibility check the
     * true branch uses.
     */
    override fun bindViewModel() {
        StateRemote.stateRemoteTV.observe(requireActivity()) {
            if (it) {
                checkTVAddRemote()
            } else {
                switchFragment(OtherRemoteFragment::class)
            }
        }
    }

    private fun checkTVAddRemote() {
        val connectableDevice = TVConnectController.getInstance().connectableDevice
        // Branches are tried in order and the first match wins, so Samsung is tested before LG,
        // Roku, Fire TV and Sony.
        when {
            TVType.isSamsungTV(connectableDevice) -> {
                if (!checkFragmentVisible(SamsungFragment::class.java.simpleName)) {
                    switchFragment(SamsungFragment::class)
                }
            }
            TVType.isLGTV(connectableDevice) -> {
                if (!checkFragmentVisible(LGFragment::class.java.simpleName)) {
                    switchFragment(LGFragment::class)
                }
            }

            TVType.isRokuTV(connectableDevice) -> {
                if (!checkFragmentVisible(RokuFragment::class.java.simpleName)) {
                    switchFragment(RokuFragment::class)
                }
            }

            TVType.isFireTV(connectableDevice) -> {
                // With an empty stored address nothing happens and the current child stays.
                if (SearchDeviceActivity.ipAddressFireTV.isNotEmpty()) {
                    val connectDialog = DialogConnectFireTV(requireActivity(), false)
                    connectDialog.show()
                    // The old manager's connection is closed before the shared field is
                    // overwritten, so only the newest manager keeps a link open.
                    fireTVManager?.adbConnection?.close()
                    fireTVManager = FireTVManager(requireActivity())
                    fireTVManager!!.createConnection(SearchDeviceActivity.ipAddressFireTV)
                    // Each time the listener runs it requests the third-party package list; the
                    // dialog is dismissed and the Fire TV screen swapped in only while that screen
                    // is not yet visible.
                    fireTVManager?.setListener {
                        fireTVManager?.getChannelsList("pm list packages -3")
                        if (!checkFragmentVisible(FireTVFragment::class.java.simpleName)) {
                            if (connectDialog.isShowing) connectDialog.dismiss()
                            switchFragment(FireTVFragment::class)
                        }
                    }
                }
            }

            TVType.isSonyTV(connectableDevice) -> {
                if (!checkFragmentVisible(SonyFragment::class.java.simpleName)) {
                    switchFragment(SonyFragment::class)
                }
            }

            else -> {
                if (!checkFragmentVisible(OtherRemoteFragment::class.java.simpleName)) {
                    switchFragment(OtherRemoteFragment::class)
                }
            }
        }
    }

    override fun initView() {}

    /**
     * A missing fragment gives false. Callers pass the class's simple name, so a match needs the
     * TAG used in switchFragment to equal it.
     */
    private fun checkFragmentVisible(tag: String): Boolean {
        return childFragmentManager.findFragmentByTag(tag)?.isVisible == true
    }


    /**
     * Any class outside the six listed throws Resources.NotFoundException. The child in
     * main_nav_fragment_second is replaced, the back stack is used only when addBackStack is true,
     * and commitAllowingStateLoss lets the swap run even after state is saved.
     */
    private fun switchFragment(
        fragment: KClass<*>, bundle: Bundle? = null, addBackStack: Boolean = false
    ) {
        val instanceFragment = when (fragment) {
            SamsungFragment::class -> SamsungFragment()
            LGFragment::class -> LGFragment()
            SonyFragment::class -> SonyFragment()
            FireTVFragment::class -> FireTVFragment()
            RokuFragment::class -> RokuFragment()
            OtherRemoteFragment::class -> OtherRemoteFragment()
            else -> throw Resources.NotFoundException("Fragment not found, please check again")
        }
        if (bundle != null) instanceFragment.arguments = bundle

        childFragmentManager.beginTransaction().apply {
            val tag = instanceFragment.TAG
            replace(R.id.main_nav_fragment_second, instanceFragment, tag)
            if (addBackStack) addToBackStack(tag)
        }.commitAllowingStateLoss()
    }

}
