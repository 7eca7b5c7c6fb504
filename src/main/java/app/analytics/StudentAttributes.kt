/*
 * Mutable student profile covering identity, contact, location, exam, course, batch, subject and
 * plan fields plus four dates. Most fields are nullable, yet text starts empty and flags start
 * false, so null appears in them only once a caller assigns it.
 */
package app.analytics

import java.util.Date

/**
 * Class representing Student attributes.
 */
class StudentAttributes{
    /**
     * The only text field that starts as null.
     */
    var userId: String ?= null
    var attemptCount: Int = 0
    var name: String? = ""
    var email: String? = ""
    var phone: String? = ""
    var city: String? = ""
    var state: String? = ""
    var country: String? = ""
    var isVerified: Boolean? = false
    var firstName : String? = ""
    var lastName: String? = ""
    var isSubscribed : Boolean? = false
    var isActive: Boolean? = false
    var pincode: String? = ""
    /**
     * All four dates start as null.
     */
    var startDate: Date? = null
    var gender : String? = ""
    var endDate: Date? = null
    var dueDate: Date? = null
    var expiryDate: Date? = null
    var language: String? = ""
    var timezone: String? = ""
    var address: String? = ""
    var landmark: String? = ""
    var referralCode: String? = ""
    var isNewUser: Boolean? = false
    var examName: String? = ""
    var batchId: String? = ""
    var courseName: String? = ""
    var courseId: String? = ""
    var batchName: String? = ""
    var subjectName: String? = ""
    var subjectId: String? = ""
    /**
     * Unlike the other text fields these two are non-null, so null cannot be assigned to them.
     */
    var planName: String = ""
    var planId: String = ""

}
