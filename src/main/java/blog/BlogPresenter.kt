/*
 * Presenter contract for the blog screens: searching, listing articles by ttid, refreshing,
 * loading a category, and saving, bookmarking or opening a post. It also carries the retry call
 * from RetryView.
 */
package blog

import com.dornerio.tbapp.base_question.RetryView
import com.dornerio.tbapp.models.misc.BlogPost

interface BlogPresenter : RetryView {

    fun searchBlogs(searchTerm: String, skip: String, limit: String, type: String)

    fun fetchBlogsForTtid(ttid: String, skip: String, limit: String, type: String)

    fun observeSearchBlogs(searchTerm: String, skip: String, limit: String, type: String) : io.reactivex.Single<Array<BlogPost>>?

    fun saveBlog(blogPost: BlogPost)

    fun bookmarkBlog(blogPost: BlogPost)

    fun openBlog(blogPost: BlogPost)

    fun loadBlogCategory(title: String)

    fun refreshBlogs(ttid: String, skip: String, limit: String, type: String)
}
