/*
 * Mutable record of a downloaded course's name, id and count.
 */
package com.dornerio.tbapp.models.courses

class DownloadedCourses(
        var count : Int = 0,
        var courseName : String = "",
        var courseId : String = ""
) : Cloneable {
    /**
     * Shallow field copy, which is enough because every field is an Int or String.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): DownloadedCourses {
        return super.clone() as DownloadedCourses
    }
}
