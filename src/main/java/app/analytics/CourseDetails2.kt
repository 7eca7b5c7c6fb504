/*
 * Mutable course record whose five string fields start empty and whose tier starts at
 * PlanType.Super.
 */
package app.analytics

class CourseDetails2 {
    var courseId: String = ""
    var courseName: String = ""
    var batchName: String = ""
    var teacherName: String = ""
    var courseStatus: String = ""
    var tier: PlanType = PlanType.Super
}
