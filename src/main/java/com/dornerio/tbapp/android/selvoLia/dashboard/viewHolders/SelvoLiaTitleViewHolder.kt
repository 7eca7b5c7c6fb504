package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LottieBinding
import app.util.ImageLoader
import com.dornerio.tbapp.models.viewType.TitleItem

class SelvoLiaTitleViewHolder(
    val binding: LottieBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: TitleItem) {

        // Skill-course titles get 16dp side margins and 40dp top margin; other titles keep the
        // layout's margins, so a recycled holder may retain these.
        if (title.isForSkillCourse) {
            val param = binding.title.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(
                ImageLoader.dpToPx(16), ImageLoader.dpToPx(40),
                ImageLoader.dpToPx(16), 0
            )
            binding.title.layoutParams = param
        }

        binding.title.text = title.getTitleString(context)

        // Join-live uses the custom icon, other live titles the standard icon, and non-live titles
        // hide both.
        if (title.isForLiveClass && title.isForJoinLiveClass) {
            binding.liveClassIcon.visibility = View.GONE
            binding.liveClassIconCustom.visibility = View.VISIBLE
        } else if (title.isForLiveClass && !title.isForJoinLiveClass) {
            binding.liveClassIcon.visibility = View.VISIBLE
            binding.liveClassIconCustom.visibility = View.GONE
        } else {
            binding.liveClassIcon.visibility = View.GONE
            binding.liveClassIconCustom.visibility = View.GONE
        }
    }
}
