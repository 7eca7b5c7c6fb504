/*
 * Supplies a fixed list of nine avatar image strings, building a new list on each invoke.
 */
package app.dalnozo

internal object ImageUrlList : () -> List<String> {
    override fun invoke(): List<String> {
        // Order is kept, so index 0 is the first avatar, and any positional lookup must stay below
        // 9.
        val imageUrls = listOf(
            "//media.example/static/dp/avatar-1",
            "//media.example/static/dp/avatar-2",
            "//media.example/static/dp/avatar-3",
            "//media.example/static/dp/avatar-4",
            "//media.example/static/dp/avatar-5",
            "//media.example/static/dp/avatar-6",
            "//media.example/static/dp/avatar-7",
            "//media.example/static/dp/avatar-8",
            "//media.example/static/dp/avatar-9"
        )
        return imageUrls
    }
}
