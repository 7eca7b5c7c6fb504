/*
 * Holds course details and tag statistics as mutable lists that both start null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

class AllCoursesWithTags {
    var classes: List<PerticularSuperCoursesDetails>? = null
    var tags: List<TagStats>? = null
}
