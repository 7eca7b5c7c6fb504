/*
 * Declares what the blog screen's presenter does: first-page and later-page post fetches by skip
 * and limit, save and unsave, opening a post, and following or unfollowing a category.
 */
package blog2

import com.dornerio.tbapp.base_question.RetryView
import com.dornerio.tbapp.models.misc.BlogPost

interface BlogPresenter:RetryView{

    fun fetchBlogPosts(ttid: String?, language: String?, title: String?, skip: String, limit: String, type: String)

    fun unsaveArticle(blogPost:BlogPost)

    fun saveArticle(blogPost:BlogPost)

    fun openArticle(blogPost:BlogPost)

    fun followCategory(categoryId:String)

    fun unfollowCategory(categoryId: String)

    fun fetchMoreBlogPosts(ttid: String?, language: String?, title: String?, skip: String, limit: String, type: String)
}
