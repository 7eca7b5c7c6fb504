/*
 * Holds two untyped lists, components and questions, each defaulting to a new empty ArrayList.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class FixedPageCompDetails(
        var compList: List<Any> = ArrayList(),
        var questionsList: List<Any> = ArrayList()
)
