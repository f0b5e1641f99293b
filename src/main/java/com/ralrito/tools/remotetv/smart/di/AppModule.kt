/*
 * Dagger module binding app-wide dependencies: interfaces map to concrete implementations that
 * Dagger builds from their own injectable constructors, and every binding except the preference
 * name is a singleton.
 */
package com.ralrito.tools.remotetv.smart.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.ralrito.tools.remotetv.smart.data.AppDataManager
import com.ralrito.tools.remotetv.smart.data.DataManager
import com.ralrito.tools.remotetv.smart.data.local.IPreferenceHelper
import com.ralrito.tools.remotetv.smart.data.local.PreferenceInfo
import com.ralrito.tools.remotetv.smart.data.local.PreferencesHelper
import com.ralrito.tools.remotetv.smart.data.scheduler.AppSchedulerProvider
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import com.ralrito.tools.remotetv.smart.ui.base.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    internal fun providePreferenceHelper(preferencesHelper: PreferencesHelper): IPreferenceHelper = preferencesHelper

    @Provides
    @Singleton
    internal fun provideDataManager(appDataManager: AppDataManager): DataManager = appDataManager

    @Provides
    @Singleton
    internal fun provideScheduler(): ISchedulerProvider = AppSchedulerProvider()

    @Provides
    @PreferenceInfo
    internal fun providePreferenceName(): String {
        return "KeyPreference"
    }

    @Provides
    @Singleton
    fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory
}
