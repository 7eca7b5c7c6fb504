package app.paging.switchmap

import com.dornerio.tbapp.models.masterclassmodule.GenericModel

/** A generic card row of the masterclass lists, shown in the horizontal row holder. */
typealias ExtraItemModel = GenericModel<*>
