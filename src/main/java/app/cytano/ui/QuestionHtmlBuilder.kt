/*
 * Builds a complete HTML page for one question and loads it into an ObservableWebView, whose
 * scripts call back to native code through an object exposed as "Android1". renderQuestion is the
 * entry point: it first stores theme colors in this class's fields, which buildStyles,
 * buildQuestionHeader, buildNumericalInput and other helpers write into the markup, so those
 * helpers must run after loadThemeColors. Multi-answer MCQs are handed to MamcqHtmlBuilder;
 * single-choice and numerical questions are built here as a head of CSS and scripts plus a body of
 * header, question, options or input, hint banner and solution. Whether an answer is already
 * recorded decides which grading scripts are added, whether the solution starts hidden and whether
 * choices are pre-marked. The fragments refer to each other by element id and JavaScript function
 * name, so ids such as "solution", "hints", "index_circle" and "user_answer" must stay in step
 * across the helpers.
 */
package app.cytano.ui

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import app.cytano.questions.QuestionPages
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base_question.ObservableWebView
import com.dornerio.tbapp.base_question.SolutionJsInterface
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.Overall
import com.dornerio.tbapp.models.course.cytaNoQuestions.TestDetail
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.resource_module.R

/**
 * Keeps the resolved theme colors as mutable fields, so the colors written into a page are the
 * ones loaded by the most recent renderQuestion call on this instance.
 */
class QuestionHtmlBuilder {

    companion object {}

    /**
     * Hex color strings filled by loadThemeColors; until that runs they are null, and Kotlin
     * string concatenation would write the text "null" into the CSS, which is why renderQuestion
     * loads them before building any fragment.
     */
    private var backgroundColor: String? = null
    private var cardBackgroundColor: String? = null
    private var textColor: String? = null
    private var secondaryTextColor: String? = null
    private var tertiaryTextColor: String? = null
    private var dividerColor: String? = null

    /**
     * Runs for every new builder, but both WebView calls are static and act process-wide, not only
     * on the view this builder fills: drawing of the whole document is enabled, and remote
     * debugging of web contents is turned off.
     */
    init {
        WebView.enableSlowWholeDocumentDraw()
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Pixel size used for the option mark icons and the numerical submit icon; it is written with
     * !important so the page CSS cannot resize those images.
     */
    private var iconSize = 20 // In px

    // Style
    private fun buildStyles(): String {
        // Returns one style block built from the current theme fields. The classes and ids styled
        // here are the hooks the scripts change at run time, e.g. checkclick renaming an li's id
        // to correctOption gives it the green border, and renaming the numerical div to
        // wrongOption gives it the red one. The overlay and blurred rules spliced into the middle
        // depend on AppPrefs.getTheme().
        val css = StringBuilder(
            "<style type=\"text/css\">" +
                " ::-webkit-scrollbar {width: 4px;height: 4px;} " +
                " ::-webkit-scrollbar-track {background: #fff;}" +
                "::-webkit-scrollbar-thumb {background-color:  #4788f4;}" +
                " body {color:" + textColor +
                "; margin:0px; margin-bottom:70px;}" +
                " .question {" +
                "padding: 16px;" +
                " font-size: 16px;" +
                " border-bottom: 1px solid " + dividerColor +
                "; margin-bottom:10px;" +
                " background:" + cardBackgroundColor +
                "; } .option{ padding:0; margin-left:8px; margin-right:8px;}" +
                " .option li{box-sizing:border-box; " +
                "font-size: 20px 16px;" +
                " width:100%;" +
                " display:table;" +
                " border: 1px solid transparent; border-bottom-color: " + dividerColor +
                "; " +
                "list-style:none; padding:18px;" +
                " margin-top:5px;" +
                " margin-bottom:5px;" +
                " border-radius:2px;" +
                " background:" + cardBackgroundColor +
                "; } " +
                " .solution {" +
                "position: relative;" +
                "padding:16px;border-bottom: 1px solid " + dividerColor +
                "; " +
                "margin-bottom:20px;" +
                " border-radius:3px;" +
                " background:" + cardBackgroundColor +
                "; " +
                "overflow: hidden;" +
                "}" +
                buildOverlayStyle() +
                " .solution_overlay p{" +
                "position: absolute;" +
                "padding: 16px;" +
                "left: 0;" +
                "right:0;" +
                "margin: 0;" +
                "top: 50% !important;" +
                "-webkit-transform: translate(0,-50%);" +
                "transform: translate(0,-50%);" +
                "}" +
                " #solution{" +
                "border-bottom: 1px solid " + dividerColor +
                "; position: relative;" +
                "padding:8px;margin-bottom:20px;" +
                "background:" + cardBackgroundColor +
                ";" +
                "overflow: hidden;" +
                "}" +
                buildBlurredStyle() +
                " .numerical {width: 100%;" +
                "padding-top: 30px;" +
                "padding-bottom: 30px;" +
                "margin-bottom:70px;" +
                "margin-top: 50px;" +
                " border-bottom: 1px solid " + dividerColor +
                "; border-radius:1px;" +
                " background:" + cardBackgroundColor +
                ";" +
                "display: table; }" +
                "#ans_div{padding-left: 20px!important;}" +
                ".numerical input{background: #fff!important;border-bottom: 1px solid #A9A9A9!important;" +
                "font-style:normal!important;outline: none!important;}" +
                ".numerical button{background: #fff!important;border: 0px!important;}" +
                ".numerical input:active,.numerical input:focus {border-bottom: 2px solid #1FBAD6!important;}" +
                ".wrongNumerical {" +
                "background: #ffcccc!important;}" +
                ".correctNumerical {background: #b2ffb2!important;}" +
                "#submit-button button{color: #059ac4!important;}" +
                "#edit-button button{color: grey;}" +
                "#like-dislike-panel { border-top:1px solid " + dividerColor +
                "; " +
                "background: " + cardBackgroundColor + "; " +
                "padding-top:5px; " +
                "padding-left:10px;" +
                "display:flex;" +
                "font-size:13px;\n" +
                "justify-content:space-between;" +
                "color:" + secondaryTextColor +
                ";" +
                "align-items: center;\n" +
                "color: #86 a1ae;" +
                "font - style:normal;" +
                "} #correctOption{" +
                " border-radius:1px; " +
                "background:rgba(139, 213, 139, 0.25); " +
                "border:1px solid rgba(110, 194, 110, 0.85); " +
                "}  .markedOption{ border-radius:1px !important; " +
                "background:rgba(170, 216, 225, 0.25) !important; " +
                "border:1px solid rgba(42, 160, 182, 0.85) !important; " +
                "} #wrongOption{" +
                " border-radius:1px; " +
                "background:rgba(254, 159, 159, 0.25); " +
                "border:1px solid rgba(231, 67, 67, 0.85); " +
                "}" +
                " " +
                " input::-webkit-outer-spin-button, input::-webkit-inner-spin-button {  " +
                "-webkit-appearance: none;  margin: 0;} p {margin:0; padding:0; " +
                "line-height:23px; font-family:'roboto'; font-size:16px; color:" + textColor + " !important; } " +
                "span {margin:0; padding:0; " +
                "line-height:23px; font-family:'roboto'; font-size:16px; color:" + textColor + " !important; } " +
                "img {max-width: 100% !important; height: auto !important;} " +
                ".MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: $textColor !important; stroke: $textColor !important}" +
                "#scroll-to-bottom-button{" +
                "position:fixed;" +
                "bottom:40px;" +
                "right:10px;" +
                "height:15vw;" +
                "width:15vw;" +
                "border-radius:50%;" +
                "cursor:pointer;" +
                "z-index:10;" +
                "display:none;" +
                "background-color: transparent!important;" +
                "-webkit-tap-highlight-color:rgba(0,0,0,0);" +
                "}\n" +
                "</style>"
        )
        return css.toString()
    }

    // Question Text
    private fun buildQuestionHeader(pageNumber: Int, state: CytaNoQuestionState, time: Int, showTimer: Boolean, title: String, isBookmarked: Boolean, showBookmark: Boolean): String {
        // The outermost div is display:none and is only closed by the final append, so the whole
        // header, including the bookmark icon and overflow menu, is in the DOM where scripts can
        // reach index_circle and my_timer, but it is not rendered.
        val header = StringBuilder(
            "<div style=\"margin-bottom: 10px; display:none\"><div style=\"display: table;position:absolute;\" >" +
                "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\">" +
            "<p id=\"index_circle\" style=\"" +
                "text-align:center; " +
                "vertical-align: middle; "
        )
        // Picks the number circle's look: CORRECT gets a green fill, WRONG a red fill, UNSEEN an
        // outline in the secondary text color, and any other state, such as the SKIPPED that
        // renderQuestion substitutes in answer mode, a filled secondary-color circle.
        when {
            state == CytaNoQuestionState.CORRECT -> header.append("color: #FFF !important; background:#20B24E;")
            state == CytaNoQuestionState.WRONG -> header.append("color: #FFF !important; background:#F5586C;")
            state == CytaNoQuestionState.UNSEEN -> header.append("color: $secondaryTextColor !important; border-radius: 100px;  border:1px solid $secondaryTextColor;")
            else -> header.append("color: #FFF !important; background:$secondaryTextColor;")
        }
        // Closes the style attribute and the opening p tag; the page number follows as the
        // circle's text.
        header.append(" border-radius:25px;padding-top:1px; height: 22px;width: 23px;line-height: 23px; font-size:12px" + "\">")
        header.append(pageNumber)
        header.append("</p></div>")
        // The title is cut by shortenText, so a title longer than 40 characters shows its first 40
        // characters followed by "...".
        header.append("<p style=\"font-size:12px; color:$secondaryTextColor !important; margin-top:4px;\">${shortenText(title)}</p>")
        header.append("<div style=\" padding-right:15px;display: table-cell; vertical-align:middle;\">")
        // The timer's first text comes from formatTime, e.g. 125 seconds shows "02:05"; setTime in
        // buildTimerScript later rewrites this element by its id my_timer.
        if (showTimer) header.append("<p id=\"my_timer\" style=\"font-size:14px; color:$tertiaryTextColor !important;\"><b>${formatTime(time)}</b></p>")
        header.append("</div></div><div style=\"height:25px; display: table; width:100%\" ><div style=\"height:25px; display:table-cell;vertical-align:middle; float:right\">")
        // setBookmark in buildActionsScript decides what to send by searching the image src for
        // "ic_test_question_bookmark.png"; "ic_test_question_bookmarked.png" does not contain that
        // text, so the unbookmarked icon sends true and the bookmarked one sends false, and these
        // asset names must stay matched to that check.
        if (showBookmark) {
            header.append("<img onclick=\"setBookmark(this)\"  ")
            header.append("style=\"padding-right:10px; height:60% !important;\"")
            if (isBookmarked) header.append(" src=\"file:///android_asset/ic_test_question_bookmarked.png\">")
            else header.append(" src=\"file:///android_asset/ic_test_question_bookmark.png\">")
        }
        // The three_dots image toggles the more_drop_down menu through dropDownClicked; the menu
        // starts with display:none and opacity 0, and the touchstart handler in buildActionsScript
        // closes it when a touch lands outside both the menu and the dots.
        header.append(
            "<div style=\"display:inline-block\">" +
                "<img id=\"three_dots\" " +
                "onclick=\"dropDownClicked()\" " +
                "style=\"padding-left:10px;height: 60% !important;padding-top: 5px;\" src=\"file:///android_asset/ic_over_flow_menu_grey.png\">" +
                "<div id=\"more_drop_down\" " +
                "style=\"" +
                "position: absolute;" +
                " width: auto;" +
                " min-width: 150px; " +
                "right: 10px;" +
                "background: $cardBackgroundColor;" +
                " border-radius: 2px; " +
                " box-shadow:0px 5px 2px rgba(0,0,0,0.2);" +
                " padding: 5px;" +
                "transition:all 0.3s linear;" +
                "display:none; " +
                "visibility: visible; " +
                "opacity: 0" +
                "\">" +
                "<p onclick=\"reportQuestion()\" style=\" padding: 5px; \">Report Question</p>"
        )
        // Ask a Friend is offered only when the bookmark icon is shown.
        if (showBookmark) header.append("<p style=\" padding: 5px;\" onclick=\"askAFriend()\">Ask a Friend</p>")
        header.append("</div> </div>")
        // Closes the right-hand cell, the 25px table and the hidden outer div opened at the start.
        header.append("</div></div></div>")
        return header.toString()
    }

    /**
     * Returns an empty string for a null or blank hint. Otherwise the banner gets the id "hints"
     * that hideHintsScript hides once the user answers, and the hint text is passed to
     * onHintClicked as a JavaScript literal from toJsStringLiteral, so characters such as quotes
     * are escaped and do not end the single-quoted onclick attribute.
     */
    private fun buildHintBanner(hint: String?): String {
        return if (!hint.isNullOrBlank()) {
            "<div id=\"hints\" style=\"\n" +
                "    display: inline-flex;\n" +
                "    margin-left: 8px;\n" +
                "    align-items: center;\n" +
                "    gap: 6px;\n" +
                "    font-size: 12px;\n" +
                "    font-weight: 400;\n" +
                "    padding: 4px 12px;\n" +
                "    background: rgb(252 198 87 / 15%);\n" +
                "    border-radius: 4px;\n" +
                "\"><img src=\"https://cdn.dornerio.com/qb_resources/lightbulb.svg\" style=\"\n" +
                "\"><span onclick='onHintClicked(${toJsStringLiteral(hint)})' style=\"\n" +
                "    font-size: 12px;\n" +
                "    font-weight: 400;\n" +
                "\">Hint available for this question!</span></div>"
        } else {
            ""
        }
    }

    private fun toJsStringLiteral(value: String): String {
        val literal = StringBuilder("\"")
        for (c in value) {
            if ((c.isLetterOrDigit() && c.code < 128) || c == ' ') literal.append(c)
            else literal.append(String.format("\\u%04x", c.code))
        }
        return literal.append('"').toString()
    }

    /**
     * Returns nothing when the stats are missing or either count is zero, so getCorrectPercentage
     * never divides by zero from here. With co 3 and attempts 8 the label reads "37% got it
     * right"; margin-left:auto pushes it to the right end of the flex solution title.
     */
    private fun buildCorrectPercentageLabel(overall: Overall?): String {
        return if (overall == null
            || overall.co == null
            || overall.attempts == null
            || overall.co == 0 || overall.attempts == 0
        ) {
            ""
        } else {
            "<span style=\"margin-left: auto; margin-right: 8px\"> ${getCorrectPercentage(overall)}% got it right </span>"
        }
    }

    /**
     * Text of 40 characters or fewer is kept with each tab turned into two non-breaking spaces;
     * longer text keeps indices 0 to 39 and gains "...", so a 45-character title becomes 43
     * characters, and tabs in it are not replaced.
     */
    private fun shortenText(in_text: String): String {
        return if (in_text.length <= 40) {
            in_text.replace("\t", "&nbsp;&nbsp;")
        } else {
            var shotText = ""
            for (i in 0..39) {
                shotText += in_text[i]
            }
            shotText + "..."
        }
    }

    /**
     * Turns seconds into minutes:seconds with both parts padded to two digits, e.g. 65 gives
     * "01:05"; minutes are not capped, so 6005 gives "100:05".
     */
    private fun formatTime(time: Int): String {
        val minutes = time / 60
        val seconds = time % 60
        var formatted_time: String
        if (minutes < 10) {
            formatted_time = "0$minutes:"
        } else formatted_time = "$minutes:"
        formatted_time = if (seconds < 10) {
            "" + formatted_time + "0" + seconds
        } else {
            formatted_time + seconds
        }
        return formatted_time
    }

    // Options
    private fun buildOptionsList(array: Array<Array<String>>?, isResponseAnswered: Boolean, answer: String?, userAnswer: String?): String {
        // Each option is a pair of label and HTML. The label becomes part of the ids id_<label>
        // and img_<label> that checkclick looks up, so labels must match the answer strings used
        // by buildCheckScript. A null array yields an empty list.
        var optionsList = "<ul class = \"option\">"
        if (array != null) {
            var optionIndex = 0
            for (option in array) {
                // While unanswered, each li carries id_<label>; checkclick compares this against
                // "id_" plus the correct answer and recovers the chosen label with substring(3).
                var idTag = " id = \"id_" + option[0] + "\" "
                // Once answered, the correct option gets correctOption, the user's differing
                // choice gets wrongOption and the rest get no id. When the user picked the correct
                // label the first branch wins, so only correctOption appears.
                if (isResponseAnswered) {
                    idTag = when {
                        answer == option[0] -> " id = \"correctOption\" "
                        userAnswer == option[0] -> " id = \"wrongOption\" "
                        else -> ""
                    }
                }
                optionsList += "<li " + idTag + " style= \"display:inline-block; width:100%\" onclick = checkclick(this);>" +
                    "<div style = \"text-align: left; display:inline-block; vertical-align: middle; width:10%; color:#7F8696\"><i>" + option[0] + ".&nbsp </i></div>" +
                    "<div style = \"display:inline-block; vertical-align: middle; width:80%; \">" + Questions.correctImagesSrc(option[1])
                // Options whose HTML has an image src ending in .png or .PNG get an expand icon.
                // optionIndex counts every option, not only those with images, so the index sent
                // to imageClicked is the option's position in the array.
                if (option[1].contains("src=") && (option[1].contains(".png") || option[1].contains(".PNG"))) {
                    optionsList += "<img onclick=\"imageClicked($optionIndex)\"src=\"file:///android_asset/ic_expand.png\" alt = \"img\" width=30px; height=30px;/>"
                }
                optionsList += "</div><div style = \"text-align: right; display:inline-block; vertical-align: middle; "
                optionIndex++
                // The mark image stays hidden until an answer is chosen
                when {
                    // idTag is reused as the mark image's file name: a tick for the correct
                    // option, a cross for the wrong choice, and otherwise a hidden tick that
                    // checkclick can reveal, and swap for a cross, when the user answers.
                    idTag.contains("correctOption") -> idTag = "ic_testtaking_correct_48.png"
                    idTag.contains("wrongOption") -> idTag = "ic_testtaking_incorrect_48.png"
                    else -> {
                        idTag = "ic_testtaking_correct_48.png"
                        optionsList += " visibility: hidden; "
                    }
                }
                // add checkMark to correct answer & cross-mark to wrong answer after user made his selection
                optionsList += " width:10%; \"><img id=\"img_" + option[0] +
                    "\" style=\"width:" + iconSize + "px !important; height: " + iconSize + "px !important;\" src=\"file:///android_asset/" + idTag + "\" alt = \"img\"/>" +
                    "</div>" +
                    "</li>"
            }
        }
        optionsList += "</ul>"
        return optionsList
    }

    /**
     * saveEditText runs on every input event of the numeric field and sends the raw field value to
     * onAnswered, with the render index as the question id; renderQuestion adds it only for
     * numerical questions.
     */
    private fun buildSaveScript(question_id: Int): String {
        return "<script type=\"text/javascript\">" +
            "function saveEditText() { " +
            " var x = document.getElementById('user_answer').value; Android1.onAnswered(" + question_id + ",x)}" +
            "</script>"
    }

    /**
     * checkclick first stops the timer interval declared by buildTimerScript. A correct tap, e.g.
     * on li id_B when the answer is "B", marks it correctOption, shows its tick, turns the circle
     * green and calls onAnsweredCorrect(index,"B"). A wrong tap marks the correct li, shows a
     * cross on the pick and a tick on the answer, and calls onAnsweredWrong with the picked label.
     * Then every li loses its onclick so only one answer counts, the solution is shown and the
     * hint banner hidden. removeSolutionOverlay hides the comprehension overlay and drops the
     * blurred class.
     */
    private fun buildCheckScript(correctanswer: String, question_id: Int): String {
        return "<script type=\"text/javascript\">" +
            "function removeSolutionOverlay(){var overlay = document.getElementsByClassName(\"solution_overlay\")[0];overlay.style.visibility = \"hidden\";var sol = document.getElementsByClassName(\"blurred\")[0];sol.className = \"\";}" +
            "function checkclick(obj){ " +
            "clearInterval(interval); " +
            "var aElements = obj.parentNode.getElementsByTagName(\"li\"); " +
            "var aElementsLength = aElements.length; " +
            "if(obj.id==\"id_" + correctanswer + "\") {" +
            "obj.id = \"correctOption\";" +
            "document.getElementById(\"img_" + correctanswer + "\").style.visibility=\"visible\"; " +
            "document.getElementById(\"index_circle\").style.background=\"#20B24E\";" +
            "Android1.onAnsweredCorrect(" +
            question_id + "," + "\"" + correctanswer + "\");" + "}" +
            "else {" +
            "document.getElementById(\"id_" + correctanswer + "\").id = \"correctOption\"; " +
            "var userAns = obj.id.substring(3,obj.id.length); " +
            "document.getElementById(\"img_\"+userAns).style.visibility=\"visible\"; " +
            "document.getElementById(\"img_\"+userAns).src=\"file:///android_asset/ic_testtaking_incorrect_48.png\"; " +
            "document.getElementById(\"img_" + correctanswer + "\").style.visibility=\"visible\"; " +
            "document.getElementById(\"index_circle\").style.background=\"#F5586C\";" +
            "Android1.onAnsweredWrong(" + question_id + ",userAns); obj.id = \"wrongOption\";" +
            "}" +
            "for(var i=0; i<aElementsLength; i++){aElements[i].onclick = \"\"; }" +
            "document.getElementById(\"solution\").style.display = \"block\";" +
            hideHintsScript() +
            "}" +
            tableScrollScript() +
            emptyScript() +
            "</script>"
    }

    // Numerical Summary
    private fun buildNumericalInput(rangeMin: String, rangeMax: String, isResponseAnswered: Boolean, userAnswer: String?): String {
        // Builds the answer box inside a div of class numerical; when an answer is recorded the
        // div also gets correctOption or wrongOption, which the shared CSS colors.
        var numericalElement =
            "<div class = \"numerical\" "
        var imgTag = "file:///android_asset/ic_submit_gray.png"
        var bgColor = "background:$backgroundColor;"
        var placeholderText = "placeholder=\"Enter Answer\""
        var getId = ""
        // A recorded answer is shown in a disabled field, so the placeholder is dropped.
        if (isResponseAnswered) placeholderText = ""
        // Grade the recorded answer against the accepted range
        if (isResponseAnswered && userAnswer != null) {
            if (userAnswer.toDouble() >= rangeMin.toDouble()
                && userAnswer.toDouble() <= rangeMax.toDouble()
            )
                {
                    imgTag = "file:///android_asset/ic_testtaking_correct_48.png"
                    bgColor = " background:$backgroundColor; "
                    getId = " id = \"correctOption\" "
                } else {
                    imgTag = "file:///android_asset/ic_testtaking_incorrect_48.png"
                    bgColor = " background:$backgroundColor; "
                    getId = " id = \"wrongOption\" "
                }
        }
        // The submit icon starts grey and calls checkAnswer; for a recorded answer it already
        // shows the tick or cross picked above.
        numericalElement += getId + "><img id= \"submitButton\"  src=\"${imgTag}\" alt=\"Submit\" " +
            "onclick = \"checkAnswer()\" style=\" padding-top:5px; width:" + iconSize + "px !important; height: " + iconSize + "px !important; float: right\">" +
            "<div style=\"padding-right:5px; overflow: hidden;\"><input type=\"number\" oninput=\"saveEditText()\" " +
            placeholderText +
            " onkeyup=\"onKeyUp()\" style = \" " + bgColor + " color:" + textColor + "; " +
            "padding:5px; height:30px; border:#FAFAFA; width:100%;\" id = \"user_answer\"" //Color - Input/Text
        // A recorded answer is written back as the field's value with the field disabled.
        if (isResponseAnswered)
            numericalElement += "disabled value = \"" + userAnswer + "\" "
        numericalElement += "></div></div>"
        return numericalElement
    }
    /**
     * checkAnswer does nothing on an empty field; otherwise it makes the field read-only, removes
     * the submit handler, shows the solution and compares parseFloat of the input with the bounds,
     * which are inserted as bare JavaScript numbers and so must be numeric text. With range 2.5 to
     * 3.5 and input "3.0" the box turns light green and onAnsweredCorrect(index,"3.0") is called;
     * outside the range it turns light red and onAnsweredWrong is called.
     */
    private fun buildNumericalScript(rangeMin: String, rangeMax: String, question_id: Int): String {
        return "<script type=\"text/javascript\">" +
            "function checkAnswer() {" +
            "if(document.getElementById(\"user_answer\").value==\"\"){return;}" +
            "document.getElementById('user_answer').readOnly = true; " +
            "document.getElementById(\"submitButton\").onclick = \"\"; " +
            "document.getElementById(\"solution\").style.display = \"block\";" +
            "if(parseFloat(document.getElementById(\"user_answer\").value)>=" + rangeMin + " && parseFloat(document.getElementById(\"user_answer\").value)<=" + rangeMax + ") {" +
            "document.getElementsByClassName(\"numerical\")[0].id = \"correctOption\"; " +
            "document.getElementById(\"user_answer\").style.background = \"#e2f6e2\"; " +
            "Android1.onAnsweredCorrect(" + question_id + ", document.getElementById(\"user_answer\").value);" +
            "document.getElementsByClassName(\"numerical\")[0].id = \"correctOption\"; " +
            "document.getElementById(\"submitButton\").setAttribute(\"src\",\"file:///android_asset/ic_testtaking_correct_48.png\");" +
            "}" +
            "else {" +
            "document.getElementsByClassName(\"numerical\")[0].id = \"wrongOption\"; " +
            "document.getElementById(\"user_answer\").style.background = \"#f6e2e2\"; " +
            "Android1.onAnsweredWrong(" + question_id + ", document.getElementById(\"user_answer\").value );" +
            "document.getElementsByClassName(\"numerical\")[0].id = \"wrongOption\"; " +
            "document.getElementById(\"submitButton\").setAttribute(\"src\",\"file:///android_asset/ic_testtaking_incorrect_48.png\");" +
            "}" +
            "}" +
            "</script>"
    }

    // Button Related Scripts & button Modifications
    private fun buildSubmitScript(question_id: Int): String {
        // submitButtonClicked hides submit-button, shows edit-button, disables the field and
        // reports its value; editButtonClicked reverses the toggle, re-enables and focuses the
        // field, and hides the hint banner.
        return "<script type=\"text/javascript\">" +
            "function submitButtonClicked () {" +
            "document.getElementById('submit-button').style.display = 'none';" +
            "document.getElementById('edit-button').style.display = 'table-cell';" +
            "document.getElementById('user_answer').disabled = true;" +
            "Android1.onAnswered(" + question_id + ",document.getElementById(\"user_answer\").value);" +
            "}" +
            "function editButtonClicked () {" +
            "document.getElementById('submit-button').style.display = 'table-cell';" +
            "document.getElementById('edit-button').style.display = 'none';" +
            "document.getElementById('user_answer').disabled = false;" +
            "document.getElementById('user_answer').focus();" +
            hideHintsScript() +
            "}" +
            "</script>"
    }

    // Solution
    private fun buildSolutionSection(isResponseAnswered: Boolean, isComp: Boolean, correctSolution: String, solutionDisplayCss: String, correctAnswer: String, isSolutionViewed: Int, testDetails: List<TestDetail>?, overall: Overall?): String {
        // The outer div has the id "solution" that checkclick and checkAnswer set to
        // display:block; solutionDisplayCss hides it until then. The title line shows "Solution:"
        // with the answer text, the correct-percentage label and the PYP tag, followed by the
        // solution HTML.
        val solution = StringBuilder(
            "<div id = \"solution\" $solutionDisplayCss><div"
        )
        // For a comprehension question whose solution may not yet be revealed, the solution is
        // blurred and covered by a clickable overlay; removeSolutionOverlay undoes both.
        if (isComp && !isResponseAnswered) solution.append(" class = \"blurred\"")
        solution.append("><p style = \"padding-left:8px; display: flex; padding-top:8px; color:#7F8696; font-size:14px\"><i>")
        solution.append("Solution: ")
        solution.append(" $correctAnswer</i>${buildCorrectPercentageLabel(overall)}${buildPypTag(testDetails)}<div style = \"padding-left:12px; padding-right:12px; padding-bottom:6px; padding-top:6px; \">")
        solution.append(correctSolution)
        solution.append("</div></div>")
        if (isComp && !isResponseAnswered) solution.append("<div class=\"solution_overlay\" onclick = removeSolutionOverlay();>${buildComprehensionOverlay()}</div>")
        solution.append("</i>")
        solution.append("<div id=\"like-dislike-panel\" style=\"height: 38px;\"> Was this solution helpful? ")
        solution.append("<div style=\"margin-right: 20px\">")
        // -1 shows dislike as active, 1 shows like as active, and any other value shows both
        // inactive. Tapping the active icon calls inactiveLikeDislikeSolution, while tapping an
        // inactive one calls likeSolution or dislikeSolution. renderQuestion passes its
        // isSolutionVideoPlaying argument here.
        when (isSolutionViewed) {
            -1 -> {
                solution.append("<img onclick=\"likeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_inactive.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>")
                solution.append("<img onclick=\"inactiveLikeDislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_active.png\" alt=\"dislike-icon\" style=\"height: 26px !important; transform:rotateY(180deg); margin-top: 2px\"></img>")
            }
            1 -> {
                solution.append("<img onclick=\"inactiveLikeDislikeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_active.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>")
                solution.append("<img onclick=\"dislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_inactive.png\" alt=\"dislike-icon\" style=\"height: 26px !important;transform:rotateY(180deg); margin-top: 2px\"></img>")
            }
            else -> {
                solution.append("<img onclick=\"likeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_inactive.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>")
                solution.append("<img onclick=\"dislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_inactive.png\" alt=\"dislike-icon\" style=\"height: 26px !important; transform:rotateY(180deg);margin-top: 2px\"></img>")
            }
        }
        solution.append("</div></div>")
        solution.append("</div>")
        solution.append("</div>")
        return solution.toString()
    }

    // Like Dislike Solution
    private fun buildLikeScript(question_id: String): String {
        // The question id is placed inside single quotes as the only argument of the three native
        // calls. The three show functions send nothing to Android1; they only swap the like and
        // dislike images.
        return "<script type =\"text/javascript\">" +
            "function likeSolution(){" +
            "Android1.onLikeSolution(\n" +
            "'" + question_id + "'\n);}" +
            "" +
            "function dislikeSolution(){" +
            "Android1.onDislikeSolution(\n" +
            "'" + question_id + "'\n);}" +
            "" +
            "function inactiveLikeDislikeSolution(){" +
            "Android1.onInactiveLikeDislikeSolution(\n" +
            "'" + question_id + "'\n);}" +
            "" +
            "function showLikeOnSolution(){" +
            "document.getElementById(\"like_solution\").src = \"file:///android_asset/ic_like_active.png\";" +
            "document.getElementById(\"dislike_solution\").src = \"file:///android_asset/ic_dislike_inactive.png\"" +
            "}" +
            "function showDislikeOnSolution(){" +
            "document.getElementById(\"like_solution\").src = \"file:///android_asset/ic_like_inactive.png\";" +
            "document.getElementById(\"dislike_solution\").src = \"file:///android_asset/ic_dislike_active.png\"" +
            "}" +
            "function showInactiveLikeDislikeOnSolution(){" +
            "document.getElementById(\"like_solution\").src = \"file:///android_asset/ic_like_inactive.png\";" +
            "document.getElementById(\"dislike_solution\").src = \"file:///android_asset/ic_dislike_inactive.png\"" +
            "}</script>"
    }

    // Image Click
    private fun imageClickScript(): String {
        // cancelBubble stops the tap from reaching the li's checkclick handler, so tapping an
        // option's expand icon opens the image without choosing that option. The question wrapper
        // in renderQuestion calls this with -1.
        return "<script type =\"text/javascript\">" +
            "function imageClicked(index){" +
            "var e = window.event;e.cancelBubble = true;Android1.onImageClicked(index);" +
            "}" +
            "</script>"
    }

    // Timer-Related Methods
    private fun buildTimerScript(timeSpent: Int): String {
        // totalSeconds starts from the stored time spent, but interval stays unset until
        // startTimer runs, so counting begins only when startTimer is called. startTimer clears
        // any earlier interval and calls setTime at once, so the display shows sec+1 immediately,
        // e.g. startTimer(64) shows "01:05". pad leaves two-digit values alone and prefixes single
        // digits with zero.
        return "<script type=\"text/javascript\">" +
            "var totalSeconds = " + timeSpent + ";" +
            "var interval;" +
            "function setTime(){" +
            "var minutesLabel = document.getElementById(\"my_timer\");" +
            "++totalSeconds;" +
            "minutesLabel.innerHTML =\"<b>\"+ pad(parseInt(totalSeconds/60))+\":\"+pad(totalSeconds%60)+\"</b>\";" +
            "}" +
            "function pad(val){" +
            "var valString = val + \"\";" +
            "if(valString.length < 2){" +
            "return \"0\" + valString;" +
            "}else " +
            "return valString;" +
            "}" +
            "function startTimer(sec){" +
            "totalSeconds = sec;" +
            "clearInterval(interval);" +
            "interval = setInterval(setTime, 1000);setTime();}" +
            "</script>"
    }

    /**
     * The config block comes before the loader so MathJax reads it at start-up. TeX input is
     * rendered as SVG, which the .MathJax_SVG rule in buildStyles recolors with textColor, and the
     * loader comes from the app's assets.
     */
    private fun mathJaxScript(): String {
        return "<script type='text/x-mathjax-config'>" +
            "MathJax.Hub.Config({ " +
            "showMathMenu:false, " +
            "jax:['input/TeX','output/SVG'], " +
            "extensions:['tex2jax.js'], " +
            "TeX:{ " +
            "extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, " +
            "'HTML-CSS': { linebreaks: { automatic: true } }," +
            "SVG: { linebreaks: { automatic: true } }" +
            "}); " +
            "</script>" +
            "<script type='text/javascript' src='file:///android_asset/mathjax/MathJax.js'></script>"
    }

    /**
     * Returns a bare statement, not a script block, for splicing into checkclick and
     * editButtonClicked.
     */
    private fun hideHintsScript(): String {
        return "document.getElementById('hints').style.display = 'none'; "
    }

    /**
     * Returns an empty string when buildExamInfo finds nothing; otherwise a "PYP" badge followed
     * by the exam text.
     */
    private fun buildPypTag(list: List<TestDetail>?): String {
        val examinfo = buildExamInfo(list)
        return if (examinfo.isNullOrBlank()) {
            ""
        } else {
            "<div id=\"pypTags\" style=\"display: inline-block;gap: 8px;max-width: 100%;width: max-content;\"><span style=\"background: #FABE41;color: #fff;font-size: 10px;border-radius: 4px;padding: 3px 4px;line-height: 1;font-weight: 600;margin-right: 8px;margin-left: 8px;font-style: normal;\">PYP</span><span style=\"font-size: 12px;color: #89959B;font-weight: 400;white-space: normal;word-break: break-word;font-style: normal;\">$examinfo</span></div>"
        }
    }
    /**
     * Renders one question into questionView. index is used as the question id in the
     * single-choice and numerical callbacks and as a fallback page number, and obj is exposed to
     * the page as Android1.
     */
    fun renderQuestion(
        obj: QuestionPages,
        questionObj: CytaNoQuestion,
        questionView: ObservableWebView,
        index: Int,
        questionLanguage: String,
        showTimer: Boolean,
        showBookmark: Boolean,
        showRating: Boolean,
        isSolutionVideoPlaying: Int
    ) {
        val questionUtil = CytaNoQuestionUtil()
        // Consumes long presses so the WebView's default long-press handling does not start.
        questionView.setOnLongClickListener { true }
        val ctx = questionView.context

        // Must come before any fragment builder, since they read the color fields.
        loadThemeColors(ctx)

        // Question & Solution Data
        var question = questionUtil.getHTMLValue(questionObj, questionLanguage)
        // A null question body is treated as empty before image paths are corrected.
        question = questionUtil.correctImagesSrc(question.orEmpty())
        // Images in the question or comprehension make the body wrap them in a div that reports
        // imageClicked(-1).
        var isContainAnyImage = ImageUtils.containsImageTag(question)
        val isComprehension = !TextUtils.isEmpty(questionUtil.getComprehension(questionObj, questionLanguage))

        if (isComprehension) {
            val compData = questionUtil.getComprehension(questionObj, questionLanguage)
            if (ImageUtils.containsImageTag(compData)) isContainAnyImage = true
        }

        // Each entry is a pair of option label and option HTML, as buildOptionsList expects.
        val optionsData = questionUtil.stringToArray(questionUtil.getOptionsColumn(questionObj, questionLanguage))

        val solutionData = Questions.correctImagesSrc(questionUtil.getSolution(questionObj, questionLanguage))

        // Math is detected by the "math-tex" marker; option text is checked later, only in the
        // single-choice and numerical branch.
        var isContainAnyMath = containsMathTex(question) || containsMathTex(solutionData)

        var solutionHeader = questionUtil.getAnswer(questionObj)
        // Bounds are fetched only for numerical questions; otherwise the array is empty, and it is
        // indexed only in numerical branches.
        val numericalRangeArray: Array<String> = if (questionUtil.isNumerical(questionObj)) Questions.getNumericalBounds(solutionHeader) else arrayOf()

        // Whether the user has already answered the question
        var isResponseRecorded = questionUtil.isAnswered(questionObj)
        // Question JS Html Body
        var questionHtml: String
        var baseUrl: String?

        if (questionObj.type == CytaNoQuestionUtil().QuestionTypeMAMCQ) {
            // Type of MAMCQ
            val userAnswers = questionUtil.getMultiMarkedOptions(questionObj)

            // The multi-answer page gets the asset base URL only when math is present.
            baseUrl = if (isContainAnyMath) "http://android_asset/" else null

            val mamcqBuilder = MamcqHtmlBuilder()
            mamcqBuilder.applyTheme(questionView)

            questionHtml = mamcqBuilder.buildHtml(questionObj, userAnswers, optionsData, solutionData, isResponseRecorded, question, isContainAnyMath, questionLanguage, isComprehension, obj, buildPypTag(questionObj.testDetails), buildCorrectPercentageLabel(questionObj.calcDifficultyStats?.overall))
        } else {
            // Type of SCQ & Numerical
            // User-Selected Answer
            val getUserAnswerColumn = questionUtil.getUserAnswer(questionObj)
            var solutionDisplayCss = ""

            // The asset base URL is the default here and is reset to null below if no math is
            // found.
            baseUrl = "http://android_asset/"

            var htmlString = "<head>" + buildStyles()

            // Grading scripts are added and the solution hidden only while no answer is recorded;
            // a recorded question gets no check, numerical or timer script and shows its solution
            // at once.
            if (!isResponseRecorded) {
                if (questionUtil.isNumerical(questionObj)) {
                    htmlString += buildNumericalScript(numericalRangeArray[0], numericalRangeArray[1], index) + buildSubmitScript(index)
                } else {
                    htmlString += buildCheckScript(solutionHeader.orEmpty(), index)
                }
                solutionDisplayCss = "style=\"display:none;\""
            }

            // The menu, bookmark, report and hint handlers are added for both answered and
            // unanswered questions.
            htmlString += buildActionsScript(index)

            // Timer
            if (!isResponseRecorded) htmlString += buildTimerScript(questionUtil.getTimeSpent(questionObj))

            // Like Dislike Events
            htmlString += buildLikeScript(questionObj.id)

            // Image Clicked Function
            htmlString += imageClickScript()

            htmlString += "</head>"
            // Options are scanned for math before the body decides whether to include MathJax.
            if (optionsData != null) {
                for (option in optionsData) {
                    isContainAnyMath = isContainAnyMath || containsMathTex(option[1])
                }
            }
            // Body
            val container = "<body style=\"min-height: 100%; word-break: break-word; background:" + backgroundColor + "\">"
            // This question div is closed after the question text below, and its card style comes
            // from buildStyles.
            var bodyHtml = container + "<div class=\"question\">"
            if (isContainAnyMath) {
                // This way mathjax files are loaded only if required.
                bodyHtml += mathJaxScript()
            } else {
                baseUrl = null
            }

            val questionState = questionUtil.getQuestionState(questionObj, questionLanguage)
            // When obj is an AnswerJsInterface, an unseen question is shown as skipped in the
            // header circle.
            val state = if (obj is SolutionJsInterface.AnswerJsInterface && questionState == CytaNoQuestionState.UNSEEN) CytaNoQuestionState.SKIPPED else questionState

            // Header
            bodyHtml += buildQuestionHeader(if (questionObj.pageNumber < 1) index + 1 else questionObj.pageNumber, state, questionUtil.getTimeSpent(questionObj), showTimer, questionObj.questionTitle, questionObj.isBookmarked, showBookmark)

            if (isContainAnyImage) bodyHtml += "<div onclick=\"imageClicked(-1)\">"

            // Question
            if (isComprehension) {
                // The comprehension passage goes before the question text inside the same card.
                val compData = Questions.correctImagesSrc(questionUtil.getComprehension(questionObj, questionLanguage))!!
                bodyHtml += compData + "<br>"
            }
            bodyHtml += question!! + "</div>"

            if (isContainAnyImage) bodyHtml += "</div>"

            if (questionUtil.isNumerical(questionObj)) {
                // Numerical
                // Text Field Display
                solutionHeader = numericalRangeArray[0] + "-" + numericalRangeArray[1]

                // Numerical Input
                bodyHtml += buildNumericalInput(numericalRangeArray[0], numericalRangeArray[1], isResponseRecorded, getUserAnswerColumn)
            } else {
                // SCQ
                bodyHtml += buildOptionsList(
                    optionsData?.map { option -> option.map { it.orEmpty() }.toTypedArray() }?.toTypedArray(),
                    isResponseRecorded, solutionHeader, getUserAnswerColumn
                )

            }

            // The hint banner is offered only while no answer is recorded.
            if (!isResponseRecorded) {
                bodyHtml += buildHintBanner(questionUtil.getHintValue(questionObj, questionLanguage))
            }

            // Solution Initially Hidden
            bodyHtml += buildSolutionSection(
                isResponseRecorded || obj !is SolutionJsInterface.AnswerJsInterface,
                isComprehension, solutionData, solutionDisplayCss, solutionHeader.orEmpty(),
                isSolutionVideoPlaying,
                questionObj.testDetails, questionObj.calcDifficultyStats?.overall
            )

            // The scroll-to-bottom button sits inside the body, and its script is appended after
            // it because the script looks the button up by id as soon as it runs.
            if (isComprehension) {
                bodyHtml += scrollToBottomButton()
            }

            bodyHtml += "</body>"

            if (isComprehension) {
                bodyHtml += scrollToBottomScript()
            }

            // The numeric field's oninput handler needs saveEditText, so it is added only for
            // numerical questions.
            if (questionUtil.isNumerical(questionObj)) {
                bodyHtml += buildSaveScript(index)
            }

            // Added the table scrolling
            bodyHtml = Regex("<table").replace(bodyHtml, "<div onscroll=\"tableScrolled()\" ontouchstart = \"tableScrolled()\"style=\"max-width:100%;overflow: auto;  padding-bottom:1px;\"><table")
            bodyHtml = Regex("</table>").replace(bodyHtml, "</table></div>")

            // The tableScrolled definition is added only when a table is present; the wrapped
            // markup still contains "<table", so a table in the body triggers it.
            questionHtml = if (!bodyHtml.contains("<table") && (solutionData == null || !solutionData.contains("<table"))) {
                htmlString + bodyHtml // don't include table related js
            } else {
                htmlString + buildTableScriptTag() + bodyHtml
            }
        }

        // Load Question
        // webview requires following line to make modifications to the DOM of question html through webview
        questionView.settings.javaScriptEnabled = true
        // Connecting the webview to Android Javascript Interface.
        questionView.addJavascriptInterface(obj, "Android1")
        // Load Html into Webview.
        questionView.loadDataWithBaseURL(baseUrl, questionHtml, "text/html", "UTF-8", null)
    }

    /**
     * Returns only the function text, so it can go into buildCheckScript's script and into
     * buildTableScriptTag.
     */
    private fun tableScrollScript(): String {
        return "function tableScrolled(){Android1.stopParentScroll()}"
    }

    /**
     * Resolves each color attribute from the view's context theme into a hex string for the CSS.
     */
    private fun loadThemeColors(context: Context) {
        backgroundColor = ThemeUtils.resolveHexColor(context, R.attr.color_appPrimaryBackground)
        cardBackgroundColor = ThemeUtils.resolveHexColor(context, R.attr.color_appSecondaryBackground)
        textColor = ThemeUtils.resolveHexColor(context, R.attr.color_textPrimary)
        secondaryTextColor = ThemeUtils.resolveHexColor(context, R.attr.color_textSecondary)
        tertiaryTextColor = ThemeUtils.resolveHexColor(context, R.attr.color_textTertiary)
        dividerColor = ThemeUtils.resolveHexColor(context, R.attr.color_divider)
    }

    /**
     * Spliced into buildCheckScript and adds no text.
     */
    private fun emptyScript(): String {
        return ""
    }

    /**
     * Theme 1 gives a dark translucent overlay and theme 0 a light one; any other theme value adds
     * no overlay rule.
     */
    private fun buildOverlayStyle(): String {
        val style = StringBuilder()
        if (AppPrefs.getTheme() == 1) {
            // Dark Mode
            style.append(".solution_overlay{position: absolute;" + "left: 0;" + "right: 0;top: 0;bottom: 0;margin: auto;" + "background: rgba(60, 65, 69, 0.7);text-align: center;font-weight: bold;color: #222;}")
        } else if (AppPrefs.getTheme() == 0) {
            // Light Mode
            style.append(".solution_overlay{position: absolute;" + "left: 0;" + "right: 0;top: 0;bottom: 0;margin: auto;" + "background: rgba(255, 255, 255, 0.7);text-align: center;font-weight: bold;color: #222;}")
        }
        return style.toString()
    }

    /**
     * Blurs text by making it transparent and leaving only a soft shadow, darker on the light
     * theme and lighter on the dark one; other theme values add no rule.
     */
    private fun buildBlurredStyle(): String {
        val style = StringBuilder()
        if (AppPrefs.getTheme() == 1) {
            // Dark Mode
            style.append(" .blurred{text-shadow:0 0 5px rgba(255,255,255,0.5);color:transparent;}")
        } else if (AppPrefs.getTheme() == 0) {
            // Light Mode
            style.append(" .blurred{text-shadow:0 0 5px rgba(0,0,0,0.5);color:transparent;}")
        }
        return style.toString()
    }

    /**
     * Unlike the two style builders, only theme 1 gets white text here; every other theme value
     * gets black.
     */
    private fun buildComprehensionOverlay(): String {
        val comprehensionData = StringBuilder()
        if (AppPrefs.getTheme() == 1) {
            // Dark Mode
            comprehensionData.append("<p align=\"center\" style=\"color:white;\">")
        } else {
            // Light Mode
            comprehensionData.append("<p align=\"center\" style=\"color:black;\">")
        }

        comprehensionData.append("This is a part of comprehension section, click to view answer.")
        comprehensionData.append("</p>")
        return comprehensionData.toString()
    }

    /**
     * Uses float division and truncates, e.g. 2 of 3 gives 66; callers must ensure attempts is
     * non-null and non-zero, which buildCorrectPercentageLabel checks.
     */
    private fun getCorrectPercentage(overall: Overall): Int {
        return ((overall.co ?: 0).toFloat() / overall.attempts!! * 100).toInt()
    }

    /**
     * scrollToBottom scrolls 20px every 2ms from the current offset until it passes the question
     * card's height plus 20, e.g. from 0 with an 800px card it stops after 42 ticks at 840. The
     * button is shown when the script runs and hidden once the scroll offset passes the question
     * card.
     */
    private fun scrollToBottomScript(): String {
        return "<script type=\"text/javascript\">" +
            "function scrollToBottom() {\n" +
            "        var currentScrollHeight  = window.pageYOffset || document.documentElement.scrollTop;\n" +
            "        var height = currentScrollHeight;\n" +
            "\t\tfunction frame() {\n" +
            "            height = height + 20;\n" +
            "            window.scrollTo(0, height);\n" +
            "            if (height > document.body.getElementsByClassName('question')[0].scrollHeight + 20) {\n" +
            "                clearInterval(id);\n" +
            "            }\n" +
            "        }\n" +
            "\t\tvar id = setInterval(frame, 2); //\n" +
            "\t}" +
            "document.getElementById('scroll-to-bottom-button').style.display='block';" +
            "document.addEventListener('scroll', function(event){" +
            "if (document.body.getElementsByClassName('question')[0].scrollHeight < document.body.scrollTop) {" +
            "document.getElementById('scroll-to-bottom-button').style.display='none';" +
            "}else{" +
            "document.getElementById('scroll-to-bottom-button').style.display='block';" +
            "}" +
            "});" +
            "</script>"
    }

    /**
     * Wraps tableScrollScript in its own script tag for pages that contain tables.
     */
    private fun buildTableScriptTag(): String {
        return "<script type=\"text/javascript\">${tableScrollScript()}</script>"
    }

    /**
     * The touchstart handler closes an open menu on any touch outside it, but ignores touches on
     * three_dots so dropDownClicked can toggle the menu itself. setBookmark, reportQuestion and
     * askAFriend pass the render index to Android1, and the latter two also close the menu.
     */
    private fun buildActionsScript(index: Int): String {
        return "<script type=\"text/javascript\">" +
            "    document.addEventListener('touchstart', function(event) {\n" +
            "        var specifiedElement = document.getElementById(\"more_drop_down\");\n" +
            "        var isClickInside = specifiedElement.contains(event.target);\n" +
            "        var dotsElement = document.getElementById(\"three_dots\");" +
            "        if (isClickInside) {\n" +
            "          \n" +
            "        }\n" +
            "        else {\n" +
            "           var disp = specifiedElement.style.display;\n" +
            "           if(dotsElement.contains(event.target)){" +
            "               return;" +
            "           }" +
            "           if(disp == \"block\"){" +
            "               specifiedElement.style.display= \"none\";" +
            "                specifiedElement.style.opacity=0;" +
            "           }" +
            "        }\n" +
            "    });" +
            "function setBookmark(image_var){" +
            "if(image_var.src.indexOf(\"ic_test_question_bookmark.png\")>-1){Android1.setBookmark(" + index + ",true);}" +
            "else{" +
            "Android1.setBookmark(" + index + ",false); }" +
            "}" +
            "function reportQuestion(){" +
            "Android1.reportQuestion(" + index + ");" +
            "document.getElementById(\"more_drop_down\").style.display= \"none\";} " +
            "function onHintClicked(hint){Android1.onHintClicked(hint);}" +
            "function askAFriend(){" +
            "document.getElementById(\"more_drop_down\").style.display= \"none\";" +
            "Android1.askAFriend(" + index + ");} " +
            "function dropDownClicked(){" +
            "var dropDown = document.getElementById(\"more_drop_down\"); var disp = dropDown.style.display; if(disp==\"none\"){dropDown.style.display= \"block\"; dropDown.style.opacity=1;} else {dropDown.style.display= \"none\"; dropDown.style.opacity=0;}};" +
            "</script>"
    }

    /**
     * Starts hidden by the #scroll-to-bottom-button CSS rule until scrollToBottomScript shows it.
     */
    private fun scrollToBottomButton(): String {
        return "<div id=\"scroll-to-bottom-button\"><img onclick=\"scrollToBottom()\" src=\"file:///android_asset/ic_scroll_to_bottom.png\"></div>"
    }

    /**
     * Null text counts as having no math.
     */
    private fun containsMathTex(elemString: String?): Boolean {
        return elemString?.contains("math-tex") == true
    }

    /**
     * Only tests at stage "freeze" with a non-blank title and a parseable exam date add text, each
     * as " title (stage): date |", with " : " when the stage is null. The trailing "|" and one
     * leading space are then removed, e.g. " A : d1 | B (Main): d2 |" becomes "A : d1 | B (Main):
     * d2 ". A null list gives an empty string.
     */
    fun buildExamInfo(list: List<TestDetail>?): String {
        var examInfo = ""
        tests@ for (test in list ?: emptyList()) {
            if (test.pypTag.targetInfo.title.isNullOrBlank()) continue@tests
            val isFreeze = test.stage == "freeze"
            if (isFreeze) {
                val date = AppUtils.parseServerTime(test.pypTag.examDate)
                val dateString = if (date != null) DateUtils2.formatDate(date) else null
                val stageText = test.pypTag.examStage
                if (dateString != null) {
                    examInfo += if (stageText == null) {
                        " ${test.pypTag.targetInfo.title} : $dateString |"
                    } else {
                        " ${test.pypTag.targetInfo.title} ($stageText): $dateString |"
                    }
                }
            }
        }
        return examInfo.removeSuffix("|").removePrefix(" ")
    }
}
