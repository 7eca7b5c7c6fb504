/*
 * Bundles a curriculum with the id and name of its course.
 */
package com.dornerio.tbapp.models.velviRa

class Doubt(
    val curriculum: Curriculum,
    val courseId: String,
    val courseName: String
)
