/*
 * Shows a horizontal list of unique-feature items inside one RecyclerView row, fed from either the
 * skill or the regular list of a TBSelectUniqueFeaturesData. create inflates the row layout and
 * builds the holder, and bind then attaches the holder's adapter and submits one list. When the
 * skill list is bound, scrolling right posts an analytics event on the default EventBus.
 */
package app.select.viewholder

import app.analytics.SkillExploreActivityAttributes
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.UniqueFeaturesAdapter
import app.databinding2.RecyclerListBaseBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus

class UniqueFeatureViewHolder(
    private val binding: RecyclerListBaseBinding,
    private val fragmentManager: FragmentManager
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        val layoutId = R.layout.item_tbselect_unique_feature_parent

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ): UniqueFeatureViewHolder {
            // attachToParent is false because the RecyclerView attaches the row view itself.
            val binding = DataBindingUtil.inflate<RecyclerListBaseBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )

            return UniqueFeatureViewHolder(
                binding,
                fragmentManager
            )
        }
    }

    /**
     * One adapter is built per holder from the fragment manager and reused on every rebind, so a
     * rebind only resubmits the list.
     */
    private val adapter = UniqueFeaturesAdapter(fragmentManager)
    private var trackSkillScroll = false
    /**
     * Guards against stacking duplicate scroll callbacks when a recycled holder is bound again.
     */
    private var scrollCallbacksAdded = false
    fun bind(
        uniqueFeature: TBSelectUniqueFeaturesData,
        isSkillData:Boolean = false
    ) {
        // A new horizontal LinearLayoutManager is set on each bind, replacing the previous one.
        binding.uniqueFeatureRv.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.uniqueFeatureRv.adapter = adapter
        // With the default false, the regular data list is shown; true switches to skillData.
        if (isSkillData) {
            adapter.submitList(uniqueFeature.skillData as ArrayList<*>)
        } else {
            adapter.submitList(uniqueFeature.data as ArrayList<*>)
        }

        // Only the skill academy list reports horizontal scrolling; the callbacks are added once
        // and read the latest bind's flag
        trackSkillScroll = isSkillData
        if (!scrollCallbacksAdded) {
            scrollCallbacksAdded = true
            with(UiUtils) {
                binding.uniqueFeatureRv.addHorizontalScrollCallbacks(
                    scrollRight = {
                        if (trackSkillScroll) {
                            trackWhySkillScrolled()
                        }
                    },
                    scrollLeft = {},
                    scrollNone = {
                    }
                )
            }
        }

    }

    /**
     * Posts a SkillExploreActivityAttributes with an empty first value and a fixed event name, on
     * each right scroll while the skill list is bound.
     */
    private fun trackWhySkillScrolled() {
        EventBus
            .getDefault()
            .post(
                SkillExploreActivityAttributes(
                    "",
                    "WhyCalveDexScrolled"
                )
            )
    }
}
