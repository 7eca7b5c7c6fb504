/*
 * Builds the Compose pieces of an account-block dialog: a message row, an action button and a
 * WebView that shows HTML content. BlockedUserMessage and BlockActionButton share one
 * MutableState<Color>. For the checkbox layout, the row's checkbox writes that color, and the
 * button only reacts to clicks while it holds the checked color. The type string picks both the
 * message layout and what a click does. HtmlWebView strips attributes from list items, wraps the
 * result with HtmlPageBuilder and loads the page, which shows a spinner until its onload script
 * reveals the content.
 */
package accountblock

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import markedtext.MarkedText
import app.prefs.AppPrefs
import app.ui.typography.fontFamily
import java.util.regex.Pattern

/**
 * A click does nothing unless buttonColor equals the checkbox's checked color. For the checkbox
 * layout, the box must be ticked first. Then type picks the action: showWarning stores the
 * acknowledge flag and asks the caller to dismiss, blockedUser asks the caller to start mail,
 * firstTimeBlocked posts through the view model, and every other type requests app close. With a
 * null viewModel, the last two do nothing.
 */
@Composable
fun BlockActionButton(buttonColor : MutableState<Color>,buttonText :String,viewModel: AccountBlockViewModel?,userId: String?,context: Context,type:String,
startMail: (Boolean)-> Unit,toDismissDialogCard: (Boolean)-> Unit){

    Button(
        onClick = {
            if(buttonColor.value == Color(0xFF2D6BFA)){
                if(type == "showWarning"){
                    AppPrefs.setNeedToAcknowledge(true)
                    toDismissDialogCard(true)
                }else if(type == "blockedUser"){
                    startMail(true)

                }else if(type == "firstTimeBlocked"){
                    // userId may be null here; the view model sends it as an empty string.
                    viewModel?.postUserBlocked(userId)
                }else if(type == "selfUnblockWait"){
                    //code is close app
                    viewModel?.appClose(true)
                }else{
                    viewModel?.appClose(true)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
        ,
        shape= RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(buttonColor.value),

        content = {
            Text(
               buttonText,
                style = TextStyle(color = Color.White, fontSize = 16.sp, fontFamily = fontFamily.fontFamily)
            )

        }
    )
}

@Composable
fun BlockedUserMessage(markedText: String,buttonColor : MutableState<Color>,type:String){
    val modifier = Modifier
        .padding(horizontal = 10.dp, vertical = 0.dp)
    Row(modifier = modifier) {

        if(type == "blockedUser") {
            MarkedText(
                markedText,
                Modifier.fillMaxWidth(),
                TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center)
            )
        }else if(type == "selfUnblockWait"){
            MarkedText(markedText, Modifier.fillMaxWidth().offset(5.dp, 15.dp),
                TextStyle(fontSize = 16.sp))
        }else{
            // The tick is remembered for this composition and starts unticked, so the button stays
            // inert until the user ticks it.
            val check = remember { mutableStateOf(false) }
            Checkbox(
                checked = check.value,
                onCheckedChange = { check.value = it },
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp)
                    .offset(0.dp, 0.dp),
                enabled = true,
                colors = CheckboxDefaults.colors(Color(0xFF2D6BFA))
            )

            // Writing the shared color during composition is what unlocks BlockActionButton.
            // Unticking sets it back to LightGray, and clicks go inert again.
            if (check.value) {
                buttonColor.value = Color(0xFF2D6BFA)
            } else {
                buttonColor.value = Color.LightGray
            }
            MarkedText(markedText, Modifier.wrapContentSize().padding(start = 0.dp, top = 13.dp, end = 5.dp, bottom = 0.dp),
                TextStyle(fontSize = 15.sp))
        }
    }
}

/**
 * width and height are applied as horizontal and vertical padding in dp, not as the view's size.
 */
@Composable
fun HtmlWebView(element: String,width:Int,height:Int,type: String) {

    // The factory builds the WebView once. update reloads the whole page from element each time it
    // runs, stripping list-item attributes and wrapping the content with a body tag whose onload
    // reveals it.
    AndroidView(modifier = Modifier
        .wrapContentSize()
        .padding(horizontal = width.dp, vertical = height.dp),
        factory = {
            WebView(it).apply {
                // If setting wrap-content params or enabling JavaScript throws, the catch falls
                // back to full parent width and enables JavaScript again.
                try {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // JavaScript must be on for the page's onload stopLoading() to run; without it
                    // the content stays hidden behind the spinner.
                    settings.javaScriptEnabled = true
                }catch (e:Exception) {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    settings.javaScriptEnabled = true
                }
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)

            }

        },
        update = {
            val sanitizedHtml = sanitizeHtml(element)
            val htmlData = sanitizedHtml?.let { it1 ->
                HtmlPageBuilder.buildHtml(
                    it.context, it1,"<body onload=\"stopLoading()\" style=\"margin: 0; padding: 0\">",
                    type
                )
            }
            it.loadDataWithBaseURL(
                "",
                htmlData,
                "text/html",
                "utf-8",
                null
            )
        }
    )
}


/**
 * The only cleanup is removing attributes from list-item tags. For example, <li class="a"
 * style="b"> becomes <li>, while a bare <li> has nothing before '>' and is left as is.
 */
fun sanitizeHtml(s: String) :String{
    return stripListAttributes(s)
}

private fun stripListAttributes(s: String):String {
    val pattern = Pattern.compile(
        "<li([^>]+)>",
        Pattern.MULTILINE
    )
    val matcher = pattern.matcher(s)
    val finalString = matcher.replaceAll("<li>")
    return finalString
}
