/*
 * Wraps a nullable, untyped list, so callers must null-check it and cast each element.
 */
package com.dornerio.tbapp.models.practice.models

data class CombinedPractice(
    val list : List<Any>?
)
