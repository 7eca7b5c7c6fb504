/*
 * Returns a constant JSON string made of two top-level blocks. The lessons block matches the
 * LessonsQuery string key for key, and the groupingTags block matches the shape of
 * masterclassGroups in MasterclassGroupsQuery, so those copies need the same edits.
 */
package query

class LessonsGroupingQuery {
    companion object {
        fun query(): String {
            // The groupingTags inside lessons (id, title, type) is a different block from the
            // top-level groupingTags that follows it.
            return "{\"lessons\":{\"_id\":1,\"mcSeriesId\":1,\"mcSeriesName\":1,\"isEnrolled\":1,\"isAutoEnrolled\":1,\"isForYou\":1,\"reminderFlag\":1,\"instructors\":{\"id\":1,\"image\":1,\"name\":1,\"photo\":1,\"shortBio\":1,\"fullBio\":1},\"properties\":{\"name\":1,\"createdOn\":1,\"endTime\":1,\"startTime\":1},\"schedule\":{\"days\":1,\"from\":1,\"to\":1},\"activityTags\":{\"id\":1,\"title\":1},\"colorTheme\":{\"darkTheme\":1,\"lightTheme\":1,\"darkBGTheme\":1,\"lightBGTheme\":1},\"pitchCids\":1,\"modules\":{\"id\":1,\"name\":1,\"type\":1,\"isLive\":1,\"hostingMedium\":1,\"streamStatus\":1,\"url\":1},\"groupingTags\":{\"id\":1,\"title\":1,\"type\":1},\"searchId\":1,\"searchPage\":1},\"groupingTags\":{\"_id\":1,\"hasOngoing\":1,\"logo\":1,\"seriesCount\":1,\"title\":1,\"goals\":{\"_id\":1,\"title\":1,\"isPrimary\":1},\"label\":{\"title\":1,\"bgColor\":1,\"textColor\":1,\"darkBgColor\":1,\"darkTextColor\":1}}}"
        }
    }
}
