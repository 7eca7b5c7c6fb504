/*
 * Describes one contact: a name, its sets of emails and mobile numbers, and an image string, all
 * starting empty, plus an invited flag.
 */
package com.dornerio.tbapp.models.referral

import java.util.HashSet

class PhoneContact {
    var name: String = ""

    /**
     * EmailList/ MobileList for `name`
     */
    var emails: HashSet<String> = HashSet()
    var mobiles: HashSet<String> = HashSet()

    var image: String = ""

    /**
     * The backing field is transient, so field-based serializers such as Gson skip it by default.
     */
    @Transient
    var invited = false

    /**
     * Leaves out image and invited.
     */
    override fun toString(): String {
        return "PhoneContact(name='$name', emails=$emails, mobiles=$mobiles)"
    }
}
