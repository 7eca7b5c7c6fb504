/*
 * Fills the header card of a live-class section on a dashboard from a SectionLabelName. The item
 * supplies string resource ids for the live label, the view-all text and the heading, plus the
 * click listener for view-all. isSkillCourse swaps the heading, the icon and the description for
 * fixed skill-course values. The companion's create inflates the layout and builds the holder.
 */
package masterclass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.LessonCardBinding
import app.masterclass.SectionLabelName
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.masterclass.R

class LiveDashboardViewHolder(
    private var context: Context,
    private val binding: LessonCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SectionLabelName) {
        binding.apply {
            // Visibility is set on every bind, so a recycled card always starts from the same
            // state: icon hidden, live label and title shown.
            ivTitle.visibility = View.GONE
            tvLive.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            tvLive.text = context.getString(item.liveText)
            tvViewMore.text = context.getString(item.viewAll)
            tvViewMore.setOnClickListener(item.listener)

            if (item.isSkillCourse) {
                tvTitle.text = context.getString(com.dornerio.tbapp.resource_module.R.string.live_class_skill_title)
            } else {
                tvTitle.text = context.getString(item.heading)
            }

            val icon = if (item.isSkillCourse) {
                // The type index passed is 1 for skill courses and 0 otherwise; the returned
                // drawable resource id is resolved against the root view's context just below.
                UiUtils.getTypeIconDrawable(1)
            } else UiUtils.getTypeIconDrawable(0)
            ivTitle.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        icon
                    )
                )
            }

            // Skill courses get a fixed string resource, while other sections read their
            // description from the remote config title text each time the card is bound.
            tvDescription.text = if (item.isSkillCourse) {
                binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.live_class_component_description)
            } else {
                AppRemoteConfig.getInstance().getSimpleTitleText()
            }
        }
    }

    companion object {

        private val LAYOUT_ID = R.layout.item_live_view_all_for_dashboard

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): LiveDashboardViewHolder {
            val binding = DataBindingUtil.inflate<LessonCardBinding>(
                inflater,
                getLayoutId(),
                parent,
                false
            )

            return LiveDashboardViewHolder(
                context = context,
                binding = binding
            )
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }
}
