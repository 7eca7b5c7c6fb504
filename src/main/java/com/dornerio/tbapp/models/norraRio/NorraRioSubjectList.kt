/*
 * Data class wrapping a mutable list of Subject that starts empty by default.
 */
package com.dornerio.tbapp.models.norraRio

data class NorraRioSubjectList(var subjectList: ArrayList<Subject> = ArrayList<Subject>())
