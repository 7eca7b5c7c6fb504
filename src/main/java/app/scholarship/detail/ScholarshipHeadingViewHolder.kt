/*
 * Shows the fixed scholarship test heading by inflating scholarship_test_heading in create. The
 * binding is passed only to the base ViewHolder, and bind takes no data and changes no view, so
 * the row looks the same at every position.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.ScholarshipTrophyBinding

class ScholarshipHeadingViewHolder(binding: ScholarshipTrophyBinding) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create (inflater: LayoutInflater, viewGroup: ViewGroup) : ScholarshipHeadingViewHolder{
            val binding = DataBindingUtil.inflate<ScholarshipTrophyBinding>(
                inflater, R.layout.scholarship_test_heading, viewGroup, false)
            return ScholarshipHeadingViewHolder(binding)
        }
    }

    fun bind(){

    }
}
