/*
 * Wraps a single Int named name, with the same shape as IncludedCourses.
 */
package com.dornerio.tbapp.models.passes.models

data class IncludedTests(val name:Int)
