/*
 * Holds two mutable strings, both starting empty, compared by reference only.
 */
package com.dornerio.tbapp.models.course.talvaRen

class TalvaRenOverview {
    var courseTitle: String="";
    var courseLanguages: String="";
}
