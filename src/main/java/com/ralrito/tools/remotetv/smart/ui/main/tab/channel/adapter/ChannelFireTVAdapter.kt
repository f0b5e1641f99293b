/*
 * Adapts a list of ChannelFireTVDto items into layout_item_channel rows on top of BaseAdapter.
 * Each row shows the item's img drawable and hides its name label. Tapping a row passes its
 * position and the item back through the onClickItem callback the caller supplies.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemChannelBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.ralrito.tools.remotetv.smart.utils.remote.firetv.ChannelFireTVDto

class ChannelFireTVAdapter(
    var context: Context,
    lists: List<ChannelFireTVDto>, var onClickItem: (position: Int, model: ChannelFireTVDto) -> Unit
) : BaseAdapter<LayoutItemChannelBinding, ChannelFireTVDto>(lists) {
    override fun createVH(binding: LayoutItemChannelBinding): RecyclerView.ViewHolder {
        return ChannelFireTVViewHolder(binding)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_channel
    }

    inner class ChannelFireTVViewHolder(binding: LayoutItemChannelBinding) :
        BaseVH<Any?>(binding) {
        /**
         * Adds nothing and only defers to the base handler. Row taps are handled by the click set
         * in bind.
         */
        override fun onItemClickListener(data: ChannelFireTVDto) {
            super.onItemClickListener(data)
        }

        override fun bind(data: ChannelFireTVDto) {
            super.bind(data)
            binding.iconColor.setImageResource(data.img)
            binding.tvName.gone()
            // The listener is installed again on every bind, so it captures the data currently
            // shown. position is read when the tap happens, not when the row is bound.
            binding.root.click {
                onClickItem.invoke(position, data)
            }
        }
    }
}
