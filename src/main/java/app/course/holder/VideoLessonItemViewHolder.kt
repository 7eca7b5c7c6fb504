/*
 * Binds one video-lesson entry of a RecyclerView list to its layout. It sets the title, date,
 * module bundle and click listener, then restyles the row from the item's page flags. Every row
 * gets the listener, and only the select-page and daily-plan blocks change the background.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractVideoClassItemBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class VideoLessonItemViewHolder(private val binding: AbstractVideoClassItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(clickListener: ModuleClickListener, videoLessonItemViewType: VideoLessonItemViewType) {
        binding.videoClassTitleTv.text = videoLessonItemViewType.getTitle(itemView.context)
        binding.videoClassDateTv.text = videoLessonItemViewType.date
        val selvoLiaModuleBundle = videoLessonItemViewType.selvoLiaModuleBundle!!
        // Every bind marks the bundle inactive before binding it.
        selvoLiaModuleBundle.isActive = false
        binding.listener = clickListener
        binding.moduleBundle = selvoLiaModuleBundle
        if(videoLessonItemViewType.isOnSelectPage){
            binding.root.background=null
            binding.root.elevation=0f
            val color = ThemeUtils.resolveAttributeValue(
                binding.root.context,
                R.attr.color_appSecondaryBackground
            )
            binding.root.setBackgroundColor(color)
            if(videoLessonItemViewType.shouldVisible){
                binding.root.visibility= View.VISIBLE
                // Visible items on the select page fill the list width, with 16 dp margins at left
                // and right and none above or below.
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = params
            }else{
                binding.root.visibility= View.GONE
                // GONE together with 0 by 0 params keeps the hidden row from taking any space in
                // the list.
                binding.root.layoutParams=RecyclerView.LayoutParams(0,0)
            }

        }
        // This block runs after the select-page one, so an item flagged for both ends up with the
        // card background and zero margins.
        if(videoLessonItemViewType.isOnDailyPlanPage){
            if(!videoLessonItemViewType.isOnNextActivityPage){
                binding.root.setBackgroundResource(R.drawable.bg_module_card)
                val params = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0)
                )
                binding.root.layoutParams = params
            }
        }
        if(videoLessonItemViewType.isOnNextActivityPage){
            // The padding goes on the inner itemCl layout, 16 pixels at the top and bottom, and
            // the divider is shown at 60 percent opacity.
            binding.itemCl.setPadding(0,16,0,16)
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha=0.6f
        }
    }

}
