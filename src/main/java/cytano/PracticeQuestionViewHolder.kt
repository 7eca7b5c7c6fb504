/*
 * Binds one question row of the drawer: a styled question number, the question's HTML text and a
 * bookmark icon. Tapping the text publishes the question on
 * CytaNoDrawerViewModel.selectedQuestionLiveData. Tapping the icon saves or removes the question
 * through NorraRioSharedViewModel. The bookmark flag is kept both on the question and on its
 * question model: toggleBookmark branches on the model's flag and sets both to the same value,
 * while setBookmarkIcon draws from the question's flag. Rows are built through create, which
 * inflates the shared layout.
 */
package cytano

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api2.PracticeApi
import app.databinding3.TextPairImageBinding
import app.prefs.AppPrefs
import app.practice.questionstyle.BackgroundQuestionStyler
import app.savednotes.NorraRioSharedViewModel
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil

class PracticeQuestionViewHolder(
        private val context: Context,
        private val binding: TextPairImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val questionUtil = PracticeApi(AppPrefs.getUserId())

    private fun setQuestionText(
            binding: TextPairImageBinding,
            question: CytaNoQuestion,
            questionUtil: CytaNoQuestionUtil,
            language: String
    ) {
        // A null HTML value for the language becomes an empty string, so the text view is cleared
        // rather than keeping a recycled row's text.
        binding.first.text = HtmlCompat.fromHtml(questionUtil.getHTMLValue(question, language).orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setQuestionNumber(
            binding: TextPairImageBinding,
            question: CytaNoQuestion,
            questionUtil: CytaNoQuestionUtil,
            language: String
    ) {
        val textView = binding.second

        // The language argument is not passed on; this call always styles with
        // LanguageMapCodeUtil.defaultlanguage.
        BackgroundQuestionStyler.applyBackgroundStyle(context, textView, question, LanguageMapCodeUtil.defaultlanguage, questionUtil)
    }

    private fun setBookmarkIcon(question: CytaNoQuestion) {
        // Glide loads the drawable into the icon, so the icon matches the question's flag each
        // time the row is bound.
        with(question) {
            if (isBookmarked) {
                Glide.with(itemView.context)
                        .load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_vault_blue)
                        .into(binding.icon)

                isBookmarked = true
            } else {
                Glide.with(itemView.context)
                        .load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark)
                        .into(binding.icon)

                isBookmarked = false
            }
        }
    }

    fun bind(
            viewModel: CytaNoDrawerViewModel, question: CytaNoQuestion,
            util: CytaNoQuestionUtil,
            language: String,
            cytaNoResponses: CytaNoResponses,
            norraRioSharedViewModel: NorraRioSharedViewModel
    ) {
        setQuestionNumber(binding, question, util, language)
        setQuestionText(binding, question, util, language)
        setBookmarkIcon(question)

        // Listeners are set on every bind so a recycled row acts on its current question and
        // responses.
        binding.icon.setOnClickListener { onSaveClicked(this, question, cytaNoResponses, norraRioSharedViewModel, it) }
        binding.first.setOnClickListener { onBookmarkClicked(viewModel, question, it) }
    }

    companion object {
        private val layoutId = R.layout.practice_revamp_drawer_question_item

        private fun onSaveClicked(holder: PracticeQuestionViewHolder, question: CytaNoQuestion, response: CytaNoResponses, savedViewModel: NorraRioSharedViewModel, view: View) {
            holder.toggleBookmark(holder.binding, question, response, savedViewModel)
        }

        private fun onBookmarkClicked(vm: CytaNoDrawerViewModel, question: CytaNoQuestion, view: View) {
            // Sets the value directly, as onQuestionSelected does, so observers receive the tapped
            // question.
            vm.selectedQuestionLiveData.value = question
        }

        fun getLayoutId(): Int = layoutId

        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): PracticeQuestionViewHolder {

            // attachToParent is false because RecyclerView adds the row to its parent itself.
            val binding = DataBindingUtil.inflate<TextPairImageBinding>(inflater, getLayoutId(), viewGroup, false)

            return PracticeQuestionViewHolder(context, binding)
        }
    }

    private fun toggleBookmark(binding: TextPairImageBinding, question: CytaNoQuestion, response: CytaNoResponses, savedViewModel: NorraRioSharedViewModel) {
        val questionModel = question.getQuestionModel()
        val name = response.practiceInfoResponse?.data?.practice?.title
        // Any preferred language other than "english" sets the question model's language to "hn"
        // below.
        val isEnglish = AppPrefs.getPrefLanguage().equals("english")

        val practiceId = response.practiceInfoResponse.data.practice.id
        val title = response.practiceInfoResponse.data.practice.title

        questionModel.preferredLanguage = if (isEnglish) "en" else "hn"

        // Not yet bookmarked: save with the current locale language, the source "Practice", and
        // the practice title and id. Then set both flags and show ic_bookmark_vault_blue.
        if (!questionModel.isBookmarked) {
            savedViewModel.saveQuestion(
                    questionModel._id, true, BaseUiModule.localeManager.getCurrentLanguage(),
                    "Practice", title, practiceId
            )
            ToastUtils.showLongToast(itemView.context, "Question Saved")
            questionModel.isBookmarked = true
            question.isBookmarked = true
            Glide.with(itemView.context)
                    .load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark_vault_blue)
                    .into(binding.icon)

        } else {
            // Already bookmarked: call loadQuestionDetails with the id, clear both flags and show
            // ic_bookmark. The icon is set here directly, so the row changes without a rebind.
            savedViewModel.loadQuestionDetails(questionModel._id)
            ToastUtils.showLongToast(itemView.context, "Question Removed")
            question.isBookmarked = false
            questionModel.isBookmarked = false
            Glide.with(itemView.context)
                    .load(com.dornerio.tbapp.resource_module.R.drawable.ic_bookmark)
                    .into(binding.icon)
        }
    }
}
