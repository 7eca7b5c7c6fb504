/*
 * Fills one course drawer question row: a circled question number styled by CircleQuestionStyler
 * and the question text rendered from HTML. bind sets both views directly, then hands the click
 * listener and the question to the data binding and runs it at once.
 */
package cytano

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil
import app.databinding3.PracticeQuestionBinding
import app.practice.questionstyle.CircleQuestionStyler

class CytaNoQuestionViewHolder (
        private var context: Context,
        private val binding: PracticeQuestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindText(
            binding: PracticeQuestionBinding,
            item: CytaNoQuestion,
            util: CytaNoQuestionUtil,
            language: String

    ) {

        // The HTML comes from the util for the given language; a null result renders as empty
        // text.
        val questionTextHTMLFormatted =
                util.getHTMLValue(item, language)
        binding.subtitleText.text = HtmlCompat.fromHtml(questionTextHTMLFormatted.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // The number is always styled with the default language
    private fun bindNumber(
            binding: PracticeQuestionBinding,
            item: CytaNoQuestion,
            util: CytaNoQuestionUtil,
            language: String
    ) {
        val textView = binding.titleText
        CircleQuestionStyler.applyCircleStyle(
                context,
                textView,
                item,
                LanguageMapCodeUtil.defaultlanguage,
                util
        )
    }

    fun bind(
            clickListener: QuestionSelectionListener,
            item: CytaNoQuestion,
            util: CytaNoQuestionUtil,
            lanuage: String
    ) {
        bindNumber(binding, item, util, lanuage)
        bindText(binding, item, util, lanuage)
        // These data-binding variables drive the layout's own expressions, such as the click
        // handling through the listener.
        binding.questionSection = clickListener
        binding.practiceQuestion = item
        // Running the pending bindings now applies them before the row is measured, instead of on
        // the next frame.
        binding.executePendingBindings()
    }
}
