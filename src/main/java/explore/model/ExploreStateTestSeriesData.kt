/*
 * Wraps a mutable list of mixed-type items as one state value.
 */
package explore.model

data class ExploreStateTestSeriesData(
    val data: MutableList<Any>,
)
