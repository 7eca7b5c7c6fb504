/*
 * Instructor profile; every field defaults to null, so the class gets a no-argument constructor
 * and missing values stay null.
 */
package com.dornerio.tbapp.models.supergroup.bannerDetails

data class InstructorsItem(

	val isInstructor: Boolean? = null,

	val companyLogo: String? = null,

	val linkedInProfile: String? = null,

	val name: String? = null,

	val photo: String? = null,

	val shortBio: String? = null,

	val id: String? = null,

	val isSolnoDor: Boolean? = null,

	val fullBio: String? = null

)
