/*
 * Groups a set of email strings and a set of mobile strings; both are lateinit and must be
 * assigned before being read.
 */
package com.dornerio.tbapp.models.referral

import java.util.HashSet

class EmailMobile {
    lateinit var emails: HashSet<String>

    lateinit var mobiles: HashSet<String>
}
