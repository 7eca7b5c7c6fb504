package app.exam

import android.content.Context
import com.dornerio.tbapp.resource_module.R

/**
 * The pass FAQs bundled with the app, shown when a pass comes without its own: each entry is a
 * (heading, content) pair, taken in order from the questions and answers arrays.
 */
object FaqProvider {

    fun getFaqs(context: Context): List<List<String>> {
        val questions = context.resources.getStringArray(R.array.pass_faq_questions)
        val answers = context.resources.getStringArray(R.array.pass_faq_answers)
        return questions.zip(answers) { heading, content -> listOf(heading, content) }
    }
}
