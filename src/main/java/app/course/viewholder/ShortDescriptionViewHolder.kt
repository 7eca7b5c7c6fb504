/*
 * Binds a course's short description into a single text label inside a RecyclerView row. create
 * inflates the fixed item layout through data binding without attaching it, and leaves attaching
 * the row to the RecyclerView.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LabelBaseBinding
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.select.R

/**
 * Shows the short description of a course.
 */

class ShortDescriptionViewHolder(private val binding: LabelBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShortDescriptionItem) {
        binding.labelTv.text = item.shortDescription;
    }


    companion object {
        /**
         * To create the [ShortDescriptionViewHolder] by inflating the [LAYOUT_ID]
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ShortDescriptionViewHolder {
            var viewDataBinding = DataBindingUtil.inflate<LabelBaseBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            ) as LabelBaseBinding

            return ShortDescriptionViewHolder(viewDataBinding)
        }

        /**
         * Layout id is static and we return that
         */
        fun getLayoutId(): Int { return LAYOUT_ID }

        /**
         * Kept private and exposed through getLayoutId, so callers can match view types against
         * the same layout id that create inflates.
         */
        private val LAYOUT_ID = R.layout.item_course_short_description
    }
}
