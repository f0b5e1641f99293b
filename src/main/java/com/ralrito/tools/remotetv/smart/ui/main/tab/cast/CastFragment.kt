package com.ralrito.tools.remotetv.smart.ui.main.tab.cast

import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.FragmentCastBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseFragment

/**
 * Connects the cast tab to the fragment_cast layout and to CastViewModel through BaseFragment's
 * hooks. initView and bindViewModel are empty, so the tab adds no behaviour of its own.
 */
class CastFragment : BaseFragment<CastViewModel, FragmentCastBinding>() {
    override fun getResourceLayout(): Int = R.layout.fragment_cast

    override fun createViewModel(): Class<CastViewModel> {
        return CastViewModel::class.java
    }

    override fun initView() {
    }

    override fun bindViewModel() {
    }
}
