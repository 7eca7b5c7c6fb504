/*
 * Builds complete HTML pages that show one question inside an Android WebView, in three forms: a
 * practice question (renderQuestion), a test-review question with re-attempt support
 * (renderTestQuestion) and a saved question (renderSavedQuestion). Each render method first
 * resolves theme colors into shared companion fields. It then assembles a head of styles and
 * inline jQuery-based scripts, and a body holding the header, comprehension, question text,
 * options or numeric input, and a solution block. Finally it wraps tables for horizontal scrolling
 * and loads the result with loadDataWithBaseURL. The generated scripts call back through a
 * JavaScript interface registered as "Android", so the page and the interface object passed in
 * must agree on method names such as viewSolutionClicked, reattemptCorrect and onTipsVideoClicked.
 * QuestionHtmlBuilder3 supplies most shared fragments, while this class writes the header, option
 * lists, solution block and the numeric and MCQ re-attempt scripts.
 */
package com.dornerio.tbapp.base_question

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.QuestionScripts
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.Questions.QuestionState
import com.dornerio.tbapp.models.misc.Questions.TimeState
import com.dornerio.tbapp.models.misc.TestQuizPracticeUtils
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.Answer
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers.TipsAndTricksData
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions.Question
import app.prefs.AppPrefs

/**
 * Holds only a companion object, so every builder here is called statically, and the color fields
 * are shared by all pages built in the process.
 */
class QuestionPageRendering {

    companion object {
        /**
         * Hex color strings from the current theme that are concatenated straight into inline CSS.
         * They are null until applyThemeColors runs, and Kotlin concatenation would then write the
         * text null into a style. Each render method therefore calls applyThemeColors before
         * building any markup, and any other caller of buildQuestionHeader needs the same order.
         */
        private var primaryBackground: String? = null
        private var secondaryBackground: String? = null
        private var textPrimary: String? = null
        private var textSecondary: String? = null
        private var textTertiary: String? = null
        private var divider: String? = null
        /**
         * The only color field with a starting value; applyThemeColors replaces it when
         * AppPrefs.getTheme() returns 1 and leaves it as it is for any other value.
         */
        private var highlightBackground: String? = "rgba(240, 244, 255, 0.65)"

        //Apply Color Constants To be used in html
        fun applyThemeColors(context: Context?) {
            // Each attribute is resolved against the theme of the given context. Because the
            // results go into shared fields, a page built later by any method here uses whatever
            // context was passed last.
            primaryBackground = ThemeUtils.resolveHexColor(context, com.dornerio.tbapp.resource_module.R.attr.color_appPrimaryBackground)
            secondaryBackground = ThemeUtils.resolveHexColor(context, com.dornerio.tbapp.resource_module.R.attr.color_appSecondaryBackground)
            textPrimary = ThemeUtils.resolveHexColor(context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary)
            textSecondary = ThemeUtils.resolveHexColor(context, com.dornerio.tbapp.resource_module.R.attr.color_textSecondary)
            textTertiary = ThemeUtils.resolveHexColor(context, com.dornerio.tbapp.resource_module.R.attr.color_textTertiary)
            divider = ThemeUtils.resolveHexColor(context, com.dornerio.tbapp.resource_module.R.attr.color_divider)
            // The comparison is against the stored theme value 1; no other value changes the
            // highlight color.
            if (AppPrefs.getTheme() == 1) {
                highlightBackground = "rgba(204, 219, 255, 0.45)"
            }
        }


        //Escapes a value for use inside a quoted JavaScript string literal within an inline script
        private fun jsEscape(value: String): String {
            // The extra 16 characters of capacity leave room for a few escape sequences before the
            // builder has to grow.
            val sb = StringBuilder(value.length + 16)
            for (c in value) {
                when (c) {
                    '\\' -> sb.append("\\\\")
                    '"' -> sb.append("\\\"")
                    '\'' -> sb.append("\\'")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '<' -> sb.append("\\u003C")
                    '>' -> sb.append("\\u003E")
                    '&' -> sb.append("\\u0026")
                    '\u2028' -> sb.append("\\u2028")
                    '\u2029' -> sb.append("\\u2029")
                    else -> sb.append(c)
                }
            }
            // Characters not listed pass through unchanged, so an empty input yields an empty
            // output.
            return sb.toString()
        }

        //HTML Generator functions
        private fun hideSolutionScript(questionId: String): String {
            // Defines the global hideSolutionClicked that the onclick of hideSolutionButton calls.
            // It only forwards to the Android interface, so that interface has to be registered on
            // the WebView for the tap to reach native code.
            return "<script type =\"text/javascript\">" + "function hideSolutionClicked(){" +
                    "Android.hideSolutionClicked();" +
                    "}" +
                    "</script>"
        }

        private fun viewSolutionScript(questionId: String): String {
            // Defines viewSolutionClicked, the target of the onclick of viewSolutionButton, which
            // forwards to Android.viewSolutionClicked. A page that adds the button without this
            // script has no function for the click to call.
            return "<script type =\"text/javascript\">" + "function viewSolutionClicked(){" +
                    "Android.viewSolutionClicked();" +
                    "}" +
                    "</script>"
        }

        //Forwards image clicks to Android without bubbling to the parent element
        private fun imageClickScript(): String {
            // The question block wrapper calls imageClicked(-1), and the expand icon of an option
            // calls imageClicked with that option's zero-based position, so -1 tells native code
            // that the question itself was tapped. Stopping propagation through window.event keeps
            // an icon tap from also reaching the enclosing li, whose onclick runs checkclick.
            return "<script type =\"text/javascript\">" +
                    "function imageClicked(index){" +
                    "var e = window.event; e.cancelBubble = true; if (e.stopPropagation) e.stopPropagation();" +
                    "Android.onImageClicked(index);" +
                    "}" +
                    "</script>"
        }


        //Hide solution Button
        fun hideSolutionButton(): String {
            // Carries the id hideSolutionBtn and calls hideSolutionClicked, which exists only when
            // hideSolutionScript was written into the same page. The CSS margins are percentages
            // of the container width.
            return "<button id=\"hideSolutionBtn\"\n" +
                    "\tonclick=\"hideSolutionClicked()\"\n" +
                    "\tstyle=\"\n" +
                    "\tmargin: 5% 5% -5% 5%;\n" +
                    "    display: inline-block;\n" +
                    "    background: transparent;\n" +
                    "    color: #4788f4;\n" +
                    "    padding: 12px;\n" +
                    "    border-radius: 4px;\n" +
                    "    font-family: Roboto;\n" +
                    "    font-style: bold;\n" +
                    "    width: 90%;\n" +
                    "    border-color: #4788f4;\n" +
                    "    border-style: solid;\n" +
                    "    border-width: thin;\n" +
                    "    font-size: 16px;\">Hide Solution</button>"
        }

        //Reattempt info text
        fun reattemptInfo(): String {
            // The scripts built here look this block up by its reattempt-info id: they show it
            // when re-attempt mode turns on and hide it when the mode turns off or an option or
            // numeric answer is submitted.
            return "<div class =\"\" id=\"reattempt-info\"><p style=\"padding: 10 16 10 16; color:#89959B !important;font-size: 12px; line-height:15px\">Re-attempt mode is ON. Turn OFF the Re-attempt mode or re-attempt the question to see the solutions.</p></div>"
        }

        //View Solution Button
        fun viewSolutionButton(): String {
            // onReattemptClick in buildMcqScript hides this button by its viewSolutionBtn id after
            // the first option tap. The button should be paired with viewSolutionScript in the
            // same page.
            return "<button id=\"viewSolutionBtn\"\n" +
                    "\tonclick=\"viewSolutionClicked()\"\n" +
                    "\tstyle=\"\n" +
                    "\tmargin: -3.5% 5% 5% 5%;\n" +
                    "    display: inline-block;\n" +
                    "    background: transparent;\n" +
                    "    color: #4788f4;\n" +
                    "    padding: 12px;\n" +
                    "    border-radius: 4px;\n" +
                    "    font-family: Roboto;\n" +
                    "    font-style: bold;\n" +
                    "    width: 90%;\n" +
                    "    border-color: #4788f4;\n" +
                    "    border-style: solid;\n" +
                    "    border-width: thin;\n" +
                    "    font-size: 16px;\">View Solution</button>"
        }

        /**
         * Renders a practice question with its solution shown. The answer scripts are built with
         * reattempt false, so the page opens with the stored answer judged and the solution
         * visible. When there is no answer text, input and timer scripts are added and no solution
         * block is written. The head and body are built separately and joined at the end, because
         * support for table scrolling is decided only once the body text is known.
         */
        fun renderQuestion(
            questionPage: QuestionJsInterface, webView: WebView, questionNumber: Int,
            question: Question, answer: Answer, timeState: TimeState?, questionState: QuestionState, showCalculator: Boolean, percentCorrect: String?,
            extra: Int, hideTimer: Boolean,
        ) {
            // A new builder for each call; its loadThemeColors below primes its own colors,
            // separate from the companion fields of this class.
            val webviewSettings = QuestionHtmlBuilder3(webView.context)

            // Must come before every markup step below, since the header and body read the shared
            // color fields.
            applyThemeColors(webView.context)

            webviewSettings.loadThemeColors(webView.context)

            // Returning true consumes every long press, so the WebView never starts its own
            // long-press handling such as text selection.
            webView.setOnLongClickListener { true }

            var userAns: String

            val hasAnswer: Boolean
            var solution: String
            // The multi-answer text is used when the answer carries multiCorrectOptions and the
            // question is not numeric; otherwise the single answer text is used, with null turned
            // into an empty string. An empty result in either branch makes hasAnswer false, which
            // drops the solution block and adds the input and timer scripts.
            if (answer.multiCorrectOptions != null && !question.isNum) {
                userAns = AnswerEvaluator.formatMultiCorrectAnswers(answer)

                hasAnswer = !TextUtils.isEmpty(userAns)
                solution = answer.solutions.getSelectedLangValue()
            } else {
                userAns = AnswerEvaluator.getAnswerText(answer, question) ?: ""

                hasAnswer = !TextUtils.isEmpty(userAns)
                solution = answer.solutions.getSelectedLangValue()
            }
            val votes: Int = answer.votes

            // Image sources are rewritten before anything checks for image tags or math, so those
            // checks see the final markup.
            val question_html: String = Questions.correctImagesSrc(question.getHTMLValue())

            var comp = false
            // An empty or null comprehension counts as none; the assignment above is overwritten
            // at once.
            comp = !TextUtils.isEmpty(question.getComprehension())
            var qHasImage = ImageUtils.containsImageTag(question_html)

            // The !! is reached only when comp is true, which requires a non-empty comprehension.
            // An image in either the question or the comprehension turns on the tappable wrapper.
            if (comp && ImageUtils.containsImageTag(question.getComprehension()!!)) {
                qHasImage = true
            }

            // Each parsed option is a pair: the label at index 0 and the option HTML at index 1.
            // The option builders below and the math check read them in that form.
            var options = Questions.stringToArray(
                question
                    .getOptionsColumn()
            )
            if (null == options) {
                options = Questions.stringToArray(question.getOptionsColumn())
            }

            // The solution images are rewritten only for answered questions, because only those
            // render the solution block.
            if (hasAnswer) {
                solution = Questions.correctImagesSrc(solution)
            }


            // Derived from the answer text. For numeric questions this gives the accepted range:
            // one entry serves as both bounds, otherwise the first two are min and max.
            val numericalBounds: Array<String> = Questions.getNumericalBounds(userAns)

            // Head assembly starts with the shared styles, and every script below is appended
            // after them.
            val html = StringBuilder("<head>" + webviewSettings.commonStyles())
            // With no answer yet the page is in answering mode. Numeric questions get the input
            // and submit/edit scripts, mamcq gets the multi-select script, and every other type
            // gets a single-option tap script seeded with the current answer text, which is empty
            // here. The timer starts from the recorded time cut down to a whole number, so 12.8
            // starts it at 12 and 0.0 starts it at 0.
            if (!hasAnswer) {
                if (question.isNum) {
                    html.append(webviewSettings.editTextScript(questionNumber))
                    html.append(webviewSettings.submitEditScript(questionNumber))
                } else if (question.type == "mamcq") {
                    html.append(webviewSettings.multiSelectScript(questionNumber))
                } else {
                    html.append(webviewSettings.optionClickScript(userAns, questionNumber))
                }
                html.append(
                    webviewSettings.timerScript(
                        if (answer.studentResponse.time == 0.0) 0 else (answer.studentResponse.time).toInt()
                    )
                )
            }

            // jqueryScript is written before the numeric or MCQ script, because their top-level
            // $(document).ready call needs jQuery already defined when that script runs.
            html.append(webviewSettings.questionActionsScript(questionNumber))
            html.append(webviewSettings.jqueryScript())
            html.append(webviewSettings.solutionFeedbackScript(question.id))

            //Image click script
            html.append(imageClickScript())

            //Add MCQ/Numerical Script
            if (question.isNum) {
                // For example, bounds ["2"] give a min and max of 2, while ["2", "5"] give 2 and
                // 5, so the script's isAnsCorrect accepts 2 through 5 inclusive.
                val numericalMin: String
                val numericalMax: String
                if (numericalBounds.size == 1) {
                    numericalMin = numericalBounds[0]
                    numericalMax = numericalBounds[0]
                } else {
                    numericalMin = numericalBounds[0]
                    numericalMax = numericalBounds[1]
                }

                // reattempt false makes the ready handler of the script call turnReattemptOff,
                // which shows the solution and marks the stored answer as inside or outside the
                // range.
                html.append(buildNumericalScript(false, numericalMin, numericalMax, question, answer))
            } else {
                // Also built with reattempt false, so the ready handler shows the solution and
                // answer heading and keeps option taps unbound while the hidden switch is
                // unchecked.
                html.append(buildMcqScript(false, question, answer))
            }

            // The closing head tag is written here, but hideSolutionScript and, when tables exist,
            // tableScrollScript are appended to this same builder later. They therefore land after
            // the head and before the body text.
            html.append("</head>")

            var hasInlineBase: Boolean = false

            // True when the question, the solution (only checked if answered) or any option holds
            // math. Once it is true, the option loop keeps it true. For example, four options with
            // math only in the third still end true. The flag both adds mathJaxScript to the body
            // and sets the asset base URL.
            hasInlineBase =
                if (webviewSettings.containsMath(question_html) || (hasAnswer && webviewSettings.containsMath(
                        solution
                    ))
                ) true else false
            if (options != null) {
                for (option in options) {
                    hasInlineBase = if (hasInlineBase ||
                        (webviewSettings.containsMath(option[1]))
                    ) true else false
                }
            }

            //Hide solution script
            html.append(hideSolutionScript(question.id))

            var baseUrl: String? = null
            // The background takes primaryBackground from the shared fields. The question div
            // opened here is closed after the question text.
            val body = StringBuilder("<body style=\"min-height: 100%; background:" + primaryBackground + "\"><div class=\"question\">")
            if (hasInlineBase) {
                body.append(webviewSettings.mathJaxScript())
                // The base URL is set only together with mathJaxScript, so pages without math load
                // with a null base URL.
                baseUrl = "http://android_asset/"
            }

            //question header block
            if (answer.studentResponse.markedOption == null && answer.studentResponse.multiMarkedOptions == null) {
                // This branch runs when neither a single nor a multi marked option is recorded,
                // and it passes no time state, so no timing icon is drawn. The else branch passes
                // the time state only for answered questions.
                body.append(
                    buildQuestionHeader(
                        hasAnswer,
                        questionNumber,
                        questionState,
                        answer.studentResponse.time.toInt(),
                        "" + question.posMarks,
                        "" + question.negMarks,
                        question.isBookMarked,
                        null,
                        showCalculator,
                        webviewSettings,
                        answer.isOvertime,
                        extra,
                        hideTimer,
                        question.isPersonalityQuestion
                    )
                )
            } else {
                body.append(
                    buildQuestionHeader(
                        hasAnswer,
                        questionNumber,
                        questionState,
                        answer.studentResponse.time.toInt(),
                        "" + question.posMarks,
                        "" + question.negMarks,
                        question.isBookMarked,
                        if (hasAnswer) timeState else null,
                        showCalculator,
                        webviewSettings,
                        answer.isOvertime,
                        extra,
                        hideTimer,
                        question.isPersonalityQuestion
                    )
                )
            }


            // Wraps the comprehension and question text in a tappable div that reports index -1.
            // It is opened only when one of them contains an image, and the matching close below
            // checks the same flag.
            if (qHasImage) {
                body.append("<div onclick=\"imageClicked(-1)\">")
            }
            if (comp) {
                // The comprehension is placed above the question text, separated by a line break.
                val correctImageSrcUrl = Questions.correctImagesSrc(question.getComprehension())
                body.append(correctImageSrcUrl).append("<br>")
            }
            body.append(question_html)
            // mamcq questions get a notice from the builder after the question text, inside the
            // same div.
            if (question.type == "mamcq") {
                body.append(webviewSettings.multiAnswerNotice())
            }
            // Closes the innermost open div: the image wrapper when it exists, otherwise the
            // question div from the body start. The close guarded by qHasImage then handles the
            // remaining one.
            body.append("</div>")


            if (qHasImage) {
                body.append("</div>")
            }

            //display user question
            if (question.isNum) {
                // For an answered numeric question, userAns is replaced by the range text that the
                // solution block shows as the correct answer. For example, min 2 and max 5 give
                // 2-5, and a single bound of 3 gives 3-3.
                if (hasAnswer) {
                    val numericalMin: String
                    val numericalMax: String
                    if (numericalBounds.size == 1) {
                        numericalMin = numericalBounds[0]
                        numericalMax = numericalBounds[0]
                    } else {
                        numericalMin = numericalBounds[0]
                        numericalMax = numericalBounds[1]
                    }
                    //To continue using this variable in previous condition
                    userAns = "$numericalMin-$numericalMax"
                    // The input is built from the range, the answered flag and the marked value,
                    // with null becoming empty.
                    body.append(webviewSettings.buildNumericalInput(numericalMin, numericalMax, hasAnswer, answer.studentResponse.markedOption ?: ""))
                } else {
                    // An unanswered numeric question shows an input prefilled with any marked
                    // value. userAns is cleared because no solution block follows.
                    body.append(webviewSettings.buildNumericalAnswerInput(answer.studentResponse.markedOption ?: ""))
                    userAns = ""
                }
            } else if (question.type == "mamcq") {
                // Copies the marked options into an array. A null or empty list gives an empty
                // array, so no option is flagged as marked.
                var multiMarkedOptions = arrayOf<String>()
                val multiMarkedOptionsList = ArrayList<String>()
                val markedOptions = answer.studentResponse.multiMarkedOptions
                if (!markedOptions.isNullOrEmpty()) {
                    for (i in markedOptions.indices) {
                        multiMarkedOptionsList.add(markedOptions[i])
                    }
                    multiMarkedOptions = multiMarkedOptionsList.toTypedArray()
                }

                body.append(buildMultiAnswerOptionList(options, hasAnswer, answer, multiMarkedOptions, question.isPersonalityQuestion))
            } else {
                // userAns is compared with each option label to choose the correct option, and the
                // marked option is the one flagged wrong when it differs.
                body.append(
                    buildOptionListSimple(
                        options,
                        hasAnswer,
                        userAns,
                        answer.studentResponse.markedOption ?: "",
                        question.isPersonalityQuestion,
                        hasInlineBase
                    )
                )
            }

            //explanation block
            if (hasAnswer) {
                // The arguments are positional: the question's personality flag goes into
                // isSuggested, so personality questions get the Suggested Answer heading, while
                // isPersonality stays false.
                body.append(
                    buildSolutionBlock(
                        true,
                        false,
                        solution,
                        "", userAns, votes, webviewSettings, percentCorrect, question.isPersonalityQuestion, false
                    )
                )
            }

            // The comprehension scroll script, a second editTextScript for numeric questions and
            // the hide button are appended after the closing body tag. Because they belong to the
            // body string, they also go through the table wrapping below.
            body.append("</body>")
            if (comp)
                body.append(webviewSettings.scrollToBottomScript())
            if (question.isNum)
                body.append(webviewSettings.editTextScript(questionNumber))
            body.append(hideSolutionButton())
            //Wrap tables in a horizontally scrollable container
            var data_html2 = Regex("""<table""").replace(body.toString(), """<div onscroll="tableScrolled()" ontouchstart="tableScrolled()"style="max-width:100%;overflow: auto;"><table""")
            var data_html3 = Regex("""</table>""").replace(data_html2, """</table></div>""")

            // JavaScript must be enabled for every script written above. The interface is
            // registered before loadDataWithBaseURL, so the newly loaded page can call Android
            // methods.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.addJavascriptInterface(questionPage, "Android")
            // Appended to the head text after the body is final. The check also looks at the raw
            // solution text, not only the wrapped body.
            if (data_html3.contains("<table") || solution.contains("<table")) html.append(webviewSettings.tableScrollScript())
            webView.loadDataWithBaseURL(baseUrl, html.toString() + data_html3, "text/html", "UTF-8", null)
        }

        /**
         * Builds the header row: a numbered circle, an optional timing icon, a timer with plus and
         * minus marks, and then right-aligned calculator, report and bookmark icons. It reads the
         * shared colors textSecondary, divider and textTertiary, so applyThemeColors must have run
         * first. The onclick calls showDetailedTimeIndicatorDialog, reportQuestion and setBookmark
         * resolve against functions in the page's own scripts, while the calculator icon calls
         * Android.calculatorClicked directly.
         */
        fun buildQuestionHeader(
            showAnswerState: Boolean, questionNumber: Int, questionState: QuestionState?,
            timeTaken: Int, posMarks: String, negMarks: String, bookmarked: Boolean, timeState: TimeState?, showCalculator: Boolean,
            webviewSettings: QuestionHtmlBuilder3, isOvertime: Boolean, extra: Int, hideTimer: Boolean, isPersonality: Boolean,
        ): String {
            var value: String = "<div style=\"margin-bottom: 10px\"><div style=\"display: table;position:absolute;\" >" +
                    "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\"><p style=\"text-align:center; vertical-align: middle; color: #FFF !important;"
            // Personality questions are always blue. Otherwise the state colors (green for
            // correct, red for wrong, amber for partial) apply only when showAnswerState is true,
            // and any other state, or an unanswered question, falls back to textSecondary.
            value += if (isPersonality)
                "background:#2d6bfa;"
            else if (showAnswerState) if (questionState == QuestionState.CORRECT) {
                "background:#29B473;"
            } else if (questionState == QuestionState.WRONG) {
                "background:#EF3C53;"
            } else if (questionState == QuestionState.PARTIAL) {
                "background:#FCC657;"
            } else {
                "background:" + textSecondary + ";"
            } else {
                "background:" + textSecondary + ";"
            }
            // questionNumber is written as the circle's text; the fixed 23px width fits a short
            // number.
            value += " border-radius:25px;padding-top:1px; height: 22px;width: 23px;line-height: 23px; font-size:12px\">" +
                    questionNumber + "</p></div>"
            // All four conditions must hold. PERSONALITY_QUESTION always gets the clock icon.
            // Correct and partial map SUPERFAST, ONTIME and SLOW to their own icons. Wrong,
            // skipped and unseen use one not-correct icon for both SUPERFAST and ONTIME, and the
            // slow icon for SLOW. For example, a wrong answer marked SUPERFAST shows
            // ti_ontime_notcorrect.
            if (showAnswerState && timeState != null && questionState != null && !hideTimer) {
                value += "<img onclick=\"showDetailedTimeIndicatorDialog()\" style=\"margin-left: 10px; margin-top: 3px; margin-right: 3px; margin-bottom: 3px;\" width=\"20\" height=\"20\" "
                if (questionState == QuestionState.PERSONALITY_QUESTION) {
                    value += "src=\"file:///android_asset/ic_clock.png\">"
                } else if (questionState == QuestionState.CORRECT) {
                    when (timeState) {
                        TimeState.SUPERFAST -> value += "src=\"file:///android_asset/ti_superfast.png\">"
                        TimeState.ONTIME -> value += "src=\"file:///android_asset/ti_ontime.png\">"
                        TimeState.SLOW -> value += "src=\"file:///android_asset/ti_slow.png\">"
                        else -> {}
                    }
                } else if (questionState == QuestionState.WRONG) {
                    when (timeState) {
                        TimeState.SUPERFAST -> value += "src=\"file:///android_asset/ti_ontime_notcorrect.png\">"
                        TimeState.ONTIME -> value += "src=\"file:///android_asset/ti_ontime_notcorrect.png\">"
                        TimeState.SLOW -> value += "src=\"file:///android_asset/ti_slow.png\">"
                        else -> {}
                    }
                } else if (questionState == QuestionState.SKIPPED) {
                    when (timeState) {
                        TimeState.SUPERFAST -> value += "src=\"file:///android_asset/ti_ontime_notcorrect.png\">"
                        TimeState.ONTIME -> value += "src=\"file:///android_asset/ti_ontime_notcorrect.png\">"
                        TimeState.SLOW -> value += "src=\"file:///android_asset/ti_slow.png\">"
                        else -> {}
                    }
                } else if (questionState == QuestionState.PARTIAL) {
                    when (timeState) {
                        TimeState.SUPERFAST -> value += "src=\"file:///android_asset/ti_superfast.png\">"
                        TimeState.ONTIME -> value += "src=\"file:///android_asset/ti_ontime.png\">"
                        TimeState.SLOW -> value += "src=\"file:///android_asset/ti_slow.png\">"
                        else -> {}
                    }
                } else if (questionState == QuestionState.UNSEEN) {
                    when (timeState) {
                        TimeState.SUPERFAST -> value += "src=\"file:///android_asset/ti_ontime_notcorrect.png\">"
                        TimeState.ONTIME -> value += "src=\"file:///android_asset/ti_ontime_notcorrect.png\">"
                        TimeState.SLOW -> value += "src=\"file:///android_asset/ti_slow.png\">"
                        else -> {}
                    }
                }
            }
            value +=
                "<div style=\"display: table-cell;\">" +
                        "<div id=\"header_stats\" style=\"display: table;\">"
            // The time comes from formatTimeForMode, which receives showAnswerState along with the
            // time taken. The plus mark turns green only for an answered correct question, and the
            // minus mark turns red only for an answered wrong one. For example, posMarks 2 and
            // negMarks 0.5 show +2 and -0.5.
            if (!hideTimer) {
                value +=
                    "<div style=\"border-right: 1px solid " +
                            divider +
                            "; padding-left:4px; padding-right:10px; padding-top: 3px; display: table-cell; vertical-align:middle;\"><p id=\"my_timer\" style=\"font-size:13px; color:" +
                            textTertiary + " !important;\">" +
                            webviewSettings.formatTimeForMode(
                                timeTaken,
                                showAnswerState
                            ) +
                            "</p></div>" +
                            "<div style=\"padding-left:5px; padding-right:5px; padding-top:3px; display: table-cell;vertical-align:middle;\"><p style=\"padding-left:5px;padding-right:2px; text-align:center; vertical-align: middle; color:" +
                            (if (showAnswerState && questionState == QuestionState.CORRECT) "#29B473" else textTertiary) +
                            " !important;font-size:12px;\"><b>+" + posMarks +
                            "</b></p></div>" +
                            "<div style=\"display:table-cell;vertical-align:middle; padding-top:3px;\"><p style=\"padding-left:0px;padding-right:3px; text-align:center; vertical-align: middle; color: " +
                            (if (showAnswerState && questionState == QuestionState.WRONG) "#EF3C53" else textTertiary) +
                            " !important;font-size:12px;\"><b>-" + negMarks +
                            "</b></p></div>"
            }

            //print header stats div
            value += "</div></div></div>" +
                    "<div style=\"height:25px; display: table; width:100%\" >" +
                    "<div style=\"height:25px; display:table-cell;vertical-align:middle; float:right\">"

            // The calculator icon appears only on request. The report icon is written for every
            // header.
            if (showCalculator) {
                value += "<img onclick=\"Android.calculatorClicked()\" style=\"height:60% !important; padding:2px; margin-right:15px;background: #9da1a5;\" src=\"file:///android_asset/ic_calculator.png\">"
            }
            value += "<img onclick=\"reportQuestion()\" style=\"height:60% !important; padding:2px;\" src=\"file:///android_asset/ic_test_question_report.png\">"
            // Bookmarking is offered only when answer state is shown, and the icon file reflects
            // the current bookmarked flag.
            if (showAnswerState) {
                value += "<img onclick=\"setBookmark(this, true)\"  style=\"margin-left:15px; height:60% !important; padding:2px;\""
                value += if (bookmarked) {
                    " src=\"file:///android_asset/ic_test_question_bookmarked.png\">"
                } else {
                    " src=\"file:///android_asset/ic_test_question_bookmark.png\">"
                }
            }
            value += "</div></div></div>"
            return value
        }

        /**
         * Writes the answer heading, opens the solution container and its tab strip, and passes
         * the remaining arguments on to buildTipsSolutionSection. The answerInfo and solution ids
         * are the elements the re-attempt scripts slide up and down. solutionStyle is inserted raw
         * as attribute text on the solution div, and every call in this class passes an empty
         * string.
         */
        private fun buildSolutionBlock(
            reattempt: Boolean,
            showAnswer: Boolean,
            solution: String,
            solutionStyle: String,
            correctAnswer: String,
            votes: Int,
            webviewSettings: QuestionHtmlBuilder3,
            percentCorrect: String?,
            isSuggested: Boolean,
            isPersonality: Boolean = false,
        ): String {
            var value: String = ""
            // For example, a percentCorrect of 42 adds "42% got this right" beside the answer,
            // while null or empty leaves that line out. isSuggested only switches the wording
            // between Suggested Answer and Correct Answers.
            value += if (percentCorrect != null && percentCorrect.isNotEmpty()) {
                if (isSuggested)
                    "<div id = \"answerInfo\" style = \"display:flex;justify-content:space-between;align-items:center;padding-left:12px; padding-right:12px; padding-bottom:18px;\"><div style = \"font-weight:700\"><b>Suggested Answer Is: " +
                            correctAnswer +
                            "</b></div>" +
                            "<div>" + percentCorrect + "% got this right</div> </div>\n"
                else
                    "<div id = \"answerInfo\" style = \"display:flex;justify-content:space-between;align-items:center;padding-left:12px; padding-right:12px; padding-bottom:18px;\"><div style = \"font-weight:700\"><b>Correct Answers Is: " +
                            correctAnswer +
                            "</b></div>" +
                            "<div>" + percentCorrect + "% got this right</div> </div>\n"
            } else {
                if (isSuggested)
                    "<div id = \"answerInfo\" style = \"display:flex;justify-content:space-between;align-items:center;padding-left:12px; padding-right:12px; padding-bottom:18px;\"><div style = \"font-weight:700\"><b>Suggested Answer Is: " +
                            correctAnswer +
                            "</b></div></div>\n"
                else
                    "<div id = \"answerInfo\" style = \"display:flex;justify-content:space-between;align-items:center;padding-left:12px; padding-right:12px; padding-bottom:18px;\"><div style = \"font-weight:700\"><b>Correct Answers Is: " +
                            correctAnswer +
                            "</b></div></div>\n"
            }
            // The first tab is marked active-tab; the tab click handlers in the generated scripts
            // move that class between the tab buttons and contents.
            value +=
                "<div id = \"solution\" " + solutionStyle + ">" +
                        "<div class=\"tab\">\n" +
                        "<div class=\"tab__btn active-tab\" data-tab=\"tab-1\"><b>SOLUTION</b> </div>\n"

            value += "<div id=\"like-dislike-panel\"> </div>\n"

            value += webviewSettings.buildTipsSolutionSection(
                reattempt,
                showAnswer,
                solution,
                solutionStyle,
                correctAnswer,
                votes, isPersonality
            )
            return value
        }

        /**
         * Each option is a label and HTML pair. Before an answer exists, every li gets the id
         * id_<label>. Once answered, the label equal to correct gets the correct id, and failing
         * that, the label equal to marked gets the wrong id, so a marked option that is also
         * correct shows only as correct. Other options get no id. These id values act as CSS hooks
         * and also choose the icon below.
         */
        private fun buildOptionListSimple(
            options: Array<Array<String?>>?, reattempt: Boolean,
            correct: String, marked: String, isPersonality: Boolean, showImages: Boolean,
        ): String {
            var value = "<ul class = \"option\">"
            var idx = 0
            if (null != options) {
                for (option in options) {
                    var idMsg = ""
                    if (!reattempt) {
                        idMsg = " id = \"id_" + option[0] + "\" "
                    } else {
                        // The personality variants use different id names, which the icon
                        // selection below treats differently from correctOption and wrongOption.
                        if (correct == option[0]) {
                            idMsg = if (isPersonality) " id = \"personalityCorrectOption\" " else " id = \"correctOption\" "
                        } else if (marked == option[0]) {
                            idMsg = if (isPersonality) " id = \"personalityMarkedOption\" " else " id = \"wrongOption\" "
                        }

                    }
                    // checkclick must come from the page's scripts. The attribute value is
                    // unquoted, which HTML accepts because it contains no spaces.
                    value += "<li " + idMsg + " style= \"display:inline-block; width:100%\" onclick = checkclick(this);><div " +
                            "style = \"text-align: left; display:inline-block; vertical-align: middle; width:10%; color:#7F8696\">" +
                            "<i>" + option[0] + ".&nbsp" +
                            " </i></div>" +
                            "<div style = \"display:inline-block; vertical-align: middle; width:80%; \">" +
                            Questions.correctImagesSrc(
                                option[1]
                            )
                    //expand icon for options containing images
                    if (ImageUtils.containsImageTag(option[1]!!)) {
                        // idx counts every option from zero, not only those with images, so an
                        // image in the third option reports imageClicked(2).
                        value += "<img onclick=\"imageClicked(" + idx + ")\"src=\"file:///android_asset/ic_expand.png\" alt = \"img\" width=30px; height=30px;/>"
                    }
                    value += "</div>"
                    idx++

                    var iconName = "ic_testtaking_correct_48.png"
                    //state icon div, hidden when the option has no state
                    var cssStyle = ""
                    // personalityCorrectOption does not contain the lowercase text correctOption,
                    // so it reaches its own branch and gets the checkmark. personalityMarkedOption
                    // and the id_ ids match no branch, and their icon is hidden.
                    if (idMsg.contains("correctOption")) {
                        iconName = "ic_testtaking_correct_48.png"
                    } else if (idMsg.contains("wrongOption")) {
                        iconName = "ic_testtaking_incorrect_48.png"
                    } else if (idMsg.contains("personalityCorrectOption")) {
                        iconName = "ic_checkmark.png"
                    } else {
                        cssStyle = " visibility: hidden; "
                    }
                    // The icon is addressed as img_<label>. buildMcqScript looks icons up as img_
                    // followed by a one-based position, which pairs with these ids only when the
                    // labels are those numbers.
                    value += "<div style = \"text-align: right; display:inline-block; vertical-align: middle; " +
                            cssStyle + " width:10%; \">" +
                            "<img" + " id=\"img_" + option[0] + "\" " + "style=\"width:20px !important; height: 20px !important;\" "
                    value += "src=\"file:///android_asset/" + iconName + "\" alt = \"img\"/></div></li>"
                }
            }
            value += "</ul>"
            return value
        }

        /**
         * Builds the inline script that switches a numeric answer box between showing the solution
         * and re-attempt mode. With reattempt true, the ready handler calls turnReattemptOn: the
         * solution is hidden, the input cleared and enabled, and the submit button shown, enabled
         * only while the box is non-empty. Otherwise turnReattemptOff restores the stored answer,
         * shows the solution and marks the answer right or wrong. Changes to the element with id
         * re-attempt-switch toggle between the two modes and report each change to Android.
         */
        private fun buildNumericalScript(
            reattempt: Boolean, numericalMin: String, numericalMax: String, question:
            Question, answer: Answer,
        ): String {
            // The stored answer is embedded so that turnReattemptOff and View Solution can put it
            // back into the input. A null or empty answer becomes an empty JS string, which
            // showSolution treats as unattempted.
            val userAns: String? = answer.studentResponse.markedOption

            val isTipsTrics: Boolean
            var urlVideo: String = ""
            var videoId: String = ""
            val duration: String
            var hostingMedium: String = ""
            var m3u8: String = ""
            var ytid: String = ""

            // The tips data drives the isTipsTrics flag, which shows or hides elements with the
            // class tips-tricks-show, and it also supplies the six arguments later passed to
            // Android.onTipsVideoClicked.
            val selectedLangTips: TipsAndTricksData? = answer.solutions.getSelectedLangTips()
            // When tips are present, a null videoId, hostingMedium or m3u8 is passed as empty
            // text. url is used only when all four fields are present; otherwise it
            // stays empty.
            if (selectedLangTips != null) {
                isTipsTrics = true
                if (selectedLangTips.hostingMedium != null && selectedLangTips.url != null
                    && selectedLangTips.m3u8 != null && selectedLangTips.videoId != null
                ) {
                    urlVideo = selectedLangTips.url!!
                }
                videoId = selectedLangTips.videoId ?: ""
                // For example, a duration of 90 becomes the text 90; it travels to the page as a
                // quoted string like the other tips fields.
                duration = "" + selectedLangTips.duration
                hostingMedium = selectedLangTips.hostingMedium ?: ""
                m3u8 = selectedLangTips.m3u8 ?: ""

                // ytid is taken whenever it is present, separately from the four-field check that
                // decides the URL.
                if (selectedLangTips.ytid != null) {
                    ytid = selectedLangTips.ytid!!
                }
            } else {
                // Without tips, the flag is false and every tips argument stays empty, and the
                // play handler's if(false) keeps the Android call from running.
                isTipsTrics = false
                duration = ""
            }

            // numericalMin and numericalMax are written unquoted, so they must be numeric literal
            // text for the script to parse. isAnsCorrect accepts values from min to max inclusive:
            // with 2.5 and 3, an entry of 3 is right and 3.01 is wrong. reattemptAns parses the
            // entry with parseFloat, reports the result to Android and then calls
            // showSolution(false), which judges onReattemptAns instead of the stored answer. The
            // keyup handler removes reattemptAns before adding it again, so each key press leaves
            // one click binding.
            return "    <script>\n" +
                    "        var reattempt = $reattempt;" +
                    "        var numericalMin = $numericalMin;\n" +
                    "        var numericalMax = $numericalMax;\n" +
                    "        var userAns = \"${if (userAns == null || TextUtils.isEmpty(userAns)) "" else jsEscape(userAns)}\";\n" +
                    "        var onReattemptAns;" +
                    "        var reattemptOn = reattempt;\n" +
                    "        var isTipsTrics = $isTipsTrics;\n" +
                    "        var isPersonalityQuestion = ${question.isPersonalityQuestion};\n" +

                    "function reattemptAns() {\n" +
                    "            var attemptedAns = $(\"#user_answer\").val();\n" +
                    "            if (attemptedAns && attemptedAns.toString().length > 0) {\n" +
                    "                onReattemptAns = attemptedAns;\n" +
                    "                $(\"#view-solution\").text('Hide Solution');\n" +
                    "                $(\"#reattempt-info\").hide();\n" +
                    "                $(\"#submit-button\").css('display','none');\n" +
                    "                if (isAnsCorrect(parseFloat(attemptedAns))) {\n" +
                    "                    reattemptCorrect();\n" +
                    "                } else {\n" +
                    "                    reattemptIncorrect();\n" +
                    "                }\n" +
                    "            }" +
                    "            else{\n" +
                    "                numericalUnattempted();\n" +
                    "            }\n" +
                    "            showSolution(false);" +
                    "        }\n" +

                    "function reattemptCorrect() {\n" +
                    "            Android.reattemptCorrect();" +
                    "            numericalCorrect(true);\n" +
                    "        }\n" +

                    "function reattemptIncorrect() {\n" +
                    "            Android.reattemptIncorrect();" +
                    "            numericalIncorrect(true);\n" +
                    "        }\n" +
                    "function addCorrectNumericalClass () {\n" +
                    "            $(\"#ans_div input\").addClass('correctNumerical')\n" +
                    "            $(\".numerical\").addClass('correctNumerical')\n" +
                    "            $(\"#submit-button button\").addClass('correctNumerical')\n" +
                    "        }\n" +
                    "        function removeCorrectNumericalClass () {\n" +
                    "            $(\"#ans_div input\").removeClass('correctNumerical')\n" +
                    "            $(\".numerical\").removeClass('correctNumerical')\n" +
                    "            $(\"#submit-button button\").removeClass('correctNumerical')\n" +
                    "        }\n" +
                    "        function addWrongNumericalClass () {\n" +
                    "            $(\"#ans_div input\").addClass('wrongNumerical')\n" +
                    "            $(\".numerical\").addClass('wrongNumerical')\n" +
                    "            $(\"#submit-button button\").addClass('wrongNumerical')\n" +
                    "        }\n" +
                    "        function removeWrongNumericalClass () {\n" +
                    "            $(\"#ans_div input\").removeClass('wrongNumerical')\n" +
                    "            $(\".numerical\").removeClass('wrongNumerical')\n" +
                    "            $(\"#submit-button button\").removeClass('wrongNumerical')\n" +
                    "        }" +
                    "function numericalUnattempted(){\n" +
                    "            removeWrongNumericalClass();\n" +
                    "            removeCorrectNumericalClass();\n" +
                    "            $(\"#reattemptStateImg\").attr(\"src\", \"\")\n" +
                    "            $(\"#reattemptStateImg\").css('visibility', 'hidden');\n" +
                    "            $(\"#user-answer-label\").css('display', 'none');\n" +
                    "            $(\".numerical input\").attr(\"placeholder\", \"You did not attempt this question\")\n" +
                    "            $(\".numerical input\").css(\"border-bottom\", \"none\")\n" +
                    "\n" +
                    "        }" +
                    "function numericalCorrect(showReattemptSymbol){\n" +
                    "            // $(\"#user_answer\").attr('id', 'correctOption')\n" +
                    "            if (showReattemptSymbol) {\n" +
                    "                if(isPersonalityQuestion) {\n" +
                    "                    $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_checkmark.png\")\n" +
                    "                } else {\n" +
                    "                $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_reattempt_correct_48.png\")\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else {\n" +
                    "                if(isPersonalityQuestion) {\n" +
                    "                  $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_checkmark.png\")\n" +
                    "                } else {\n" +
                    "                $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_testtaking_correct_48.png\")\n" +
                    "                }\n" +
                    "                $(\"#user-answer-label\").css('display', 'table-caption');\n" +
                    "            }\n" +
                    "            $(\"#reattemptStateImg\").css('visibility', 'visible');\n" +
                    "            removeWrongNumericalClass();\n" +
                    "            addCorrectNumericalClass();\n" +
                    "            // $(\"#user_answer\").css(\"background-color\", \"#e2f6e2\");\n" +
                    "        }\n" +

                    "function numericalIncorrect(showReattemptSymbol){\n" +
                    "            // $(\"#user_answer\").attr('id', 'wrongOption')\n" +
                    "            if (showReattemptSymbol) {\n" +
                    "                if(isPersonalityQuestion) {\n" +
                    "                } else {\n" +
                    "                $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_reattempt_wrong_48.png\")\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else {\n" +
                    "                if(isPersonalityQuestion) {\n" +
                    "                } else {\n" +
                    "                $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_testtaking_incorrect_48.png\")\n" +
                    "                }\n" +
                    "                $(\"#user-answer-label\").css('display', 'table-caption');\n" +
                    "            }\n" +
                    "            $(\"#reattemptStateImg\").css('visibility', 'visible');\n" +
                    "            // $(\"#user_answer\").css(\"background-color\", \"#f6e2e2\");\n" +
                    "            removeCorrectNumericalClass();\n" +
                    "            addWrongNumericalClass();\n" +
                    "        }\n" +
                    "function numericalIncorrectAgain() {\n" +
                    "            $(\"#reattemptStateImg\").attr(\"src\", \"file:///android_asset/ic_testtaking_wrong_again_48.png\")\n" +
                    "            $(\"#reattemptStateImg\").css('visibility', 'visible');\n" +
                    "            removeCorrectNumericalClass();\n" +
                    "            addWrongNumericalClass();\n" +
                    "        }\n" +
                    "        function turnReattemptOn() {\n" +
                    "            $(\"#view-solution\").text('View Solution');" +
                    "            reattemptOn = true;\n" +
                    "            $(\"#re-attempt-switch\").prop('checked', true)\n" +
                    "            $(\"#reattempt-info\").show();\n" +
                    "$(\".numerical input\").attr(\"placeholder\", \"Answer\");" +
                    "$(\".numerical input\").css(\"border-bottom\", \"1px solid #A9A9A9\"); ;" +
                    "$(\".numerical input\").css(\"color\", \"black\");" +
                    "            hideSolution();\n" +
                    "            $(\"#submit-button\").css('display','table-cell');\n" +
                    "            $(\"#submit-button\").on('click',reattemptAns);\n" +
                    "            $(\"#user-answer-label\").css('display', 'none');" +
                    "            removeWrongNumericalClass ();\n" +
                    "            removeCorrectNumericalClass ();\n" +
                    "            if($('#user_answer').val() === '' || $('#user_answer').val() === undefined){\n" +
                    "                $(\"#submit-button\").off('click',reattemptAns);\n" +
                    "                $(\"#submit-button button\").css('color','grey');\n" +
                    "                $(\"#submit-button button\").prop('disabled',true);" +
                    "            }\n" +
                    "            else{\n" +
                    "                $(\"#submit-button\").on('click',reattemptAns);\n" +
                    "                $(\"#submit-button button\").css('color','#059ac4');\n" +
                    "                $(\"#submit-button button\").prop('disabled',false);" +
                    "            }" +
                    "        }\n" +
                    "\n" +
                    "function turnReattemptOff() {\n" +
                    "            $(\"#view-solution\").text('Hide Solution');" +
                    "            reattemptOn = false;\n" +
                    "            $(\"#re-attempt-switch\").prop('checked', false)\n" +
                    "            $(\"#user-answer-label\").css('display', 'table-caption');\n" +
                    "            $(\"#reattempt-info\").hide();\n" +
                    "            $(\"#user_answer\").val(userAns);\n" +
                    "            onReattemptAns = userAns;\n" +
                    "            $(\".numerical input\").attr(\"placeholder\", \"Answer\");\n" +
                    "            $(\".numerical input\").css(\"border-bottom\", \"1px solid #A9A9A9\")\n" +
                    "            showSolution(true)\n" +
                    "            $(\"#submit-button\").css('display','none');\n" +
                    "            $(\"#submit-button\").off('click',reattemptAns);\n" +
                    "        }\n" +
                    "function showSolution(showUserAns) {\n" +
                    "            $(\"#answerInfo\").slideDown();\n" +
                    "            $(\"#solution\").slideDown();\n" +
                    "            $(\"#user_answer\").prop('disabled', true);\n" +
                    "            if ((userAns || userAns === 0) && userAns.toString().length > 0 && showUserAns) {" +
                    "                if (isAnsCorrect(userAns)) {\n" +
                    "                    numericalCorrect(false);\n" +
                    "                } else {\n" +
                    "                    numericalIncorrect(false);\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else if((onReattemptAns || onReattemptAns === 0)  && onReattemptAns.toString().length > 0){" +
                    "                if (isAnsCorrect(onReattemptAns)) {\n" +
                    "                    numericalCorrect(true);\n" +
                    "                } else {\n" +
                    "                    numericalIncorrect(true);\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else\n" +
                    "            {\n" +
                    "                numericalUnattempted();\n" +
                    "            }\n" +
                    "        }\n" +
                    "        function isAnsCorrect(userAnsFloat){\n" +
                    "            if(userAnsFloat>=numericalMin && userAnsFloat<=numericalMax){\n" +
                    "                return true;\n" +
                    "            }\n" +
                    "            else{\n" +
                    "                return false;\n" +
                    "            }\n" +
                    "        }\n" +
                    "\n" +
                    "        function hideSolution() {\n" +
                    "            $(\"#ans_div\").attr('class','');\n" +
                    "            $(\"#answerInfo\").slideUp();\n" +
                    "            $(\"#solution\").slideUp();\n" +
                    "            $(\"#user_answer\").val('');\n" +
                    "            $(\"#user_answer\").prop('disabled', false);\n" +
                    "            $(\"#reattemptStateImg\").css('visibility', 'hidden');\n" +
                    "            if($(\"#re-attempt-switch\").prop('checked')) {\n" +
                    "                removeWrongNumericalClass();\n" +
                    "                removeCorrectNumericalClass();\n" +
                    "            }\n" +
                    "        }\n" +
                    "\n" +
                    "        function turnReattemptOnAndroid() {\n" +
                    "             Android.turnReattemptOn();\n" +
                    "        }\n" +
                    "\n" +
                    "        function turnReattemptOffAndroid() {\n" +
                    "             Android.turnReattemptOff();\n" +
                    "        }\n" +


                    "$(document).ready(function() {\n" +
                    "            if (reattempt) {\n" +
                    "                turnReattemptOn();\n" +
                    "            } else {\n" +
                    "                turnReattemptOff();\n" +
                    "            }\n" +
                    "            $(\"#view-solution\").click(function() {\n" +
                    "                if ($(this).text() == 'View Solution') {\n" +
                    "                    $(\"#view-solution\").text('Hide Solution');\n" +
                    "                    $(\"#user_answer\").val(userAns);\n" +
                    "                    if (reattemptOn) {" +
                    "                       $('#submit-button').css('display', 'none');" +
                    "                    }" +
                    "                    showSolution(true);\n" +
                    "                } else {\n" +
                    "                    $(\"#view-solution\").text('View Solution');\n" +
                    "                    $(\"#solution\").slideUp()\n" +
                    "                    $(\"#answerInfo\").slideUp()\n" +
                    "                    if (reattemptOn) {\n" +
                    "                        hideSolution();\n" +
                    "                        $('#submit-button').css('display', 'table-cell');" +
                    "                        $(\"#user-answer-label\").css('display', 'none');\n" +
                    "                        $(\".numerical input\").css(\"border-bottom\", \"1px solid #A9A9A9\")\n" +
                    "                        $(\".numerical input\").attr(\"placeholder\", \"Answer\");" +
                    "                    }\n" +
                    "                }\n" +
                    "            });\n" +
                    "            var reattemptSwitchState = $(\"#re-attempt-switch\").prop('checked');\n" +
                    "            if (reattemptSwitchState) {\n" +
                    "                // $(\"ul li\").on('click', onReattemptClick)\n" +
                    "            } else {\n" +
                    "                // $(\"ul li\").off('click', onReattemptClick)\n" +
                    "            }\n" +
                    "            $(\"#re-attempt-switch\").change(function() {\n" +
                    "                if (this.checked) {\n" +
                    "                    turnReattemptOn();\n" +
                    "                    turnReattemptOnAndroid();\n" +
                    "\n" +
                    "                } else {\n" +
                    "                    turnReattemptOff();\n" +
                    "                    turnReattemptOffAndroid();\n" +
                    "                }\n" +
                    "            });\n" +
                    "            $('#user_answer').on('keyup', function(){\n" +
                    "                if($(this).val() === '' || $(this).val() === undefined){\n" +
                    "                    $(\"#submit-button\").off('click',reattemptAns);\n" +
                    "                    $(\"#submit-button button\").css('color','grey');\n" +
                    "                    $(\"#submit-button button\").prop('disabled',true);" +
                    "                }\n" +
                    "                else{\n" +
                    "                    $(\"#submit-button\").off('click',reattemptAns).on('click',reattemptAns);\n" +
                    "                    $(\"#submit-button button\").css('color','#059ac4');\n" +
                    "                    $(\"#submit-button button\").prop('disabled',false);" +
                    "                }\n" +
                    "            });" +
                    "            $('.tab__btn').click(function(){\n" +
                    "                var tab = $(this).attr('data-tab');\n" +
                    "                $('.tab__btn').removeClass('active-tab');\n" +
                    "                $('.tab__content').removeClass('active-tab');\n" +
                    "                $(this).addClass('active-tab');\n" +
                    "                $(\"#\"+tab).addClass('active-tab');\n" +
                    "\n" +
                    "            })\n" +
                    "\n" +
                    "            if(isTipsTrics) {\n" +
                    "                $('.tips-tricks-show').show();\n" +
                    "            }\n" +
                    "            else {\n" +
                    "                $('.tips-tricks-show').hide();\n" +
                    "            }\n" +
                    "           $('.tab--play-btn').click(function(){\n" +
                    "               console.log('video play');" +
                    "if($isTipsTrics){" +
                    "               Android.onTipsVideoClicked(\n" +
                    "'${jsEscape(videoId)}',\n" +
                    "'${jsEscape(urlVideo)}',\n" +
                    "'${jsEscape(duration)}',\n" +
                    "'${jsEscape(hostingMedium)}',\n" +
                    "'${jsEscape(m3u8)}',\n" +
                    "'${jsEscape(ytid)}'\n" +
                    "               );" +
                    "}" +
                    "           })\n" +
                    "        });" +
                    "function submitButtonClicked () {\n" +
                    "            document.getElementById('submit-button').style.display = 'none';\n" +
                    "            document.getElementById('edit-button').style.display = 'table-cell';\n" +
                    "            document.getElementById('user_answer').disabled = true;\n" +
                    "            //Android.onAnswered(4, document.getElementById(\"user_answer\").value, null);\n" +
                    "        }" +
                    "    </script>"
        }


        /**
         * Renders a question for test review with re-attempt available. mamcq questions are built
         * entirely by QuestionHtmlBuilder2, and every other type is built inline with its scripts
         * in re-attempt mode. The solution therefore starts hidden behind the View Solution
         * button, and options can be tapped once to be judged. The interface passed in receives
         * the Android calls, including reattemptCorrect and reattemptIncorrect.
         */
        fun renderTestQuestion(
            testQuestionPage: QuestionPageJsInterface, webView: WebView, questionNumber: Int,
            question: Question, answer: Answer, timeState: TimeState?, questionState: QuestionState,
            showCalculator: Boolean, percentCorrect: String?, hasLeaderboard: Boolean, extra: Int, hideTimer: Boolean,
        ) {
            val webviewSettings = QuestionHtmlBuilder3(webView.context)
            var userAns: String

            // Runs before any markup is built, as in renderQuestion, because the header and body
            // read the shared colors.
            applyThemeColors(webView.context)

            webviewSettings.loadThemeColors(webView.context)

            // Consumes long presses in the same way as renderQuestion.
            webView.setOnLongClickListener { true }

            val hasAnswer: Boolean
            var solution: String
            // Uses the same answer derivation as renderQuestion: multi-answer text for non-numeric
            // questions that have multiCorrectOptions, otherwise the single answer text or empty.
            // Empty text means unanswered.
            if (answer.multiCorrectOptions != null && !question.isNum) {
                userAns = AnswerEvaluator.formatMultiCorrectAnswers(answer)

                hasAnswer = !TextUtils.isEmpty(userAns)
                solution = answer.solutions.getSelectedLangValue()
            } else {
                userAns = AnswerEvaluator.getAnswerText(answer, question) ?: ""

                hasAnswer = !TextUtils.isEmpty(userAns)
                solution = answer.solutions.getSelectedLangValue()
            }
            val votes: Int = answer.votes

            val question_html: String = Questions.correctImagesSrc(question.getHTMLValue())

            var comp = false
            comp = !TextUtils.isEmpty(question.getComprehension())
            var qHasImage = ImageUtils.containsImageTag(question_html)

            // The !! is reached only when the comprehension is known to be non-empty.
            if (comp && ImageUtils.containsImageTag(question.getComprehension()!!)) {
                qHasImage = true
            }

            var options = Questions.stringToArray(question.getOptionsColumn())
            if (null == options) {
                options = Questions.stringToArray(question.getOptionsColumn())
            }
            if (hasAnswer) {
                solution = Questions.correctImagesSrc(solution)
            }
            // Bounds are parsed from the answer text before userAns is replaced by the range text
            // in the numeric branch.
            val numericalBounds: Array<String> = Questions.getNumericalBounds(userAns)
            // Filled by whichever branch runs, and loaded once at the end.
            var data_html = ""
            var baseUrl: String? = null

            var hasInlineBase: Boolean = false

            // Same math detection as renderQuestion: any of the question, the answered solution or
            // an option is enough.
            hasInlineBase =
                if (webviewSettings.containsMath(question_html) || (hasAnswer && webviewSettings.containsMath(
                        solution
                    ))
                ) true else false
            if (options != null) {
                for (option in options) {
                    hasInlineBase = if (hasInlineBase ||
                        (webviewSettings.containsMath(option[1]))
                    ) true else false
                }
            }


            // Set here as well as in the body step below, because the mamcq branch never reaches
            // that step and still needs the asset base URL when math is present.
            if (hasInlineBase) {
                baseUrl = "http://android_asset/"
            }
            // Multi-answer questions are built entirely by QuestionHtmlBuilder2, which receives
            // the WebView first and then the parsed parts. It gets both !hasLeaderboard and
            // hasLeaderboard as separate arguments.
            if (question.type == "mamcq") {
                val multipleCorrect = QuestionHtmlBuilder2()
                multipleCorrect.setWebView(webView)
                data_html = multipleCorrect.buildTestQuestionHtml(
                    question,
                    answer,
                    options,
                    solution,
                    hasAnswer,
                    !hasLeaderboard,
                    question_html,
                    hasInlineBase,
                    comp,
                    webviewSettings,
                    questionNumber,
                    percentCorrect,
                    hasLeaderboard,
                )
            } else {
                val html = StringBuilder("<head>" + webviewSettings.commonStyles())
                // Unlike renderQuestion, there is no multi-select branch here, because mamcq
                // questions never reach this point.
                if (!hasAnswer) {
                    if (question.isNum) {
                        html.append(webviewSettings.editTextScript(questionNumber))
                        html.append(webviewSettings.submitEditScript(questionNumber))
                    } else {
                        html.append(webviewSettings.optionClickScript(userAns, questionNumber))
                    }
                    html.append(
                        webviewSettings.timerScript(
                            if (answer.studentResponse.time == 0.0) 0 else (answer.studentResponse.time).toInt()
                        )
                    )
                }

                html.append(webviewSettings.questionActionsScript(questionNumber))
                // jQuery again comes before the numeric or MCQ script that uses $ at load time.
                html.append(webviewSettings.jqueryScript())

                //Image click script
                html.append(imageClickScript())

                if (question.isNum) {
                    val numericalMin: String
                    val numericalMax: String
                    if (numericalBounds.size == 1) {
                        numericalMin = numericalBounds[0]
                        numericalMax = numericalBounds[0]
                    } else {
                        numericalMin = numericalBounds[0]
                        numericalMax = numericalBounds[1]
                    }

                    // reattempt true makes the page open in re-attempt mode: the solution and
                    // answer heading are hidden, reattempt-info is shown, and for MCQ, option taps
                    // are judged by onReattemptClick.
                    html.append(buildNumericalScript(true, numericalMin, numericalMax, question, answer))
                } else {
                    html.append(buildMcqScript(true, question, answer))
                }

                // Appended after the answer scripts here, while renderQuestion writes it before
                // them; the scripts only reference each other from event handlers.
                html.append(webviewSettings.solutionFeedbackScript(question.id))

                //View solution script
                html.append(viewSolutionScript(question.id))

                html.append("</head>")

                // The body opens with the question div. The header written next passes timeState
                // for every answered question, without renderQuestion's check for a recorded
                // marked option.
                val body = StringBuilder("<body style=\"min-height: 100%; background:" + primaryBackground + "\"><div class=\"question\">")
                if (hasInlineBase) {
                    body.append(webviewSettings.mathJaxScript())
                    baseUrl = "http://android_asset/"
                }


                //question header block
                body.append(
                    buildQuestionHeader(
                        hasAnswer,
                        questionNumber,
                        questionState,
                        answer.studentResponse.time.toInt(),
                        "" + question.posMarks,
                        "" + question.negMarks,
                        question.isBookMarked,
                        if (hasAnswer) timeState else null,
                        showCalculator,
                        webviewSettings,
                        answer.isOvertime,
                        extra,
                        hideTimer,
                        question.isPersonalityQuestion
                    )
                )
                if (qHasImage) {
                    body.append("<div onclick=\"imageClicked(-1)\">")
                }
                if (comp) {
                    body.append(Questions.correctImagesSrc(question.getComprehension())).append("<br>")
                }
                // The first close ends the image wrapper when one was opened, otherwise the
                // question div; the guarded close below ends the other, as in renderQuestion.
                body.append(question_html).append("</div>")
                if (qHasImage) {
                    body.append("</div>")
                }

                //display user question
                if (question.isNum) {
                    if (hasAnswer) {
                        val numericalMin: String
                        val numericalMax: String
                        if (numericalBounds.size == 1) {
                            numericalMin = numericalBounds[0]
                            numericalMax = numericalBounds[0]
                        } else {
                            numericalMin = numericalBounds[0]
                            numericalMax = numericalBounds[1]
                        }
                        //To continue using this variable in previous condition
                        userAns = "$numericalMin-$numericalMax"

                        body.append(
                            webviewSettings.buildNumericalReattempt(
                                numericalMin,
                                numericalMax,
                                hasAnswer,
                                answer.studentResponse.markedOption ?: ""
                            )
                        )
                    } else {
                        body.append(webviewSettings.buildNumericalAnswerInput(answer.studentResponse.markedOption ?: ""))
                        userAns = ""
                    }
                } else {
                    // Non-numeric options come from the builder's image-aware list, which receives
                    // the answer text, the marked option and the math flag.
                    body.append(
                        webviewSettings.buildOptionListWithImages(
                            options,
                            hasAnswer,
                            userAns,
                            answer.studentResponse.markedOption ?: "",
                            hasInlineBase
                        )
                    )
                }
                // A hidden input with the id re-attempt-switch and the checked attribute. The
                // ready handlers read its checked property, and for MCQ this binds
                // onReattemptClick to option taps immediately.
                body.append("                    <input id=\"re-attempt-switch\" checked style=\"visibility:hidden;\">\n")
                if (hasAnswer) {
                    // As in renderQuestion, the personality flag is passed into isSuggested, and
                    // isPersonality stays false.
                    body.append(
                        buildSolutionBlock(
                            true, false, solution, "",
                            userAns,
                            votes,
                            webviewSettings,
                            percentCorrect,
                            question.isPersonalityQuestion,
                            false
                        )
                    )
                }
                // The button and the info text are placed inside the body here, before the closing
                // tag, and they are paired with viewSolutionScript in the head.
                body.append(viewSolutionButton())
                body.append(reattemptInfo())
                body.append("</body>")
                //Wrap tables in a horizontally scrollable container
                var data_html2 = Regex("""<table""").replace(body.toString(), """<div onscroll="tableScrolled()" ontouchstart="tableScrolled()"style="max-width:100%;overflow: auto; padding-bottom:1px;"><table""")
                var data_html3 = Regex("""</table>""").replace(data_html2, """</table></div>""")
                if (data_html3.contains("<table") || solution.contains("<table")) html.append(webviewSettings.tableScrollScript())
                // The assembled page is kept in data_html, so both branches share the WebView
                // setup below.
                data_html = html.toString() + data_html3
            }

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Registered before loading, so the new page's Android calls reach testQuestionPage.
            webView.addJavascriptInterface(testQuestionPage, "Android")
            webView.loadDataWithBaseURL(baseUrl, data_html, "text/html", "UTF-8", null)
        }

        /**
         * A reduced header for saved questions: an empty circle, the title in the slot that
         * buildQuestionHeader uses for the timer, and then the report and bookmark icons. The
         * bookmark icon is always the filled version and no marks are shown.
         */
        private fun buildSavedHeader(
            data: SavedQuestionListData,
            webviewSettings: QuestionHtmlBuilder3
        ): String {
            var title = data.title
            title = if (title != null) {
                // For example, a 50-character title keeps its first 44 characters plus three dots,
                // 47 in all. A title of 44 characters or fewer is kept whole, and null becomes
                // empty.
                if (title.length > 44) title.subSequence(0, 44)
                    .toString() + "..." else title
            } else {
                ""
            }
            var value = "<div style=\"margin-bottom: 10px\"><div style=\"display: table;position:absolute;\" >" +
                    "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\">" +
                    "<p style=\"text-align:center; vertical-align: middle; color: #FFF !important;" +
                    "background:" + textSecondary + ";\"></p></div>"
            value += "<div style=\"display: table-cell;\">" +
                    "<div id=\"header_stats\" style=\"display: table;\">" +
                    "<p id=\"my_timer\" style=\"font-size:13px; color:" +
                    textTertiary + " !important;\">" +
                    title +
                    "</p></div></div>" +
                    "</div><div style=\"height:25px; display: table; width:100%\" ><div style=\"height:25px; display:table-cell;vertical-align:middle; float:right\">"
            value += "<img onclick=\"reportQuestion()\" style=\"height:60% !important; padding:2px;\" src=\"file:///android_asset/ic_test_question_report.png\">"
            value += "<img onclick=\"setBookmark(this, true)\"  style=\"margin-left:15px; height:60% !important; padding:2px;\""
            value += " src=\"file:///android_asset/ic_test_question_bookmarked.png\">"
            value += "</div></div></div>"
            return value
        }

        /**
         * Builds the script for single-answer MCQ re-attempts. Both index values are written into
         * the JS as bare numbers and compared with === against the tapped li's one-based position,
         * so both must be numeric text, with -1 standing for an absent value. For personality
         * questions, the handlers swap in checkmark and personality icons and ids, and the earlier
         * choice is cleared of its icon instead of being shown as incorrect.
         */
        private fun buildMcqScript(reattempt: Boolean, question: Question, answer: Answer): String {
            var correctAnsIndex: String = answer.correctOption ?: ""

            // An empty or null correct option becomes -1, which no tapped position can equal.
            if (TextUtils.isEmpty(correctAnsIndex)) {
                correctAnsIndex = "-1"
            }

            val isTipsTrics: Boolean
            var urlVideo: String = ""
            var videoId: String = ""
            val duration: String
            var hostingMedium: String = ""
            var m3u8: String = ""
            var ytid: String = ""

            // The tips handling is the same as in buildNumericalScript: the flag controls tips
            // visibility, and the escaped fields become the arguments of onTipsVideoClicked.
            val selectedLangTips: TipsAndTricksData? = answer.solutions.getSelectedLangTips()
            if (selectedLangTips != null) {
                isTipsTrics = true
                if (selectedLangTips.hostingMedium != null && selectedLangTips.url != null
                    && selectedLangTips.m3u8 != null && selectedLangTips.videoId != null
                ) {
                    urlVideo = selectedLangTips.url!!
                }
                videoId = selectedLangTips.videoId ?: ""
                duration = "" + selectedLangTips.duration
                hostingMedium = selectedLangTips.hostingMedium ?: ""
                m3u8 = selectedLangTips.m3u8 ?: ""

                if (selectedLangTips.ytid != null) {
                    ytid = selectedLangTips.ytid!!
                }
            } else {
                isTipsTrics = false
                duration = ""
            }

            // For example, a marked option of 3 gives 3. A marked option that is not an integer,
            // or none at all, leaves -1, so no tap counts as repeating the earlier wrong choice.
            var incorrectAnsIndex: String = "-1"
            if (answer.studentResponse.markedOption != null) {
                val markedOption = answer.studentResponse.markedOption!!
                if (!TextUtils.isEmpty(markedOption)) {
                    markedOption.toIntOrNull()?.let { incorrectAnsIndex = it.toString() }
                }
            }

            // onReattemptClick adds one to the tapped li's index and branches. A match with
            // correctAnsIndex means right, a match with incorrectAnsIndex means the earlier wrong
            // choice again, and anything else is a new wrong choice. Each outcome updates ids and
            // icons, reports to Android, reveals the solution and hides viewSolutionBtn. Each
            // handler ends by unbinding onReattemptClick, so only the first tap counts until
            // hideSolution binds it again. For example, with correct 2 and earlier wrong 4,
            // tapping the fourth li runs reattemptIncorrectAgain.
            return "   <script>\n" +
                    "    var reattempt = $reattempt;" +
                    "    var correctAnsIndex = $correctAnsIndex;\n" +
                    "    var incorrectAnsIndex =$incorrectAnsIndex;\n" +
                    "    var userAnsIndex;\n" +
                    "    var reattemptOn;\n" +
                    "    var isTipsTrics = $isTipsTrics;\n" +
                    "    var isPersonalityQuestion = ${question.isPersonalityQuestion}\n" +
                    "\n" +
                    "    function onReattemptClick(){\n" +
                    "        var \$elem = $(this);\n" +
                    "        var ansIndex = \$elem.index() + 1;\n" +
                    "        userAnsIndex = ansIndex;\n" +
                    "        if(ansIndex === correctAnsIndex){\n" +
                    "            reattemptCorrect(\$elem);\n" +
                    "            Android.reattemptCorrect();\n" +
                    "        }else if(ansIndex === incorrectAnsIndex){\n" +
                    "            reattemptIncorrectAgain(\$elem)\n" +
                    "            Android.reattemptIncorrect();\n" +
                    "        }\n" +
                    "        else{\n" +
                    "            reattemptIncorrect(\$elem);\n" +
                    "            Android.reattemptIncorrect();\n" +
                    "        }\n" +
                    "        $(\"#solution\").slideDown()\n" +
                    "        $(\"#answerInfo\").slideDown()\n" +
                    "        $(\"#view-solution\").text('Hide Solution');\n" +
                    "        $(\"#reattempt-info\").hide();\n" +
                    "        $(\"#viewSolutionBtn\").hide();\n" +
                    "    }\n" +
                    "\n" +
                    "    function reattemptCorrect(obj){\n" +
                    "        var ansIndex = obj.index() + 1;\n" +
                    "           if(isPersonalityQuestion) {\n" +
                    "                $(\"#img_\" + ansIndex).attr(\"src\",\"file:///android_asset/ic_checkmark.png\");\n" +
                    "            } else {\n" +
                    "        $(\"#img_\" + ansIndex).attr(\"src\",\"file:///android_asset/ic_reattempt_correct_48.png\");\n" +
                    "        }\n" +
                    "        $(\"#img_div_\" + ansIndex).css('visibility', 'visible');\n" +
                    "        if(isPersonalityQuestion) {\n" +
                    "         $(\".option li\").eq(ansIndex - 1).attr('id','personalityCorrectOption');\n" +
                    "        } else {\n" +
                    "        $(\".option li\").eq(ansIndex - 1).attr('id','correctOption');\n" +
                    "        }\n" +
                    "        if (incorrectAnsIndex !== -1 && incorrectAnsIndex !== correctAnsIndex ) {\n" +
                    "            if(isPersonalityQuestion) {\n" +
                    "                        $(\".option li\").eq(incorrectAnsIndex - 1).attr('id','personalityPreviousWrongOption');\n" +
                    "                        $(\"#img_\" + incorrectAnsIndex).attr(\"src\",\"\");\n" +
                    "                        $(\"#img_\" + incorrectAnsIndex).css(\"visibility\",'hidden');\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "            } else {\n" +
                    "                        $(\".option li\").eq(incorrectAnsIndex - 1).attr('id','');\n" +
                    "            $(\"#img_\" + incorrectAnsIndex).attr(\"src\",\"file:///android_asset/ic_testtaking_incorrect_48.png\");\n" +
                    "            }\n" +
                    "                         " +
                    "           $(\"#img_div_\" + incorrectAnsIndex).css('visibility', 'visible');\n" +
                    "\n" +
                    "        }\n" +
                    "        $(\".option li\").off('click', onReattemptClick);\n" +
                    "    }\n" +
                    "\n" +
                    "    function reattemptIncorrect(obj){\n" +
                    "        var ansIndex = obj.index() + 1;\n" +
                    "        if (incorrectAnsIndex !== -1) {\n" +
                    "               if(isPersonalityQuestion) {\n" +
                    "                  $(\".option li\").eq(incorrectAnsIndex - 1).attr('id','personalityPreviousWrongOption');\n" +
                    "                  $(\"#img_\" + incorrectAnsIndex).attr(\"src\",\"\");\n" +
                    "                        $(\"#img_\" + incorrectAnsIndex).css(\"visibility\",'hidden');\n" +
                    "            } else {\n" +
                    "                        $(\".option li\").eq(incorrectAnsIndex - 1).attr('id','');\n" +
                    "            $(\"#img_\" + incorrectAnsIndex).attr(\"src\",\"file:///android_asset/ic_testtaking_incorrect_48.png\");\n" +
                    "            }\n" +
                    "            $(\"#img_div_\" + incorrectAnsIndex).css('visibility', 'visible');\n" +
                    "        }\n" +
                    "        if(isPersonalityQuestion) {\n" +
                    "                $(\"#img_\"+ansIndex).attr(\"src\",\"file:///android_asset/ic_reattempt_personality.png\");\n" +
                    "           } else {\n" +
                    "        $(\"#img_\"+ansIndex).attr(\"src\",\"file:///android_asset/ic_reattempt_wrong_48.png\");\n" +
                    "        }\n" +
                    "        $(\"#img_div_\" + ansIndex).css('visibility', 'visible');\n" +
                    "        if(isPersonalityQuestion){\n" +
                    "            $(\".option li\").eq(ansIndex - 1).attr('id','personalityMarkedOption');\n" +
                    "        } else {\n" +
                    "            $(\".option li\").eq(ansIndex - 1).attr('id','wrongOption');\n" +
                    "        }\n" +
                    "         if(isPersonalityQuestion) {\n" +
                    "                 $(\"#img_\" + correctAnsIndex).attr(\"src\",\"file:///android_asset/ic_checkmark.png\");\n" +
                    "\n" +
                    "            } else {\n" +
                    "        $(\"#img_\" + correctAnsIndex).attr(\"src\",\"file:///android_asset/ic_testtaking_correct_48.png\");\n" +
                    "        }\n" +
                    "        $(\"#img_div_\" + correctAnsIndex).css('visibility', 'visible');\n" +
                    "          if(isPersonalityQuestion){\n" +
                    "            $(\".option li\").eq(correctAnsIndex - 1).attr('id','personalityCorrectOption');\n" +
                    "        } else {\n" +
                    "        $(\".option li\").eq(correctAnsIndex - 1).attr('id','correctOption');\n" +
                    "        }\n" +
                    "        $(\".option li\").off('click', onReattemptClick);\n" +
                    "    }\n" +
                    "\n" +
                    "    function reattemptIncorrectAgain(obj){\n" +
                    "        var ansIndex = obj.index() + 1;\n" +
                    "        if(isPersonalityQuestion) {\n" +
                    "                        $(\"#img_\"+ansIndex).attr(\"src\",\"file:///android_asset/ic_reattempt_personality.png\");\n" +
                    "        } else {\n" +
                    "        $(\"#img_\"+ansIndex).attr(\"src\",\"file:///android_asset/ic_testtaking_wrong_again_48.png\");\n" +
                    "        }\n" +
                    "        $(\"#img_div_\" + ansIndex).css('visibility', 'visible');\n" +
                    "        if(isPersonalityQuestion) {\n" +
                    "          $(\".option li\").eq(ansIndex - 1).attr('id','personalityMarkedOption');\n" +
                    "        } else {\n" +
                    "        $(\".option li\").eq(ansIndex - 1).attr('id','wrongOption');\n" +
                    "        }\n" +
                    "        if(isPersonalityQuestion) {\n" +
                    "            $(\"#img_\" + correctAnsIndex).attr(\"src\",\"file:///android_asset/ic_checkmark.png\");\n" +
                    "        } else {\n" +
                    "        $(\"#img_\" + correctAnsIndex).attr(\"src\",\"file:///android_asset/ic_testtaking_correct_48.png\");\n" +
                    "        }\n" +
                    "        $(\"#img_div_\" + correctAnsIndex).css('visibility', 'visible');\n" +
                    "        if(isPersonalityQuestion) {\n" +
                    "           $(\".option li\").eq(correctAnsIndex - 1).attr('id','personalityCorrectOption');\n" +
                    "        } else {\n" +
                    "        $(\".option li\").eq(correctAnsIndex - 1).attr('id','correctOption');\n" +
                    "        }\n" +
                    "        $(\".option li\").off('click', onReattemptClick);\n" +
                    "    }\n" +
                    "        function turnReattemptOn() {\n" +
                    "            $(\"#view-solution\").text('View Solution');" +
                    "            reattemptOn = true;\n" +
                    "            $(\"#re-attempt-switch\").prop('checked', true)\n" +
                    "            $(\"#reattempt-info\").show();" +
                    "            hideSolution()\n" +
                    "        }\n" +
                    "\n" +
                    "        function turnReattemptOff() {\n" +
                    "            $(\"#view-solution\").text('Hide Solution');" +
                    "            reattemptOn=false;\n" +
                    "            $(\"#re-attempt-switch\").prop('checked', false)\n" +
                    "            $(\"#reattempt-info\").hide();" +
                    "            showSolution()\n" +
                    "        }\n" +
                    "\n" +
                    "        function showSolution(){\n" +
                    "            $(\"#solution\").slideDown();\n" +
                    "            $(\"#answerInfo\").slideDown();\n" +
                    "            $(\".option li\").attr('id', '');\n" +
                    "            if (userAnsIndex !== 'undefined') {\n" +
                    "                $(\"#img_div_\" + userAnsIndex).css('visibility', 'hidden');\n" +
                    "            }\n" +
                    "            $(\"#img_\" + correctAnsIndex).attr(\"src\", \"file:///android_asset/ic_testtaking_correct_48.png\");\n" +
                    "            $(\"#img_div_\" + correctAnsIndex).css('visibility', 'visible');\n" +
                    "            $(\".option li\").eq(correctAnsIndex - 1).attr('id', 'correctOption');\n" +
                    "            if (incorrectAnsIndex !== -1) {\n" +
                    "                $(\"#img_\" + incorrectAnsIndex).attr(\"src\", \"file:///android_asset/ic_testtaking_incorrect_48.png\");\n" +
                    "                $(\"#img_div_\" + incorrectAnsIndex).css('visibility', 'visible');\n" +
                    "                $(\".option li\").eq(incorrectAnsIndex - 1).attr('id', 'wrongOption');\n" +
                    "            }\n" +
                    "            $(\".option li\").off('click', onReattemptClick);\n" +
                    "        }\n" +
                    "\n" +
                    "        function hideSolution(){\n" +
                    "            $(\"#solution\").slideUp();\n" +
                    "            $(\"#answerInfo\").slideUp();\n" +
                    "            $(\".option li\").attr('id', '');\n" +
                    "            if (userAnsIndex !== 'undefined') {\n" +
                    "                $(\"#img_div_\" + userAnsIndex).css('visibility', 'hidden');\n" +
                    "            }\n" +
                    "            $(\"#img_div_\" + correctAnsIndex).css('visibility', 'hidden');\n" +
                    "            $(\"#img_div_\" + incorrectAnsIndex).css('visibility', 'hidden');\n" +
                    "            $(\".option li\").eq(correctAnsIndex - 1).attr('id', '');\n" +
                    "            $(\".option li\").eq(incorrectAnsIndex - 1).attr('id', '');\n" +
                    "            $(\".option li\").on('click', onReattemptClick);\n" +
                    "        }\n" +
                    "    function turnReattemptOnAndroid() {\n" +
                    "        Android.turnReattemptOn();\n" +
                    "    }\n" +
                    "\n" +
                    "    function turnReattemptOffAndroid() {\n" +
                    "        Android.turnReattemptOff();\n" +
                    "    }\n" +
                    "\n" +
                    "    $(document).ready(function() {\n" +
                    "            if(reattempt){\n" +
                    "                reattemptOn = true;\n" +
                    "                $(\"#solution\").hide();\n" +
                    "                $(\"#answerInfo\").hide();\n" +
                    "                $(\"#reattempt-info\").show();" +
                    "            }\n" +
                    "            else{\n" +
                    "                reattemptOn = false;\n" +
                    "                $(\"#view-solution\").text('Hide Solution');\n" +
                    "                $(\"#solution\").show();\n" +
                    "                $(\"#answerInfo\").show();\n" +
                    "                $(\"#reattempt-info\").hide();\n" +
                    "            }\n" +
                    "            $(\"#view-solution\").click(function() {\n" +
                    "                if ($(this).text() == 'View Solution') {\n" +
                    "                    $(\"#view-solution\").text('Hide Solution');\n" +
                    "                    showSolution();\n" +
                    "                } else {\n" +
                    "                    $(\"#view-solution\").text('View Solution');\n" +
                    "                    $(\"#solution\").slideUp()\n" +
                    "                    $(\"#answerInfo\").slideUp()\n" +
                    "                    if(reattemptOn){\n" +
                    "                        hideSolution()\n" +
                    "                    }" +
                    "                }\n" +
                    "            });\n" +
                    "        var reattemptSwitchState = $(\"#re-attempt-switch\").prop('checked');\n" +
                    "        if (reattemptSwitchState) {\n" +
                    "            $(\".option li\").on('click', onReattemptClick)\n" +
                    "        } else {\n" +
                    "            $(\".option li\").off('click', onReattemptClick)\n" +
                    "        }\n" +
                    "        $(\"#re-attempt-switch\").change(function() {\n" +
                    "            if (this.checked) {\n" +
                    "                $(\"#view-solution\").text('View Solution');\n" +
                    "                turnReattemptOn();\n" +
                    "                turnReattemptOnAndroid();\n" +
                    "            } else {\n" +
                    "                $(\"#view-solution\").text('Hide Solution');\n" +
                    "                turnReattemptOff();\n" +
                    "                turnReattemptOffAndroid();\n" +
                    "            }\n" +
                    "        });\n" +
                    "       $('.tab__btn').click(function(){\n" +
                    "                var tab = $(this).attr('data-tab');\n" +
                    "                $('.tab__btn').removeClass('active-tab');\n" +
                    "                $('.tab__content').removeClass('active-tab');\n" +
                    "                $(this).addClass('active-tab');\n" +
                    "                $(\"#\"+tab).addClass('active-tab');\n" +
                    "\n" +
                    "            })\n" +
                    "\n" +
                    "            if(isTipsTrics) {\n" +
                    "                $('.tips-tricks-show').show();\n" +
                    "            }\n" +
                    "            else {\n" +
                    "                $('.tips-tricks-show').hide();\n" +
                    "            }\n" +
                    "            $('.tab--play-btn').click(function(){\n" +
                    "              console.log('video play'); " +
                    "              if($isTipsTrics){" +
                    "                   Android.onTipsVideoClicked(\n" +
                    "'${jsEscape(videoId)}',\n" +
                    "'${jsEscape(urlVideo)}',\n" +
                    "'${jsEscape(duration)}',\n" +
                    "'${jsEscape(hostingMedium)}',\n" +
                    "'${jsEscape(m3u8)}',\n" +
                    "'${jsEscape(ytid)}'\n" +
                    ");" +
                    "}" +
                    "\n" +
                    "             })" +
                    "    });" +
                    "</script>"
        }

        /**
         * Builds the option list for mamcq practice pages. Labels are tested against the correct
         * and marked arrays with TestQuizPracticeUtils.isSubset, and the results set the li ids
         * and classes that pick the icon. The reattempt parameter receives hasAnswer from
         * renderQuestion.
         */
        private fun buildMultiAnswerOptionList(options: Array<Array<String>>?, reattempt: Boolean, answer: Answer, marked: Array<String>, isPersonality: Boolean): String {
            var correctAnsIndex: Array<String> = arrayOf()

            val correctAnsList = ArrayList<String>()

            // Copies the correct options into an array. Null or empty leaves it empty, which
            // disables the answered branch below.
            val correctOptions = answer.multiCorrectOptions
            if (!correctOptions.isNullOrEmpty()) {
                for (i in correctOptions.indices) {
                    correctAnsList.add(correctOptions[i])
                }
                correctAnsIndex = correctAnsList.toTypedArray()
            }

            var value = "<ul class = \"option\">"
            var idx = 0
            var imgIdx = 1
            // Each option starts with the id id_<label>. When the question is answered and the
            // correct options are known, a match with the correct list wins, then a match with the
            // marked list, and an option in neither loses its id. Otherwise a marked option keeps
            // its id_ id and gains the class markedOption, or personalityPreviousWrongOption for
            // personality questions.
            options?.forEach { option ->
                var idMsg = " id = \"id_${option[0]}\" "

                var cssStyle = ""

                if (reattempt && correctAnsIndex.isNotEmpty()) {
                    if (TestQuizPracticeUtils.isSubset(option[0], correctAnsIndex)) {
                        idMsg = if (isPersonality) " id = \"personalityCorrectOption\" " else " id = \"correctOption\" "
                    } else if (TestQuizPracticeUtils.isSubset(option[0], marked)) {
                        idMsg = if (isPersonality) " id = \"personalityMarkedOption\" " else " id = \"wrongOption\" "
                    } else {
                        idMsg = ""
                    }
                } else if (TestQuizPracticeUtils.isSubset(option[0], marked)) {
                    idMsg = if (isPersonality) {
                        idMsg + " class=\"personalityPreviousWrongOption\""
                    } else {
                        idMsg + " class=\"markedOption\""
                    }
                }


                value += "<li " + idMsg + " style= \"display:inline-block; width:100%; word-break: break-word;\"  onclick = checkclick(this);><div " +
                        "style = \"text-align: left; display:inline-block; vertical-align: middle; width:10%; color:#7F8696\">" +
                        "<i>" + option[0] + ".&nbsp" +
                        " </i></div>" +
                        "<div style = \"display:inline-block; vertical-align: middle; width:80%; \">" +
                        Questions.correctImagesSrc(
                            option[1]
                        )
                //expand icon for options containing images
                if (ImageUtils.containsImageTag(option[1])) {
                    // idx counts all options from zero, so the expand icon reports the option's
                    // position, matching buildOptionListSimple.
                    value += "<img onclick=\"imageClicked(" + idx + ")\"src=\"file:///android_asset/ic_expand.png\" alt = \"img\" width=30px; height=30px;/>"
                }
                value += "</div>"
                idx++

                var iconName = "ic_testtaking_correct_48.png"
                //state icon div, hidden when the option has no state

                if (idMsg.contains("correctOption")) {
                    // Only ids containing correctOption or wrongOption get a visible icon. The
                    // personality ids and the id_ ids fall through to the hidden style.
                    iconName = "ic_testtaking_correct_48.png"
                } else if (idMsg.contains("wrongOption")) {
                    iconName = "ic_testtaking_incorrect_48.png"
                } else {
                    cssStyle = " visibility: hidden; "
                }
                // img_div_ is numbered by one-based position through imgIdx, separately from the
                // label-based img_ id, and the MCQ scripts address these containers by that
                // position.
                value += "<div id =img_div_$imgIdx style = \"text-align: right; display:inline-block; vertical-align: middle; " +
                        cssStyle + " width:10%; \">" +
                        "<img" + " id=\"img_" + option[0] + "\" " + "style=\"width:20px !important; height: 20px !important;\" "
                value += "src=\"file:///android_asset/" + iconName + "\" alt = \"img\"/></div></li>"
                imgIdx++
            }
            value += "</ul>"


            return value
        }

        /**
         * Renders a bookmarked question from SavedQuestionListData. The type chooses a mamcq page
         * from QuestionHtmlBuilder2, an mcq page or, for any other type, a numeric page.
         * reattemptMode decides whether the scripts start in re-attempt mode and which solution
         * button appears. With isImgQuestion, the mcq header is left out and the Android interface
         * is not registered, so Android calls from that page have no native target.
         */
        fun renderSavedQuestion(
            questionPage: QuestionPageJsInterface?, webView: WebView, questionNumber: Int, savedQuestionListData: SavedQuestionListData,
            reattemptMode: Boolean, isImgQuestion: Boolean = false,
        ) {
            val webviewSettings = QuestionHtmlBuilder3(webView.context)
            applyThemeColors(webView.context)
            // As in the other render methods, the theme colors are loaded before any markup that
            // reads them.
            webviewSettings.loadThemeColors(webView.context)

            webView.setOnLongClickListener { true }

            val data = savedQuestionListData.data
            var questionHtml = ""
            var qHasImage = false
            // A null data object or value leaves questionHtml empty and qHasImage false; trailing
            // breaks are stripped before the image sources are rewritten.
            if (data != null) {
                val questionValue = data.value
                if (questionValue != null) {
                    val questionDes = AppUtils.stripTrailingBreaks(questionValue)
                    questionHtml = Questions.correctImagesSrc(questionDes)
                    qHasImage = ImageUtils.containsImageTag(questionHtml)
                }
            }


            var answerHtml = ""
            val sol_data = savedQuestionListData.data
            val sol_list = sol_data?.sol
            // Only the first solution is used. An empty list gives no solution.
            val firstSolution = sol_list?.firstOrNull()

            // Only the first solution is used, and a null value inside it still leaves answerHtml
            // empty.
            if (sol_data != null && sol_list != null && firstSolution != null) {
                firstSolution.value?.let {
                    answerHtml = AppUtils.stripTrailingBreaks(it)
                    answerHtml = Questions.correctImagesSrc(answerHtml)
                }
            }

            // Math in the question or the solution starts the flag, and any option containing math
            // sets it in the loop below.
            var hasInlineBase = webviewSettings.containsMath(questionHtml) || webviewSettings.containsMath(
                answerHtml
            )

            // The saved options are turned into text and split back into label and HTML pairs, the
            // same shape the option builders expect.
            val options = QuestionScripts.splitOptionPairs(
                QuestionScripts.optionsToString(
                    savedQuestionListData.data?.options
                )
            )

            options?.forEach {
                hasInlineBase = if (hasInlineBase ||
                    (webviewSettings.containsMath(it.get(1)))
                ) true else false
            }

            var inlineBaseUrl: String? = null
            if (hasInlineBase) {
                inlineBaseUrl = "http://android_asset/"
            }
            // Likes and dislikes default to 0 when absent. compareTo gives a negative, zero or
            // positive result; for example, 5 likes and 2 dislikes give a positive value. The
            // result is written back onto the passed object as vote and used as the votes of the
            // solution block.
            var votes: Int = savedQuestionListData.likeCount?.toInt() ?: 0
            val dislike: Int = savedQuestionListData.disLikeCount?.toInt() ?: 0

            val vote = votes.compareTo(dislike)
            savedQuestionListData.vote = vote


            val savedData = savedQuestionListData.data
            val comp = savedData?.comp

            // An image in the comprehension also turns on the tappable wrapper around the question
            // block.
            var hasComprehension = false
            if (comp != null && comp.isNotEmpty()) {
                if (ImageUtils.containsImageTag(comp)) {
                    qHasImage = true
                }
                hasComprehension = true
            }

            // Starts as the asset URL, but each branch replaces it with inlineBaseUrl unless math
            // is present. The final value is therefore the asset URL only when hasInlineBase is
            // true, and null otherwise.
            var baseUrl: String? = "http://android_asset/"

            val solution_html =
                if (savedQuestionListData.type == "mamcq") {
                    val savedQuestion = QuestionHtmlBuilder2()
                    savedQuestion.setWebView(webView)

                    // The mamcq page is built entirely by QuestionHtmlBuilder2, which receives the
                    // saved data, the parsed options, the solution, the mode flags and the
                    // builder; the last argument is true.
                    val savedQuestionHtml = savedQuestion.buildSavedQuestionHtml(
                        savedQuestionListData,
                        options,
                        answerHtml,
                        reattemptMode,
                        questionHtml,
                        hasInlineBase,
                        hasComprehension,
                        webviewSettings,
                        questionNumber,
                        true
                    )
                    baseUrl = inlineBaseUrl
                    savedQuestionHtml

                } else if (savedQuestionListData.type == "mcq") {
                    // co is the saved correct option, and empty when absent. It serves as both the
                    // compared answer and the heading text below.
                    val savedData = savedQuestionListData.data
                    val co = savedData?.co ?: ""
                    val html = StringBuilder("<head>" + webviewSettings.commonStyles())
                    html.append(QuestionScripts.buildBookmarkScript(questionNumber))
                    html.append(webviewSettings.jqueryScript())
                    html.append(QuestionScripts.buildMcqScript(reattemptMode, savedQuestionListData))
                    html.append(webviewSettings.solutionFeedbackScript(savedQuestionListData.qid))

                    //Image click script
                    html.append(imageClickScript())

                    // The hide or view script is chosen to match the button written at the end of
                    // the body.
                    if (reattemptMode) {
                        html.append(viewSolutionScript(questionNumber.toString()))
                    } else {
                        html.append(hideSolutionScript(questionNumber.toString()))
                    }
                    html.append("</head>")

                    val body =
                        StringBuilder("<body style=\"min-height: 100%; background:" + primaryBackground + "\"><div class=\"question\">")

                    if (hasInlineBase) {
                        body.append(webviewSettings.mathJaxScript())
                    } else {
                        baseUrl = inlineBaseUrl
                    }

                    // isImgQuestion leaves out the saved header, which holds the report and
                    // bookmark icons.
                    if (!isImgQuestion) {
                        //question header block
                        body.append(buildSavedHeader(savedQuestionListData, webviewSettings))
                    }
                    if (qHasImage) {
                        body.append("<div onclick=\"imageClicked(-1)\">")
                    }

                    if (hasComprehension) {
                        body.append(Questions.correctImagesSrc(savedQuestionListData.data?.comp)).append("<br>")
                    }
                    body.append(questionHtml).append("</div>")
                    if (qHasImage) {
                        body.append("</div>")
                    }

                    // In re-attempt mode, the options come with images and no marked option.
                    // Otherwise buildSimpleOptionList receives co as both the correct value and
                    // the marked value, so only the correct option is flagged.
                    val ans = if (reattemptMode) {
                        webviewSettings.buildOptionListWithImages(
                            options,
                            true,
                            co,
                            "",
                            hasInlineBase
                        )
                    } else {
                        webviewSettings.buildSimpleOptionList(
                            options,
                            true,
                            co,
                            co
                        )
                    }

                    // The hidden switch is written checked, as in renderTestQuestion, so the
                    // scripts start with the switch on.
                    body.append(ans + "<input id=\"re-attempt-switch\" checked style=\"visibility:hidden;\">")
                    // hasComprehension goes into showAnswer, percentCorrect is null so the heading
                    // has no percentage line, and isImgQuestion goes into isPersonality.
                    body.append(
                        buildSolutionBlock(
                            true, hasComprehension,
                            answerHtml,
                            "",
                            co,
                            vote,
                            webviewSettings,
                            null,
                            false,
                            isImgQuestion
                        )
                    )
                    if (reattemptMode) {
                        body.append(viewSolutionButton())
                    } else {
                        body.append(hideSolutionButton())
                    }
                    body.append(reattemptInfo())
                    body.append("</body>")
                    //Wrap tables in a horizontally scrollable container
                    var data_html2 = Regex("""<table""").replace(body.toString(), """<div onscroll="tableScrolled()" ontouchstart="tableScrolled()"style="max-width:100%;overflow: auto;"><table""")
                    var data_html3 = Regex("""</table>""").replace(data_html2, """</table></div>""")
                    if (data_html3.contains("<table") || answerHtml.contains("<table")) html.append(webviewSettings.tableScrollScript())
                    // The joined head and body become solution_html for the mcq case.
                    html.toString() + data_html3
                } else {
                    val savedData = savedQuestionListData.data
                    val range = savedData?.range
                    val userAnsRange = range?.start

                    val savedData1 = savedQuestionListData.data
                    val range1 = savedData1?.range
                    val answerRange = range1?.end

                    // For example, a start of 2 and an end of 5 give 2~!!~5. If the range or
                    // either end is absent, the text is empty.
                    val rangeNum =
                        if (savedData != null && range != null && userAnsRange != null && savedData1 != null && range1 != null && answerRange != null) {
                            "$userAnsRange~!!~$answerRange"
                        } else {
                            ""
                        }
                    var boundMin: String
                    var boundMax: String
                    // The bounds come from the range text. The code below uses one entry as both
                    // bounds, or the first two as min and max.
                    val numericalBounds = Questions.getNumericalBounds(rangeNum)
                    val html = StringBuilder("<head>" + webviewSettings.commonStyles())
                    html.append(QuestionScripts.buildBookmarkScript(questionNumber))

                    html.append(webviewSettings.jqueryScript())

                    if (numericalBounds.size == 1) {
                        boundMin = numericalBounds[0]
                        boundMax = numericalBounds[0]
                    } else {
                        boundMin = numericalBounds[0]
                        boundMax = numericalBounds[1]
                    }
                    html.append(
                        QuestionScripts.buildNumericalScript(
                            reattemptMode,
                            boundMin,
                            boundMax,
                            savedQuestionListData
                        )
                    )

                    html.append(webviewSettings.solutionFeedbackScript(savedQuestionListData.qid))

                    //Image click script
                    html.append(imageClickScript())
                    // The numeric page writes both the view and the hide solution scripts, so
                    // either button chosen below has its function.
                    html.append(viewSolutionScript(questionNumber.toString()))

                    //Hide solution script
                    html.append(hideSolutionScript(questionNumber.toString()))

                    html.append("</head>")


                    val body =
                        StringBuilder("<body style=\"min-height: 100%; background:" + primaryBackground + "\"><div class=\"question\">")

                    if (hasInlineBase) {
                        body.append(webviewSettings.mathJaxScript())
                    } else {
                        baseUrl = inlineBaseUrl
                    }

                    body.append(buildSavedHeader(savedQuestionListData, webviewSettings))
                    if (qHasImage) {
                        body.append("<div onclick=\"imageClicked(-1)\">")
                    }
                    if (hasComprehension) {
                        body.append(Questions.correctImagesSrc(savedQuestionListData.data?.comp)).append("<br>")
                    }
                    body.append(questionHtml).append("</div>")
                    if (qHasImage) {
                        body.append("</div>")
                    }

                    val numericalMin: String
                    val numericalMax: String
                    if (numericalBounds.size == 1) {
                        numericalMin = numericalBounds[0]
                        numericalMax = numericalBounds[0]
                    } else {
                        numericalMin = numericalBounds[0]
                        numericalMax = numericalBounds[1]
                    }
                    //To continue using this variable in previous condition
                    var userAns = "$numericalMin-$numericalMax"

                    // The answered flag is passed as true with an empty marked value, so the input
                    // shows no earlier entry.
                    body.append(webviewSettings.buildNumericalReattempt(numericalMin, numericalMax, true, ""))
                    body.append("<input id=\"re-attempt-switch\" checked style=\"visibility:hidden;\">")
                    body.append(
                        buildSolutionBlock(
                            true, hasComprehension,
                            answerHtml,
                            "",
                            userAns,
                            vote,
                            webviewSettings,
                            null,
                            false,
                            false
                        )
                    )
                    if (reattemptMode) {
                        body.append(viewSolutionButton())
                    } else {
                        body.append(hideSolutionButton())
                    }
                    body.append(reattemptInfo())
                    body.append("</body>")
                    //Wrap tables in a horizontally scrollable container
                    var data_html2 = Regex("""<table""").replace(body.toString(), """<div onscroll="tableScrolled()" ontouchstart="tableScrolled()"style="max-width:100%;overflow: auto;"><table""")
                    var data_html3 = Regex("""</table>""").replace(data_html2, """</table></div>""")
                    if (data_html3.contains("<table") || answerHtml.contains("<table")) html.append(webviewSettings.tableScrollScript())
                    html.toString() + data_html3
                }

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // The interface is registered only for non-image questions with a page object.
            // Otherwise the loaded page's Android calls have nothing to reach.
            if (!isImgQuestion && questionPage != null) {
                webView.addJavascriptInterface(questionPage, "Android")
            }

            // Loads whichever page the type branch produced, with the base URL chosen by the math
            // check.
            webView.loadDataWithBaseURL(baseUrl, solution_html, "text/html", "UTF-8", null)
        }

    }
}
