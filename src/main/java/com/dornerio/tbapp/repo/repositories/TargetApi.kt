package com.dornerio.tbapp.repo.repositories

/** The callers' name for StudentsRepo, which adds targets to the student's list (postTargets). */
typealias TargetApi = StudentsRepo
