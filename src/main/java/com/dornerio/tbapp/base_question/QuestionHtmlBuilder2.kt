package com.dornerio.tbapp.base_question

import android.webkit.WebView
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question

/**
 * The page of a multiple-correct ("mamcq") question on the solutions and saved-question screens:
 * the head (styles, jQuery, the multi-select, action and feedback scripts, the image-click hook),
 * the question with its comprehension passage and the multiple-answers note, the options (each
 * correct one and each wrongly marked one flagged once the answer is shown; tappable otherwise)
 * and the solution block. QuestionPageRendering loads the result into the web view.
 */
class QuestionHtmlBuilder2 {

    private var webView: WebView? = null

    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    fun buildTestQuestionHtml(
        question: Question,
        answer: Answer,
        options: Array<out Array<out String?>>?,
        solution: String,
        hasAnswer: Boolean,
        showPercentCorrect: Boolean,
        questionHtml: String,
        hasInlineBase: Boolean,
        hasComprehension: Boolean,
        builder: QuestionHtmlBuilder3,
        questionNumber: Int,
        percentCorrect: String?,
        hasLeaderboard: Boolean,
    ): String {
        val correct = answer.multiCorrectOptions.orEmpty()
        val marked = answer.studentResponse.multiMarkedOptions.orEmpty()
        val comprehension = if (hasComprehension) Questions.correctImagesSrc(question.getComprehension()) else null
        var solutionHtml = ""
        if (hasAnswer) {
            if (showPercentCorrect && !percentCorrect.isNullOrEmpty()) {
                solutionHtml += "<p class=\"percent-correct\">$percentCorrect% got this right</p>"
            }
            solutionHtml += builder.buildSolutionSection(true, hasComprehension, solution, "", correct.joinToString(", "), answer.votes)
        }
        return buildPage(builder, question.id, questionNumber, questionHtml, comprehension, hasInlineBase,
            optionList(options, correct, marked, hasAnswer), !hasAnswer, solutionHtml)
    }

    fun buildSavedQuestionHtml(
        savedQuestion: SavedQuestionListData,
        options: Array<out Array<out String?>>?,
        solution: String,
        reattemptMode: Boolean,
        questionHtml: String,
        hasInlineBase: Boolean,
        hasComprehension: Boolean,
        builder: QuestionHtmlBuilder3,
        questionNumber: Int,
        showSolution: Boolean,
    ): String {
        val correct = savedQuestion.data?.mco.orEmpty()
        val comprehension = if (hasComprehension) Questions.correctImagesSrc(savedQuestion.data?.comp ?: "") else null
        // In re-attempt mode the options start unmarked and the solution stays hidden until asked for.
        val solutionStyle = if (reattemptMode || !showSolution) "style=\"display:none;\"" else ""
        val solutionHtml = builder.buildSolutionSection(true, hasComprehension, solution, solutionStyle,
            correct.joinToString(", "), savedQuestion.likeCount ?: 0)
        return buildPage(builder, savedQuestion.qid ?: "", questionNumber, questionHtml, comprehension, hasInlineBase,
            optionList(options, correct, emptyList(), !reattemptMode), reattemptMode, solutionHtml)
    }

    private fun buildPage(
        builder: QuestionHtmlBuilder3,
        questionId: String,
        questionNumber: Int,
        questionHtml: String,
        comprehension: String?,
        hasInlineBase: Boolean,
        options: String,
        interactive: Boolean,
        solutionHtml: String,
    ): String {
        val head = StringBuilder("<head>")
            .append(builder.commonStyles())
            .append(builder.jqueryScript())
        if (interactive) head.append(builder.multiSelectScript(questionNumber))
        head.append(builder.questionActionsScript(questionNumber))
            .append(builder.solutionFeedbackScript(questionId))
            .append(builder.imageClickScript())
            .append("</head>")
        val body = StringBuilder("<body style=\"min-height: 100%; word-break: break-word;\"><div class=\"question\">")
        if (hasInlineBase) body.append(builder.mathJaxScript())
        if (comprehension != null) body.append(comprehension).append("<br>")
        body.append(questionHtml)
            .append(builder.multiAnswerNotice())
            .append("</div>")
            .append(options)
            .append(solutionHtml)
            .append("</body>")
        return head.toString() + body.toString()
    }

    /**
     * One row an option ([0] its label, [1] its HTML). Shown answers flag the correct options and the
     * wrongly marked ones; otherwise a row toggles its mark (checkclick of multiSelectScript).
     */
    private fun optionList(
        options: Array<out Array<out String?>>?,
        correct: List<String>,
        marked: List<String>,
        showAnswer: Boolean,
    ): String {
        val list = StringBuilder("<ul class=\"option\" id=\"multi-options\">")
        options?.forEach { option ->
            val label = option.getOrNull(0) ?: ""
            val html = Questions.correctImagesSrc(option.getOrNull(1) ?: "")
            val attributes = when {
                showAnswer && label in correct -> " id=\"correctOption\""
                showAnswer && label in marked -> " id=\"wrongOption\""
                showAnswer -> ""
                label in marked -> " id=\"id_$label\" class=\"markedOption\" onclick=\"checkclick(this)\""
                else -> " id=\"id_$label\" onclick=\"checkclick(this)\""
            }
            list.append("<li$attributes><i>$label.&nbsp;</i>$html</li>")
        }
        return list.append("</ul>").toString()
    }
}
