/*
 * Shows one question in a reattempt list: its styled number, its HTML text clipped to two lines,
 * the time taken as mm:ss and a bookmark icon. Tapping the icon toggles the bookmark through
 * NorraRioSharedViewModel, flipping the flag on both the CytaNoQuestion and its question model and
 * swapping the icon at once. Tapping the text publishes the question to questionFlow on
 * CytaNoViewModel. bind resets the icon, time and listeners, which a recycled holder would
 * otherwise keep.
 */
package app.practice.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api2.PracticeApi
import app.databinding3.ImageTextBinding7
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil
import app.cytano.ui2.CytaNoViewModel
import app.prefs.AppPrefs
import app.practice.questionstyle.BackgroundQuestionStyler
import app.savednotes.NorraRioSharedViewModel

class ReattemptQuestionViewHolder(
    private val context: Context,
    private val binding: ImageTextBinding7
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Built once per holder with the user id read from AppPrefs at construction.
     */
    private val helper: PracticeApi = PracticeApi(AppPrefs.userId)
    companion object {
        private val layoutId = R.layout.reattempt_question_item

        fun getLayoutId(): Int = layoutId

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
        ): ReattemptQuestionViewHolder {
            val binding = DataBindingUtil.inflate<ImageTextBinding7>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            // The context passed here is the one later given to BackgroundQuestionStyler when the
            // number is styled.
            return ReattemptQuestionViewHolder(context, binding)
        }
    }

    private fun toggleBookmark(
        itemBinding: ImageTextBinding7,
        question: CytaNoQuestion,
        responses: CytaNoResponses,
        norraRioSharedViewModel: NorraRioSharedViewModel
    ) {
        val questionModel = question.getQuestionModel()
        val title = responses.practiceInfoResponse?.data?.practice?.title ?: ""
        // Only the exact string "english" selects "en"; every other preference, including a
        // different letter case, sets "hn" on the question model.
        val isEn = AppPrefs.prefLanguage.equals("english")
        val id = responses.practiceInfoResponse.data.practice.id
        val parentTitle = responses.practiceInfoResponse.data.practice.title
        questionModel.preferredLanguage = if (isEn) "en" else "hn"
        // The decision reads the question model's flag, while bindBookmark reads the question's
        // own flag, so both branches set the two flags together to keep them equal.
        if (!questionModel.isBookmarked) {
            norraRioSharedViewModel.saveQuestion(
                questionModel._id,
                true,
                BaseUiModule.getLocaleManager().getLanguageCode(),
                "Practice",
                parentTitle,
                id
            )
            ToastUtils.showLongToast(itemView.getContext(), "Question Saved")
            questionModel.isBookmarked = true
            question.isBookmarked = true
            // The icon is swapped right away, without waiting on any result from the view model.
            Glide.with(itemView.getContext())
                .load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_vault_blue)
                .into(itemBinding.thumbnailImage)
        } else {
            // The remove branch calls loadQuestionDetails with the question id rather than
            // saveQuestion; the toast and both flags then report the question as removed.
            norraRioSharedViewModel.loadQuestionDetails(questionModel._id)
            ToastUtils.showLongToast(itemView.getContext(), "Question Removed")
            question.isBookmarked = false
            questionModel.isBookmarked = false
            Glide.with(itemView.getContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark)
                .into(itemBinding.thumbnailImage)
        }
    }

    private fun bindQuestionText(
        itemBinding: ImageTextBinding7,
        question: CytaNoQuestion,
        util: CytaNoQuestionUtil,
        language: String
    ) {
        val htmlString = util.getHTMLValue(question, language)
        // A null HTML value becomes empty text instead of failing.
        val spanned = HtmlCompat.fromHtml(htmlString.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        itemBinding.titleText.text = spanned
    }

    private fun bindQuestionNumber(
        itemBinding: ImageTextBinding7,
        question: CytaNoQuestion,
        util: CytaNoQuestionUtil,
        language: String
    ) {
        // The number is styled with LanguageMapCodeUtil.defaultlanguage and the creation-time
        // context, whatever language bind received.
        BackgroundQuestionStyler.applyBackgroundStyle(
            context,
            itemBinding.subtitleText,
            question,
            LanguageMapCodeUtil.defaultlanguage,
            util
        )
    }

    private fun bindTime(question: CytaNoQuestion) {
        // With no response or no time the text is set to null, which clears any duration left from
        // a recycled item.
        binding.durationText.text = question.response?.let {
            it.time?.let { time ->
                formatTime(time)
            }
        }
    }
    private fun twoDigits(n: Long): String {
        // Pads 0 to 9 with a leading zero, so 7 gives "07"; larger values are used as they are.
        return if (n < 10) "0${n.toString()}" else n.toString()
    }

    // Formats a duration in milliseconds as mm:ss, counting the started second.
    fun formatTime(totalTime: Long): String {
        // For example 59,500 ms gives 59 + 1 = 60 seconds, shown as "01:00", and 0 ms shows
        // "00:01". Minutes are not wrapped into hours, so 3,600,000 ms shows "60:01".
        val elapsed = (totalTime / 1000) + 1
        val minutes = elapsed / 60
        val seconds = elapsed % 60
        return "${twoDigits(minutes)}:${twoDigits(seconds)}"
    }
    private fun bindBookmark(question: CytaNoQuestion) {
        // The icon follows question.isBookmarked on every bind, so a recycled row never keeps the
        // previous item's icon.
        if (question.isBookmarked) {
            Glide.with(itemView.getContext())
                .load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_vault_blue)
                .into(binding.thumbnailImage)
            question.isBookmarked = true
        } else {
            Glide.with(itemView.getContext()).load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark)
                .into(binding.thumbnailImage)
            question.isBookmarked = false
        }
    }

    fun bind(
        viewModel: CytaNoViewModel,
        question: CytaNoQuestion,
        util: CytaNoQuestionUtil,
        language: String,
        cytaNoResponses: CytaNoResponses,
        norraRioSharedViewModel: NorraRioSharedViewModel
    ) {
        bindQuestionNumber(binding, question, util, language)
        bindQuestionText(binding, question, util, language)
        bindTime(question)
        bindBookmark(question)
        binding.titleText.setMaxLines(2)
        // Both listeners capture this bind's question and responses and replace those from any
        // earlier bind.
        binding.thumbnailImage.setOnClickListener {
            toggleBookmark(binding, question, cytaNoResponses, norraRioSharedViewModel)
        }
        binding.titleText.setOnClickListener {
            viewModel.questionFlow.setValue(question)
        }
    }
}
