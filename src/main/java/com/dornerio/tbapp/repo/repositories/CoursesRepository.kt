package com.dornerio.tbapp.repo.repositories

/** The callers' name for CoursesRepo (courses by educator, upcoming classes). */
typealias CoursesRepository = CoursesRepo
