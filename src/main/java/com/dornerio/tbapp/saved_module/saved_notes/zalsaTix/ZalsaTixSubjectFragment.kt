/*
 * Shows the saved-lessons landing page. It points the activity's search at all subjects, observes
 * landingPageState on the activity-scoped ZalsaTixSharedViewModel, and asks for the landing data
 * when the network is up. Each RequestResult is mapped onto the list: Loading hides it, an error
 * shows a toast, and a success shows the empty view or the items through a ZalsaTixAdapter. The
 * adapter is rebuilt whenever the current RecyclerView has none.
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
 * The saved-lessons landing page: the subject grid and the latest saved lessons, from the shared
 * view model's landing state. A subject tile opens ZalsaTixListFragment; the toolbar search opens
 * SavedLessonSearchFragment from here (ZalsaTixActivity.setupSearch).
 */
class ZalsaTixSubjectFragment : BaseFragment() {

    private lateinit var binding: SavedListBaseBinding
    /**
     * Kept across view rebuilds, unlike binding. This is why showItems also checks the
     * RecyclerView's own adapter.
     */
    private var adapter: ZalsaTixAdapter? = null

    /**
     * Built at first use with SavedViewModelFactory and owned by the activity, so it is shared
     * with the activity and the other saved-lesson screens.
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
        // An empty subject id: a search from here spans every subject.
        (activity as? ZalsaTixActivity)?.setupSearch("")
        binding.savedListRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The observer is attached before the load, so its result is seen here. Null values are
        // skipped.
        viewModel.landingPageState.observe(viewLifecycleOwner) { result -> result?.let { handleResult(it) } }
        // Offline, only a toast appears, and the list shows whatever landingPageState already
        // holds.
        loadLandingPage()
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
        // When the view is built again, the new RecyclerView has no adapter while the field still
        // holds the old one. In that case a new adapter and decoration are attached to the new
        // list.
        if (adapter == null || binding.savedListRv.adapter == null) {
            adapter = ZalsaTixAdapter(viewModel, childFragmentManager)
            binding.savedListRv.adapter = adapter
            binding.savedListRv.addItemDecoration(ItemOffsetDecoration(requireContext()))
        }
        // Null elements are dropped and the rest are copied into a new list for the adapter.
        adapter?.submitList(ArrayList<Any>(items.filterNotNull()))
        binding.snackbarUndoLayout.root.visibility = View.GONE
        binding.savedListRv.visibility = View.VISIBLE
    }

    private fun loadLandingPage() {
        // The landing data is fetched only when a network is available.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            viewModel.getLandingPageDataOnline()
        } else {
            ToastUtils.showToast(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
            )
        }
    }

    companion object {
        fun newInstance(): ZalsaTixSubjectFragment = ZalsaTixSubjectFragment()
    }
}
