package com.ralrito.tools.remotetv.smart.utils.custom_view

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Lets a numeric-password field (which brings up the digit keyboard) show its digits unmasked.
 */
class NumericKeyBoards : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence = source
}
