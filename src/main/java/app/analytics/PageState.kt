/*
 * Mutable page state of seven strings defaulting to empty plus two non-null enum fields, each
 * starting at a fixed constant.
 */
package app.analytics

class PageState {
    var title: String = ""
    var url: String = ""
    var label: String = ""
    var caption: String = ""
    var course: CourseType = CourseType.KnowMoreCourse
    var summary: String = ""
    var tab: TabSelectAction = TabSelectAction.ChatTab
    var heading: String = ""
    var footer: String = ""
}
