/*
 * Holds a class's details as a data class, combining plain values with nested objects such as
 * ClassType, Curriculum, instructors and badge details, so equals, hashCode and copy cover all of
 * them.
 */
package com.dornerio.tbapp.models.testbookSelect.response

/**
 * Every property is nullable and defaults to null except the last two: courseBadge is non-null
 * with a default, and courseCardBadgeDetails has no default, so every construction must pass it.
 */
data class ClassProperties(
    val privateDiscussionUrl: String?    = null,
    val seatsAvailInfo:       String?    = null,
    val seatsAvailsInfo:      String?    = null,
    val subjects:             List<Any>? = null,
    val materialLangInfo:     String?    = null,
    val deeplink:             String?    = null,
    val certiTests:           CertiTests?                      = null,
    val languageInfo:         String?    = null,
    val curriculum:           Curriculum? = null,
    val instructors:          List<InstructorsItem>? = null,
    val selectionProof:       SelectionProof? = null,
    val showIxbeVexTag:    Boolean?   = null,
    val languagesInfo:        String?    = null,
    val classType:            ClassType?               = null,
    val slug:                 Slug1?      = null,
    val isCoachNotAvailable:  Boolean?   = null,
    val color:                String?    = null,
    val contentDuration:      Int?       = null,
    val languagesTags:        ArrayList<LanguageTag>? = null,
    val courseBadge:          String                  = "",
    val courseCardBadgeDetails:CourseCardBadge
)
