/*
 * Returns a constant JSON string for lessons that marks flat fields such as isEnrolled and
 * searchId with 1. It nests instructors, properties, schedule, activityTags, colorTheme, modules
 * and groupingTags with their own sub-keys, and LessonsGroupingQuery embeds the same block.
 */
package query

class LessonsQuery {
    companion object {
        fun query(): String {
            return "{\"lessons\":{\"_id\":1,\"mcSeriesId\":1,\"mcSeriesName\":1,\"isEnrolled\":1,\"isAutoEnrolled\":1,\"isForYou\":1,\"reminderFlag\":1,\"instructors\":{\"id\":1,\"image\":1,\"name\":1,\"photo\":1,\"shortBio\":1,\"fullBio\":1},\"properties\":{\"name\":1,\"createdOn\":1,\"endTime\":1,\"startTime\":1},\"schedule\":{\"days\":1,\"from\":1,\"to\":1},\"activityTags\":{\"id\":1,\"title\":1},\"colorTheme\":{\"darkTheme\":1,\"lightTheme\":1,\"darkBGTheme\":1,\"lightBGTheme\":1},\"pitchCids\":1,\"modules\":{\"id\":1,\"name\":1,\"type\":1,\"isLive\":1,\"hostingMedium\":1,\"streamStatus\":1,\"url\":1},\"groupingTags\":{\"id\":1,\"title\":1,\"type\":1},\"searchId\":1,\"searchPage\":1}}"
        }
    }
}
