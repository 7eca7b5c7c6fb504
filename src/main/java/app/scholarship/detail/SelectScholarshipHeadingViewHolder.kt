/*
 * Shows the select-scholarship test heading from the tb_select_scholarship_test_heading layout,
 * built through create. The binding goes only to the base ViewHolder and is not kept. bind accepts
 * a TbSelectScholarshipTestHeading without reading it, so every bound row shows the layout as
 * inflated.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.ScholarshipTrophyHeaderBinding

class SelectScholarshipHeadingViewHolder(binding: ScholarshipTrophyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create (inflater: LayoutInflater, viewGroup: ViewGroup) : SelectScholarshipHeadingViewHolder{
            val binding = DataBindingUtil.inflate<ScholarshipTrophyHeaderBinding>(
                inflater, R.layout.tb_select_scholarship_test_heading, viewGroup, false)
            return SelectScholarshipHeadingViewHolder(binding)
        }
    }

    fun bind(sc : TbSelectScholarshipTestHeading){

    }
}
