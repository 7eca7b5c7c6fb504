/*
 * Shows a full-screen dialog that promotes an upgrade and fills its text rows from two lists
 * fetched through a view model shared with the host activity. Setup runs from onViewCreated in a
 * fixed order: it reads the arguments into fields, gets the view model, registers observers,
 * starts both fetches, then sets the click listeners and a passes banner. Each list fills up to
 * three fixed slots. An empty or null list, or any error event, dismisses the dialog. Tapping the
 * benefits row records the goal on the view model, sends an analytics event and closes the dialog.
 */
package com.dornerio.tbapp.test.norveRa

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.test.databinding.HomeCardBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.pageScreen.ActiveGlobalPasses
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem
import com.dornerio.tbapp.test.R
import app.analytics.events.AnalyticsEventWrapper
import app.analytics.events.ViewAllBenefitsEvent
import app.pass.ui.setActivePassesContent
import app.welnonex.TestSolutionSharedViewModel

class UpgradeToSuperDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, and every bind method and listener reads it, so they must run only
     * after the view exists.
     */
    private lateinit var binding: HomeCardBaseBinding
    /**
     * Each of these five fields defaults to an empty string and is replaced only by readArguments
     * when its key is present.
     */
    private var goalId: String = ""
    private var testId: String = ""
    private var testName: String = ""
    private var goalName: String = ""
    private var screen: String = ""
    /**
     * Taken from the activity scope in initViewModel, so the dialog and its host share one
     * instance. Being lateinit, it throws if read before init runs.
     */
    lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation because a window feature such as no-title must be requested before
        // content is added to the window.
        configureDialogWindow()
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bg_upgrade_super, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window across the full width and height, while the background set
        // earlier keeps the window itself transparent.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun configureDialogWindow() {
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    private fun init() {
        // Order matters: the view model must exist before observers attach and fetches start, and
        // observers attach before the fetches so the results reach the bind methods.
        readArguments()
        initViewModel()
        observeViewModel()
        testSolutionSharedViewModel.fetchSuperUpgradeHeadlineData()
        testSolutionSharedViewModel.fetchSuperUpgradePopupData()
        initClickListeners()
        showPassesBanner()
    }

    private fun initViewModel() {
        testSolutionSharedViewModel = requireActivity().run {
            ViewModelProvider(this).get(TestSolutionSharedViewModel::class.java)
        }
    }

    private fun observeViewModel() {
        testSolutionSharedViewModel.apply {
            // Popup items fill the row slots with a title and subtitle, and headline items fill
            // the headline text views. An error event of any value closes the dialog.
            superUpgradePopupData.observe(viewLifecycleOwner) { bindRemoteConfigItems(it) }
            superUpgradeHeadlineData.observe(viewLifecycleOwner) { bindHeadlineItems(it) }
            superUpgradeError.observe(viewLifecycleOwner) { dismiss() }
        }
    }

    private fun initClickListeners() {
        binding.iconTwo.setOnClickListener {
            dismiss()
        }

        binding.layoutOne.setOnClickListener {
            onViewAllBenefitsClicked()
        }
    }

    private fun readArguments() {
        // A missing key keeps the field's empty default, and a key stored with a null value also
        // yields an empty string.
        arguments?.let {
            if (it.containsKey("goal_id")) {
                goalId = it.getString("goal_id") ?: ""
            }
            if (it.containsKey("testId")) {
                testId = it.getString("testId") ?: ""
            }
            if (it.containsKey("testName")) {
                testName = it.getString("testName") ?: ""
            }
            if (it.containsKey("goalName")) {
                goalName = it.getString("goalName") ?: ""
            }
            if (it.containsKey("screen")) {
                screen = it.getString("screen") ?: ""
            }
        }
    }

    private fun showPassesBanner() {
        // Renders into the compose view with fixed HTML-tagged text values and a fixed number, not
        // data from the view model.
        setActivePassesContent(
            binding.composeView,
            ActiveGlobalPasses("<b> 1 Lakh + </b>", "<b> 1 Lakh + </b>", 200),
        )
    }

    private fun bindFirstItem(item: SuperUpgradePopupDataItem) {
        // A blank or null title keeps the whole slot hidden, and its subtitle is then ignored even
        // if present. A subtitle appears only alongside a title.
        if (item.titleText.isNullOrBlank().not()) {
            binding.textTwo.text = item.titleText

            if (item.subTitleText.isNullOrBlank().not()) {
                binding.textOne.text = item.subTitleText
                binding.textOne.visibility = View.VISIBLE
            }

            binding.layoutThree.visibility = View.VISIBLE
        }
    }

    private fun bindSecondItem(item: SuperUpgradePopupDataItem) {
        if (item.titleText.isNullOrBlank().not()) {
            binding.textFour.text = item.titleText

            if (item.subTitleText.isNullOrBlank().not()) {
                binding.textThree.text = item.subTitleText
                binding.textThree.visibility = View.VISIBLE
            }

            binding.layoutSix.visibility = View.VISIBLE
        }
    }

    private fun bindThirdItem(item: SuperUpgradePopupDataItem) {
        if (item.titleText.isNullOrBlank().not()) {
            binding.textSeven.text = item.titleText

            if (item.subTitleText.isNullOrBlank().not()) {
                binding.textSix.text = item.subTitleText
                binding.textSix.visibility = View.VISIBLE
            }

            binding.layoutSeven.visibility = View.VISIBLE
        }
    }

    /**
     * Counts map to slots: one item fills the first headline, two fill the first two, and three or
     * more fill all three, ignoring items past index 2. An empty or null list closes the dialog.
     */
    private fun bindHeadlineItems(items: ArrayList<SuperUpgradePopupDataItem>?) {
        if (!items.isNullOrEmpty()) {
            when {
                items.size == 1 -> {
                    bindHeadlineFirst(items[0])
                }
                items.size == 2 -> {
                    bindHeadlineFirst(items[0])
                    bindHeadlineSecond(items[1])
                }
                items.size >= 3 -> {
                    bindHeadlineFirst(items[0])
                    bindHeadlineSecond(items[1])
                    bindHeadlineThird(items[2])
                }
            }
        } else {
            dismiss()
        }
    }

    private fun bindHeadlineFirst(item: SuperUpgradePopupDataItem) {
        // Unlike the row slots, a null title is not skipped: it becomes an empty string and the
        // view is still made visible.
        binding.textNine.text = item.titleText ?: ""
        binding.textNine.visibility = View.VISIBLE
    }

    private fun bindHeadlineSecond(item: SuperUpgradePopupDataItem) {
        binding.textEight.text = item.titleText ?: ""
        binding.textEight.visibility = View.VISIBLE
    }

    private fun bindHeadlineThird(item: SuperUpgradePopupDataItem) {
        binding.textFive.text = item.titleText ?: ""
        binding.textFive.visibility = View.VISIBLE
    }

    private fun onViewAllBenefitsClicked() {
        // Stored on the activity-scoped view model, so the value stays available after this dialog
        // is dismissed.
        testSolutionSharedViewModel.setGoalIdLive(goalId)
        val analyticsEvent = AnalyticsEventWrapper(
            ViewAllBenefitsEvent(goalId, testName, testId, "View All Benefits", screen, goalName)
        )

        // The event carries the fields read from the arguments, so any key missing at creation is
        // sent as an empty string.
        AnalyticsRouter.trackEvent(analyticsEvent, context)
        dismiss()
    }

    /**
     * Follows the same size rule as bindHeadlineItems. For example, a list of four items binds
     * items 0, 1 and 2 to the three slots and drops the fourth.
     */
    private fun bindRemoteConfigItems(items: ArrayList<SuperUpgradePopupDataItem>?) {
        if (!items.isNullOrEmpty()) {
            when {
                items.size == 1 -> {
                    bindFirstItem(items[0])
                }
                items.size == 2 -> {
                    bindFirstItem(items[0])
                    bindSecondItem(items[1])
                }
                items.size >= 3 -> {
                    bindFirstItem(items[0])
                    bindSecondItem(items[1])
                    bindThirdItem(items[2])
                }
            }
        } else {
            dismiss()
        }
    }

    companion object {

        /**
         * The keys written here must match the ones readArguments reads. The goal id key is snake
         * case, while the others are camel case.
         */
        fun newInstance(goalId: String, goalName: String, testId: String, testName: String, screen: String): UpgradeToSuperDialogFragment {
            return UpgradeToSuperDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("goal_id", goalId)
                    putString("testId", testId)
                    putString("testName", testName)
                    putString("goalName", goalName)
                    putString("screen", screen)
                }
            }
        }
    }
}
