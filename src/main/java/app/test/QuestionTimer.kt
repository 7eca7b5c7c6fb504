/*
 * Drives the header of one question card: the index badge, a mm:ss label, mark labels and the
 * bookmark and report icons, all looked up once from the given view. A java.util.Timer ticks once
 * a second on its own thread and posts each tick to the main looper, where the label is redrawn
 * and elapsedSeconds advances. bindSource or bindQuestion pick a layout for a source or answer
 * state and wire the icon clicks. Clicks route through companion functions that flip the shared
 * bookmarked flag, refresh the icon and post events on RxEventBus with the zero-based index
 * questionNumber - 1.
 */
package app.test

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.base.RxEventBus
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.events.EventQuestionBookmarked
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.Questions.QuestionState
import com.dornerio.tbapp.test.R
import com.skydoves.balloon.BalloonAnimation
import java.util.Timer
import java.util.TimerTask
import app.prefs.AppPrefs

/**
 * elapsedSeconds is the public running count in seconds, and bookmarked seeds the private flag
 * that the icon clicks toggle.
 */
class QuestionTimer(view: View, private val context: Context, private val questionNumber: Int,
                    private val position: Int, var elapsedSeconds: Long, private val positiveMarkValue: Double,
                    private val negativeMarkValue: Double, bookmarked: Boolean) {

    /**
     * Null until a start method creates one; stopTimer cancels it but keeps the reference.
     */
    private var timer: Timer? = null

    private val logTag = QuestionTimer::class.java.name
    /**
     * Tick period in milliseconds, giving one tick per second of elapsedSeconds.
     */
    private val timerPeriod = 1000L

    private val indexLabel = view.findViewById<TextView>(R.id.question_label_index)
    private val timerLabel = view.findViewById<TextView>(R.id.timer_tv)

    /**
     * Looked up once at construction, so these views must already be in the given view's hierarchy
     * before any show method touches them.
     */
    private val positiveMarkLabel = view.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.positive_mark)
    private val negativeMarkLabel = view.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.negative_marks)

    private val bookmarkIcon = view.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_1)
    private val reportIcon = view.findViewById<ImageView>(com.dornerio.tbapp.ui.R.id.icon_holder_2)
    private val separator = view.findViewById<View>(com.dornerio.tbapp.ui.R.id.separator)

    /**
     * Set only by bindSource; updateStateView force-unwraps it, so a source must be bound before
     * that path runs.
     */
    private var source: QuestionSource? = null
    /**
     * Read-only view of running, which startTimer and startTimerFrom set and stopTimer clears;
     * startCountdown leaves it unchanged.
     */
    val isRunning: Boolean
        get() = running
    private var running: Boolean = false

    private var bookmarked: Boolean = bookmarked
    /**
     * Built by showTooltip only on the first and third showing; onGotItClicked dismisses it.
     */
    private var tooltip: Balloon? = null

    /**
     * Left-pads to two digits: 7 gives 07 and 42 stays 42, while 125 stays 125, so minutes past 99
     * widen the label.
     */
    private fun formatTwoDigits(value: Long): String {
        return if (value < 10) {
            "0$value"
        } else {
            "$value"
        }
    }

    /**
     * Maps an answer state to a badge drawable id: SKIPPED and UNSEEN come from theme attributes
     * resolved against the badge's context, the rest are fixed drawables, and OVERTIME shares the
     * WRONG circle.
     */
    private fun getBackgroundDrawable(state: QuestionState): Int {
        return when (state) {
            QuestionState.PERSONALITY_QUESTION -> com.dornerio.tbapp.resource_module.R.drawable.circle_personality_question_drawable

            QuestionState.SKIPPED -> ThemeUtils.resolveStyleResourceId(indexLabel.context, com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable)

            QuestionState.CORRECT -> com.dornerio.tbapp.resource_module.R.drawable.circle_correct_drawable

            QuestionState.WRONG -> com.dornerio.tbapp.resource_module.R.drawable.circle_wrong_drawable

            QuestionState.PARTIAL -> com.dornerio.tbapp.resource_module.R.drawable.circle_partial_drawable

            QuestionState.OVERTIME -> com.dornerio.tbapp.resource_module.R.drawable.circle_wrong_drawable

            QuestionState.UNSEEN -> ThemeUtils.resolveStyleResourceId(indexLabel.context, com.dornerio.tbapp.resource_module.R.attr.circle_unseen_drawable)
        }
    }

    /**
     * Every state but UNSEEN draws white text on its coloured badge; UNSEEN uses a body text
     * colour resource instead.
     */
    private fun getTextColor(state: QuestionState): Int {

        return when (state) {

            QuestionState.PERSONALITY_QUESTION -> Color.WHITE

            QuestionState.SKIPPED -> Color.WHITE

            QuestionState.CORRECT -> Color.WHITE

            QuestionState.WRONG -> Color.WHITE

            QuestionState.PARTIAL -> Color.WHITE

            QuestionState.OVERTIME -> Color.WHITE

            QuestionState.UNSEEN -> context.resources.getColor(
                    com.dornerio.tbapp.resource_module.R.color.text_color_light_page_medium_color_body
            )
        }
    }

    /**
     * Saved-question layout: the timer label is reused to show the title, and the positive mark
     * and separator are hidden; the bookmark icon is left as it was.
     */
    private fun showSavedState(questionTitle: String){
        indexLabel.text = "$questionNumber"

        timerLabel.visibility = View.VISIBLE
        timerLabel.text = questionTitle

        positiveMarkLabel.visibility = View.GONE
        separator.visibility = View.GONE

        reportIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_report)
    }

    /**
     * Same as the saved layout, but it also sets the bookmark icon from the current flag.
     */
    private fun showReportedState(questionTitle: String){
        indexLabel.text = "$questionNumber"

        timerLabel.visibility = View.VISIBLE
        timerLabel.text = questionTitle

        positiveMarkLabel.visibility = View.GONE
        separator.visibility = View.GONE

        reportIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_report)

        if (bookmarked){
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmarked)
        }else{
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmark)
        }
    }

    /**
     * Makes the timer label visible without giving it text, leaving a timer tick or a setTime call
     * to fill it, and refreshes the bookmark icon from the flag.
     */
    private fun showPracticeState(){
        indexLabel.text = "$questionNumber"

        timerLabel.visibility = View.VISIBLE

        reportIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_report)

        separator.visibility = View.GONE

        if (bookmarked){
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmarked)
        }else{
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmark)
        }
    }

    /**
     * Answer-state layout: hides the timer, both marks and the separator, and colours the badge
     * from the state itself, so UNSEEN and OVERTIME keep their own look here, while
     * applyStateStyle would draw them as SKIPPED.
     */
    private fun showQuestionState(state: QuestionState){
        timerLabel.visibility = View.GONE
        positiveMarkLabel.visibility = View.GONE
        negativeMarkLabel.visibility = View.GONE
        separator.visibility = View.GONE

        setBookmarkAndRefresh(bookmarked)

        // Runs on every bind, but a balloon is built only when the stored count comes back as 1 or
        // 3.
        showTooltip()
        reportIcon.setImageDrawable(context.resources.getDrawable(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_report))

        indexLabel.text = "$questionNumber"
        indexLabel.setBackgroundResource(getBackgroundDrawable(state))
        indexLabel.setTextColor(getTextColor(state))
    }

    /**
     * Bumps the stored tooltip count on each call and shows the balloon under the bookmark icon
     * only when the returned count is 1 or 3; a count of 2, or of 4 and up, shows nothing.
     */
    private fun showTooltip() {
        val shown = AppPrefs.incrementQuizSolutionTooltipCount()
        if(shown == 1 || shown == 3) {
            tooltip = Balloon.Builder(context).apply {
                setLayout(R.layout.tooltip_quiz_saved_tooltip)
                setArrowSize(6)
                setBackgroundColorResource(R.color.blue60)
                setWidthRatio(0.735f)
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(lifecycleOwner)
                setArrowColorResource(R.color.blue60)
            }.build()

            tooltip?.let {
                bookmarkIcon?.let { view ->
                    it.showAlignBottom(view)
                }
            }

            // The card inside the balloon's layout closes it through onGotItClicked.
            tooltip?.getContentView()?.findViewById<CardView>(R.id.gotItBtn2)?.setOnClickListener {
                onGotItClicked(this@QuestionTimer, it)
            }
        }
    }

    /**
     * Picks the layout by source; ANALYSIS_QUESTION and DAILY_QUIZ change nothing here, yet every
     * source still gets its badge style from applyStateStyle.
     */
    private fun updateStateView(state: QuestionState, questionTitle: String){
        when(source!!){
            QuestionSource.PRACTICE_REVISION, QuestionSource.PRACTICE -> showPracticeState()
            QuestionSource.SAVED_QUESTION -> showSavedState(questionTitle)
            QuestionSource.REPORTED_QUESTION -> showReportedState(questionTitle)
            else -> {}
        }

        applyStateStyle(state)
    }

    /**
     * Source-bound clicks post their events without a question object.
     */
    private fun setupClickListeners(){
        reportIcon.setOnClickListener{ onReportClicked(this, it) }
        bookmarkIcon.setOnClickListener { onBookmarkClicked(this, it) }
    }

    /**
     * Replaces any earlier listeners, so the bookmark event carries this question.
     */
    private fun bindQuestionClicks(question: Questions.Question){
        bookmarkIcon.setOnClickListener {
            onBookmarkClickedWithQuestion(this, question, it)
        }

        reportIcon.setOnClickListener {
            onReportClickedWithQuestion(this, it)
        }
    }

    /**
     * Flips the flag only; callers refresh the icon and post the event themselves.
     */
    private fun toggleBookmark(){
        bookmarked = !bookmarked
    }

    companion object {
        @JvmStatic
        private fun onReportClicked(questionTimer: QuestionTimer, view: View){
            // Events carry questionNumber - 1, so question 1 is sent as index 0.
            RxEventBus.post("report_question_event", questionTimer.questionNumber - 1)
        }

        @JvmStatic
        private fun onBookmarkClicked(questionTimer: QuestionTimer, view: View){
            // The flag is flipped first so that the event and the icon both carry the new value;
            // an unbookmarked question posts true and shows the filled icon.
            questionTimer.toggleBookmark()
            RxEventBus.post("bookmark_question_event", EventQuestionBookmarked(questionTimer.questionNumber - 1, questionTimer.bookmarked))
            questionTimer.setBookmarkAndRefresh(questionTimer.bookmarked)
        }

        @JvmStatic
        private fun onBookmarkClickedWithQuestion(questionTimer: QuestionTimer, question: Questions.Question, view: View) {
            questionTimer.toggleBookmark()
            RxEventBus.post("bookmark_question_event", EventQuestionBookmarked(questionTimer.questionNumber - 1, questionTimer.bookmarked, question))
            questionTimer.setBookmarkAndRefresh(questionTimer.bookmarked)
        }

        @JvmStatic
        private fun onReportClickedWithQuestion(questionTimer: QuestionTimer, view: View) {
            RxEventBus.post("report_question_event", questionTimer.questionNumber - 1)
        }

        @JvmStatic
        private fun onGotItClicked(questionTimer: QuestionTimer, view: View) {
            // Only reachable from the balloon's own card, so the balloon has been built by the
            // time this runs.
            questionTimer.tooltip!!.dismiss()
        }
    }

    /**
     * Shows elapsedSeconds + 1 as mm:ss, so the display runs one second ahead of the count: 59
     * gives 01:00 and 125 gives 02:06. Passing -1 keeps the stored count; any other value replaces
     * it first.
     */
    fun formatTime(time: Long): String{
        if(time != -1L){
            elapsedSeconds = time
        }

        val minutes = (elapsedSeconds + 1) / 60
        val seconds = (elapsedSeconds + 1) % 60

        return "${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}"
    }

    /**
     * Converts milliseconds to whole seconds by truncation, so 61999 becomes 61 and displays
     * 01:02.
     */
    fun setTimeMillis(time: Long) {
        elapsedSeconds = time / 1000

        timerLabel.text = formatTime(-1)
    }

    /**
     * Same display as setTimeMillis, but the argument is already in seconds.
     */
    fun setTimeAndDisplay(time: Long) {
        elapsedSeconds = time

        timerLabel.text = formatTime(-1)
    }

    /**
     * Sets the flag and the icon without posting any event, exactly as setBookmarkAndRefresh does.
     */
    fun setBookmarked(bookmarked: Boolean) {
        this.bookmarked = bookmarked

        if (bookmarked){
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmarked)
        }else{
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmark)
        }
    }

    fun setBookmarkAndRefresh(bookmarked: Boolean) {
        this.bookmarked = bookmarked

        if (bookmarked){
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmarked)
        }else{
            bookmarkIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_test_question_bookmark)
        }
    }

    fun startCountdown(totalSeconds: Long) {
        // Any existing timer is cancelled and a new one is created, counting on from totalSeconds;
        // -1 keeps the current count, as in formatTime.
        timer?.cancel()
        timer = Timer()
        if (totalSeconds != -1L) {
            elapsedSeconds = totalSeconds
        }
        timer?.let { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's thread, so each tick posts to the main
                    // looper before it touches any view.
                    val mainHandler = Handler(context.mainLooper)

                    mainHandler.post {
                        timerLabel.text = formatTime(-1)

                        // Unhides the label on the first tick for layouts that hide it, such as
                        // showQuestionState.
                        if(timerLabel.visibility == View.GONE){
                            timerLabel.visibility = View.VISIBLE
                        }

                        elapsedSeconds += 1
                    }
                }
            }, 0, timerPeriod)
        }
    }

    /**
     * running is cleared only when a timer has been created; calling this before any start does
     * nothing.
     */
    fun stopTimer() {
        timer?.let {
            it.cancel()
            running = false
        }
    }

    /**
     * Only WRONG, CORRECT and PARTIAL keep their own colours; any other state, such as UNSEEN or
     * OVERTIME, is drawn as SKIPPED.
     */
    fun applyStateStyle(questionState: QuestionState) {
        if(questionState == QuestionState.WRONG ||
                questionState == QuestionState.CORRECT ||
                questionState == QuestionState.PARTIAL){
            this.indexLabel.setBackgroundResource(getBackgroundDrawable(questionState))
            this.indexLabel.setTextColor(getTextColor(questionState))
        }else{
            this.indexLabel.setBackgroundResource(getBackgroundDrawable(QuestionState.SKIPPED))
            this.indexLabel.setTextColor(getTextColor(QuestionState.SKIPPED))
        }
    }

    /**
     * Any value below 0 keeps the current count, and with a zero delay the first tick at once
     * shows elapsedSeconds + 1 and then advances it.
     */
    fun startTimer(elapsedTime: Long) {
        if(elapsedTime > -1){
            this.elapsedSeconds = elapsedTime
        }

        running = true

        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                val mainHandler = Handler(context.mainLooper)

                mainHandler.post {
                    timerLabel.text = formatTime(-1)

                    // Counting runs on the main thread, after the label has been drawn.
                    elapsedSeconds += 1
                }
            }
        }, 0, timerPeriod)
    }

    /**
     * Takes milliseconds: null resets the count to 0 and a negative value keeps it; otherwise it
     * is truncated to seconds, so 90500 gives 90, which first shows 01:31.
     */
    fun startTimerFrom(elapsedTimeMillis: Long?) {
        if(elapsedTimeMillis != null){
            if(elapsedTimeMillis > -1){
                this.elapsedSeconds = elapsedTimeMillis / 1000
            }
        }else{
            this.elapsedSeconds = 0
        }

        running = true

        timer = Timer()
        // Made visible before the first tick so the label shows even while the first post is still
        // pending.
        timerLabel.visibility = View.VISIBLE
        timer?.let { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val mainHandler = Handler(context.mainLooper)

                    mainHandler.post {
                        timerLabel.text = formatTime(-1)

                        elapsedSeconds += 1
                    }
                }
            }, 0, timerPeriod)
        }
    }

    /**
     * The source is stored before updateStateView, which reads it, and the listeners are wired
     * last.
     */
    fun bindSource(source: QuestionSource, state: QuestionState, questionTitle: String){
        this.source = source
        updateStateView(state, questionTitle)
        setupClickListeners()
    }

    /**
     * This path for answered questions never sets source, and its listeners carry the question
     * into the bookmark event.
     */
    fun bindQuestion(question: Questions.Question, state: QuestionState) {
        showQuestionState(state)
        bindQuestionClicks(question)
    }
}
