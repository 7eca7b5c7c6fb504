/*
 * Binds one reason row of a list describing the scholarship test: an icon, a title and a subtitle.
 * img, title and subTitle are all resource ids, so the icon is set from a drawable id and both
 * texts are resolved through the item's context at bind time.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestDesc
import com.dornerio.tbapp.scholarship_module.R
import scholarship.adapters.WhyScholarshipAdapter
import scholarship.databinding.ScholarshipTestItemBinding

class ScholarshipTestItemHolder(private val binding: ScholarshipTestItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter = WhyScholarshipAdapter()

    fun bindTest(result: ScholarshipTestDesc) {
        // GONE also frees the card's space, so the row marked isLast lays out without it. Any
        // other row shows the card again after recycling.
        binding.userCard.visibility = if (result.isLast) View.GONE else View.VISIBLE
        binding.testIcon.setImageResource(result.img)
        binding.testText.text = itemView.context.getString(result.title)
        binding.testDetailsText.text = itemView.context.getString(result.subTitle)
    }

    companion object ScholarshipTestItemHolderFactory {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ScholarshipTestItemHolder {
            val binding = DataBindingUtil.inflate<ScholarshipTestItemBinding>(
                inflater,
                R.layout.why_scholarship_item,
                viewGroup,
                false
            )
            return ScholarshipTestItemHolder(binding)
        }
    }
}
