package app.prefs

import android.content.Context
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.network.NetworkUtils2
import json.GsonHolder

/**
 * The blog posts the user saved for reading, kept on the device. Creating it opens its store;
 * clear empties it at logout. Each post is kept as JSON under its id; ids whose delete has not
 * reached the server yet, and the ids of the followed blog categories, are kept beside them.
 */
class BlogPostStore(context: Context) {

    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences("blog_posts", Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit().clear().apply()
    }

    /** The ids of the stored posts. */
    fun getPostIds(): Array<String> =
        prefs.all.keys.filter { it.startsWith(POST_PREFIX) }.map { it.removePrefix(POST_PREFIX) }.toTypedArray()

    /** A post may be dropped to make room when the user has not saved it. */
    fun canRemove(id: String): Boolean = getPost(id)?.saved != true

    private fun getPost(id: String): BlogPost? =
        prefs.getString(POST_PREFIX + id, null)?.let { GsonHolder.gson.fromJson(it, BlogPost::class.java) }

    /** The stored post, or null; with savedOnly, null also when the user has not saved it. */
    fun getPost(id: String, savedOnly: Boolean): BlogPost? = getPost(id)?.takeIf { !savedOnly || it.saved }

    /** The ids of the posts the user saved, the earliest saved first. */
    fun getSavedIds(): Array<String> =
        getPostIds().mapNotNull { getPost(it) }.filter { it.saved }
            .sortedBy { it.saved_time ?: 0.0 }.map { it.id }.toTypedArray()

    /** The ids whose delete has not reached the server yet. */
    fun getRemovedIds(): Array<String> = prefs.getStringSet(PENDING_DELETES, emptySet()).orEmpty().toTypedArray()

    fun isNetworkAvailable(): Boolean = NetworkUtils2.isNetworkAvailable(appContext)

    fun savePost(post: BlogPost) {
        prefs.edit().putString(POST_PREFIX + post.id, GsonHolder.gson.toJson(post)).apply()
    }

    /** Marks a stored post as saved by the user; false when no such post is stored. */
    fun savePost(id: String): Boolean {
        val post = getPost(id) ?: return false
        post.saved = true
        savePost(post)
        return true
    }

    /** Stores the post as one the user saved. */
    fun saveBlogPost(post: BlogPost) {
        post.saved = true
        savePost(post)
    }

    fun insertPost(post: BlogPost) = savePost(post)

    /** Replaces a stored post; a post that is not stored stays out. */
    fun updatePost(post: BlogPost) {
        if (prefs.contains(POST_PREFIX + post.id)) savePost(post)
    }

    /** Drops the stored post; false when no post with that id was stored. */
    fun removePost(id: String): Boolean {
        if (!prefs.contains(POST_PREFIX + id)) return false
        prefs.edit().remove(POST_PREFIX + id).apply()
        return true
    }

    /** True when the post is stored and the user saved it. */
    fun isSaved(id: String?): Boolean = id != null && getPost(id)?.saved == true

    fun isPostSaved(id: String?): Boolean = isSaved(id)

    /** The ids of the blog categories the user follows. */
    val followingCategoriesArray: Array<String>
        get() = prefs.getStringSet(FOLLOWING, emptySet()).orEmpty().toTypedArray()

    fun follow(ttid: String) {
        prefs.edit().putStringSet(FOLLOWING, prefs.getStringSet(FOLLOWING, emptySet()).orEmpty() + ttid).apply()
    }

    fun unfollow(ttid: String) {
        prefs.edit().putStringSet(FOLLOWING, prefs.getStringSet(FOLLOWING, emptySet()).orEmpty() - ttid).apply()
    }

    fun deletePost(id: String) = removePost(id)

    /** Drops every stored post; the pending deletes stay. */
    fun clearPosts() {
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith(POST_PREFIX) }.forEach { editor.remove(it) }
        editor.apply()
    }

    /** Keeps the ids whose delete failed, to be sent again. */
    fun addPendingDeletes(ids: Array<String>) {
        val pending = prefs.getStringSet(PENDING_DELETES, emptySet()).orEmpty() + ids
        prefs.edit().putStringSet(PENDING_DELETES, pending).apply()
    }

    private companion object {
        const val POST_PREFIX = "post_"
        const val PENDING_DELETES = "pending_deletes"
        const val FOLLOWING = "following_categories"
    }
}
