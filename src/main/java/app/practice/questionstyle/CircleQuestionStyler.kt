/*
 * Styles a question-number TextView as a circle, using the state that CytaNoQuestionUtil reports
 * for the question in the given language. It sets the background drawable and text colour, then
 * writes the question number as the text. Correct, wrong and partial answers use fixed circle
 * drawables. Skipped, seen and unseen questions resolve their drawable from attributes of the
 * current theme. The states, theme attributes and text colours match BackgroundQuestionStyler;
 * only the three fixed drawables differ.
 */
package app.practice.questionstyle

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.resource_module.R

object CircleQuestionStyler {

    fun applyCircleStyle(context: Context,
                         questionTv: TextView,
                         question: CytaNoQuestion,
                         language: String,
                         util: CytaNoQuestionUtil) {
        val questionState = util.getQuestionState(
            question,
            language
        )
        // White holds for every state except UNSEEN, which uses the theme's secondary text colour
        // instead.
        var textColor = Color.WHITE
        val bgDrawable = when (questionState) {
            CytaNoQuestionState.CORRECT -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_correct_drawable
                )
            }
            CytaNoQuestionState.WRONG -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_wrong_drawable
                )
            }
            CytaNoQuestionState.PARTIAL -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_partial_drawable
                )
            }
            CytaNoQuestionState.SKIPPED -> {
                ContextCompat.getDrawable(
                    context,
                    ThemeUtils.resolveStyleResourceId(context, R.attr.circle_skip_drawable)
                )
            }
            // SEEN shares the skipped drawable attribute, so the two states cannot be told apart
            // visually.
            CytaNoQuestionState.SEEN -> {
                ContextCompat.getDrawable(
                    context,
                    ThemeUtils.resolveStyleResourceId(context, R.attr.circle_skip_drawable)
                )
            }
            // Unseen questions are the only ones drawn with theme-resolved text as well as a
            // theme-resolved background.
            CytaNoQuestionState.UNSEEN -> {
                textColor = ThemeUtils.resolveAttributeValue(
                    context,
                    R.attr.color_textSecondary
                )
                ContextCompat.getDrawable(
                    context,
                    ThemeUtils.resolveStyleResourceId(context, R.attr.circle_unseen_drawable)
                )
            }
            else -> null
        }
        // Any state not matched above gives a null drawable, which removes whatever background the
        // view had before.
        questionTv.background = bgDrawable
        questionTv.setTextColor(textColor)
        questionTv.text = question.questionNumber.toString()
    }
}
