/*
 * Binds a section title row that can carry an icon or an animation. The text comes from
 * TitleItem.getTitleString with the holder's context. Skill-course titles get 16dp side margins
 * and a 40dp top margin. A joinable live class shows the animation, other live-class titles show
 * the static icon, and all other titles hide both.
 */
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

        if (title.isForSkillCourse) {
            val param = binding.text.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(
                ImageLoader.dpToPx(16), ImageLoader.dpToPx(40),
                ImageLoader.dpToPx(16), 0
            )
            binding.text.layoutParams = param
        }

        binding.text.text = title.getTitleString(context)

        if (title.isForLiveClass && title.isForJoinLiveClass) {
            binding.icon.visibility = View.GONE
            binding.animation.visibility = View.VISIBLE
        } else if (title.isForLiveClass && !title.isForJoinLiveClass) {
            binding.icon.visibility = View.VISIBLE
            binding.animation.visibility = View.GONE
        } else {
            binding.icon.visibility = View.GONE
            binding.animation.visibility = View.GONE
        }
    }
}
