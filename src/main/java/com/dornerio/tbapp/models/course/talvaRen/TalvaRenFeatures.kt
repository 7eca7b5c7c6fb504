/*
 * Holds a replaceable list of string pairs that starts empty rather than null.
 */
package com.dornerio.tbapp.models.course.talvaRen

class TalvaRenFeatures {
    var list: List<Pair<String,String>> = ArrayList()
}
