/*
 * Declares an empty class with no properties, kept from shrinking.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep

@Keep
class Rating
