/*
 * Draws one tag chip and handles its tap. The highlighted chip is the one whose id equals the
 * filter id saved in AppPrefs, not the one whose isSelected flag is set, so a tap stores the id
 * and title there and the next bind of each row reflects it. onItemClick acts only on tags whose
 * isSelected is false: it asks the view model to open the tag's details with the row's adapter
 * position, saves the filter and sends a tag-click analytics event.
 */
package daltevia

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ReviewState
import app.analytics.events.TagClickEvent
import app.decoration2.SuperSelvoLiaViewModel
import app.prefs.AppPrefs
import app.lorvelin.FilterItemBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.tb_super.R

class TagViewHolder2(private val binding:FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_filter_layout

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }



        fun create(inflater: LayoutInflater, parent: ViewGroup): TagViewHolder2 {
            val binding = DataBindingUtil.inflate<FilterItemBinding>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return TagViewHolder2(binding)
        }

        private fun onItemClick(tagStats: TagStats,
            clickListener: SuperSelvoLiaViewModel,
            type: String,
            holder: TagViewHolder2,
            view: View
        ) {
            tagStats.let { tag ->
                if (tag.isSelected.not()) {
                    clickListener.openTagDetails(
                        tagStats,
                        type,
                        holder.absoluteAdapterPosition
                    )
                    AppPrefs.setFilterInSuper(tagStats.id)
                    AppPrefs.setSelectedFilterInSuper(tagStats.titles)
                    val event = ReviewState().apply {
                        this.verified = true
                        this.author = tagStats.titles ?: ""
                        this.headline = "ZalteTia All Courses"
                    }

                    AnalyticsRouter.trackEvent(
                        TagClickEvent(event),
                        holder.binding.root.context
                    )
                }
            }
        }
    }

    private fun applyColors(tagText: Int, strokeWidth: Int, backgroundTint: Int) {
        binding.tagTitle.setTextColor(tagText)
        binding.tagCard.strokeWidth = strokeWidth
        binding.tagTitle.setBackgroundColor(backgroundTint)
    }
    fun bind(tagStats: TagStats, clickListener: SuperSelvoLiaViewModel, type: String) {
        //title
        binding.tagTitle.text = tagStats.titles ?: ""

        binding.root.setOnClickListener {  onItemClick(tagStats,clickListener,type,this,it) }
        // Both branches set all three values, so a recycled row never keeps the other state. A
        // selected row gets white text on dodger blue with no stroke; any other row gets cool gray
        // text, a stroke of 2 and a background color of 0, which is fully transparent.
        if (AppPrefs.getFilterInSuper() == tagStats.id) {
            applyColors(
                    tagText = Color.WHITE,
                    strokeWidth = 0,
                    backgroundTint = ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue))

        } else {
            applyColors(
                tagText = ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.cool_gray),
                strokeWidth = 2,
                backgroundTint = 0
            )
        }
    }

}
