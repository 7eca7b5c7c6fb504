/*
 * Holds one mutable title string that starts empty rather than null.
 */
package com.dornerio.tbapp.models.course.talvaRen

class TalvaRenOverviewTitle {
    var title: String=""
}
