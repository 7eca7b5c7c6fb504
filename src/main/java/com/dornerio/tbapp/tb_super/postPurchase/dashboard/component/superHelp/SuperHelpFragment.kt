/*
 * Lists help items for one goal and switches the screen between loading, list, empty, no-network
 * and server-error states. onViewCreated runs init, which sets up the view model, reads the
 * arguments, builds the recycler view, starts observing and wires the retry buttons. It then calls
 * fetchData, which asks the view model for data by goal id. Results come back through
 * resultLiveData and are turned into one of the visibility states by onViewModelResult. Both retry
 * buttons simply call fetchData again.
 */
package com.dornerio.tbapp.tb_super.postPurchase.dashboard.component.superHelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.paging.ActivityUtils
import app.lorvelin.FragmentSuperHelpBinding
import app.evmevio.SuperPurchasedDashboardRepo
import app.zaltetia.peltedor.PeltedorAdapter
import app.zaltetia.peltedor.SuperHelpViewModel
import app.zaltetia.peltedor.SuperHelpViewModelFactory
import app.ui3.ToastUtils
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.ui.R.id as ViewIds

class SuperHelpFragment : BaseFragment() {

    lateinit var binding: FragmentSuperHelpBinding
    lateinit var superHelpViewModel: SuperHelpViewModel
    /**
     * This stays null until setupRecyclerView runs, and updateList rebuilds the adapter if it is
     * still null.
     */
    private var adapter: PeltedorAdapter? = null

    companion object {
        private val TAG = ActivityUtils.getTag(this)
        fun getTag(): String = TAG

        /**
         * The bundle should carry goal_id and goal_title, which loadArguments reads.
         */
        fun newInstance(arguments: Bundle) = SuperHelpFragment().apply {
            this.arguments = arguments
        }
    }

    /**
     * These are filled by loadArguments and stay empty if the fragment has no arguments.
     */
    private var goalId = ""
    private var goalTitle = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_super_help,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchData()
    }

    /**
     * Only the goal id goes into the request, while the title is used solely by the adapter.
     */
    private fun fetchData() {
        val requestBundle = SuperRequestBundle(
            goalId = goalId,
        )
        superHelpViewModel.fetchPeltedorData(requestBundle)
    }

    /**
     * This needs superHelpViewModel and goalTitle to be set already, which is why init runs it
     * after initViewModels and loadArguments.
     */
    private fun setupRecyclerView() = binding.recyclerView.run {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null

        val peltedorAdapter = PeltedorAdapter(context, superHelpViewModel, goalTitle)
        // The adapter is kept in a field so that updateList can submit to it without rebuilding
        // it.
        this@SuperHelpFragment.adapter = peltedorAdapter

        setAdapter(peltedorAdapter)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so no callbacks
        // touch a destroyed binding. Because the view model is activity-scoped, a recreated view
        // receives the latest result at once.
        superHelpViewModel.resultLiveData.observe(viewLifecycleOwner) {
            onViewModelResult(it)
        }
    }

    private fun onViewModelResult(result: RequestResult<Any?>) {
        when (result) {
            is RequestResult.Error -> handleError(result)
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                hideLoading()
                // Data that is not a List becomes null and is passed to the adapter as null.
                val filteredData = result.data as? List<Any>
                updateList(filteredData)
            }

        }
    }

    private fun handleError(error: RequestResult.Error<*>) {
        val throwable = error.throwable
        // The choice between the two error screens comes from connectivity at the moment the error
        // arrives, not from the kind of throwable.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(throwable) else onNetworkError(
            throwable
        )
    }

    private fun updateList(list: List<Any>?) {

        if (adapter == null) setupRecyclerView()


        (adapter)?.submitList(list)
        // The empty state is decided from the adapter's item count right after the list is
        // submitted.
        updateEmptyState((adapter)?.itemCount == 0)
    }


    private fun hideLoading() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingState.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
    }

    /**
     * The order matters: the adapter needs the view model and title, and observing starts only
     * after the adapter exists.
     */
    private fun init() {
        initViewModels()
        loadArguments()
        setupRecyclerView()
        observeViewModel()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        // Network state listeners
        binding.noNetworkState.retryButton.setOnDebouncedClickListener { retry() }
        binding.errorState.retryButton.setOnDebouncedClickListener { retry() }
    }


    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.loadingState.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.VISIBLE
        binding.errorState.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        // The state (it has no icon of its own) fades in when present.
        ViewAnimationUtils.fadeInIfPresent(binding.noNetworkState.root)
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(throwable: Throwable) {

        binding.loadingState.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.errorState.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.errorState.root)
        // The toast text is built from the throwable by NetworkUtils2 rather than a fixed string.
        val error = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), error)
    }

    private fun retry() {
        fetchData()
    }

    private fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        binding.loadingState.visibility = View.VISIBLE
        binding.noNetworkState.root.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
    }

    /**
     * An empty list reuses the server-error view as its visible state. The shared empty,
     * no-network and progress containers are found by id in the whole view and are changed only if
     * they exist.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.errorState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        view?.run {
            findViewById<View?>(ViewIds.empty_state_error_container)?.visibility =
                if (isEmpty) View.VISIBLE else View.GONE
            findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE

            findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        }
    }

    private fun loadArguments() {
        // When there are no arguments, both fields keep their empty defaults.
        arguments?.let {
            goalId = it.getString("goal_id").toString()
            goalTitle = it.getString("goal_title") ?: ""
        }
    }

    fun initViewModels() {
        // The view model is scoped to the host activity, so it outlives this fragment's view. If
        // the activity is null, the lateinit field stays unset and any later access to it throws.
        activity?.let {
            val weldaFenRepo = SuperPurchasedDashboardRepo(resources)
            val factory = SuperHelpViewModelFactory(
                weldaFenRepo,
            )
            superHelpViewModel =
                ViewModelProvider(it, factory).get(
                    SuperHelpViewModel::class.java
                )
        }
    }

}
