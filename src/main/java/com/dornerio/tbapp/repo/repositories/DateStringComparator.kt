/*
 * Compares two date strings by parsing both with the supplied SimpleDateFormat and ordering the
 * resulting Dates chronologically.
 */
package com.dornerio.tbapp.repo.repositories

import java.text.SimpleDateFormat
import java.util.Comparator

class DateStringComparator(private val dateFormat: SimpleDateFormat) : Comparator<String> {

    override fun compare(leftDate: String, rightDate: String): Int {
        return compareValues(dateFormat.parse(leftDate), dateFormat.parse(rightDate))
    }
}
