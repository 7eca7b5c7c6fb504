/*
 * Wraps an Instructor list; plain class, so equality is by reference.
 */
package com.dornerio.tbapp.models.velviRa

import com.dornerio.tbapp.models.course.Instructor

class InstructorList(val instructorList: List<Instructor>)
