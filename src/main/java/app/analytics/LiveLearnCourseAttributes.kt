/*
 * Mutable live-learn course, plan, teacher and batch details; strings start empty, numeric fields
 * start at -1 and both flags start false.
 */
package app.analytics

import java.util.Date

class LiveLearnCourseAttributes {
    var trial: Boolean=false
    /**
     * Both dates are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveLearnCourseStartDate: Date
    lateinit var liveLearnCourseEndDate: Date
    var premium: Boolean=false
    var planName: String=""
    var planId: String=""
    var planDuration: Int=-1
    var planCurrency: String=""
    var planPrice: Int=-1
    var courseName: String=""
    var courseIndex: Int=-1
    var courseSlug: String=""
    var courseLabel: String=""
    var teacherName: String=""
    var teacherId: String=""
    var teacherEmail: String=""
    var teacherPhone: String=""
    var batchName: String=""
    var batchCode: String=""
    var batchTimings: String=""
}
