/*
 * Base bottom sheet that, in setupDialog, inflates a data-binding layout from getContentView into
 * the dialog and applies the cancelable flag from the constructor. It then calls initView and
 * bindView, so subclasses can rely on dataBinding being set by that point. Every sheet uses the
 * BaseBottomSheetDialog style through getTheme.
 */
package com.ralrito.tools.remotetv.smart.ui.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrito.tools.remotetv.smart.R

abstract class BaseBottomSheetDialog<DB : ViewDataBinding>(activity: Activity, cancelable : Boolean) : BottomSheetDialogFragment()  {

    lateinit var dataBinding: DB
    /**
     * This is read only in setupDialog, so changing it after the sheet is set up has no effect
     * here.
     */
    var sheetCancelable = cancelable

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),getContentView(), null, false)
        dialog.run {
            setContentView(dataBinding.root)
        }
        // sheetCancelable decides whether back press and outside taps dismiss the sheet.
        setCancelable(sheetCancelable)
        initView()
        bindView()
    }

    abstract fun initView()
    abstract fun bindView()
    abstract fun getContentView(): Int

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

}
