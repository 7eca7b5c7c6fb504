/*
 * Renders one RecyclerView row for an about-the-goal item by hosting a Compose tree inside a
 * data-bound layout. The companion inflates the layout and wraps its binding in a holder, and
 * callers then invoke bind with the item and the shared view model. bind trims and rewrites the
 * description HTML and hands it to a WebView embedded through AndroidView. Clicks on the Read More
 * text and on the optional brochure button send analytics calls to the view model, then a
 * navigation or download request. Apart from the binding, the holder keeps no state between binds.
 */
package app.heading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.AboutTheGoalItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SuperCurriculumItem
import com.dornerio.tbapp.tb_super.R
import velrivio.HtmlBuilder
import app.syrilin.SyriLinSharedViewModel
import app.ui.components.InfoRow
import app.auth.ui.FilledBadgedButton
import app.auth.ui.isDarkSurface
import app.ui.typography.AppTheme
import app.ui.typography.titleSmall
import app.lorvelin.ComposeOverlayBaseBinding
import java.util.regex.Pattern

/**
 * Holds the data-bound layout whose composeView receives new Compose content on every bind.
 */
class AboutGoalViewHolder(val binding: ComposeOverlayBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Calling setContent again on a reused holder replaces the previous composition, so the
     * content always matches the latest item.
     */
    fun bind(aboutTheGoalItem: AboutTheGoalItem, clickListener: SyriLinSharedViewModel) {
        // Keeps only the text before the first pagebreak tag, e.g. "Intro<pagebreak>Rest" gives
        // "Intro"; without a tag the whole string is kept.
        var aboutHtml = aboutTheGoalItem.goalDescription.toString().substringBefore("<pagebreak>")
        aboutHtml.replace("<pagebreak>", "")
        aboutHtml.replace("</pagebreak>", "")
        // The regex matches "<li" followed by at least one non-">" character and then ">", so
        // attributes are stripped: "<li class=\"a\">" becomes "<li>", while a bare "<li>" has
        // nothing after "li" and is left untouched.
        val pat = Pattern.compile("<li([^>]+)>", 8)
        val mat = pat.matcher(aboutHtml)
        aboutHtml = mat.replaceAll("<li>")

        // Copies the cleaned HTML into a val so the AndroidView update lambda captures one fixed
        // string.
        val finalAboutHtml = aboutHtml
        
        binding.composeView.setContent {
            AppTheme {
                Surface {
                    Column {
                        InfoRow(aboutTheGoalItem.aboutTheCoachingTitle.toString())
                        // Read in composable scope because the update lambda runs outside
                        // composition; the value picks the dark or light HTML styling.
                        val isDark = isDarkSurface()

                        // Native AndroidView for Web Content
                        AndroidView(
                            factory = { context ->
                                try {
                                    // The factory runs once per composition to create the WebView;
                                    // content loading happens only in update, which runs again on
                                    // recomposition.
                                    WebView(context).apply {
                                        layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        settings.javaScriptEnabled = true
                                    }
                                } catch (e: Exception) {
                                    WebView(context).apply {
                                        layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        settings.javaScriptEnabled = true
                                    }
                                }
                            },
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 16.dp, end = 16.dp),
                            update = { webView ->
                                webView.loadDataWithBaseURL(
                                    "",
                                    HtmlBuilder.buildHtml(
                                        webView.context,
                                        finalAboutHtml,
                                        yellowDot = true,
                                        darkMode = isDark
                                    ),
                                    "text/html",
                                    "utf-8",
                                    null
                                )
                            }
                        )
                        
                        // Fixed gap between the web content and the Read More link.
                        Spacer(Modifier.height(25.dp))

                        Text(
                            text = "Read More",
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .clickable {
                                    // Tracking runs before onAboutTheGoalSelected, so both
                                    // analytics events are sent before the view model handles the
                                    // selection.
                                    clickListener.trackGoalCategoryClicked(
                                        aboutTheGoalItem.goalName,
                                        "ReadMore",
                                        "Read More",
                                        "8",
                                        binding.root.context
                                    )
                                    // The goal id comes from the view model, not from the item.
                                    clickListener.trackGoalVisited(
                                        clickListener.goalId,
                                        aboutTheGoalItem.goalName,
                                        "ZalteTia Landing Page",
                                        binding.root.context
                                    )
                                    // Hands the whole item to the view model, which decides what
                                    // selecting it does.
                                    clickListener.onAboutTheGoalSelected(aboutTheGoalItem)
                                }
                                .fillMaxWidth(),
                            color = MaterialTheme.colors.secondaryVariant,
                            textAlign = TextAlign.Center,
                            style = titleSmall
                        )

                        // The brochure button appears only when the item has a non-empty currPdf;
                        // null or empty hides it.
                        if (!aboutTheGoalItem.currPdf.isNullOrEmpty()) {
                            // The button label is read from remote config at composition time, and
                            // the click handler reads it again for tracking.
                            val downloadText = AppRemoteConfig.getInstance().superDownloadBrochureString
                            // On click, records the category event and then posts a
                            // SuperCurriculumItem built from currPdf with the "download_brochure"
                            // tag.
                            FilledBadgedButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                textModifier = Modifier
                                    .wrapContentWidth()
                                    .padding(top = 8.dp, bottom = 8.dp),
                                text = downloadText,
                                icon = R.drawable.ic_download_super,
                                onClick = {
                                    clickListener.trackGoalCategoryClicked(
                                        aboutTheGoalItem.goalName,
                                        "DownloadBrochure",
                                        AppRemoteConfig.getInstance().superDownloadBrochureString,
                                        "9",
                                        binding.root.context
                                    )
                                    clickListener.postCurriculumDownload(
                                        SuperCurriculumItem(
                                            aboutTheGoalItem.currPdf,
                                            2
                                        ), "download_brochure"
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * getViewHolder inflates the layout from getLayoutId, so the binding type must match that
     * layout.
     */
    companion object AboutGoalFactory {
        fun getLayoutId(): Int {
            return com.dornerio.tbapp.tb_super.R.layout.layout_super_landing_about_goal
        }

        fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): AboutGoalViewHolder {
            val layoutId = getLayoutId()
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<ComposeOverlayBaseBinding>(inflater, layoutId, parent, false)
            return AboutGoalViewHolder(binding)
        }
    }
}
