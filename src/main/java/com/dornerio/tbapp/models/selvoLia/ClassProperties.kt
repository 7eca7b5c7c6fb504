/*
 * Wraps one nullable ClassType.
 */
package com.dornerio.tbapp.models.selvoLia

data class ClassProperties(
    val classType: ClassType?
)
