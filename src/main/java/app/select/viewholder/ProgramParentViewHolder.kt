/*
 * Binds one card group as a horizontal RecyclerView of programs. bind adds the spacing decoration
 * once. It then builds a fresh ProgramParentAdapter with the fromParent label and a new horizontal
 * layout manager, and submits the group's program list.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.NestedScrollBaseBinding
import app.category.ItemSpacingDecoration2
import app.category.ProgramParentAdapter
import com.dornerio.tbapp.models.coursesCategory.ProgramCardParent
import com.dornerio.tbapp.select.R

internal class ProgramParentViewHolder(
    private val binding: NestedScrollBaseBinding,
    private val fragmentManager: FragmentManager,
    private val fromScreen: String
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getLayoutRes() = R.layout.item_program_parent

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            fromScreen: String
        ) = ProgramParentViewHolder(
            DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false),
            fragmentManager,
            fromScreen
        )
    }

    /**
     * Null until the first bind, which is how the decoration step knows it has not run yet.
     */
    private var adapter: ProgramParentAdapter? = null

    fun bind(data: ProgramCardParent, fromParent: String) {
        // The spacing decoration is added only on the first bind
        if (adapter == null) {
            binding.recyclerView.addItemDecoration(
                ItemSpacingDecoration2(
                    binding.root.context
                )
            )
        }

        // Created after the null check so the check still sees null on the first bind. Moving this
        // line above the check would skip the decoration.
        adapter = ProgramParentAdapter(fragmentManager, fromParent)

        binding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

            adapter = this@ProgramParentViewHolder.adapter
        }

        // Although adapter was just assigned, it is a mutable property, so Kotlin requires the ?.
        // call here.
        adapter?.submitList(data.programList as ArrayList<*>)
    }
}
