/*
 * Shows a class leaderboard in a pull-down sheet: the top three rankers in a grid, the other top
 * rankers in a list, and the current user's own card when they are not among the top rankers.
 * Arguments are read in onCreate; onViewCreated then builds the adapters, resolves the
 * activity-scoped PrinoVexViewModel, registers observers, sets up the sheet and attaches
 * listeners, in that order. A pollFinished emission from the shared view model triggers a
 * leaderboard request, and the fragment-scoped classViewModel's result either fills the views or
 * resets everything. Resetting also calls updatePollState(false) on the shared view model.
 */
package com.jaltetia.liveclasspolling.ui.fragments.leaderboard

import app.leaderboard.ClassLevelLeaderboardAdapter
import app.leaderboard.TopLeaderboardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding4.LeaderboardSheetBinding
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.customviews.TopSheetBehavior
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.ClassLeaderBoardData
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.UserInfo
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LiveClassLeaderBoardRepo
import app.paging.ViewModelFactory
import app.paging.ImageLoader
import com.bumptech.glide.request.RequestOptions
import app.liveclass.leaderboard.LiveClassLeaderBoardViewModel
import viewmodels.PrinoVexViewModel

class ClassLeaderBoardFragment : BaseFragment() {
    private var entityId: String? = null
    private var classId: String? = null
    private var parentType: String? = null
    private var lessonId: String? = null
    lateinit var binding: LeaderboardSheetBinding
    private lateinit var topThreeRankersLeaderBoardAdapter: TopLeaderboardAdapter
    private lateinit var classTopRankersAdapter: ClassLevelLeaderboardAdapter
    /**
     * Hold the lists last handed to the adapters, so clearLeaderBoard can empty those same lists
     * before notifying.
     */
    private var topThreeRankers: MutableList<Ranker>? = null
    private var topRankers: MutableList<Ranker>? = null
    private var viewModel: PrinoVexViewModel? = null
    private var topSheetBehavior: TopSheetBehavior<View>? = null

    /**
     * Empties the held lists in place and notifies both adapters, then hides the sheet content;
     * the adapters must already exist, which setupRecyclerViews ensures.
     */
    private fun clearLeaderBoard() {
        topRankers?.clear()
        topThreeRankers?.clear()
        classTopRankersAdapter.notifyDataSetChanged()
        topThreeRankersLeaderBoardAdapter.notifyDataSetChanged()
        binding.rootLayout.visibility = View.GONE
        binding.leaderboardInclude.listTop.visibility = View.GONE
    }

    /**
     * Keys must match those written by newInstance; any missing key leaves its field null, which
     * later blocks every leaderboard request.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            entityId = bundle.getString("ENTITY_ID")
            classId = bundle.getString("CLASS_ID")
            parentType = bundle.getString("PARENT_TYPE")
            lessonId = bundle.getString("LESSON_ID")
        }
    }

    private fun resetLeaderBoard() {
        viewModel?.updatePollState(false)
        clearLeaderBoard()
    }

    /**
     * Starts the grid at 3 columns; populateLeaderBoard later resizes it to the number of top
     * rankers received.
     */
    private fun setupRecyclerViews() {
        binding.leaderboardInclude.listBottom?.apply {
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            topThreeRankersLeaderBoardAdapter =
                TopLeaderboardAdapter(
                    requireContext(),
                    true
                )
            adapter = topThreeRankersLeaderBoardAdapter
        }
        binding.leaderboardInclude.listTop?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            classTopRankersAdapter = ClassLevelLeaderboardAdapter()
            adapter = classTopRankersAdapter
        }
    }

    private fun setupBottomSheet() {
        // In landscape no behavior is created, so the close button and the state assignment in
        // populateLeaderBoard do nothing there.
        if (!isLandScape) {
            topSheetBehavior = TopSheetBehavior.from(binding.rootLayout)
            topSheetBehavior?.apply {
                state = 3
                isHideable = true
            }
            topSheetBehavior?.setCallback(object : TopSheetBehavior.Callback {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // State 4 is the value btnClose assigns, so closing the sheet runs through
                    // this callback into resetLeaderBoard.
                    if (newState == 4) {
                        resetLeaderBoard()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

            })
        }
    }


    /**
     * Scoped to this fragment and built through the factory with a fresh LiveClassLeaderBoardRepo;
     * the shared poll state lives separately in viewModel.
     */
    private val classViewModel: LiveClassLeaderBoardViewModel by viewModels(factoryProducer = {
        ViewModelFactory(LiveClassLeaderBoardViewModel::class) {
            LiveClassLeaderBoardViewModel(LiveClassLeaderBoardRepo())
        }
    })

    companion object {
        fun newInstance(entityId: String, classId: String, parentType: String, lessonId: String) =
            ClassLeaderBoardFragment().apply {
                arguments = Bundle().apply {
                    putString("ENTITY_ID", entityId)
                    putString("CLASS_ID", classId)
                    putString("PARENT_TYPE", parentType)
                    putString("LESSON_ID", lessonId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.class_leaderboard_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are created before observers are registered, because a delivered result touches
        // both lateinit adapters.
        initViews()
        initViewModels()
        initViewModelObservers()
        setupBottomSheet()
        registerListeners()
    }

    private fun initViews() {
        setupRecyclerViews()

    }

    private fun initViewModels() {
        // Scoped to the activity, so poll state is shared with whatever else uses that activity's
        // PrinoVexViewModel; null leaves refresh and reset calls as no-ops.
        viewModel =
            if (activity != null) ViewModelProvider(requireActivity()).get(PrinoVexViewModel::class.java) else null
    }

    private fun registerListeners() {
        // Keeps the parent from intercepting touches on the list
        binding.leaderboardInclude.listTop.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Forwards the event so the list still scrolls, and returns true so no other handler
            // receives it.
            v.onTouchEvent(event)
            true
        }

        binding.btnClose?.setOnDebouncedClickListener { topSheetBehavior?.state = 4 }
        binding.leaderboardInclude.iconRight?.setOnDebouncedClickListener {
            // Only clears the shared poll state; unlike the close button it does not touch the
            // sheet or the lists.
            viewModel?.updatePollState(false)
        }
    }

    private fun initViewModelObservers() {
        classViewModel.classResult.observe(viewLifecycleOwner, { handleResult(it) })
        activity?.let { activity ->
            viewModel?.pollFinished?.observe(viewLifecycleOwner, { onRefreshRequested(it) })
        }
    }

    private fun onRefreshRequested(isLessonFinished: Boolean) {
        // The flag is not consulted; a request goes out only when all four arguments were present
        // in the bundle.
        if (entityId != null && classId != null && parentType != null && lessonId != null) {
            classViewModel.getClassLeaderBoard(
                entityId!!,
                classId!!,
                parentType!!,
                lessonId!!
            )
        }
    }

    private fun onLoadError(t: Throwable) {
        resetLeaderBoard()
    }

    /**
     * Success data is cast unchecked to ClassLeaderBoardData; any result other than Success or
     * Error is ignored and leaves the views unchanged.
     */
    private fun handleResult(result: RequestResult<Any?>) = when (result) {
        is RequestResult.Success -> populateLeaderBoard(result.data as ClassLeaderBoardData)
        is RequestResult.Error -> onLoadError(result.throwable)
        else -> {
        }
    }

    private fun populateLeaderBoard(data: ClassLeaderBoardData?) {
        data?.let { classLeaderBoardData ->
            if (!classLeaderBoardData.topThreeRankers.isNullOrEmpty()) {
                topThreeRankers = classLeaderBoardData.topThreeRankers?.toMutableList()
                topThreeRankersLeaderBoardAdapter.submitList(topThreeRankers)
                // one column per top ranker
                (binding.leaderboardInclude.listBottom.layoutManager as GridLayoutManager).spanCount =
                    topThreeRankers?.size ?: 3
            }
            if (!classLeaderBoardData.topRankers.isNullOrEmpty()) {
                topRankers = classLeaderBoardData.topRankers?.toMutableList()
                classTopRankersAdapter.submitList(topRankers)
            }
            // The user card is shown whenever the user is outside the top rankers, even if
            // userInfo is empty, in which case it keeps its earlier text.
            if (!classLeaderBoardData.iAmInTopRankers) {
                binding.leaderboardInclude.cardCorrect.visibility = View.VISIBLE
                val userInfo = classLeaderBoardData.userInfo
                if (!userInfo.isNullOrEmpty()) {
                    bindUserInfo(userInfo[0])
                }
            } else {
                binding.leaderboardInclude.cardCorrect.visibility = View.GONE
            }
            // Re-asserts state 3 on every successful load so a sheet closed earlier reappears with
            // the new data.
            topSheetBehavior?.state = 3
            binding.apply {
                progressApi.visibility = View.GONE
                rootLayout.visibility = View.VISIBLE
                leaderboardInclude.listTop.visibility = View.VISIBLE
            }
        }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        binding.leaderboardInclude.apply {
            // Example: cc 0 shows "-- Sec/Q" and "--" and "0 Qs Correct"; cc 4 with tt 12 and rank
            // 5 shows "12 Sec/Q", "5" and "4 Qs Correct".
            if (userInfo.cc == 0) {
                textLast.text = "-- Sec/Q"
                textThree.text = "--"
            } else {
                textLast.text = "${userInfo.tt} Sec/Q"
                textThree.text = "${userInfo.rank}"
            }
            textFour.text = "${userInfo.name} (You)"
            textTwo.text = "${userInfo.cc} Qs Correct"
            // With no image the icon keeps whatever it displayed before.
            userInfo.image?.let {
                ImageLoader.load(iconLeft, it, RequestOptions.circleCropTransform())
            }
        }
    }


}
