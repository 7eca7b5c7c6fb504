/*
 * Shows a horizontally scrolling row of student targets inside one item of an outer list. create()
 * inflates the row layout and attaches a divider once. bind() then wires a horizontal
 * LinearLayoutManager to this holder's own StudentTargetAdapter and hands it the response's
 * targets, which the adapter diffs against the list it showed before.
 */
package cydefen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layouts.RecyclerListBinding
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR

class CydeFenHolder(
    private val context: Context,
    private val binding: RecyclerListBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CydeFenHolder {
            val binding = DataBindingUtil.inflate<RecyclerListBinding>(
                inflater,
                UiR.layout.students_target_horizontal_holder,
                parent,
                false
            )

            // The divider is added at creation rather than in bind(), so a recycled holder does
            // not stack another divider on every bind.
            val itemDecoration = DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.HORIZONTAL
            )
            val drawable =
                ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.item_divider_widht)

            // If the drawable is missing, the decoration keeps its default divider.
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
            }
            binding.recyclerView.addItemDecoration(itemDecoration)
            return CydeFenHolder(context, binding)
        }
    }

    private var adapter: StudentTargetAdapter = StudentTargetAdapter(context)

    fun bind(cydeFenResponse: CydeFenResponse) {
        // The adapter check makes the setup run only on the first bind; later binds just submit a
        // new list to the same adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter
        }
        adapter.submitList(cydeFenResponse.cydeFenData.targets)
    }

}
