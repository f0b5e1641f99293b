/*
 * Concrete scheduler source backed by RxJava's computation and IO pools and the Android main
 * thread; AppModule provides it as a singleton.
 */
package com.ralrito.tools.remotetv.smart.data.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider: ISchedulerProvider {
    override val computation: Scheduler = Schedulers.computation()
    override val io: Scheduler = Schedulers.io()
    override val ui: Scheduler = AndroidSchedulers.mainThread()
}
