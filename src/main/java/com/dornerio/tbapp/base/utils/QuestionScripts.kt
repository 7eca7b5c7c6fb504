/*
 * Builds the inline JavaScript that question pages shown in a WebView run, plus helpers that pack
 * and unpack option prompt/value rows and join answer lists. The two script builders read a
 * SavedQuestionListData and take video fields from only its first tip. They splice values into a
 * raw template: booleans and numbers go in bare, and text goes through escapeJs inside single
 * quotes. The scripts call jQuery as soon as they run and call back into a page object named
 * Android, so the page must load jQuery first and expose that object.
 */
package com.dornerio.tbapp.base.utils

import android.text.TextUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.TestQuestion
import com.dornerio.tbapp.models.norraRio.api.Option
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData

/**
 * Holds no state; every helper lives in the companion object, so callers use calls such as
 * QuestionScripts.buildMcqScript(...) without an instance.
 */
class QuestionScripts {
    companion object {
        /**
         * Returns null for a null or an empty list, so callers get null in both cases. Otherwise
         * it builds one two-slot row per option, prompt in slot 0 and value in slot 1, in list
         * order, and returns what TestQuestion.ArrayToString makes of the rows. splitOptionPairs
         * produces rows of this same prompt/value shape.
         */
        fun optionsToString(options: List<Option?>?): String? {
            if (options == null || options.isEmpty()) return null

            val optionsArray = Array(options.size) { arrayOfNulls<String>(2) }

            for (i in optionsArray.indices) {
                // A null option yields AppUtils.stripTrailingBreaks(null) in both slots instead of skipping
                // the row, so row positions stay aligned with option positions.
                optionsArray[i][0] = AppUtils.stripTrailingBreaks(options[i]?.prompt)
                optionsArray[i][1] = AppUtils.stripTrailingBreaks(options[i]?.value)
            }
            return TestQuestion.ArrayToString(optionsArray)
        }

        private fun escapeJs(value: String): String {
            val sb = StringBuilder(value.length)
            for (ch in value) {
                when (ch) {
                    '\\' -> sb.append("\\\\")
                    '\'' -> sb.append("\\'")
                    '"' -> sb.append("\\\"")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '<' -> sb.append("\\u003c")
                    '>' -> sb.append("\\u003e")
                    '&' -> sb.append("\\u0026")
                    '\u2028' -> sb.append("\\u2028")
                    '\u2029' -> sb.append("\\u2029")
                    else -> sb.append(ch)
                }
            }
            return sb.toString()
        }

        /**
         * Turns text into a JavaScript numeric literal after trimming spaces, and Kotlin's
         * Double.toString output is valid JavaScript: " 2.5 " gives 2.5, "3" gives 3.0, and 1e400
         * gives Infinity. Text that does not parse gives NaN. Because every comparison with NaN is
         * false, isAnsCorrect in the numerical script then returns false for any answer.
         */
        private fun jsNumber(value: String): String {
            return value.trim().toDoubleOrNull()?.toString() ?: "NaN"
        }

        /**
         * Returns the script for a multiple-choice question. reattempt sets the starting mode:
         * true hides the solution and lets the user pick an option, and false shows the solution
         * at once. The correct option is a 1-based position taken from data.co, matching the
         * index()+1 that the script computes for a clicked list item.
         */
        fun buildMcqScript(reattempt: Boolean, savedQuestionListData: SavedQuestionListData): String {
            val data = savedQuestionListData.data
            var correctAnsIndex = data?.co
            // When data is null or co is empty, the value falls back to -1. Blank or non-numeric
            // text is caught later by the toIntOrNull in the template, which also yields -1, so
            // the script always gets an integer. A clicked position is at least 1, so with -1 no
            // pick equals it and every pick reaches the final else branch.
            if (TextUtils.isEmpty(correctAnsIndex)) {
                correctAnsIndex = "-1"
            }

            val tips = savedQuestionListData.tips

            var videoLink = ""
            var isTipsTrics = true
            var videoId = ""
            var ytId = ""
            var videoDuration = ""
            var hostingMedium = ""
            var m3u8 = ""

            // Only the first tip counts, and only when hostingMedium, url, m3u8 and videoId are
            // all non-null; duration and ytid may be null. Otherwise isTipsTrics is false and
            // every video string stays empty. The script then hides the tips section, and the play
            // button's guard prints false, so nothing is sent to Android.
            if (tips.isNullOrEmpty() || tips[0].hostingMedium == null || tips[0].url == null ||
                    tips[0].m3u8 == null || tips[0].videoId == null) {
                isTipsTrics = false
            } else {
                // These !! calls rely on the null checks just above; dropping any of those checks
                // lets a null tip field throw here.
                videoLink = tips[0].url!!
                videoId = tips[0].videoId!!
                // A null duration becomes the text null, since toString on a nullable value yields
                // that.
                videoDuration = tips[0]?.duration.toString() + ""
                hostingMedium = tips[0].hostingMedium!!
                m3u8 = tips[0].m3u8!!
                ytId = if (tips[0].ytid != null) tips[0].ytid!! else ""
            }

            // In this raw string, ${'$'} writes a literal dollar sign for jQuery, because a bare $
            // would start Kotlin interpolation. $reattempt and $isTipsTrics print true or false as
            // JavaScript booleans. Page state lives in globals: the correct and incorrect
            // positions, the last pick and reattemptOn. A pick while reattempt is on marks the
            // option, reports to Android, reveals the solution and unbinds the option click
            // handler, so one pick is graded; hideSolution rebinds it. The View Solution button
            // uses its own label text as its toggle state, so the label strings and this
            // comparison must change together.
            return """   <script>
    var reattempt = $reattempt;    var correctAnsIndex = ${correctAnsIndex?.trim()?.toIntOrNull() ?: -1};
    var incorrectAnsIndex =-1;
    var userAnsIndex;
    var reattemptOn;
    var isTipsTrics = $isTipsTrics;

    function onReattemptClick(){
        var ${'$'}elem = ${'$'}(this);
        var ansIndex = ${'$'}elem.index() + 1;
        userAnsIndex = ansIndex;
        if(ansIndex === correctAnsIndex){
            reattemptCorrect(${'$'}elem);
            Android.reattemptCorrect();
        }else if(ansIndex === incorrectAnsIndex){
            reattemptIncorrectAgain(${'$'}elem)
            Android.reattemptIncorrect();
        }
        else{
            reattemptIncorrect(${'$'}elem);
            Android.reattemptIncorrect();
        }
        ${'$'}("#solution").slideDown()
        ${'$'}("#answerInfo").slideDown()
        ${'$'}("#view-solution").text('Hide Solution');
        ${'$'}("#reattempt-info").hide();
        ${'$'}("#viewSolutionBtn").hide();
    }

    function reattemptCorrect(obj){
        var ansIndex = obj.index() + 1;
        ${'$'}("#img_" + ansIndex).attr("src","file:///android_asset/ic_reattempt_correct_48.png");
        ${'$'}("#img_div_" + ansIndex).css('visibility', 'visible');
        ${'$'}(".option li").eq(ansIndex - 1).attr('id','correctOption');
        if (incorrectAnsIndex !== -1 && incorrectAnsIndex !== correctAnsIndex ) {
            ${'$'}(".option li").eq(incorrectAnsIndex - 1).attr('id','');
            ${'$'}("#img_" + incorrectAnsIndex).attr("src","file:///android_asset/ic_testtaking_incorrect_48.png");
            ${'$'}("#img_div_" + incorrectAnsIndex).css('visibility', 'visible');
        }
        ${'$'}(".option li").off('click', onReattemptClick);
    }

    function reattemptIncorrect(obj){
        var ansIndex = obj.index() + 1;
        if (incorrectAnsIndex !== -1) {
            ${'$'}(".option li").eq(incorrectAnsIndex - 1).attr('id','');
            ${'$'}("#img_" + incorrectAnsIndex).attr("src","file:///android_asset/ic_testtaking_incorrect_48.png");
            ${'$'}("#img_div_" + incorrectAnsIndex).css('visibility', 'visible');
        }
        ${'$'}("#img_"+ansIndex).attr("src","file:///android_asset/ic_reattempt_wrong_48.png");
        ${'$'}("#img_div_" + ansIndex).css('visibility', 'visible');
        ${'$'}(".option li").eq(ansIndex - 1).attr('id','wrongOption');
        ${'$'}("#img_" + correctAnsIndex).attr("src","file:///android_asset/ic_testtaking_correct_48.png");
        ${'$'}("#img_div_" + correctAnsIndex).css('visibility', 'visible');
        ${'$'}(".option li").eq(correctAnsIndex - 1).attr('id','correctOption');
        ${'$'}(".option li").off('click', onReattemptClick);
    }

    function reattemptIncorrectAgain(obj){
        var ansIndex = obj.index() + 1;
        ${'$'}("#img_"+ansIndex).attr("src","file:///android_asset/ic_testtaking_wrong_again_48.png");
        ${'$'}("#img_div_" + ansIndex).css('visibility', 'visible');
        ${'$'}(".option li").eq(ansIndex - 1).attr('id','wrongOption');
        ${'$'}("#img_" + correctAnsIndex).attr("src","file:///android_asset/ic_testtaking_correct_48.png");
        ${'$'}("#img_div_" + correctAnsIndex).css('visibility', 'visible');
        ${'$'}(".option li").eq(correctAnsIndex - 1).attr('id','correctOption');
        ${'$'}(".option li").off('click', onReattemptClick);
    }
        function turnReattemptOn() {
            ${'$'}("#view-solution").text('View Solution');            reattemptOn = true;
            ${'$'}("#re-attempt-switch").prop('checked', true)
            ${'$'}("#reattempt-info").show();            hideSolution()
        }

        function turnReattemptOff() {
            ${'$'}("#view-solution").text('Hide Solution');            reattemptOn=false;
            ${'$'}("#re-attempt-switch").prop('checked', false)
            ${'$'}("#reattempt-info").hide();            showSolution()
        }

        function showSolution(){
            ${'$'}("#solution").slideDown();
            ${'$'}("#answerInfo").slideDown();
            ${'$'}(".option li").attr('id', '');
            if (userAnsIndex !== 'undefined') {
                ${'$'}("#img_div_" + userAnsIndex).css('visibility', 'hidden');
            }
            ${'$'}("#img_" + correctAnsIndex).attr("src", "file:///android_asset/ic_testtaking_correct_48.png");
            ${'$'}("#img_div_" + correctAnsIndex).css('visibility', 'visible');
            ${'$'}(".option li").eq(correctAnsIndex - 1).attr('id', 'correctOption');
            if (incorrectAnsIndex !== -1) {
                ${'$'}("#img_" + incorrectAnsIndex).attr("src", "file:///android_asset/ic_testtaking_incorrect_48.png");
                ${'$'}("#img_div_" + incorrectAnsIndex).css('visibility', 'visible');
                ${'$'}(".option li").eq(incorrectAnsIndex - 1).attr('id', 'wrongOption');
            }
            ${'$'}(".option li").off('click', onReattemptClick);
        }

        function hideSolution(){
            ${'$'}("#solution").slideUp();
            ${'$'}("#answerInfo").slideUp();
            ${'$'}(".option li").attr('id', '');
            if (userAnsIndex !== 'undefined') {
                ${'$'}("#img_div_" + userAnsIndex).css('visibility', 'hidden');
            }
            ${'$'}("#img_div_" + correctAnsIndex).css('visibility', 'hidden');
            ${'$'}("#img_div_" + incorrectAnsIndex).css('visibility', 'hidden');
            ${'$'}(".option li").eq(correctAnsIndex - 1).attr('id', '');
            ${'$'}(".option li").eq(incorrectAnsIndex - 1).attr('id', '');
            ${'$'}(".option li").on('click', onReattemptClick);
        }
    function turnReattemptOnAndroid() {
        Android.turnReattemptOn();
    }

    function turnReattemptOffAndroid() {
        Android.turnReattemptOff();
    }

    ${'$'}(document).ready(function() {
            if(reattempt){
                reattemptOn = true;
                ${'$'}("#solution").hide();
                ${'$'}("#answerInfo").hide();
                ${'$'}("#reattempt-info").show();            }
            else{
                reattemptOn = false;
                ${'$'}("#view-solution").text('Hide Solution');
                ${'$'}("#solution").show();
                ${'$'}("#answerInfo").show();
                ${'$'}("#reattempt-info").hide();
            }
            ${'$'}("#view-solution").click(function() {
                if (${'$'}(this).text() == 'View Solution') {
                    ${'$'}("#view-solution").text('Hide Solution');
                    showSolution();
                } else {
                    ${'$'}("#view-solution").text('View Solution');
                    ${'$'}("#solution").slideUp()
                    ${'$'}("#answerInfo").slideUp()
                    if(reattemptOn){
                        hideSolution()
                    }                }
            });
        var reattemptSwitchState = ${'$'}("#re-attempt-switch").prop('checked');
        if (reattemptSwitchState) {
            ${'$'}(".option li").on('click', onReattemptClick)
        } else {
            ${'$'}(".option li").off('click', onReattemptClick)
        }
        ${'$'}("#re-attempt-switch").change(function() {
            if (this.checked) {
                ${'$'}("#view-solution").text('View Solution');
                turnReattemptOn();
                turnReattemptOnAndroid();
            } else {
                ${'$'}("#view-solution").text('Hide Solution');
                turnReattemptOff();
                turnReattemptOffAndroid();
            }
        });
       ${'$'}('.tab__btn').click(function(){
                var tab = ${'$'}(this).attr('data-tab');
                ${'$'}('.tab__btn').removeClass('active-tab');
                ${'$'}('.tab__content').removeClass('active-tab');
                ${'$'}(this).addClass('active-tab');
                ${'$'}("#"+tab).addClass('active-tab');

            })

            if(isTipsTrics) {
                ${'$'}('.tips-tricks-show').show();
            }
            else {
                ${'$'}('.tips-tricks-show').hide();
            }
            ${'$'}('.tab--play-btn').click(function(){
              console.log('video play');               if(${isTipsTrics}){                   Android.onTipsVideoClicked(
'${escapeJs(videoId)}',
'${escapeJs(videoLink)}',
'${escapeJs(videoDuration)}',
'${escapeJs(hostingMedium)}',
'${escapeJs(m3u8)}',
'${escapeJs(ytId)}'
);}
             })    });</script>"""
        }

        /**
         * Returns the script for a numerical-answer question. An answer is correct when it lies in
         * the closed range from numericalMin to numericalMax, both passed through jsNumber. With
         * min 2.5 and max 3.0, answers of 2.5 and 3.0 are correct and 3.01 is not. reattemptAns
         * parses input with parseFloat, which reads a leading number, so 2.5cm is graded as 2.5.
         */
        fun buildNumericalScript(reattempt: Boolean, numericalMin: String, numericalMax: String, question: SavedQuestionListData): String {
            // url and videoId are vals assigned exactly once in each branch below, so both are
            // definitely assigned before the template reads them.
            val url: String
            val videoId: String
            var videoDuration = ""
            var hostingMedium = ""
            var m3u8 = ""
            var ytId = ""
            var isTipsTrics = true
            val tips = question.tips

            if (tips.isNullOrEmpty() || tips[0].hostingMedium == null || tips[0].url == null ||
                    tips[0].m3u8 == null || tips[0].videoId == null) {
                isTipsTrics = false
                // These empty values still appear in the onTipsVideoClicked call in the template,
                // but its if($isTipsTrics) guard prints false, so that call never runs.
                url = ""
                videoId = ""
            } else {
                url = tips[0].url!!
                videoId = tips[0].videoId!!
                videoDuration = tips[0]?.duration.toString() + ""
                hostingMedium = tips[0].hostingMedium!!
                m3u8 = tips[0].m3u8!!
                ytId = if (tips[0].ytid != null) tips[0].ytid!! else ""
            }

            // The ready handler starts in the mode given by reattempt. turnReattemptOn clears and
            // enables the input and shows the submit button, and turnReattemptOff restores the
            // stored answer and grades it with the correct or incorrect icon. Submitting runs
            // reattemptAns: non-empty input goes through isAnsCorrect, is reported through
            // Android.reattemptCorrect or reattemptIncorrect and is shown with the reattempt
            // icons; empty input shows the unattempted state. The keyup handler binds submit only
            // while the field has text, calling off before on so repeated keystrokes leave a
            // single handler.
            return """    <script>
        var reattempt = $reattempt;        var numericalMin = ${jsNumber(numericalMin)};
        var numericalMax = ${jsNumber(numericalMax)};
        var userAns = "''";
        var onReattemptAns;        var reattemptOn = reattempt;
        var isTipsTrics = $isTipsTrics;
function reattemptAns() {
            var attemptedAns = ${'$'}("#user_answer").val();
            if (attemptedAns && attemptedAns.toString().length > 0) {
                onReattemptAns = attemptedAns;
                ${'$'}("#view-solution").text('Hide Solution');
                ${'$'}("#reattempt-info").hide();
                ${'$'}("#submit-button").css('display','none');
                if (isAnsCorrect(parseFloat(attemptedAns))) {
                    reattemptCorrect();
                } else {
                    reattemptIncorrect();
                }
            }            else{
                numericalUnattempted();
            }
            showSolution(false);        }
function reattemptCorrect() {
            Android.reattemptCorrect();            numericalCorrect(true);
        }
function reattemptIncorrect() {
            Android.reattemptIncorrect();            numericalIncorrect(true);
        }
function addCorrectNumericalClass () {
            ${'$'}("#ans_div input").addClass('correctNumerical')
            ${'$'}(".numerical").addClass('correctNumerical')
            ${'$'}("#submit-button button").addClass('correctNumerical')
        }
        function removeCorrectNumericalClass () {
            ${'$'}("#ans_div input").removeClass('correctNumerical')
            ${'$'}(".numerical").removeClass('correctNumerical')
            ${'$'}("#submit-button button").removeClass('correctNumerical')
        }
        function addWrongNumericalClass () {
            ${'$'}("#ans_div input").addClass('wrongNumerical')
            ${'$'}(".numerical").addClass('wrongNumerical')
            ${'$'}("#submit-button button").addClass('wrongNumerical')
        }
        function removeWrongNumericalClass () {
            ${'$'}("#ans_div input").removeClass('wrongNumerical')
            ${'$'}(".numerical").removeClass('wrongNumerical')
            ${'$'}("#submit-button button").removeClass('wrongNumerical')
        }function numericalUnattempted(){
            removeWrongNumericalClass();
            removeCorrectNumericalClass();
            ${'$'}("#reattemptStateImg").attr("src", "")
            ${'$'}("#reattemptStateImg").css('visibility', 'hidden');
            ${'$'}("#user-answer-label").css('display', 'none');
            ${'$'}(".numerical input").attr("placeholder", "You did not attempt this question")
            ${'$'}(".numerical input").css("border-bottom", "none")

        }function numericalCorrect(showReattemptSymbol){
            // ${'$'}("#user_answer").attr('id', 'correctOption')
            if (showReattemptSymbol) {
                ${'$'}("#reattemptStateImg").attr("src", "file:///android_asset/ic_reattempt_correct_48.png")
            }
            else {
                ${'$'}("#reattemptStateImg").attr("src", "file:///android_asset/ic_testtaking_correct_48.png")
                ${'$'}("#user-answer-label").css('display', 'table-caption');
            }
            ${'$'}("#reattemptStateImg").css('visibility', 'visible');
            removeWrongNumericalClass();
            addCorrectNumericalClass();
            // ${'$'}("#user_answer").css("background-color", "#e2f6e2");
        }
function numericalIncorrect(showReattemptSymbol){
            // ${'$'}("#user_answer").attr('id', 'wrongOption')
            if (showReattemptSymbol) {
                ${'$'}("#reattemptStateImg").attr("src", "file:///android_asset/ic_reattempt_wrong_48.png")
            }
            else {
                ${'$'}("#reattemptStateImg").attr("src", "file:///android_asset/ic_testtaking_incorrect_48.png")
                ${'$'}("#user-answer-label").css('display', 'table-caption');
            }
            ${'$'}("#reattemptStateImg").css('visibility', 'visible');
            // ${'$'}("#user_answer").css("background-color", "#f6e2e2");
            removeCorrectNumericalClass();
            addWrongNumericalClass();
        }
function numericalIncorrectAgain() {
            ${'$'}("#reattemptStateImg").attr("src", "file:///android_asset/ic_testtaking_wrong_again_48.png")
            ${'$'}("#reattemptStateImg").css('visibility', 'visible');
            removeCorrectNumericalClass();
            addWrongNumericalClass();
        }
        function turnReattemptOn() {
            ${'$'}("#view-solution").text('View Solution');            reattemptOn = true;
            ${'$'}("#re-attempt-switch").prop('checked', true)
            ${'$'}("#reattempt-info").show();
${'$'}(".numerical input").attr("placeholder", "Answer");${'$'}(".numerical input").css("border-bottom", "1px solid #A9A9A9");            hideSolution();
            ${'$'}("#submit-button").css('display','table-cell');
            ${'$'}("#submit-button").on('click',reattemptAns);
            ${'$'}("#user-answer-label").css('display', 'none');            removeWrongNumericalClass ();
            removeCorrectNumericalClass ();
            if(${'$'}('#user_answer').val() === '' || ${'$'}('#user_answer').val() === undefined){
                ${'$'}("#submit-button").off('click',reattemptAns);
                ${'$'}("#submit-button button").css('color','grey');
                ${'$'}("#submit-button button").prop('disabled',true);            }
            else{
                ${'$'}("#submit-button").on('click',reattemptAns);
                ${'$'}("#submit-button button").css('color','#059ac4');
                ${'$'}("#submit-button button").prop('disabled',false);            }        }

function turnReattemptOff() {
            ${'$'}("#view-solution").text('Hide Solution');            reattemptOn = false;
            ${'$'}("#re-attempt-switch").prop('checked', false)
            ${'$'}("#user-answer-label").css('display', 'table-caption');
            ${'$'}("#reattempt-info").hide();
            ${'$'}("#user_answer").val(userAns);
            onReattemptAns = userAns;
            ${'$'}(".numerical input").attr("placeholder", "Answer");
            ${'$'}(".numerical input").css("border-bottom", "1px solid #A9A9A9")
            showSolution(true)
            ${'$'}("#submit-button").css('display','none');
            ${'$'}("#submit-button").off('click',reattemptAns);
        }
function showSolution(showUserAns) {
            ${'$'}("#answerInfo").slideDown();
            ${'$'}("#solution").slideDown();
            ${'$'}("#user_answer").prop('disabled', true);
            if ((userAns || userAns === 0) && userAns.toString().length > 0 && showUserAns) {                if (isAnsCorrect(userAns)) {
                    numericalCorrect(false);
                } else {
                    numericalIncorrect(false);
                }
            }
            else if((onReattemptAns || onReattemptAns === 0)  && onReattemptAns.toString().length > 0){                if (isAnsCorrect(onReattemptAns)) {
                    numericalCorrect(true);
                } else {
                    numericalIncorrect(true);
                }
            }
            else
            {
                numericalUnattempted();
            }
        }
        function isAnsCorrect(userAnsFloat){
            if(userAnsFloat>=numericalMin && userAnsFloat<=numericalMax){
                return true;
            }
            else{
                return false;
            }
        }

        function hideSolution() {
            ${'$'}("#ans_div").attr('class','');
            ${'$'}("#answerInfo").slideUp();
            ${'$'}("#solution").slideUp();
            ${'$'}("#user_answer").val('');
            ${'$'}("#user_answer").prop('disabled', false);
            ${'$'}("#reattemptStateImg").css('visibility', 'hidden');
            if(${'$'}("#re-attempt-switch").prop('checked')) {
                removeWrongNumericalClass();
                removeCorrectNumericalClass();
            }
        }

        function turnReattemptOnAndroid() {
             Android.turnReattemptOn();
        }

        function turnReattemptOffAndroid() {
             Android.turnReattemptOff();
        }
${'$'}(document).ready(function() {
            if (reattempt) {
                turnReattemptOn();
            } else {
                turnReattemptOff();
            }
            ${'$'}("#view-solution").click(function() {
                if (${'$'}(this).text() == 'View Solution') {
                    ${'$'}("#view-solution").text('Hide Solution');
                    ${'$'}("#user_answer").val(userAns);
                    if (reattemptOn) {                       ${'$'}('#submit-button').css('display', 'none');                    }                    showSolution(true);
                } else {
                    ${'$'}("#view-solution").text('View Solution');
                    ${'$'}("#solution").slideUp()
                    ${'$'}("#answerInfo").slideUp()
                    if (reattemptOn) {
                        hideSolution();
                        ${'$'}('#submit-button').css('display', 'table-cell');                        ${'$'}("#user-answer-label").css('display', 'none');
                        ${'$'}(".numerical input").css("border-bottom", "1px solid #A9A9A9")
                        ${'$'}(".numerical input").attr("placeholder", "Answer");                    }
                }
            });
            var reattemptSwitchState = ${'$'}("#re-attempt-switch").prop('checked');
            if (reattemptSwitchState) {
                // ${'$'}("ul li").on('click', onReattemptClick)
            } else {
                // ${'$'}("ul li").off('click', onReattemptClick)
            }
            ${'$'}("#re-attempt-switch").change(function() {
                if (this.checked) {
                    turnReattemptOn();
                    turnReattemptOnAndroid();

                } else {
                    turnReattemptOff();
                    turnReattemptOffAndroid();
                }
            });
            ${'$'}('#user_answer').on('keyup', function(){
                if(${'$'}(this).val() === '' || ${'$'}(this).val() === undefined){
                    ${'$'}("#submit-button").off('click',reattemptAns);
                    ${'$'}("#submit-button button").css('color','grey');
                    ${'$'}("#submit-button button").prop('disabled',true);                }
                else{
                    ${'$'}("#submit-button").off('click',reattemptAns).on('click',reattemptAns);
                    ${'$'}("#submit-button button").css('color','#059ac4');
                    ${'$'}("#submit-button button").prop('disabled',false);                }
            });            ${'$'}('.tab__btn').click(function(){
                var tab = ${'$'}(this).attr('data-tab');
                ${'$'}('.tab__btn').removeClass('active-tab');
                ${'$'}('.tab__content').removeClass('active-tab');
                ${'$'}(this).addClass('active-tab');
                ${'$'}("#"+tab).addClass('active-tab');

            })

            if(isTipsTrics) {
                ${'$'}('.tips-tricks-show').show();
            }
            else {
                ${'$'}('.tips-tricks-show').hide();
            }
           ${'$'}('.tab--play-btn').click(function(){
               console.log('video play');

                   if($isTipsTrics){               Android.onTipsVideoClicked(
'${escapeJs(videoId)}',
'${escapeJs(url)}',
'${escapeJs(videoDuration)}',
'${escapeJs(hostingMedium)}',
'${escapeJs(m3u8)}',
'${escapeJs(ytId)}'
               );}

                   })
        });function submitButtonClicked () {
            document.getElementById('submit-button').style.display = 'none';
            document.getElementById('edit-button').style.display = 'table-cell';
            document.getElementById('user_answer').disabled = true;
            //Android.onAnswered(4, document.getElementById("user_answer").value, null);
        }    </script>"""
        }

        /**
         * Returns a script whose functions forward page actions to the Android object, with
         * questionId written in as a number literal. setBookmark does not use its own arguments:
         * it always passes the id and false. reportQuestion passes the id, and
         * showDetailedTimeIndicatorDialog passes nothing.
         */
        fun buildBookmarkScript(questionId: Int): String {
            // Both the + concatenation and the $questionId template print the same decimal text,
            // and since the id is an Int it needs no escaping.
            return "<script type=\"text/javascript\">" +
                    "function setBookmark(image_var, isAttempted){" +
                    "    Android.setBookmark(" + questionId + ",false);" +
                    "}" +
                    "function reportQuestion(){" +
                    "Android.reportQuestion($questionId);" +
                    "}" +
                    "function showDetailedTimeIndicatorDialog(){" +
                    "Android.showDetailedTimeIndicatorDialog();" +
                    "}" +
                    "</script>"
        }

        // Sorts the answers in place and joins them with ", "
        fun joinAnswers(answers: ArrayList<String>?): String {
            val sb = StringBuilder()
            // A null list yields an empty string, the same as an empty list.
            if (answers != null) {
                // sort uses natural String order, which compares character codes, so "10" comes
                // before "9" and uppercase comes before lowercase; the caller sees the new order
                // too.
                answers.sort()
                // c counts appended items so that the separator goes only between them. For [b,
                // a], sorting gives [a, b]; c is 1 after a, so ", " follows it, and c equals the
                // size after b, so nothing follows. The result is "a, b".
                var c = 0
                answers.forEach {
                    c++
                    sb.append(it)
                    if (c < answers.size) sb.append(", ")
                }
            }
            return sb.toString()
        }

        /**
         * Turns a separator-joined string into prompt/value rows by reading tokens in pairs, the
         * first of each pair into slot 0 and the second into slot 1. Null or empty input returns
         * null.
         */
        fun splitOptionPairs(answer: String?): Array<Array<String?>>? {
            if (answer == null || TextUtils.isEmpty(answer)) return null
            // The separator constant is compiled as a regular expression, so any regex
            // metacharacters in it act as patterns. Kotlin's split keeps empty tokens, trailing
            // ones included, so adjacent separators give empty strings rather than merging.
            val toks = answer.split(Questions.OPTIONS_SEPARATOR.toRegex()).toTypedArray()
            // Integer division drops an unpaired token: the five tokens p1 v1 p2 v2 x give two
            // rows and x is ignored, and a single token gives an empty array.
            val optionsArray = Array(toks.size / 2) { arrayOfNulls<String>(2) }
            var tokIndex = 0
            for (i in optionsArray.indices) {
                optionsArray[i][0] = toks[tokIndex++]
                optionsArray[i][1] = toks[tokIndex++]
            }
            return optionsArray
        }
    }
}
