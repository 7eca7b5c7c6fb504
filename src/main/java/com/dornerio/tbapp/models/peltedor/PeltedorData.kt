/*
 * Bundles counters, an optional header value and nested component data, with defaults that allow a
 * no-argument instance.
 */
package com.dornerio.tbapp.models.peltedor

data class PeltedorData(
    var instance: String? = "",
    var peltedorSeenCount: Int = 0,
    var fireBasePeltedorCountForCollapsedState: Int = 0,
    var fireBasePeltedorCountForBottomState: Int = 0,
    var headerText: Int? = null,
    var peltedorComponentSharedPrefData: PeltedorComponentSharedPrefData? = null
)
