/*
 * Styles a question-number TextView from the state that CytaNoQuestionUtil reports for the
 * question in the given language. It picks a background drawable and a text colour, then sets the
 * text to the question number. Correct, wrong and partial answers use fixed rounded-corner
 * drawables in green, red and yellow. Skipped, seen and unseen questions resolve their drawable
 * from attributes of the current theme, so their look follows the active theme.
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

object BackgroundQuestionStyler {

    fun applyBackgroundStyle(context: Context,
                             questionTv: TextView,
                             question: CytaNoQuestion,
                             language: String,
                             util: CytaNoQuestionUtil) {
        val questionState = util.getQuestionState(question, language)
        // White is the default text colour; only UNSEEN replaces it, using the theme's secondary
        // text colour.
        var textColor = Color.WHITE
        val bgDrawable = when (questionState) {
            CytaNoQuestionState.CORRECT -> {
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_green)
            }
            CytaNoQuestionState.WRONG -> {
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_red)
            }
            CytaNoQuestionState.PARTIAL -> {
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_yellow)
            }
            CytaNoQuestionState.SKIPPED -> {
                ContextCompat.getDrawable(
                    context, ThemeUtils.resolveStyleResourceId(context, R.attr.circle_skip_drawable))
            }
            // SEEN resolves the same attribute as SKIPPED, so seen and skipped questions look
            // identical.
            CytaNoQuestionState.SEEN -> {
                ContextCompat.getDrawable(
                    context,
                    ThemeUtils.resolveStyleResourceId(context, R.attr.circle_skip_drawable)
                )
            }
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
        // Any state not matched above leaves bgDrawable null, which clears the background, while
        // the text stays white.
        questionTv.background = bgDrawable
        questionTv.setTextColor(textColor)
        questionTv.text = question.questionNumber.toString()
    }
}
