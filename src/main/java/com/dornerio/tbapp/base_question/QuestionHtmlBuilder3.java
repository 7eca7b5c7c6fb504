/*
 * Builds the HTML, CSS and JavaScript for a single question page and loads it into a WebView,
 * where the page's scripts call native code through an interface registered under the name
 * "Android". renderQuestion drives the process. It refreshes the theme colours into fields, picks
 * scripts by question type and answer state, and builds the header, content, options or numerical
 * input and solution. It then wraps every table and puts the head in front. Most builder methods
 * are string factories that read the shared colour fields and the isMireLin flag, so
 * loadThemeColors must run before any styles are built, and isMireLin holds whatever the latest
 * renderQuestion set. The ids the builders write (index_circle, my_timer, the id_ and img_
 * prefixes, solution, user_answer, more_drop_down) are the same ids the generated scripts look up,
 * so markup and scripts must change together.
 */
package com.dornerio.tbapp.base_question;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.prefs.AppPrefs;
import com.dornerio.tbapp.base.utils.ImageUtils;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.models.misc.TestQuizPracticeUtils;
import com.dornerio.tbapp.resource_module.R;

import java.io.IOException;
import java.io.InputStream;

public class QuestionHtmlBuilder3 {

    /**
     * Pixel width and height of the status icons in buildOptionList and of the submit icon in
     * buildNumericalInput, so changing it resizes both.
     */
    int optionIconSize = 20;
    /**
     * These colour fields stay null until loadThemeColors runs. String concatenation would then
     * write the text null into the CSS, so with the no-arg constructor loadThemeColors has to be
     * called before commonStyles or compactStyles.
     */
    private String backgroundColor;
    private String secondaryBackgroundColor;
    private String textPrimaryColor;
    private String textSecondaryColor;
    private String textTertiaryColor;
    private String dividerColor;
    /**
     * Default background for #personalityCorrectOption. loadThemeColors overwrites it only for
     * theme 1 and never restores it, so once a theme 1 load has happened the darker value stays on
     * this instance.
     */
    private String personalityCorrectOptionBackground = "rgba(240, 244, 255, 0.65)";
    /**
     * The marked-option pair is read only by compactStyles, and every loadThemeColors call sets
     * it, with one pair per theme branch.
     */
    private String markedOptionBackground;
    private String markedOptionBorderColor;
    /**
     * Set by renderQuestion from the question's runtime type and read by buildOptionList to
     * suppress the image-expand icon. Calling buildOptionList on its own uses whatever value the
     * last renderQuestion left here.
     */
    boolean isMireLin = false;
    public QuestionHtmlBuilder3() {
        // Lets the WebView draw the whole document rather than only its visible part. Both
        // constructors set this process-wide flag, but the no-arg one leaves every colour field
        // null.
        WebView.enableSlowWholeDocumentDraw();
        // Turns off remote inspection of WebView contents for the whole process.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * Text placed inside the comprehension solution overlay. Theme 1 gets white text and any other
     * theme value gets black.
     */
    private String comprehensionNote() {
        StringBuilder sb = new StringBuilder();
        if (AppPrefs.getTheme() == 1) {
            sb.append("<p align=\"center\" style=\"color:white;\">This is a part of comprehension section, click to view answer.</p>");
        } else {
            sb.append("<p align=\"center\" style=\"color:black;\">This is a part of comprehension section, click to view answer.</p>");
        }
        return sb.toString();
    }

    /**
     * Produces test-mode duration text without zero padding: 125 gives 2 minutes and 5 seconds,
     * "2min 5sec", and 45 gives "45sec". Once there is at least one minute the seconds part is
     * always written, so 180 gives "3min 0sec".
     */
    private String formatDurationText(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;


        String result = "";

        if (minutes > 0) {
            result = result.concat("" + minutes).concat("min ");
            result = result.concat("" + seconds).concat("sec");
        } else {
            result = result.concat("" + seconds).concat("sec");
        }

        return result;
    }

    /**
     * Fills the reported-question card template from the assets and returns html with the card and
     * an opened question div appended. A status of "reported" selects the pending text, colour and
     * icon, any other non-null status selects the resolved variant, and status must not be null.
     * issueArray and commentArray carry the first two reports and must be the same length; later
     * reports arrive in the Temp arrays. On an IOException the input html is returned unchanged,
     * with no card and no question div.
     */
    private String buildReportedCard(String status, String addedOn, String expertReply, int expertReplyLikeDislikeStatus, String[] issueArray, String[] commentArray, String[] issueArrayTemp, String[] commentArrayTemp, Context context, String html) {
        try {
            // The buffer is sized from available() and filled by a single read call, so the whole
            // template is taken in as one chunk.
            InputStream input = context.getAssets().open("reported_question_report_template.html");
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            // Decodes the bytes with the platform default charset.
            String text = new String(buffer);
            text = text.replace("{reported_status}",
                    (status.equals("reported")) ? context.getString(R.string.pending) : context.getString(R.string.questions_resolved));
            text = text.replace("{reported_status_color}",
                    (status.equals("reported")) ? "#EF3C53" : "#50a349");
            text = text.replace("{reported_question_status_image}", (status.equals("reported")) ? "file:///android_asset/ic_reported_question_pending.png" : "file:///android_asset/ic_reported_question_resolved.png");
            // addedOn is parsed as a server timestamp and shown as day, month and year.
            text = text.replace("{reported_date}", AppUtils.formatDayMonthYear(AppUtils.parseServerTime(addedOn)));
            // Placeholders are numbered from 1, so index 0 fills {comment1_header} and
            // {comment1_message}. A null issue or comment is written as "none" and anything else
            // is HTML-escaped.
            int index = 0;
            while (index < issueArray.length) {
                text = text.replace("{comment" + (index + 1) + "_header}", issueArray[index] != null ? TextUtils.htmlEncode(issueArray[index]) : "none");
                text = text.replace("{comment" + (index + 1) + "_message}", commentArray[index] != null ? TextUtils.htmlEncode(commentArray[index]) : "none");
                // Only non-first slots set {should_sec_comment_display}. An empty or null comment
                // hides that block with "none", otherwise it gets "block". With the two-slot
                // arrays from buildMireLinBody this runs once, at index 1.
                if (index != 0) {
                    if (TextUtils.isEmpty(commentArray[index])){
                        text = text.replace("{should_sec_comment_display}", "none");
                    } else {
                        text = text.replace("{should_sec_comment_display}", "block");
                    }
                }
                index++;
            }
            // Reports after the first two are inserted as one block before the expert reply is
            // handled.
            text = injectSecondaryComments(text, issueArrayTemp, commentArrayTemp);
            // When a reply exists, the filled template goes through injectExpertReply, which swaps
            // out the reply section marker. Without a reply the marker stays in the text.
            if (expertReply != null){
                html += injectExpertReply(text, expertReply, expertReplyLikeDislikeStatus);
            } else {
                html += text;
            }
            // This trailing opening div matches the one renderQuestion writes for ordinary
            // questions, so the header and content land inside a question block in both cases.
            return html + "<div class=\"question\">";
        } catch (IOException e) {
            e.printStackTrace();
            return html;
        }
    }

    /**
     * Builds one issue/comment div per entry and puts the whole block in place of
     * {secondary_comments}. comment must be at least as long as issue, and null entries become
     * "none". Empty arrays produce an empty block, which still removes the placeholder.
     */
    private String injectSecondaryComments(String html, String[] issue, String[] comment) {
        String secondaryCommentDiv = "";
        int index = 0;

        while (index < issue.length) {
            String secondaryCommentTemp = "<div class='issue_comment'><p><b>Issue: </b> {comment_header}</p> <p><b>Your Comments: </b>{comment_message}</p></div>";
            String commentHeader = (issue[index] != null) ? TextUtils.htmlEncode(issue[index]) : "none";
            secondaryCommentTemp = secondaryCommentTemp.replace("{comment_header}", commentHeader);
            String commentSubheader = (comment[index] != null) ? TextUtils.htmlEncode(comment[index]) : "none";
            secondaryCommentTemp = secondaryCommentTemp.replace("{comment_message}", commentSubheader);
            secondaryCommentDiv += secondaryCommentTemp;
            index++;
        }
        html = html.replace("{secondary_comments}", secondaryCommentDiv);
        return html;
    }

    /**
     * Picks the icons from the reaction: 0 shows both inactive, 1 shows like active, and any other
     * value shows dislike active. The result replaces the exact text " <section
     * id=\"experts_reply\"></section>", including its leading space, so a template differing by
     * one space is left untouched.
     */
    private String injectExpertReply(String html, String expertReply, int expertReplyLikeDislikeStatus) {
        String expertReplyDivTemplate = "<div class=\"clearfix\" id='reply'>\n" +
                "<p><b>Expert's Reply: </b>{reply_message}</p>\n";
        expertReplyDivTemplate = expertReplyDivTemplate + "<img onclick=\"dislikeExpertReply()\" height=\"20px\" id=\"dislike_expert_reply\" src=\"{reported_question_dislike_image}\"\n" +
                "                 style=\"float:right; margin-top: 10px;\" width=\"20px\"/>\n" +

                "            <img onclick=\"likeExpertReply()\" id =\"like_expert_reply\" height=\"20px\" src=\"{reported_question_like_image}\"\n" +
                "                 style=\"float:right; margin-right: 10px; margin-top: 10px;\" width=\"20px\"/></div>";
        String expertReplyDiv = "";
        if (expertReplyLikeDislikeStatus == 0) {
            expertReplyDiv = expertReplyDivTemplate.replace("{reported_question_like_image}", "file:///android_asset/ic_like_inactive.png");
            expertReplyDiv = expertReplyDiv.replace("{reported_question_dislike_image}", "file:///android_asset/ic_dislike_inactive.png");
        } else if (expertReplyLikeDislikeStatus ==1) {
            expertReplyDiv = expertReplyDivTemplate.replace("{reported_question_like_image}", "file:///android_asset/ic_like_active.png");
            expertReplyDiv = expertReplyDiv.replace("{reported_question_dislike_image}", "file:///android_asset/ic_dislike_inactive.png");
        } else {
            expertReplyDiv = expertReplyDivTemplate.replace("{reported_question_like_image}", "file:///android_asset/ic_like_inactive.png");
            expertReplyDiv = expertReplyDiv.replace("{reported_question_dislike_image}", "file:///android_asset/ic_dislike_active.png");
        }
        // The reply is parsed as HTML to plain text and then re-escaped, so its tags are dropped
        // and only their text is shown. For example, "<b>5 &lt; 6</b>" becomes "5 < 6" after
        // fromHtml and "5 &lt; 6" after htmlEncode.
        expertReplyDiv = expertReplyDiv.replace("{reply_message}", (Html.fromHtml(expertReply) == null)? "none" :  TextUtils.htmlEncode(Html.fromHtml(expertReply).toString()));
        html = html.replace(" <section id=\"experts_reply\"></section>", expertReplyDiv);
        return html;
    }

    /**
     * A title of up to 40 characters is returned with each tab turned into two non-breaking
     * spaces. A longer title is cut to its first 40 characters plus "..." with no tab replacement,
     * so a 45-character title yields 43 characters. title must not be null.
     */
    private String truncateForDisplay(String title) {
        if (title.length() <= 40) {
            return title.replace("\t", "&nbsp;&nbsp;");
        } else {
            String temp = "";
            int k = 0;
            while (k < 40) {
                temp = temp + (title.charAt(k));
                k++;
            }
            temp = temp + "...";
            return temp;
        }
    }

    /**
     * Blur rule for the comprehension solution: the text colour becomes transparent so only a
     * blurred shadow shows. Theme 1 uses a light shadow, theme 0 a dark one, and any other theme
     * value produces no rule.
     */
    private String blurredStyle() {
        StringBuilder sb = new StringBuilder();
        if (AppPrefs.getTheme() == 1) {
            sb.append(" .blurred{text-shadow:0 0 5px rgba(255,255,255,0.5);color:transparent;}");
        } else if (AppPrefs.getTheme() == 0) {
            sb.append(" .blurred{text-shadow:0 0 5px rgba(0,0,0,0.5);color:transparent;}");
        }
        return sb.toString();
    }

    /**
     * Zero-pads both parts into mm:ss, so 65 gives "01:05". Minutes are not capped at 59, so 3725
     * seconds gives "62:05".
     */
    private String formatTime(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;


        String result = "";

        if (minutes < 10)
            result = result.concat("0" + minutes);
        else
            result = result.concat("" + minutes);

        result = result.concat(":");

        if (seconds < 10)
            result = result.concat("0" + seconds);
        else
            result = result.concat("" + seconds);

        return result;
    }

    /**
     * Builds the badge row and the actions row of the question header. CORRECT and WRONG get the
     * same fixed badge backgrounds that optionClickScript later sets on index_circle. UNSEEN gets
     * an outline in textSecondaryColor, and every other state gets a filled textSecondaryColor
     * background. The timer paragraph, the bookmark icon and the Ask a Friend entry depend on the
     * flags, while Report Question is always in the overflow menu.
     */
    private String buildQuestionHeader(
            int qno,
            Questions.QuestionState state,
            int timeSpent,
            boolean showTimer,
            String questionTitle,
            boolean isBookmarked,
            boolean showActions
    ) {
        // Every branch wraps the badge row in a div styled display:none, so index_circle, the
        // title and my_timer stay in the DOM for scripts without being shown. Each branch also
        // ends inside an unclosed style attribute, which the next append closes together with the
        // size rules and the number.
        String ret =
                (state == Questions.QuestionState.CORRECT) ?
                        "<div style=\"margin-bottom: 10px; display:none\">" +
                                "<div style=\"display: table;position:absolute;\" >" +
                                "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\">" +
                                "<p id=\"index_circle\" style=\"text-align:center; vertical-align: middle; "
                                + "color: #FFF !important; background:#20B24E;"
                        :
                        (state == Questions.QuestionState.WRONG) ?
                                "<div style=\"margin-bottom: 10px; display:none\">" +
                                        "<div style=\"display: table;position:absolute;\" >" +
                                        "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\">" +
                                        "<p id=\"index_circle\" style=\"text-align:center; vertical-align: middle; "
                                        + "color: #FFF !important; background:#F5586C;"
                                :
                                (state == Questions.QuestionState.UNSEEN) ?
                                        "<div style=\"margin-bottom: 10px; display:none\">" +
                                                "<div style=\"display: table;position:absolute;\" >" +
                                                "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\">" +
                                                "<p id=\"index_circle\" style=\"text-align:center; vertical-align: middle; color: "
                                                        + textSecondaryColor + " !important; border-radius: 100px;  border:1px solid "
                                                        + textSecondaryColor + ";"
                                        :
                                        "<div style=\"margin-bottom: 10px; display:none\">" +
                                                "<div style=\"display: table;position:absolute;\" >" +
                                                "<div style=\"padding-right:7px; display: table-cell; vertical-align:middle;\">" +
                                                "<p id=\"index_circle\" style=\"text-align:center; vertical-align: middle; color: #FFF !important; background:"
                                                        + textSecondaryColor + ";";


        ret += " border-radius:25px;padding-top:1px; height: 22px;width: 23px;line-height: 23px; font-size:12px\">"
                + qno + "</p>"
                + "</div>"
                + "<p style=\"font-size:12px; color:" + textSecondaryColor + " !important; margin-top:4px;\">" + truncateForDisplay(questionTitle) + "</p>"
                + "<div style=\" padding-right:15px;display: table-cell; vertical-align:middle;\">";

        // my_timer is the element timerScript rewrites every second. Its first text uses the same
        // mm:ss format, taken from timeSpent.
        if (showTimer) {
            ret += "<p id=\"my_timer\" style=\"font-size:14px; color:" + textTertiaryColor + " !important;\"><b>"
                    + formatTime(timeSpent)
                    + "</b></p>";
        }
        ret += "</div>" +
                "</div>" +
                "<div style=\"height:25px; display: table; width:100%\" >" +
                "<div style=\"height:25px; display:table-cell;vertical-align:middle; float:right\">";

        if (showActions) {
            // setBookmark in questionActionsScript tests this src file name to decide the next
            // state. "ic_test_question_bookmarked.png" does not contain
            // "ic_test_question_bookmark.png", so the two icons are told apart.
            ret += "<img onclick=\"setBookmark(this)\"  style=\"padding-right:10px; height:60% !important;\"";
            if (isBookmarked) {
                ret += " src=\"file:///android_asset/ic_test_question_bookmarked.png\">";
            } else {
                ret += " src=\"file:///android_asset/ic_test_question_bookmark.png\">";
            }
        }

        // more_drop_down starts with the inline value display:none, which is the exact value
        // dropDownClicked compares against. It also starts at opacity 0, which dropDownClicked
        // raises to 1 when it opens the menu.
        ret += "<div style=\"display:inline-block\"><img id=\"three_dots\" "
                + "onclick=\"dropDownClicked()\" "
                + "style=\"padding-left:10px;height: 60% !important;padding-top: 5px;\" "
                + "src=\"file:///android_asset/ic_over_flow_menu_grey.png\"><div "
                + "id=\"more_drop_down\" "
                + "style=\"position: absolute; width: auto; min-width: 150px; right: 10px;background: "
                + secondaryBackgroundColor
                + "; border-radius: 2px;  box-shadow:0px 5px 2px rgba(0,0,0,0.2); padding: 5px;transition:all 0.3s linear;display:none; visibility: visible; opacity: 0\"><p onclick=\"reportQuestion()\" "
                + "style=\" padding: 5px; \">Report Question</p>";

        if (showActions) {
            ret += "<p style=\" padding: 5px;\" onclick=\"askAFriend()\">Ask a Friend</p>";
        }

        ret += "</div> "
                + "</div>";
        ret += "</div>" +
                "</div>" +
                "</div>";

        return ret;
    }

    /**
     * Overlay that covers a comprehension solution until removeSolutionOverlay hides it. Theme 1
     * uses a dark translucent fill, theme 0 a light one, and other theme values produce no rule.
     */
    private String solutionOverlayStyle() {
        StringBuilder sb = new StringBuilder();
        if (AppPrefs.getTheme() == 1) {
            sb.append(".solution_overlay{" +
                    "position: absolute;" +
                    "left: 0;" +
                    "right: 0;" +
                    "top: 0;" +
                    "bottom: 0;" +
                    "margin: auto;" +
                    "background: rgba(60, 65, 69, 0.7);" +
                    "text-align: center;" +
                    "font-weight: bold;" +
                    "color: #222;" +
                    "}");
        } else if (AppPrefs.getTheme() == 0) {
            sb.append(".solution_overlay{" +
                    "position: absolute;" +
                    "left: 0;" +
                    "right: 0;" +
                    "top: 0;" +
                    "bottom: 0;" +
                    "margin: auto;" +
                    "background: rgba(255, 255, 255, 0.7);" +
                    "text-align: center;" +
                    "font-weight: bold;" +
                    "color: #222;" +
                    "}");
        }

        return sb.toString();
    }

    /**
     * Defines the handlers that the expert reply icons call. questionId and replyId are placed
     * inside single-quoted JavaScript string literals, so native code receives them as strings.
     */
    private String expertReplyScript(String questionId, String replyId) {
        return "<script type =\"text/javascript\">" +
                "function likeExpertReply(){" +
                "Android.onLikeExpertReply(\n'" + questionId + "','" + replyId + "'\n);" +
                "}" +
                "function dislikeExpertReply(){" +
                "Android.onDislikeExpertReply(\n'"+ questionId + "','" + replyId +"'\n);" +
                "}" +
                "function inactiveLikeDislikeExpertFeedback(){" +
                "Android.onInactiveLikeDislikeExpertFeedback(\n'" + questionId + "','" + replyId + "'\n);" +
                "}" +
                "</script>";
    }

    /**
     * saveEditText is attached to the oninput event of the numerical fields. It reports the
     * field's current text on every change as a single answer, with null in place of a
     * multi-select list.
     */
    public String editTextScript(int questionIndex) {
        return "<script type=\"text/javascript\">"
                + "function saveEditText() {" +
                "  var x = document.getElementById('user_answer').value;" +
                " Android.onAnswered(" + questionIndex + ",x,null)" +
                "}" +
                "</script>";
    }

    /**
     * Wraps the answer and the solution in the #solution block. solStyle is inserted as raw
     * attributes, which renderQuestion uses to start the block hidden until a script shows it. The
     * blur class and the overlay appear only when isComp is true and skipOverlay is false.
     */
    public String buildSolutionSection(boolean skipOverlay, boolean isComp,
                                       String solution, String solStyle, String answer, int votes) {
        String ret = "<div id = \"solution\" " + solStyle + "><div";

        if (isComp && !skipOverlay) {
            ret += " class = \"blurred\"";
        }

        ret += "><p style = \"padding-left:8px; padding-top:8px; color:#7F8696; font-size:14px\">"
                + "<i>Solution:  "
                + answer
                + "<div style = \"padding-left:12px; padding-right:12px; padding-bottom:6px; padding-top:6px; \">"
                + solution
                + "</div>"
                + "</div>";

        if (isComp && !skipOverlay) {
            // Tapping the overlay runs removeSolutionOverlay from optionClickScript. That function
            // hides the first overlay and clears the class of the first blurred element.
            ret += "<div class=\"solution_overlay\" onclick = removeSolutionOverlay();>" + comprehensionNote() + "</div>";
        }

        ret += "</i>";

        ret += "<div id=\"like-dislike-panel\" style=\"height: 38px;\"> Was this solution helpful? <div style=\"margin-right: 20px\">";

        // votes -1 shows dislike active, and tapping dislike clears the vote. votes 1 shows like
        // active, and tapping like clears it. Any other value shows both icons inactive with
        // ordinary like and dislike handlers.
        if (votes == -1) {
            ret += "<img onclick=\"likeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_inactive.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>"
                    + "<img onclick=\"inactiveLikeDislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_active.png\" alt=\"dislike-icon\" style=\"height: 26px !important; transform:rotateY(180deg); margin-top: 2px\"></img>";
        } else if (votes == 1) {
            ret += "<img onclick=\"inactiveLikeDislikeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_active.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>"
                    + "<img onclick=\"dislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_inactive.png\" alt=\"dislike-icon\" style=\"height: 26px !important;transform:rotateY(180deg); margin-top: 2px\"></img>";
        } else {
            ret += "<img onclick=\"likeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_inactive.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>"
                    + "<img onclick=\"dislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_inactive.png\" alt=\"dislike-icon\" style=\"height: 26px !important; transform:rotateY(180deg); margin-top: 2px\"></img>";
        }
        ret += "</div></div>";


        ret += "</div>";

        return ret;
    }

    /**
     * Tab variant of the solution block. It starts with a Tips & Tricks button and a closing div
     * for a container the caller must have opened, then the tab-1 content, and it follows the same
     * isComp && !skipOverlay rule for blur and overlay. The feedback panel is written only when
     * isSuesRecived is false. In that panel, votes -1 still wires dislikeSolution to the dislike
     * icon and votes 1 still wires likeSolution to the like icon.
     */
    public String buildTipsSolutionSection(boolean skipOverlay, boolean isComp,
                                       String solution, String solStyle, String answer, int votes, boolean isSuesRecived) {
        String ret = (isComp && !skipOverlay)?"        <div class=\"tab__btn tips-tricks-show tab--play-btn\" data-tab=\"tab-2\" style = \"width : 160px; margin-left:12px;\"> <img src=\"file:///android_asset/ic_play_white_circular.png\" style=\"width: 20px\"> <span><img src=\"file:///android_asset/ic_flash_tips.png\" width=\"14px\"></span> Tips & Tricks</div>\n" +
                "    </div><div id=\"tab-1\" class=\"tab__content active-tab\"><div class = \"blurred\"":"        <div class=\"tab__btn tips-tricks-show tab--play-btn\" data-tab=\"tab-2\" style = \"width : 160px; margin-left:12px;\"> <img src=\"file:///android_asset/ic_play_white_circular.png\" style=\"width: 20px\"> <span><img src=\"file:///android_asset/ic_flash_tips.png\" width=\"14px\"></span> Tips & Tricks</div>\n" +
                "    </div><div id=\"tab-1\" class=\"tab__content active-tab\"><div";

        ret += "><p> "
                + "<div style = \"padding-left:12px; padding-right:12px; padding-bottom:6px; padding-top:6px; \">"
                + solution
                + "</div>"
                + "</div>";

        if (isComp && !skipOverlay) {
            ret += "<div class=\"solution_overlay\" onclick = removeSolutionOverlay();>" + comprehensionNote() + "</div>";
        }

        if (!isSuesRecived) {
            ret += "<div id=\"like-dislike-panel\" style=\"height: 32px;\">  <div style=\"float: left;margin-top: 6px; color: 89959b;\">Was this solution helpful? </div> <div style=\"float: right;\">";
            if (votes == -1) {
                ret += "<img onclick=\"likeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_inactive.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>"
                        + "<img id =\"dislike_solution\" onclick=\"dislikeSolution()\" src=\"file:///android_asset/ic_dislike_active.png\" alt=\"dislike-icon\" style=\"height: 26px !important; transform:rotateY(180deg); margin-top: 2px; margin-right: 13px;\"></img>";
            } else if (votes == 1) {
                ret += "<img id =\"like_solution\" onclick=\"likeSolution()\" src=\"file:///android_asset/ic_like_active.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>"
                        + "<img onclick=\"dislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_inactive.png\" alt=\"dislike-icon\" style=\"height: 26px !important;transform:rotateY(180deg); margin-top: 2px;  margin-right: 13px;\"></img>";
            } else {
                ret += "<img onclick=\"likeSolution()\" id =\"like_solution\" src=\"file:///android_asset/ic_like_inactive.png\" alt=\"like-icon\" style=\"height: 26px !important; margin-right: 25px\"></img>"
                        + "<img onclick=\"dislikeSolution()\" id =\"dislike_solution\" src=\"file:///android_asset/ic_dislike_inactive.png\" alt=\"dislike-icon\" style=\"height: 26px !important; transform:rotateY(180deg); margin-top: 2px;  margin-right: 13px;\"></img>";
            }
        }
        ret += "</div></div>";

        ret += "</div>";
        ret += " ";
        ret += "</div>";

        return ret;
    }

    /**
     * The stylesheet renderQuestion uses. It concatenates the theme fields, so loadThemeColors
     * must have run first. It defines the ids and classes that other builders and scripts assign,
     * such as correctOption, wrongOption, markedOption, numerical, solution_overlay, blurred,
     * like-dislike-panel and scroll-to-bottom-button, which starts hidden. There are two
     * ::-webkit-scrollbar rule sets, and the later one wins wherever both set the same property.
     */
    public String commonStyles() {
        return "<style type=\"text/css\"> ::-webkit-scrollbar {width: 4px;height: 4px;}  ::-webkit-scrollbar-track {background: #fff;}::-webkit-scrollbar-thumb {background-color:  #4788f4;} body {color:" + textPrimaryColor + "; margin:0px; margin-bottom:70px;} "
                + ".question {padding: 16px; font-size: 16px; border-bottom: 1px solid "
                + dividerColor
                + "; margin-bottom:10px; background:"
                + secondaryBackgroundColor
                + "; } "
                + ".option{ padding:0; margin-left:8px; margin-right:8px;} "
                + ".option li{box-sizing:border-box; font-size: 20px 16px; width:100%; display:table; border: 1px solid transparent; border-bottom-color: "
                + dividerColor
                + "; list-style:none; padding:18px; margin-top:5px; margin-bottom:5px; border-radius:2px; background:"
                + secondaryBackgroundColor
                + "; }  "
        + ".solution {position: relative;padding:16px;border-bottom: 1px solid "
                + dividerColor + "; margin-bottom:20px; border-radius:3px; background:"
                + secondaryBackgroundColor
                + "; overflow: hidden;}"
                + solutionOverlayStyle() +
                " .solution_overlay p{position: absolute;padding: 16px;left: 0;right:0;margin: 0;top: 50% !important;-webkit-transform: translate(0,-50%);transform: translate(0,-50%);} "
                + "#solution{border-bottom: 1px solid "
                + dividerColor + "; position: relative;padding:8px 0;margin-bottom:20px;background:"
                + secondaryBackgroundColor
                + ";overflow: hidden;}"
                + blurredStyle()
                + " .numerical {width: 96%; padding-top: 30px;padding-bottom: 30px;margin-bottom:70px; margin-top: 50px; margin-right:2%; margin-left:2%; border-bottom:1px solid "
                + dividerColor+ "; border-radius:1px; background:"
                + secondaryBackgroundColor
                + ";display: table; }" +
                "#like-dislike-panel { border-top:1px solid "
                + dividerColor + "; background: "
                + secondaryBackgroundColor
                + "; padding-top:8px; padding-left: 10px;        display:flex; font-size: 13px;\n" +
                "        justify-content: space-between;\n" +
                "        align-items: center;\n" +
                "color: #86 a1ae; color:"
                + textSecondaryColor
                + ";font - style:normal;}" +
                "#ans_div{padding-left: 20px!important;}" +
                ".numerical input{background: #fff!important;border-bottom: 1px solid #A9A9A9!important;font-style:normal!important;outline: none!important;}" +
                ".numerical button{background: #fff!important;border: 0px!important;}" +
                ".numerical input:active,.numerical input:focus {border-bottom: 2px solid #1FBAD6!important;}" +
                ".wrongNumerical {background: #ffcccc!important;}" +
                ".correctNumerical {background: #b2ffb2!important;}" +
                "#submit-button button{color: #059ac4!important;}" +
                "#edit-button button{color: grey;}" +
                " #correctOption{ border-radius:1px; background:rgba(139, 213, 139, 0.25); border:1px solid rgba(110, 194, 110, 0.85); } " +
                "#personalityCorrectOption{ border-radius:1px; background:" + personalityCorrectOptionBackground + ";border:1px solid rgba(10, 76, 238, 1);}" +
                "#personalityMarkedOption{ border-radius:1px; background:rgba(247, 248, 250, 0.25);border:1px solid rgba(91, 95, 105, 1);}" +
                "#personalityPreviousWrongOption{border-radius:1px; background:rgba(247, 248, 250, 0.25);border:1px solid rgba(198, 204, 218, 1);}" +
                " .markedOption{ border-radius:1px !important; background:rgba(170, 216, 225, 0.25) !important; border:1px solid rgba(42, 160, 182, 0.85) !important; } " +
                "#wrongOption{ border-radius:1px; background:rgba(254, 159, 159, 0.25); border:1px solid rgba(231, 67, 67, 0.85); } " +
                ".float-left {" +
                "    float:left;" +
                "}" +
                ".float-right {" +
                "    float:right;" +
                "}" +
                " input::-webkit-outer-spin-button, input::-webkit-inner-spin-button {  -webkit-appearance: none;  margin: 0;} " +
                "p {margin:0; padding:0; line-height:23px; font-family:'roboto'; font-size:16px; color:" + textPrimaryColor + " !important; } " +
                "span {margin:0; padding:0; line-height:23px; font-family:'roboto'; font-size:16px; color:" + textPrimaryColor + " !important; } " +
                "img {max-width: 100% !important; height: auto !important;} " +
                ".MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: " + textPrimaryColor + " !important; stroke: " + textPrimaryColor + " !important}" +
                "#scroll-to-bottom-button{position:fixed;bottom:40px;right:10px;height:15vw;width:15vw;border-radius:50%;cursor:pointer;z-index:10;display:none;background-color: transparent!important;-webkit-tap-highlight-color:rgba(0,0,0,0);}" +
                ".tab__btn {\n" +
                "        display: inline-block;\n" +
                "        position: relative;\n" +
                "        color: #3B4A54;\n" +
                "        white-space: nowrap;\n" +
                "        padding: 12px 16px;\n" +
                "        cursor: pointer;\n" +
                "    }\n\n" +
                ".btn {\n" +
                "            display: inline-block;\n" +
                "            margin: 8px;\n" +
                "            font-weight: 400;\n" +
                "            text-align: center;\n" +
                "            vertical-align: middle;\n" +
                "            touch-action: manipulation;\n" +
                "            cursor: pointer;\n" +
                "            border: 1px solid #000000;\n" +
                "            white-space: nowrap;\n" +
                "            padding: 6px 12px;\n" +
                "            font-size: 14px;\n" +
                "            line-height: 1.42857143;\n" +
                "            border-radius: 0;\n" +
                "            -webkit-user-select: none;\n" +
                "            -moz-user-select: none;\n" +
                "            -ms-user-select: none;\n" +
                "            user-select: none;\n" +
                "        }\n" +
                "        .btn-primary {\n" +
                "            border: 1px solid transparent;\n" +
                "            color: #fff;\n" +
                "            background-color: #28B999;\n" +
                "            border-color: #28B999;\n" +
                "        }\n" +
                "        .multi-info {\n" +
                "            color: #CDCDCD!important;\n" +
                "            font-size: 14px!important;\n" +
                "        }\n" +
                "    .tab--play-btn {\n" +
                "        background: #4788f4;\n" +
                "        color: #fff;\n" +
                "        font-size: 16px;\n" +
                "        padding: 12px;" +
                "        font-weight: 700;\n" +
                "        border-radius: 8px;\n" +
                "        display: flex;\n" +
                "        align-items: center;\n" +
                "    }\n\n" +
                "    .tab--play-btn span {\n" +
                "        border-left: 1px solid #fff;\n" +
                "        height: 20px;\n" +
                "        display: inline-block;\n" +
                "        padding-left: 6px;\n" +
                "        margin: 0 4px 0 8px;\n" +
                "    }\n" +
                "::-webkit-scrollbar {\n" +
                "      width: 10px;\n" +
                "      height: 10px;\n" +
                "    }\n\n" +
                "    /* Track */\n" +
                "    ::-webkit-scrollbar-track {\n" +
                "      background: #F0F0F0;\n" +
                "    }\n\n" +
                "    /* Handle */\n" +
                "    ::-webkit-scrollbar-thumb {\n" +
                "      background: #F0F0F0;\n" +
                "      width: 2px;\n" +
                "      box-shadow: inset 0 0 10px 10px #4788F4;\n" +
                "      border: solid 6px transparent;\n" +
                "      border-bottom: solid 0px transparent;\n" +
                "      border-radius: 10px;\n" +
                "    }" +
                "     div.compClass {\n" +
                "     height: 100px;\n" +
                "     overflow: hidden;\n" +
                "     text-overflow: ellipsis; \n" +
                "     white-space: normal; \n" +
                "     }" +
                 "</style>";
    }

    /**
     * Alternative stylesheet with rounded option borders, markedOption colours taken from
     * markedOptionBackground and markedOptionBorderColor, and a #numericalInput text colour.
     * renderQuestion calls commonStyles, not this one.
     */
    public String compactStyles() {
        return "<style type=\"text/css\"> body {color:" + textPrimaryColor + "; margin:0px; font-family: 'Roboto Regular';} "
                + ".question {padding: 16px; font-size: 16px; line-height: 18px;  margin-bottom:10px; background:"
                + secondaryBackgroundColor
                + "; } "
                + ".option{ padding:0; margin-left:14px; margin-right:14px;} "
                + ".option li{box-sizing:border-box; font-size: 20px 16px; width:100%; display:table; border: 1px solid #89959b; border: 1.5px solid rgba(137, 149, 155, .4); list-style:none; padding:18px; margin-top:5px; margin-bottom:5px; border-radius:6px; background:"
                + secondaryBackgroundColor
                + "; }  .option li span{"
                + "      line-height: 18px;"
                + "  } " + ".solution {position: relative;padding:16px;border-bottom: 1px solid "
                + dividerColor + "; margin-bottom:20px; border-radius:3px; background:"
                + secondaryBackgroundColor
                + "; overflow: hidden;}"
                + solutionOverlayStyle() +
                " .solution_overlay p{position: absolute;padding: 16px;left: 0;right:0;margin: 0;top: 50% !important;-webkit-transform: translate(0,-50%);transform: translate(0,-50%);} "
                + "#solution{border-bottom: 1px solid "
                + dividerColor + "; position: relative;padding:8px 0;margin-bottom:20px;background:"
                + secondaryBackgroundColor
                + ";overflow: hidden;}"
                + blurredStyle()
                + " .numerical {width: 96%; padding-top: 30px;padding-bottom: 30px;margin-bottom:70px; margin-top: 50px; margin-right:2%; margin-left:2%; border-bottom:1px solid "
                + dividerColor+ "; border-radius:1px; background:"
                + secondaryBackgroundColor
                + ";display: table; }" +
                "#like-dislike-panel { border-top:1px solid "
                + dividerColor + "; background: "
                + secondaryBackgroundColor
                + "; padding-top:8px; padding-left: 10px;        display:flex; font-size: 13px;\n" +
                "        justify-content: space-between;\n" +
                "        align-items: center;\n" +
                "color: #86 a1ae; color:"
                + textSecondaryColor
                + ";font - style:normal;}" +
                "#ans_div{padding-left: 20px!important;}" +
                ".numerical input{background: #fff!important;border-bottom: 1px solid #A9A9A9!important;font-style:normal!important;outline: none!important;}" +
                ".numerical button{background: #fff!important;border: 0px!important;}" +
                ".numerical input:active,.numerical input:focus {border-bottom: 2px solid #1FBAD6!important;}" +
                ".wrongNumerical {background: #ffcccc!important;}" +
                ".correctNumerical {background: #b2ffb2!important;}" +
                "#submit-button button{color: #059ac4!important;}" +
                "#edit-button button{color: grey;}" +
                " #correctOption{ border-radius:1px; background:rgba(139, 213, 139, 0.25); border:1px solid rgba(110, 194, 110, 0.85); } " +
                "#personalityCorrectOption{ border-radius:1px; background:" + personalityCorrectOptionBackground + ";border:1px solid rgba(10, 76, 238, 1);}" +
                "#personalityMarkedOption{ border-radius:1px; background:rgba(247, 248, 250, 0.25);border:1px solid rgba(91, 95, 105, 1);}" +
                "#personalityPreviousWrongOption{border-radius:1px; background:rgba(247, 248, 250, 0.25);border:1px solid rgba(198, 204, 218, 1);}" +
                " .markedOption{ " +
                    "border-radius: 6px !important; " +
                    "background: " + markedOptionBackground + "!important; " +
                    "border: 1.5px solid " + markedOptionBorderColor + "!important; " +
                    "} " +
                "#wrongOption{ border-radius:1px; background:rgba(254, 159, 159, 0.25); border:1px solid rgba(231, 67, 67, 0.85); } " +
                ".float-left {" +
                "    float:left;" +
                "}" +
                ".float-right {" +
                "    float:right;" +
                "}" +
                " input::-webkit-outer-spin-button, input::-webkit-inner-spin-button {  -webkit-appearance: none;  margin: 0;} " +
                "p {margin:0; padding:0; line-height:23px; font-family:'roboto'; font-size:16px; color:" + textPrimaryColor + " !important; } " +
                "span {margin:0; padding:0; line-height:23px; font-family:'roboto'; font-size:16px; color:" + textPrimaryColor + " !important; } " +
                "img {max-width: 100% !important; height: auto !important;} " +
                ".MathJax_SVG svg > g, .MathJax_SVG_Display svg > g {fill: " + textPrimaryColor + " !important; stroke: " + textPrimaryColor + " !important}" +
                "#scroll-to-bottom-button{position:fixed;bottom:40px;right:10px;height:15vw;width:15vw;border-radius:50%;cursor:pointer;z-index:10;display:none;background-color: transparent!important;-webkit-tap-highlight-color:rgba(0,0,0,0);}" +
                ".tab__btn {\n" +
                "        display: inline-block;\n" +
                "        position: relative;\n" +
                "        color: #3B4A54;\n" +
                "        white-space: nowrap;\n" +
                "        padding: 12px 16px;\n" +
                "        cursor: pointer;\n" +
                "    }\n\n" +
                ".btn {\n" +
                "            display: inline-block;\n" +
                "            margin: 8px;\n" +
                "            font-weight: 400;\n" +
                "            text-align: center;\n" +
                "            vertical-align: middle;\n" +
                "            touch-action: manipulation;\n" +
                "            cursor: pointer;\n" +
                "            border: 1px solid #000000;\n" +
                "            white-space: nowrap;\n" +
                "            padding: 6px 12px;\n" +
                "            font-size: 14px;\n" +
                "            line-height: 1.42857143;\n" +
                "            border-radius: 0;\n" +
                "            -webkit-user-select: none;\n" +
                "            -moz-user-select: none;\n" +
                "            -ms-user-select: none;\n" +
                "            user-select: none;\n" +
                "        }\n" +
                "        .btn-primary {\n" +
                "            border: 1px solid transparent;\n" +
                "            color: #fff;\n" +
                "            background-color: #28B999;\n" +
                "            border-color: #28B999;\n" +
                "        }\n" +
                "        .multi-info {\n" +
                "            color: #CDCDCD!important;\n" +
                "            font-size: 14px!important;\n" +
                "        }\n" +
                "    .tab--play-btn {\n" +
                "        background: #4788f4;\n" +
                "        color: #fff;\n" +
                "        font-size: 16px;\n" +
                "        padding: 12px;" +
                "        font-weight: 700;\n" +
                "        border-radius: 8px;\n" +
                "        display: flex;\n" +
                "        align-items: center;\n" +
                "    }\n\n" +
                "    .tab--play-btn span {\n" +
                "        border-left: 1px solid #fff;\n" +
                "        height: 20px;\n" +
                "        display: inline-block;\n" +
                "        padding-left: 6px;\n" +
                "        margin: 0 4px 0 8px;\n" +
                "    }\n" +
                "::-webkit-scrollbar {\n" +
                "      width: 10px;\n" +
                "      height: 10px;\n" +
                "    }\n\n" +
                "    /* Track */\n" +
                "    ::-webkit-scrollbar-track {\n" +
                "      background: #F0F0F0;\n" +
                "    }\n\n" +
                "    /* Handle */\n" +
                "    ::-webkit-scrollbar-thumb {\n" +
                "      background: #F0F0F0;\n" +
                "      width: 2px;\n" +
                "      box-shadow: inset 0 0 10px 10px #4788F4;\n" +
                "      border: solid 6px transparent;\n" +
                "      border-bottom: solid 0px transparent;\n" +
                "      border-radius: 10px;\n" +
                "     }" +
                "     #numericalInput {" +
                "     color: " + textPrimaryColor + ";" +
                "}" +
                "     div.compClass {\n" +
                "     height: 100px;\n" +
                "     overflow: hidden;\n" +
                "     text-overflow: ellipsis; \n" +
                "     white-space: normal; \n" +
                "     }" +
                 "</style>";
    }

    /**
     * true returns formatDurationText output, such as "2min 5sec" for 125. false returns
     * formatTime output, such as "02:05".
     */
    public String formatTimeForMode(int seconds, boolean shouldFormatForTestMode) {
        if (shouldFormatForTestMode) {
            return formatDurationText(seconds);
        } else {
            return this.formatTime(seconds);
        }
    }

    /**
     * Each option is a {label, html} pair. When isSkipped (the isAnswered result) is true, the
     * answer's option gets id correctOption and the user's differing pick gets wrongOption, with
     * visible icons. The answer is checked first, so a correct pick shows only correctOption.
     * Otherwise each option gets the id "id_<label>", which checkclick strips back to the label,
     * plus a hidden icon. answer and userAnswer must be non-null when isSkipped is true, and a
     * null options array gives an empty list.
     */
    public String buildOptionList(String[][] options, boolean isSkipped,
                                  String answer, String userAnswer) {
        String optionString = "<ul class = \"option\">";
        int i = 0;
        if (options != null) {
            for (String[] opt : options) {
                String style = "";
                if (isSkipped) {
                    if (answer.equals(opt[0])) {
                        style = " id = \"correctOption\" ";
                    } else if (userAnswer.equals(opt[0])) {
                        style = " id = \"wrongOption\" ";
                    } else {
                        style = "";
                    }
                } else {
                    style = " id = \"id_" + opt[0] + "\" ";
                }

                optionString += "<li " + style + " style= \"display:inline-block; width:100%\"" +
                        " onclick = checkclick(this);><div style = \"text-align: left; display:inline-block; vertical-align: middle; width:10%; color:#7F8696\"><i>"
                        + Questions.correctImagesSrc(AppUtils.stripTrailingBreaks(opt[0]))
                        + ".&nbsp </i></div><div style = \"display:inline-block; vertical-align: middle; width:80%; \">"
                        + Questions.correctImagesSrc(AppUtils.stripTrailingBreaks(opt[1]));
                // The expand icon is added when the option HTML has a src attribute and a .png or
                // .PNG name, except for MireLin questions. i is the zero-based option position
                // passed to imageClicked.
                if (opt[1].contains("src=") &&
                        (opt[1].contains(".png") || opt[1].contains(".PNG")) &&
                        !isMireLin) {
                    optionString += "<img onclick=\"imageClicked(" + i + ")\"" +
                            "src=\"file:///android_asset/ic_expand.png\" " +
                            "alt = \"img\" width=30px; " +
                            "height=30px;/>";
                }

                optionString += "</div>";

                i++;

                // The status cell holds the correct icon by default but keeps it hidden, so the
                // img_<label> element exists for checkclick to reveal or to switch to the
                // incorrect icon.
                String img = "";
                String vis = " visibility: hidden; ";
                if (style.contains("correctOption")) {
                    img = "ic_testtaking_correct_48.png";
                    vis = "";
                } else if (style.contains("wrongOption")) {
                    img = "ic_testtaking_incorrect_48.png";
                    vis = "";
                } else {
                    img = "ic_testtaking_correct_48.png";
                }

                optionString += "<div style = \"text-align: right; display:inline-block; vertical-align:" +
                        " middle; " + vis + " width:10%; \">"
                        + "<img id=\"img_" + Questions.correctImagesSrc(AppUtils.stripTrailingBreaks(opt[0])) + "\" style=\"width:" + optionIconSize + "px !important; height: " + optionIconSize + "px !important;\" "
                        + "src=\"file:///android_asset/" + img + "\" alt = \"img\"/></div></li>";
            }
        }
        optionString += "</ul>";
        return optionString;
    }

    /**
     * Renders the number field and the submit icon. An unanswered question, or an answered one
     * with an empty answer, gets the grey submit icon. Otherwise the answer is normalised, parsed
     * and checked inclusively against min and max, which sets correctOption or wrongOption on the
     * container and the matching icon. The field is then disabled and shows the normalised value.
     * min and max must parse as doubles in that branch.
     */
    public String buildNumericalInput(String min, String max, boolean isSkipped, String userAnswer) {
        String input = "<div class = \"numerical\" ";
        String style = "background:" + backgroundColor + ";";
        String placeholder = "";
        String src = "";

        if (!isSkipped || userAnswer.equals("")) {
            src = "file:///android_asset/ic_submit_gray.png";
        } else {

            // Only one normalisation runs: spaces are removed if there are any, otherwise commas
            // become dots. "1 000" gives "1000" and "3,5" gives "3.5", but "1 0,5" becomes "10,5",
            // which does not parse.
            if (userAnswer.contains(" ")) {
                userAnswer = userAnswer.replaceAll(" ", "");
            } else if (userAnswer.contains(",")) {
                userAnswer = userAnswer.replace(",", ".");
            }
            double qvalue = 0;
            // If parsing fails, qvalue stays at 0, so the answer is graded as if it were zero.
            try {
                qvalue = Double.parseDouble(userAnswer);
            } catch (Exception e) {

            }

            // Worked example: min "2.5", max "3" and answer "2,8" normalise to 2.8, which lies
            // within both bounds, so the container gets correctOption and the correct icon.
            if (qvalue >= Double.parseDouble(min) && qvalue <= Double.parseDouble(max)) {
                style = " background:" + backgroundColor + "; ";
                input += " id = \"correctOption\" ";
                src = "file:///android_asset/ic_testtaking_correct_48.png";
            } else {
                style = " background:" + backgroundColor + "; ";
                input += " id = \"wrongOption\" ";
                src = "file:///android_asset/ic_testtaking_incorrect_48.png";
            }
        }

        // numericalCheckScript and saveEditText look up the img id submitButton and the input id
        // user_answer. An unanswered field gets the "Enter Answer" placeholder and an answered one
        // gets none.
        input +=
                ">" +
                        "<img id= \"submitButton\" " +
                        " src=\"" + src +
                        "\" alt=\"Submit\"" +
                        " onclick = \"checkAnswer()\" style=\" padding-top:5px; width:" + optionIconSize + "px !important; height: " + optionIconSize + "px !important; float: right\">" +
                        "<div style=\"padding-right:5px; overflow: hidden;\"><input type=\"number\"" +
                        " oninput=\"saveEditText()\" " +
                        (!isSkipped ? "placeholder=\"Enter Answer\"" : placeholder) +
                        " onkeyup=\"onKeyUp()\" style = \" " + style + " color:#111111; padding:5px; height:30px; border:#FAFAFA; width:100%;\" " +
                        "id = \"user_answer\"";

        if (isSkipped) {
            input += "disabled value = \"" + userAnswer + "\" ";
        }

        input += ">" +
                "</div></div>";

        return input;
    }


    /**
     * Renders a field for a new attempt, prefilled with userAnswer, next to a SUBMIT label with
     * the id submit-button, which submitEditScript shows and hides. The state image always starts
     * as the incorrect icon, and any parse exception is swallowed.
     */
    public String buildNumericalReattempt(String min, String max, boolean isSkipped, String userAnswer) {

        double qvalue = 0;
        try {
            if (isSkipped && !(userAnswer == null) && !userAnswer.equals("")) {
                qvalue = Double.parseDouble(userAnswer);
                // the comparison result is not used
                if (qvalue >= Double.parseDouble(min)) {
                    Double.compare(qvalue, Double.parseDouble(max));
                }
            }
        } catch (Exception e) {

        }

        String input =
                "<div class = \"numerical\">\n" +
                        "    <div id=\"ans_div\" style=\"position: relative;display: table-cell;padding-right:5px; overflow: hidden;\"><img id=\"reattemptStateImg\" src=\"file:///android_asset/ic_testtaking_incorrect_48.png\" alt=\"Submit\" style=\"float:right;position:absolute;width: 20px !important;height: 20px !important;visibility: visible;right: 10px;top: 13px;bottom: 0px;margin: auto 0;\">\n" +
                        "        <label id=\"user-answer-label\" style=\"color: #89959B!important; font-size:10px; margin-left: 5px; width:100px; display:none;\" for=\"user_answer\">Your Answer</label>\n" +
                        "        <input type=\"number\" placeholder=\"Re - Attempt Answer\" style = \" color:"
                        + textPrimaryColor
                        + "; padding:5px; height:30px; border:#FAFAFA; width:100%;\" id = \"user_answer\" value = \"" + userAnswer + "\">\n" +
                        "    </div>\n" +
                        "    <label id=\"submit-button\" style=\"cursor: pointer;display: table-cell;text-align:center;width: 120px;\"><button>SUBMIT</button></label>\n" +
                        "</div>";

        return input;
    }


    /**
     * A plain editable number field for free entry. It is prefilled with userAnswer and reports
     * each change through saveEditText.
     */
    public String buildNumericalAnswerInput(String userAnswer) {
        String input = "<div class = \"numerical\">";
        String style = "background:" + backgroundColor + ";";

        input += "<div id=\"ans_div\" style=\"display: table-cell;padding-right:5px; overflow: hidden;\"><input type=\"number\"" +
                " placeholder=\"Enter Answer\" oninput=\"saveEditText()\"" +
                " style = \"" + style + "color:"
                + textPrimaryColor
                + "; padding:5px; height:30px; border:#FAFAFA; width:100%;\"" +
                " id = \"user_answer\" value = \"" + userAnswer + "\"></div></div>";

        return input;
    }

    /**
     * Math is detected by the math-tex marker appearing anywhere in the HTML, and null counts as
     * no math.
     */
    public boolean containsMath(String html) {
        return html != null && html.contains("math-tex");
    }

    /**
     * Like buildOptionList, but the items have no click handlers. A null userAnswer becomes empty
     * so the comparisons cannot throw. When isAnswered is true, the answer gets correctOption and
     * the user's pick gets wrongOption. Otherwise every option gets "id_<label>" and the current
     * pick also gets the markedOption class. Status cells get 1-based ids img_div_1, img_div_2 and
     * so on, while imageClicked receives the zero-based position.
     */
    public String buildSimpleOptionList(String[][] options, boolean isAnswered,
                                  String answer, String userAnswer) {
        if(userAnswer == null) userAnswer = "";
        String optionString = "<ul class = \"option\">";
        int i = 0, j=1;
        if (options != null) {
            for (String[] opt : options) {
                String style = "";

                if (isAnswered) {
                    if (answer.equals(opt[0])) {
                        style = " id = \"correctOption\" ";
                    } else if (userAnswer.equals(opt[0])) {
                        style = " id = \"wrongOption\" ";
                    } else {
                        style = "";
                    }
                } else {
                    style = " id = \"id_" + opt[0] + "\" ";
                    if (userAnswer.equals(opt[0])) {
                        style = style + " class=\"markedOption\"";
                    }
                }

                optionString += "<li " + style + " style= \"display:inline-block; width:100%\"" +
                        " ><div style = \"text-align: left; display:inline-block;  word-break: break-word; vertical-align: middle; width:10%; color:#7F8696\"><i>"
                        + opt[0]
                        + ".&nbsp </i></div><div style = \"display:inline-block; vertical-align: middle; width:80%; \">"
                        + Questions.correctImagesSrc(opt[1]);

                // Image detection here goes through ImageUtils rather than the .png check in
                // buildOptionList, and it applies to MireLin questions too.
                if (ImageUtils.Companion.containsImageTag(opt[1])) {
                    optionString += "<img onclick=\"imageClicked(" + i + ")\"" +
                            "src=\"file:///android_asset/ic_expand.png\" " +
                            "alt = \"img\" width=30px; " +
                            "height=30px;/>";
                }

                optionString += "</div>";

                String img = "";
                String vis = " visibility: hidden; ";
                if (style.contains("correctOption")) {
                    img = "ic_testtaking_correct_48.png";
                    vis = "";
                } else if (style.contains("wrongOption")) {
                    img = "ic_testtaking_incorrect_48.png";
                    vis = "";
                } else {
                    img = "ic_testtaking_correct_48.png";
                }

                optionString += "<div id =img_div_"+j+" style = \"text-align: right; display:inline-block; vertical-align:" +
                        " middle; " + vis + " width:10%; \">"
                        + "<img id=\"img_" + opt[0] + "\" style=\"width:20px !important; height: 20px !important;\" "
                        + "src=\"file:///android_asset/" + img + "\" alt = \"img\"/></div></li>";
                i++;
                j++;
            }
        }
        optionString += "</ul>";
        return optionString;
    }

    /**
     * In answered mode every status cell stays hidden. The icon name lives in img, which is
     * declared outside the loop, so an option that matches neither the answer nor the user's pick
     * keeps the icon chosen for the option before it. Unanswered mode behaves like
     * buildSimpleOptionList, with id_<label> and markedOption on the current pick.
     */
    public String buildOptionListWithImages(String[][] options, boolean isAnswered,
                                        String answer, String userAnswer, boolean isFias) {
        if(userAnswer == null) userAnswer = "";
        String optionString = "<ul class = \"option\">";
        int i = 0, j=1;
        if (options != null) {
            String img = "ic_testtaking_correct_48.png";
            for (String[] opt : options) {
                String style = " id = \"\" ";

                if (isAnswered) {
                    if (answer.equals(opt[0])) {
                        img = "ic_testtaking_correct_48.png";
                    } else if (userAnswer.equals(opt[0])) {
                        img = "ic_testtaking_incorrect_48.png";
                    } else {
                        style = "";
                    }
                } else {
                    style = " id = \"id_" + opt[0] + "\" ";
                    if (userAnswer.equals(opt[0])) {
                        style = style + " class=\"markedOption\"";
                    }
                }

                // In answered mode each li also gets the id option_<n>, numbered from 1 like
                // img_div_<n>.
                optionString += "<li " + (isAnswered ? "id=option_" + j : "") + style + " style= \"display:inline-block; width:100%\"" +
                        " ><div style = \"text-align: left; display:inline-block;  word-break: break-word; vertical-align: middle; width:10%; color:#7F8696\"><i>"
                        + opt[0]
                        + ".&nbsp </i></div><div style = \"display:inline-block; vertical-align: middle; width:80%; \">"
                        + Questions.correctImagesSrc(opt[1]);

                if (opt[1].contains("src=") &&
                        (opt[1].contains(".png") || opt[1].contains(".PNG"))) {
                    optionString += "<img onclick=\"imageClicked(" + i + ")\"" +
                            "src=\"file:///android_asset/ic_expand.png\" " +
                            "alt = \"img\" width=30px; " +
                            "height=30px;/>";
                }

                optionString += "</div>";

                optionString += "<div id=img_div_"+j+" style = \"text-align: right; display:inline-block; vertical-align:" +
                        " middle; " + " visibility: hidden; " + " width:10%; \">"
                        + "<img id=\"img_" + opt[0] + "\" style=\"width:20px !important; height: 20px !important;\" "
                        + "src=\"file:///android_asset/" + img + "\" alt = \"img\"/></div></li>";
                i++;
                j++;
            }
        }
        optionString += "</ul>";
        return optionString;
    }

    /**
     * likeSolution, dislikeSolution and inactiveLikeDislikeSolution forward the question id to
     * native code as a string. The three show functions only swap the like_solution and
     * dislike_solution icons and call nothing back.
     */
    public String solutionFeedbackScript(String questionId) {
        return "<script type =\"text/javascript\">" +
                "function likeSolution(){" +
                "Android.onLikeSolution(\n'" + questionId + "'\n);" +
                "}" +
                "function dislikeSolution(){" +
                "Android.onDislikeSolution(\n'" + questionId + "'\n);" +
                "}" +
                "function inactiveLikeDislikeSolution(){" +
                "Android.onInactiveLikeDislikeSolution(\n'" + questionId + "'\n);" +
                "}" +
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
                "}" +
                "</script>";
    }

    /**
     * checkclick grades a single tap. It compares the tapped li's id with "id_<answer>", marks the
     * options correct or wrong, reveals the matching img_ icons and recolours index_circle. It
     * then reports the result to native code, blanks every option's onclick so the choice is
     * final, and shows #solution. For example, with answer "B", a tap on id_C marks id_B as
     * correctOption, shows img_C as the incorrect icon and img_B, and reports "C" as wrong.
     */
    public String optionClickScript(String answer, int questionIndex) {
        // clearInterval(interval) stops the timer through the global declared by timerScript.
        // renderQuestion adds timerScript whenever it adds this script, because both require an
        // unanswered question. The script also bundles tableScrolled.
        return "<script type=\"text/javascript\">" +
                "function removeSolutionOverlay(){" +
                "var overlay = document.getElementsByClassName(\"solution_overlay\")[0];" +
                "overlay.style.visibility = \"hidden\";" +
                "var sol = document.getElementsByClassName(\"blurred\")[0];" +
                "sol.className = \"\";" +
                "}" +
                "function checkclick(obj){ clearInterval(interval); " +
                "var aElements = obj.parentNode.getElementsByTagName(\"li\"); var aElementsLength = aElements.length; " +
                "if(obj.id==\"id_" + answer + "\") {" +
                "obj.id = \"correctOption\";" +
                "document.getElementById(\"img_" + answer + "\").style.visibility=\"visible\"; " +
                "document.getElementById(\"index_circle\").style.background=\"#20B24E\";" +
                "Android.onAnsweredCorrect(" + questionIndex + ",\"" + answer + "\");" +
                "}else {" +
                "document.getElementById(\"id_" + answer + "\").id = \"correctOption\"; " +
                "var userAns = obj.id.substring(3,obj.id.length); " +
                "document.getElementById(\"img_\"+userAns).style.visibility=\"visible\"; " +
                "document.getElementById(\"img_\"+userAns).src=\"file:///android_asset/ic_testtaking_incorrect_48.png\"; " +
                "document.getElementById(\"img_" + answer + "\").style.visibility=\"visible\"; " +
                "document.getElementById(\"index_circle\").style.background=\"#F5586C\";" +
                "Android.onAnsweredWrong(" + questionIndex + ",userAns); " +
                "obj.id = \"wrongOption\";}" +
                "for(var i=0; i<aElementsLength; i++){" +
                "aElements[i].onclick = \"\"; " +
                "}" +
                "document.getElementById(\"solution\").style.display = \"block\";  }" +

                tableScrollFunction() + noopScript() + "</script>";
    }

    public String numericalCheckScript(String min, String max, int questionIndex) {
        // checkAnswer ignores an empty field. Otherwise it locks the field, disables the submit
        // icon and shows #solution, then grades. The range test is inclusive, with min and max
        // written in as JavaScript number literals, so min 2 and max 3 accept "3". It sets the
        // container id, the field background and the icon, and passes the raw field text to native
        // code.
        return "<script type=\"text/javascript\">function checkAnswer() {" +

                "if(document.getElementById(\"user_answer\").value==\"\"){" +
                "return;" +
                "}" +

                "document.getElementById('user_answer').readOnly = true; " +
                "document.getElementById(\"submitButton\").onclick = \"\"; " +
                "document.getElementById(\"solution\").style.display = \"block\";" +
                "if(parseFloat(document.getElementById(\"user_answer\").value)>=" + min + " && " +
                "parseFloat(document.getElementById(\"user_answer\").value)<=" + max + ") {" +
                "document.getElementsByClassName(\"numerical\")[0].id = \"correctOption\"; " +
                "document.getElementById(\"user_answer\").style.background = \"#e2f6e2\"; " +
                "Android.onAnsweredCorrect(" + questionIndex + ", document.getElementById(\"user_answer\").value);" +
                "document.getElementsByClassName(\"numerical\")[0].id = \"correctOption\"; " +
                "document.getElementById(\"submitButton\").setAttribute(\"src\",\"file:///android_asset/ic_testtaking_correct_48.png\");" +
                "}" +
                "else {" +
                "document.getElementsByClassName(\"numerical\")[0].id = \"wrongOption\"; " +
                "document.getElementById(\"user_answer\").style.background = \"#f6e2e2\"; " +
                "Android.onAnsweredWrong(" + questionIndex + ", document.getElementById(\"user_answer\").value );" +
                "document.getElementsByClassName(\"numerical\")[0].id = \"wrongOption\"; " +
                "document.getElementById(\"submitButton\").setAttribute(\"src\",\"file:///android_asset/ic_testtaking_incorrect_48.png\");" +
                "}" +
                "}" +
                "</script>";
    }

    /**
     * submitButtonClicked locks the field and reports its value. editButtonClicked swaps the
     * buttons back and refocuses the field, so an answer can be changed and submitted again.
     */
    public String submitEditScript(int questionIndex) {
        return "<script type=\"text/javascript\">" +
                "function submitButtonClicked () {" +
                "document.getElementById('submit-button').style.display = 'none';" +
                "document.getElementById('edit-button').style.display = 'table-cell';" +
                "document.getElementById('user_answer').disabled = true;" +
                "Android.onAnswered(" + questionIndex + ",document.getElementById(\"user_answer\").value, null);" +
                "}" +
                "function editButtonClicked () {" +
                "document.getElementById('submit-button').style.display = 'table-cell';" +
                "document.getElementById('edit-button').style.display = 'none';" +
                "document.getElementById('user_answer').disabled = false;" +
                "document.getElementById('user_answer').focus();" +
                "}" +
                "</script>";
    }

    /**
     * Wires the header actions. A touch outside both more_drop_down and the three-dots icon closes
     * an open menu. A touch on the dots is left to dropDownClicked, so the same tap does not close
     * and reopen the menu. setBookmark asks for true while the plain bookmark icon shows and false
     * otherwise, without changing the icon. Report and ask-a-friend close the menu and notify
     * native code with the question index.
     */
    public String questionActionsScript(int index) {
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
                "    });"+

                "function setBookmark(image_var){" +
                "if(image_var.src.indexOf(\"ic_test_question_bookmark.png\")>-1){" +
                "Android.setBookmark(" + index + ",true);" +
                "}else{" +
                "Android.setBookmark(" + index + ",false); " +
                "}" +
                "}" +
                "function reportQuestion(){" +
                "Android.reportQuestion(" + index + ");" +
                "document.getElementById(\"more_drop_down\").style.display= \"none\";" +
                "} " +
                "function askAFriend(){" +
                "document.getElementById(\"more_drop_down\").style.display= \"none\";" +
                "Android.askAFriend(" + index + ");" +
                "} " +
                "function dropDownClicked(){var dropDown = document.getElementById(\"more_drop_down\"); " +
                "var disp = dropDown.style.display; " +
                "if(disp==\"none\"){" +
                "dropDown.style.display= \"block\"; " +
                "dropDown.style.opacity=1;" +
                "} else {" +
                "dropDown.style.display= \"none\"; " +
                "dropDown.style.opacity=0;" +
                "}" +
                "};" +
                "</script>";
    }

    /**
     * A standalone script tag for tableScrolled. renderQuestion adds it whenever the body or
     * solution contains a table.
     */
    public String tableScrollScript() {
        return "<script type=\"text/javascript\">" +
                tableScrollFunction() +
                "</script>";
    }

    /**
     * A variant of setBookmark that also swaps the icon in place. isAttempted chooses between the
     * bookmark icon pair and the mark-for-review icon pair, and both pairs report through
     * Android.setBookmark. It also exposes reportQuestion and the callback for the detailed time
     * indicator dialog.
     */
    public String bookmarkAndReviewScript(int index) {
        return "<script type=\"text/javascript\">" +
                "function setBookmark(image_var, isAttempted){ " +
                "if(isAttempted){" +
                "if(image_var.src.indexOf(\"ic_test_question_bookmark.png\")>-1)" +
                "    {" +
                "    Android.setBookmark(" + index + ",true);" +
                "image_var.src=image_var.src.replace(\"ic_test_question_bookmark.png\",\"ic_test_question_bookmarked.png\");" +
                "    }" +
                "    else" +
                "    {" +
                "    Android.setBookmark(" + index + ",false);" +
                "image_var.src=image_var.src.replace(\"ic_test_question_bookmarked.png\",\"ic_test_question_bookmark.png\");" +
                "    }" +
                "  } " +
                " else " +
                " {" +
                "    if(image_var.src.indexOf(\"ic_test_question_mark_for_review.png\")>-1)" +
                "    {" +
                "    Android.setBookmark(" + index + ",true);" +
                "image_var.src=image_var.src.replace(\"ic_test_question_mark_for_review.png\",\"ic_test_question_marked_for_review.png\");" +
                "    }" +
                "    else" +
                "    {" +
                "    Android.setBookmark(" + index + ",false); " +
                "image_var.src=image_var.src.replace(\"ic_test_question_marked_for_review.png\",\"ic_test_question_mark_for_review.png\");" +
                "    }" +
                "  }" +
                "}" +
                "function reportQuestion(){" +
                "Android.reportQuestion(" + index + ");" +
                "}" +
                "function showDetailedTimeIndicatorDialog(){" +
                "Android.showDetailedTimeIndicatorDialog();" +
                "}" +
                "</script>";
    }

    /**
     * Multi-select: each tap toggles markedOption on the tapped li. Then the ids of all marked li
     * elements are collected with their "id_" prefix stripped and sent as the array argument of
     * onAnswered, with null as the single answer. clearResponses unmarks the options inside
     * #multi-options and sends an empty list through testingClick.
     */
    public String multiSelectScript(int index) {
        return "<script type=\"text/javascript\">\n" +
                "        function clearResponses() {\n" +
                "            var allOptions = document.getElementById('multi-options').getElementsByTagName(\"li\");\n" +
                "            for (var option in allOptions) {\n" +
                "                if (allOptions[option].className == \"markedOption\") {\n" +
                "                    allOptions[option].className = \"\";\n" +
                "                }\n" +
                "            }\n" +
                "console.log('Here');" +
                "            Android.testingClick(" + index + ", []);\n" +
                "        }\n" +
                "        function checkclick(obj) {\n" +
                "            var aElements = obj.parentNode.getElementsByTagName(\"li\");\n" +
                "            var aElementsLength = aElements.length;\n" +
                "            var userAns = [];\n" +
                "            if (obj.className == \"markedOption\") {\n" +
                "                obj.className = \"\"\n" +
                "            }\n" +
                "            else {\n" +
                "                obj.className = \"markedOption\";\n" +
                "            }\n" +
                "            for (var i = 0; i < aElementsLength; i++) {\n" +
                "                if (aElements[i].className == \"markedOption\") {\n" +
                "                    var currentAns = aElements[i].id.substring(3, obj.id.length);\n" +
                "                    userAns.push(currentAns);\n" +
                "                }\n" +
                "            }\n" +
                "            console.log(userAns);\n" +
                "            Android.onAnswered(" + index + ",null, userAns);\n" +
                "        }\n" + "    </script>";
    }

    /**
     * Single-select marking, gated by native code. shouldMarkOption is asked first, and if it
     * returns false only showDialogPopup runs. Tapping the marked option clears it and reports "".
     * Tapping another option clears every option's class, marks only that one and reports its
     * label.
     */
    public String markOptionScript(int questionIndex) {
        return "<script type=\"text/javascript\">" +
                "function checkclick(obj){ " +
                "if (Android.shouldMarkOption( " + questionIndex + ")) {" +
                "var aElements = obj.parentNode.getElementsByTagName(\"li\"); " +
                "var aElementsLength = aElements.length; " +
                "var userAns; if(obj.className == \"markedOption\"){ " +
                "userAns = \"\"; " +
                "obj.className = \"\"" +
                "}" +
                "else{ " +
                "userAns = obj.id.substring(3,obj.id.length);" +
                "for(var i=0; i<aElementsLength; i++){" +
                "aElements[i].className = \"\";" +
                "}" +
                "obj.className = \"markedOption\";" +
                "} " +
                "Android.onAnswered(" + questionIndex + ",userAns, null);" +
                "} " +
                "else { " +
                "Android.showDialogPopup(" + questionIndex + ")}   }" +
                "</script>";
    }

    /**
     * checkAnswer for text answers reports the user_answer field value, with null as the
     * multi-select list.
     */
    public String textAnswerScript(int questionIndex) {

        return "<script type=\"text/javascript\"> "
                + "function checkAnswer() "
                + "{ "
                + " Android.onAnswered("
                + questionIndex
                + ",document.getElementById(\"user_answer\").value, null);"
                + "}"
                + "</script>";
    }

    /**
     * Counts up from initialTimerValue. setTime increments first and then writes mm:ss into
     * my_timer, and pad adds a leading zero to single digits. Nothing runs until startTimer is
     * called. startTimer resets the count, replaces any running interval and renders once straight
     * away, so startTimer(59) shows 01:00 at once and 01:01 a second later.
     */
    public String timerScript(int initialTimerValue) {


        return "<script type=\"text/javascript\">" +
                "var totalSeconds = " + initialTimerValue + ";" +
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
                "}" +
                "else return valString;" +
                "}" +
                "function startTimer(sec){" +
                "totalSeconds = sec;clearInterval(interval);interval = setInterval(setTime, 1000);setTime();" +
                "}" +
                "</script>";
    }

    /**
     * Loads the theme colours from the context before setting the same WebView flags as the no-arg
     * constructor, so styles built right after construction already have their colours.
     */
    public QuestionHtmlBuilder3( Context context) {
        loadThemeColors( context);
        WebView.enableSlowWholeDocumentDraw();
        WebView.setWebContentsDebuggingEnabled(false);
    }

    /**
     * A floating button that scrollToBottomScript shows. Its CSS starts it hidden.
     */
    private String scrollToBottomButton() {
        String a = "<div id=\"scroll-to-bottom-button\">";
        a += "<img onclick=\"scrollToBottom()\" src=\"file:///android_asset/ic_scroll_to_bottom.png\">";
        a += "</div>";
        return a;
    }

    private String tableScrollFunction() {
        // tableScrolled asks native code to stop the parent from scrolling. renderQuestion wires
        // it to the scroll and touchstart events of the div it puts around every table.
        return "function tableScrolled(){" +
                "Android.stopParentScroll()" +
                "}";
    }

    private String noopScript() {
        return "";
    }

    /**
     * Styled by .multi-info in both stylesheets.
     */
    public String multiAnswerNotice() {

        return "<p class=\"multi-info\"><i>*This question may have multiple correct answers</i></p>";
    }

    /**
     * Configures MathJax for TeX input and SVG output, with automatic line breaks, error-tolerant
     * TeX extensions and no menu, and then loads MathJax from the app assets. renderQuestion adds
     * this only when math was detected.
     */
    public String mathJaxScript() {

        String mathJax = "";

        mathJax +=
                        "<script type='text/x-mathjax-config'>" +
                        "MathJax.Hub.Config({ showMathMenu:false, " +
                        "jax:['input/TeX','output/SVG'], " +
                        "extensions:['tex2jax.js'], " +
                        "TeX:{ extensions:['AMSmath.js','AMSsymbols.js', 'noErrors.js','noUndefined.js'] }, 'HTML-CSS': { linebreaks: { automatic: true } },SVG: { linebreaks: { automatic: true } }}); " +
                        "</script><script type='text/javascript' " +
                        "src='file:///android_asset/mathjax/MathJax.js'></script>";
        return mathJax;
    }

    /**
     * Loads jQuery from a remote URL, so the page needs network access for it.
     */
    public String jqueryScript() {
        return "<script " +
                "src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.3.1/jquery.min.js\"></script>";
    }

    /**
     * scrollToBottom moves 20px down every 2 ms from the current offset until the position passes
     * the first question block's scrollHeight plus 20. Starting at 0 with a 400px block, it stops
     * after 22 steps at 440. On load the script shows the button, then hides it once body
     * scrollTop passes the question's height and shows it again otherwise. It is appended after
     * the body, so the button element already exists when it runs.
     */
    public String scrollToBottomScript() {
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
                "\t\tvar id = setInterval(frame, 2); " +
                "//\n" +
                "\t}" +

                "document.getElementById('scroll-to-bottom-button').style.display='block';" +

                "document.addEventListener('scroll', function(event){" +
                "if (document.body.getElementsByClassName('question')[0].scrollHeight < document.body.scrollTop) {" +
                "document.getElementById('scroll-to-bottom-button').style.display='none';" +
                "}else{" +
                "document.getElementById('scroll-to-bottom-button').style.display='block';" +
                "}" +
                "});" +
                "</script>";
    }

    /**
     * Resolves six theme attributes to hex strings. Theme 1 also sets the darker personality
     * colour and its own marked-option pair. Other themes set only their marked-option pair and
     * leave personalityCorrectOptionBackground as it was.
     */
    public void loadThemeColors(Context context) {
        backgroundColor = ThemeUtils.resolveHexColor(context, R.attr.color_appPrimaryBackground);
        secondaryBackgroundColor = ThemeUtils.resolveHexColor(context, R.attr.color_appSecondaryBackground);
        textPrimaryColor = ThemeUtils.resolveHexColor(context, R.attr.color_textPrimary);
        textSecondaryColor = ThemeUtils.resolveHexColor(context, R.attr.color_textSecondary);
        textTertiaryColor = ThemeUtils.resolveHexColor(context, R.attr.color_textTertiary);
        dividerColor = ThemeUtils.resolveHexColor(context, R.attr.color_divider);
        if (AppPrefs.getTheme() == 1) {
            personalityCorrectOptionBackground = "rgba(204, 219, 255, 0.45)";
            markedOptionBackground = "rgba(99, 147, 255, 0.15)";
            markedOptionBorderColor = "rgba(99, 147, 255, 1)";
        } else {
            markedOptionBorderColor = "rgba(71, 136, 244, 1)";
            markedOptionBackground = "rgba(71, 136, 244, 0.15)";
        }
    }

    /**
     * For a MireLin question with reports, puts the report card before the question. The first two
     * reports fill the fixed slots and the rest go into Temp arrays of length reports minus 2,
     * never below 0. Stage, date, reply and reaction all come from the first report. With no
     * reports the html comes back as it was, without the question div.
     */
    public String buildMireLinBody(MireLin question, String html, WebView webView) {
        String[] issueArray = new String[2];
        String[] commentArray = new String[2];
        if (question.reports != null && question.reports.size() > 0) {
            // With a single report, size-2 is -1, so the Temp arrays are empty, and the second
            // fixed slot stays null, which is written as "none" and hides the second comment.
            String[] issueArrayTemp = new String[question.reports.size()-2 < 0 ? 0 : question.reports.size()-2];
            String[] commentArrayTemp = new String[question.reports.size()-2 < 0 ? 0 : question.reports.size()-2];
            int numberOfLines = 0;
            int index = 0;
            while (index < question.reports.size()) {
                // Index 0 and 1 fill the fixed slots, and index 2 onward lands at position index-2
                // of the Temp arrays.
                if (index < 2) {
                    issueArray[index] = question.reports.get(index).type;
                    commentArray[index] = question.reports.get(index).value;
                } else {
                    issueArrayTemp[index - 2] = question.reports.get(index).type;
                    // Each extra report adds 3 plus the length of its type, and adds the length of
                    // its value when that is not null. Extra reports need a non-null type.
                    numberOfLines = numberOfLines + 3 + question.reports.get(index).type.length();
                    commentArrayTemp[index - 2] = question.reports.get(index).value;
                    if (question.reports.get(index).value != null)  {
                        numberOfLines += question.reports.get(index).value.length();
                    }
                }
                index++;
            }
            // These placeholders are still in the card after buildReportedCard and are filled
            // here, because they need the card colour and the line count from this method.
            // numberOfLines times 6.1 gives the expanded height, so one extra report "Typo"/"ab"
            // gives 9 and 54.9px. The expand control shows only when there are extra reports.
            html = buildReportedCard(question.reports.get(0).stage,
                        question.reports.get(0).addedOn, question.reports.get(0).replyMessage, question.reports.get(0).replyReaction,
                        issueArray, commentArray, issueArrayTemp, commentArrayTemp, webView.getContext(), html)
                        .replace("{reported_status_card_color}", secondaryBackgroundColor)
                        .replace("{expanded_height_for_expand_div}" , numberOfLines * 6.1f  + "px")
                        .replace("{expand_should_display}" ,  (issueArrayTemp.length > 0) ? "block" : "none");
        }
        return html;
    }

    public void loadQuestion(SolutionJsInterface jsInterface, Questions.Question question,

                             WebView webView, int qindex, boolean showAnswers, boolean showTimer, String lang) {

        // Passes showActions as true and hideExpert as false.
        renderQuestion(jsInterface, question, webView, qindex, showAnswers, showTimer, true, false, lang);
    }

    /**
     * Builds and loads the full page. MAMCQ questions take their whole HTML from
     * QuestionHtmlBuilder. Every other question gets a head of styles and scripts chosen by answer
     * state and interface type. The body then holds the optional report card, the header, the
     * content, the options or numerical input, the solution and the comprehension extras. After
     * that the tables are wrapped and the head is put in front. Finally JavaScript is enabled,
     * jsInterface is registered as "Android", and the page is loaded, with a base URL only when
     * math is present.
     */
    public void renderQuestion(

            SolutionJsInterface jsInterface,
            Questions.Question question,
            WebView webView,
            int qIndex,
            boolean showAnswers,
            boolean showTimer,
            boolean showActions,
            boolean hideExpert, String lang
    ) {

        // Consuming every long click blocks the WebView's default long-press handling, such as
        // text selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The colours are refreshed on every render, so a theme change since construction shows
        // up.
        loadThemeColors(webView.getContext());

        String content = Questions.correctImagesSrc(AppUtils.stripTrailingBreaks(question.getHTMLValue(lang)));

        // Options are parsed into {label, html} pairs. If the result is null, the builders produce
        // an empty list.
        String[][] options = Questions.stringToArray(question.getOptionsColumn(lang));

        if (options == null) {
            options = Questions.stringToArray(question.getOptionsColumn(lang));
        }

        String solution = Questions.correctImagesSrc(AppUtils.stripTrailingBreaks(question.getSolution(lang)));
        String answer = question.getAnswer();
        // For numerical questions, meta holds the lower and upper bounds of the answer as strings,
        // at meta[0] and meta[1].
        String[] meta = new String[0];
        if (question.isNumerical()) {
            meta = Questions.getNumericalBounds(answer);
        }

        String userAnswer = question.getUserAnswer();

        // A question counts as comprehension when its comprehension text for lang is non-empty.
        boolean isComprehension = !TextUtils.isEmpty(question.getComprehension(lang));
        isMireLin = question instanceof MireLin;
        String htmlBody = "";

        boolean hasImage = false;

        // hasImage makes the body wrap the content in a div whose tap calls imageClicked(-1).
        // MireLin questions never get this wrapper.
        if (ImageUtils.Companion.containsImageTag(content) && !isMireLin) {
            hasImage = true;
        }

        if (isComprehension && ImageUtils.Companion.containsImageTag(question.getComprehension(lang)) && !isMireLin) {
            // An image in the comprehension passage also counts, and the wrapper covers both the
            // passage and the content.
            hasImage = true;
        }

        //determine if the question/solution/options have math
        boolean hasMath = containsMath(content) || containsMath(solution);

        // Each option's HTML is checked as well, so a formula that appears only in an option still
        // loads MathJax.
        if (options != null) {
            for (String[] opt : options) {
                hasMath = hasMath || containsMath(opt[1]);
            }
        }

        String baseUrl = null;
        if (hasMath) {
            baseUrl = "http://android_asset/";
        }

        // isSkipped holds the isAnswered result. It decides whether grading is shown, whether
        // inputs are disabled and whether the interactive scripts are added.
        boolean isSkipped = TestQuizPracticeUtils.Companion.isAnswered(question);

        // MAMCQ questions take the whole page from QuestionHtmlBuilder, so none of this class's
        // head, header, solution or table wrapping applies to them.
        if (question.isMamcq()) {
            QuestionHtmlBuilder htmlCompanion = new QuestionHtmlBuilder();
            TestQuizPracticeUtils.Companion.getMultiMarkedOptions(question);
            htmlCompanion.applyTheme(webView);
            htmlBody = htmlCompanion.buildHtml(
                    question, options, solution, isSkipped, content, hasMath, qIndex, showAnswers, isComprehension,
                    jsInterface, lang
            );
        } else {
            if (question.isNumerical()) {
                meta = Questions.getNumericalBounds(answer);
            }

            String additionalStyles = "";
            htmlBody = "<head>" + commonStyles();

            // Interactive grading scripts are added only for an unanswered question with an
            // AnswerJsInterface. In that case the solution starts hidden until checkclick or
            // checkAnswer shows it.
            if (!isSkipped && jsInterface instanceof SolutionJsInterface.AnswerJsInterface) {

                if (question.isNumerical()) {
                    htmlBody += numericalCheckScript(meta[0], meta[1],
                            qIndex);
                    htmlBody += submitEditScript(qIndex);
                } else {
                    htmlBody += optionClickScript(answer,
                            qIndex);
                }

                // This attribute string reaches buildSolutionSection as solStyle.
                additionalStyles = "style=\"display:none;\"";
            }

            htmlBody += questionActionsScript(qIndex);
            htmlBody += solutionFeedbackScript(question._id);
            // The expert reply handlers need the first report's id, so they are added only when
            // reports exist, which is also when buildMireLinBody adds the card.
            if (isMireLin) {
                MireLin mireLin = (MireLin) question;
                if (mireLin.reports != null && mireLin.reports.size() > 0) {
                    htmlBody += expertReplyScript(question._id, mireLin.reports.get(0)._id);
                }
            }

            htmlBody += imageClickScript();

            // The timer script is added for every unanswered question, whatever the interface
            // type.
            if (!isSkipped) {
                htmlBody += timerScript(question.getTimeSpent());
            }

            htmlBody += "</head>";
            // headHtml keeps the finished head, so the body can be rebuilt and table-wrapped on
            // its own and the head joined in front at the end.
            String headHtml = htmlBody;

            // MireLin pages get extra top padding above the report card.
            String bodyTag = isMireLin ? "<body style=\"min-height: 100%; word-break: break-word; padding-top:10px; background:" + backgroundColor + "\">" : "<body style=\"min-height: 100%; word-break: break-word; background:" + backgroundColor + "\">";

            if (isMireLin) {
                // For MireLin questions, buildMireLinBody supplies the report card and the opening
                // question div when reports exist.
                htmlBody = buildMireLinBody((MireLin) question, bodyTag, webView);
            } else {
                htmlBody = bodyTag + "<div class=\"question\">";
            }

            // MathJax is loaded inside the body, ahead of the header and content it typesets.
            if (hasMath) {
                htmlBody += mathJaxScript();
            }

            Questions.QuestionState state = question.getQuestionState();

            //determine question state to display for
            if (jsInterface instanceof SolutionJsInterface.AnswerJsInterface) {
                // In answer mode an unseen question is drawn as skipped, which selects the filled
                // badge branch in buildQuestionHeader.
                if (state == Questions.QuestionState.UNSEEN) {
                    state = Questions.QuestionState.SKIPPED;
                }
            }

            // A page number below 1 falls back to the 1-based position, so qIndex 0 shows 1.
            htmlBody += buildQuestionHeader(
                    (question.getPageNumber() < 1) ? qIndex + 1 : question.getPageNumber(),
                    state,
                    question.getTimeSpent(),
                    showTimer,
                    question.getQuestionTitle(),
                    question.isBookmarked, showActions
            );

            if (hasImage) {
                htmlBody += "<div onclick=\"imageClicked(-1)\">";
            }

            if (isComprehension) {
                htmlBody += Questions.correctImagesSrc(question.getComprehension(lang));
                htmlBody += "<br>";
            }

            // With hasImage, this tag closes the image wrapper and the next one closes the
            // question div. Without it, this tag closes the question div.
            htmlBody += "" + content + "</div>";

            if (hasImage) {
                htmlBody += "</div>";
            }

            // answer is rewritten as "min-max", such as "2-3", so the solution heading shows the
            // accepted range.
            if (question.isNumerical()) {
                answer = meta[0] + "-" + meta[1];
                htmlBody += buildNumericalInput(meta[0], meta[1], isSkipped, userAnswer);
            } else {
                htmlBody += buildOptionList(options, isSkipped, answer , userAnswer);
            }

            // skipOverlay is true for an answered question or a non-answer interface. So the
            // comprehension blur and overlay appear only while an unanswered question is being
            // attempted.
            htmlBody += buildSolutionSection(isSkipped || !(jsInterface instanceof SolutionJsInterface.AnswerJsInterface),
                    isComprehension, solution, additionalStyles, answer, question.votes);

            if (isComprehension) {
                htmlBody += scrollToBottomButton();
            }

            htmlBody += "</body>";

            // This script is added when the English data has a comprehension, independent of lang.
            if (question.en != null && question.en.comp != null) {
                htmlBody += scrollToBottomScript();
            }

            // saveEditText is defined for every numerical question. Disabled answered fields fire
            // no input events, so it only reports while the field is editable.
            if (question.isNumerical()) htmlBody += editTextScript(qIndex);

            // Every table in the body is wrapped in a horizontally scrollable div whose scroll and
            // touchstart events call tableScrolled. replaceAll treats the pattern as a regex, and
            // this pattern contains no special characters.
            htmlBody = htmlBody.replaceAll("<table", "<div onscroll=\"tableScrolled()\" ontouchstart=\"tableScrolled()\"" +
                    "style=\"max-width:100%;overflow: auto;\"><table");
            htmlBody = htmlBody.replaceAll("</table>", "</table></div>");

            //Append scroll script
            if (htmlBody.contains("<table") || (solution != null && solution.contains("<table"))) {
                // When the body or the solution has a table, tableScrollScript sits between the
                // head and the body.
                htmlBody = headHtml + tableScrollScript() + htmlBody;
            } else {
                htmlBody = headHtml + htmlBody;
            }
        }


        // The scripts need JavaScript enabled. "Android" is the object name every generated script
        // calls, so renaming it breaks all of them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsInterface, "Android");

        webView.loadDataWithBaseURL(baseUrl, htmlBody, "text/html",

                "UTF-8", null);
    }

    /**
     * imageClicked stops the tap from bubbling to ancestor handlers, so tapping an option's expand
     * icon does not also run that li's checkclick. It then passes the index to native code, which
     * is -1 for the content wrapper.
     */
    public String imageClickScript() {
        String j = "<script type =\"text/javascript\">" +
                "function imageClicked(index){" +
                "var e = window.event;" +
                "e.cancelBubble = true;" +
                "Android.onImageClicked(index);}" +
                "</script>";
        return j;
    }

}
