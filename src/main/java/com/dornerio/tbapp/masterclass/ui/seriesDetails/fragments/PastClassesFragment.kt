/*
 * Lists the past lessons of a series as a paged RecyclerView, as the second tab of
 * SeriesDetailsTabActivity. onViewCreated binds the view and builds the adapter from argument
 * values, then observes the paged "past" lessons from the activity-scoped SeriesViewModel.
 * setupRecycler has to run first because observeLessons uses adapter1. Refresh load states switch
 * an empty layout, a shimmer and the list, and once a refresh finishes, every loaded lesson gets
 * the series name and id from the shared view-model.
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
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import app.masterclass.ui3.LessonsAdapter
import app.classes.bindings.BaseClassesListBinding
import app.ui.loadstate.LoadStateAdapter as LessonLoadStateAdapter
import masterclass.viewholders.PastClassViewHolder
import app.masterclass2.MasterclassViewModelFactory
import app.masterclass2.SeriesViewModel

class PastClassesFragment : BaseFragment() {

    lateinit var binding: BaseClassesListBinding
    lateinit var adapter1: LessonsAdapter

    /**
     * The requireActivity() scope makes this the activity's SeriesViewModel, so the title and
     * seriesId set there are seen here.
     */
    val viewModel: SeriesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MasterclassViewModelFactory()
        ).get(SeriesViewModel::class.java)
    }

    /**
     * Each argument getter reads the bundle again on every call and yields false or an empty
     * string when the bundle or key is missing.
     */
    private val isSkillCourse: Boolean
        get() {
            return arguments?.getBoolean("isSkillCourse", false) ?: false
        }

    private val isDalteVia: Boolean
        get() {
            return arguments?.getBoolean("isDalteVia", false) ?: false
        }

    private val goalId: String
        get() {
            return arguments?.getString("goalId", "") ?: ""
        }

    private val goalTitle: String
        get() {
            return arguments?.getString("goalTitle", "") ?: ""
        }

    private val masterclassId: String
        get() {
            return arguments?.getString("masterclassID", "") ?: ""
        }

    private val seriesTitle: String
        get() {
            return arguments?.getString("seriesTitle", "") ?: ""
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_series_details_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)!!

        setupRecycler()
        observeLessons()

        // This tab always hides the enroll section of the shared list layout.
        ViewUtils.setVisible(binding.linearEnroll, false)
    }

    companion object {
        private val TAG: String = PastClassesFragment::class.java.simpleName

        /**
         * The activity passes its intent extras, which may be null, and then every getter returns
         * its default.
         */
        fun newInstance(args: Bundle?) = PastClassesFragment().also { it.arguments = args }
    }

    // Handle Load State

    private fun handleLoadState(loadStates: CombinedLoadStates) {

        // Only the refresh state drives this UI, while the header and footer adapters show append
        // and prepend states. Error shows the empty layout and hides the list, and Loading shows
        // the shimmer with the list visible. NotLoading stops the shimmer but leaves the list and
        // empty layout as they were.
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
                binding.shimmerLesson.stopShimmer()
                ViewUtils.setVisible(binding.shimmerLesson, false)

                // Apply series name and id from view-model
                applySeriesToLessons()
            }

        }
    }

    // Observe Lessons

    private fun observeLessons() {
        // "past" selects the past-lessons feed, and each emitted PagingData is submitted against
        // the fragment lifecycle.
        viewModel.fetchLessons("past", isSkillCourse)
            .observe(viewLifecycleOwner) { lessons ->
                adapter1.submitData(lifecycle, lessons)
                adapter1.addLoadStateListener { handleLoadState(it) }
            }
    }

    // Setup Recycler

    private fun setupRecycler() = binding.recycler.run {

        layoutManager = LinearLayoutManager(requireContext())

        // Argument values go in under other parameter names: isDalteVia as locked, goalId as
        // courseTitle, goalTitle as courseSubtitle, masterclassId as heading and seriesTitle as
        // footer.
        adapter1 = LessonsAdapter(
            requireContext(),
            PastClassViewHolder.getLayoutId(),
            locked = isDalteVia,
            courseTitle = goalId,
            courseSubtitle = goalTitle,
            heading = masterclassId,
            footer = seriesTitle
        )
        adapter = adapter1

        val header = LessonLoadStateAdapter {
            adapter1.retry()
        }

        val footer = LessonLoadStateAdapter {
            adapter1.retry()
        }

        // Replaces the plain adapter set above with the combined one, whose header and footer call
        // retry on the paging adapter.
        adapter = adapter1.withLoadStateHeaderAndFooter(header, footer)
    }

    // Apply Series to Lessons

    private fun applySeriesToLessons() {
        // Writes the view-model's current title and seriesId, or empty strings when unset, into
        // each loaded lesson, then redraws every row. An empty snapshot skips the redraw.
        adapter1.snapshot().items?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    val lesson = item as Lesson
                    lesson.mcSeriesName = viewModel.title.value ?: ""
                    lesson.mcSeriesId = viewModel.seriesId.value ?: ""
                }

                adapter1.notifyDataSetChanged()
            }
        }
    }
}
