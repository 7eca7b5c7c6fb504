/*
 * Builds one complete HTML page, as a string, for a question that may have several correct
 * answers, to be shown in an Android WebView. buildHtml joins a head (CSS, jQuery, answer-marking
 * scripts, an optional timer, the image-click hook) with a body (question header, numbered option
 * list, solution block, Submit button). Theme colors sit in mutable fields that buildStyle and
 * buildBody read while building, so applyTheme has to run before buildHtml for a page to use them.
 * The page talks to native code only through calls on a JavaScript object named Android. It opens
 * in reattempt mode, with the solution hidden and options clickable, or in review mode, with the
 * saved answers marked.
 */
package com.dornerio.tbapp.base_question

import android.content.Context
import android.webkit.WebView
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.TestQuizPracticeUtils
import com.dornerio.tbapp.resource_module.R

/**
 * One instance keeps the colors from the last applyTheme call and uses them for every page it
 * builds afterwards. It holds nothing tied to a single question.
 */
class QuestionHtmlBuilder {

    /**
     * Page background written into the body style. It keeps this default until applyThemeColors
     * replaces it with the theme's primary background.
     */
    private var backgroundColor = "#EDF1F4"
    /**
     * This field and the next two start as null and get values only from applyThemeColors.
     */
    private var secondaryBackgroundColor: String? = null
    private var textPrimaryColor: String? = null
    private var textSecondaryColor: String? = null
    /**
     * Default tertiary text color, kept until applyThemeColors overwrites it from the theme.
     */
    private var textTertiaryColor = "#89959B"
    /**
     * Injected into every border rule in buildStyle: question, option rows, solution blocks and
     * the numerical box. A change made after buildHtml has run does not reach a page already
     * built.
     */
    private var dividerColor = "#D6DDE3"

    /**
     * Generates the HTML page for a question that may have multiple correct answers.
     *
     * @param question The question object.
     * @param options The options for the question; each option holds its number and its content.
     * @param solution The solution HTML.
     * @param showResult Whether the result is shown; the running timer script is left out when it is.
     * @param questionDes The question HTML.
     * @param shouldRenderMathsTex Whether the MathJax scripts are added.
     * @param position The position of the question in the list.
     * @param isTestSeriesSolution Whether this is for a test series solution.
     * @param isComprehensionQuestion Whether the comprehension text is shown above the question.
     * @param questionPages Decides, together with showResult, whether the page opens in reattempt mode.
     * @param selectedLang The language of the comprehension text.
     * @return The generated HTML content.
     */
    fun buildHtml(
        question: Questions.Question,
        options: Array<Array<String?>>?,
        solution: String,
        showResult: Boolean,
        questionDes: String,
        shouldRenderMathsTex: Boolean,
        position: Int,
        isTestSeriesSolution: Boolean,
        isComprehensionQuestion: Boolean,
        questionPages: SolutionJsInterface,
        selectedLang: String
    ): String {
        // Reattempt mode is on only when no result is shown and questionPages is an
        // AnswerJsInterface. For example, showResult=false with an AnswerJsInterface gives true.
        // The script then hides the solution and lets the user tap options. showResult=true gives
        // false whatever questionPages is, so the page opens with the saved answers marked.
        val showMatchXImages = !showResult && questionPages is SolutionJsInterface.AnswerJsInterface

        // The head must come first because the body's inline onclick handlers call imageClicked,
        // and the option markup depends on the CSS classes. The reattempt script also waits for
        // document ready before it touches body elements.
        return "<html>" +
                buildHead(
                    question = question,
                    showResult = showResult,
                    shouldListenClicks = showMatchXImages,
                    position = position
                ) +
                buildBody(
                    question = question,
                    options = options,
                    solution = solution,
                    questionText = questionDes,
                    shouldRenderMathsTex = shouldRenderMathsTex,
                    showResult = showResult,
                    position = position,
                    isTestSeriesSolution = isTestSeriesSolution,
                    isComprehensionQuestion = isComprehensionQuestion,
                    showMatchXImages = showMatchXImages,
                    preferredLanguage = selectedLang
                ) +
                "</html>"
    }

    /**
     * Reads the theme colors from the context of the WebView.
     *
     * @param webView The WebView whose context supplies the theme.
     */
    fun applyTheme(webView: WebView) {
        // The colors are taken from the theme attached to the WebView's context. They stay on this
        // builder, so pages built afterwards use them.
        val context = webView.context
        applyThemeColors(context)
    }

    /**
     * Appends, in this order: CSS, the bookmark and reattempt scripts together with jQuery, the
     * timer only when no result is shown, and the imageClicked hook. Nothing is escaped, because
     * each piece is a fixed template or a value inserted directly.
     */
    private fun buildHead(
        question: Questions.Question,
        showResult: Boolean,
        shouldListenClicks: Boolean,
        position: Int
    ): String {
        return StringBuilder().apply {
            append("<head>")
                .append(buildStyle())
                .append(buildScript(shouldListenClicks, question, position))
            if (!showResult) {
                // A missing response or time starts the counter at 0. For a time of 42.7, toInt
                // truncates it to 42. The script only defines the timer functions, so the count
                // begins only when startTimer is called on the page.
                append(buildTimerScript(question.response?.time?.toInt() ?: 0))
            }
            // Added for every page, because the header and option items write
            // onclick="imageClicked(...)" whether or not the timer was included.
            append(buildImageClickScript())
            append("</head>")
        }.toString()
    }

    /**
     * Builds the body in a fixed order: question header, option list, solution block, Submit
     * button. The script in the head finds .option li, #solution, #submit-button and
     * #reattempt-info by selector, so these pieces must keep their classes and ids.
     */
    private fun buildBody(
        question: Questions.Question,
        options: Array<Array<String?>>?,
        solution: String,
        questionText: String,
        shouldRenderMathsTex: Boolean,
        showResult: Boolean,
        position: Int,
        isTestSeriesSolution: Boolean,
        isComprehensionQuestion: Boolean,
        showMatchXImages: Boolean,
        preferredLanguage: String
    ): String {
        // The background comes from backgroundColor, which is the theme value only if applyTheme
        // ran before this call.
        return "<body style=\"min-height: 100%; background:$backgroundColor\">" +
                buildQuestion(
                    question,
                    questionText,
                    shouldRenderMathsTex,
                    showResult,
                    position,
                    question.questionState,
                    question.timeSpent,
                    question.isBookmarked,
                    isTestSeriesSolution,
                    isComprehensionQuestion,
                    preferredLanguage
                ) +
                buildOptions(question, options, showResult) +
                buildSolutionSection(showResult, question, solution) +
                buildReattemptInfo() +
                "</body>"
    }

    /**
     * Builds the style section of the HTML content.
     *
     * @return The generated style HTML.
     */
    private fun buildStyle(): String {
        // The border rules take their color from dividerColor.
        return "<style type=\"text/css\">\n" +
                "        body {\n" +
                "            color: #1E2022;\n" +
                "            margin: 0px;\n" +
                "        }\n" +
                "\n" +
                "            .question {\n" +
                "                padding: 16px;\n" +
                "                font-size: 16px;\n" +
                "                border-bottom: 1px solid " + dividerColor + ";\n" +
                "                background: #FFFFFF;\n" +
                "            }\n" +
                "\n" +
                "            .option {\n" +
                "                padding: 0;\n" +
                "                margin-left: 8px;\n" +
                "                margin-right: 8px;\n" +
                "            }\n" +
                "\n" +
                "            .option li {\n" +
                "            box-sizing: border-box;\n" +
                "            font-size: 16px;\n" +
                "            width: calc(100% - 38px);\n" +
                "            display: table;\n" +
                "            border: 1px solid transparent;\n" +
                "            border-bottom-color: " + dividerColor + ";\n" +
                "            list-style: none;\n" +
                "            padding: 18px;\n" +
                "            margin-top: 5px;\n" +
                "            margin-bottom: 5px;\n" +
                "            border-radius: 2px;\n" +
                "            background: #FFFFFF;\n" +
                "        }\n" +
                "\n" +
                "            .view-solution-div {\n" +
                "            box-sizing: border-box;\n" +
                "            font-size: 16px;\n" +
                "            width: 100%;\n" +
                "            display: table;\n" +
                "            border: 1px solid transparent;\n" +
                "            border-bottom: 1px solid " + dividerColor + ";\n" +
                "            list-style: none;\n" +
                "            padding: 18px;\n" +
                "            border-radius: 2px;\n" +
                "            background: #FFFFFF;\n" +
                "        }\n" +
                "\n" +
                "            .solution {\n" +
                "                position: relative;\n" +
                "                padding: 16px;\n" +
                "                border-bottom: 1px solid " + dividerColor + ";\n" +
                "                border-radius: 3px;\n" +
                "                background: #FFFFFF;\n" +
                "                overflow: hidden;\n" +
                "            }\n" +
                "\n" +
                "            .solution_overlay {\n" +
                "                position: absolute;\n" +
                "                left: 0;\n" +
                "                right: 0;\n" +
                "                top: 0;\n" +
                "                bottom: 0;\n" +
                "                margin: auto;\n" +
                "                background: rgba(255, 255, 255, 0.7);\n" +
                "                text-align: center;\n" +
                "                font-weight: bold;\n" +
                "                color: #222;\n" +
                "            }\n" +
                "\n" +
                "            .solution_overlay p {\n" +
                "            position: absolute;\n" +
                "            padding: 16px;\n" +
                "            left: 0;\n" +
                "            right: 0;\n" +
                "            margin: 0;\n" +
                "            top: 50% !important;\n" +
                "            -webkit-transform: translate(0, -50%);\n" +
                "            transform: translate(0, -50%);\n" +
                "        }\n" +
                "\n" +
                "        #solution {\n" +
                "            border-bottom: 1px solid " + dividerColor + ";\n" +
                "            position: relative;\n" +
                "            padding: 8px;\n" +
                "            background: #FFFFFF;\n" +
                "            overflow: hidden;\n" +
                "            margin-top: 16px;\n" +
                "            margin-bottom: 20px;\n" +
                "        }\n" +
                "\n" +
                "            .blurred {\n" +
                "                text-shadow: 0 0 5px rgba(0, 0, 0, 0.5);\n" +
                "                color: transparent;\n" +
                "            }\n" +
                "\n" +
                "            .numerical {\n" +
                "                width: 100%;\n" +
                "                padding-top: 30px;\n" +
                "                padding-bottom: 30px;\n" +
                "                margin-bottom: 70px;\n" +
                "                margin-top: 50px;\n" +
                "                border-bottom: 1px solid " + dividerColor + ";\n" +
                "                border-radius: 1px;\n" +
                "                background: #FFFFFF;\n" +
                "                display: table;\n" +
                "                box-sizing: border-box;\n" +
                "            }\n" +
                "\n" +
                "        #ans_div {\n" +
                "            padding-left: 20px !important;\n" +
                "        }\n" +
                "\n" +
                "            .numerical input {\n" +
                "            background: #fff;\n" +
                "            border-bottom: 1px solid #A9A9A9;\n" +
                "            font-style: normal !important;\n" +
                "            outline: none !important;\n" +
                "        }\n" +
                "\n" +
                "            .numerical button {\n" +
                "            background: #fff;\n" +
                "            border: 0px !important;\n" +
                "        }\n" +
                "\n" +
                "            .numerical input:active,\n" +
                "        .numerical input:focus {\n" +
                "            border-bottom: 2px solid #1FBAD6 !important;\n" +
                "        }\n" +
                "\n" +
                "            .wrongNumerical {\n" +
                "                background: #ffe5e5 !important;\n" +
                "            }\n" +
                "\n" +
                "            .correctNumerical {\n" +
                "                background: #e5ffe5 !important;\n" +
                "            }\n" +
                "\n" +
                "            .correctOption {\n" +
                "                border-radius: 1px !important;\n" +
                "                background: rgba(139, 213, 139, 0.25) !important;\n" +
                "                border: 1px solid rgba(110, 194, 110, 0.85) !important;\n" +
                "            }\n" +
                "\n" +
                "            .correctNumerical {\n" +
                "                border-radius: 1px;\n" +
                "                background: rgba(139, 213, 139, 0.25);\n" +
                "                border: 1px solid rgba(110, 194, 110, 0.85);\n" +
                "            }\n" +
                "\n" +
                "            .markedOption {\n" +
                "                border-radius: 1px !important;\n" +
                "                background: rgba(170, 216, 225, 0.25) !important;\n" +
                "                border: 1px solid rgba(42, 160, 182, 0.85) !important;\n" +
                "            }\n" +
                "\n" +
                "            .wrongOption {\n" +
                "                border-radius: 1px !important;\n" +
                "                background: rgba(254, 159, 159, 0.25) !important;\n" +
                "                border: 1px solid rgba(231, 67, 67, 0.85) !important;\n" +
                "            }\n" +
                "\n" +
                "        input[placeholder] {\n" +
                "            font-style: italic;\n" +
                "        }\n" +
                "\n" +
                "        input::-webkit-outer-spin-button,\n" +
                "        input::-webkit-inner-spin-button {\n" +
                "            -webkit-appearance: none;\n" +
                "            margin: 0;\n" +
                "        }\n" +
                "\n" +
                "        p {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            line-height: 23px;\n" +
                "            font-family: 'roboto';\n" +
                "            font-size: 16px;\n" +
                "            color: #1E2022 !important;\n" +
                "        }\n" +
                "\n" +
                "        span {\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            line-height: 23px;\n" +
                "            font-family: 'roboto';\n" +
                "            font-size: 16px;\n" +
                "            color: #1E2022 !important;\n" +
                "        }\n" +
                "\n" +
                "        img {\n" +
                "            max-width: 100% !important;\n" +
                "            height: auto !important;\n" +
                "        }\n" +
                "\n" +
                "            .MathJax_SVG svg>g,\n" +
                "        .MathJax_SVG_Display svg>g {\n" +
                "            fill: #1E2022 !important;\n" +
                "            stroke: #1E2022 !important\n" +
                "        }\n" +
                "\n" +
                "            .switch {\n" +
                "                position: relative;\n" +
                "                display: inline-block;\n" +
                "                width: 35px;\n" +
                "                height: 14px;\n" +
                "                vertical-align: middle;\n" +
                "                margin-left: 10px;\n" +
                "                -webkit-tap-highlight-color: transparent;\n" +
                "            }\n" +
                "\n" +
                "            .switch input {\n" +
                "            display: none;\n" +
                "        }\n" +
                "\n" +
                "            .slider {\n" +
                "                position: absolute;\n" +
                "                cursor: pointer;\n" +
                "                top: 0;\n" +
                "                left: 0;\n" +
                "                right: 0;\n" +
                "                bottom: 0;\n" +
                "                background-color: rgba(17, 171, 213, 0.13);\n" +
                "                -webkit-transition: .2s;\n" +
                "                transition: .2s;\n" +
                "            }\n" +
                "\n" +
                "            .slider:before {\n" +
                "            position: absolute;\n" +
                "            content: \"\";\n" +
                "            height: 20px;\n" +
                "            width: 20px;\n" +
                "            left: -1px;\n" +
                "            bottom: -3px;\n" +
                "            background-color: #A5A8B6;\n" +
                "            -webkit-transition: .2s;\n" +
                "            transition: .2s;\n" +
                "        }\n" +
                "\n" +
                "        input:focus+.slider {\n" +
                "            box-shadow: 0 0 1px #2196F3;\n" +
                "        }\n" +
                "\n" +
                "        input:checked+.slider:before {\n" +
                "            -webkit-transform: translateX(15px);\n" +
                "            transform: translateX(15px);\n" +
                "            background-color: #1EB6D2;\n" +
                "        }\n" +
                "\n" +
                "            /* Rounded sliders */\n" +
                "            .slider.round {\n" +
                "                border-radius: 34px;\n" +
                "            }\n" +
                "\n" +
                "            .slider.round:before {\n" +
                "            border-radius: 50%;\n" +
                "        }\n" +
                "\n" +
                "            .missedOption {\n" +
                "                border-radius: 1px !important;\n" +
                "                background: rgba(125, 193, 125, 0.1) !important;\n" +
                "                border: 1.5px dashed rgba(0, 200, 0, 0.85) !important;\n" +
                "            }\n" +
                "\n" +
                "            .markedOption {\n" +
                "                border-radius: 1px !important;\n" +
                "                background: rgba(170, 216, 225, 0.25) !important;\n" +
                "                border: 1px solid rgba(42, 160, 182, 0.85) !important;\n" +
                "            }\n" +
                "\n" +
                "            .btn {\n" +
                "                display: inline-block;\n" +
                "                margin: 8px;\n" +
                "                font-weight: 400;\n" +
                "                text-align: center;\n" +
                "                vertical-align: middle;\n" +
                "                touch-action: manipulation;\n" +
                "                cursor: pointer;\n" +
                "                border: 1px solid #000000;\n" +
                "                white-space: nowrap;\n" +
                "                padding: 6px 12px;\n" +
                "                font-size: 14px;\n" +
                "                line-height: 1.42857143;\n" +
                "                border-radius: 0;\n" +
                "                -webkit-user-select: none;\n" +
                "                -moz-user-select: none;\n" +
                "                -ms-user-select: none;\n" +
                "                user-select: none;\n" +
                "            }\n" +
                "\n" +
                "            .btn-primary {\n" +
                "            border: 1px solid transparent;\n" +
                "            color: #fff;\n" +
                "            background-color: #1fbad6;\n" +
                "            border-color: #1fbad6;\n" +
                "            border-radius: 4px;\n" +
                "            box-shadow: 1px 1px 3px RGBA(0, 0, 0, 0.2)\n" +
                "        }\n" +
                "\n" +
                "            .multi-info {\n" +
                "            color: #CDCDCD !important;\n" +
                "            font-size: 14px !important;\n" +
                "        }\n" +
                "\n" +
                "            .missed-answer-text {\n" +
                "            position: absolute;\n" +
                "            bottom: 0;\n" +
                "            right: 0;\n" +
                "            font-size: 8px;\n" +
                "            background-color: #20b24e;\n" +
                "            color: white !important;\n" +
                "            padding-top: 0px;\n" +
                "            padding-bottom: 0px;\n" +
                "            line-height: 16px;\n" +
                "            padding-left: 10px;\n" +
                "            padding-right: 10px;\n" +
                "        }\n" +
                "\n" +
                "            .icon-img {\n" +
                "            position: relative;\n" +
                "            float: right;\n" +
                "            clear: both;\n" +
                "        }\n" +
                "        </style>"
    }

    /**
     * Returns the bookmark and report script, then the jQuery script tag, then the reattempt
     * script. That order is needed: the reattempt script calls $(document).ready as soon as it is
     * parsed, so jQuery must already be loaded. question.en.mco and response.mmo are written into
     * the page as JavaScript array literals. position is baked into the
     * Android.setUserMarkedOptions call.
     */
    private fun buildScript(shouldListenClicks: Boolean, question: Questions.Question, position: Int): String {
        // Each element of question.en.mco is appended in its string form, with no quotes. Values 1
        // and 3 give the literal [1,3]. The script compares these values with 1-based option
        // positions using indexOf, so they only match when they are those same plain numbers.
        val correctAnsArrayString = StringBuilder()
        correctAnsArrayString.append("[")
        // If mco is null the literal stays [], so no option counts as correct and every pick is
        // marked wrong.
        question.en.mco?.let {
            it.indices.forEach { ansIndex ->
                correctAnsArrayString.append(it[ansIndex])
                // A comma goes after every element except the last. Three elements get commas
                // after indices 0 and 1, giving [a,b,c].
                if (ansIndex != it.size - 1) {
                    correctAnsArrayString.append(",")
                }
            }
        }
        correctAnsArrayString.append("]")

        // If either the response or its mmo is null, ansArray is empty and the script's
        // orignalAnswers becomes [].
        val response = question.response
        val ansArray = response?.mmo?.run { this } ?: arrayOf()
        val origAnswerArrayString = StringBuilder()
        origAnswerArrayString.append("[")
        // Uses the same joining as the correct-answer list. A stored mmo of 2 and 4 becomes [2,4].
        ansArray.indices.forEach { ansIndex ->
            origAnswerArrayString.append(ansArray[ansIndex])
            if (ansIndex != ansArray.size - 1) {
                origAnswerArrayString.append(",")
            }
        }
        // The script compares the two arrays. With correctAnsIndexes [1,3] and orignalAnswers
        // [1,2], showSolution marks option 1 correctOption, option 2 wrongOption and option 3
        // missedOption with the "You missed this answer" label. With orignalAnswers [],
        // getMissedIndexes returns a copy of all correct indexes, so every correct option shows as
        // missed.
        origAnswerArrayString.append("]")

        // Script state: reattempt is the Kotlin flag; userAnsIndexes holds the taps made during
        // reattempt, each tap toggling one 1-based position; reattemptOn tracks the current mode.
        // hideSolution clears every mark and binds onReattemptClick. showSolution clears the
        // marks, sorts either the taps or the saved answers into correct, incorrect and missed,
        // sets icons and classes, and unbinds the clicks. Only in reattempt mode does it send the
        // taps to Android.setUserMarkedOptions, joined with commas (for example "1,3"). On load,
        // the flag picks turnReattemptOn or turnReattemptOff.
        val reattemptScript = "<script>" +
                "       var reattempt = $shouldListenClicks;\n" +
                "        var correctAnsIndexes = $correctAnsArrayString;\n" +
                "        var orignalAnswers = $origAnswerArrayString;\n" +
                "        var userAnsIndexes = [];\n" +
                "        var reattemptOn;\n" +
                "\n" +
                "        function getUserCorrectOptions(indexes) {\n" +
                "            var correct = [];\n" +
                "            if (indexes && indexes.length) {\n" +
                "                for (var i = 0; i < indexes.length; i++) {\n" +
                "                    if (correctAnsIndexes.indexOf(indexes[i]) !== -1) {\n" +
                "                        correct.push(indexes[i]);\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            return correct;\n" +
                "        }\n" +
                "\n" +
                "        function getIncorrectIndexes(indexes) {\n" +
                "            var incorrect = [];\n" +
                "            if (indexes && indexes.length) {\n" +
                "                for (var i = 0; i < indexes.length; i++) {\n" +
                "                    if (correctAnsIndexes.indexOf(indexes[i]) === -1) {\n" +
                "                        incorrect.push(indexes[i]);\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            return incorrect;\n" +
                "        }\n" +
                "\n" +
                "        function getMissedIndexes(indexes) {\n" +
                "            var missed = [];\n" +
                "            if (indexes && indexes.length) {\n" +
                "                for (var i = 0; i < correctAnsIndexes.length; i++) {\n" +
                "                    if (indexes.indexOf(correctAnsIndexes[i]) === -1) {\n" +
                "                        missed.push(correctAnsIndexes[i]);\n" +
                "                    }\n" +
                "                }\n" +
                "                return missed;\n" +
                "            }\n" +
                "            return JSON.parse(JSON.stringify(correctAnsIndexes));\n" +
                "        }\n" +
                "\n" +
                "        function addOrRemoveOption(arr, ans) {\n" +
                "            var index = arr.indexOf(ans);\n" +
                "            if (index !== -1) {\n" +
                "                arr.splice(index, 1);\n" +
                "            }\n" +
                "            else {\n" +
                "                arr.push(ans);\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        function hideOrShowAllIndexesCorrectImages(toHide, indexes, imageSrc) {\n" +
                "            if (toHide) {\n" +
                "                for (var i = 1; i <= $(\".option li\").length; i++) {\n" +
                "                    $(\"#img_div_\" + i).css('visibility', 'hidden');\n" +
                "                    $(\"#img_\" + i).attr(\"src\", '');\n" +
                "                }\n" +
                "            }\n" +
                "            else {\n" +
                "                for (var i = 0; i < indexes.length; i++) {\n" +
                "                    $(\"#img_div_\" + indexes[i]).css('visibility', 'visible');\n" +
                "                    $(\"#img_\" + indexes[i]).attr(\"src\", imageSrc);\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        function addOrRemoveOptionClass(index, className) {\n" +
                "            $(\".option li\").eq(index - 1).addClass(className);\n" +
                "        }\n" +
                "\n" +
                "        function removeAllOptionsClasses() {\n" +
                "            $(\".option li\").removeClass();\n" +
                "            $(\".missed-answer-text\").css('display', 'none');        }\n" +
                "\n" +
                "        function changeOptionsClass(indexes, className) {\n" +
                "            for (var i = 0; i < indexes.length; i++) {\n" +
                "                addOrRemoveOptionClass(indexes[i], className);\n" +
                "                if (className === 'missedOption') {\n" +
                "                    $(\"#missed_answer_\" + indexes[i]).css('display', 'block');\n" +
                "                }            }\n" +
                "        }\n" +
                "\n" +
                "        function submitReAttemptAnswers() {\n" +
                "            showSolution();\n" +
                "            $('#submit-button').css('display', 'none');\n" +
                "        }\n" +
                "\n" +
                "        function onReattemptClick() {\n" +
                "            var elem = $(this);\n" +
                "            var ansIndex = elem.index() + 1;\n" +
                "            if (userAnsIndexes.indexOf(ansIndex) === -1) {\n" +
                "                $(\".option li\").eq(ansIndex - 1).addClass('markedOption');\n" +
                "            }\n" +
                "            else {\n" +
                "                $(\".option li\").eq(ansIndex - 1).removeClass('markedOption');\n" +
                "            }\n" +
                "            addOrRemoveOption(userAnsIndexes, ansIndex);\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOn() {\n" +
                "            $(\"#view-solution\").text('View Solution');\n" +
                "            reattemptOn = true;\n" +
                "            userAnsIndexes = [];\n" +
                "            $(\"#re-attempt-switch\").prop('checked', true)\n" +
                "            $(\"#reattempt-info\").show();\n" +
                "            hideSolution()\n" +
                "            $('#submit-button').css('display', 'block');\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOff() {\n" +
                "            userAnsIndexes = [];\n" +
                "            $(\"#view-solution\").text('Hide Solution');\n" +
                "            reattemptOn = false;\n" +
                "            $(\"#re-attempt-switch\").prop('checked', false)\n" +
                "            $(\"#reattempt-info\").hide();\n" +
                "            showSolution()\n" +
                "        }\n" +
                "\n" +
                "        function showSolution() {\n" +
                "            $(\"#solution\").slideDown();\n" +
                "            $(\".option li\").attr('id', '');\n" +
                "            hideOrShowAllIndexesCorrectImages(true);\n" +
                "            removeAllOptionsClasses();\n" +
                "            var isReattemptStuff = reattemptOn;\n" +
                "            var whichIndexToUse;\n" +
                "            if (isReattemptStuff) {\n" +
                "                whichIndexToUse = userAnsIndexes;\n" +
                "            }\n" +
                "            else {\n" +
                "                whichIndexToUse = orignalAnswers;\n" +
                "            }\n" +
                "            var correct = getUserCorrectOptions(whichIndexToUse);\n" +
                "            var incorrect = getIncorrectIndexes(whichIndexToUse);\n" +
                "            var missed = getMissedIndexes(whichIndexToUse);\n" +
                "            hideOrShowAllIndexesCorrectImages(false, correct, !isReattemptStuff ? 'file:///android_asset/ic_testtaking_correct_48.png' : 'file:///android_asset/ic_testtaking_correct_48.png');\n" +
                "            changeOptionsClass(correct, 'correctOption');\n" +
                "            hideOrShowAllIndexesCorrectImages(false, incorrect, !isReattemptStuff ? 'file:///android_asset/ic_testtaking_incorrect_48.png' : 'file:///android_asset/ic_testtaking_incorrect_48.png');\n" +
                "            changeOptionsClass(incorrect, 'wrongOption');\n" +
                "            hideOrShowAllIndexesCorrectImages(false, missed, 'file:///android_asset/ic_exclamation.svg');\n" +
                "            changeOptionsClass(missed, 'missedOption');\n" +
                "            $(\".option li\").off('click', onReattemptClick);\n" +
                "            if(reattemptOn) {               Android.setUserMarkedOptions(${position}, userAnsIndexes.join(','));\n" +
                "            }        }\n" +
                "\n" +
                "        function hideSolution() {\n" +
                "            $(\"#solution\").slideUp();\n" +
                "            $(\".option li\").attr('id', '');\n" +
                "            hideOrShowAllIndexesCorrectImages(true);\n" +
                "            removeAllOptionsClasses();\n" +
                "            $(\".option li\").on('click', onReattemptClick);\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOnAndroid() {\n" +
                "            Android.turnReattemptOn();\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOffAndroid() {\n" +
                "            Android.turnReattemptOff();\n" +
                "        }\n" +
                "\n" +
                "        $(document).ready(function () {\n" +
                "            if (reattempt) {\n" +
                "                reattemptOn = true;\n" +
                "                 $(\"#solution\").hide();\n" +
                "                // $(\"#reattempt-info\").show();\n" +
                "                turnReattemptOn();\n" +
                "            } else {\n" +
                "                reattemptOn = false;\n" +
                "                // $(\"#view-solution\").text('Hide Solution');\n" +
                "                 $(\"#solution\").show();\n" +
                "                // $(\"#reattempt-info\").hide();\n" +
                "                turnReattemptOff();\n" +
                "            }\n" +
                "            $(\"#view-solution\").click(function () {\n" +
                "                if ($(this).text() == 'View Solution') {\n" +
                "                    $(\"#view-solution\").text('Hide Solution');\n" +
                "                    showSolution();\n" +
                "                } else {\n" +
                "                    $(\"#view-solution\").text('View Solution');\n" +
                "                    $(\"#solution\").slideUp()\n" +
                "                    if (reattemptOn) {\n" +
                "                        hideSolution()\n" +
                "                    }\n" +
                "                }\n" +
                "            });\n" +
                "            $(\"#re-attempt-switch\").change(function () {\n" +
                "                if (this.checked) {\n" +
                "                    $(\"#view-solution\").text('View Solution');\n" +
                "                    turnReattemptOn();\n" +
                "                    // turnReattemptOnAndroid();\n" +
                "                } else {\n" +
                "                    $(\"#view-solution\").text('Hide Solution');\n" +
                "                    turnReattemptOff();\n" +
                "                    // turnReattemptOffAndroid();\n" +
                "                }\n" +
                "            });\n" +
                "        });\n" +
                "    </script>"

        // setBookmark tells which state the icon is in by searching its src for a file name, swaps
        // to the other file name, and calls Android.setBookmark with 0 and the new state.
        // isAttempted chooses between the bookmark icon pair and the mark-for-review pair.
        // reportQuestion always passes 0, and showDetailedTimeIndicatorDialog forwards to Android
        // with no arguments.
        return "<script type=\"text/javascript\">\n" +
                "        function setBookmark(image_var, isAttempted) {\n" +
                "            if (isAttempted) {\n" +
                "                if (image_var.src.indexOf(\"ic_test_question_bookmark.png\") > -1) {\n" +
                "                    Android.setBookmark(0, true);\n" +
                "                    image_var.src = image_var.src.replace(\"ic_test_question_bookmark.png\", \"ic_test_question_bookmarked.png\");\n" +
                "                } else {\n" +
                "                    Android.setBookmark(0, false);\n" +
                "                    image_var.src = image_var.src.replace(\"ic_test_question_bookmarked.png\", \"ic_test_question_bookmark.png\");\n" +
                "                }\n" +
                "            } else {\n" +
                "                if (image_var.src.indexOf(\"ic_test_question_mark_for_review.png\") > -1) {\n" +
                "                    Android.setBookmark(0, true);\n" +
                "                    image_var.src = image_var.src.replace(\"ic_test_question_mark_for_review.png\", \"ic_test_question_marked_for_review.png\");\n" +
                "                } else {\n" +
                "                    Android.setBookmark(0, false);\n" +
                "                    image_var.src = image_var.src.replace(\"ic_test_question_marked_for_review.png\", \"ic_test_question_mark_for_review.png\");\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        function reportQuestion() {\n" +
                "            Android.reportQuestion(0);\n" +
                "        }\n" +
                "\n" +
                "        function showDetailedTimeIndicatorDialog() {\n" +
                "            Android.showDetailedTimeIndicatorDialog();\n" +
                "        }\n" +
                "    </script><script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>" + reattemptScript
    }


    /**
     * setTime adds one to totalSeconds and then writes it as minutes:seconds into the element with
     * id my_timer. Starting from 125, the first tick gives 126, shown as 02:06. Minutes are not
     * capped, so 6000 seconds shows as 100:00. startTimer clears any earlier interval before
     * starting a new one, so repeated calls never stack tickers. It also ticks once at once, so
     * the label updates without waiting a second.
     */
    private fun buildTimerScript(pauseTime: Int): String {
        return "<script type=\"text/javascript\">" +
                "var totalSeconds = $pauseTime;" +
                "var interval;" +
                "function setTime(){" +
                "var minutesLabel = document.getElementById(\"my_timer\");" +
                "++totalSeconds;" +
                "minutesLabel.innerHTML =\"<b>\"+ pad(parseInt(totalSeconds/60))+\":\"+pad(totalSeconds%60)+\"</b>\";" +
                "}function pad(val){" +
                "var valString = val + \"\";" +
                "if(valString.length < 2){" +
                "return \"0\" + valString;" +
                "}else return valString;" +
                "}" +
                "function startTimer(sec){" +
                "totalSeconds = sec;" +
                "clearInterval(interval);" +
                "interval = setInterval(setTime, 1000);" +
                "setTime();" +
                "}</script>"
    }

    /**
     * The output does not depend on showResult. Whether the solution is visible is decided only by
     * the script, which slides #solution up or down.
     */
    private fun buildSolutionSection(showResult: Boolean, question: Questions.Question, solution: String): String {
        return "" + buildSolution(question, solution)
    }

    /**
     * The header line lists the correct answers from question.en.mco, comma separated by
     * TestQuizPracticeUtils. The solution HTML is inserted as given, with nothing escaped. The
     * outer div's id must stay "solution", because showSolution and hideSolution select it by that
     * id.
     */
    private fun buildSolution(question: Questions.Question, solution: String): String {
        return "<div id=\"solution\" ;display: none;>\n" +
                "        <div>\n" +
                "            <p style=\"padding-left:8px; padding-top:8px; color:#7F8696; font-size:14px\"><i>Solution: ${TestQuizPracticeUtils.getMultiCorrectAnswersCommaSeparated(question.en.mco)}</p>\n" +
                "            <div style=\"padding-left:12px; padding-right:12px; padding-bottom:6px; padding-top:6px; \">\n" +
                solution +
                "            </div>\n" +
                "        </div>\n" +
                "    </div>"
    }

    /**
     * The button runs submitReAttemptAnswers, which marks the reattempt taps through showSolution
     * and then hides #submit-button. turnReattemptOn shows the container again and
     * turnReattemptOff hides it.
     */
    private fun buildReattemptInfo(): String {
        return "<div class=\"\" id=\"reattempt-info\">" +
                "        <div id=\"submit-button\" style=\"text-align: center;\">\n" +
                "            <button class=\"btn btn-primary\" onclick=\"submitReAttemptAnswers()\">Submit</button>\n" +
                "        </div>\n" +
                "    </div>"
    }


    /**
     * Emits one li per option, inside a ul with class option; the script's ".option li" selector
     * depends on that class. With no options the list is just <ul class="option"></ul>. The
     * starting icon src set here is temporary: on load, both turnReattemptOn and turnReattemptOff
     * clear every img_N src, and showSolution then sets icons again from the script arrays.
     */
    private fun buildOptions(question: Questions.Question, options: Array<Array<String?>>?, showResult: Boolean): String {
        var optionString = StringBuilder()
        // Option positions start at 1, matching the script, which turns jQuery's 0-based index
        // into ansIndex by adding 1.
        var i = 1

        optionString.append("<ul class=\"option\">\n")
        var imageSrc : String
        // When options is null or empty, the loop is skipped entirely.
        if (options != null && options.isNotEmpty()) {
            options.forEach {
                val res = question.response
                val mmo = res?.mmo
                // An icon is chosen only when showing a result with a non-empty mmo. If mmo
                // contains this option's first entry, the option gets the correct icon; otherwise
                // it gets the incorrect icon. In every other case the src is the empty string.
                imageSrc =
                    if (showResult && res != null && mmo != null && mmo.isNotEmpty()) {
                        if (mmo.contains(it[0])) "file:///android_asset/ic_testtaking_correct_48.png" else "file:///android_asset/ic_testtaking_incorrect_48.png"
                    } else {
                        ""
                    }
                // The post-increment gives the first option position 1 and the next 2. This number
                // becomes the img_div_ id and, minus one, the imageClicked index.
                optionString.append(buildOptionItem(it, i++, imageSrc))
            }
        }
        optionString.append("</ul>")

        return optionString.toString()
    }
    /**
     * Wraps the header in a div with class question. When shouldRenderMathsTex is set, the MathJax
     * setup is placed first inside that div. Which branch runs only changes the number passed to
     * buildQuestionHeader.
     */
    private fun buildQuestion(
        question: Questions.Question,
        questionText: String,
        shouldRenderMathsTex: Boolean,
        showResult: Boolean,
        position: Int,
        qsnState: Questions.QuestionState,
        timeSpentInQuestion: Int,
        isBookmarked: Boolean,
        isTestSeriesSolution: Boolean,
        isComprehensionQuestion: Boolean,
        preferredLanguage: String
    ): String {
        val questionBuilder = StringBuilder().append("<div class=\"question\">")
        if (shouldRenderMathsTex)
            questionBuilder.append(buildMathJaxScript())

        val res = question.response
        if (res != null) {
            val mo = res.mo
            val mmo = res.mmo
            // Passes 0 when the response has no mo (null or empty) but has a non-empty mmo.
            // Otherwise the question's page number is used. When that page number is below 1,
            // position+1 is used instead, so position 4 with page number 0 gives 5.
            if ((mo == null || mo.isEmpty()) && mmo != null && mmo.isNotEmpty()) {
                questionBuilder.append(
                    buildQuestionHeader(
                        question,
                        questionText,
                        showResult,
                        0,
                        qsnState,
                        timeSpentInQuestion,
                        isBookmarked,
                        isTestSeriesSolution,
                        isComprehensionQuestion,
                        preferredLanguage
                    )
                )
            } else {
                val qsnNum =
                    if (question.getPageNumber() < 1) position + 1 else question.getPageNumber()
                questionBuilder.append(
                    buildQuestionHeader(
                        question,
                        questionText,
                        showResult,
                        qsnNum,
                        qsnState,
                        timeSpentInQuestion,
                        isBookmarked,
                        isTestSeriesSolution,
                        isComprehensionQuestion,
                        preferredLanguage
                    )
                )
            }
        } else {
            // A question with no response also gets 0.
            questionBuilder.append(
                buildQuestionHeader(
                    question,
                    questionText,
                    showResult,
                    0,
                    qsnState,
                    timeSpentInQuestion,
                    isBookmarked,
                    isTestSeriesSolution,
                    isComprehensionQuestion,
                    preferredLanguage
                )
            )
        }

        questionBuilder.append("</div>")
        return questionBuilder.toString()
    }
    private fun buildQuestionHeader(
        question: Questions.Question, questionText: String,
        showResult: Boolean, qsnNum: Int, qsnState: Questions.QuestionState, timeSpentInQuestion: Int,
        isBookmarked: Boolean, isTestSeriesSolution: Boolean, isComprehensionQuestion: Boolean,
        preferredLanguage: String
    ): String {
        TimeFormatter.formatTime(timeSpentInQuestion, showResult)

        // The header is clickable when the question or the comprehension text holds a PNG image
        val questionHasImage = questionText.contains("src=") &&
                (questionText.contains(".png") || questionText.contains(".PNG"))
        // For a comprehension question, an image in either the passage or the question text makes
        // the whole block clickable.
        val isImageClickable = if (isComprehensionQuestion) {
            val comprehension = Questions.correctImagesSrc(question.getComprehension(preferredLanguage))
            (comprehension.contains("src=") &&
                    (comprehension.contains(".png") || comprehension.contains(".PNG"))) || questionHasImage
        } else {
            questionHasImage
        }

        val questionHeaderBuilder = StringBuilder()
        if (isImageClickable) {
            questionHeaderBuilder.apply {
                // -1 marks a tap on the header. Option images pass their 0-based index, so native
                // code can tell the two apart.
                append("<div onclick=\"imageClicked(-1)\">")
                if (isComprehensionQuestion)
                    // The comprehension passage goes through Questions.correctImagesSrc before it
                    // is inserted, while questionText is appended as given. This happens in both
                    // branches.
                    append(Questions.correctImagesSrc(question.getComprehension(preferredLanguage)))
                append(questionText)
                append("</div>")
            }
        } else {
            if (isComprehensionQuestion)
                questionHeaderBuilder.append(Questions.correctImagesSrc(question.getComprehension(preferredLanguage)))
            questionHeaderBuilder.append(questionText)
        }
        // The multiple-answers note is added after the text every time, whatever the question or
        // mode.
        questionHeaderBuilder.append(buildMultiInfoNote())
        return questionHeaderBuilder.toString()
    }
    /**
     * optionItems needs at least two entries: index 0 is the label and index 1 is the content.
     * With fewer, the array access throws. The icon container's id uses optionIdx, but the img and
     * missed-label ids use optionItems[0]. Script lookups only line up when the label equals the
     * option's 1-based position.
     */
    private fun buildOptionItem(optionItems: Array<String?>, optionIdx: Int, imageSrc: String): String {

        val s = "        <li style=\"display:inline-block; width:100%; position: relative;\">\n" +
                "            <div style=\"text-align: left; display:inline-block;  word-break: break-word; vertical-align: middle; width:10%; color:#7F8696\">\n" +
                "                <i>${optionItems[0]}.&nbsp </i></div>\n" +
                "            <div style=\"display:inline-block; vertical-align: middle; width:80%; \">${Questions.correctImagesSrc(optionItems[1])}"
        var s2 = s

        // When the content holds a PNG image, an expand icon is added that calls imageClicked with
        // the 0-based index. The third option, with optionIdx 3, sends 2.
        if (optionItems[1]?.contains("src=") == true && (optionItems[1]?.contains(".png") == true || optionItems[1]?.contains(".PNG") == true)) {
            s2 += "<img onclick=\"imageClicked(${optionIdx - 1})\"" +
                    "src=\"file:///android_asset/ic_expand.png\" alt = \"img\" width=30px; height=30px;/>"
        }

        // The icon container starts hidden. hideOrShowAllIndexesCorrectImages makes it visible by
        // the img_div_ id. changeOptionsClass shows the missed label only for options in the
        // missed list, and removeAllOptionsClasses hides it again.
        s2 += "            </div>\n" +
                "            <div class=\"icon-img\" id=img_div_$optionIdx\n" +
                "                 style=\"text-align: right; display:inline-block; vertical-align: middle;  visibility: hidden; \">\n" +
                "                <img id=\"img_${optionItems[0]}\" style=\"width:20px !important; height: 20px !important;\"\n" +
                "                     src=\"${imageSrc}\" alt=\"img\"/></div>\n" +
                "                <span id=\"missed_answer_${optionItems[0]}\" class=\"missed-answer-text\">You missed this answer</span>" +
                "        </li>\n"
        return s2
    }


    private fun buildMultiInfoNote(): String {
        return "<p class=\"multi-info\"><i>*This question may have multiple correct answers</i></p>"
    }


    /**
     * Configures MathJax for TeX input with SVG output, with the math menu off and automatic line
     * breaks. It loads MathJax from the app's assets, not over the network.
     */
    private fun buildMathJaxScript(): String {
        return "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu:false, jax:['input/TeX','output/SVG'], extensions:['tex2jax.js'], TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, 'HTML-CSS': { linebreaks: { automatic: true } },SVG: { linebreaks: { automatic: true } }}); </script><script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'></script>"
    }

    /**
     * Stops the click from bubbling to enclosing elements, so an enclosing clickable div does not
     * report a second index. It then forwards the index to Android.onImageClicked.
     */
    private fun buildImageClickScript(): String {
        return "<script type =\"text/javascript\">function imageClicked(index){var e = window.event;e.cancelBubble = true;Android.onImageClicked(index);}</script>"
    }

    /**
     * Each field is set to the hex RGB string that ThemeUtils reads from the named theme
     * attribute, replacing the defaults. Only pages built after this call use the new values.
     */
    private fun applyThemeColors(context: Context) {
        backgroundColor = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_appPrimaryBackground)
        secondaryBackgroundColor = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_appSecondaryBackground)
        textPrimaryColor = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_textPrimary)
        textSecondaryColor = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_textSecondary)
        textTertiaryColor = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_textTertiary)
        dividerColor = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_divider)
    }
}
