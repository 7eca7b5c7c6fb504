/*
 * Lists similar doubts from SimilarDoubtSharedViewModel, which is shared with other fragments of
 * the same activity. onViewCreated first obtains the view model, then observes it, then prepares
 * the RecyclerView and adapter. Only after that does it load the list once from itemsLiveData and
 * wire the click handler. A bottom layout slides in when the list cannot scroll further down and
 * slides out when it can again. Tapping that layout asks the view model to exit, and any
 * fragmentLiveData emission hides the layout.
 */
package com.dornerio.tbapp.doubt.similarDoubts.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.resource_module.R
import app.doubt.databinding.NoDoubtFoundBaseBinding
import app.doubt.similar.SimilarDoubtAdapter
import app.doubt.similar.SimilarDoubtItemDecoration
import app.doubt.similar.SimilarDoubtSharedViewModel

class SimilarDoubtsQuestionFragment() : BaseFragment() {

    lateinit var binding: NoDoubtFoundBaseBinding

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapter: SimilarDoubtAdapter

    lateinit var similarDoubtsQuestionViewModel: SimilarDoubtSharedViewModel

    /**
     * Disabling change animations stops SimpleItemAnimator from cross-fading a row when only its
     * contents change.
     */
    private fun setupRecyclerView() {
        this.linearLayoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
        binding.similarDoubtsRv.layoutManager = linearLayoutManager
        val itemAnimator = binding.similarDoubtsRv.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // The guard keeps at most one SimilarDoubtItemDecoration if setup runs again on the same
        // RecyclerView.
        if (this.binding.similarDoubtsRv.itemDecorationCount == 0) {
            this.binding.similarDoubtsRv.addItemDecoration(SimilarDoubtItemDecoration())
        }
        // Slide the bottom layout in once the list reaches its end, and out when scrolling back
        binding.similarDoubtsRv.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is also false when every row fits on screen; RecyclerView
                // fires onScrolled with dx = dy = 0 after layout, so a short list shows the bottom
                // layout without any scrolling.
                if (!recyclerView.canScrollVertically(1)){
                    // Checking the current visibility stops the animation from restarting on every
                    // scroll event while already at the end.
                    if (binding.rootLayout.visibility == View.GONE){
                        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.rootLayout.startAnimation(animation)
                    }
                } else if (recyclerView.canScrollVertically(1)){
                    if (binding.rootLayout.visibility == View.VISIBLE){
                        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                        binding.rootLayout.startAnimation(animation)
                        binding.rootLayout.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Using viewLifecycleOwner removes the observer when the view is destroyed. A value already
     * set is delivered on subscribe, which hides the bottom layout once.
     */
    private fun observeViewModel() {
        similarDoubtsQuestionViewModel.fragmentLiveData.observe(this.viewLifecycleOwner) {
            this.onQuestionsLoaded(it)
        }
    }

    /**
     * The fragment argument is ignored; any emission, including null, just hides the bottom
     * layout.
     */
    private fun onQuestionsLoaded(fragment: Fragment?) {
        binding.rootLayout.visibility = View.GONE
    }

    private fun hideLoading(){
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.similarDoubtsRv.visibility = View.VISIBLE
        binding.emptyStateView.visibility = View.GONE
    }

    /**
     * Requires initViewModel to have run, since the lateinit view model is passed into the
     * adapter.
     */
    private fun initAdapter() {
        adapter = SimilarDoubtAdapter(
            similarDoubtsQuestionViewModel,
            requireActivity().supportFragmentManager,
            allowActions = true
        )
        binding.similarDoubtsRv.adapter = adapter
    }

    private fun initViewModel(){
        requireActivity().let {
            similarDoubtsQuestionViewModel = ViewModelProvider(it).get(SimilarDoubtSharedViewModel::class.java)
        }
    }

    /**
     * Reads itemsLiveData's current value once rather than observing it, so later changes appear
     * only if updateList is called again. notifyDataSetChanged then rebinds every row.
     */
    private fun updateList(){
        hideLoading()
        adapter.submitList(similarDoubtsQuestionViewModel.itemsLiveData.value)
        adapter.notifyDataSetChanged()
    }

    private fun setupClickListeners() {
        binding.rootLayout.setOnClickListener {
            // Calls requestExit with true on the shared view model; what follows is left to its
            // observers.
            similarDoubtsQuestionViewModel.requestExit(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.doubt.R.layout.similar_doubts_question_fragment,
            container,
            false
        )
        return binding.root
    }

    /**
     * The order matters: the view model must exist before observing and building the adapter, and
     * the adapter must exist before updateList submits to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        observeViewModel()
        setupRecyclerView()
        initAdapter()
        updateList()
        setupClickListeners()
    }

    companion object Factory {
        /**
         * newInstance hands this same Bundle to every instance without copying, so all instances
         * share one arguments object.
         */
        private val arguments = Bundle()

        fun getDefaultArguments(): Bundle {
            return arguments
        }

        fun newInstance(): SimilarDoubtsQuestionFragment {
            return SimilarDoubtsQuestionFragment().also {
                it.arguments = getDefaultArguments()
            }
        }
    }

}
