/*
 * Holds what the tab fragments share: the injected factory, scheduler and data manager, the view
 * model and the inflated binding. The order of lifecycle calls matters. factory must be set on
 * attach before onViewCreated reads it, and dataBinding exists only after onCreateView. When the
 * activity is not a Navigators, nothing injects the fields and the other host calls do nothing.
 */
package com.ralrito.tools.remotetv.smart.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralrito.tools.remotetv.smart.data.DataManager
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import javax.inject.Inject

/**
 * Base of the tab and remote fragments. The host activity injects it on attach
 * (Navigators.fragmentRequestInject); initView then bindViewModel run once the view exists.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    // Declared in the order BaseFragment_MembersInjector fills them.
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var schedule: ISchedulerProvider
    lateinit var mViewModel: VM
    lateinit var dataBinding: DB

    /**
     * Also the fragment's tag in RemoteFragment's container.
     */
    open val TAG: String
        get() = javaClass.simpleName

    abstract fun getResourceLayout(): Int
    abstract fun createViewModel(): Class<VM>
    abstract fun initView()
    abstract fun bindViewModel()

    /**
     * Sets all three injected fields at once; the parameter order differs from the field order.
     */
    fun inject(factory: ViewModelFactory, schedule: ISchedulerProvider, dataManager: DataManager) {
        this.factory = factory
        this.schedule = schedule
        this.dataManager = dataManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? Navigators)?.fragmentRequestInject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getResourceLayout(), container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the same one comes back when only the view
        // is recreated. This line throws UninitializedPropertyAccessException if factory was never
        // injected.
        mViewModel = ViewModelProvider(this, factory)[createViewModel()]
        initView()
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        (activity as? Navigators)?.onFragmentResumed(this)
    }

    fun showActivity(activity: Class<*>, bundle: Bundle? = null) {
        (requireActivity() as? Navigators)?.showActivity(activity, bundle)
    }

    fun click(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
