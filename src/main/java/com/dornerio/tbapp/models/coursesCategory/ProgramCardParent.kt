/*
 * Wraps a program list, empty by default; @Keep stops shrinker removal.
 */
package com.dornerio.tbapp.models.coursesCategory

import androidx.annotation.Keep

@Keep
data class ProgramCardParent (
     val programList : ArrayList<Program> = arrayListOf()
)
