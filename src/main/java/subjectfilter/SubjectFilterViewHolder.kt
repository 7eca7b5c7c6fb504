/*
 * Binds one subject filter row: the filter's name goes into the text view, and the background is
 * pale grey when isSelected is true, white otherwise. A tap leaves the row unchanged and only
 * posts an EventMessage keyed "apply_filter" with the bound SubjectFilter on the default EventBus.
 * A subscriber must update the selection and submit a new list before the highlight moves.
 */
package subjectfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.SubjectFilterBinding2
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.resource_module.R
import de.greenrobot.event.EventBus

class SubjectFilterViewHolder(
    private val binding: SubjectFilterBinding2
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(subjectFilter: SubjectFilter) {
        binding.subjectFilterTv.text = subjectFilter.name
        if (subjectFilter.isSelected) {
            binding.rootLayout.setBackgroundColor(itemView.context.resources.getColor(R.color.pale_grey))
        } else {
            binding.rootLayout.setBackgroundColor(itemView.context.resources.getColor(R.color.white))
        }

        // The listener is replaced on every bind, so it always posts the item bound last, not the
        // one from when the holder was created.
        binding.rootLayout.setOnClickListener {
            EventBus.getDefault().post(
                EventMessage(
                    "apply_filter",
                    subjectFilter
                )
            )

        }
    }

    companion object SubjectFilterViewHolderCompanion {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SubjectFilterViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view to the parent
            // itself.
            val binding: SubjectFilterBinding2 = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.doubt.R.layout.subject_filter_rv_item,
                viewGroup,
                false
            )
            return SubjectFilterViewHolder(binding)
        }
    }
}
