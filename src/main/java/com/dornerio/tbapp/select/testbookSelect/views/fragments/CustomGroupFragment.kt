/*
 * Shows a vertical list of course banner cards for one custom group, read from the fragment's
 * "startBundle" parcel. init reads the arguments, sets up the list, observes the view model and
 * then hands it the group id. Each RequestResult the view model emits is routed by handleResult to
 * one of three outcomes: the loading view, a freshly built adapter, or one of two error panels.
 * Whether an error counts as a network or a server failure depends on connectivity at that moment,
 * not on the throwable, and only server failures are reported through postErrorEvent. Both retry
 * buttons call refresh on the same view model.
 */
package com.dornerio.tbapp.select.testbookSelect.views.fragments

import app.category.CourseBannerAdapter
import app.category.ItemSpacingDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.customGroups.singleGroup.CustomGroupParams
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import app.databinding2.CourseListContentBaseBinding
import app.paging.ViewModelFactory
import retrofit2.HttpException
import app.ui3.ToastUtils
import app.viewmodels.CustomGroupViewModel

class CustomGroupFragment : BaseFragment() {
    lateinit var binding: CourseListContentBaseBinding
    /**
     * Stays null when the arguments carry no "startBundle" parcel, and then fetchCustomGroup never
     * passes an id to the view model.
     */
    private var customGroupId: String? = null
    /**
     * Copied from the parcel and given to every adapter that initAdapter builds.
     */
    private var skillCourse = false
    private lateinit var adapter: CourseBannerAdapter

    companion object {
        /**
         * The bundle must hold a CustomGroupParams under the key "startBundle", since that is the
         * only key readArguments reads.
         */
        fun newInstance(bundle: Bundle): CustomGroupFragment {
            val f = CustomGroupFragment()
            f.arguments = bundle
            return f
        }
    }

    private fun setupBackClick() {
        binding.toolbarBackArrow.backArrowIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.select.R.layout.tb_select_custom_group_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun readArguments() {
        arguments?.getParcelable<CustomGroupParams>("startBundle")?.let {
            customGroupId = it.customGroupId
            skillCourse = it.isSkillCourse
        }
    }

    private fun fetchCustomGroup() {
        // With a null id this does nothing, so the view model is never given a group.
        customGroupId?.let { customGroupId ->
            viewModel.setCustomGroupId(customGroupId)
        }
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                showLoading()
            }

            is RequestResult.Success -> {
                handleSuccess(requestResult)
            }

            is RequestResult.Error<*> -> {
                handleError(requestResult)
            }
        }
    }

    /**
     * Connectivity is checked when the error arrives, so an HTTP failure received while offline
     * still takes the network-error path and is not posted as a server error.
     */
    private fun handleError(error: RequestResult.Error<*>) {
        val throwable = error.throwable

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Every success builds a new adapter rather than updating the old one, then swaps the loading
     * spinner for the list.
     */
    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        val cards = requestResult.data
        initAdapter(cards)
        hideLoading()
        adapter.notifyDataSetChanged()
    }

    // Describes the calling frame as "Class.method():line" for error reporting
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself, so the frame read is the
        // caller, here postServerError.
        val stacktrace = Throwable().stackTrace[1]
        val classNamewithPackage = stacktrace.className
        // Only the text up to and including the first dot is removed, so "a.b.C" gives "b.C".
        val className = classNamewithPackage.substring(classNamewithPackage.indexOf(".") + 1)
        val method = stacktrace.methodName
        val lineNo = stacktrace.lineNumber
        return "$className.$method():$lineNo"
    }

    private fun hideLoading() {
        binding.progressBar.root.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        // Only this method makes the list visible again. The error handlers leave it hidden after
        // showLoading has hidden it.
        binding.itemsList.visibility = View.VISIBLE
    }

    /**
     * Bound to both the no-network and the server-error retry buttons, so either panel reloads
     * through the same view model call.
     */
    private fun retry() {
        viewModel.refresh()
    }

    private fun showLoading() {
        binding.progressBar.root.visibility = View.VISIBLE
        binding.noNetworkState.root.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        binding.itemsList.visibility = View.GONE
    }

    private fun initNetworkContainer() {
        binding.noNetworkState.retryButton.setOnClickListener { retry() }
        binding.errorState.retryButton.setOnClickListener { retry() }
    }

    private fun initAdapter(cards: Any?) {
        adapter = CourseBannerAdapter(
            requireContext(),
            parentFragmentManager,
            "Customgroup",
            skillCourse
        )
        // The success payload must be an ArrayList, or this cast throws.
        adapter.submitList(cards as ArrayList<Any>)
        binding.itemsList.adapter = adapter
        // The spacing decoration is added once per RecyclerView, so refreshes don't stack it.
        if (binding.itemsList.itemDecorationCount == 0) binding.itemsList.addItemDecoration(ItemSpacingDecoration())
    }

    private fun initRV() {
        binding.itemsList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * readArguments runs first so that fetchCustomGroup sees the id and initAdapter sees
     * skillCourse. The observers are registered before the id is sent to the view model.
     */
    private fun init() {
        readArguments()
        initRV()
        initViewModelObservers()
        initNetworkContainer()
        fetchCustomGroup()
        setupBackClick()
    }

    private fun initViewModelObservers() {
        with(viewModel) {
            this.resultLiveData.observe(viewLifecycleOwner) {
                // Null values from the view model are ignored, so the current panel stays as it
                // is.
                if (it != null) {
                    handleResult(it)
                }
            }
            this.selectedGroupId.observe(viewLifecycleOwner) {
                // The toolbar title shows whatever text the view model publishes as the selected
                // group id.
                binding.toolbarBackArrow.titleText.text = it
            }
        }
    }

    /**
     * Created lazily on first access, which happens in initViewModelObservers, and scoped to this
     * fragment.
     */
    private val viewModel: CustomGroupViewModel by viewModels {
        ViewModelFactory(CustomGroupViewModel::class) { CustomGroupViewModel() }
    }

    /**
     * Shows only the no-network panel and a toast. Nothing is sent to analytics on this path.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.noNetworkState.root.visibility = View.VISIBLE
        binding.errorState.root.visibility = View.GONE
        binding.progressBar.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.noNetworkState.root)
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * The same throwable text is shown as a toast here and sent again as errorMsg in
     * postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.errorState.root.visibility = View.VISIBLE
        binding.noNetworkState.root.visibility = View.GONE
        binding.progressBar.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.errorState.root)
        val errorString = NetworkUtils.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), errorString)
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        // If the fragment has no context, the template turns the null into the text "null".
        errorStateEventAttributes.errorMsg =
            "${context?.let { NetworkUtils.getThrowableDetails(it, throwable) }}"
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        // Only an HttpException fills errorCode and api, using -1 and an empty name when the
        // utilities return null. Other throwables leave both fields unset.
        errorStateEventAttributes.setConstantAttributes(requireContext())
        (throwable as? HttpException)?.let { retrofitException ->
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(retrofitException)
                ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiName(retrofitException)
                ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }
}
