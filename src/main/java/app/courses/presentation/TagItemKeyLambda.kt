package app.courses.presentation

import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

/**
 * Lambda that provides the content type for items in a LazyRow; every item has a null content type.
 *
 * @param List<TagStats> [tags] The list of TagStats items.
 */
class TagItemKeyLambda(private val tags: List<TagStats>) : (Int) -> Any? {

    /**
     * Every item gets a null content type. The tags[p1] lookup still throws for an index out of
     * range.
     */
    override fun invoke(p1: Int): Any? {
        tags[p1]
        return null
    }
}
