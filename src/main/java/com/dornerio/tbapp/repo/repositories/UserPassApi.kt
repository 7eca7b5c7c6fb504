package com.dornerio.tbapp.repo.repositories

/** The callers' name for StudentDataRepository (the student's pass details). */
typealias UserPassApi = StudentDataRepository
