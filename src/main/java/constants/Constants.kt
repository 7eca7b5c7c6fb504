package constants

/**
 * Display names that replace a blog category's own name, keyed by the category's ttid. The app
 * ships no such names, so every category keeps the name the blog API gives it.
 */
object Constants {
    val BLOG_CATEGORYNAME_TTID_MAP: Map<String, String> = emptyMap()
}
