/*
 * Groups one ModuleObject with an Entity, Sections and ClassProgress in one mutable record.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

data class ModuleCombinedData(
    var moduleObject: ModuleObject,
    var entity: Entity,
    var sections: Sections,
    var classProgress: ClassProgress,
    var showDivider: Boolean = false
)
