package com.dornerio.tbapp.models.course

/**
 * Figures worked out on the device from a course's product: prices, seats left (quantity less the
 * number purchased) and days until the last enrollment date.
 */
class CourseMetadata {
    var newPrice: Int = 0
    var oldPrice: Int = 0
    var sheetsLeft: Int = 0
    var enrollmentDaysLeft: Int = 0
}
