/*
 * Lists the results of a search across saved lessons. It observes searchResultState on the
 * activity-scoped ZalsaTixSharedViewModel and turns each RequestResult into list state. Loading
 * hides the list and an error shows a toast. A success shows either the empty view or the items,
 * through one ZalsaTixAdapter built on the first result that has items. reloadResults redraws from
 * the current value.
 */
package com.dornerio.tbapp.saved_module.saved_notes.zalsaTix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SavedListBaseBinding
import app.decoration.ItemOffsetDecoration
import app.ui3.ToastUtils
import app.zalsatix.ZalsaTixSharedViewModel
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.R
import saved.items.ui.ZalsaTixAdapter
import saved.items.viewholder.SavedViewModelFactory

/**
 * Search across all saved lessons: ZalsaTixActivity runs the search on the shared view model as
 * the user types, and this screen lists its searchResultState.
 */
class SavedLessonSearchFragment : BaseFragment() {

    private lateinit var binding: SavedListBaseBinding
    /**
     * Stays null until a result with items arrives. It is built once, so ItemOffsetDecoration is
     * added only once.
     */
    private var adapter: ZalsaTixAdapter? = null
    private var isFiltersApplied = false

    /**
     * Created at first use, in onViewCreated, with SavedViewModelFactory. Because the owner is the
     * activity, an instance the activity already holds is returned rather than a new one. The
     * fragment must be attached when this runs.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedViewModelFactory(resources))
            .get(ZalsaTixSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_item_subjects, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.savedListRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The list is hidden until a Success with items arrives.
        binding.savedListRv.visibility = View.GONE
        // Null values are skipped.
        viewModel.searchResultState.observe(viewLifecycleOwner) { result -> result?.let { handleResult(it) } }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> binding.savedListRv.visibility = View.GONE
            is RequestResult.Success -> showItems(result.data as? List<*>)
            is RequestResult.Error -> {
                result.throwable.printStackTrace()
                ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), result.throwable))
            }
        }
    }

    private fun showItems(items: List<*>?) {
        // snackbarUndoLayout holds the "no saved item" include (the binding's names are swapped).
        if (items.isNullOrEmpty()) {
            binding.savedListRv.visibility = View.GONE
            binding.snackbarUndoLayout.root.visibility = View.VISIBLE
            return
        }
        if (adapter == null) {
            adapter = ZalsaTixAdapter(viewModel, childFragmentManager)
            binding.savedListRv.adapter = adapter
            binding.savedListRv.addItemDecoration(ItemOffsetDecoration(requireContext()))
        }
        // The adapter gets a fresh copy without null elements.
        adapter?.submitList(ArrayList<Any>(items.filterNotNull()))
        binding.snackbarUndoLayout.root.visibility = View.GONE
        binding.savedListRv.visibility = View.VISIBLE
    }

    fun setFiltersApplied(filtersApplied: Boolean) {
        isFiltersApplied = filtersApplied
    }

    /** Shows the view model's current search results again. */
    fun reloadResults() {
        // Nothing is redrawn while searchResultState has no value yet.
        viewModel.searchResultState.value?.let { handleResult(it) }
    }

    companion object {
        fun newInstance(args: Bundle): SavedLessonSearchFragment =
            SavedLessonSearchFragment().apply { arguments = args }
    }
}
