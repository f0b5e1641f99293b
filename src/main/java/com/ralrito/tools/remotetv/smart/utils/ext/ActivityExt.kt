package com.ralrito.tools.remotetv.smart.utils.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.local.SharePrefUtils
import com.ralrito.tools.remotetv.smart.dialog.DialogRateApp

/**
 * Shares the app's store link; a null context (a detached fragment) does nothing.
 */
fun Context?.shareApp() {
    val context = this ?: return
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        .putExtra(Intent.EXTRA_TEXT, storeUrl(context))
    context.startActivity(Intent.createChooser(intent, null))
}

private fun storeUrl(context: Context) = "https://play.google.com/store/apps/details?id=" + context.packageName

/**
 * Shows DialogRateApp. One to three stars mail the feedback to [email] with [subject]; four or five
 * open the store page; either marks the app rated. After the dialog closes, [finishApp] leaves the
 * app and [countOpen] counts this open (both set by the main screen's back press).
 */
fun Activity.showRateDialog(email: String, subject: String, finishApp: Boolean, countOpen: Boolean) {
    val dialog = DialogRateApp(this, true, {}, { feedback, rating ->
        SharePrefUtils.forceRated(this)
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "$feedback\nRating: $rating")
        startActivity(Intent.createChooser(mail, getString(R.string.Send_Email)))
    }, {
        SharePrefUtils.forceRated(this)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(this))))
        }
    })
    dialog.setOnDismissListener {
        if (countOpen) SharePrefUtils.increaseCountOpenApp(this)
        if (finishApp) finishAffinity()
    }
    dialog.show()
}
