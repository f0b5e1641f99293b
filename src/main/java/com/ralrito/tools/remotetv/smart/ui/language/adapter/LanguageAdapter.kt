/*
 * Draws each LanguageModel as a row with flag, name and radio button, styled by its isCheck flag.
 * Taps on the row or the radio both go to onClickItem; the activity answers by calling
 * setSelectLanguage, which rewrites isCheck on every item and redraws the list.
 */
package com.ralrito.tools.remotetv.smart.ui.language.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.ralrito.tools.remotetv.smart.R
import com.ralrito.tools.remotetv.smart.data.model.LanguageModel
import com.ralrito.tools.remotetv.smart.databinding.LayoutItemLanguageBinding
import com.ralrito.tools.remotetv.smart.ui.base.BaseAdapter
import com.ralrito.tools.remotetv.smart.utils.ext.click

class LanguageAdapter(
    var context: Context,
    lists: MutableList<LanguageModel>,
    var onClickItem: (LanguageModel) -> Unit
) : BaseAdapter<LayoutItemLanguageBinding, LanguageModel>(lists) {
    override fun createVH(binding: LayoutItemLanguageBinding): RecyclerView.ViewHolder =
        ItemLanguageViewHolder(binding)

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectLanguage(model: LanguageModel) {
        // Matching is by languageName, so every item sharing the tapped name is checked and all
        // others unchecked.
        listData.forEach { value ->
            value.isCheck = value.languageName == model.languageName
        }
        // A full redraw, since both the old and the new checked rows change.
        notifyDataSetChanged()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_language
    }

    inner class ItemLanguageViewHolder(binding: LayoutItemLanguageBinding) :
        BaseVH<Any>(binding) {
        override fun bind(data: LanguageModel) {
            super.bind(data)
            // A null image sets a null drawable, clearing any flag left in a reused row.
            binding.imgAvatar.setImageDrawable(data.image?.let { context.getDrawable(it) })
            binding.tvTitle.text = data.languageName
            binding.rbActive.isChecked = data.isCheck
            // Both branches set background and text colour, so a reused row never keeps the
            // previous item's style.
            if (data.isCheck) {
                binding.relayLanguage.setBackgroundResource(R.drawable.border_item_language_active)
                binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.relayLanguage.setBackgroundResource(R.drawable.border_item_language_no_active)
                binding.tvTitle.setTextColor(Color.parseColor("#000000"))
            }
            // Neither tap changes isCheck itself; the checked state shown is settled when
            // setSelectLanguage redraws the rows.
            binding.relayLanguage.click {
                onClickItem(data)
            }
            binding.rbActive.click {
                onClickItem(data)
            }
        }
    }
}
