/*
 * Adapts jaku Channel items into layout_item_channel rows. Glide loads each icon from a URL that
 * CommandHelper builds from the context and the channel id. Name labels are hidden, so rows show
 * only the icon. Tapping a row reports its position and Channel to onClickItem.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.connectsdk.utils.CommandHelper
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemChannelBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import com.jaku.model.Channel

class ChannelRokuAdapter(
    var context: Context, lists: List<Channel>,
    var onClickItem: (position: Int, model: Channel) -> Unit
) : BaseAdapter<LayoutItemChannelBinding, Channel>(lists) {
    override fun createVH(binding: LayoutItemChannelBinding): RecyclerView.ViewHolder {
        return ChannelRokuViewHolder(binding)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_channel
    }

    inner class ChannelRokuViewHolder(binding: LayoutItemChannelBinding) :
        BaseVH<Any?>(binding) {
        override fun onItemClickListener(data: Channel) {
            super.onItemClickListener(data)
        }

        override fun bind(data: Channel) {
            super.bind(data)
            // Center-crop scaling makes the loaded image fill the icon view. Clipping to the
            // outline keeps the image within the view's outline shape.
            binding.iconColor.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.iconColor.clipToOutline = true
            // Glide is bound to the adapter's context. Loading into the ImageView target means a
            // rebind replaces any earlier pending load for that view.
            Glide.with(context)
                .load(CommandHelper.getIconURL(context, data.id))
                .into(binding.iconColor)
            binding.tvName.gone()
            // The click is installed on every bind to capture the current Channel. position is
            // read when the tap occurs.
            binding.root.click {
                onClickItem.invoke(position, data)
            }
        }
    }
}
