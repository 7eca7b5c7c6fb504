/*
 * Shows a doubt and its similar doubts in a RecyclerView fed by a SimilarDoubtSharedViewModel that
 * is scoped to the host activity. When the view is created, the fragment registers on EventBus and
 * runs init, which reads the DoubtBundle argument, builds the list and starts observing
 * doubtAndSimilarResult. Each onResume asks the view model to fetch by product id and doubt id.
 * Results arrive through that LiveData and switch the screen between its content, error and
 * spinner states. EventBus callbacks finish the host activity on a doubt deletion and show a saved
 * snackbar for add_to_my_doubts actions.
 */
package com.dornerio.tbapp.doubt.doubt

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.SnackbarUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.bundles.DeleteDoubtBundle
import com.dornerio.tbapp.models.bundles.activities.DoubtBundle
import com.dornerio.tbapp.models.doubts.SimilarDoubtActionPerformedEvent
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import de.greenrobot.event.EventBus
import app.doubt.databinding.DoubtRecyclerBinding
import app.doubt.databinding.ImageTextBaseBinding
import app.doubt.databinding.SimilarDoubtDialogBaseBinding
import app.util2.disableItemAnimations
import app.doubt.similar.SimilarDoubtAdapter
import app.doubt.similar.SimilarDoubtItemDecoration
import app.doubt.similar.SimilarDoubtSharedViewModel
import unnamed.DeleteDoubtEvent

class QuickSolvedDoubtFragment : BaseFragment() {


    companion object {

        private val className = QuickSolvedDoubtFragment::class.java.name

        /**
         * The bundle is stored under "doubt_bundle", the same key readArguments reads back.
         */
        fun newInstance(
                doubtBundle: DoubtBundle
        ) = QuickSolvedDoubtFragment().apply {
            arguments = Bundle().apply {
                putParcelable("doubt_bundle", doubtBundle)
            }
        }

    }

    private lateinit var binding: DoubtRecyclerBinding
    private lateinit var doubtBundle: DoubtBundle
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: SimilarDoubtAdapter
    private lateinit var viewModel: SimilarDoubtSharedViewModel
    private val viewTypeCompanion = DoubtItemViewType.Companion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.quick_solved_doubt_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each view lifetime registers the
        // fragment exactly once and a recreated view does not register it a second time.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // Fetches on every resume, before super. It depends on viewModel and doubtBundle, which
        // init has already set because onViewCreated runs before onResume.
        fetchSimilarDoubts()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus 2 finds the onEventMainThread methods below by name and delivers their events
        // on the main thread.
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        // The order matters: the view model must exist before initViews hands it to the adapter,
        // and doubtBundle must be read before setDoubtTypeFromBundle and the fetch in onResume use
        // it.
        showLoading()
        initViewModel()
        readArguments()
        initViews()
        initViewModelObservers()
        setDoubtTypeFromBundle()
    }

    private fun initViewModel() {
        // Scoping to the activity gives this fragment and anything else in the same activity one
        // shared instance, which outlives view recreation.
        viewModel = requireActivity().run {
            ViewModelProvider(this).get(SimilarDoubtSharedViewModel::class.java)
        }
    }

    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the re-observe in the next init does not stack observers.
        viewModel.doubtAndSimilarResult.observe(viewLifecycleOwner) { result ->
            onResultReceived(result as RequestResult<*>)
        }
    }

    private fun readArguments() {
        arguments?.let { arg ->
            doubtBundle = arg.getParcelable("doubt_bundle") ?: return
            val productId = doubtBundle.productId
            // A literal "null" product id is treated as empty.
            if (productId.equals("null"))
            {
                doubtBundle.productId = ""
            }
        }
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter is kept across view recreation and attached to each new view; each new view
        // gets its own layout manager.
        if (!::layoutManager.isInitialized || binding.doubtRv.layoutManager == null) {
            layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            binding.doubtRv.layoutManager = layoutManager
        }
        if (!::adapter.isInitialized) {
            val supportFragmentManager: FragmentManager =
                    requireActivity().supportFragmentManager
            adapter = SimilarDoubtAdapter(
                    viewModel,
                    supportFragmentManager,
                    false
            )
        }
        binding.doubtRv.apply {
            adapter = this@QuickSolvedDoubtFragment.adapter
            disableItemAnimations()
        }
    }

    private fun addItemDecorationIfNeeded() {
        // handleSuccess runs on every successful result, so without this check each refresh would
        // add another decoration. On the second success the count is already 1 and nothing is
        // added.
        if (binding.doubtRv.itemDecorationCount == 0) {
            binding.doubtRv.addItemDecoration(SimilarDoubtItemDecoration())
        }
    }

    private fun onResultReceived(result: RequestResult<*>) {
        handleResult(result)
    }

    private fun handleResult(result: RequestResult<*>) {
        // Success carries the list to show, Error switches to an error panel, and Loading is
        // routed to handleLoading.
        when (result) {
            is RequestResult.Loading -> {
                handleLoading()
            }
            is RequestResult.Success<*> -> {
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                handleError()
            }
        }
    }

    private fun showLoading() {
        // These lookups go through the nullable view, so they do nothing once the view is gone.
        view?.findViewById<View>(R.id.empty_state_progress_bar)?.visibility = View.VISIBLE
        hideErrorStates()
        hideNoDataState()
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.empty_state_progress_bar)?.visibility = View.GONE
    }

    private fun handleLoading() {
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        val list = result.data
        // Null data returns early and leaves every panel as it was, including a visible spinner.
        if (list == null){
            return
        }
        showContent()
        (adapter).submitList(list as ArrayList<Any>)
        addItemDecorationIfNeeded()
        // Invalidating makes the existing decorations recompute their offsets for the new items.
        binding.doubtRv.invalidateItemDecorations()
    }

    private fun handleError() {
        showErrorState()
    }

    private fun showErrorState() {
        // Picks the no-network panel or the generic error panel from connectivity at the moment of
        // the error. Both branches bind the retry view, which comes from the base_question
        // module's resources, to retryLoad.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            view?.findViewById<View>(R.id.empty_state_no_network)?.visibility = View.VISIBLE
            view?.findViewById<View>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retryLoad()
            }
        } else {
            view?.findViewById<View>(R.id.empty_state_error)?.visibility = View.VISIBLE
            view?.findViewById<View>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retryLoad()
            }
        }
        // Hides the spinner, the list and the no-data panel, so only the chosen error panel
        // remains.
        hideLoading()
        hideContent()
        hideNoDataState()
    }

    private fun retryLoad() {

    }

    private fun hideErrorStates() {
        view?.findViewById<View>(R.id.empty_state_no_network)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error)?.visibility = View.GONE
    }

    private fun hideNoDataState() {
        view?.findViewById<View>(R.id.empty_state_no_data)?.visibility = View.GONE
    }

    private fun hideContent() {
        binding.doubtRv.visibility = View.GONE
        binding.answerNowButton.visibility = View.GONE
    }

    private fun showContent() {
        binding.doubtRv.visibility = View.VISIBLE
        // The answer-now button stays hidden in the content state too.
        binding.answerNowButton.visibility = View.GONE
        hideLoading()
        hideErrorStates()
        hideNoDataState()
    }

    private fun fetchSimilarDoubts() {
        // productId may be an empty string here, because readArguments converts a literal "null"
        // to "".
        viewModel.getDoubtAndSimilarDoubt(doubtBundle.productId, doubtBundle.doubtId)
    }

    private fun setDoubtTypeFromBundle() {
        // doubtType is overwritten only when the bundle has an entity type. Otherwise the shared
        // view model keeps whatever value it already held.
        doubtBundle.entityType?.let { entityType ->
            viewModel.doubtType = entityType
        }
    }

    fun onEventMainThread(deleteDoubtEvent: DeleteDoubtEvent) {
        // Events with other keys are ignored. The doubt id is only null-checked, not matched
        // against doubtBundle.doubtId, so any delete with an id closes the host activity.
        if (deleteDoubtEvent.key != "delete_doubt") {
            return
        }
        val bundle: DeleteDoubtBundle? = deleteDoubtEvent.bundle
        if (bundle == null || bundle.doubtId == null) {
            return
        }
        activity?.finish()
    }

    fun onEventMainThread(doubtsEventBus: SimilarDoubtActionPerformedEvent) {
        if (doubtsEventBus.type != "add_to_my_doubts") return
        // The snackbar is shown only while the view exists. fromQuestion selects both the layout
        // and the message.
        view?.let {
            if (doubtsEventBus.fromQuestion) {
                val b: SimilarDoubtDialogBaseBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.similar_question_saved_snackbar_layout, null, false)
                // The font tag greys the navigation hint that follows the main message.
                b.similarText.text = Html.fromHtml("Question added to Saved <font color='#89959b'>(Dashboard >> Saved >> Questions)</font>")
                SnackbarUtils.show(it, b.root)
            } else {
                val b: ImageTextBaseBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.doubt_saved_custom_layout, null, false)
                b.textView.text = Html.fromHtml("Doubt added to My Doubts <font color='#89959b'>(Doubts >> My Doubt)</font>")
                SnackbarUtils.show(it, b.root)
            }
        }
    }

}
