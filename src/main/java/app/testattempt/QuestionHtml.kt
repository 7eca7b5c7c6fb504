/*
 * Builds whole HTML pages for test questions and loads them into an Android WebView, with the
 * page's JavaScript calling back into a QuestionClickListener registered under the name "Android".
 * renderQuestion handles option questions and picks multi-answer or single-answer marking scripts
 * and option markup; renderNumericalQuestion adds a text input and Submit button instead. Both
 * first refresh the companion's shared theme color fields through applyThemeColors, then build a
 * head of styles and scripts and a body of question content, rewrite img and table tags, and
 * prepend the head to the body. The color fields are overwritten on every render, so they reflect
 * the most recently passed context.
 */
package app.testattempt

import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_question.QuestionHtmlBuilder3
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.TestQuestion
import com.dornerio.tbapp.models.tests.asm.Option
import com.dornerio.tbapp.resource_module.R
import testattempt.QuestionClickListener

/**
 * All behavior is in the companion object Renderer, so callers use
 * QuestionHtml.renderQuestion(...) and the other methods without creating an instance.
 */
class QuestionHtml {

    companion object Renderer {
        /**
         * Set by applyThemeColors to hex strings from ThemeUtils; background is written straight
         * into the body style attribute by both renderers.
         */
        var background: String? = null
        var secondaryBackground: String? = null
        var textPrimary: String? = null
        var textSecondary: String? = null
        var textTertiary: String? = null
        var divider: String? = null
        /**
         * Keeps this default until applyThemeColors sees AppPrefs.getTheme() return 1; nothing
         * sets it back, so after that it stays replaced for later renders in the same process.
         */
        var overlayColor: String? = "rgba(240, 244, 255, 0.65)"
        private var sectionNumber = 20

        /**
         * selectedOption is the label of the marked option for single-answer questions (empty when
         * unanswered), and mamcqMarkedOptions lists marked labels when isMAMCQ is true. The
         * sectionNumber parameter shadows the companion property, so the scripts get the caller's
         * value.
         */
        fun renderQuestion(
            questionText: String,
            optionsList: List<Option>,
            selectedOption: String,
            webView: WebView,
            questionInterfaceClickListener: QuestionClickListener,
            sectionNumber: Int,
            questionId: String,
            isMAMCQ: Boolean,
            mamcqMarkedOptions: List<String>
        ) {
            var questionString = questionText
            // Only the question text has &nbsp; turned into spaces; option content keeps its
            // entities.
            questionString = questionString.replace("&nbsp;", " ")
            // Runs before any body string is built so that background holds the current theme
            // color when it is interpolated below.
            applyThemeColors(webView.context)
            val questionHtmlBuilder = QuestionHtmlBuilder3(webView.context)
            questionHtmlBuilder.loadThemeColors(webView.context)
            // Returning true marks every long press as consumed, so the view's default long-press
            // handling does not run.
            webView.setOnLongClickListener { true }
            // Options go through buildOptionsArray and back through Questions.stringToArray into
            // rows of [label, content]; an empty list makes buildOptionsArray return null, and
            // every later use of arrayQuestion allows for null.
            var arrayQuestion = Questions.stringToArray(buildOptionsArray(optionsList))
            if (arrayQuestion == null) arrayQuestion =
                Questions.stringToArray(buildOptionsArray(optionsList))
            // Any non-empty selectedOption counts as answered; this flag only decides whether the
            // whole question block is tappable for images.
            val isAnswered = !TextUtils.isEmpty(selectedOption)
            var headString =
                "<head>" + questionHtmlBuilder.compactStyles()
            var isMathQuestion = false
            // Math detection checks option content (index 1) as well as the question, so one
            // option with a math-tex span makes the whole page load the MathJax script; after the
            // first hit, || skips further checks.
            if (arrayQuestion != null) {
                for (option in arrayQuestion) {
                    isMathQuestion = isMathQuestion || containsMathTex(option[1])
                }
            }
            isMathQuestion = isMathQuestion || containsMathTex(questionString)

            // base url for local assets, only set when math-tex is present
            val baseUrl = if (isMathQuestion) "http://android_asset/" else null

            // When the question has an image and nothing is selected yet, the body gets min-height
            // 100% and the whole question div calls imageClicked(-1) on tap; once answered, only
            // the img tags themselves do (see the rewrite below).
            val lessReusableVariableShouldNotClutter =
                ImageUtils.containsImageTag(questionString) && !isAnswered

            // Each script defines its own checkclick(obj), which every option li calls on tap, so
            // exactly one of them is added per page.
            if (isMAMCQ) {
                headString += markOptionScript(sectionNumber, questionId)
            } else {
                headString += shouldMarkOptionScript(sectionNumber, questionId)
            }
            headString += questionHtmlBuilder.imageClickScript()
            headString += imageRetryScript(questionId)
            headString += "</head>"
            var htmlString = if (lessReusableVariableShouldNotClutter)
                "<body style=\"min-height: 100%; background:$background" +
                        "\"><div onclick=\"imageClicked(-1)\"" + "class=\"question\">"
            else
                "<body style=\"background:" + background +
                        "\"><div class=\"question\">"
            // The MathJax script goes inside the question div ahead of the question text.
            if (isMathQuestion) {
                htmlString += questionHtmlBuilder.mathJaxScript()
            }
            htmlString += questionString
            // At this point the string holds only the question, so only question images get
            // imageClicked(-1); option images are appended later and use their own index from the
            // expand icons.
            val reusableVariable = htmlString.contains("<img")
            if (reusableVariable) {
                htmlString = htmlString.replace(
                    "<img",
                    "<img onclick=imageClicked(-1)"
                )
            }
            // The multi-answer notice sits inside the question div, just after the question text.
            if (isMAMCQ) {
                htmlString += questionHtmlBuilder.multiAnswerNotice()
            }
            htmlString += "</div>"
            // Options follow the closed question div; isReadOnly is false, so rows carry ids and
            // image options get expand icons.
            if (isMAMCQ) {
                htmlString += buildMamcqOptions(arrayQuestion, false, mamcqMarkedOptions)
            } else {
                htmlString += buildOptionsHtml(arrayQuestion, false, selectedOption)
            }
            // Covers every img on the page, including option images and expand icons. Each gets a
            // hidden retry icon placed just before it and an onerror handler; String.replace does
            // not rescan its own output, so the inserted retry img is not rewritten again.
            // onImageLoadingError finds the icon as the first .imageRetryError in the image's
            // parent.
            if (htmlString.contains("<img")) {
                htmlString = htmlString.replace(
                    "<img",
                    "<img " +
                            "alt=\"\" src=\"file:///android_asset/ic_retry_grey.png\" " +
                            "width=\"24\" height=\"24\" class=\"imageRetryError\" style=\"display : " +
                            "none\" /> <img onerror=onImageLoadingError(event)"
                )
            }
            htmlString += "</body>"
            // Wraps each table in a horizontally scrolling div, e.g. "<table border=1>" becomes a
            // scrolling div followed by "<table onscroll=... ontouchstart=... border=1>"; the
            // matching "</table>" rewrite closes that div.
            htmlString = Regex("<table").replace(
                htmlString,
                "<div style=\"overflow-x: auto;\"><table onscroll=\"tableScrolled()\" " +
                        "ontouchstart=\"tableScrolled()\" "
            )
            htmlString = Regex("</table>").replace(htmlString, "</table></div>")
            // Checked after the rewrite so the scroll script is added only when the page actually
            // has a table.
            if (htmlString.contains("<table")) {
                headString += questionHtmlBuilder.tableScrollScript()
            }
            headString += UiUtils.getCtaScript()

            // Head and body are joined only now, because the table script can be chosen only after
            // the body has been rewritten.
            htmlString = headString + htmlString
            // enable Javascript
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            // Every injected script calls this object as Android, through
            // onAnsweredForTestOptions, shouldMarkOptionForTestOptions, showErrorToast and the
            // numerical callbacks, so the listener must offer those methods to JavaScript.
            webView.addJavascriptInterface(questionInterfaceClickListener, "Android")

            // With a null baseUrl (no math-tex), WebView uses about:blank as the page's base.
            webView.loadDataWithBaseURL(baseUrl, htmlString, "text/html", "UTF-8", null)
        }

        /**
         * Render a question having numeric answer
         * @param questionValue holds question string which we need to render in ui
         * @param webView WebView to be used to baseView for rendering question
         * @param questionInterfaceClickListener callback interface , called back after the expand icon
         *                is clicked
         * @param sectionNumber section to which this question belongs
         * @param questionId unique id to identify this question
         * @param numericalAnswer answer already entered for this question
         */
        fun renderNumericalQuestion(
            questionValue: String,
            webView: WebView,
            questionInterfaceClickListener: QuestionClickListener,
            sectionNumber: Int,
            questionId: String,
            numericalAnswer: String?,
        ) {
            // Same theme and builder setup as renderQuestion, so the shared color fields are
            // current before the body is built.
            applyThemeColors(webView.context)
            val questionHtmlBuilder = QuestionHtmlBuilder3(webView.context)
            questionHtmlBuilder.loadThemeColors(webView.context)
            webView.setOnLongClickListener { true }
            var headString =
                "<head>" + questionHtmlBuilder.compactStyles()
            // Only the question text is checked for math, since numerical questions have no
            // options.
            val isMathQuestion = containsMathTex(questionValue)

            // base url for local assets, only set when math-tex is present
            val baseUrl = if (isMathQuestion) "http://android_asset/" else null

            ImageUtils.containsImageTag(questionValue)
            headString += questionHtmlBuilder.imageClickScript()
            headString += imageRetryScript(questionId)
            // The question div never gets the tap handler here; only its img tags are made
            // tappable below.
            var htmlString = "<body style=\"background:" + background +
                    "\"><div class=\"question\">"
            if (isMathQuestion) {
                htmlString += questionHtmlBuilder.mathJaxScript()
            }
            htmlString += questionValue;
            val reusableVariable = htmlString.contains("<img")
            if (reusableVariable) {
                htmlString = htmlString.replace(
                    "<img",
                    "<img onclick=imageClicked(-1)"
                )
            }

            htmlString += "</div>"

            // Tables are rewritten before the input markup is appended, so the answer box is never
            // wrapped.
            htmlString = Regex("<table").replace(
                htmlString,
                "<div  style=\"overflow-x: auto;\"><table onscroll=\"tableScrolled()\" " +
                        "ontouchstart=\"tableScrolled()\" "
            )
            htmlString = Regex("</table>").replace(htmlString, "</table></div>")
            if (htmlString.contains("<table")) {
                headString += questionHtmlBuilder.tableScrollScript()
            }
            // These define onNumericalInput and onNumericalSubmit, which the markup from
            // numericalInputHtml calls by name.
            headString += numericalInputScript()
            headString += numericalSubmitScript()
            htmlString += numericalInputHtml(questionId, numericalAnswer)
            // Runs after the input markup is appended, so it covers every img on the page.
            if (htmlString.contains("<img")) {
                htmlString = htmlString.replace(
                    "<img",
                    "<img " +
                            "alt=\"\" src=\"file:///android_asset/ic_retry_grey.png\" " +
                            "width=\"24\" height=\"24\" class=\"imageRetryError\" style=\"display : " +
                            "none\" /> <img onerror=onImageLoadingError(event)"
                )
            }

            headString += UiUtils.getCtaScript()
            htmlString += "</body>"
            // The head is closed only after every script has been appended to it.
            headString += "</head>"

            htmlString = headString + htmlString
            // enable Javascript

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().domStorageEnabled = true
            webView.addJavascriptInterface(questionInterfaceClickListener, "Android")
            webView.loadDataWithBaseURL(baseUrl, htmlString, "text/html", "UTF-8", null)

        }

        /**
         * Script that retries images which failed to load and shows a retry icon;
         * after repeated failures an error toast is shown
         * @param questionId id passed along with the error toast
         */
        fun imageRetryScript(questionId: String): String {
            // Failure count is kept per image src, so images sharing a URL share a count. Traced:
            // failure 1 stores 1 and reloads at once; 2 shows the retry icon, and tapping it hides
            // the icon and reloads; 3 reloads at once; 4 waits for a tap again; 5 reloads; 6 and
            // later call Android.showErrorToast with questionId. The retry icon is shown on every
            // failure. questionId is inserted inside a JavaScript string literal.
            val script = """
                        var retryMap = new Map();
                        var retryClickCountMap = new Map();

                        function onImageLoadingError(event) {
                          var targetEvent = event;
                          var parent = event.target.parentElement;
                          var imageErrorElement = parent.querySelector('.imageRetryError');
                          imageErrorElement.style.display = "block";
                          if (retryMap.has(event.target.src)) {
                            var retryCount = retryMap.get(event.target.src);
                            retryCount = retryCount + 1;
                            retryMap.set(event.target.src, retryCount);
                            if (retryCount % 2 == 0 && retryCount < 6) {
                              imageErrorElement.addEventListener('click', function(event) {
                                  event.stopPropagation();
                                  imageErrorElement.style.display = 'none';
                                  targetEvent.target.src = targetEvent.target.src;
                                });
                                imageErrorElement.style.display = 'block';
                              }
                              else if (retryCount >= 6) {
                              console.log("Unable to load Image. Is your internet connected?", "$questionId")
                                Android.showErrorToast("Unable to load Image. Is your internet connected?", "$questionId");
                              }
                              else{
                                 event.target.src = event.target.src;
                              }
                            } else {
                              retryMap.set(event.target.src, 1);
                              event.target.src = event.target.src;
                            }
                          }
                """.trimIndent()
            return "  <script type =\"text/javascript\"> $script</script>"
        }


        /**
         * A null answer becomes empty, and TextUtils.htmlEncode escapes the previous answer so it
         * cannot break the value attribute, e.g. 3"5 becomes 3&quot;5. Every keystroke calls
         * onNumericalInput and the button calls onNumericalSubmit, both with questionId.
         */
        fun numericalInputHtml(questionId: String, numericalAnswer: String?): String {
            val html = """
                <div style="position: relative;border: 1px solid #89959B;border-radius: 8px;padding: 0 10px;  margin: 0 16px">
                <input id = 'numericalInput' type="text" onInput = onNumericalInput("$questionId") value = "${TextUtils.htmlEncode(numericalAnswer.orEmpty())}" placeholder="Enter Answer" style=" width: 100%;height: 50px; border-radius: 8px; background: transparent; border: none;outline: 0;font-size: 16px;">
                <button id = "numericalSubmitBtn" onClick = onNumericalSubmit("$questionId") style="position: absolute;border-radius: 8px;right: 8px;z-index: 2;border: none;top: 6px;height: 40px;width: 112px;cursor: pointer;
                    color: white;background-color: #1e90ff;">Submit</button>
                 </div>
            """
            // trimIndent removes the shared leading indentation of the raw string.
            return html.trimIndent()
        }

        /**
         * Serializes the options for html usage; each row holds the sanitized prompt (label)
         * and the option value
         * @return serialized options, or null when there are no options
         */

        fun buildOptionsArray(optionsList:List<Option>) : String? {
            // Row i pairs option i's prompt, with trailing breaks stripped by AppUtils, and its
            // value, so rows keep the list's order.
            if(optionsList.isNotEmpty()) {
                val options = Array(optionsList.size){ Array(2) { "" } }
                for (i in options.indices) {
                    options[i][0] = AppUtils.stripTrailingBreaks(optionsList[i].prompt)
                    // A null value is stored as "", so no cell holds null.
                    options[i][1] = optionsList[i].value.orEmpty()

                }
                return TestQuestion.ArrayToString(options)
            }
            return null
        }

        /***
         * Api for building html for all options
         * @param options option defined in 2d Array where first dimension defines the index and second dimension defines the corresponding label and options
         * @param isReadOnly defines the state of option , whether manipulable or not
         * @param selectedOption incidates the previously selected option in case of answered question display
         * @return String providing the html for the options to be render in the ui
         */
        fun buildOptionsHtml(
            options: Array<Array<String>>?,
            isReadOnly: Boolean,
            selectedOption: String?
        ): String {
            // A null selection becomes "", which matches no non-empty label.
            val selectedOption = selectedOption ?: ""
            var html = "<ul class = \"option\">"
            var option: Array<String>
            var i = 0
            if (options != null) {
                for (o in options) {
                    option = o

                    // option id, omitted when read only
                    var liHtml: String
                    // Ids take the form "id_" plus the label, and the click scripts recover the
                    // label with obj.id.substring(3); e.g. label "B" gives "id_B", which gives
                    // back "B". Read-only rows get no id and no marked class but keep their
                    // onclick.
                    liHtml = if (!isReadOnly) " id = \"id_" + option[0] + "\" " else ""

                    // check if this is marked option
                    if (selectedOption == option[0] && !isReadOnly) liHtml += " class=\"markedOption\""
                    html += ("<li " + liHtml
                            + " style= \"display:inline-block; width:100%; word-break: break-word;\""
                            + "  onclick = checkclick(this);>"

                            // label div
                            + "<div style = \"text-align: left; "
                            + "display:inline-block; vertical-align: middle; width:10%; color:#7F8696\">"
                            // option string
                            + "<i>" + option[0] + ".&nbsp </i></div>"

                            // option content
                            + "<div style = \"display:inline-block; vertical-align: middle; "
                            + "width:80%; \">"
                            + Questions.correctImagesSrc(option[1]) + "</div>")
                    // Image options get an expand icon that calls imageClicked with the row index,
                    // starting at 0 for the first option; the question uses -1.
                    if (ImageUtils.containsImageTag(option[1]) && !isReadOnly) {
                        html += ("<div style = \"display:inline-block; vertical-align: bottom;"
                                + " margin-bottom: 30px; width:30px !important; height:30px; \">"
                                // image expand icon
                                + "<img onclick=\"imageClicked(" + i + ")\""
                                + "src=\"file:///android_asset/ic_expand.png\""
                                + " alt = \"img\"/></div>")
                    }
                    i++
                }
            }
            html += "</ul>"
            return html
        }

        /**
         * Same row markup as buildOptionsHtml, except that ids are always given and any label in
         * mamcqMarkedOptions is marked, so several rows can be marked at once; isReadOnly only
         * controls the expand icons.
         */
        private fun buildMamcqOptions(
            options: Array<Array<String>>?,
            isReadOnly: Boolean,
            mamcqMarkedOptions: List<String>
        ): String {
            var html = "<ul class = \"option\">"
            var option: Array<String>
            var i = 0
            if (options != null) {
                for (o in options) {
                    option = o

                    // option id
                    var liHtml = " id = \"id_" + option[0] + "\" "

                    // check if this is marked option
                    liHtml = if (mamcqMarkedOptions.contains(option[0])) "$liHtml class=\"markedOption\""
                    else liHtml
                    html += ("<li " + liHtml
                            + " style= \"display:inline-block; width:100%; word-break: break-word;\""
                            + "  onclick = checkclick(this);>"

                            // label div
                            + "<div style = \"text-align: left; "
                            + "display:inline-block; vertical-align: middle; width:10%; color:#7F8696\">"
                            // option string
                            + "<i>" + option[0] + ".&nbsp </i></div>"

                            // option content
                            + "<div style = \"display:inline-block; vertical-align: middle; "
                            + "width:80%; \">"
                            + Questions.correctImagesSrc(option[1]) + "</div>")
                    if (ImageUtils.containsImageTag(option[1]) && !isReadOnly) {
                        html += ("<div style = \"display:inline-block; vertical-align: bottom;"
                                + " margin-bottom: 30px; width:30px !important; height:30px; \">"
                                // image expand icon
                                + "<img onclick=\"imageClicked(" + i + ")\""
                                + "src=\"file:///android_asset/ic_expand.png\""
                                + " alt = \"img\"/></div>")
                    }
                    i++
                }
            }
            html += "</ul>"
            return html
        }

        /**
         * Scripts that needs to run on click of option
         * @param sectionNumber section to which question belongs
         * @param questionId id that identifies this question
         * @return script string
         */

        fun markOptionScript(sectionNumber: Int, questionId: String): String {
            // Toggles markedOption on the tapped li alone and reports its label with true as the
            // last argument, whether the row was just marked or unmarked, so the host has to track
            // the toggle.
            return ("<script type=\"text/javascript\">function checkclick(obj){ var questionId = '"
                    + questionId + "';"
                    + "var sectionNumber = " + sectionNumber + ";"
                    + "var aElements = obj.parentNode.getElementsByTagName(\"li\");"
                    + " var aElementsLength = aElements.length; var userAns; userAns = obj.id" +
                    ".substring" +
                    "(3,obj.id.length);" +
                    " if(obj.className == \"markedOption\"){ obj.className = \"\"}" +
                    "else{ obj.className = \"markedOption\";}" +
                    "Android.onAnsweredForTestOptions(sectionNumber,questionId,userAns, true);}" +
                    " </script>")
        }

        /**
         * Used in place of [markOptionScript] for single answer questions; only one option
         * stays marked and the host is asked before an option gets marked
         * @param sectionNumber section to which question belongs
         * @param questionId id that identifies this question
         * @return script string
         */
        fun shouldMarkOptionScript(sectionNumber: Int, questionId: String): String {
            // Nothing changes unless Android.shouldMarkOptionForTestOptions returns true. Tapping
            // the marked row clears it and reports ""; tapping another row clears every sibling,
            // marks that row and reports its label, with false as the last argument. E.g. with A
            // marked, tapping C reports "C", and tapping C again reports "".
            return ("<script type=\"text/javascript\">function checkclick(obj){ var questionId = '"
                    + questionId + "';"
                    + "var sectionNumber = " + sectionNumber + ";"
                    + " if(Android.shouldMarkOptionForTestOptions(sectionNumber, questionId)){var " +
                    "aElements = obj.parentNode" +
                    ".getElementsByTagName(\"li\");" +
                    "" +
                    " var aElementsLength = aElements.length; var userAns; if(obj.className ==" +
                    " \"markedOption\"){ userAns = " +
                    "\"\"; " +
                    "obj.className = \"\"}" +
                    "else{ userAns = obj.id.substring" +
                    "(3,obj.id.length);" +
                    "for(var i=0; i<aElementsLength; i++){"
                    +
                    "aElements[i].className = \"\";}" +
                    "obj.className = \"markedOption\";}" +
                    "Android.onAnsweredForTestOptions(sectionNumber," +
                    "questionId,userAns, false);}} </script>")
        }

        /**
         * Helper to detect if math tex present or not
         * @param s string to detect
         * @return true if contains math tex else otherwise
         */
        fun containsMathTex(s: String?): Boolean {
            // A plain substring test, so "math-tex" anywhere counts, e.g. in a class name or in
            // text; null gives false.
            return s != null && s.contains("math-tex")
        }

        /**
         * Using theme colors from the current theme set by the user
         * @param context context in which question is rendered
         */
        fun applyThemeColors(context: Context) {
            // background and secondaryBackground both come from the same theme attribute, so they
            // always match.
            val colorAppSecondaryBackground: Int = R.attr.color_appSecondaryBackground
            background =
                ThemeUtils.resolveHexColor(context, colorAppSecondaryBackground)
            secondaryBackground =
                ThemeUtils.resolveHexColor(context, colorAppSecondaryBackground)
            textPrimary =
                ThemeUtils.resolveHexColor(context, R.attr.color_textPrimary)
            textSecondary =
                ThemeUtils.resolveHexColor(context, R.attr.color_textSecondary)
            textTertiary =
                ThemeUtils.resolveHexColor(context, R.attr.color_textTertiary)
            divider = ThemeUtils.resolveHexColor(context, R.attr.color_divider)
            // Only overlayColor depends on the stored theme preference; all other fields come from
            // the context's theme attributes.
            if (AppPrefs.getTheme() == 1) {
                overlayColor = "rgba(204, 219, 255, 0.45)"
            }
        }

        fun numericalInputScript(): String {
            // Reads the current value of the numericalInput element at each call and passes it to
            // the host with the question id.
            return "<script type=\"text/javascript\">" +
                    "function onNumericalInput(questionId){ var userAns = document.getElementById('numericalInput').value;" +
                    "Android.onNumericalTypeTextInput(questionId,userAns);}" +
                    "</script>"
        }

        /**
         * Same lookup as onNumericalInput, but sends the value through onNumericalTypeSubmit when
         * the Submit button is tapped.
         */
        fun numericalSubmitScript(): String {
            return "<script type=\"text/javascript\">" +
                    "function onNumericalSubmit(questionId){ var userAns = document.getElementById('numericalInput').value;" +
                    "Android.onNumericalTypeSubmit(questionId,userAns);}" +
                    "</script>"
        }
    }
}
