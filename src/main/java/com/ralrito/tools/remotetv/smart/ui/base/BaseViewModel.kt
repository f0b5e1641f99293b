/*
 * Base class for screen view models: initData fills in the Android context, data manager and Rx
 * schedulers after construction. The class also holds two coroutine scopes that share one
 * supervisor job, and a composite of Rx subscriptions. Subclasses register subscriptions through
 * addDisposable. onDestroyView disposes those subscriptions when the view goes away, while
 * onCleared cancels the coroutines when the view model itself ends. initData must run before any
 * field it assigns, or onDestroyView, is used, or lateinit access throws.
 */
package com.ralrito.tools.remotetv.smart.ui.base

import android.content.Context

import androidx.lifecycle.ViewModel

import com.ralrito.tools.remotetv.smart.data.DataManager
import com.ralrito.tools.remotetv.smart.data.model.response.ErrorResponse
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import com.ralrito.tools.remotetv.smart.utils.ext.RxProgressBar

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

@Suppress("PropertyName")
abstract class BaseViewModel : ViewModel() {

    lateinit var progressBar: RxProgressBar

    /**
     * Not assigned by initData; this field and navigation must be set before they are read.
     */
    lateinit var fragmentCallback: IFragmentCallback

    // --------------------------------------------------------------------------------------------
    // Properties
    // --------------------------------------------------------------------------------------------
    lateinit var context: Context
    lateinit var dataManager: DataManager
    lateinit var scheduler: ISchedulerProvider
    lateinit var io: Scheduler
    lateinit var ui: Scheduler
    lateinit var computation: Scheduler
    lateinit var navigation: Navigators

    /**
     * Holds every subscription passed to addDisposable so onDestroyView can dispose them together.
     */
    val mDisposable = CompositeDisposable()

    var viewModelJob: CompletableJob = SupervisorJob()

    var uiDispatchers: MainCoroutineDispatcher = Dispatchers.Main

    var ioDispatchers: CoroutineDispatcher = Dispatchers.IO

    var defaultDispatchers: CoroutineDispatcher = Dispatchers.Default

    /**
     * Built once at construction, so reassigning uiDispatchers or viewModelJob later does not
     * change this scope.
     */
    var uiScope = CoroutineScope(uiDispatchers + viewModelJob)

    /**
     * Shares viewModelJob with uiScope; because it is a SupervisorJob, a failing child in either
     * scope does not cancel its siblings.
     */
    var bgScope = CoroutineScope(ioDispatchers + viewModelJob)

    // --------------------------------------------------------------------------------------------
    // Using for tracking error
    // --------------------------------------------------------------------------------------------
    val trackingError: PublishSubject<ErrorResponse> by lazy { PublishSubject.create<ErrorResponse>() }

    // --------------------------------------------------------------------------------------------
    // Methods
    // --------------------------------------------------------------------------------------------

    fun initData(context: Context, dataManager: DataManager, scheduler: ISchedulerProvider) {
        this.context = context
        this.dataManager = dataManager
        this.scheduler = scheduler
        io = scheduler.io
        ui = scheduler.ui
        computation = scheduler.computation
        progressBar = RxProgressBar(scheduler)
    }

    fun Disposable.addDisposable() {
        mDisposable.add(this)
    }


    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job also cancels every coroutine launched in both scopes.
        viewModelJob.cancel()
        uiScope.coroutineContext.cancelChildren()
        bgScope.coroutineContext.cancelChildren()
    }

    fun onDestroyView() {
        progressBar.reset()
        // Uses clear rather than dispose, so the composite stays usable for subscriptions added
        // after the view is recreated.
        mDisposable.clear()
    }

}
