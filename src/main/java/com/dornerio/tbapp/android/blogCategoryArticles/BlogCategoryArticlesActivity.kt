/*
 * Shows the articles of one blog category by hosting a BlogCategoryArticlesFragment inside the
 * frameLayout container. The companion launchers put the title, ttid, following, fromUrl and
 * targetId values into the intent as extras, and the fragment receives those extras as its
 * arguments. onCreate inflates the layout, reuses or creates the fragment, binds a
 * BlogPresenterImpl to it, and records an analytics screen view. When fromUrl is set, pressing
 * back opens the dashboard instead of returning to the previous screen.
 */
package com.dornerio.tbapp.android.blogCategoryArticles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.valtara.LegacyModule
import app.paging.FragmentHelper
import app.analytics.events.PassEventInfo
import com.dornerio.tbapp.android.blog.common.BlogCommonFragment
import blog2.BlogPresenterImpl
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.repo.repositories.BlogRepository
import com.dornerio.tbapp.ui.R

class BlogCategoryArticlesActivity : BaseActivity() {

    companion object {
        /**
         * Title and ttid are set to empty strings and both flags to false, so targetId is the only
         * value that carries data.
         */
        fun start(context: Context, targetId:String) {
            val intent = Intent(context, BlogCategoryArticlesActivity::class.java).apply {
                putExtra(BlogCategoryArticlesFragment.getTitleKey(), "")
                putExtra(BlogCategoryArticlesFragment.getTtidKey(), "")
                putExtra(BlogCategoryArticlesFragment.getFollowingKey(), false)
                putExtra(BlogCategoryArticlesFragment.getFromUrlKey(), false)
                putExtra(BlogCategoryArticlesFragment.getTargetIdKey(), targetId )
            }
            context.startActivity(intent)
        }

        fun startWithFilters(context: Context?, name: String, ttid: String, following: Boolean,fromUrl:Boolean) {
            // A null context returns without launching anything.
            if (context == null) return
            val intent = Intent(context, BlogCategoryArticlesActivity::class.java).apply {
                putExtra(BlogCategoryArticlesFragment.getTitleKey(), name)
                putExtra(BlogCategoryArticlesFragment.getTtidKey(), ttid)
                putExtra(BlogCategoryArticlesFragment.getFollowingKey(), following)
                putExtra(BlogCategoryArticlesFragment.getFromUrlKey(), fromUrl)
            }
            context?.startActivity(intent)
        }
    }

    private lateinit var presenter: BlogPresenterImpl


    private fun initFragment() {
        // Checking the fragment manager first stops a second fragment being added after
        // recreation, when the old fragment is restored automatically.
        var fragment = supportFragmentManager
            .findFragmentById(com.dornerio.tbapp.doubt.R.id.frameLayout) as BlogCategoryArticlesFragment?

        if (fragment == null) {
            fragment = BlogCategoryArticlesFragment.newInstance(intent.extras)
            FragmentHelper.addFragment(this, com.dornerio.tbapp.doubt.R.id.frameLayout, fragment)
        }
        // A new presenter and repository are built on every onCreate and bound to whichever
        // fragment instance is present.
        presenter = BlogPresenterImpl(this,BlogRepository() , fragment)
    }

    override fun onBackPressed() {
        // A screen opened from a URL may have no usable back stack, so back sends a dashboard
        // navigation request through LegacyModule and then finishes this activity.
        if(intent.getBooleanExtra(BlogCategoryArticlesFragment.getFromUrlKey(),false)){
            LegacyModule.sendToChannel(Triple(this, "", LegacyModule.NavigationTarget.START_DASHBOARD_ACTIVITY))
            this.finish()
        }else{
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_category_articles)
        initFragment()
        // With a title extra such as "News", the tracked screen name becomes "Blog Specific
        // Category - News"; without it, the plain name is used.
        if(intent.getStringExtra(BlogCommonFragment.getTitleArgKey())!=null){
            AnalyticsRouter.trackScreen(PassEventInfo("Blog Specific Category - "+intent.getStringExtra(BlogCommonFragment.getTitleArgKey())), this)
        }else{
            AnalyticsRouter.trackScreen(PassEventInfo("Blog Specific Category"), this)
        }
        
    }
}
