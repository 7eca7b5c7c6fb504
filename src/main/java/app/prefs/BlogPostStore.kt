package app.prefs

import android.content.Context

/**
 * The blog posts the user saved for reading, kept on the device. Creating it opens its store;
 * clear empties it at logout.
 */
class BlogPostStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("blog_posts", Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit().clear().apply()
    }
}
