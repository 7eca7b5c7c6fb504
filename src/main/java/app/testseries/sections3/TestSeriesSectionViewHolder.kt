/*
 * Each bind entry point first stores the goal data and the reattempt tracker in fields, then calls
 * bindTest. bindTest fills the card and sets the button's tap to either reattempt, through the
 * tracker, or startTest, through TestAttemptLauncher. Recycled holders keep those fields between
 * binds: bindWelnoLor changes none of them, and bindItemWithDefaults changes only the tracker. The
 * companion exposes the card's layout id, which the adapters use as the view type, and inflates
 * the binding.
 */
package app.testseries.sections3

import analysis.holders.SectionRepo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.helper.TestSeriesCtaHelper
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.testseries.binding.TestCardBinding
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import contextbinding.StageEventListener

/**
 * The test card of a test series section (test_series_section_item_test): title, test info and
 * the call to action. Start opens the test attempt; Reattempt, for an attempted test that allows
 * more attempts, goes to the screen's tracker when it has one.
 */
class TestSeriesSectionViewHolder(
    val context: Context,
    val binding: TestCardBinding,
    private val resourceHelper: SectionRepo?
) : RecyclerView.ViewHolder(binding.root) {

    private var screenName: String = ""
    /**
     * goalId, goalTitle and tracker are read later, when the button is set up and tapped, so they
     * must be assigned before bindTest runs.
     */
    private var goalId: String? = null
    private var goalTitle: String? = null
    private var tracker: ReattemptTestClickInterface? = null

    /** A suggested or resumable test of the series ("watched" marks it as already seen). */
    fun bindWelnoLor(subSection: WelnoLor, isWatched: Boolean, screenName: String) {
        // A WelnoLor with no test leaves the card showing whatever it showed before.
        subSection.testSeriesSectionTest?.let { bindTest(it, screenName) }
    }

    fun bindWelnoLorWithDefaults(
        welnoLor: WelnoLor,
        widgetBehaviour: Boolean,
        goalId: String? = null,
        goalTitle: String? = null,
        fromScreen: String = "",
        stageEventListener: StageEventListener? = null,
        nestedScrollViewViewName: String = ""
    ) {
        this.goalId = goalId
        this.goalTitle = goalTitle
        // Suggested tests never get a tracker, so their button always starts the test rather than
        // offering a reattempt.
        this.tracker = null
        // The screen name is fromScreen, or nestedScrollViewViewName when fromScreen is empty.
        welnoLor.testSeriesSectionTest?.let { bindTest(it, fromScreen.ifEmpty { nestedScrollViewViewName }) }
    }

    fun bindTestWithDefaults(
        test: TestSeriesSectionTest,
        widgetBehaviour: Boolean = false,
        goalId: String? = null,
        goalTitle: String? = null,
        fromScreen: String = "",
        previousScreenName: String = "",
        tracker: ReattemptTestClickInterface? = null,
        screenName: String = ""
    ) {
        this.goalId = goalId
        this.goalTitle = goalTitle
        this.tracker = tracker
        // The first non-empty of screenName, fromScreen and previousScreenName wins: ("", "home",
        // "list") gives "home".
        bindTest(test, screenName.ifEmpty { fromScreen.ifEmpty { previousScreenName } })
    }

    /** A list item that is a test or a suggested test; anything else leaves the card as it is. */
    fun bindItemWithDefaults(
        item: Any,
        position: Int,
        source: String = "",
        screenName: String = "",
        actionListener: ReattemptTestClickInterface? = null
    ) {
        // goalId and goalTitle are not reset here; they keep the values from this holder's
        // previous bind.
        tracker = actionListener
        when (item) {
            is TestSeriesSectionTest -> bindTest(item, screenName.ifEmpty { source })
            is WelnoLor -> item.testSeriesSectionTest?.let { bindTest(it, screenName.ifEmpty { source }) }
        }
    }

    private fun bindTest(test: TestSeriesSectionTest, screenName: String) {
        this.screenName = screenName
        TestSeriesCtaHelper.buildTestInfo(context, test)
        binding.testSeriesSectionTitle.text = test.title
        binding.testSeriesInfoText.text = test.testInfo.orEmpty()
        binding.startTestButton.setText(test.cta)
        // This is decided at bind time. An attempted test with isReattemptable true but no tracker
        // starts a new attempt, and a null isReattemptable counts as false.
        val canReattempt = test.isTestAttempted && test.isReattemptable == true && tracker != null
        binding.startTestButton.setOnClickListener {
            if (canReattempt) reattempt(test) else startTest(test)
        }
        // Both tags are set on every bind, so a recycled card never keeps a tag from its previous
        // test.
        binding.liveTagText.visibility = if (test.isLive) View.VISIBLE else View.GONE
        binding.freeTestText.visibility = if (test.isFree) View.VISIBLE else View.GONE
    }

    /**
     * isTest and isQuiz are always opposites, both taken from isTypeQuiz. A missing goal id or
     * title is sent as an empty string.
     */
    private fun startTest(test: TestSeriesSectionTest) {
        TestAttemptLauncher.startTestAttempt(
            context,
            TestAttemptStartParams(
                testId = test.id,
                isTest = !test.isTypeQuiz,
                isQuiz = test.isTypeQuiz,
                testName = test.title,
                startTime = test.startTime,
                endTime = test.endTime,
                isScholarship = test.isScholarship,
                goalId = goalId.orEmpty(),
                goalTitle = goalTitle.orEmpty()
            )
        )
    }

    private fun reattempt(test: TestSeriesSectionTest) {
        // Null attempt counts become 0 and a null resumable flag becomes false. Both pitch flags
        // are sent as false and the pdf id as an empty string.
        tracker?.onReattemptClicked(
            test.title,
            test.id,
            !test.isTypeQuiz,
            test.attemptsCompleted ?: 0,
            test.maxAttemptsAllowed ?: 0,
            test.isResumableForNextAttempt == true,
            test.preventStartTestPopupDataForReattempt,
            false,
            false,
            ""
        )
    }

    companion object FACTORY {

        private val LAYOUT = com.dornerio.tbapp.R.layout.test_series_section_item_test

        /**
         * layoutId, viewType and getLayoutId all return the same id. The JvmName keeps layoutId's
         * getter from clashing with getLayoutId() in the JVM signature.
         */
        val layoutId: Int
            @JvmName("layoutIdValue") get() = LAYOUT

        /** The adapters use the layout id as the card's view type. */
        val viewType: Int
            get() = LAYOUT

        fun getLayoutId(): Int = LAYOUT

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listeners: BookmarkCallback?,
            resourceHelper: SectionRepo?
        ): TestSeriesSectionViewHolder {
            // The view is inflated without attaching it to parent, because RecyclerView adds the
            // item view itself.
            val binding = DataBindingUtil.inflate<TestCardBinding>(inflater, LAYOUT, parent, false)
            return TestSeriesSectionViewHolder(context, binding, resourceHelper)
        }

        /**
         * createDefault behaves exactly like create with the same arguments.
         */
        fun createDefault(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listeners: BookmarkCallback?,
            resourceHelper: SectionRepo?
        ): TestSeriesSectionViewHolder = create(context, inflater, parent, listeners, resourceHelper)
    }
}
