package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.EventBlogApi
import com.dornerio.tbapp.models.misc.BlogCategory
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import io.reactivex.Single

/**
 * The blog's exam categories: the children of the blog category named like the exams tab, in the
 * same category tree BlogDrariRoRepository reads for the study notes.
 */
class BlogExamsRepo(private val resources: Resources) : BaseRepository() {

    private val blogService: EventBlogApi = retrofit.create(EventBlogApi::class.java)

    val exams: Single<List<BlogCategory>>?
        get() = blogService.fetchBlogCategories("https://blog.example/blog/mobile_blog_api.php", "1")
            .map { BlogCategory.createTreeFromMap(it.data) }
            .map { tree ->
                tree.lastOrNull { it.name.equals(resources.getString(R.string.exams), true) }
                    ?.children.orEmpty()
            }
}
