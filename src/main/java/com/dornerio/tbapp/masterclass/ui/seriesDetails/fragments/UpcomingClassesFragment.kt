/*
 * Shows a series' upcoming lessons as paged data and lets the student enroll from a bar above
 * them. onViewCreated binds the view, then builds the adapter, then observes lessons and sets up
 * enrolling. setupRecycler has to come first because observeLessons uses adapter1. The view model
 * is taken from the activity, so this tab shares its state with the activity's other fragments
 * that ask for it. Both flags are read from the arguments and count as false when absent.
 */
package com.dornerio.tbapp.masterclass.ui.seriesDetails.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.network.RequestResult
import app.masterclass.ui3.LessonsAdapter
import app.classes.bindings.BaseClassesListBinding
import app.ui.loadstate.LoadStateAdapter as LessonLoadStateAdapter
import masterclass.viewholders.UpcomingClassViewHolder
import app.masterclass2.MasterclassViewModelFactory
import app.masterclass2.SeriesViewModel

/**
 * The series' upcoming lessons, with the enroll bar that joins the series; the tab beside
 * PastClassesFragment, sharing the activity's SeriesViewModel.
 */
class UpcomingClassesFragment : BaseFragment() {

    lateinit var binding: BaseClassesListBinding
    lateinit var adapter1: LessonsAdapter

    /**
     * Created on first use through requireActivity, so it must not be touched before the fragment
     * is attached.
     */
    val viewModel: SeriesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MasterclassViewModelFactory()
        ).get(SeriesViewModel::class.java)
    }

    private val isSkillCourse: Boolean
        get() = arguments?.getBoolean("isSkillCourse", false) ?: false

    /**
     * Passed to the adapter as locked.
     */
    private val isDalteVia: Boolean
        get() = arguments?.getBoolean("isDalteVia", false) ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_series_details_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout was inflated plainly in onCreateView; bind attaches the data binding here,
        // and the !! throws if bind returns null.
        binding = DataBindingUtil.bind(view)!!
        setupRecycler()
        observeLessons()
        setupEnroll()
    }

    companion object {
        fun newInstance(args: Bundle?) = UpcomingClassesFragment().also { it.arguments = args }
    }

    private fun setupEnroll() {
        ViewUtils.setVisible(binding.linearEnroll, true)
        // Each tap calls enrollUser(true) and observes its result. Loading swaps the label for the
        // progress, success tracks the join and hides the whole bar, and any other result brings
        // the label back and hides the progress.
        binding.linearEnroll.setOnClickListener {
            viewModel.enrollUser(true).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is RequestResult.Loading<*> -> {
                        ViewUtils.setVisible(binding.enrollProgress, true)
                        ViewUtils.setVisible(binding.tvEnroll, false)
                    }
                    is RequestResult.Success<*> -> {
                        viewModel.trackSeriesJoined(activity)
                        ViewUtils.setVisible(binding.linearEnroll, false)
                    }
                    else -> {
                        ViewUtils.setVisible(binding.enrollProgress, false)
                        ViewUtils.setVisible(binding.tvEnroll, true)
                    }
                }
            }
        }
    }

    private fun handleLoadState(loadStates: CombinedLoadStates) {
        // Only the refresh state drives the shimmer, the list and the empty layout; append and
        // prepend states are shown by the header and footer adapters.
        when (loadStates.refresh) {
            is LoadState.Error -> {
                ViewUtils.setVisible(binding.noClassesLayout.root, true)
                binding.shimmerLesson.stopShimmer()
                ViewUtils.setVisible(binding.shimmerLesson, false)
                ViewUtils.setVisible(binding.recycler, false)
            }

            is LoadState.Loading -> {
                ViewUtils.setVisible(binding.noClassesLayout.root, false)
                binding.shimmerLesson.startShimmer()
                ViewUtils.setVisible(binding.shimmerLesson, true)
                ViewUtils.setVisible(binding.recycler, true)
            }

            is LoadState.NotLoading -> {
                // NotLoading stops the shimmer only, leaving the list and the empty layout as the
                // last Loading or Error set them.
                binding.shimmerLesson.stopShimmer()
                ViewUtils.setVisible(binding.shimmerLesson, false)
            }
        }
    }

    /**
     * Each page set is submitted with the view's lifecycle, so its loading ends with the view; the
     * load state listener then mirrors loading, error and idle onto the screen.
     */
    private fun observeLessons() {
        // "upcoming" selects the lessons still to take place.
        viewModel.fetchLessons("upcoming", isSkillCourse)
            .observe(viewLifecycleOwner) { lessons ->
                adapter1.submitData(viewLifecycleOwner.lifecycle, lessons)
            }
        adapter1.addLoadStateListener { handleLoadState(it) }
    }

    private fun setupRecycler() = binding.recycler.run {
        layoutManager = LinearLayoutManager(requireContext())
        // The view model takes the reminder bell taps of the rows.
        adapter1 = LessonsAdapter(
            requireContext(),
            UpcomingClassViewHolder.getLayoutId(),
            listener = viewModel,
            locked = isDalteVia
        )
        // The recycler gets adapter1 wrapped with a header and a footer, each given adapter1.retry
        // as its retry action.
        adapter = adapter1.withLoadStateHeaderAndFooter(
            LessonLoadStateAdapter { adapter1.retry() },
            LessonLoadStateAdapter { adapter1.retry() }
        )
    }
}
