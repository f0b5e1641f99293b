/*
 * Adapts connectsdk AppInfo items into layout_item_channel rows. Rows carry no icon image. Each
 * gets a background colour picked at random from a fixed palette, and the app name is shown as
 * text. Tapping a row reports its position and AppInfo to onClickItem.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView

import com.connectsdk.core.AppInfo
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemChannelBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click

import kotlin.random.Random

class ChannelLGAdapter(
    var context: Context,
    lists: List<AppInfo>, var onClickItem: (position: Int, model: AppInfo) -> Unit
) : BaseAdapter<LayoutItemChannelBinding, AppInfo>(lists) {
    /**
     * A palette of eleven hex colour strings that Color.parseColor converts at bind time. Every
     * entry must stay in a format parseColor accepts, or binding throws IllegalArgumentException.
     */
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

    override fun createVH(binding: LayoutItemChannelBinding): RecyclerView.ViewHolder {
        return ChannelLGViewHolder(binding)
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_channel
    }

    inner class ChannelLGViewHolder(binding: LayoutItemChannelBinding) :
        BaseVH<Any?>(binding) {
        override fun onItemClickListener(data: AppInfo) {
            super.onItemClickListener(data)
        }

        override fun bind(data: AppInfo) {
            super.bind(data)
            // Random.nextInt(color.size) gives an index from 0 to 10, chosen again on every bind.
            // The same app can therefore show a different colour after scrolling or a rebind.
            binding.iconColor.setBackgroundColor(
                Color.parseColor(
                    color[Random.nextInt(
                        color.size
                    )]
                )
            )
            binding.tvName.text = data.name
            // The click is set again on each bind so it refers to the current AppInfo. position is
            // read at tap time.
            binding.root.click {
                onClickItem.invoke(position, data)
            }
        }
    }
}
