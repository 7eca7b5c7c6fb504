package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.network.BaseRepository

/**
 * The user's repository that CourseVideoRepo holds; no member of it is called yet.
 */
class UserRepo : BaseRepository()
