package com.dornerio.tbapp.pyp_submodule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.paging.ViewModelFactory
import app.prefs.AppPrefs
import app.pyp.cards.PypTestsAdapter
import app.test.databinding.FilterBarBinding
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.models.common.pyp.PypFiltersViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import com.google.android.material.chip.Chip
import ralbedor.RalbeDorViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * One target's previous year papers, year by year (IndividualYearWisePaperActivity's page): the
 * target's stage (language) filters as chips, the year rows below them, and a Pro banner for users
 * without a valid pass. Both the filter options and the papers come through the view model's
 * filters result, in either order; the stage filters are told apart by their item type (none: empty).
 */
class IndividualYearWisePYPFragment : BaseFragment() {

    companion object {
        const val targetIdKey = "target_id"
        const val isFromExamScreenKey = "is_from_exam_screen"
        private const val PAGE_SIZE = 5
        private const val FROM_SCREEN = "Individual PYP"

        fun newInstance(bundle: Bundle): IndividualYearWisePYPFragment {
            return IndividualYearWisePYPFragment().apply { arguments = bundle }
        }
    }

    private val viewModel: RalbeDorViewModel by createViewModelLazy(
        RalbeDorViewModel::class,
        OwnerViewModelStoreProducer(ParentFragmentProducer(this)),
        factoryProducer = { ViewModelFactory(RalbeDorViewModel::class, PaperRepositoryProvider(this)) }
    )

    lateinit var binding: FilterBarBinding
    private lateinit var adapter: PypTestsAdapter
    private var targetId = ""
    private val bannerExpiry = AtomicReference<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_individual_yearwise_pyp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        targetId = arguments?.getString(targetIdKey).orEmpty()
        initRV()
        initProBanner()
        viewModel.getFiltersLiveData().observe(viewLifecycleOwner) { onFiltersResult(it) }
        viewModel.fetchFilterOptions(targetId)
        viewModel.fetchPapers(targetId, null, null, 0, PAGE_SIZE, false)
    }

    private fun initRV() {
        adapter = PypTestsAdapter(viewModel, childFragmentManager, targetId, viewLifecycleOwner, false, null, null, FROM_SCREEN)
        binding.individualPypRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.individualPypRecycler.adapter = adapter
    }

    private fun initProBanner() {
        if (AppPrefs.isTalneVikValid()) {
            binding.stickyStripView.visibility = View.GONE
        } else {
            val content = ComposeContent(bannerExpiry, this)
            binding.stickyStripView.setContent { content() }
        }
    }

    private fun onFiltersResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> binding.filterGroupView.visibility = View.VISIBLE
            is RequestResult.Error -> {
                binding.filterGroupView.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            }
            is RequestResult.Success -> {
                binding.filterGroupView.visibility = View.GONE
                val items = result.data as? List<*> ?: emptyList<Any>()
                // The papers always hold the upload card, so an empty result is a target without stage filters;
                // read as papers, it emptied the list whenever it came back after them.
                if (items.isEmpty() || items.first() is PypFiltersViewType) {
                    showStageFilters(items.filterIsInstance<PypFiltersViewType>())
                } else {
                    binding.loadingView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(items.filterNotNull())
                }
            }
        }
    }

    /** One chip a stage; checking or unchecking one reloads the papers for the chosen stages. */
    private fun showStageFilters(filters: List<PypFiltersViewType>) {
        binding.chipGroup.removeAllViews()
        binding.filterContainer.visibility = if (filters.isEmpty()) View.GONE else View.VISIBLE
        for (filter in filters) {
            val chip = Chip(requireContext()).apply {
                text = filter.filters
                isCheckable = true
                isChecked = filter.isSelected
                setOnCheckedChangeListener { _, isChecked ->
                    filter.isSelected = isChecked
                    viewModel.fetchFilters(targetId, isChecked, filter.filters)
                }
            }
            binding.chipGroup.addView(chip)
        }
    }

    /** The Pro banner's button: the pass sheet, as the other previous-paper pages open it. */
    fun onProPurchaseRequested() {
        TalneVikBottomSheet.newInstance(previousPageName = FROM_SCREEN, appliedFromComponent = "pitchComponent")
            .show(childFragmentManager, "TalneVikBottomSheetFragment")
    }
}
