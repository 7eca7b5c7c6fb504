/*
 * Inflates the subheading row layout through data binding and shows a ScholarshipTestHeading's
 * title as a RecyclerView row; create builds the holder and bind fills the text each time the row
 * is reused.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestHeading
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.ScholarshipTestSubheadingBinding

class ScholarshipTestHeadingViewHolder(private val binding: ScholarshipTestSubheadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ScholarshipTestHeadingViewHolder {

            // The row is inflated without attaching to the parent, because RecyclerView adds the
            // item view itself.
            val binding =
                DataBindingUtil.inflate<ScholarshipTestSubheadingBinding>(
                    inflater,
                    R.layout.tb_select_scholarship_test_subheading,
                    viewGroup,
                    false
                )

            return ScholarshipTestHeadingViewHolder(binding)
        }
    }

    fun bind(result: ScholarshipTestHeading) {
        binding.headingText.text = result.title
    }
}
