/*
 * Shows a list of ChannelModel items in a RecyclerView through BaseAdapter, with
 * layout_item_channel as the layout for every row. BaseAdapter gets the layout from getLayoutRes
 * and gets each ChannelSamsungViewHolder from createVH. Its bind either shows the model's icon
 * resource or, when isDefault is false, fills the icon's background with a color picked at random
 * from the color table. The name text is always hidden. Tapping a row passes the holder's position
 * and its model to onClickItem.
 */
package com.ralrito.tools.remotetv.smart.ui.main.tab.channel.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.ChannelModel
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemChannelBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click
import com.ralrito.tools.remotetv.smart.utils.ext.gone
import kotlin.random.Random

class ChannelSamsungAdapter(
    var context: Context,
    var isDefault: Boolean,
    lists: MutableList<ChannelModel>,
    var onClickItem: (Int, ChannelModel) -> Unit
) :
    BaseAdapter<LayoutItemChannelBinding, ChannelModel>(lists) {
    inner class ChannelSamsungViewHolder(binding: LayoutItemChannelBinding) :
        BaseAdapter<LayoutItemChannelBinding, ChannelModel>.BaseVH<Any>(binding) {
        override fun onItemClickListener(data: ChannelModel) {
            super.onItemClickListener(data)
        }

        override fun bind(data: ChannelModel) {
            super.bind(data)
            // isDefault is set for the whole adapter, so every row follows the same branch.
            if (isDefault) {
                binding.iconColor.setImageResource(data.iconInt)
            } else {
                // Non-default channels get a random background color
                binding.iconColor.setBackgroundColor(
                    Color.parseColor(
                        color[Random.nextInt(
                            color.size
                        )]
                    )
                )
            }
            binding.tvName.gone()
            // The lambda reads position when the row is tapped, not when it is bound.
            binding.root.click { onClickItem(position, data) }

        }
    }

    /**
     * Hex strings for Color.parseColor. A new color is drawn on every bind, so a row that is
     * rebound or recycled can change color.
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

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_channel
    }

    override fun createVH(binding: LayoutItemChannelBinding): RecyclerView.ViewHolder =
        ChannelSamsungViewHolder(binding)
}
