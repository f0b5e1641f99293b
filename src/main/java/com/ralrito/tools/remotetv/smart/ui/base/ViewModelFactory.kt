/*
 * Creates each screen view model requested through ViewModelProvider and, for subclasses of
 * BaseViewModel, immediately injects the shared context, data manager and scheduler provider. As a
 * singleton, it hands the same three instances to every view model it builds.
 */
package com.ralrito.tools.remotetv.smart.ui.base

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralrito.tools.remotetv.smart.data.DataManager
import com.ralrito.tools.remotetv.smart.data.scheduler.ISchedulerProvider
import com.ralrito.tools.remotetv.smart.ui.how_to_use.GuideViewModel
import com.ralrito.tools.remotetv.smart.ui.language.LanguageViewModel
import com.ralrito.tools.remotetv.smart.ui.main.MainViewModel
import com.ralrito.tools.remotetv.smart.ui.main.tab.cast.CastViewModel
import com.ralrito.tools.remotetv.smart.ui.main.tab.channel.ChannelViewModel
import com.ralrito.tools.remotetv.smart.ui.main.tab.remote.RemoteViewModel
import com.ralrito.tools.remotetv.smart.ui.main.tab.setting.SettingViewModel
import com.ralrito.tools.remotetv.smart.ui.on_boarding.OnBoardingViewModel
import com.ralrito.tools.remotetv.smart.ui.search_device.SearchDeviceViewModel
import com.ralrito.tools.remotetv.smart.ui.splash.SplashViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * for Injecting data to view models after their creation
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val context: Context,
    private val mDataManager: DataManager,
    private val mScheduler: ISchedulerProvider
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom matches when the listed class equals modelClass or extends it, so
        // branches are tried in order; for example, asking for ViewModel::class.java returns a
        // SplashViewModel from the first branch. An unlisted class throws
        // IllegalArgumentException.
        val vModel: ViewModel = when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel()
            modelClass.isAssignableFrom(LanguageViewModel::class.java) -> LanguageViewModel()
            modelClass.isAssignableFrom(MainViewModel::class.java) -> MainViewModel()
            modelClass.isAssignableFrom(SearchDeviceViewModel::class.java) -> SearchDeviceViewModel()
            modelClass.isAssignableFrom(SettingViewModel::class.java) -> SettingViewModel()
            modelClass.isAssignableFrom(ChannelViewModel::class.java) -> ChannelViewModel()
            modelClass.isAssignableFrom(RemoteViewModel::class.java) -> RemoteViewModel()
            modelClass.isAssignableFrom(CastViewModel::class.java) -> CastViewModel()
            modelClass.isAssignableFrom(GuideViewModel::class.java) -> GuideViewModel()
            modelClass.isAssignableFrom(OnBoardingViewModel::class.java) -> OnBoardingViewModel()
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // Injection happens here, right after construction, so the constructors of these view
        // models cannot read the lateinit fields; models not extending BaseViewModel are returned
        // without injection.
        if (vModel is BaseViewModel) {
            vModel.initData(context, mDataManager, mScheduler)
        }
        // The cast is unchecked at runtime, but the matching branch guarantees vModel is an
        // instance of modelClass.
        return vModel as T
    }
}
