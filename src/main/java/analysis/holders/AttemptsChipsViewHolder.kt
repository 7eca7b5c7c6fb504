/*
 * Puts a horizontal list of attempt chips inside one row of an outer list. The first bind builds
 * the chip adapter and a horizontal SmoothScrollLayoutManager and connects them to the inner
 * RecyclerView. Every bind after that only sends the item's attempt list to the existing adapter.
 */
package analysis.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.ListBindingBase
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData

class AttemptsChipsViewHolder(private val binding: ListBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var attemptChipsAdapter: AttemptChipAdapter

    fun bind(
        item: AttemptsChipsData,
        attemptClickInterface: AttemptClickListener,
    ) {
        // Setup runs once per holder, so a listener passed to later binds is ignored and the
        // adapter keeps the one from the first bind.
        if (!this::attemptChipsAdapter.isInitialized) {
            attemptChipsAdapter = AttemptChipAdapter(attemptClickInterface)
            val manager = SmoothScrollLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.rv.adapter = attemptChipsAdapter
            binding.rv.layoutManager = manager
        }
        attemptChipsAdapter.submitList(item.attemptsList)
    }

    companion object {
        val layoutRes = R.layout.attempts_chips_rv
        fun create(inflater: LayoutInflater, parent: ViewGroup): AttemptsChipsViewHolder {
            val binding =
                DataBindingUtil.inflate<ListBindingBase>(inflater, layoutRes, parent, false)
            return AttemptsChipsViewHolder(binding)
        }
    }
}
