package com.dornerio.tbapp.repo.repositories

/** The course curriculum and daily-plan repository, under the name its coroutines and screens use. */
typealias DateDetailsRepository = SelectCourseCurriculumRepo
