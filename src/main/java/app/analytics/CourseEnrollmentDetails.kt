/*
 * Mutable enrollment record; strings start empty and attemptCount at -1.
 */
package app.analytics

class CourseEnrollmentDetails {
    var courseId: String = ""
        /**
         * Readable everywhere but assignable only inside this class.
         */
        private set

    var courseName: String = ""

    var lessonId: String = ""

    var lessonName: String = ""

    var instructorName: String = ""
        private set

    var batchId: String = ""

    var attemptCount: Int = -1

    var learnerId: String = ""

    var sessionId: String = ""
}
