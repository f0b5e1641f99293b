/*
 * Abstraction exposing computation, IO and UI RxJava schedulers to callers.
 */
package com.ralrito.tools.remotetv.smart.data.scheduler

import io.reactivex.Scheduler

interface ISchedulerProvider {
    val computation: Scheduler

    val io: Scheduler

    val ui: Scheduler
}
