package com.ralrito.tools.remotetv.smart.utils.ext

import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * A view model's loading state (true = show the progress dialog), delivered on the ui scheduler.
 */
class RxProgressBar(private val scheduler: ISchedulerProvider) : Observable<Boolean>() {
    private val state = BehaviorSubject.createDefault(false)

    fun reset() = state.onNext(false)

    override fun subscribeActual(observer: Observer<in Boolean>) {
        state.observeOn(scheduler.ui).subscribe(observer)
    }
}
