/*
 * Mutable holder for a list of Course items, which starts out empty.
 */
package com.dornerio.tbapp.models.offers.configs

import com.dornerio.tbapp.models.coursesCategory.Course

import java.util.ArrayList

class OffersItemPopularCourse {
    var courseList: ArrayList<Course> = arrayListOf()
}
