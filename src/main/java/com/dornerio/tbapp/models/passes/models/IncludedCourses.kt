/*
 * Wraps a single Int named name, with no other data or behavior.
 */
package com.dornerio.tbapp.models.passes.models

data class IncludedCourses(val name:Int)
