package com.dornerio.tbapp.repo.repositories

/** The product and course-module repository, under the name the course pages use for it. */
typealias CourseModuleApi = ProductsRepo
