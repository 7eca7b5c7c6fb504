/*
 * Pairs one subject item with one chapter item; clone gives a shallow copy.
 */
package com.dornerio.tbapp.models.dnd

data class ChapterOnly
    (
    val subjectItem: DoubtSubjectItem,
    val chapterItem: DoubtChapterItem,

    ) : Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
