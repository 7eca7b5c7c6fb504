/*
 * Lists the results of a search across saved notes. It observes searchResults on the activity's
 * SavedNotesViewModel and maps each RequestResult onto the list. Loading hides the list and an
 * error only shows a toast. A success shows either the empty view or the items, fed to a single
 * SavedItemsAdapter that is created on the first non-empty result. refreshSearchResults replays
 * the value already held without starting a search.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SavedListBaseBinding
import app.savednotes.SavedNotesViewModel
import app.ui3.ToastUtils
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.R
import saveditems.adapters.SavedItemsAdapter
import saveditems.adapters.SpacingItemDecoration

/**
 * Search across all saved notes: SavedDrariRoActivity runs SavedNotesViewModel.searchNotes as the
 * user types, and this screen lists its searchResults.
 */
class SavedDrariRoSearchFragment : BaseFragment() {

    private lateinit var binding: SavedListBaseBinding
    /**
     * Set in onViewCreated. It is the activity's instance, so results of searches the activity
     * starts arrive here.
     */
    private lateinit var savedNotesSharedViewModel: SavedNotesViewModel
    /**
     * Null until the first non-empty result. Creating it only once also keeps the spacing
     * decoration from being added twice.
     */
    private var adapter: SavedItemsAdapter? = null
    private var isSearchRefreshPending = false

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
        // The activity made this view model with its factory, so the plain provider finds it.
        savedNotesSharedViewModel = ViewModelProvider(requireActivity()).get(SavedNotesViewModel::class.java)
        binding.savedListRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The list stays hidden until a Success carries items.
        binding.savedListRv.visibility = View.GONE
        // A null value is skipped.
        savedNotesSharedViewModel.searchResults.observe(viewLifecycleOwner) { result ->
            result?.let { handleResult(it) }
        }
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
            adapter = SavedItemsAdapter(savedNotesSharedViewModel, childFragmentManager)
            binding.savedListRv.adapter = adapter
            binding.savedListRv.addItemDecoration(SpacingItemDecoration(requireContext()))
        }
        // Null elements are dropped and the rest are copied into a new ArrayList, so the adapter
        // is never handed the view model's own list.
        adapter?.submitList(ArrayList<Any>(items.filterNotNull()))
        binding.snackbarUndoLayout.root.visibility = View.GONE
        binding.savedListRv.visibility = View.VISIBLE
    }

    fun setSearchRefreshPending(pending: Boolean) {
        isSearchRefreshPending = pending
    }

    /** Shows the view model's current search results again. */
    fun refreshSearchResults() {
        // Nothing happens while searchResults holds no value yet.
        savedNotesSharedViewModel.searchResults.value?.let { handleResult(it) }
    }

    companion object {
        fun newInstance(args: Bundle): SavedDrariRoSearchFragment =
            SavedDrariRoSearchFragment().apply { arguments = args }
    }
}
