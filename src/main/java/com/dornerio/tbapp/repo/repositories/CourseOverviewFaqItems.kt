package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R

/**
 * Base of the course page repositories: the shared network access of BaseRepository and the FAQ
 * section that ends a course page.
 */
open class CourseOverviewFaqItems : BaseRepository() {

    /**
     * Adds the FAQ title and one row per FAQ group of the course. A course without FAQs adds
     * nothing.
     */
    fun addFaqItems(product: Product, items: MutableList<Any>, isSkillCourse: Boolean) {
        val faqs = product.classInfo?.faqs ?: return
        items.add(VelviRaPageComponentTitleInfo(R.string.faq, false, isSkillCourse))
        for (group in faqs) {
            val item = CourseFaqItem()
            item.faqs = group
            items.add(item)
        }
    }
}
