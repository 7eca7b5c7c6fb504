/*
 * Shows search results from the activity-scoped view model, which this screen only reads. It
 * observes notesResult and draws each value the same way the subject page draws its landing
 * result. The list starts hidden and appears only with a non-empty success; loadVideos lets the
 * host replay the stored result on demand.
 */
package com.dornerio.tbapp.android.navdrawer.vault.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerPairBinding
import app.decoration.ItemOffsetDecoration
import app.ui3.ToastUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import cyrolia.CyroLiaSharedViewModel
import cyrolia.ResourcesViewModelFactory
import saved.items.ui.ZalsaTixAdapter

/**
 * Search across all saved videos: CyroLiaActivity runs the search on the shared view model as the
 * user types (getSearchResult), and this screen lists its notesResult.
 */
class SavedVideoSearchFragment : BaseFragment() {

    private lateinit var binding: RecyclerPairBinding
    private var adapter: ZalsaTixAdapter? = null
    var filtersApplied = false

    /**
     * Lazy because requireActivity only works once attached; activity scope gives this screen the
     * same instance the activity runs the search on.
     */
    private val viewModel: CyroLiaSharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ResourcesViewModelFactory(resources)).get(CyroLiaSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_video_subjects, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Hidden until the first non-empty result, so no list shows before a search has run.
        binding.recyclerView.visibility = View.GONE
        // A result already stored in the view model is delivered as soon as this observer
        // attaches, so earlier search results show at once.
        viewModel.notesResult.observe(viewLifecycleOwner) { result -> result?.let { handleResult(it) } }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> binding.recyclerView.visibility = View.GONE
            is RequestResult.Success -> showItems(result.data as? List<*>)
            is RequestResult.Error -> {
                result.throwable.printStackTrace()
                ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), result.throwable))
            }
        }
    }

    private fun showItems(items: List<*>?) {
        // A success whose data is not a list counts as empty and shows the prompt.
        if (items.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.prompt.root.visibility = View.VISIBLE
            return
        }
        // The adapter and decoration are made on the first non-empty result only.
        if (adapter == null) {
            adapter = ZalsaTixAdapter(viewModel, childFragmentManager)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(ItemOffsetDecoration(requireContext()))
        }
        // Null entries are dropped, and a new list is passed each time.
        adapter?.submitList(ArrayList<Any>(items.filterNotNull()))
        binding.prompt.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /** Shows the view model's current search results again. */
    fun loadVideos() {
        // Does nothing while the view model holds no result. Must run only while the view exists,
        // since handleResult reads binding.
        viewModel.notesResult.value?.let { handleResult(it) }
    }

    companion object {
        fun newInstance(args: Bundle): SavedVideoSearchFragment =
            SavedVideoSearchFragment().apply { arguments = args }
    }
}
