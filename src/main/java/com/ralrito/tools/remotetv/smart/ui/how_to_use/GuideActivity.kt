/*
 * Shows a three-page how-to guide in a ViewPager2, with a caption, a dots indicator and a next
 * button. initView sets up the shared toolbar. bindView builds the page list, attaches the
 * adapter, keeps the caption and button label in step with the selected page, and advances or
 * closes the screen on each button press.
 */
package com.ralrito.tools.remotetv.smart.ui.how_to_use

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.GuideModel
import com.ralrito.tools.remotetv.smart.databinding.ActivityGuideBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseActivity
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment
import com.ralrito.tools.remotetv.smart.ui.how_to_use.adapter.GuideAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import kotlin.reflect.KClass

class GuideActivity : BaseActivity<GuideViewModel, ActivityGuideBinding>() {
    /**
     * These navigation hooks from the base class do nothing here; the screen moves only between
     * pager pages.
     */
    override fun navigate(fragmentId: Int, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun navigateUp() {
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    override fun getContentView(): Int = R.layout.activity_guide

    override fun createViewModel(): Class<GuideViewModel> = GuideViewModel::class.java

    override fun initView() {
        // Help and reload icons are hidden. The back icon goes through the overridden
        // onBackPressed, so it closes the guide.
        with(mBinding.toolbar) {
            ivHelp.gone()
            ivReload.gone()
            tvTitle.text = getString(R.string.txt_how_to_remote)
            ivBack.setOnClickListener {
                this@GuideActivity.onBackPressed()
            }
        }
    }

    /**
     * Nullable until bindView runs; the click handler's !! depends on that order.
     */
    private var guideAdapter: GuideAdapter? = null

    override fun bindView() {
        // List order is page order. The caption callback indexes this same list by page position.
        val guideData = arrayListOf(
            GuideModel(R.drawable.bg_guide_1, getString(R.string.txt_guide_1)),
            GuideModel(R.drawable.bg_guide_2, getString(R.string.txt_guide_2)),
            GuideModel(R.drawable.bg_guide_3, getString(R.string.txt_guide_3))
        )
        guideAdapter = GuideAdapter(this, guideData)

        mBinding.vpgGuideListImage.adapter = guideAdapter

        mBinding.vpgGuideListImage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The last-page check below compares against 2, which matches this three-entry
                // list.
                mBinding.tvGuideText.text = guideData[position].title

                // The last page turns the button into a confirmation
                if (position == 2) {
                    mBinding.btnGuideNext.text = getString(R.string.txt_i_got_it)
                } else {
                    mBinding.btnGuideNext.text = getString(R.string.txt_next)
                }
            }
        })
        // Sets the first caption directly instead of relying on the callback.
        mBinding.tvGuideText.text = guideData[0].title

        mBinding.dotsIndicator.attachTo(mBinding.vpgGuideListImage)

        mBinding.btnGuideNext.setOnClickListener {
            // On index 1, 1+1=2 < 3, so the pager moves to index 2. On index 2, 3 < 3 fails, so
            // the guide closes.
            if (mBinding.vpgGuideListImage.currentItem + 1 < guideAdapter?.itemCount!!) {
                mBinding.vpgGuideListImage.setCurrentItem(mBinding.vpgGuideListImage.currentItem + 1)
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Back never returns to an earlier page; it ends the screen at once through onFinish.
     */
    override fun onBackPressed() {
        onFinish()
    }
}
