/*
 * Hosts a vertical nested list of scholarship test reasons inside one item of an outer list.
 * create inflates the parent layout. bindParent then gives the inner RecyclerView a vertical
 * layout manager and the holder's own adapter, and hands it the reasons from the
 * ScholarshipTestDescParent.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestDescParent
import com.dornerio.tbapp.scholarship_module.R
import scholarship.adapters.WhyScholarshipAdapter
import scholarship.databinding.ScholarshipTestParentBinding

class ScholarshipTestParentHolder(private val binding: ScholarshipTestParentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val adapter = WhyScholarshipAdapter()

    fun bindParent(scholarshipTestDesc: ScholarshipTestDescParent) {
        // Each bind makes a new layout manager, but the adapter field stays the same for the
        // holder's life, so a rebind only swaps the list it shows.
        binding.whyScholarshipRv.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.whyScholarshipRv.adapter = adapter
        adapter.submitList(scholarshipTestDesc.scholarshipTestDesc)
    }

    companion object ScholarshipTestParentHolderFactory {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ScholarshipTestParentHolder {
            val binding = DataBindingUtil.inflate<ScholarshipTestParentBinding>(
                inflater,
                R.layout.why_scholarship_parent,
                viewGroup,
                false
            )
            return ScholarshipTestParentHolder(binding)
        }
    }
}
