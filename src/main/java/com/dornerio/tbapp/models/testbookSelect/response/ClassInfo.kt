/*
 * Holds the optional descriptive content of a class, including syllabus, testimonials, FAQs, media
 * URLs and salary text, in one immutable data class.
 */
package com.dornerio.tbapp.models.testbookSelect.response

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values or from none, and readers must null-check each one; faqs is a nested list.
 */
data class ClassInfo(

	val whyTakeThisCourse: WhyTakeThisCourse? = null,

	val testimonials: List<TestimonialsItem>? = null,

	val preRequisites: PreRequisites? = null,

	val topRecruiters: TopRecruiters? = null,

	val subjectWiseSyllabus: SubjectWiseSyllabus? = null,

	val skillInfo: SkillInfo? = null,

	val introVideoEntityId: String? = null,

	val classFeature: ClassFeature? = null,

	val marketingTags: MarketingTags? = null,

	val programFeatures: List<ProgramFeaturesItem>? = null,

	val classImageFeature: List<ClassImageFeatureItem>? = null,

	val reviewImages: List<String>? = null,

	val introVideoUrl: String? = null,

	val whatWillYouGet: List<WhatWillYouGetItem>? = null,

	val faqs: List<List<FaqsItemItem>>? = null,

	val velviRaImage: String? = null,

	val expectedSalary: String? = null,

	val reviewText: String? = null,

	val googleAdsImage: String? = null,

	val facultiesImage: String? = null
)
