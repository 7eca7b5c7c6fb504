/*
 * Both fields are var. The second field points to the practice package's class of the same name by
 * its full path.
 */
package com.dornerio.tbapp.models.dashboard

import java.util.ArrayList

class PracticeCoursesResponse(
    var items: ArrayList<Any>,
    var practiceCoursesCoursesResponse: com.dornerio.tbapp.models.practice.models.PracticeCoursesResponse
)
