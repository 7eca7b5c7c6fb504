/*
 * Wraps a nullable list of promoted faculty media entries.
 */
package daltevia.model

data class FacultyBannerList(
		val list: List<FacultyPromotedMedia>?
)
