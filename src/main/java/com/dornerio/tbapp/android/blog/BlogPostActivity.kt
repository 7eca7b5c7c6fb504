/*
 * Builds a title line above a web view in code, with no layout file, and fills them from the
 * BlogPostActivityParams parcel that start puts in the intent. Params win over a link: the
 * intent's data address is loaded only when no params were passed, and with neither the screen
 * stays blank. startWithExtras lets Java callers pass loose nullable fields, which it packs into
 * params and hands to start.
 */
package com.dornerio.tbapp.android.blog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.params.BlogPostActivityParams

/**
 * Shows one blog post: its title and its HTML content, as handed over by the list that opened it.
 * A post opened from a link (ACTION_VIEW with a data address) is loaded from that address.
 */
class BlogPostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the activity was opened without start, for instance from a link.
        val params = intent.getParcelableExtra<BlogPostActivityParams>(PARAMS_KEY)
        // Text size is in sp but padding is in pixels, so the 32 px gap differs in physical size
        // across screen densities.
        val titleView = TextView(this).apply {
            textSize = 20f
            setPadding(32, 32, 32, 16)
        }
        val webView = WebView(this)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setContentView(root)

        val link = intent.data
        if (params != null) {
            // The screen's title bar shows the category, while the title view shows the post's own
            // title.
            title = params.categoryName
            titleView.text = params.title
            // The HTML is rendered from the string itself; with a null base URL, relative links
            // and images in it have no address to resolve against.
            webView.loadDataWithBaseURL(null, params.content, "text/html", "UTF-8", null)
        } else if (link != null) {
            webView.loadUrl(link.toString())
        }
    }

    companion object {
        /**
         * start writes the params under this key and onCreate reads them back from it, so both
         * must use this one constant.
         */
        private const val PARAMS_KEY = "blog_post_params"

        fun start(context: Context, params: BlogPostActivityParams) {
            val intent = Intent(context, BlogPostActivity::class.java)
            intent.putExtra(PARAMS_KEY, params)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithExtras(
            context: Context, id: String?, title: String?, categoryId: String?, content: String?,
            wordCount: String?, date: String?, previousActivity: String?, ttId: String?,
            categoryName: String?, slug: String?
        ) {
            // Each null argument becomes an empty string before the params are built, so the
            // params passed to start hold no nulls.
            start(
                context,
                BlogPostActivityParams(
                    id ?: "", title ?: "", categoryId ?: "", content ?: "", wordCount ?: "",
                    date ?: "", previousActivity ?: "", ttId ?: "", categoryName ?: "", slug ?: ""
                )
            )
        }
    }
}
