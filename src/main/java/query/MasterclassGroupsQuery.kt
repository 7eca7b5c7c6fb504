/*
 * Returns a constant JSON string for masterclassGroups that marks each group field with 1 and
 * lists sub-keys for goals and label.
 */
package query

class MasterclassGroupsQuery {
    companion object {
        fun query(): String {
            return "{\"masterclassGroups\":{\"_id\":1,\"hasOngoing\":1,\"logo\":1,\"seriesCount\":1,\"title\":1,\"goals\":{\"_id\":1,\"title\":1,\"isPrimary\":1},\"label\":{\"title\":1,\"bgColor\":1,\"textColor\":1,\"darkBgColor\":1,\"darkTextColor\":1}}}"
        }
    }
}
