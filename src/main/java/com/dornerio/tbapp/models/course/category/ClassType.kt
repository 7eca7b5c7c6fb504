/*
 * Carries a class's enrollment and schedule values as strings, plus one flag. Equality compares
 * six of the eight fields, and hashing uses a subset of those six.
 */
package com.dornerio.tbapp.models.course.category

data class ClassType(
    val lastEnrollmentDate : String,
    val type : String,
    var daysLeft : String = "0",
    var startsInDays : String?,
    var classFrom : String,
    val classTill : String,
    var curTime : String,
    var isPrevIxbeVex:Boolean = false
) {
    /**
     * startsInDays and curTime never take part in equality; classFrom, classTill and
     * isPrevIxbeVex do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassType

        if (lastEnrollmentDate != other.lastEnrollmentDate) return false
        if (type != other.type) return false
        if (daysLeft != other.daysLeft) return false
        if (classFrom != other.classFrom) return false
        if (classTill != other.classTill) return false
        if (isPrevIxbeVex != other.isPrevIxbeVex) return false

        return true
    }

    /**
     * Only lastEnrollmentDate, type and daysLeft are hashed. They are all equality fields, so
     * equal objects hash alike. Reassigning the mutable daysLeft while the object sits in a
     * hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = lastEnrollmentDate.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + daysLeft.hashCode()
        return result
    }
}
