/*
 * Declares the app-wide object graph: it is built once from the Application through Builder and
 * hands out the one ViewModelFactory, DataManager and ISchedulerProvider that the screens share.
 */
package com.ralrito.tools.remotetv.smart.di

import android.app.Application
import com.ralrito.tools.remotetv.smart.data.DataManager
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import com.ralrito.tools.remotetv.smart.ui.base.ViewModelFactory
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The app graph over AppModule. No annotation processor runs: DaggerAppComponent is written by hand.
 */
@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun viewModelFactory(): ViewModelFactory

    fun dataManager(): DataManager

    fun schedulerProvider(): ISchedulerProvider

    @Component.Builder
    interface Builder {
        /**
         * The Application is bound as given rather than made by a module, so build fails without
         * it.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
