/*
 * Shows a post-payment screen: it reads purchase details from the fragment arguments, asks the
 * view model for a list of items and for a referral card, and shows the list in a RecyclerView
 * with loading, server-error and no-network states. Everything starts from onViewCreated through
 * init, whose steps must run in order because later steps read the fields that readArguments
 * fills. Each postPaymentData result switches which container is visible. The referral card result
 * only stores postPurchaseText, which the refer button later shares. The retry buttons refetch
 * only the post-payment data.
 */
package com.dornerio.tbapp.selectAndPassPostPaymentScreen.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentReferralInfoActivity
import com.dornerio.tbapp.ui.R
import app.postpayment.viewmodel.PostEnrollmentInfoViewModel
import app.postpayment.util.Logger
import app.paging.ViewModelFactory
import payment.databinding.PostEnrollmentBinding
import app.prefs.AppPrefs
import referral.ShareHelper
import app.ui3.ToastUtils
import postpayment.adapters.PostPaymentAdapter
import postpayment.adapters.SpacingItemDecoration

class PostEnrollmentInfoFragment : BaseFragment() {

    lateinit var binding: PostEnrollmentBinding
    /**
     * Passed unchanged to the view model; stays 0 when the "state" key is missing.
     */
    private var state = 0
    private var isSelectPurchase = false
    private var isSkillCourse = false
    private var isCoachNotAvailable = false
    /**
     * Filled from the "is_pass_pro" argument key.
     */
    private var isTalneVik = false
    private lateinit var inviteShare: ShareHelper
    /**
     * initAdapter runs on every Success, so this flag keeps a repeated load, such as a retry, from
     * stacking a second spacing decoration on the list.
     */
    private var decorationAdded = false
    private lateinit var adapter: PostPaymentAdapter

    /**
     * Created lazily and scoped to this fragment. The factory reads the fragment's resources, so
     * the first access must come after the fragment is attached, which holds because fetchData
     * runs from onViewCreated.
     */
    private val viewModel by viewModels<PostEnrollmentInfoViewModel> {
        ViewModelFactory(PostEnrollmentInfoViewModel::class) { PostEnrollmentInfoViewModel(resources) }
    }

    /**
     * These strings keep "" when their argument key is missing or null.
     */
    private var courseId = ""
    private var courseTitle = ""
    private var startingTime = ""
    private var courseIcon = ""
    private val analytics = AppRemoteConfig.getInstance()
    private var passValidity = ""
    private var referralMessage = AppPrefs.refId
    /**
     * Stays "" until a referral card arrives with a postPurchase value, so a share tapped earlier
     * sends the empty string.
     */
    var postPurchaseText = ""
        private set

    /**
     * Does nothing when arguments is null. Bundle.getInt and getBoolean return 0 and false for
     * missing keys, while a missing string leaves its field's default.
     */
    private fun readArguments() {
        arguments?.apply {
            getString("course_id")?.let { courseId = it }
            getString("course_title")?.let { courseTitle = it }
            getString("course_starting_time")?.let { startingTime = it }
            state = getInt("state")
            getString("course_icon")?.let { courseIcon = it }
            isSelectPurchase = getBoolean("is_select_purchase")
            getString("pass_validity")?.let { passValidity = it }
            isSkillCourse = getBoolean("is_skill_course")
            isCoachNotAvailable = getBoolean("is_coach_not_available")
            isTalneVik = getBoolean("is_pass_pro")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PostEnrollmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Starts both requests. Their results come back through the observers that init registers
     * right after this call.
     */
    private fun fetchData() {
        viewModel.fetchPostPaymentData(
            courseId, courseTitle, isSelectPurchase, startingTime,
            state, passValidity, isSkillCourse, isCoachNotAvailable, isTalneVik
        )
        viewModel.fetchReferralCardData(isSelectPurchase, courseId, courseTitle)
    }

    /**
     * Chooses the remote-config HTML for a pass purchase or a select purchase. API 24 and later
     * use the two-argument fromHtml with FROM_HTML_MODE_COMPACT, and older versions fall back to
     * the deprecated one-argument form.
     */
    private fun showInfoText() {
        if (!isSelectPurchase) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.referFriendBinding.referText.text =
                    Html.fromHtml(
                        analytics.postPaymentPassReferral,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                @Suppress("DEPRECATION")
                binding.referFriendBinding.referText.text =
                    Html.fromHtml(analytics.postPaymentPassReferral)
            }
        } else {
            Logger.log(courseId)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.referFriendBinding.referText.text =
                    Html.fromHtml(
                        analytics.postPaymentSelectReferral,
                        Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                @Suppress("DEPRECATION")
                binding.referFriendBinding.referText.text =
                    Html.fromHtml(analytics.postPaymentSelectReferral)
            }
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop once the view is destroyed and
     * never touch a stale binding.
     */
    private fun observeViewModel() {
        viewModel.postPaymentData.observe(viewLifecycleOwner) {
            handleRequestResult(it)
        }
        viewModel.referralCardData.observe(viewLifecycleOwner) {
            storePostPurchaseText(it)
        }
    }

    /**
     * Overwrites postPurchaseText only when data, card, referralInfo and postPurchase are all
     * non-null; otherwise the previous text is kept.
     */
    private fun storePostPurchaseText(referral: ReferralCardResponse) {
        referral.apply {
            data?.card?.referralInfo?.let {
                it.postPurchase?.let { postPurchase -> postPurchaseText = postPurchase }
            }
        }
    }

    /**
     * On Error, connectivity is checked when the error arrives. With a network the failure counts
     * as a server error; without one the no-network state is shown.
     */
    private fun handleRequestResult(result: RequestResult<Any?>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                initAdapter(result.data)
                hideLoading()
            }
            is RequestResult.Error -> {
                val error = result.error
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    onServerError(error)
                } else {
                    onNetworkError(error)
                }
            }
        }
    }

    /**
     * Shows the referral card and the list, and hides the three overlay containers that
     * showLoading or the error handlers may have shown.
     */
    private fun hideLoading() {
        binding.referFriendBinding.root.visibility = VISIBLE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = GONE
        binding.selectCourseRv.visibility = VISIBLE
    }

    /**
     * Order matters: readArguments must come first because showInfoText, fetchData and
     * initClickListeners all read the fields it sets.
     */
    private fun init() {
        readArguments()
        showInfoText()
        initRV()
        fetchData()
        observeViewModel()
        initClickListeners()
        initNetworkContainer()
    }

    /**
     * Builds a new adapter on each Success, replacing the one already on the list. The data must
     * be a non-null MutableList, or the cast throws.
     */
    private fun initAdapter(list: Any?) {
        adapter = PostPaymentAdapter()
        binding.selectCourseRv.adapter = adapter
        adapter.submitList(list as MutableList<*>)

        // The spacing decoration is added only once
        if (!decorationAdded) {
            decorationAdded = true
            binding.selectCourseRv.addItemDecoration(SpacingItemDecoration(requireContext()))
        }
    }

    /**
     * A select purchase shares with the course icon and false; any other purchase uses the
     * one-argument ShareHelper. Both buttons use throttled click listeners to block rapid repeat
     * taps.
     */
    private fun initClickListeners() {
        inviteShare = if (isSelectPurchase) {
            ShareHelper(requireActivity(), courseIcon, false)
        } else {
            ShareHelper(requireActivity())
        }

        binding.referFriendBinding.referFriendButton.apply {
            UiUtils.setThrottledClickListener(this) {
                inviteShare.share(postPurchaseText)
            }
        }

        // With theme 1 the action button gets the gray_1000 background; other themes keep the
        // layout's default.
        if (AppPrefs.theme == 1) {
            context?.let { ctx ->
                binding.referFriendBinding.actionButton.setBackgroundColor(
                    ContextCompat.getColor(ctx, com.dornerio.tbapp.resource_module.R.color.gray_1000)
                )
            }
        }

        binding.referFriendBinding.actionButton.apply {
            UiUtils.setThrottledClickListener(this) {
                PostEnrollmentReferralInfoActivity.start(requireContext(), courseTitle, courseIcon, isSelectPurchase, courseId)
            }
        }
    }

    /**
     * Both empty-state containers include a retry view with the same id, so each is looked up
     * inside its own container. If the view is missing, the safe calls skip the listener.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
            ?.setOnClickListener { retry() }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
            ?.setOnClickListener { retry() }
    }

    private fun initRV() {
        binding.selectCourseRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Shows only the no-network container, fades it in, and toasts a fixed network message.
     */
    private fun onNetworkError(it: Throwable) {
        it.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Like onNetworkError, but for the error container, and the toast text comes from the
     * throwable's details.
     */
    private fun onServerError(it: Throwable) {
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(requireContext(), it)
        ToastUtils.showToast(requireContext(), message)
    }

    /**
     * Refetches only the post-payment data, so any postPurchaseText already stored is kept.
     */
    private fun retry() {
        viewModel.fetchPostPaymentData(
            courseId, courseTitle, isSelectPurchase, startingTime,
            state, passValidity, isSkillCourse, isCoachNotAvailable, isTalneVik
        )
    }

    /**
     * Hides the list but leaves the referral card as it was.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = GONE
        binding.selectCourseRv.visibility = GONE
    }

    companion object {
        /**
         * The bundle should carry the keys that readArguments reads. Keys it leaves out fall back
         * to empty strings, 0 or false.
         */
        fun create(bundle: Bundle): PostEnrollmentInfoFragment {
            return PostEnrollmentInfoFragment().apply {
                arguments = bundle
            }
        }
    }
}
