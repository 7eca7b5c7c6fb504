/*
 * Holds seven mutable String fields, all starting empty and each assigned separately.
 */
package app.analytics

class SectionEventState {
    var sectionName: String = ""
    var subSection: String = ""
    var parentName: String = ""
    var subjectName: String = ""
    var chapterName: String = ""
    var topicName: String = ""

    var testName: String = ""
}
