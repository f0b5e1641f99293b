package com.ralrito.tools.remotetv.smart.ui.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base of the app's dialogs. The view is built in onCreate (on the first show), after the
 * subclass's own properties are set.
 */
abstract class BaseDialog<DB : ViewDataBinding>(activity: Activity, cancelable: Boolean) : Dialog(activity) {
    lateinit var dataBinding: DB

    init {
        setCancelable(cancelable)
    }

    abstract fun setLanguage()
    abstract fun getContentView(): Int
    abstract fun initView()
    abstract fun bindView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLanguage()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentView(), null, false)
        setContentView(dataBinding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initView()
        bindView()
    }
}
