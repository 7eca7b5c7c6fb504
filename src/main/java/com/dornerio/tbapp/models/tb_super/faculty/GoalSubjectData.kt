package com.dornerio.tbapp.models.tb_super.faculty

import yj.c_2

/**
 * subjects defaults to an empty list, so an instance built without it never holds null.
 */
data class GoalSubjectData(

    @c_2("subjects")
    val subjects: List<GoalSubject> = mutableListOf()
)
