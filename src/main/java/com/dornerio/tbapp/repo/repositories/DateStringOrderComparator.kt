/*
 * Orders strings by the Date each parses to under the given format; unparseable text makes parse
 * throw ParseException.
 */
package com.dornerio.tbapp.repo.repositories

import java.text.SimpleDateFormat
import java.util.Comparator

class DateStringOrderComparator(private val dateFormat: SimpleDateFormat) : Comparator<String> {

    override fun compare(leftDate: String, rightDate: String): Int {
        return compareValues(dateFormat.parse(leftDate), dateFormat.parse(rightDate))
    }
}
