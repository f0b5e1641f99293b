/*
 * Dagger module that generates an Android injector subcomponent so MainActivity can receive
 * injected dependencies.
 */
package com.ralrito.tools.remotetv.smart.di

import com.ralrito.tools.remotetv.smart.ui.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {
    @ContributesAndroidInjector
    internal abstract fun bindMainActivity(): MainActivity
}
