/*
 * Base screen that sets up injection, data binding, a view model and a blocking loading dialog for
 * every subclass. onCreate runs a fixed sequence: request injection from App, apply the locale,
 * hide the system bars, inflate the layout from getContentView, and build the view model from
 * createViewModel through the injected factory. It then subscribes to the view model's progressBar
 * stream, records screen tracking, and finally calls initView and bindView. The progress
 * subscription toggles the dialog and is held in a composite disposable that is cleared in
 * onDestroy. The class also implements Navigators for slide-animated navigation and hands its
 * dependencies to fragments.
 */
package com.ralrito.tools.remotetv.smart.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralrito.tools.remotetv.smart.App
import com.ralrito.tools.remotetv.smart.BR
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.DataManager
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.printLog
import com.ralrito.tools.remotetv.smart.utils.tracking.ITGTrackingHelper
import com.ralrito.tools.remotetv.smart.utils.tracking.KEY_TRACKING_SCREEN_FROM
import com.ralrito.tools.remotetv.smart.utils.tracking.Routes
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(), Navigators {
    open val TAG = "BaseActivity"

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var schedulerProvider: ISchedulerProvider
    lateinit var mViewModel: VM
    lateinit var mBinding: DB
    /**
     * Lazy, so the container and the dialog are only built the first time they are used.
     */
    private val mDisposable : CompositeDisposable by lazy { CompositeDisposable() }
    private val mProgressDialog: ProgressDialogBS by lazy { ProgressDialogBS(this) }

    abstract fun bindView()
    abstract fun createViewModel(): Class<VM>
    abstract fun initView()
    abstract fun getContentView(): Int

    /**
     * Manual alternative to field injection. It must run before onCreate reaches the view model
     * lookup.
     */
    fun inject(factory: ViewModelFactory, dataManager: DataManager, schedulerProvider: ISchedulerProvider) {
        this.factory = factory
        this.dataManager = dataManager
        this.schedulerProvider = schedulerProvider
    }

    /**
     * Order matters here: dependencies must be set before the factory is read, and the binding and
     * view model must exist before initView and bindView run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as? App)?.requestInject(this)
        SystemUtil.setLocale(this)
        Log.d("Screen", this::class.java.simpleName)
        hideNavigationBar()
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getContentView())
        // Needs factory to be set already. If neither App.requestInject nor inject has set it, the
        // lateinit access throws here.
        mViewModel = ViewModelProviders.of(this, factory)[createViewModel()]
        // Must come after the view model is created, because it reads mViewModel.progressBar.
        trackingProgress()
        // Exposes the view model to the layout's viewModel binding variable.
        mBinding.setVariable(BR.viewModel, mViewModel)
        ITGTrackingHelper.addScreenTrack(javaClass.simpleName)
        // The move from the previous screen is recorded only when the launching intent carried
        // KEY_TRACKING_SCREEN_FROM.
        intent.getStringExtra(KEY_TRACKING_SCREEN_FROM)?.let {
            Routes.addTrackingMoveScreen(it, javaClass.simpleName)
        }
        initView()
        bindView()
    }

    private fun hideNavigationBar() {
        // API 30 and above use the insets controller; older versions fall back to the
        // systemUiVisibility flags.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // Bars reappear briefly on a swipe from the edge and then hide again.
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            hideSystemUIBelowR()
        }
    }

    private fun hideSystemUIBelowR() {
        window.decorView.apply {
            // Keep the existing flags and hide the nav bar in sticky immersive mode
            systemUiVisibility = (systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * A true emission shows the dialog and false hides it. The emissions are observed on the ui
     * scheduler, so the dialog is only touched there.
     */
    private fun trackingProgress() {
        addDisposable(
            mViewModel.progressBar
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .subscribe {
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
        )
    }

    fun showLoading() {
        // The isShowing check makes repeated true emissions harmless, and the dialog is not shown
        // on an activity that is finishing.
        if (!mProgressDialog.isShowing && !isFinishing) {
            printLog("showLoading")
            mProgressDialog.show()
        }
    }

    fun hideLoading() {
        // Mirrors showLoading: a false emission while nothing is showing does nothing.
        if (mProgressDialog.isShowing && !isFinishing) {
            printLog("hideProgress")
            mProgressDialog.dismiss()
        }
    }

    private fun addDisposable(disposable: Disposable) {
        mDisposable.add(disposable)
    }

    override fun onDestroy() {
        // Clearing disposes the progress subscription so it no longer drives the dialog after the
        // screen is gone.
        mDisposable.clear()
        super.onDestroy()
    }

    /**
     * It cannot be cancelled, so back presses and outside taps leave it up until hideLoading
     * dismisses it.
     */
    class ProgressDialogBS(context: Context) : Dialog(context) {
        init {
            setCancelable(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.progress_circle)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun showActivity(activity: Class<*>, bundle: Bundle?) {
        val intent = Intent(this@BaseActivity, activity)
        // A null bundle becomes an empty one, so putExtras always gets a value.
        intent.putExtras(bundle ?: Bundle())
        startActivity(intent)
        // Forward navigation uses this slide pair; onFinish uses the mirrored one.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onFinish() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun fragmentRequestInject(fragment: BaseFragment<*, *>) {
        // The argument order here is factory, schedulerProvider, dataManager, which differs from
        // the activity's own inject.
        fragment.inject(factory, schedulerProvider, dataManager)
    }

}
