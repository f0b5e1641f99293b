/*
 * Shows TVApp entries in a RecyclerView through BaseAdapter, using layout_item_channel for each
 * row. The bind method of ChannelSonyViewHolder loads the app's icon with Glide into the icon view
 * and writes the app name into the text view. Tapping a row sends the holder's position and the
 * TVApp to onClickItem.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemChannelBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.remote.sony.TVApp

class ChannelSonyAdapter(
    var context: Context,
    lists: MutableList<TVApp>,
    var onClickItem: (Int, TVApp) -> Unit
) : BaseAdapter<LayoutItemChannelBinding, TVApp>(lists) {
    inner class ChannelSonyViewHolder(binding: LayoutItemChannelBinding) :
        BaseAdapter<LayoutItemChannelBinding, TVApp>.BaseVH<Any>(binding) {
        override fun onItemClickListener(data: TVApp) {
            super.onItemClickListener(data)
        }

        override fun bind(data: TVApp) {
            super.bind(data)
            // Glide is tied to the adapter's context. Loading into a recycled ImageView replaces
            // any earlier request for that view.
            Glide.with(context).load(data.icon).into(binding.iconColor)
            binding.tvName.text = data.name
            binding.root.click { onClickItem(position, data) }

        }
    }

    private val color = arrayOf(
        "#D10143",
        "#2196F3",
        "#2CB4F1",
        "#D91BFA",
        "#B40039",
        "#FFC107",
        "#FF9800",
        "#FF5722",
        "#2FF837",
        "#14D5ED",
        "#87EC13"
    )

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_channel
    }

    /**
     * BaseAdapter calls this with an inflated binding. The holder is an inner class so that bind
     * can reach context and onClickItem.
     */
    override fun createVH(binding: LayoutItemChannelBinding): RecyclerView.ViewHolder =
        ChannelSonyViewHolder(binding)
}
