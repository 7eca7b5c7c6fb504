/*
 * Container for one course's mixed module list, section metadata, search tabs and a note;
 * moduleList holds Any, so readers must check each item's type.
 */
package com.dornerio.tbapp.models.viewType

import java.util.ArrayList

class ModuleListViewType {

    class MetaData {
        var progressPercentage: Int = 0
        var name: String = ""
        var availableFrom: String = ""
        var isSectionAvailable: Boolean = true
    }

    var moduleList: ArrayList<Any> = ArrayList()

    var metaData: MetaData = MetaData()

    var courseId: String = ""

    var searchTabs: ArrayList<String> = ArrayList()

    var postNote : String = ""
}
