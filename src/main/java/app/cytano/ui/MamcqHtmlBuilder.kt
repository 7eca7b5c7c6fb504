/*
 * Builds one complete HTML page, as a string, that shows a multiple-correct-answer question in a
 * WebView: the question, its options, an optional solution block, and a jQuery script that marks
 * options as correct, wrong or missed and supports re-attempting. buildHtml joins a head (CSS, the
 * answer-marking script, an image-tap hook) and a body (question, option list, solution, submit
 * form), and each part comes from a private helper that returns a fragment. The colour fields are
 * shared state that styleHtml and bodyHtml read at build time, so applyTheme has to run before
 * buildHtml for theme colours to replace the fallbacks. The page reports back to the app through a
 * global Android1 object, which the hosting WebView has to expose.
 */
package app.cytano.ui

import android.content.Context
import android.webkit.WebView
import app.cytano.questions.QuestionPages
import com.dornerio.tbapp.base.utils.ScreenshotUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.resource_module.R

/**
 * Holds only colour fields, so one instance can build many pages; each build uses whatever colours
 * are loaded at that moment.
 */
class MamcqHtmlBuilder {

    // Fallback colors (light theme) used before theme is loaded
    private var primaryBackground: String = "#EDF1F4"
    /**
     * These three are assigned only in loadThemeColors, and as lateinit fields they throw
     * UninitializedPropertyAccessException if read before applyTheme has run.
     */
    private lateinit var secondaryBackground: String
    private lateinit var textPrimary: String
    private lateinit var textSecondary: String
    private var textTertiary: String = "#89959B"
    /**
     * Replaces every dividerColor token in styleHtml, so this one value sets the colour of all
     * divider borders on the page.
     */
    private var divider: String = "#D6DDE3"

    /**
     * Resolves each colour attribute of the context's current theme to an RGB hex string through
     * ThemeUtils and overwrites the matching field. Pages built afterwards use these values.
     */
    private fun loadThemeColors(context: Context) {
        primaryBackground = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_appPrimaryBackground)
        secondaryBackground = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_appSecondaryBackground)
        textPrimary = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_textPrimary)
        textSecondary = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_textSecondary)
        textTertiary = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_textTertiary)
        divider = ThemeUtils.getColorRGBHexFromTheme(context, R.attr.color_divider)
    }

    /**
     * Returns the whole document for the caller to load into a WebView. showResponse plays two
     * roles: its negation sets the script's starting reattempt mode, and it decides whether the
     * solution block and the per-option result icons are emitted. showSolution only decides
     * whether MathJax is loaded. Example: showResponse = true gives reattempt = false, so the page
     * opens with the solution shown and the saved answers marked; false opens in re-attempt mode
     * with no solution block.
     */
    fun buildHtml(
        question: CytaNoQuestion,
        mmo: List<String>?,
        options: Array<Array<String?>>?,
        solution: String,
        showResponse: Boolean,
        questionDes: String,
        showSolution: Boolean,
        language: String,
        showCorrectImage: Boolean,
        questionPages: QuestionPages,
        solutionExtra: String?,
        accuracy: String,
    ): String {

        // The head comes before the body, so the CSS and jQuery are defined before the body is
        // parsed. The script's own setup waits for document ready, so it sees the finished option
        // list.
        return "<html>" +
                headHtml(question = question, !showResponse) +
                bodyHtml(
                    question,
                    mmo,
                    options,
                    questionDes,
                    solution,
                    showSolution,
                    showResponse,
                    language,
                    showCorrectImage,
                    solutionExtra,
                    accuracy
                ) +
                "</html>"

    }

    /**
     * Uses the WebView only for its context and changes nothing on the view. It has to run before
     * buildHtml for theme colours to reach the markup.
     */
    fun applyTheme(webView: WebView) {
        loadThemeColors(webView.context)
    }

    /**
     * Joins the body sections in display order: question, options, solution, then the submit form.
     */
    private fun bodyHtml(
        question: CytaNoQuestion,
        mmo: List<String>?,
        options: Array<Array<String?>>?,
        questionDes: String,
        solution: String,
        showSolution: Boolean,
        showResponse: Boolean,
        language: String,
        showCorrectImage: Boolean,
        solutionExtra: String?,
        accuracy: String,
    ): String {

        // primaryBackground is inlined here, so the page background is the colour loaded when this
        // runs, or the fallback if applyTheme was never called. showResponse is passed to
        // solutionHtml as its showSolution flag.
        return "<body style=\"min-height: 100%; background:" + primaryBackground + "\">" +
                questionHtml(question, questionDes, showSolution, language, showCorrectImage) +
                optionsHtml(question, showResponse, options) +
                solutionHtml(showResponse, mmo, solution, solutionExtra, accuracy) +
                reattemptFormHtml() +
                "</body>"
    }

    /**
     * The jQuery tag from scriptHtml comes before its inline script, so $ exists when that inline
     * code runs. The image-tap script follows and does not depend on jQuery.
     */
    private fun headHtml(question: CytaNoQuestion, reattempt: Boolean): String {
        return "<head>" +
                styleHtml() +
                scriptHtml(reattempt, question) +
                imageClickScriptHtml() +
                "</head>"
    }

        /**
         * Returns the fixed stylesheet with every dividerColor placeholder replaced by the current
         * divider hex, for example #D6DDE3 with the fallback. Most other colours are hard-coded
         * light values. The script depends on the class names correctOption, wrongOption,
         * missedOption, markedOption and missed-answer-text defined here, so renaming any of them
         * means changing the script strings as well.
         */
        private fun styleHtml(): String {
            // .missed-answer-text is absolutely positioned at the bottom right of its nearest
            // positioned ancestor. optionItemHtml gives each li position: relative so the label
            // stays inside its option.
            return """
            <style type="text/css">
        body {
            color: #1E2022;
            margin: 0px;
        }

            .question {
                padding: 16px;
                font-size: 16px;
                border-bottom: 1px solid dividerColor;
                background: #FFFFFF;
            }

            .option {
                padding: 0;
                margin-left: 8px;
                margin-right: 8px;
            }

            .option li {
            box-sizing: border-box;
            font-size: 16px;
            width: calc(100% - 38px);
            display: table;
            border: 1px solid transparent;
            border-bottom-color: dividerColor;
            list-style: none;
            padding: 18px;
            margin-top: 5px;
            margin-bottom: 5px;
            border-radius: 2px;
            background: #FFFFFF;
        }

            .view-solution-div {
            box-sizing: border-box;
            font-size: 16px;
            width: 100%;
            display: table;
            border: 1px solid transparent;
            border-bottom: 1px solid dividerColor;
            list-style: none;
            padding: 18px;
            border-radius: 2px;
            background: #FFFFFF;
        }

            .solution {
                position: relative;
                padding: 16px;
                border-bottom: 1px solid dividerColor;
                border-radius: 3px;
                background: #FFFFFF;
                overflow: hidden;
            }

            .solution_overlay {
                position: absolute;
                left: 0;
                right: 0;
                top: 0;
                bottom: 0;
                margin: auto;
                background: rgba(255, 255, 255, 0.7);
                text-align: center;
                font-weight: bold;
                color: #222;
            }

            .solution_overlay p {
            position: absolute;
            padding: 16px;
            left: 0;
            right: 0;
            margin: 0;
            top: 50% !important;
            -webkit-transform: translate(0, -50%);
            transform: translate(0, -50%);
        }

        #solution {
            border-bottom: 1px solid dividerColor;
            position: relative;
            padding: 8px;
            background: #FFFFFF;
            overflow: hidden;
            margin-top: 16px;
            margin-bottom: 20px;
        }

            .blurred {
                text-shadow: 0 0 5px rgba(0, 0, 0, 0.5);
                color: transparent;
            }

            .numerical {
                width: 100%;
                padding-top: 30px;
                padding-bottom: 30px;
                margin-bottom: 70px;
                margin-top: 50px;
                border-bottom: 1px solid dividerColor;
                border-radius: 1px;
                background: #FFFFFF;
                display: table;
                box-sizing: border-box;
            }

        #ans_div {
            padding-left: 20px !important;
        }

            .numerical input {
            background: #fff;
            border-bottom: 1px solid #A9A9A9;
            font-style: normal !important;
            outline: none !important;
        }

            .numerical button {
            background: #fff;
            border: 0px !important;
        }

            .numerical input:active,
        .numerical input:focus {
            border-bottom: 2px solid #1FBAD6 !important;
        }

            .wrongNumerical {
                background: #ffe5e5 !important;
            }

            .correctNumerical {
                background: #e5ffe5 !important;
            }

            .correctOption {
                border-radius: 1px !important;
                background: rgba(139, 213, 139, 0.25) !important;
                border: 1px solid rgba(110, 194, 110, 0.85) !important;
            }

            .correctNumerical {
                border-radius: 1px;
                background: rgba(139, 213, 139, 0.25);
                border: 1px solid rgba(110, 194, 110, 0.85);
            }

            .markedOption {
                border-radius: 1px !important;
                background: rgba(170, 216, 225, 0.25) !important;
                border: 1px solid rgba(42, 160, 182, 0.85) !important;
            }

            .wrongOption {
                border-radius: 1px !important;
                background: rgba(254, 159, 159, 0.25) !important;
                border: 1px solid rgba(231, 67, 67, 0.85) !important;
            }

        input[placeholder] {
            font-style: italic;
        }

        input::-webkit-outer-spin-button,
        input::-webkit-inner-spin-button {
            -webkit-appearance: none;
            margin: 0;
        }

        p {
            margin: 0;
            padding: 0;
            line-height: 23px;
            font-family: 'roboto';
            font-size: 16px;
            color: #1E2022 !important;
        }

        span {
            margin: 0;
            padding: 0;
            line-height: 23px;
            font-family: 'roboto';
            font-size: 16px;
            color: #1E2022 !important;
        }

        img {
            max-width: 100% !important;
            height: auto !important;
        }

            .MathJax_SVG svg>g,
        .MathJax_SVG_Display svg>g {
            fill: #1E2022 !important;
            stroke: #1E2022 !important
        }

            .switch {
                position: relative;
                display: inline-block;
                width: 35px;
                height: 14px;
                vertical-align: middle;
                margin-left: 10px;
                -webkit-tap-highlight-color: transparent;
            }

            .switch input {
            display: none;
        }

            .slider {
                position: absolute;
                cursor: pointer;
                top: 0;
                left: 0;
                right: 0;
                bottom: 0;
                background-color: rgba(17, 171, 213, 0.13);
                -webkit-transition: .2s;
                transition: .2s;
            }

            .slider:before {
            position: absolute;
            content: "";
            height: 20px;
            width: 20px;
            left: -1px;
            bottom: -3px;
            background-color: #A5A8B6;
            -webkit-transition: .2s;
            transition: .2s;
        }

        input:focus+.slider {
            box-shadow: 0 0 1px #2196F3;
        }

        input:checked+.slider:before {
            -webkit-transform: translateX(15px);
            transform: translateX(15px);
            background-color: #1EB6D2;
        }

            /* Rounded sliders */
            .slider.round {
                border-radius: 34px;
            }

            .slider.round:before {
            border-radius: 50%;
        }

            .missedOption {
                border-radius: 1px !important;
                background: rgba(125, 193, 125, 0.1) !important;
                border: 1.5px dashed rgba(0, 200, 0, 0.85) !important;
            }

            .markedOption {
                border-radius: 1px !important;
                background: rgba(170, 216, 225, 0.25) !important;
                border: 1px solid rgba(42, 160, 182, 0.85) !important;
            }

            .btn {
                display: inline-block;
                margin: 8px;
                font-weight: 400;
                text-align: center;
                vertical-align: middle;
                touch-action: manipulation;
                cursor: pointer;
                border: 1px solid #000000;
                white-space: nowrap;
                padding: 6px 12px;
                font-size: 14px;
                line-height: 1.42857143;
                border-radius: 0;
                -webkit-user-select: none;
                -moz-user-select: none;
                -ms-user-select: none;
                user-select: none;
            }

            .btn-primary {
            border: 1px solid transparent;
            color: #fff;
            background-color: #1fbad6;
            border-color: #1fbad6;
            border-radius: 4px;
            box-shadow: 1px 1px 3px RGBA(0, 0, 0, 0.2)
        }

            .multi-info {
            color: #CDCDCD !important;
            font-size: 14px !important;
        }

            .missed-answer-text {
            position: absolute;
            bottom: 0;
            right: 0;
            font-size: 8px;
            background-color: #20b24e;
            color: white !important;
            padding-top: 0px;
            padding-bottom: 0px;
            line-height: 16px;
            padding-left: 10px;
            padding-right: 10px;
        }

            .icon-img {
            position: relative;
            float: right;
            clear: both;
        }
        </style>
        """.replace("dividerColor", divider)

        }


    /**
     * Emits jQuery plus an inline script whose state is seeded from Kotlin: the correct indexes
     * from question.en.mco and the user's saved picks from response.mmo, each written as a
     * JavaScript array literal. reattempt picks the starting mode. True opens with picks cleared
     * and the solution hidden. False opens with the solution shown and the saved answers marked.
     */
    private fun scriptHtml(reattempt: Boolean, question: CytaNoQuestion): String {

        // Entries are appended verbatim, so numeric strings become JS numbers: mco entries 1 and 3
        // give [1,3]. The script compares them with indexOf, which uses strict equality, against
        // numeric 1-based positions, so entries must be plain integers to match.
        val correctAnswersStr = StringBuilder()
        correctAnswersStr.append("[")
        if (question.en.mco.size > 0) {
            for (i in question.en.mco.indices) {
                correctAnswersStr.append(question.en.mco[i])
                // A comma follows every element except the last, so an empty list gives [] and a
                // single entry 2 gives [2].
                if (i != question.en.mco.size - 1) {
                    correctAnswersStr.append(",")
                }
            }
        }
        correctAnswersStr.append("]")

        // Starts empty, so a missing response or a missing mmo still gives [], and the script then
        // treats every correct option as missed.
        var userAnswers: List<String>? = emptyList()
        if (question.response != null && question.response!!.mmo != null) {
            userAnswers = question.response!!.mmo
        }

        // Built the same way as the correct list: response.mmo of "2" and "4" becomes [2,4] in
        // orignalAnswers.
        val userAnswersStr = StringBuilder()
        userAnswersStr.append("[")
        if (userAnswers != null) {
            for (i in userAnswers.indices) {
                userAnswersStr.append(userAnswers[i])
                if (i != userAnswers.size - 1) {
                    userAnswersStr.append(",")
                }
            }
        }
        // orignalAnswers never changes on the page; whenever re-attempt mode is turned off, the
        // saved marks are rebuilt from it.
        userAnswersStr.append("]")


        // Script state: correctAnsIndexes and orignalAnswers are fixed, userAnsIndexes holds the
        // picks made in re-attempt mode, and reattemptOn tracks the mode. Options are addressed by
        // 1-based position, and each option's label is used as the same number for its img_ and
        // missed_answer_ ids. showSolution sorts the active answer set: with correct [1,3] and
        // picks [1,2], 1 is correct, 2 wrong and 3 missed. With no picks, getMissedIndexes returns
        // a copy of all correct indexes. Every pass first clears classes, icons and missed labels,
        // so results never stack.
        val finalString = "<script>\n" +
                "        var reattempt = $reattempt;\n" +
                "        var correctAnsIndexes = $correctAnswersStr;\n" +
                "        var orignalAnswers = $userAnswersStr;\n" +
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
                "                for (var i = 1; i <= " + "\$(\".option li\").length; i++) {\n" +
                "                    " + "\$(\"#img_div_\" + i).css('visibility', 'hidden');\n" +
                "                    " + "\$(\"#img_\" + i).attr(\"src\", '');\n" +
                "                }\n" +
                "            }\n" +
                "            else {\n" +
                "                for (var i = 0; i < indexes.length; i++) {\n" +
                "                    " + "\$(\"#img_div_\" + indexes[i]).css('visibility', 'visible');\n" +
                "                    " + "\$(\"#img_\" + indexes[i]).attr(\"src\", imageSrc);\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        function addOrRemoveOptionClass(index, className) {\n" +
                "            " + "\$(\".option li\").eq(index - 1).addClass(className);\n" +
                "        }\n" +
                "\n" +
                "        function removeAllOptionsClasses() {\n" +
                "            " + "\$(\".option li\").removeClass();\n" + "            " + "\$(\".missed-answer-text\").css('display', 'none');" +
                "        }\n" +
                "\n" +
                "        function changeOptionsClass(indexes, className) {\n" +
                "            for (var i = 0; i < indexes.length; i++) {\n" +
                "                addOrRemoveOptionClass(indexes[i], className);\n" +
                "                if (className === 'missedOption') {\n" +
                "                    " + "\$(\"#missed_answer_\" + indexes[i]).css('display', 'block');\n" +
                "                }" +
                "            }\n" +
                "        }\n" +
                "\n" +
                "        function submitReAttemptAnswers() {\n" +
                "            showSolution();\n" +
                "            $('#submit-button').css('display', 'none');\n" +
                "        }\n" +
                "\n" +
                "        function onReattemptClick() {\n" +
                "            var elem = " + "\$(this);\n" +
                "            var ansIndex = elem.index() + 1;\n" +
                "            if (userAnsIndexes.indexOf(ansIndex) === -1) {\n" +
                "                " + "\$(\".option li\").eq(ansIndex - 1).addClass('markedOption');\n" +
                "            }\n" +
                "            else {\n" +
                "                " + "\$(\".option li\").eq(ansIndex - 1).removeClass('markedOption');\n" +
                "            }\n" +
                "            addOrRemoveOption(userAnsIndexes, ansIndex);\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOn() {\n" +
                "            " + "\$(\"#view-solution\").text('View Solution');\n" +
                "            reattemptOn = true;\n" +
                "            userAnsIndexes = [];\n" +
                "            " + "\$(\"#re-attempt-switch\").prop('checked', true)\n" +
                "            " + "\$(\"#reattempt-info\").show();\n" +
                "            hideSolution()\n" +
                "            $('#submit-button').css('display', 'block');\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOff() {\n" +
                "            userAnsIndexes = [];\n" +
                "            " + "\$(\"#view-solution\").text('Hide Solution');\n" +
                "            reattemptOn = false;\n" +
                "            " + "\$(\"#re-attempt-switch\").prop('checked', false)\n" +
                "            " + "\$(\"#reattempt-info\").hide();\n" +
                "            showSolution()\n" +
                "        }\n" +
                "\n" +
                "        function showSolution() {\n" +
                "            " + "\$(\"#solution\").slideDown();\n" +
                "            " + "\$(\".option li\").attr('id', '');\n" +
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
                "            " + "\$(\".option li\").off('click', onReattemptClick);\n" +
                "            if(reattemptOn) {\n" +
                "               Android1.setUserMarkedOptions(userAnsIndexes.join(','));\n" +
                "            }" +
                "        }\n" +
                "\n" +
                "        function hideSolution() {\n" +
                "            " + "\$(\"#solution\").slideUp();\n" +
                "            " + "\$(\".option li\").attr('id', '');\n" +
                "            hideOrShowAllIndexesCorrectImages(true);\n" +
                "            removeAllOptionsClasses();\n" +
                "            " + "\$(\".option li\").on('click', onReattemptClick);\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOnAndroid() {\n" +
                "        }\n" +
                "\n" +
                "        function turnReattemptOffAndroid() {\n" +
                "        }\n" +
                "\n" +
                "        " + "\$(document).ready(function () {\n" +
                "            if (reattempt) {\n" +
                "                reattemptOn = true;\n" +
                "                // " + "\$(\"#solution\").hide();\n" +
                "                // " + "\$(\"#reattempt-info\").show();\n" +
                "                turnReattemptOn();\n" +
                "            } else {\n" +
                "                reattemptOn = false;\n" +
                "                // " + "\$(\"#view-solution\").text('Hide Solution');\n" +
                "                // " + "\$(\"#solution\").show();\n" +
                "                // " + "\$(\"#reattempt-info\").hide();\n" +
                "                turnReattemptOff();\n" +
                "            }\n" +
                "            " + "\$(\"#view-solution\").click(function () {\n" +
                "                if ($(this).text() == 'View Solution') {\n" +
                "                    " + "\$(\"#view-solution\").text('Hide Solution');\n" +
                "                    showSolution();\n" +
                "                } else {\n" +
                "                    " + "\$(\"#view-solution\").text('View Solution');\n" +
                "                    " + "\$(\"#solution\").slideUp()\n" +
                "                    if (reattemptOn) {\n" +
                "                        hideSolution()\n" +
                "                    }\n" +
                "                }\n" +
                "            });\n" +
                "            " + "\$(\"#re-attempt-switch\").change(function () {\n" +
                "                if (this.checked) {\n" +
                "                    " + "\$(\"#view-solution\").text('View Solution');\n" +
                "                    turnReattemptOn();\n" +
                "                    // turnReattemptOnAndroid();\n" +
                "                } else {\n" +
                "                    " + "\$(\"#view-solution\").text('Hide Solution');\n" +
                "                    turnReattemptOff();\n" +
                "                    // turnReattemptOffAndroid();\n" +
                "                }\n" +
                "            });\n" +
                "        });\n" + "    </script>"

        // Re-attempt flow: turnReattemptOn clears the picks and calls hideSolution, which binds
        // onReattemptClick to every option, so a tap toggles markedOption and adds or removes that
        // position in userAnsIndexes. Submit runs showSolution, which marks the picks, unbinds the
        // taps and sends the picks to Android1.setUserMarkedOptions joined by commas, for example
        // "1,2". turnReattemptOff clears the picks and shows results for the saved answers. This
        // jQuery tag has to come before the inline script because that script calls $ as soon as
        // it is parsed.
        return "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>" + finalString
    }

    /**
     * Defines imageClicked, which inline onclick attributes call with -1 for the question area or
     * a 0-based option index. Setting cancelBubble on the current event stops it from reaching
     * ancestor elements, so tapping an option's expand icon does not also toggle that option in
     * re-attempt mode. The index is then passed to Android1.onImageClicked.
     */
    private fun imageClickScriptHtml(): String {
        return "<script type =\"text/javascript\">" +
                "function imageClicked(index){" +
                "var e = window.event;" +
                "e.cancelBubble = true;" +
                "Android1.onImageClicked(index);" +
                "}" +
                "</script>"
    }

    /**
     * The button calls submitReAttemptAnswers. turnReattemptOn shows #submit-button and a submit
     * hides it again, while turnReattemptOff hides the whole reattempt-info wrapper.
     */
    private fun reattemptFormHtml(): String {
        return "<div class=\"\" id=\"reattempt-info\">" +
                "         <div id=\"submit-button\" style=\"text-align: center;\">\n" +
                "            <button class=\"btn btn-primary\" onclick=\"submitReAttemptAnswers()\">Submit</button>\n" +
                "        </div>\n" +
                "    </div>"
    }

    /**
     * Wraps the header in the .question box. The MathJax scripts are added here, inside the body,
     * and this page loads MathJax only when showSolution is true.
     */
    private fun questionHtml(
        question: CytaNoQuestion,
        questionDes: String,
        showSolution: Boolean,
        language: String,
        showCorrectImage: Boolean,
    ): String {
        val questionHtmlBuilder = StringBuilder()
        questionHtmlBuilder.append("<div class=\"question\">")
        if (showSolution) {
            questionHtmlBuilder.append(mathJaxScriptHtml())
        }
        if (question.response == null) {
            //Not-Attempted
            questionHtmlBuilder.append(
                questionHeaderHtml(
                    question,
                    questionDes,
                    language,
                    showCorrectImage
                )
            )
        } else {
            // Answered/Skipped
            questionHtmlBuilder.append(
                questionHeaderHtml(
                    question,
                    questionDes,
                    language,
                    showCorrectImage
                )
            )
        }
        questionHtmlBuilder.append("</div>")
        return questionHtmlBuilder.toString()
    }

    /**
     * Emits one li per option and numbers the options from 1. src is the starting icon for each
     * option's hidden marker. It is set only when showResponse is true and the response holds at
     * least one pick, and it stays empty otherwise.
     */
    private fun optionsHtml(
        question: CytaNoQuestion,
        showResponse: Boolean,
        options: Array<Array<String?>>?,
    ): String {
        val optionHtmlBuilder = StringBuilder()
        optionHtmlBuilder.append("<ul class=\"option\">\n")
        var src: String
        var i = 1
        // A null options array and an empty one give the same result: a ul with no items.
        if (options != null && options.isNotEmpty()) {
            for (option in options) {
                src = ""
                val response = question.response
                // Marks each option as correct or incorrect depending on whether the user picked it
                if (showResponse && response != null) {
                    val mmo = response.mmo
                    if (mmo != null) {
                        if (mmo.size > 0) {
                            // Example: with picks ["2"], the option labelled "2" gets the correct
                            // icon and the option labelled "3" gets the incorrect one. The script
                            // later replaces src and visibility in showSolution.
                            src = if (mmo.contains(option[0])) {
                                "file:///android_asset/ic_testtaking_correct_48.png"
                            } else {
                                "file:///android_asset/ic_testtaking_incorrect_48.png"
                            }
                        }
                    }
                }
                optionHtmlBuilder.append(optionItemHtml(option, i, src))
                // i moves up once per option, so it always equals the li's 1-based position, which
                // the img_div_ ids and the script's eq(index - 1) lookups rely on.
                i++
            }
        }
        optionHtmlBuilder.append("</ul>")
        return optionHtmlBuilder.toString()
    }

    /**
     * optionContentArr[0] is the option's label: it is shown in italics and reused in the img_ and
     * missed_answer_ ids. optionContentArr[1] is the content, and the !! requires it to be
     * non-null. When ScreenshotUtils.containsImageTag is true for the content, an expand icon is
     * added whose tap reports index - 1, so the first option reports 0. The marker div starts
     * hidden and the script reveals it. removeAllOptionsClasses hides the missed label and
     * changeOptionsClass shows it.
     */
    private fun optionItemHtml(
        optionContentArr: Array<String?>,
        index: Int,
        src: String,
    ): String {
        // The width of 100% and display:inline-block let the inner label, content and marker divs
        // sit side by side at 10%, 80% and the remainder.
        return "        <li style=\"display:inline-block; width:100%; position: relative;\">\n" +
                "            <div style=\"text-align: left; display:inline-block;  word-break: break-word; vertical-align: middle; width:10%; color:#7F8696\">\n" +
                "                <i>${optionContentArr[0]}.&nbsp </i></div>\n" +
                "            <div style=\"display:inline-block; vertical-align: middle; width:80%; \">${Questions.correctImagesSrc(optionContentArr[1])}" +
                (
                        if (ScreenshotUtils.containsImageTag(optionContentArr[1]!!)) {
                            "<img onclick=\"imageClicked(" + (index - 1) + ")\"" + "src=\"file:///android_asset/ic_expand.png\" alt = \"img\" width=30px; height=30px;/>"
                        } else "") +
                "            </div>\n" +
                "            <div class=\"icon-img\" id=img_div_${index}\n" +
                "                 style=\"text-align: right; display:inline-block; vertical-align: middle;  visibility: hidden; \">\n" +
                "                <img id=\"img_${optionContentArr[0]}\" style=\"width:20px !important; height: 20px !important;\"\n" +
                "                     src=\"${src}\" alt=\"img\"/></div>\n" +
                "                <span id=\"missed_answer_${optionContentArr[0]}\" class=\"missed-answer-text\">You missed this answer</span>" +
                "        </li>\n"
    }

    /**
     * Returns an empty string unless the flag is true and mmo is non-null. Only in that case does
     * the page get a #solution block for the script to slide.
     */
    private fun solutionHtml(
        showSolution: Boolean,
        mmo: List<String>?,
        solution: String,
        solutionExtra: String?,
        accuracy: String
    ): String {
        val solutionHtml = StringBuilder()
        if (showSolution && mmo != null) {
            solutionHtml.append(solutionBlockHtml(mmo, solution, solutionExtra, accuracy))
        }
        return solutionHtml.toString()
    }

    /**
     * The heading text comes from CytaNoQuestionUtil().getMultiCorrectAnswersCommaSeparated(mmo).
     * solution, solutionExtra and accuracy are inserted as raw HTML in that order, and a null
     * solutionExtra gives an empty div. The script controls visibility with slideDown and slideUp
     * on #solution.
     */
    private fun solutionBlockHtml(
        mmo: List<String>,
        solution: String,
        solutionExtra: String?,
        accuracy: String,
    ): String {
        return "<div id=\"solution\" ;display: none;>\n" +
                "        <div>\n" +
                "            <p style=\"padding-left:8px; display: flex; padding-top:8px; color:#7F8696; font-size:14px\"><i>Solution: " + CytaNoQuestionUtil().getMultiCorrectAnswersCommaSeparated(mmo) + "</i></p>\n" +
                "            <div>" + solution + "</div>\n" +
                "            <div>" + (solutionExtra ?: "") + "</div>\n" +
                "            <div>" + accuracy + "</div>\n" +
                "        </div>\n" +
                "    </div>"
    }

    /**
     * Builds the question text. When showCorrectImage is true, the comprehension for the given
     * language comes first, passed through Questions.correctImagesSrc. Then come questionDes and
     * the multiple-answers note.
     */
    private fun questionHeaderHtml(
        question: CytaNoQuestion,
        questionDes: String,
        language: String,
        showCorrectImage: Boolean,
    ): String {

        val questionHeaderBuilder = StringBuilder()

        // The image check looks at questionDes only, so the comprehension never ends up inside the
        // tap wrapper.
        val containsImageTag = ScreenshotUtils.containsImageTag(questionDes)
        if (showCorrectImage) {
            val comprehension = question.getComprehension(language)
            questionHeaderBuilder.append(Questions.correctImagesSrc(comprehension))
        }

        if (containsImageTag) {
            // A tap anywhere in this wrapper calls imageClicked(-1), the value the app receives
            // for the question itself rather than an option.
            questionHeaderBuilder.append("<div onclick=\"imageClicked(-1)\">")
        }

        questionHeaderBuilder.append(questionDes)

        // The note sits inside the wrapper when there is one, so tapping the note also reports -1.
        questionHeaderBuilder.append(multiInfoHtml())
        if (containsImageTag) {
            questionHeaderBuilder.append("</div>")
        }

        // Copying into a new StringBuilder gives the same text as
        // questionHeaderBuilder.toString().
        return StringBuilder()
            .append(questionHeaderBuilder)
            .toString()
    }

    /**
     * The config block has type text/x-mathjax-config, which MathJax reads when it starts, so it
     * must come before the MathJax.js tag. It sets TeX input with the AMS, noErrors and
     * noUndefined extensions, SVG output with automatic line breaks, and turns off the math menu.
     * MathJax.js itself loads from the app's bundled assets.
     */
    private fun mathJaxScriptHtml(): String {
        return "<script type='text/x-mathjax-config'>MathJax.Hub.Config({ showMathMenu:false, jax:['input/TeX','output/SVG'], extensions:['tex2jax.js'], TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, 'HTML-CSS': { linebreaks: { automatic: true } },SVG: { linebreaks: { automatic: true } }}); </script>" +
                "<script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'></script>"
    }

    /**
     * A fixed note added under every question description. The .multi-info rule makes it grey and
     * smaller.
     */
    private fun multiInfoHtml(): String {
        return "<p class=\"multi-info\"><i>*This question may have multiple correct answers</i></p>"
    }
}
