/*
 * Shows one horizontally scrolling row of scholarship tests inside an outer RecyclerView. create
 * inflates the parent layout. bind sets the inner layout manager and this holder's own
 * ScholarshipTestAdapter. When the test list is present, it then marks each test with the list
 * size and its registration state before submitting the list.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.Data
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.scholarship_module.R
import scholarship.adapters.ScholarshipTestAdapter
import scholarship.databinding.ScholarshipTestListBinding

class ScholarshipTestListViewHolder(private val binding: ScholarshipTestListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ScholarshipTestListViewHolder {

            val binding = DataBindingUtil.inflate<ScholarshipTestListBinding>(
                inflater,
                R.layout.tb_select_scholarship_test_parent,
                viewGroup,
                false
            )

            return ScholarshipTestListViewHolder(binding)
        }
    }

    private val adapter = ScholarshipTestAdapter()

    fun bind(scholarshipTest: ScholarshipTest) {
        binding.testRecycler.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
        )
        binding.testRecycler.adapter = adapter

        scholarshipTest.data.tests?.let {
            scholarshipTest.data.attachRegisteredFlags()
            // This runs after attachRegisteredFlags, so the adapter receives tests that already
            // carry totalTests and isRegistered.
            adapter.submitList(scholarshipTest.data.tests as ArrayList<*>)
        }
    }

    /**
     * Sets totalTests to the full list size, nulls included, and sets isRegistered true for each
     * test whose id is in registeredTests; a flag that is already true is never cleared. Example:
     * tests [A, B, null] with registeredTests [B] gives totalTests 3 on A and B and marks only B.
     */
    private fun Data.attachRegisteredFlags() {
        tests?.let { testsList ->
            val size = testsList.size
            testsList.filterNotNull().forEach { test ->
                test.totalTests = size
                registeredTests?.forEach { s ->
                    if (test.id == s) {
                        test.isRegistered = true
                    }
                }
            }
        }
    }
}
