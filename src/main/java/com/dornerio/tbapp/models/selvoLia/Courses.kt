/*
 * Pairs a nullable id and name.
 */
package com.dornerio.tbapp.models.selvoLia

data class Courses(
        val id: String?,
        val name: String?)
