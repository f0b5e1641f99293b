/*
 * Feeds the guide pager. BaseAdapter holds the list and uses item_guide as each item's layout.
 * createVH wraps each binding in a GuideViewHolder. On bind, that holder loads the item's image
 * into the page with Glide, using the adapter's context.
 */
package com.ralrito.tools.remotetv.smart.ui.how_to_use.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.GuideModel
import com.ralrito.tools.remotetv.smart.databinding.ItemGuideBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter

class GuideAdapter(var context: Context, var lists: ArrayList<GuideModel>) :
    BaseAdapter<ItemGuideBinding, GuideModel>(lists) {
    override fun createVH(binding: ItemGuideBinding): RecyclerView.ViewHolder =
        GuideViewHolder(binding)

    override fun getLayoutRes(): Int = R.layout.item_guide

    inner class GuideViewHolder(binding: ItemGuideBinding) : BaseVH<Any>(binding) {
        /**
         * After the base bind, Glide loads imageSrc into imvItemGuide. GuideActivity passes
         * drawable resource ids as imageSrc.
         */
        override fun bind(data: GuideModel) {
            super.bind(data)
            Glide.with(context)
                .load(data.imageSrc)
                .into(getBinding().imvItemGuide)
        }

        /**
         * Adds nothing beyond the base click handling.
         */
        override fun onItemClickListener(data: GuideModel) {
            super.onItemClickListener(data)
        }
    }
}
