package com.ralrito.tools.remotetv.smart.ui.base

import android.os.Bundle

import kotlin.reflect.KClass

/**
 * Navigation contract for the host. Fragments are reached either by class (switchFragment) or by
 * id (navigate).
 */
interface Navigators {

    /**
     * Switches the currently displayed fragment.
     *
     * @param fragment the destination class of the fragment.
     * @param bundle the data associated with the fragment.
     * @param addToBackStack indicates whether the fragment should be added to the back stack.
     */
    fun switchFragment(fragment: KClass<*>, bundle: Bundle? = null, addToBackStack: Boolean = true)

    fun showActivity(activity: Class<*>, bundle: Bundle? = null)

    /**
     * Empty by default, so implementers may leave it out.
     */
    fun onFinish() {}

    fun onFragmentResumed(fragment: BaseFragment<*, *>)

    fun navigate(fragmentId: Int, bundle: Bundle? = null, addToBackStack: Boolean = true)

    fun navigateUp()

    fun fragmentRequestInject(fragment: BaseFragment<*, *>)
}
