/*
 * Wraps one DoubtSubjectItem; clone() makes a shallow copy that shares that same item.
 */
package com.dornerio.tbapp.models.dnd

data class SubjectOnly(
    val subjectItem: DoubtSubjectItem

): Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
