/*
 * Holds ten mutable String fields that start empty, with no constructor parameters and no
 * behaviour.
 */
package app.analytics

class ScreenSourceNames {
    var sourceName:String=""
    var actionName:String=""
    var pageName:String=""
    var testId:String=""
    var sectionName:String=""
    var subjectName:String=""
    var sourceObject: String = ""
    var category: String = ""
    var subCategory: String = ""
    var switchModule: String = ""
}
