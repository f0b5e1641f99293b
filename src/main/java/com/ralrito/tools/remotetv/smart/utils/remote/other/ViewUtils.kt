/*
 * Gives a short vibration on key presses when the remote's vibrate setting, read from SharefUtils,
 * is on. From Android O it uses a one-shot effect at default strength; before that it uses the
 * older duration call.
 */
package com.ralrito.tools.remotetv.smart.utils.remote.other

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object ViewUtils {
    /**
     * Vibrates for [duration] ms when the "Vibrate" setting is on; a null context does nothing.
     */
    fun provideHapticFeedback(context: Context?, duration: Int) {
        if (context == null || !SharefUtils.getInstance(context).hapticFeedBack) return
        // as? returns quietly when the service is absent or of another type.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(duration.toLong())
        }
    }
}
