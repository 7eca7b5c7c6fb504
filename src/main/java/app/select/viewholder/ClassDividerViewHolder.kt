/*
 * Shows or hides a divider image between daily-schedule items. The Factory inflates
 * item_tbselect_class_divider without attaching it to the parent. bind sets the image's visibility
 * from the item's shouldShow flag.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageOnlyBinding2
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleDividerItem
import com.dornerio.tbapp.select.R

class ClassDividerViewHolder(
    private val binding: ImageOnlyBinding2,
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        private val LAYOUT_RES = R.layout.item_tbselect_class_divider
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            ClassDividerViewHolder(
                DataBindingUtil.inflate<ImageOnlyBinding2>(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            )

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: DailyScheduleDividerItem) {
        // Both branches set the visibility, so a recycled holder never keeps the previous item's
        // state. GONE removes the divider's space as well, not just its image.
        if (item.shouldShow) {
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.imageView.visibility = View.GONE
        }
    }
}
