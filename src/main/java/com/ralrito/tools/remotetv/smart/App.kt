package com.ralrito.tools.remotetv.smart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.connectsdk.discovery.DiscoveryManager
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.data.model.LanguageModel
import com.ralrito.tools.remotetv.smart.di.AppComponent
import com.ralrito.tools.remotetv.smart.di.DaggerAppComponent
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity

class App : Application() {
    companion object {
        lateinit var instance: App

        /**
         * True asks the remote screens to show the lock icons of keys whose free presses ran out.
         */
        val showLock = MutableLiveData<Boolean>()

        /**
         * Subscription product ids.
         */
        const val subMonthly = "remote_tv_monthly"
        const val subYearly = "remote_tv_yearly"
    }

    lateinit var component: AppComponent

    /**
     * An extra language for the language list; none is set by default.
     */
    var language: LanguageModel? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = DaggerAppComponent.builder().application(this).build()
        SharePrefUtils.init(this)
        // Required before DiscoveryManager.getInstance(). Remote config is started by SplashActivity.
        DiscoveryManager.init(this)
    }

    fun requestInject(activity: BaseActivity<*, *>) {
        activity.inject(component.viewModelFactory(), component.dataManager(), component.schedulerProvider())
    }
}
