/*
 * Feeds a ViewPager2 four remote screens, which FragmentStateAdapter creates on demand for each
 * position.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.remote

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.lg.LGFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.other.OtherRemoteFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.roku.RokuFragment
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.samsung.SamsungFragment

class RemotePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 4

    /**
     * Positions 0, 1 and 2 give the Samsung, LG and Roku screens; any other position, including 3,
     * gets the generic remote. No Fire TV or Sony screen is offered here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                SamsungFragment()
            }
            1 -> {
                LGFragment()
            }
            2-> {
                RokuFragment()
            }
            else -> {
                OtherRemoteFragment()
            }
        }
    }
}
