/*
 * Shows live class poll questions over a video screen and reports the user's answers. The fragment
 * observes a fragment-scoped LivePollingViewModel for questions, timer ticks, results and
 * analytics events, and mirrors poll state into an activity-scoped PrinoVexViewModel shared with
 * the rest of the activity. Each question type (yes/no, single choice, mamcq, numerical text) has
 * its own card: it fades in, hands its question to processQuestion once visible, collects an
 * answer through click listeners, and later shows a timed result header followed by answer counts
 * and a leaderboard. Option clicks and reminder events arrive through EventBus between onStart and
 * onStop. onViewCreated has to set up arguments, listeners, adapters and view models before the
 * observers attach.
 */
package com.jaltetia.liveclasspolling.ui.fragments

import app.leaderboard.OptionsAdapter
import app.leaderboard.ResultOptionsAdapter
import app.leaderboard.TopLeaderboardAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import progress.animation.ProgressBarAnimation
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.analytics.Analytics
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexInteractionEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener as setSingleClickListener
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.liveClassPolling.PrinoVexReminder
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionData
import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionRequest
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.models.liveClassPolling.Option
import com.dornerio.tbapp.models.liveClassPolling.Que
import com.dornerio.tbapp.models.liveClassPolling.firebase.PublishedQuestion
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker
import com.dornerio.tbapp.network.RequestResult
import utils.NumberFormatter
import com.jaltetia.liveclasspolling.databinding.LivePollingQuestionFragmentBinding
import de.greenrobot.event.EventBus
import app.analytics.events.LiveChatIssueEvent
import app.analytics.events.PrinoVexInteractionEvent
import events.LivePollingFunnelEvent
import app.paging.loadImage
import com.dornerio.tbapp.base.utils.MessageUtils
import app.paging.toLiveData
import app.paging.ViewModelFactory
import app.prinovex.viewmodel.LivePollingViewModel
import com.dornerio.tbapp.repo.repositories.LivePollingRepo
import app.prinovex.model.LeaderBoardDataHolder
import app.prinovex.model.PrinoVexResultStatus
import viewmodels.PrinoVexViewModel

class LivePollingQuestionsFragment : BaseFragment() {

    companion object {

        /**
         * Packs every value into the fragment arguments Bundle, which the platform keeps across
         * fragment recreation. The keys written here are the ones read back by loadArguments,
         * initViewModels and getEntityIdArgument, so a renamed key must change in both places.
         * productId may be null and is then read back as null.
         */
        fun newInstance(
            entityId: String,
            parentId: String,
            parentType: String,
            lessonId: String,
            forDownloadedVideo: Boolean,
            isLiveNow: Boolean,
            productId: String?,
            productName: String
        ): LivePollingQuestionsFragment {
            return LivePollingQuestionsFragment().apply {
                this.arguments = Bundle().apply {
                    putString("ENTITY_ID", entityId)
                    putString("parent_id", parentId)
                    putString("parent_type", parentType)
                    putString("lesson_id", lessonId)
                    putString("PRODUCT_ID",productId)
                    putString("PRODUCT_NAME",productName)
                    putBoolean("forDownloadedVideo", forDownloadedVideo)
                    putBoolean("isLiveNow", isLiveNow)
                }
            }
        }
    }

    private lateinit var binding: LivePollingQuestionFragmentBinding

    /**
     * Leaderboard rows handed to the leaderboard adapter in setLeaderboard; clearLeaderboard
     * empties this same list before it refreshes the adapter.
     */
    private var rankers: MutableList<Ranker>? = null

    /**
     * Latest option list set by setOptionsAndAdapter or setMamcqOptionsAndAdapter. Both question
     * types share this field, so it holds whichever type was set last.
     */
    private var options: MutableList<Option>? = null

    // Second value of the latest timer tick; passed along with every submitted answer
    var questionIndex = 0
        private set

    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigned in initViewModels. The click listeners, registered earlier, read it only when a
     * click fires.
     */
    lateinit var viewModel: LivePollingViewModel

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other fragments
     * of the activity see. It carries poll visibility, timer and ongoing-question state outward
     * and relays live position, loading and missed-question requests inward.
     */
    private lateinit var courseVideoSharedViewModel: PrinoVexViewModel

    /**
     * The three adapters are created in setupAdapters, which must run before
     * initViewModelObservers because the observers submit lists to them and notify them.
     */
    private lateinit var multipleTypeQuestionAdapter: ResultOptionsAdapter

    private lateinit var mamcqTypeQuestionAdapter: OptionsAdapter

    private lateinit var questionLevelLeaderBoardAdapter: TopLeaderboardAdapter

    /**
     * Read in loadArguments. Through arguments?. both become null when the fragment has no
     * arguments. The exception observer shows the error layout only when forDownloadedVideo is
     * exactly false, so a null value suppresses it.
     */
    private var forDownloadedVideo: Boolean? = false
    private var isLiveNow: Boolean? = false
    /**
     * These fill the interaction analytics event in sendInteractionEvent, where each null becomes
     * an empty string. The target and superGroup values come from the shared course module and the
     * product and entity values from arguments.
     */
    private var targetTitle: String? = ""
    private var targetId: String? = ""
    private var productId: String? = ""
    private var productName: String? = ""
    private var entityId: String? = ""
    private var entityName: String? = ""
    private var superGroup: String? = ""
    /**
     * Set from the last missed-question request. Only the value "manual" makes the missed-question
     * handlers show toasts.
     */
    private var pollingMethod = ""
    /**
     * Gates the yes/no cards: a card click submits only while this is true. updateSubmitColors
     * closes it after one pick and resetYesNoCards reopens it, so one yes/no answer is sent per
     * question.
     */
    private var isAnswerOpen = true

    /**
     * Puts both yes/no cards back to the dark gray background and reopens answering. When the
     * fragment has no context the colours are skipped, but isAnswerOpen is still set to true.
     */
    private fun resetYesNoCards() {
        context?.let {
            val color = ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.dark_gray)
            binding.yesCard.setCardBackgroundColor(color)
        }
        context?.let {
            val color = ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.dark_gray)
            binding.noCard?.setCardBackgroundColor(color)
        }
        binding.noCard?.invalidate()
        binding.yesCard?.invalidate()
        isAnswerOpen = true
    }

    /**
     * Returns the numerical answer card to its empty, editable state with the arrow icon. It calls
     * requireActivity, so it must only run while the fragment is attached.
     */
    private fun clearSubmitCard(){
        binding.answerInput?.isEnabled = true
        binding.answerInput?.setText(null)
        binding.submitTextButton?.isEnabled = true
        binding.submitTextButton?.text = "Submit"
        binding.submitTextButton?.icon = ContextCompat.getDrawable(
            requireActivity(),
            com.dornerio.tbapp.resource_module.R.drawable.ic_arrow_blue_rounded
        )

    }

    /**
     * Disabling is paired with 0.4 alpha so the disabled state can be seen. The submit click
     * handler in registerListeners checks isEnabled to decide between submitting and the
     * already-submitted message.
     */
    private fun disableSubmitButton() {
        binding.mamcqSubmitButton?.isEnabled = false
        binding.mamcqSubmitButton?.alpha = 0.4f
    }

    private fun enableSubmitButton() {
        binding.mamcqSubmitButton?.isEnabled = true
        binding.mamcqSubmitButton?.alpha = 1f
    }

    /**
     * Same dimming pattern as the mamcq button, applied to the single-choice submit button.
     */
    private fun disableSingleSubmit() {
        binding.multipleOptionsSubmitButton?.isEnabled = false
        binding.multipleOptionsSubmitButton?.alpha = 0.4f
    }

    private fun enableSingleSubmit() {
        binding.multipleOptionsSubmitButton?.isEnabled = true
        binding.multipleOptionsSubmitButton?.alpha = 1f
    }

    /**
     * Drops focus from the input and turns the text submit button into a disabled "submitted"
     * label with no icon. The TextWatcher in registerListeners undoes this as soon as the input
     * text changes.
     */
    private fun setSubmittedState() {
        binding.answerInput.clearFocus()
        binding.submitTextButton.isEnabled = false
        binding.submitTextButton.icon = null
        binding.submitTextButton.text = getString(com.dornerio.tbapp.resource_module.R.string.submitted_text)
    }

    /**
     * Restores the active submit look. It runs from onTextChanged on every edit of the answer
     * input.
     */
    private fun setSubmitState() {
        binding.submitTextButton.isEnabled = true
        binding.submitTextButton.icon = ContextCompat.getDrawable(
            binding.submitTextButton.context,
            com.dornerio.tbapp.resource_module.R.drawable.ic_arrow_blue_rounded
        )
        binding.submitTextButton.text = getString(com.dornerio.tbapp.resource_module.R.string.submit)
    }

    private fun clearRemainingTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Feeds the single-choice options to the result adapter and makes the grid as wide as the
     * option count, so all options sit in one row: 4 options give 4 columns. An empty list falls
     * back to 1 because GridLayoutManager rejects a span count below 1.
     */
    private fun setOptionsAndAdapter(options: List<Option>, view: RecyclerView) {
        this.options = options as MutableList<Option>
        multipleTypeQuestionAdapter.submitList(options as MutableList<Any>)
        (view.layoutManager as GridLayoutManager).spanCount = if (options.isNotEmpty()) options.size else 1
    }

    /**
     * Mamcq twin of setOptionsAndAdapter, with the same one-row span rule: 5 options give 5
     * columns and an empty list gives 1.
     */
    private fun setMamcqOptionsAndAdapter(options: List<Option>, view: RecyclerView) {
        this.options = options as MutableList<Option>
        mamcqTypeQuestionAdapter.submitList(
            options as MutableList<Any>
        )
        (view.layoutManager as GridLayoutManager).spanCount =
            if (options.isNotEmpty()) options.size else 1
    }

    /**
     * Closes the yes/no answer window after a card is picked; isAnswerOpen is the only state it
     * changes.
     */
    private fun updateSubmitColors() {
        isAnswerOpen = false
    }

    /**
     * Tells the shared view model that the poll layout changed. It is called after nearly every
     * show, hide or reset in this class so the surrounding screen can react.
     */
    private fun updatePollContainer() {
        courseVideoSharedViewModel.onPollLayoutChanged()
    }

    /**
     * Fades the view to full opacity over 400 ms and sets it VISIBLE only when the fade ends. It
     * then refreshes the container and calls setOngoing, so a question passed in is processed only
     * after its card has fully appeared; with no question, setOngoing does nothing.
     */
    @Synchronized
    private fun showAnimated(view: View?, que: Que? = null) {
        if (view != null) {
            view.animate().alpha(1f).setDuration(400L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.VISIBLE
                        updatePollContainer()
                        setOngoing(que)
                    }
                })
        }
    }

    /**
     * Fade-out counterpart of showAnimated: after 400 ms the view becomes GONE. It neither
     * refreshes the container nor touches the question.
     */
    @Synchronized
    private fun hidePrinoVexCard(view: View?) {
        if (view != null) {
            view.animate().alpha(0f).setDuration(400L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Like hidePrinoVexCard but takes a non-null view and refreshes the poll container once the
     * view is gone.
     */
    private fun animateOut(view: View) {
        view.animate().alpha(0f).setDuration(400L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                    updatePollContainer()
                }
            })
    }

    /**
     * Fades in the yes/no question and its analysis block for the results phase. No question is
     * passed, so setOngoing is not called.
     */
    private fun showResultViews() {
        showAnimated(binding.yesNoQuestionLayout)
        showAnimated(binding.yesNoAnalysis)
    }

    /**
     * The header text comes from the status's string resource with every "{name}" replaced by
     * status.name, and the status icon is drawn at the start of the text. For example, a resource
     * "Well done {name}" with name "N" reads "Well done N".
     */
    private fun setDisplayHeader(prinoVexStatus: PrinoVexResultStatus) {
        val headerMessage = getString(prinoVexStatus.messageToShow).replace("{name}", prinoVexStatus.name)
        binding.resultStatusText?.text = headerMessage
        binding.resultStatusText?.setCompoundDrawablesWithIntrinsicBounds(prinoVexStatus.icon, 0, 0, 0)
        showAnimated(binding.resultStatusLayout)
    }

    /**
     * With rankers present, the grid gets one column per ranker, so 3 rankers show as one row of
     * 3. When ranker is null the previous list stays in place, but the leaderboard layout is still
     * made visible.
     */
    private fun setLeaderboard(data: LeaderBoardDataHolder) {
        data.ranker?.let {
            rankers = it.toMutableList()
            questionLevelLeaderBoardAdapter.submitList(rankers)
            binding.leaderboardRv?.let { recyclerView ->
                (recyclerView.layoutManager as GridLayoutManager).spanCount = if (it.isNotEmpty()) it.size else 1
            }
        }
        // The user's own row appears only when the holder asks for it; otherwise it is hidden so a
        // row from an earlier question does not linger.
        if (data.shouldShowMyInfoInLeaderBoard) {
            showMyInfo(data)
        } else {
            binding.myRankLayout?.visibility = View.GONE
        }
        binding.leaderboardLayout?.visibility = View.VISIBLE
    }

    /**
     * Runs two 400 ms fades side by side. Only the question layout's end callback enables and
     * resets the cards, shows the timer, reports the poll as shown and calls setOngoing; the
     * options layout's callback only makes it visible.
     */
    private fun animateYesNoViews(que: Que) {
        binding.yesNoQuestionLayout?.animate()?.alpha(1f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.yesNoQuestionLayout?.visibility = View.VISIBLE
                    showSubmitEnabled()
                    resetYesNoCards()
                    binding.timerLayout?.visibility = View.VISIBLE
                    updatePollContainer()
                    courseVideoSharedViewModel.onPollShown()
                    setOngoing(que)
                }
            })
        binding.yesNoOptionsLayout?.animate()?.alpha(1f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.yesNoOptionsLayout?.visibility = View.VISIBLE
                }
            })
    }

    private fun showYesNoPoll(que: Que) {
        animateYesNoViews(que)
    }

    /**
     * A null list skips everything, including the fade-in. setOngoing is then never reached and
     * the question is not handed to processQuestion.
     */
    private fun showMamcqOptions(list: List<Option>?, view: RecyclerView, que: Que? = null) {
        if (list != null) {
            setMamcqOptionsAndAdapter(list, view)
            showMamcqViews(que)
        }
    }

    /**
     * The submit button starts disabled; onMamcqChecked enables it once at least one option is
     * checked.
     */
    private fun showMamcqViews(que: Que?) {
        showAnimated(binding.mamcqLayout, que)
        binding.mamcqSubmitButton?.visibility = View.VISIBLE
        disableSubmitButton()
    }

    /**
     * A null list skips the whole display, as in showMamcqOptions.
     */
    private fun showMultipleOptions(list: List<Option>?, view: RecyclerView, que: Que? = null) {
        if (list != null) {
            setOptionsAndAdapter(list, view)
            showOptionsAnimated(que)
        }
    }

    /**
     * The submit button starts disabled; onMultipleOptionsChecked enables it once an option is
     * checked.
     */
    private fun showOptionsAnimated(it: Que?) {
        showAnimated(binding.multipleOptionsLayout, it)
        binding.multipleOptionsSubmitButton?.visibility = View.VISIBLE
        disableSingleSubmit()
    }

    /**
     * Fills the user's own leaderboard row; the image is loaded only when a URL is present.
     */
    private fun showMyInfo(data: LeaderBoardDataHolder) {
        binding.myRankLayout?.visibility = View.VISIBLE
        binding.userName?.text = data.name
        binding.userRank?.text = data.rank
        data.userImage?.let { url ->
            binding.userImage?.let {
                it.loadImage(url)
            }
        }
        // false shows the wrong-answer marker and hides the time. true and null both hide the
        // marker and show the time, so a missing flag is treated as not wrong.
        if (data.isCorrectAnswer == false) {
            binding.wrongAnswerView?.visibility = View.VISIBLE
            binding.timeTaken?.visibility = View.GONE
        } else if (data.isCorrectAnswer == true || data.isCorrectAnswer == null) {
            binding.wrongAnswerView?.visibility = View.GONE
            data.timeTaken?.let {
                // "Skipped" in any letter case is shown as it is. Any other value is parsed with
                // toInt and formatted with a " sec" suffix, so it is expected to hold whole
                // seconds: "12" becomes the formatted 12 followed by " sec".
                if (!it.equals("Skipped", true)) {
                    binding.timeTaken?.text = "${NumberFormatter.format(it.toInt())} sec"
                } else {
                    binding.timeTaken?.text = it
                }
            }
            binding.timeTaken?.visibility = View.VISIBLE
        }
    }

    /**
     * The submit button is enabled only while at least one option is checked. A null list or an
     * empty selection disables it.
     */
    private fun onMultipleOptionsChecked(options: List<Option>?) {
        val checkedOptions = options?.filter { it.isChecked }
        if (!checkedOptions.isNullOrEmpty()) enableSingleSubmit() else disableSingleSubmit()
    }

    private fun onMamcqChecked(options: List<Option>?) {
        val checkedOptions = options?.filter { it.isChecked }
        if (!checkedOptions.isNullOrEmpty()) enableSubmitButton() else disableSubmitButton()
    }

    /**
     * Crossfades from the question to the answer: the question layout fades out and is removed
     * while the answer layout fades in at the same time. Only the answer fade refreshes the
     * container.
     */
    private fun showTextAnswerResult() {
        binding.textQuestionLayout?.animate()?.alpha(0f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.submitTextButton?.visibility = View.GONE
                    binding.textQuestionLayout?.visibility = View.GONE
                    binding.pollResultLayout?.visibility = View.VISIBLE
                    binding.textPollLayout?.visibility = View.VISIBLE
                }
            })
        binding.textAnswerLayout?.animate()?.alpha(1f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.textAnswerLayout?.visibility = View.VISIBLE
                    binding.textPollLayout?.visibility = View.VISIBLE
                    updatePollContainer()
                }
            })
    }

    private fun showTextQuestion(que: Que) {
        animateTextQuestionViews(que)
    }

    /**
     * Two parallel 400 ms fades. The poll layout's end callback reports the poll as shown and
     * calls setOngoing; the question layout's callback enables the input and the submit button.
     */
    private fun animateTextQuestionViews(que: Que) {
        binding.textPollLayout?.animate()?.alpha(1f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.pollResultLayout?.visibility = View.VISIBLE
                    binding.textPollLayout?.visibility = View.VISIBLE
                    updatePollContainer()
                    courseVideoSharedViewModel.onPollShown()
                    setOngoing(que)
                }
            })
        binding.textQuestionLayout?.animate()?.alpha(1f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.textQuestionLayout?.visibility = View.VISIBLE
                    binding.answerInput?.isEnabled = true
                    binding.submitTextButton?.isEnabled = true
                    binding.submitTextButton?.visibility = View.VISIBLE
                    updatePollContainer()
                }
            })
    }

    /**
     * Highlights the yes card with stroke and fill, greys the no card, then closes the answer
     * window so the card cannot submit again.
     */
    private fun onOptionOneClicked() {
        binding.yesCard?.setStrokeColor(
            ContextCompat.getColor(binding.yesCard.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue)
        )
        binding.yesCard?.setCardBackgroundColor(
            ContextCompat.getColor(binding.yesCard.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue)
        )
        binding.noCard?.setCardBackgroundColor(
            ContextCompat.getColor(binding.noCard.context, com.dornerio.tbapp.resource_module.R.color.dark_gray)
        )
        updateSubmitColors()
    }

    /**
     * Mirror of onOptionOneClicked for the no card.
     */
    private fun onOptionTwoClicked() {
        binding.noCard?.setStrokeColor(
            ContextCompat.getColor(binding.yesCard.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue)
        )
        binding.noCard?.setCardBackgroundColor(
            ContextCompat.getColor(binding.noCard.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue)
        )
        binding.yesCard?.setCardBackgroundColor(
            ContextCompat.getColor(binding.yesCard.context, com.dornerio.tbapp.resource_module.R.color.dark_gray)
        )
        updateSubmitColors()
    }

    /**
     * Fills only the right-answer row, used for skipped results. Counts are Doubles printed with
     * toString, so 12 shows as "12.0". The percentage is cut to an Int first: 66.7 shows as "66%".
     */
    private fun showWrongAnswerViews(holder: Map<String, Double>) {
        binding.rightAnswerCount?.text = holder["RIGHT_ANS"].toString()
        binding.rightAudiencePercent?.text = "${holder["RIGHT_AUDIENCE_NUM"]?.toInt()}%"
        binding.rightAnswerLayout?.visibility = View.VISIBLE
        binding.wrongAnswerLayout?.visibility = View.GONE
    }

    /**
     * Unlike the other result views, the percentage is printed as a raw Double, so 45.5 shows
     * "45.5%". When it is null, the earlier percentage text stays in place.
     */
    private fun showTotalPercent(total: Double, percentCorrect: Double?) {
        binding.rightAnswerCount?.text = total.toString()
        if (percentCorrect != null) {
            binding.rightAudiencePercent?.text = "$percentCorrect%"
        }
        binding.rightAnswerLayout?.visibility = View.VISIBLE
        binding.wrongAnswerLayout?.visibility = View.GONE
    }

    /**
     * Fills both answer rows from the map and makes them visible. The wrong-result observer hides
     * them again at once and reveals them after its delay.
     */
    private fun setVisibilityForPollResult(holder: Map<String, Double>) {
        binding.pollResultLayout?.visibility = View.VISIBLE
        binding.rightAnswerCount?.text = holder["RIGHT_ANS"].toString()
        binding.wrongAnswerCount?.text = holder["WRONG_ANS"].toString()
        binding.wrongAudiencePercent?.text = "${holder["WRONG_AUDIENCE_NUM"]?.toInt()}%"
        binding.rightAudiencePercent?.text = "${holder["RIGHT_AUDIENCE_NUM"]?.toInt()}%"
        binding.rightAnswerLayout?.visibility = View.VISIBLE
        binding.wrongAnswerLayout?.visibility = View.VISIBLE
    }

    /**
     * Lets the yes/no cards take clicks again; whether a click submits still depends on
     * isAnswerOpen.
     */
    private fun showSubmitEnabled() {
        binding.noCard?.isEnabled = true
        binding.yesCard?.isEnabled = true
    }

    /**
     * Shows the error layout, whose retry button is wired in registerListeners; clearPollingFrame
     * hides it again.
     */
    private fun showErrorState() {
        binding.errorLayout.root.visibility = View.VISIBLE
        updatePollContainer()
    }

    private fun getEntityIdArgument(): String? {
        return arguments?.getString("ENTITY_ID")
    }

    /**
     * Each grid starts with a span count of 4, 4 and 3. The set*Adapter and setLeaderboard methods
     * later replace it with the item count. Each adapter is created only inside its let block.
     */
    private fun setupAdapters() {
        binding.multipleOptionsTypeQstnsRv?.let { view ->
            view.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            multipleTypeQuestionAdapter = ResultOptionsAdapter()
            // Turning off change animations stops rows from cross-fading when an option's checked
            // state redraws. The cast requires the default item animator, which is a
            // SimpleItemAnimator.
            val animator = view.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            view.adapter = multipleTypeQuestionAdapter
        }

        binding.mamacqRv?.let { view ->
            view.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            mamcqTypeQuestionAdapter = OptionsAdapter()
            (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            view.adapter = mamcqTypeQuestionAdapter
        }

        binding.leaderboardRv?.let { view ->
            view.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            questionLevelLeaderBoardAdapter = TopLeaderboardAdapter(requireContext())
            (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            view.adapter = questionLevelLeaderBoardAdapter
        }
    }

    /**
     * The progress bar's max is set to 15000 and the animation is built with 15000 and 0 as its
     * bounds, so the bar covers its full range in the given duration whatever that duration is.
     */
    private fun startProgressAnimation(duration: Long) {
        binding.timerLayout?.visibility = View.VISIBLE
        binding.timerProgress?.max = 15000
        val anim: ProgressBarAnimation = ProgressBarAnimation(binding.timerProgress, 15000F, 0F)
        anim.duration = duration
        binding.timerProgress?.startAnimation(anim)
    }

    /**
     * The leaderboard adapter is notified after the shared rankers list is cleared, so the grid
     * empties before the next question. If rankers is still null, only the layouts are hidden.
     */
    private fun clearLeaderboard() {
        binding.leaderboardLayout?.visibility = View.GONE
        binding.myRankLayout?.visibility = View.GONE
        rankers?.clear()
        questionLevelLeaderBoardAdapter.notifyDataSetChanged()
    }

    /**
     * Fades out the options and then makes both yes/no layouts INVISIBLE, which keeps their space.
     * It also resets and re-enables the cards so the next yes/no question starts open.
     */
    private fun hideYesNoQuestion() {
        binding.yesNoOptionsLayout?.animate()?.alpha(0f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.yesNoQuestionLayout?.visibility = View.INVISIBLE
                    binding.yesNoOptionsLayout?.visibility = View.INVISIBLE
                    resetYesNoCards()
                    showSubmitEnabled()
                    updatePollContainer()
                }
            })
    }

    /**
     * Only the fade is animated. The container refresh, the shared "not showing" flag and the
     * disabled submit button take effect at once, before the card has finished fading.
     */
    private fun hideMamcqDisplay() {
        hidePrinoVexCard(binding.mamcqLayout)
        updatePollContainer()
        updatePollShowing(false)
        disableSubmitButton()
    }

    /**
     * Resets the numerical card instantly, without animation. The answer layout's alpha goes back
     * to 0 so that showTextAnswerResult can fade it in again next time.
     */
    private fun resetTextPoll() {
        binding.textAnswerLayout?.visibility = View.GONE
        binding.rightAnswerLayout?.visibility = View.GONE
        binding.wrongAnswerLayout?.visibility = View.GONE
        binding.textAnswerLayout?.alpha = 0f
        binding.textQuestionLayout?.visibility = View.GONE
        binding.textPollLayout?.visibility = View.GONE
        clearSubmitCard()
        updatePollContainer()
        updatePollShowing(false)
    }

    /**
     * The question and poll layouts become INVISIBLE after the fade, and the input and submit
     * button are reset for the next numerical question.
     */
    private fun hideTextQuestion() {
        binding.textQuestionLayout?.animate()?.alpha(0f)?.setDuration(400L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.textQuestionLayout?.visibility = View.INVISIBLE
                    binding.textPollLayout?.visibility = View.INVISIBLE
                    clearSubmitCard()
                    updatePollContainer()
                }
            })
    }

    /**
     * Single place where the shared view model learns whether a poll card is on screen.
     */
    private fun updatePollShowing(isShowing: Boolean) {
        courseVideoSharedViewModel.setPollShowing(isShowing)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again on the next onViewCreated. Most of them act only when contentIfNotHandled returns a
     * value.
     */
    private fun initViewModelObservers() {
        viewModel.getExceptionEvent().observe(viewLifecycleOwner) {
            // The error layout is shown only for a non-downloaded video; forDownloadedVideo must
            // be exactly false.
            if (it.contentIfNotHandled != null && forDownloadedVideo == false) showErrorState()
        }
        viewModel.getEntityLoaded().observe(viewLifecycleOwner) {
            // A loaded entity removes any error layout left over from an earlier failure.
            if (it.contentIfNotHandled != null) clearPollingFrame()
        }
        // Issue events are tracked only while the fragment has a context.
        viewModel.getFailureEvent().observe(viewLifecycleOwner) {
            val attributes = it.contentIfNotHandled
            if (attributes != null && context != null) {
                Analytics.trackEvent(LiveChatIssueEvent(attributes, "live_poll_issue"), context)
            }
        }
        // This observer and the seven below it forward funnel attributes to analytics unchanged,
        // each tagged with the attribute's own stage. They are skipped when the fragment has no
        // context.
        viewModel.getFirebaseTriggeredEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getPollRenderedEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getSubmitCalledEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getVideoButtonClickEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getQuestionApiEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getAutoPollingEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getSummaryCalledEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        viewModel.getOtherFunnelEvent().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { attributes ->
                context?.let { ctx ->
                    Analytics.trackEvent(LivePollingFunnelEvent(attributes, attributes.stage), ctx)
                }
            }
        }
        // Copies the poll-active flag into the shared view model for the rest of the screen.
        viewModel.pollActiveEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { isActive ->
                courseVideoSharedViewModel.pollActive.value = isActive
            }
        }
        // When the timer ends, the timer is hidden and both view models are marked as not running.
        // The landscape text and icon are hidden as well.
        viewModel.getTimerFinished().observe(viewLifecycleOwner) {
            binding.timerLayout.visibility = View.GONE
            viewModel.getTimerRunning().value = false
            courseVideoSharedViewModel.setTimerRunning(false)
            if (isLandScape) {
                binding.timerText?.visibility = View.GONE
                binding.timerIcon?.visibility = View.GONE
            }
        }
        // Each tick is a pair: in landscape the first value becomes the countdown text, and the
        // second is kept in questionIndex for the next submit.
        viewModel.getCountdownTick().observe(viewLifecycleOwner) {
            questionIndex = it.second
            if (isLandScape) {
                binding.timerText?.text = it.first.toString()
            }
        }
        // Each emitted duration marks the timer as running in both view models and restarts the
        // progress bar animation over that many milliseconds.
        viewModel.getCountdownMillis().toLiveData().observe(viewLifecycleOwner) {
            viewModel.getTimerRunning().value = true
            courseVideoSharedViewModel.setTimerRunning(true)
            if (isLandScape) {
                binding.timerText?.visibility = View.VISIBLE
                binding.timerIcon?.visibility = View.VISIBLE
            }
            startProgressAnimation(it)
        }
        // Passes the lock state from the shared view model down to this fragment's view model.
        courseVideoSharedViewModel.questionLocked.toLiveData().observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { state ->
                viewModel.setQuestionLocked(state)
            }
        }
        courseVideoSharedViewModel.timeLeft.toLiveData().observe(viewLifecycleOwner) { }
        viewModel.getSubmitCompleted().toLiveData().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) showTextAnswerResult()
        }
        // Prepares the single-choice card for a new question: the layout is hidden and set back to
        // alpha 0 so the next showAnimated fades it in from transparent, and the previous
        // leaderboard is cleared.
        viewModel.getMcqOptionsLive().toLiveData().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { list ->
                setOptionsAndAdapter(list, binding.multipleOptionsTypeQstnsRv)
                options?.let { current ->
                    current.clear()
                    multipleTypeQuestionAdapter.notifyDataSetChanged()
                }
                binding.multipleOptionsLayout?.visibility = View.GONE
                binding.multipleOptionsLayout?.alpha = 0f
                clearLeaderboard()
                updatePollContainer()
            }
        }
        // Mamcq version of the reset above; it also hides the answer summary from the previous
        // result.
        viewModel.getMamcqOptionsLive().toLiveData().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { list ->
                setMamcqOptionsAndAdapter(list, binding.mamacqRv)
                options?.let { current ->
                    current.clear()
                    mamcqTypeQuestionAdapter.notifyDataSetChanged()
                }
                binding.mamcqLayout?.visibility = View.GONE
                binding.mamcqAnswerSummary?.visibility = View.GONE
                binding.mamcqLayout?.alpha = 0f
                clearLeaderboard()
                updatePollContainer()
            }
        }
        // Fades out the yes/no analysis block when the view model signals the result phase is
        // over.
        viewModel.getShowPrinoVexResult().toLiveData().observe(viewLifecycleOwner) {
            if (it != null && it.contentIfNotHandled != null) {
                animateOut(binding.yesNoAnalysis)
            }
        }
        // Clears the numerical card and the leaderboard together so the next question starts
        // blank.
        viewModel.getShowNumericalResult().toLiveData().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                resetTextPoll()
                clearLeaderboard()
            }
        }
        // Marks the poll as neither in progress nor showing in the shared view model.
        viewModel.pollHiddenEvent.toLiveData().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                courseVideoSharedViewModel.setPollInProgress(false)
                updatePollShowing(false)
            }
        }
        // Every completed submission sends one interaction analytics event.
        viewModel.getSubmitDone().toLiveData().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) sendInteractionEvent()
        }
        // The total and percentage are filled in first and the row is kept INVISIBLE, which holds
        // its space while the header takes over.
        viewModel.getCorrectResult().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { data ->
                val delay = viewModel.getStateRemainingTime()
                data.inputAnswer?.let { total -> showTotalPercent(total, data.statsPercentage) }
                binding.rightAnswerLayout.visibility = View.INVISIBLE
                data.prinoVexResultStatus?.let { status -> setDisplayHeader(status) }
                // The header stays visible for getStateRemainingTime() milliseconds. After that the
                // header is faded out and the answer counts and leaderboard take its place.
                binding.resultStatusText?.postDelayed({
                    hidePrinoVexCard(binding.resultStatusLayout)
                    binding.rightAnswerLayout.visibility = View.VISIBLE
                    data.leaderBoardDataHolder?.let { leaderBoard -> setLeaderboard(leaderBoard) }
                }, delay.toLong())
            }
        }
        // Same delayed pattern as the correct result, but with both right and wrong rows filled
        // from the map and hidden until the header fades. When the map is null, the rows keep
        // whatever text they had and are still revealed after the delay.
        viewModel.getWrongResult().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { data ->
                val delay = viewModel.getStateRemainingTime()
                data.map?.let { map ->
                    setVisibilityForPollResult(map)
                    binding.rightAnswerLayout.visibility = View.INVISIBLE
                    binding.wrongAnswerLayout.visibility = View.INVISIBLE
                }
                data.prinoVexResultStatus?.let { status -> setDisplayHeader(status) }
                binding.resultStatusText?.postDelayed({
                    hidePrinoVexCard(binding.resultStatusLayout)
                    binding.rightAnswerLayout.visibility = View.VISIBLE
                    binding.wrongAnswerLayout.visibility = View.VISIBLE
                    data.leaderBoardDataHolder?.let { leaderBoard -> setLeaderboard(leaderBoard) }
                }, delay.toLong())
            }
        }
        // Skipped results fill only the right-answer row; showWrongAnswerViews hides the wrong
        // row, so only one count is revealed after the delay.
        viewModel.getSkippedResult().toLiveData().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { data ->
                val delay = viewModel.getStateRemainingTime()
                data.map?.let { map ->
                    showWrongAnswerViews(map)
                    binding.rightAnswerLayout.visibility = View.INVISIBLE
                }
                data.prinoVexResultStatus?.let { status -> setDisplayHeader(status) }
                binding.resultStatusText?.postDelayed({
                    hidePrinoVexCard(binding.resultStatusLayout)
                    binding.rightAnswerLayout.visibility = View.VISIBLE
                    data.leaderBoardDataHolder?.let { leaderBoard -> setLeaderboard(leaderBoard) }
                }, delay.toLong())
            }
        }
        // The payload is a string resource id that is resolved here before display.
        viewModel.getToastMessage().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.run {
                MessageUtils.showMessage(requireActivity(), getString(this))
            }
        }
        // Observes the raw value rather than an event wrapper. Any non-null message resets the
        // text card before the message is shown.
        viewModel.getValidationMessage().observe(viewLifecycleOwner) {
            it?.run {
                clearSubmitCard()
                MessageUtils.showMessage(requireActivity(), getString(this))
            }
        }
        // This observer and the three below it share a start sequence: mark the poll in progress
        // and showing in the shared view model, then animate the question's card in.
        viewModel.getNumericalQuestion().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { que ->
                courseVideoSharedViewModel.setPollInProgress(true)
                updatePollShowing(true)
                showTextQuestion(que)
            }
        }
        viewModel.getPrinoVexQuestion().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { que ->
                courseVideoSharedViewModel.setPollInProgress(true)
                updatePollShowing(true)
                showYesNoPoll(que)
            }
        }
        // Options come from que.en. When they are null the card is skipped, but the timer layout
        // is still made visible.
        viewModel.getMcqQuestion().toLiveData().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { que ->
                courseVideoSharedViewModel.setPollInProgress(true)
                updatePollShowing(true)
                val list = que.en?.options
                showMultipleOptions(list, binding.multipleOptionsTypeQstnsRv, que)
                binding.timerLayout.visibility = View.VISIBLE
            }
        }
        // Unlike the single-choice path, this reports the poll as shown at once rather than
        // waiting for the card's fade to end.
        viewModel.getMamcqQuestion().toLiveData().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { que ->
                courseVideoSharedViewModel.setPollInProgress(true)
                updatePollShowing(true)
                val list = que.en?.options
                showMamcqOptions(list, binding.mamacqRv, que)
                binding.timerLayout.visibility = View.VISIBLE
                courseVideoSharedViewModel.onPollShown()
            }
        }
        viewModel.getShowResults().toLiveData().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) showResultViews()
        }
        // The bar always takes the new value, but the text changes only for non-zero values, so a
        // 0 leaves the earlier percentage text on screen.
        viewModel.getCorrectPercent().observe(viewLifecycleOwner) {
            binding.yesProgressBar.progress = it
            if (it != 0) {
                binding.yesPercentText.text = "$it%"
            }
        }
        viewModel.getSubmitLoading().observe(viewLifecycleOwner) {
            updatePollContainer()
        }
        // Each question type's time-up event hides only its own card.
        viewModel.getMcqTimeUp().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) hidePollDisplay()
        }
        viewModel.getMamcqTimeUp().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) hideMamcqDisplay()
        }
        viewModel.getNumericalTimeUp().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) hideTextQuestion()
        }
        viewModel.getPrinoVexTimeUp().observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) hideYesNoQuestion()
        }
        viewModel.getResultStat().observe(viewLifecycleOwner) {
            setDisplayHeader(it)
        }
        viewModel.getWrongPercent().observe(viewLifecycleOwner) {
            binding.noProgressBar.progress = it
            if (it != 0) {
                binding.noPercentText.text = "$it%"
            }
        }
        // Re-shows the single-choice options in their result state. The submit button is first
        // disabled by showOptionsAnimated and then re-enabled if any option is checked, so this
        // order matters.
        viewModel.getSingleResult()?.toLiveData()?.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { data ->
                updatePollContainer()
                val list = data.options
                showMultipleOptions(list, binding.multipleOptionsTypeQstnsRv)
                onMultipleOptionsChecked(data.options)
                // With a status, the header covers the options for getStateRemainingTime()
                // milliseconds. After that the submit button is removed, the header fades out, and
                // the options and leaderboard are shown.
                if (data.status != null) {
                    val delay = viewModel.getStateRemainingTime()
                    setDisplayHeader(data.status)
                    binding.multipleOptionsLayout?.visibility = View.INVISIBLE
                    binding.resultStatusText?.postDelayed({
                        binding.multipleOptionsSubmitButton?.visibility = View.GONE
                        hidePrinoVexCard(binding.resultStatusLayout)
                        binding.multipleOptionsLayout?.visibility = View.VISIBLE
                        data.leaderboard?.let { leaderBoard -> setLeaderboard(leaderBoard) }
                        courseVideoSharedViewModel.onPollShown()
                    }, delay.toLong())
                }
            }
        }
        // Mamcq version of the single result: same order of re-showing options, then deriving the
        // submit button's state from the checked options.
        viewModel.getMultiResult()?.toLiveData()?.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { data ->
                updatePollContainer()
                val list = data.options
                showMamcqOptions(list, binding.mamacqRv)
                onMamcqChecked(data.options)
                if (data.status != null) {
                    val delay = viewModel.getStateRemainingTime()
                    setDisplayHeader(data.status)
                    val valueList = mutableListOf<String>()
                    valueList.clear()
                    // correctOptions outside 1..5 add nothing, so the text can list fewer letters
                    // than the correct options. For example, [1, 3] shows "A, C".
                    if (data.status.correctAnswerListForMAMCQ.isNotEmpty()) {
                        // Option numbers 1..5 are shown as letters A..E
                        data.status.correctAnswerListForMAMCQ.forEach { option ->
                            when (option) {
                                1 -> valueList.add("A")
                                2 -> valueList.add("B")
                                3 -> valueList.add("C")
                                4 -> valueList.add("D")
                                5 -> valueList.add("E")
                            }
                        }
                        binding.resultStatusText.text =
                            "${binding.resultStatusText.text} \n Correct answer : ${valueList.joinToString()}"
                    }
                    // After the delay the options come back without a submit button, and the
                    // summary line reuses valueList, so it names the same letters as the header.
                    binding.mamcqLayout?.visibility = View.INVISIBLE
                    binding.resultStatusText?.postDelayed({
                        hidePrinoVexCard(binding.resultStatusLayout)
                        binding.mamcqLayout?.visibility = View.VISIBLE
                        binding.mamcqSubmitButton?.visibility = View.GONE
                        binding.mamcqAnswerSummary?.visibility = View.VISIBLE
                        binding.mamcqAnswerSummary?.text =
                            "${data.status.correctUsersPercentage} of student answered ${valueList.joinToString()}"
                        binding.mamcqAnswerSummary?.text =
                            "${data.status.correctUsersPercentage} of student answered ${valueList.joinToString()}"
                        data.leaderboard?.let { leaderBoard -> setLeaderboard(leaderBoard) }
                        courseVideoSharedViewModel.onPollShown()
                    }, delay.toLong())
                }
            }
        }
        // Each live playback position is sent on so the view model can show the question for it.
        courseVideoSharedViewModel.livePosition.observe(viewLifecycleOwner) {
            viewModel.showQuestionById(it)
        }
        // The shared loading flag sets whether the user is in the go-live phase.
        courseVideoSharedViewModel.loading.toLiveData().observe(viewLifecycleOwner) {
            viewModel.setUserInGoLivePhase(it)
        }
        viewModel.getOngoingQuestion().observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { question ->
                courseVideoSharedViewModel.setOngoingQuestion(question)
            }
        }
        // Each emission reloads the entity from the argument id, passing null where
        // loadEntityIfPresent passes isLiveNow.
        courseVideoSharedViewModel.liveClassActive.observe(viewLifecycleOwner) {
            getEntityIdArgument()?.let { id ->
                viewModel.loadEntity(id, null)
            }
        }
        // Mirror this view model's promo and leaderboard state into the shared view model's
        // visibility and expansion flags.
        viewModel.getShowPromo().observe(viewLifecycleOwner) {
            courseVideoSharedViewModel.pollViewVisible.value = it
        }
        viewModel.getLeaderboardEvent().observe(viewLifecycleOwner) {
            courseVideoSharedViewModel.pollViewExpanded.value = it
        }
        // Stores the request's polling method, which later decides whether toasts appear, then
        // asks for the missed question. Nothing happens when entityId is null.
        courseVideoSharedViewModel.missedQuestionRequest.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { request ->
                entityId?.let { id ->
                    pollingMethod = request.pollingMethod
                    viewModel.fetchMissedQuestion(
                        MissedQuestionRequest(id, pollingMethod = request.pollingMethod)
                    )
                }
            }
        }
        // Stamps the attributes with this fragment's entity id before dispatching them; they are
        // dropped when entityId is null.
        courseVideoSharedViewModel.funnelAttributes.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { attributes ->
                entityId?.let { id ->
                    attributes.videoId = id
                    viewModel.setFunnelDispatch(attributes)
                }
            }
        }
        // Errors show a toast only for manual polling. Loading results are ignored, and success
        // data goes to onSubmitSuccess.
        viewModel.getMissedQuestionResult().observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { result ->
                if (result is RequestResult.Error) {
                    if (pollingMethod == "manual") {
                        context?.let { ctx -> ToastUtils.showErrorToast(ctx, result.error.message) }
                    }
                } else if (result !is RequestResult.Loading && result is RequestResult.Success) {
                    onSubmitSuccess(result.data)
                }
            }
        }
    }

    /**
     * Hides the error layout and refreshes the container. It runs after an entity loads and on
     * retry.
     */
    private fun clearPollingFrame() {
        binding.errorLayout.root.visibility = View.GONE
        updatePollContainer()
    }

    /**
     * The shared view model is scoped to the activity and the polling view model to this fragment,
     * built through the factory with a new repository. getString(...).toString() turns a missing
     * argument into the text "null".
     */
    private fun initViewModels() {
        courseVideoSharedViewModel = ViewModelProvider(requireActivity()).get(PrinoVexViewModel::class.java)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(LivePollingViewModel::class) {
                LivePollingViewModel(requireActivity().application, LivePollingRepo())
            }
        ).get(LivePollingViewModel::class.java)
        viewModel.parentType = arguments?.getString("parent_type").toString()
        viewModel.parentId = arguments?.getString("parent_id").toString()
        viewModel.lessonId = arguments?.getString("lesson_id").toString()
        setEntityFromCourse()
    }

    /**
     * Reads entity name and group from the shared course module, and the title and id from the
     * first target only; other targets are ignored. Fields keep their defaults when the module or
     * entity is absent.
     */
    private fun setEntityFromCourse() {
        courseVideoSharedViewModel.courseModule?.entity?.let {
            entityName = it.entityName ?: ""
            superGroup = it.superGroup ?: ""
        }

        courseVideoSharedViewModel.courseModule?.entity?.let {
            val target = it.target
            if (!target.isNullOrEmpty()) {
                target[0].title?.let { title ->
                    targetTitle = title
                }
                target[0].id?.let { targetID ->
                    targetId = targetID
                }
            }

        }
    }

    private fun initViews() {
        registerListeners()
    }

    /**
     * Fades out the single-choice card and marks the poll as no longer showing. The last two steps
     * take effect before the fade ends.
     */
    private fun hidePollDisplay() {
        hidePrinoVexCard(binding.multipleOptionsLayout)
        updatePollContainer()
        updatePollShowing(false)
    }

    /**
     * Acts only on MissedQuestionData. Status strings other than the four below are ignored.
     * Missed, NotAvailable and Attempted only show a toast, and only for manual polling.
     */
    private fun onSubmitSuccess(listOfIcons: Any?) {
        if (listOfIcons is MissedQuestionData) {
            when (listOfIcons.status) {
                "Missed" -> {
                    if (pollingMethod == "manual") {
                        ToastUtils.showToast(
                            context,
                            getString(com.dornerio.tbapp.resource_module.R.string.live_poll_result_stat_skip)
                        )
                    }
                }
                "NotAvailable" -> {
                    if (pollingMethod == "manual") {
                        ToastUtils.showToast(
                            context,
                            getString(com.dornerio.tbapp.resource_module.R.string.poll_not_available_message)
                        )
                    }
                }
                // Missed questions that were not attempted are reported back with a default duration of 20
                "NotAttempted" -> {
                    // Sent for every polling method, but only with a non-empty question id.
                    // entityId must be non-null here; the request observer only fetches when it
                    // is.
                    if (!listOfIcons.questionId.isNullOrEmpty()) {
                        viewModel.sendMissedQuestion(
                            MissedQuestionRequest(
                                entityId!!,
                                listOfIcons.questionId!!,
                                viewModel.parentId,
                                viewModel.parentType,
                                viewModel.lessonId,
                                PublishedQuestion(
                                    listOfIcons.questionId!!,
                                    d = listOfIcons.duration ?: 20
                                ),
                                pollingMethod = pollingMethod
                            )
                        )
                    }
                }
                "Attempted" -> {
                    if (pollingMethod == "manual") {
                        ToastUtils.showToast(
                            context,
                            getString(com.dornerio.tbapp.resource_module.R.string.poll_attempted_message)
                        )
                    }
                }
            }
        }
    }

    /**
     * Called at the end of a card's fade-in. It records the "poll_ui_rendered" funnel stage, using
     * "NA" for a missing id or type, then hands the question to processQuestion. A null question
     * does nothing.
     */
    private fun setOngoing(it: Que?) {
        if (it != null) {
            val funnelAttr =
                PrinoVexFunnelAttributes(
                    videoId = entityId ?: "",
                    questionId = it.id ?: "NA",
                    questionType = it.type ?: "NA",
                    stage = "poll_ui_rendered"
                )
            viewModel.setFunnelDispatch(funnelAttr)
            viewModel.processQuestion(it)
        }
    }

    /**
     * The attributes are positional, so their order must match the constructor. examName comes
     * from the shared view model's selected goal.
     */
    private fun sendInteractionEvent() {
        val examName = courseVideoSharedViewModel.selectedGoal
        val props = PrinoVexInteractionEventAttributes(
            productId ?: "",
            productName ?: "",
            entityId ?: "",
            entityName ?: "",
            targetTitle ?: "",
            targetId ?: "",
            superGroup ?: "",
            examName
        )
        Analytics.trackEvent(PrinoVexInteractionEvent(props), context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        newConfig.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_polling_question_fragment, container, false)
        return binding.root
    }

    /**
     * onDestroyView, onStop and onDestroy each call clearSession, so the session is cleared
     * whichever of them runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearSession()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearSession()
    }

    /**
     * EventBus of this package delivers events to methods named onEventMainThread on the main
     * thread, while the fragment is registered between onStart and onStop.
     */
    fun onEventMainThread(clickedAnswer: Option) {
        // Matched case-insensitively: a "mamcq" option (several answers) toggles in
        // onMultiOptionClicked, every other type selects one option in onSingleOptionClicked.
        if (clickedAnswer.questionType.equals("mamcq", true))
            viewModel.onMultiOptionClicked(clickedAnswer)
        else
            viewModel.onSingleOptionClicked(clickedAnswer)
    }

    /**
     * Cancels any countdown timer when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        clearRemainingTimer()
    }

    /**
     * Registration here and unregistration in onStop limit EventBus delivery to the visible
     * lifetime.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Besides unregistering, this stops the view model's countdown and clears its session, so a
     * poll does not keep timing while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        viewModel.stopCountdown()
        viewModel.clearSession()
    }

    /**
     * Order matters: arguments first because later steps read entityId, adapters before observers
     * because observers use them, view models before observers, and loading last so every observer
     * is attached when results start to arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        initViews()
        setupAdapters()
        initViewModels()
        initViewModelObservers()
        loadEntityIfPresent()
    }

    /**
     * Receives ShowPrinoVex from EventBus while registered, between onStart and onStop. The
     * ongoing question is copied with false before it is handed to the viewModel.
     */
    fun onEventMainThread(data: PrinoVexReminder.ShowPrinoVex) {
        viewModel.showPendingQuestion()
        viewModel.setUserInGoLivePhase(false)
        data.ongoingQuestion?.copy(false)?.let { viewModel.setOngoingQuestion(it) }
    }

    /**
     * Replaces the ongoing question with an inactive one built from false.
     */
    fun onEventMainThread(data: PrinoVexReminder.HidePrinoVexReminder) {
        viewModel.setOngoingQuestion(OngoingQuestion(false))
    }

    /**
     * Boolean reads default to false when a key is absent; the string values stay null when
     * missing.
     */
    private fun loadArguments() {
        forDownloadedVideo = arguments?.getBoolean("forDownloadedVideo", false)
        isLiveNow = arguments?.getBoolean("isLiveNow", false)
        productId = arguments?.getString("PRODUCT_ID")
        productName = arguments?.getString("PRODUCT_NAME")
        entityId = arguments?.getString("ENTITY_ID")
    }

    /**
     * Loads the entity only when the arguments hold an entity id, passing isLiveNow as given.
     */
    private fun loadEntityIfPresent() {
        getEntityIdArgument()?.let {
            viewModel.loadEntity(it, isLiveNow)
        }
    }

    /**
     * Retry reloads the entity and hides the error layout at once, without waiting for the load.
     */
    private fun registerListeners() {
        binding.errorLayout.retryButton?.setSingleClickListener {
            loadEntityIfPresent()
            clearPollingFrame()
        }

        // Submits the mamcq answer with the latest questionIndex and disables the button so a
        // second tap gives the already-submitted message.
        binding.mamcqSubmitButton?.setSingleClickListener {
            if (binding.mamcqSubmitButton?.isEnabled == true) {
                viewModel.submitMultiAnswer(questionIndex)
                disableSubmitButton()
            } else {
                context?.let {
                    MessageUtils.showMessage(
                        requireActivity(),
                        it.getString(com.dornerio.tbapp.resource_module.R.string.live_poll_already_submitted)
                    )
                }
            }
        }

        // Single-choice submit, with the same submit-then-disable rule as the mamcq button.
        binding.multipleOptionsSubmitButton?.setSingleClickListener {
            if (binding.multipleOptionsSubmitButton?.isEnabled == true) {
                viewModel.submitSingleAnswer(questionIndex)
                disableSingleSubmit()
            } else {
                context?.let {
                    MessageUtils.showMessage(
                        requireActivity(),
                        it.getString(com.dornerio.tbapp.resource_module.R.string.live_poll_already_submitted)
                    )
                }
            }
        }

        // Every text change, including the clear in clearSubmitCard, re-enables the submit button,
        // so editing after a submit makes it active again.
        binding.answerInput?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { setSubmitState() }

            override fun afterTextChanged(s: Editable?) {}

        })

        // The yes card submits "1" and the no card "2", with the current questionIndex. Once one
        // is picked, isAnswerOpen is false and further taps only show the already-submitted
        // message.
        binding.yesCard?.setSingleClickListener {
            if (isAnswerOpen) {
                onOptionOneClicked()
                viewModel.submitAnswer(questionIndex,"1")
            } else {
                context?.let {
                    MessageUtils.showMessage(
                        requireActivity(),
                        it.getString(com.dornerio.tbapp.resource_module.R.string.live_poll_already_submitted)
                    )
                }
            }
        }
        binding.noCard?.setSingleClickListener {
            if (isAnswerOpen) {
                onOptionTwoClicked()
                viewModel.submitAnswer(questionIndex,"2")
            } else {
                context?.let {
                    MessageUtils.showMessage(
                        requireActivity(),
                        it.getString(com.dornerio.tbapp.resource_module.R.string.live_poll_already_submitted)
                    )
                }
            }
        }
        // Hides the keyboard and locks the button before sending the input text, so the button
        // shows "submitted" even while the request is pending.
        binding.submitTextButton?.setSingleClickListener {
            activity?.let { KeyboardUtils.hideKeyboard(it) }
            setSubmittedState()
            viewModel.submitTextAnswer(binding.answerInput.text.toString(), questionIndex)
        }
    }

}
