/*
 * Mutable holder of session values with no behavior or checks; any property can be changed at any
 * time.
 */
package app.analytics

import java.util.Date

class SessionRecord {
    var title: String = ""
    var subtitle: String = ""
    var summary: String = ""
    var label: String = ""
    var tag: String = ""
    /**
     * Starts at -1 rather than 0, so an untouched record can be told apart from one set to zero.
     */
    var priority: Int = -1
    var enabled: Boolean = false
    var code: String = ""
    var verified: Boolean = false
    var active: Boolean = false
    var status: String = ""
    var locked: Boolean = false
    var hidden: Boolean = false
    var deleted: Boolean = false
    /**
     * Both timestamps start null and are never filled in by this class.
     */
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var visible: Boolean = false
    /**
     * The only flag that starts true; every other Boolean here starts false.
     */
    var ready: Boolean = true
    var notes: String = ""
    var remark: String = ""
    var owner: String = ""
    var group: String = ""
    var region: String = ""
    var source: String = ""
    var selected: Boolean = false
    var archived: Boolean = false
}
