/*
 * Collects a star rating: low ratings ask for written feedback and report it through onSend, high
 * ratings go to onRating, and the later button calls onNotNow. The rating bar listener only
 * restyles the icon, title, text, feedback box and button label. The rate button reads the bar
 * again itself to choose which callback fires. Every button path except a zero rating dismisses
 * the dialog after its callback runs.
 */
package com.ralrito.tools.remotetv.smart.dialog

import android.app.Activity
import android.widget.Toast
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.DialogRatingAppBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseDialog
import com.ralrito.tools.remotetv.smart.utils.SystemUtil
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.ext.visible

class DialogRateApp(
    var activity: Activity,
    cancelable: Boolean,
    var onNotNow: () -> Unit,
    var onSend: (String, String) -> Unit,
    var onRating: () -> Unit

) : BaseDialog<DialogRatingAppBinding>(activity, cancelable) {
    override fun getContentView() = R.layout.dialog_rating_app

    override fun initView() {

    }

    override fun bindView() {
        // The listener ignores its arguments and switches on the string form of the rating, so
        // 3.0f matches "3.0". Any other value, such as "0.0" or a half step like "2.5", falls to
        // the else branch.
        dataBinding.rtb.setOnRatingBarChangeListener { _, _, _ ->
            when (dataBinding.rtb.rating.toString()) {
                "1.0" -> {
                    // Ratings 1 to 3 show the feedback box and relabel the button to Send,
                    // matching the onSend path taken by the rate button.
                    dataBinding.editFeedback.visible()
                    dataBinding.btnRate.text = context.resources.getString(R.string.Send)
                    dataBinding.imgIcon.setImageResource(R.drawable.rating_1)
                    dataBinding.tvTitle.text = context.resources.getString(R.string.Oh_no)
                    dataBinding.tvContent.text =
                        context.resources.getString(R.string.Please_leave_us_some_feedback)
                }

                "2.0" -> {
                    dataBinding.editFeedback.visible()
                    dataBinding.btnRate.text = context.resources.getString(R.string.Send)
                    dataBinding.imgIcon.setImageResource(R.drawable.rating_2)
                    dataBinding.tvTitle.text = context.resources.getString(R.string.Oh_no)
                    dataBinding.tvContent.text =
                        context.resources.getString(R.string.Please_leave_us_some_feedback)
                }

                "3.0" -> {
                    dataBinding.editFeedback.visible()
                    dataBinding.btnRate.text = context.resources.getString(R.string.Send)
                    dataBinding.imgIcon.setImageResource(R.drawable.rating_3)
                    dataBinding.tvTitle.text = context.resources.getString(R.string.Oh_no)
                    dataBinding.tvContent.text =
                        context.resources.getString(R.string.Please_leave_us_some_feedback)
                }

                "4.0" -> {
                    // Ratings 4 and 5 hide the feedback box. Any text typed earlier stays in it
                    // but is not sent, because these ratings take the onRating path.
                    dataBinding.editFeedback.gone()
                    dataBinding.btnRate.text = context.resources.getString(R.string.rate)
                    dataBinding.imgIcon.setImageResource(R.drawable.rating_4)
                    dataBinding.tvTitle.text =
                        context.resources.getString(R.string.We_like_you_too)
                    dataBinding.tvContent.text =
                        context.resources.getString(R.string.Thank_for_your_feedback)
                }

                "5.0" -> {
                    dataBinding.editFeedback.gone()
                    dataBinding.btnRate.text = context.resources.getString(R.string.rate)
                    dataBinding.imgIcon.setImageResource(R.drawable.rating_5)
                    dataBinding.tvTitle.text =
                        context.resources.getString(R.string.We_like_you_too)
                    dataBinding.tvContent.text =
                        context.resources.getString(R.string.Thank_for_your_feedback)
                }

                else -> {
                    dataBinding.editFeedback.gone()
                    dataBinding.btnRate.text = context.resources.getString(R.string.rate)
                    dataBinding.imgIcon.setImageResource(R.drawable.rating_0)
                    dataBinding.tvTitle.text = context.resources.getString(R.string.We_are_working)
                    dataBinding.tvContent.text =
                        context.resources.getString(R.string.We_greatly_appreciate)
                }
            }
        }

        dataBinding.btnRate.click {

            // A zero rating only shows a toast and keeps the dialog open, so the user must pick
            // stars before anything is sent.
            if (dataBinding.rtb.rating == 0.0f) {
                Toast.makeText(
                    activity, activity.resources.getString(R.string.please_feedback), Toast.LENGTH_SHORT
                ).show()
            } else if (dataBinding.rtb.rating <= 3) {
                // Ratings up to 3 pass the trimmed feedback and the rating string, such as "2.0",
                // and then dismiss. These numeric thresholds differ from the string switch above,
                // so 2.5 shows the else texts yet sends feedback, and 3.5 goes to onRating.
                onSend(
                    dataBinding.editFeedback.text.toString().trim(),
                    dataBinding.rtb.rating.toString()
                )
                dismiss()
            } else {
                onRating()
                dismiss()
            }
        }

        dataBinding.btnLater.click {
            // Later calls onNotNow before dismissing, whatever rating is currently chosen.
            onNotNow()
            dismiss()
        }

    }

    override fun setLanguage() {
        SystemUtil.setLocale(activity)
    }
}
