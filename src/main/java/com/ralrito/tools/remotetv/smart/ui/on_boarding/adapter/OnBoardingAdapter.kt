/*
 * Shows on-boarding pages as list rows. Each row loads the item's srcImg through Glide into
 * ivOnBoarding and puts its content into tvContent. The adapter supplies items_on_boarding as the
 * row layout and builds an OnBoardingViewHolder for each binding.
 */
package com.ralrito.tools.remotetv.smart.ui.on_boarding.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.OnBoardingModel
import com.ralrito.tools.remotetv.smart.databinding.ItemsOnBoardingBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter

class OnBoardingAdapter(
    context: Context,
    lists: List<OnBoardingModel>
) : BaseAdapter<ItemsOnBoardingBinding, OnBoardingModel>(lists) {

    /**
     * Kept as a property so the inner holder can pass it to Glide.with on every bind.
     */
    var context: Context = context

    override fun getLayoutRes(): Int {
        return R.layout.items_on_boarding
    }

    override fun createVH(binding: ItemsOnBoardingBinding): RecyclerView.ViewHolder =
        OnBoardingViewHolder(binding)

    inner class OnBoardingViewHolder(binding: ItemsOnBoardingBinding) :
        BaseVH<Any>(binding) {
        override fun onItemClickListener(data: OnBoardingModel) {
            super.onItemClickListener(data)
        }

        override fun bind(data: OnBoardingModel) {
            // The base bind runs before the image and text are set from this item.
            super.bind(data)
            Glide.with(context)
                .load(data.srcImg)
                .into(binding.ivOnBoarding)
            binding.tvContent.text = data.content
        }
    }
}
