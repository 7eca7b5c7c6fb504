/*
 * Shows a class leaderboard: a grid of the top three rankers, a list of the other top rankers, and
 * a card for the current user when they are not among the top rankers. The fragment reads its ids
 * in onCreate and inflates the layout in onCreateView. In onViewCreated it sets up the lists, gets
 * the activity-scoped view model, attaches observers and then calls checkEntityLinked. Any
 * entityLinked emission requests the leaderboard with all four ids. Each rankResult then goes
 * through dispatchResult to either showLeaderboard or showError.
 */
package com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.ClassLeaderBoardData
import com.dornerio.tbapp.models.liveClassPolling.leaderboard.UserInfo
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LiveClassLeaderBoardRepo
import app.databinding4.LeaderboardBaseBinding
import app.paging.ViewModelFactory
import utils.NumberFormatter
import app.paging.loadImage
import com.bumptech.glide.request.RequestOptions
import app.leaderboard.LeaderboardAdapter
import app.leaderboard.RankClassLevelAdapter
import app.liveclass.leaderboard.LiveClassLeaderBoardViewModel
import app.prefs.AppPrefs
import viewmodels.PrinoVexViewModel

class ClassRankFragment : BaseFragment() {

    private var entityId: String? = null
    private var classId: String? = null
    private var parentType: String? = null
    private var lessonId: String? = null
    /**
     * readArguments sets this whenever arguments exist, and setupRecyclerViews needs it to be
     * non-null.
     */
    private var isLandscape: Boolean? = null
    
    lateinit var binding: LeaderboardBaseBinding
    private lateinit var topThreeRankersLeaderBoardAdapter: LeaderboardAdapter
    private lateinit var classTopRankersAdapter: RankClassLevelAdapter
    private var viewModel: PrinoVexViewModel? = null
    
    /**
     * Hold the lists last given to the adapters; a result with a null or empty list keeps the
     * earlier one here and on screen.
     */
    private var topThreeRankers: List<Ranker>? = null
    private var topRankers: List<Ranker>? = null

    /**
     * Scoped to this fragment and built lazily on first access, each time with a new
     * LiveClassLeaderBoardRepo.
     */
    private val leaderboardViewModel: LiveClassLeaderBoardViewModel by viewModels {
        ViewModelFactory(LiveClassLeaderBoardViewModel::class) {
            LiveClassLeaderBoardViewModel(
                LiveClassLeaderBoardRepo()
            )
        }
    }

    companion object {
        /**
         * The bundle keys written here must match the ones readArguments reads, or the fields stay
         * null and no fetch is made.
         */
        fun newInstance(
            entityId: String,
            classId: String,
            parentType: String,
            lessonId: String,
            isLandscape: Boolean
        ): ClassRankFragment {
            val fragment = ClassRankFragment()
            val args = Bundle()
            args.putString("ENTITY_ID", entityId)
            args.putString("CLASS_ID", classId)
            args.putString("PARENT_TYPE", parentType)
            args.putString("LESSON_ID", lessonId)
            args.putBoolean("LANDSCAPE", isLandscape)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the fields are set before onViewCreated needs isLandscape and the
        // ids.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_class_rank,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initViews()
        initViewModels()
        initViewModelObservers()
        
        // Without an entityId nothing is requested and the layout stays as inflated.
        entityId?.let { leaderboardViewModel.checkEntityLinked(it) }
    }

    private fun initViews() {
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        // Setup top three rankers RecyclerView
        binding.rvTopThreeRankers?.apply {
            // Starts with three columns; showLeaderboard later sets the span count to the number
            // of rankers it gets.
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            // The !! throws if isLandscape was never read from the arguments, so the fragment must
            // be created with arguments, as newInstance does.
            topThreeRankersLeaderBoardAdapter = isLandscape?.let {
                LeaderboardAdapter(requireContext(), true, it)
            }!!
            adapter = topThreeRankersLeaderBoardAdapter
        }

        // Setup top rankers RecyclerView
        binding.rvTopRankers?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            classTopRankersAdapter = RankClassLevelAdapter()
            adapter = classTopRankersAdapter
        }

        // Flag the shared view model once the user starts dragging the list
        binding.rvTopRankers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging is the state for a touch the user is moving, so a fling or a scroll
                // made in code does not set the flag; each new drag sets it to true again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewModel?.dialogDismissed?.value = true
                }
            }
        })
    }

    private fun initViewModels() {
        // Scoped to the activity so the drag flag reaches the PrinoVexViewModel instance other
        // screens in the same activity use; it stays null if the fragment is detached.
        viewModel = activity?.let { ViewModelProvider(it).get(PrinoVexViewModel::class.java) }
    }

    private fun initViewModelObservers() {
        // Observed with viewLifecycleOwner so results stop reaching the binding after the view is
        // destroyed.
        leaderboardViewModel.rankResult.observe(viewLifecycleOwner) { result ->
            dispatchResult(result)
        }
        
        // Any emission triggers the fetch; the emitted value itself is not inspected
        leaderboardViewModel.entityLinked.observe(viewLifecycleOwner) { _ ->
            entityId?.let { entityId ->
                classId?.let { classId ->
                    parentType?.let { parentType ->
                        lessonId?.let { lessonId ->
                            leaderboardViewModel.getRankClassLeaderBoard(entityId, classId, parentType, lessonId)
                        }
                    }
                }
            }
        }
    }

    private fun readArguments() {
        arguments?.let { args ->
            entityId = args.getString("ENTITY_ID")
            classId = args.getString("CLASS_ID")
            parentType = args.getString("PARENT_TYPE")
            lessonId = args.getString("LESSON_ID")
            isLandscape = args.getBoolean("LANDSCAPE")
        }
    }

    private fun dispatchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success<*> -> {
                // The data is cast without a check, so a Success must carry a
                // ClassLeaderBoardData.
                showLeaderboard(result.data as ClassLeaderBoardData)
            }

            is RequestResult.Error -> {
                showError(result.error)
            }

            else -> {}
        }
    }

    private fun showError(cause: Throwable) {
    }

    private fun showLeaderboard(data: ClassLeaderBoardData?) {
        // A null list of top three rankers counts as no data. An empty list does not: it falls
        // through, keeps the old grid and still shows the lists.
        if (data == null || data.topThreeRankers == null) {
            showEmptyState()
        } else {
            // Update top three rankers
            if (data.topThreeRankers?.isNotEmpty() == true) {
                topThreeRankers = data.topThreeRankers
                binding.rvTopThreeRankers.itemAnimator = null
                // Clearing with null before the real list, with the item animator turned off,
                // makes each result replace the shown rows without animating the change.
                topThreeRankersLeaderBoardAdapter.submitList(null)
                topThreeRankersLeaderBoardAdapter.submitList(topThreeRankers)
                
                val topRankersLayoutManager = binding.rvTopThreeRankers.layoutManager as GridLayoutManager
                // With two rankers the grid gets two columns, so the cells fill the row. The list
                // was checked to be non-empty, so the fallback of 3 is not reached here.
                topRankersLayoutManager.spanCount = topThreeRankers?.size ?: 3
            }

            if (data.topRankers != null) {
                topRankers = data.topRankers
                binding.rvTopRankers.itemAnimator = null
                classTopRankersAdapter.submitList(null)
                classTopRankersAdapter.submitList(topRankers)
            }

            // Handle user info
            if (!data.iAmInTopRankers) {
                binding.cardUserInfo.visibility = View.VISIBLE
                data.userInfo?.let { userInfoList ->
                    if (userInfoList.isNotEmpty()) {
                        bindUserInfo(userInfoList[0])
                    }
                }
            } else {
                binding.cardUserInfo.visibility = View.GONE
            }

            // Show the RecyclerViews and hide empty state
            binding.rvTopThreeRankers.visibility = View.VISIBLE
            binding.rvTopRankers.visibility = View.VISIBLE
            binding.rankerLayout.visibility = View.VISIBLE
            // The views reached through ?. are nullable binding fields, so some versions of the
            // layout lack them; the calls then do nothing.
            binding.emptyStateTextView?.visibility = View.GONE
            binding.emptyStateImage?.visibility = View.GONE
            binding.classLeaderboard?.visibility = View.GONE
            binding.headerText.visibility = View.VISIBLE
        }
    }

    /**
     * Reverses every visibility set by showLeaderboard, but leaves the user card as it was.
     */
    private fun showEmptyState() {
        // Hide the RecyclerViews and show empty state
        binding.rvTopThreeRankers.visibility = View.GONE
        binding.rvTopRankers.visibility = View.GONE
        binding.rankerLayout.visibility = View.GONE
        binding.emptyStateTextView?.visibility = View.VISIBLE
        binding.emptyStateImage?.visibility = View.VISIBLE
        binding.classLeaderboard?.visibility = View.VISIBLE
        binding.headerText.visibility = View.GONE
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        with(binding) {
            // Zero correct answers shows placeholders, so for example cc = 0 gives "-- Sec/Q" and
            // "--" whatever tt and rank hold.
            if (userInfo.cc == 0) {
                tvTimeTaken.text = "-- Sec/Q"
                tvRank.text = "--"
            } else {
                // A null tt keeps the earlier text; otherwise tt is converted with toInt before
                // formatting.
                userInfo.tt?.let { timeTaken ->
                    tvTimeTaken.text = "${NumberFormatter.format(timeTaken.toInt())} Sec/Q"
                }
                this.tvRank.text = userInfo.rank.toString()
            }

            // The name comes from AppPrefs, not from userInfo.
            tvRanker.text = "${AppPrefs.name} (You)"
            tvCorrectQsnts.text = "${userInfo.cc} Qs Correct"
            
            // A null image leaves the ranker image as it was.
            userInfo.image?.let { imageUrl ->
                ivRanker.loadImage(imageUrl)
            }
        }
    }
}
