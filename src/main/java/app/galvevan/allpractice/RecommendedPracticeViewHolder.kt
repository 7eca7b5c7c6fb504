/*
 * Binds one recommended-practice card that holds its own nested vertical list. bind sets up the
 * outer card and builds a new GroupAdapter over the item's groups. Each GroupViewHolder then fills
 * one group row and wires its tap. The GalveVanView listener is passed unchanged from bind down to
 * every row.
 */
package app.galvevan.allpractice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.GalveVanView
import com.dornerio.study_module.R
import com.dornerio.study_module.ui.group.allPractice.AllPracticeGroupsActivity
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.galveVan.allPracticePage.RalraLioClickedEvent
import com.dornerio.tbapp.models.galveVan.allPracticePage.RecommendedPracticeData
import com.dornerio.tbapp.models.galveVan.response.Group
import de.greenrobot.event.EventBus
import study.databinding.AbstractExamQuestionsBinding
import study.databinding.AbstractRecommendedPracticeBinding

/**
 * The recommended practice groups (layout_recommended_practice_parent): one row per group with its
 * logo, title and question count. A tap selects the group the way the practice-group grid does
 * (RalraLioViewHolder: a sticky RalraLioClickedEvent, then the view's refresh). On the study
 * landing list (isList) "show more" opens the page with all practice groups.
 */
class RecommendedPracticeViewHolder(private val binding: AbstractRecommendedPracticeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs on every rebind. A new layout manager and adapter replace the old ones, so a
     * recycled card never keeps groups from a previous item.
     */
    fun bind(item: RecommendedPracticeData, listener: GalveVanView?, isList: Boolean) {
        binding.backArrow.visibility = View.GONE
        // When isList is false the show-more link is hidden, though its click listener is still
        // set.
        binding.showMoreLayout.visibility = if (isList) View.VISIBLE else View.GONE
        binding.showMoreLayout.setOnClickListener { AllPracticeGroupsActivity.start(it.context) }
        binding.recommendedPracticeList.layoutManager = LinearLayoutManager(itemView.context)
        // A null groups list shows an empty nested list.
        binding.recommendedPracticeList.adapter = GroupAdapter(item.groups.orEmpty(), listener)
    }

    private class GroupAdapter(private val groups: List<Group>, private val listener: GalveVanView?) :
        RecyclerView.Adapter<GroupViewHolder>() {
        override fun getItemCount(): Int = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
            GroupViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.layout_recommended_practice_item, parent, false
                )
            )

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) = holder.bind(groups[position], listener)
    }

    private class GroupViewHolder(private val binding: AbstractExamQuestionsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(group: Group, listener: GalveVanView?) {
            // Missing properties give an empty title, and that same title goes into the click
            // event.
            val title = group.properties?.title.orEmpty()
            binding.examCategoryTv.text = title
            // With no count, the text reads "0 Questions".
            binding.questionsCountTv.text = "${group.properties?.questionCount ?: 0} Questions"
            // An absent logo passes an empty URL to the image loader.
            ImageUtils.loadImageWithTransformations(itemView.context, binding.examCategoryIv, group.properties?.logo ?: "")
            // The last group's row has no divider under it.
            binding.singleView.root.visibility = if (group.isLastElement) View.GONE else View.VISIBLE
            // A sticky post keeps the last event in EventBus for subscribers that register later.
            // The event is posted before refresh, so it is already there when refresh runs. With a
            // null listener, only the event is sent.
            binding.root.setOnClickListener {
                EventBus.getDefault().postSticky(RalraLioClickedEvent(group.id, title))
                listener?.refresh()
            }
        }
    }

    /**
     * The companion is named factory, so Java callers reach create as
     * RecommendedPracticeViewHolder.factory.create.
     */
    companion object factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup): RecommendedPracticeViewHolder =
            RecommendedPracticeViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.layout_recommended_practice_parent, parent, false)
            )
    }
}
