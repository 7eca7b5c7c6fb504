/*
 * Builds complete HTML pages for a question's text, its option list, its correct answer and its
 * solution, and loads each page into the given WebView as data. Each loader follows the same
 * steps: clean the text, check it for MathJax markup with containsMath, and open a head with the
 * WebViewStyles stylesheet and retryScript. It then adds the MathJax script to the body only when
 * math is present, inserts the fragment from one of the *Html builders, and rewrites the img and
 * table tags. The theme colours are shared companion state, so each loader refreshes them from the
 * view's context before it reads the styles.
 */
package app.webview

import android.view.View
import android.webkit.WebView
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.misc.Questions
import com.dornerio.tbapp.models.misc.TestQuestion
import com.dornerio.tbapp.models.tests.asm.Option

/**
 * The options go through optionsToArray into one serialized string and back through
 * Questions.stringToArray, so strAllOptions holds rows of [prompt, value]. An empty list gives
 * null, and the page then shows an empty list.
 */
fun loadOptions(
    optionsList: List<Option>,
    webView: WebView,
    questionId: String,
) {
    WebViewStyles.loadThemeColors(webView.context)
    val styles = WebViewStyles(webView.context)
    var strAllOptions: Array<Array<String>>? = Questions.stringToArray(optionsToArray(optionsList)) ?: Questions.stringToArray(
        optionsToArray(optionsList)
    )
    var head = "<head>" + styles.getQuestionStyles()

    var hasMath = false
    strAllOptions?.let {
        for (option in it) {
            // Only the value column is scanned, and one value with math is enough to switch the
            // whole page to MathJax.
            hasMath = hasMath || containsMath(option[1])
        }
    }

    // The asset base URL is used only for pages with math; plain pages load with a null base URL.
    val baseURL = if (hasMath) {
        "http://android_asset/"
    } else {
        null
    }

    head += retryScript(questionId)

    head += "</head>"
    var body = if (hasMath) {
        "<body>" + styles.getMathJaxScript()
    } else {
        "<body>"
    }
    if (body.contains("<img"))
        body = body.replace("<img", "<img onclick=imageClicked(-1)")
    body += optionsListHtml(strAllOptions)

    // Each img gets a hidden grey retry icon inserted just before it as a sibling, plus an onerror
    // hook. onImageLoadingError finds that icon through the image's parent element, so the icon
    // and the image must stay under the same parent.
    if (body.contains("<img")) {
        body = body.replace("<img", """<img alt="" src="file:///android_asset/ic_retry_grey.png" width="24" height="24" class="imageRetryError" style="display : none" /> <img onerror=onImageLoadingError(event)""")
    }

    body += "</body>"
    // Each table is wrapped in a div that scrolls sideways, and the table reports scrolls and
    // touches to tableScrolled. The opening and closing replacements must stay paired, or the div
    // nesting breaks.
    body = Regex("<table").replace(
        body,
        "<div style=\"overflow-x: auto;\"><table onscroll=\"tableScrolled()\" ontouchstart=\"tableScrolled()\" "
    )
    body = Regex("</table>").replace(body, "</table></div>")
    head += body
    webView.settings.domStorageEnabled = true
    webView.loadDataWithBaseURL(
        baseURL,
        head,
        "text/html",
        "UTF-8",
        null
    )
}


/**
 * Renders one option as the correct-answer banner with the question styles. The value has its
 * trailing breaks stripped, &nbsp; turned into spaces and its image sources fixed before the math
 * check, so the check runs on the cleaned text.
 */
fun loadCorrectAnswer(
    correctOption: Option,
    webView: WebView,
    questionId: String,
) {
    var optionValue = AppUtils.stripTrailingBreaks(correctOption.value)
    optionValue = GoalPassUtils.fixImageSources(optionValue.replace("&nbsp;", " "))
    WebViewStyles.loadThemeColors(webView.context)
    val styles = WebViewStyles(webView.context)
    var head = "<head>" + styles.getQuestionStyles()
    val hasMath = containsMath(optionValue)
    val baseURL = if (hasMath) {
        "http://android_asset/"
    } else {
        null
    }
    head += retryScript(questionId)
    head += "</head>"
    var body = if (hasMath) {
        "<body>" + styles.getMathJaxScript()
    } else {
        "<body>"
    }
    if (body.contains("<img"))
        body = body.replace("<img", "<img onclick=imageClicked(-1)")
    body += loadCorrectAnswerHtml(correctOption.prompt, optionValue)

    if (body.contains("<img")) {
        body = body.replace("<img", """<img alt="" src="file:///android_asset/ic_retry_grey.png" width="24" height="24" class="imageRetryError" style="display : none" /> <img onerror=onImageLoadingError(event)""")
    }

    body += "</body>"
    body = Regex("<table").replace(
        body,
        "<div style=\"overflow-x: auto;\"><table onscroll=\"tableScrolled()\" ontouchstart=\"tableScrolled()\" "
    )
    body = Regex("</table>").replace(body, "</table></div>")
    head += body
    webView.settings.domStorageEnabled = true
    webView.loadDataWithBaseURL(
        baseURL,
        head,
        "text/html",
        "UTF-8",
        null
    )
}

/**
 * The correct option text and the solution are cleaned the same way. Math in either one switches
 * the page to MathJax, and the solution stylesheet is used in place of the question one.
 */
fun loadSolution(
    correctOption: String?,
    detailedSolution: String,
    webView: WebView,
    questionId: String
) {
    var solutionText = AppUtils.stripTrailingBreaks(detailedSolution)
    solutionText = GoalPassUtils.fixImageSources(solutionText.replace("&nbsp;", " "))
    var correctOptionText = AppUtils.stripTrailingBreaks(correctOption)
    correctOptionText = GoalPassUtils.fixImageSources(correctOptionText.replace("&nbsp;", " "))
    WebViewStyles.loadThemeColors(webView.context)
    val styles = WebViewStyles(webView.context)
    var head = "<head>" + styles.getSolutionStyles()
    val hasMath = containsMath(correctOptionText) || containsMath(solutionText)
    val baseURL = if (hasMath) {
        "http://android_asset/"
    } else {
        null
    }

    head += retryScript(questionId)

    head += "</head>"
    var body = if (hasMath) {
        "<body>" + styles.getMathJaxScript()
    } else {
        "<body>"
    }
    if (body.contains("<img"))
        body = body.replace("<img", "<img onclick=imageClicked(-1)")
    body += loadSolutionHtml(correctOptionText, solutionText)

    if (body.contains("<img")) {
        body = body.replace("<img", """<img alt="" src="file:///android_asset/ic_retry_grey.png" width="24" height="24" class="imageRetryError" style="display : none" /> <img onerror=onImageLoadingError(event)""")
    }

    body += "</body>"
    body = Regex("<table").replace(
        body,
        "<div style=\"overflow-x: auto;\"><table onscroll=\"tableScrolled()\" ontouchstart=\"tableScrolled()\" "
    )
    body = Regex("</table>").replace(body, "</table></div>")
    // The call-to-action script is added after the head has been closed, so it ends up between
    // </head> and <body> in the final page.
    head += UiUtils.getCtaScript()
    head += body
    webView.settings.domStorageEnabled = true
    webView.loadDataWithBaseURL(
        baseURL,
        head,
        "text/html",
        "UTF-8",
        null
    )
}

/**
 * Here the prompt fragment is added before the img rewrites, so images in the prompt get both the
 * imageClicked(-1) handler and the retry wrapper. After both rewrites, each image tag reads <img
 * onerror=onImageLoadingError(event) onclick=imageClicked(-1) ...>.
 */
fun loadQuestion(
    questionText: String,
    webView: WebView,
    questionId: String
) {
    var prompt = AppUtils.stripTrailingBreaks(questionText)
    prompt = GoalPassUtils.fixImageSources(prompt).replace("&nbsp;", " ")
    WebViewStyles.loadThemeColors(webView.context)
    val styles = WebViewStyles(webView.context)
    // Returning true consumes long presses, so the WebView's own long-press handling, such as text
    // selection, does not start.
    webView.setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }
    })
    var head = "<head>" + styles.getQuestionStyles()
    val hasMath = containsMath(prompt)
    val baseURL = if (hasMath) {
        "http://android_asset/"
    } else {
        null
    }

    head += retryScript(questionId)

    head += "</head>"
    var body = if (hasMath) {
        "<body>" + styles.getMathJaxScript()
    } else {
        "<body>"
    }
    body += questionHtml(prompt)

    if (body.contains("<img"))
        body = body.replace("<img", "<img onclick=imageClicked(-1)")

    if (body.contains("<img")) {
        body = body.replace("<img", """<img alt="" src="file:///android_asset/ic_retry_grey.png" width="24" height="24" class="imageRetryError" style="display : none" /> <img onerror=onImageLoadingError(event)""")
    }

    body += "</body>"
    body = Regex("<table").replace(
        body,
        "<div style=\"overflow-x: auto;\"><table onscroll=\"tableScrolled()\" ontouchstart=\"tableScrolled()\" "
    )
    body = Regex("</table>").replace(body, "</table></div>")
    head += body
    webView.settings.domStorageEnabled = true
    webView.loadDataWithBaseURL(
        baseURL,
        head,
        "text/html",
        "UTF-8",
        null
    )
}

/**
 * The prompt and value are joined as "prompt. value"; a null prompt is written into the text as
 * null.
 */
fun loadCorrectAnswerHtml(correctOptionPrompt: String?, correctOptionValue: String): String {
    return """<div class="correct-answer">
                Correct Answer: <span>$correctOptionPrompt. $correctOptionValue</span> <br>
                <span class="detailed-sol">(Detailed Solution Below) </span>
            </div>"""
}

fun loadSolutionHtml(correctOption: String, detailedSolution: String): String {
    return """<div class="solution-container">
            <h5>Correct Answer: <span>$correctOption</span> </h5>
            <p>
                $detailedSolution
            </p>
        </div>"""
}

/**
 * Counts load failures per image src in retryMap and acts on the count. A count of 1 reloads at
 * once, 2 and 4 add a click listener to the retry icon that hides it and reloads, 3 and 5 reload
 * at once, and 6 or more asks the page's Android interface for an error toast tagged with
 * questionId. The retry icon is made visible on every failure, and questionId is written inside a
 * JavaScript string literal.
 */
fun retryScript(questionId: String): String = """  <script type ="text/javascript"> ${"""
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
        """.trimIndent()}</script>"""

/**
 * Returns null for an empty list. Otherwise it builds one [prompt, value] row per option, strips
 * trailing breaks from the prompt only, and serializes the rows with TestQuestion.ArrayToString.
 */
fun optionsToArray(optionsList: List<Option>): String? {
    val rows: Array<Array<String?>> = if (optionsList.isNotEmpty()) {
        Array(optionsList.size) { Array(2) { null } }
    } else {
        return null
    }
    for (i in optionsList.indices) {
        rows[i][0] = AppUtils.stripTrailingBreaks(optionsList[i].prompt)
        rows[i][1] = optionsList[i].value
    }
    return TestQuestion.ArrayToString(rows)
}

/**
 * A null array gives an empty <ul></ul>. Each row becomes an li with the bold prompt followed by
 * ". " and then the cleaned value; for example, the row [A, 5] renders as "A." followed by "5".
 */
fun optionsListHtml(options: Array<Array<String>>?): String {
    var optionsHtml = "<ul>"
    if (options != null) {
        for (option in options) {
            var valueText = AppUtils.stripTrailingBreaks(option[1])
            valueText = GoalPassUtils.fixImageSources(valueText.replace("&nbsp;", " "))
            optionsHtml += """<li><span><strong>${option[0]}. </strong></span><span>$valueText</span></li>"""
        }
    }
    optionsHtml += "</ul>"
    return optionsHtml
}

fun questionHtml(questionText: String): String {
    return """<div class="question-container">
            <h4>
                $questionText
            </h4>
        </div>"""
}

/**
 * The math-tex marker is what switches a page to MathJax, and null or empty input counts as having
 * no math.
 */
fun containsMath(input: String?): Boolean {
    return !input.isNullOrEmpty() && input.contains("math-tex")
}

/** The question, options and answer renderers above, for the callers that reach them through the object. */
object QuestionWebRenderer {
    fun loadQuestion(questionText: String, webView: WebView, questionId: String) =
        app.webview.loadQuestion(questionText, webView, questionId)

    fun loadOptions(optionsList: List<Option>, webView: WebView, questionId: String) =
        app.webview.loadOptions(optionsList, webView, questionId)

    fun loadCorrectAnswer(correctOption: Option, webView: WebView, questionId: String) =
        app.webview.loadCorrectAnswer(correctOption, webView, questionId)
}
