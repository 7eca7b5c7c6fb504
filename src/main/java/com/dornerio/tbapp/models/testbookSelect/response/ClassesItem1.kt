/*
 * Holds one class entry from a response, with every field optional; modules, instructors, slug,
 * class type, language tags and badge details use sibling response types.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import java.util.ArrayList

/**
 * Only courseBadge and courseCardBadgeDetails are var, so they can be set after construction; as
 * constructor properties, changing them also changes equals, hashCode and copy.
 */
data class ClassesItem1(
    val cost: Int? = null,
    val color: String? = null,
    val completedModules: Int? = null,
    val moduleEmbedDisqus: Boolean? = null,
    val titles: String? = null,
    val url: String? = null,
    val canEnroll: Boolean? = null,
    val addedOn: String? = null,
    val modules: List<ModulesItem>? = null,
    val oldCost: Int? = null,
    val courseLogo: String? = null,
    val id: String? = null,
    val instructors: List<InstructorItem>? = null,
    val isPremium: Boolean? = null,
    val totalModules: Int? = null,
    val slug: Slug? = null,
    val classType: ClassType1? = null,
    val availTill: String? = null,
    val languagesTags: ArrayList<LanguageTag>? = null,
    var courseBadge: String = "",
    var courseCardBadgeDetails: CourseCardBadge? = null
)
