/*
 * An empty class with no members, marked with @Keep so that shrinking does not remove it.
 */
package com.dornerio.tbapp.models.scholarshipTest

import androidx.annotation.Keep

@Keep
class TbSelectScholarshipTestHeading
