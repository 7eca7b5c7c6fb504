package app.analytics

class CoachingEventDetails {
    var screenName: String = ""
    /**
     * programName defaults to "ZalteTia" and the other fields default to empty strings.
     */
    var programName: String = "ZalteTia"
    var batchName: String = ""
    var teacherName: String = ""
    var planType: String = ""
    var source: String = ""
}
