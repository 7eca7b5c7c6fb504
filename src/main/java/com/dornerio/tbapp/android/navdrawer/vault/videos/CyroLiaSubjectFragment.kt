/*
 * Lists the landing page of saved videos from a view model shared through the activity. On view
 * creation it observes the landing result, then requests a fresh one if the network is up. Every
 * result goes through handleResult: loading hides the list, success goes to showItems, and an
 * error is shown as a toast. showItems switches between the list and the empty prompt, and it
 * creates the adapter on first use.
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
 * The saved-videos landing page: the subject grid and the latest saved videos, from the shared view
 * model's landing result. A subject tile posts EventSubjectGridItemClick, on which CyroLiaActivity
 * opens CyroLiaListFragment; the toolbar search opens SavedVideoSearchFragment from here.
 */
class CyroLiaSubjectFragment : BaseFragment() {

    private lateinit var binding: RecyclerPairBinding
    private var adapter: ZalsaTixAdapter? = null

    /**
     * Lazy because requireActivity only works once the fragment is attached. Activity scope gives
     * every fragment of the same activity that asks for CyroLiaSharedViewModel this one instance.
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
        // The binding is set here and read by every later method, so none of them may run before
        // the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_video_subjects, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Null values are ignored. A value the view model already holds is delivered again when
        // this observer attaches.
        viewModel.landingResult.observe(viewLifecycleOwner) { result -> result?.let { handleResult(it) } }
        loadLandingPage()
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
        // Covers both an empty list and data that was not a list, which the safe cast turned into
        // null.
        if (items.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.prompt.root.visibility = View.VISIBLE
            return
        }
        // Created once, so the item decoration is added once; adding it for each result would
        // stack the offsets.
        if (adapter == null) {
            adapter = ZalsaTixAdapter(viewModel, childFragmentManager)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(ItemOffsetDecoration(requireContext()))
        }
        // Null entries are dropped, and a new list is handed over each time.
        adapter?.submitList(ArrayList<Any>(items.filterNotNull()))
        binding.prompt.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun loadLandingPage() {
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
        fun newInstance(): CyroLiaSubjectFragment = CyroLiaSubjectFragment()
    }
}
