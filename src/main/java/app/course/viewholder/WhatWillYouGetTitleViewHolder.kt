/*
 * Shows a section heading in a RecyclerView row by copying the item's title into the single text
 * view of what_will_you_get_title_item. create inflates that layout through data binding without
 * attaching it, because RecyclerView adds the view itself.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SingleTextBinding
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem
import com.dornerio.tbapp.select.R

class WhatWillYouGetTitleViewHolder(
    private val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: WhatWillYouGetTitleItem) {
        binding.textTv.text = data.title
    }

    companion object {
        val layoutRes = R.layout.what_will_you_get_title_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): WhatWillYouGetTitleViewHolder {
            return WhatWillYouGetTitleViewHolder(
                binding = DataBindingUtil.inflate(
                    inflater, layoutRes, parent, false
                )
            )
        }
    }
}
