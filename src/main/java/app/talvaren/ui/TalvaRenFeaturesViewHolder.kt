/*
 * Shows up to four pairs from a TalvaRenFeatures model in a grid row, each as a label made from
 * its first part with "+" appended and a value made from its second part. bindFeatures first caps
 * the list, then sets which slots and dividers are visible by the list size, then writes each pair
 * into its slot. The companion's create inflates the layout for a RecyclerView adapter.
 */
package app.talvaren.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.MultiTextGridBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.talvaRen.TalvaRenFeatures

class TalvaRenFeaturesViewHolder(private val binding: MultiTextGridBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindFeatures(course: TalvaRenFeatures) {
        // The cap replaces the model's own list with a subList of its first four entries, so the
        // caller's object holds the shorter list afterwards.
        if (course.list.size > 4) {
            course.list = course.list.subList(0, 4)
        }

        // Every slot is made visible first, so a recycled holder rebound with any count shows
        // exactly the slots the new list needs.
        // MultiTextGridBinding's fields by the layout ids TestItemCountsBinding gives them: slots
        // item_one..item_four (count and label) and the containers item_two, item_three, item_one.
        binding.divider2.visibility = View.VISIBLE
        binding.firstDivider.visibility = View.VISIBLE
        binding.topDivider.visibility = View.VISIBLE
        binding.thirdLabel.visibility = View.VISIBLE
        binding.thirdValue.visibility = View.VISIBLE
        binding.secondLabel.visibility = View.VISIBLE
        binding.secondValue.visibility = View.VISIBLE
        binding.topLabel.visibility = View.VISIBLE
        binding.topValue.visibility = View.VISIBLE
        // Slots fill in the order first, third, second, top, so each count hides the slots past
        // it: 1 keeps only the first slot, 2 adds third and divider2, and 3 adds second and
        // firstDivider. An empty list lands in else too, leaving all slots shown with no text
        // written.
        when (course.list.size) {
            1 -> {
                binding.divider2.visibility = View.GONE
                binding.firstDivider.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
                binding.thirdLabel.visibility = View.GONE
                binding.thirdValue.visibility = View.GONE
                binding.secondLabel.visibility = View.GONE
                binding.secondValue.visibility = View.GONE
                binding.topLabel.visibility = View.GONE
                binding.topValue.visibility = View.GONE
            }
            2 -> {
                binding.firstDivider.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
                binding.secondLabel.visibility = View.GONE
                binding.secondValue.visibility = View.GONE
                binding.topLabel.visibility = View.GONE
                binding.topValue.visibility = View.GONE
            }
            3 -> {
                binding.topDivider.visibility = View.GONE
                binding.topLabel.visibility = View.GONE
                binding.topValue.visibility = View.GONE
            }
            else -> {
                binding.divider2.visibility = View.VISIBLE
                binding.firstDivider.visibility = View.VISIBLE
                binding.topDivider.visibility = View.VISIBLE
            }
        }
        // Index picks the slot in the same order as the visibility branches; a pair of 120 and
        // "Tests" at index 0 shows "120+" in firstLabel and "Tests" in firstValue.
        for ((index, item) in course.list.withIndex()) {
            when (index) {
                0 -> {
                    binding.firstLabel.text = "${item.first}+"
                    binding.firstValue.text = item.second
                }
                1 -> {
                    binding.thirdLabel.text = "${item.first}+"
                    binding.thirdValue.text = item.second
                }
                2 -> {
                    binding.secondLabel.text = "${item.first}+"
                    binding.secondValue.text = item.second
                }
                else -> {
                    binding.topLabel.text = "${item.first}+"
                    binding.topValue.text = item.second
                }
            }
        }
    }

    companion object {
        val layoutRes = R.layout.item_pass_course_overview_features

        /**
         * Inflates without attaching to viewGroup, since RecyclerView adds the holder's view
         * itself; the binding type is inferred from the constructor's parameter.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TalvaRenFeaturesViewHolder {
            return TalvaRenFeaturesViewHolder(
                DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            )
        }
    }
}
