/*
 * Shows a question list in a vertical RecyclerView inside a drawer, fed by two view models shared
 * at activity scope. Both the re-attempt list and the solution list go into the same adapter, so
 * whichever LiveData emits last decides what is shown. Bookmark events from the EventBus are
 * passed to the re-attempt view model. The view is inflated in onCreateView, and all wiring
 * happens in onViewCreated, so the binding exists before anything uses it.
 */
package com.dornerio.tbapp.test.solutions.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.test.databinding.ItemsListBinding
import solutions.drawer.NavDrawerAdapter
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.test.R
import solutions.reattempt.ReAttemptQuestionsSharedViewModel
import de.greenrobot.event.EventBus

class TestSolutionNavDrawerFragment : BaseFragment() {

    lateinit var reAttemptQuestionsSharedViewModel: ReAttemptQuestionsSharedViewModel
    private lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel

    private lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var binding: ItemsListBinding

    companion object {}

    private lateinit var adapter: NavDrawerAdapter
    /**
     * Null or empty lists are ignored, so the list already shown stays on screen instead of being
     * cleared.
     */
    private fun updateItems(testQuestionList: List<Any?>?) {
        if (!testQuestionList.isNullOrEmpty()) {
            adapter.submitList(testQuestionList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters: the adapter's constructor needs both view models, and the observers call
     * updateItems, which needs the adapter to be set.
     */
    private fun init() {
        initViewModels()
        initAdapter()
        initViewModelObservers()
    }

    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The !! throws if the fragment has no context, so this must run while the fragment is
        // attached.
        adapter = context?.let { NavDrawerAdapter(reAttemptQuestionsSharedViewModel, testSolutionSharedViewModel) }!!
        binding.itemsRecycler.adapter = adapter
        binding.itemsRecycler.layoutManager = linearLayoutManager
    }

    private fun initViewModelObservers() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again on the next onViewCreated.
        reAttemptQuestionsSharedViewModel.testQuestionsList.observe(viewLifecycleOwner, Observer { updateItems(it) })
        testSolutionSharedViewModel.questionListItems.observe(viewLifecycleOwner, Observer { updateItems(it) })
    }

    /**
     * Scoping to the activity gives this fragment the same instances as the other fragments of
     * that activity.
     */
    private fun initViewModels() {
        reAttemptQuestionsSharedViewModel =
            ViewModelProvider(requireActivity()).get(ReAttemptQuestionsSharedViewModel::class.java)
        testSolutionSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestSolutionSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_solution_nav_drawer, container, false)
        return binding.root
    }

    /**
     * The bus is registered in onStart but released only here, so bookmark events still arrive
     * while the fragment is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus finds this method by its name and runs it on the main thread.
     */
    fun onEventMainThread(savedQuestionBookmarkUnbookmarkEvent: SavedQuestionBookmarkUnbookmarkEvent) {
        reAttemptQuestionsSharedViewModel.updateBookmarkQuestions(savedQuestionBookmarkUnbookmarkEvent)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus rejects a second register
        // for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
