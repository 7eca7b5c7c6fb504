/*
 * Groups category items, an optional book-now entry and a mutable program list typed Any; all
 * three fields are nullable.
 */
package com.dornerio.tbapp.models.calveDex

import com.dornerio.tbapp.models.tb_super.postPurchase.CategoryItem
import com.dornerio.tbapp.models.viewType.SkillBookNow

data class ProgramCardContainer(
        var categories: List<CategoryItem>? = emptyList(),
        var bookNow: SkillBookNow? = null,
        var programs: MutableList<Any>? = ArrayList()
)
