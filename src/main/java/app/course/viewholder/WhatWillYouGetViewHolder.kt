/*
 * Binds one "what will you get" entry, an icon with a title, into a RecyclerView row inflated from
 * item_what_will_you_get_child without attaching it to the parent.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.WhatWillYouGetBindingBase
import app.paging.ImageLoader
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.velviRa.WhatWillYouGet
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.select.R

class WhatWillYouGetViewHolder(
    private val binding: WhatWillYouGetBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The item is set as the binding's whatWillYouGet variable for the layout's own expressions,
     * and the title is also set directly. The icon is loaded twice from the same image: first
     * through ImageLoader, then through Glide with an http prefix ensured on the URL and the
     * avatar drawable as placeholder.
     */
    fun bind(data: WhatWillYouGet) {
        binding.whatWillYouGet = data
        binding.title.text = data.title
        val imageView = binding.icon
        ImageLoader.load(imageView, data.image)
        Glide.with(binding.root.context)
            .load(ImageUtils.ensureHttpPrefix(data.image))
            .placeholder(ResourceR.drawable.ic_course_user_avatar)
            .into(binding.icon)
    }

    companion object {
        val layoutRes = R.layout.item_what_will_you_get_child

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): WhatWillYouGetViewHolder {
            return WhatWillYouGetViewHolder(
                binding = DataBindingUtil.inflate(
                    inflater, layoutRes, viewGroup, false
                )
            )
        }
    }
}
