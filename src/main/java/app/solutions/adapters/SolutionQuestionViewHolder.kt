/*
 * Binds one question row of a test's solution list and handles its three tap targets. bind fills
 * in the number, question snippet, metadata, status circle and icons, then attaches listeners that
 * call companion functions, passing the holder, item and view model explicitly. Tapping the row
 * may send a QuestionVisitedEvent, depending on remote config, and then sets the current question
 * id. Tapping the bookmark saves or removes the question through EntityRepository on the io
 * scheduler; on success, back on the main thread, it updates the item flag, the icon and the view
 * model and shows a toast. Tapping the speed icon opens a details dialog.
 */
package app.solutions.adapters

import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TestSessionState
import app.analytics.events.QuestionVisitedEvent
import app.test.databinding.ItemStatsBinding
import app.welnonex.TestSolutionSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.norraRio.Entity
import com.dornerio.tbapp.models.norraRio.SaveQuestionResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseBody
import com.dornerio.tbapp.models.norraRio.postResponse.PostResponseQuestionBody
import com.dornerio.tbapp.models.tests.solutions.TestSolutionQuestionItem
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.saved.SavedQuestionBookmarkUnbookmarkEvent
import com.dornerio.tbapp.models.tests.solutions.speedDialog.SpeedDetailsDialogParams
import com.dornerio.tbapp.repo.repositories.EntityRepository
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.test.solutions.speedDetails.SpeedDetailsDialogFragment
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SolutionQuestionViewHolder(private val binding: ItemStatsBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each holder creates its own repository, and the companion's bookmark code reaches it through
     * the holder argument.
     */
    private var repository: EntityRepository = EntityRepository()

    companion object {
        private val LAYOUT_ID = R.layout.test_question_solution_item

        fun create(inflater: LayoutInflater, parent: ViewGroup): SolutionQuestionViewHolder {
            // attachToParent is false because RecyclerView attaches the returned view to the
            // parent itself.
            val binding: ItemStatsBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false)
            return SolutionQuestionViewHolder(binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        private fun showSpeedDetailsDialog(
            holder: SolutionQuestionViewHolder,
            item: TestSolutionQuestionItem,
            view: View
        ) {
            val dialogFragment = SpeedDetailsDialogFragment.newInstance(holder.toSpeedDialogParams(item))
            // The item view's context must be a TestAnalysis2Activity, or the cast throws
            // ClassCastException; the dialog is shown on that activity's fragment manager under
            // the tag "questions_left_dialog".
            dialogFragment.show(
                (holder.itemView.context as TestAnalysis2Activity).supportFragmentManager,
                "questions_left_dialog"
            )
        }

        private fun onBookmarkClicked(
            item: TestSolutionQuestionItem,
            holder: SolutionQuestionViewHolder,
            viewModel: TestSolutionSharedViewModel,
            view: View
        ) {
            // The branch follows the current isBookmarked flag. The flag, icon and view model
            // change only in the success callbacks, so a request that fails leaves the row as it
            // was.
            if (item.isBookmarked) {
                val body = PostResponseQuestionBody()
                // The removal body takes a list of question ids; here it holds only this
                // question's id.
                body.qids = java.util.ArrayList()
                body.qids.add(item.quesId)
                // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
                // is needed because the callbacks change views and show toasts.
                holder.repository.postRemoveSavedQuestion(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ body ->
                        onUnbookmarkSuccess(viewModel, item, holder, body)
                    }, {
                        onUnbookmarkError(it)
                    })
            } else {
                val body = SaveQuestionResponseBody()
                body.qid = item.quesId
                // isAttempted is the negation of isSkipped, so wrong and partially correct answers
                // are sent as attempted.
                body.isAttempted = !item.isSkipped
                body.lang = item.selectedLang
                val entity = Entity()
                // The entity identifies the test the question was saved from, with its id and
                // title taken from the item and its type fixed to "Test".
                entity.id = item.testId
                entity.title = item.testName
                entity.type = "Test"
                body.entity = entity
                holder.repository.saveQuestionResponse(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ body ->
                        onSaveSuccess(viewModel, item, holder, body)
                    }, {
                        onSaveError(it)
                    })
            }
        }

        // Steps run in this order: the view model gets an unbookmark event carrying the question
        // id and section name, the item flag is cleared, clearQuestionAnswer is called, the
        // outline icon is set and a toast is shown.
        private fun onUnbookmarkSuccess(
            viewModel: TestSolutionSharedViewModel,
            item: TestSolutionQuestionItem,
            holder: SolutionQuestionViewHolder,
            body: PostResponseBody?
        ) {
            viewModel.onSavedQuestionBookmarkChanged(
                SavedQuestionBookmarkUnbookmarkEvent(
                    false,
                    item.quesId,
                    item.sectionName
                )
            )
            // Changing the bound item object lets a later bind of the same object show the new
            // state through updateBookmarkIcon.
            item.isBookmarked = false
            // Removing a bookmark also clears the question's bookmark flags in the shared list.
            viewModel.clearQuestionAnswer(item.quesId)
            holder.binding.iconView.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_basic_bookmark)
            ToastUtils.showShortToast(
                holder.itemView.context,
                holder.itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.test_saved_ques_removed)
            )
        }

        private fun onUnbookmarkError(e: Throwable?) {

        }

        // This mirrors onUnbookmarkSuccess with a true event, sets the filled icon and calls
        // markQuestionViewed instead of clearQuestionAnswer.
        private fun onSaveSuccess(
            viewModel: TestSolutionSharedViewModel,
            item: TestSolutionQuestionItem,
            holder: SolutionQuestionViewHolder,
            body: PostResponseBody?
        ) {
            viewModel.onSavedQuestionBookmarkChanged(
                SavedQuestionBookmarkUnbookmarkEvent(
                    true,
                    item.quesId,
                    item.sectionName
                )
            )
            item.isBookmarked = true
            holder.binding.iconView.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_basic_bookmarked)
            // Saving a question also sets its bookmark flags in the shared list; removing clears them.
            viewModel.markQuestionViewed(item.quesId)
            ToastUtils.showShortToast(
                holder.itemView.context,
                holder.itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.test_ques_saved)
            )
        }

        private fun onSaveError(e: Throwable?) {

        }

        private fun onRootClicked(
            holder: SolutionQuestionViewHolder,
            item: TestSolutionQuestionItem,
            viewModel: TestSolutionSharedViewModel,
            view: View
        ) {
            // The remote config flag is read on every tap, so a change takes effect without
            // rebinding the row.
            val isEnabled =
                AppRemoteConfig.getInstance().shouldFireTestAnalysisEvents()
            if (isEnabled) {
                holder.sendAnalyticsEvent(item)
            }
            // The current question id is set whether or not the analytics event was sent.
            viewModel.setCurrentQuestionId(item.quesId)
        }
    }

    fun bind(testSolutionQuestionItem: TestSolutionQuestionItem, viewModel: TestSolutionSharedViewModel) {
        if (testSolutionQuestionItem.isTipsAvailable) {
            binding.iconView3.visibility = View.VISIBLE
        } else {
            binding.iconView3.visibility = View.GONE
        }
        // Numbers above 99, such as "100", get 10sp and "99" or below gets 12sp. If quesNo isn't a
        // plain integer, toInt throws NumberFormatException, which is caught, and the text size
        // stays at its previous value.
        try {
            if (testSolutionQuestionItem.quesNo.toInt() > 99) {
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            } else {
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        } catch (e: Exception) { }

        binding.titleText.text = testSolutionQuestionItem.quesNo
        // Listeners are set again on every bind so that they capture the item now shown in this
        // recycled view.
        setRootClickListener(testSolutionQuestionItem, viewModel)
        updateBookmarkIcon(testSolutionQuestionItem)
        setBookmarkClickListener(testSolutionQuestionItem, viewModel)
        // The speed icon and its click listener appear only when iconToShow is non-null and the
        // question isn't ASM; otherwise the icon is GONE and can't be tapped.
        if (testSolutionQuestionItem.iconToShow != null && !testSolutionQuestionItem.isASM) {
            binding.iconView2.setImageResource(testSolutionQuestionItem.iconToShow!!)
            binding.iconView2.visibility = View.VISIBLE
            setIconClickListener(testSolutionQuestionItem)
        } else {
            binding.iconView2.visibility = View.GONE
        }
        // ASM questions show a fixed string in place of their text. Other questions have their
        // HTML parsed by Html.fromHtml and turned into plain text, which drops the markup.
        binding.subtitleText.text =
            if (testSolutionQuestionItem.isASM) itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.contains_images_and_equations) else Html.fromHtml(
                testSolutionQuestionItem.question
            ).toString()
        binding.valueText.text = testSolutionQuestionItem.metaData
        // The status checks run in a fixed order: personality, correct, partially correct,
        // skipped, wrong, and the first true flag decides. If none is true, the background and
        // text color aren't set, so the view keeps the values from its last bind.
        if (testSolutionQuestionItem.isPersonalityQuestion) {
            binding.titleText.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.circle_personality_question_drawable
                )
            binding.titleText.setTextColor(itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white))
        } else if (testSolutionQuestionItem.isCorrect) {
            binding.titleText.background =
                ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.circle_correct_drawable)
            binding.titleText.setTextColor(itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white))
        } else if (testSolutionQuestionItem.isPartiallyCorrect) {
            binding.titleText.background =
                ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.circle_partial_drawable)
            binding.titleText.setTextColor(itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white))
        } else if (testSolutionQuestionItem.isSkipped) {
            // Skipped questions use a light circle with black text, and every other status uses
            // white text.
            binding.titleText.background =
                ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.circle_test_skip_drawable_light)
            binding.titleText.setTextColor(itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.black))
        } else if (testSolutionQuestionItem.isWrong) {
            binding.titleText.background =
                ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.circle_wrong_drawable)
            binding.titleText.setTextColor(itemView.context.resources.getColor(com.dornerio.tbapp.resource_module.R.color.white))
        }
    }

    private fun updateBookmarkIcon(item: TestSolutionQuestionItem) {
        if (item.isBookmarked) {
            binding.iconView.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_basic_bookmarked)
        } else {
            binding.iconView.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_basic_bookmark)
        }
    }

    private fun setRootClickListener(item: TestSolutionQuestionItem, viewModel: TestSolutionSharedViewModel) {
        binding.root.setOnClickListener { view ->
            onRootClicked(this, item, viewModel, view)
        }
    }

    private fun setBookmarkClickListener(item: TestSolutionQuestionItem, viewModel: TestSolutionSharedViewModel) {
        binding.iconView.setOnClickListener { view ->
            onBookmarkClicked(item, this, viewModel, view)
        }
    }

    private fun setIconClickListener(item: TestSolutionQuestionItem) {
        binding.iconView2.setOnClickListener { view ->
            showSpeedDetailsDialog(this, item, view)
        }
    }

    /**
     * The TestSessionState fields are reused to carry question data: page name holds the question
     * id, source the test id, sourceId the test name, start time the average time, chapter the
     * language, and so on.
     */
    private fun buildAnalyticsParams(item: TestSolutionQuestionItem): TestSessionState {
        // A new TestSessionState is built for each event. The subject checks correct, then wrong,
        // then partially correct, and any item with none of these flags is reported as "Skipped".
        val builder = TestSessionState()
        builder.pageName = item.quesId
        builder.source = item.testId
        if (item.isCorrect) {
            builder.subject = "Correct"
        } else if (item.isWrong) {
            builder.subject = "Incorrect"
        } else if (item.isPartiallyCorrect) {
            builder.subject = "Partially Correct"
        } else {
            builder.subject = "Skipped"
        }
        // Both times are converted with toLong() to fit the session state's time fields.
        builder.startTime = item.avgTime.toLong()
        builder.timeSpent = item.yourTime.toLong()
        builder.screenTitle = "Solution & Analysis - Analysis"
        builder.sourceId = item.testName
        builder.topic = item.sectionName
        builder.chapter = item.selectedLang
        builder.type = "Test"
        // The referrer holds only the first exam's title and stays unset when exams is null or
        // empty.
        if (!item.exams.isNullOrEmpty()) {
            builder.referrer = item.exams!![0].title
        }
        builder.sourceScreen = item.testType
        // "Live" tests set paused and "Free" tests set isCompleted, reusing these flags to carry
        // the test type; other types set neither.
        if (item.testType == "Live") builder.paused = true
        else if (item.testType == "Free") builder.isCompleted = true

        return builder
    }

    private fun toSpeedDialogParams(item: TestSolutionQuestionItem): SpeedDetailsDialogParams {
        // The arguments are positional, so their order must match the SpeedDetailsDialogParams
        // constructor.
        return SpeedDetailsDialogParams(
            item.quesNo,
            item.isCorrect,
            item.isPartiallyCorrect,
            item.isWrong,
            item.isSkipped,
            item.isOverTime,
            item.iconToShow,
            item.textToShow,
            item.topperTime,
            item.avgTime,
            item.yourTime,
            item.graphColorToShow,
            item.isTipsAvailable
        )
    }

    private fun sendAnalyticsEvent(item: TestSolutionQuestionItem) {
        val params = buildAnalyticsParams(item)
        // The event wraps the params built above and is tracked with the item view's context.
        val event = QuestionVisitedEvent(params)
        AnalyticsRouter.trackEvent(event, itemView.context)
    }


}
