/*
 * Feeds a ViewPager2 from a list of fragments kept in memory. The item count is the list size, and
 * createFragment returns the stored instance at that index.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val listFragment = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

    /**
     * The order in which fragments are appended becomes the page order. Nothing here notifies the
     * pager that an item was added.
     */
    fun addFragment(fragment: Fragment) {
        listFragment.add(fragment)
    }
}
