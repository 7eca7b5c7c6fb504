/*
 * Describes one dashboard block as a type and title with nullable entity, section and module data.
 */
package com.dornerio.tbapp.models.selvoLia

import java.util.ArrayList
import java.util.HashMap

/**
 * entities and sectionsMap are looked up by String key, while sections and modules keep list
 * order.
 */
data class DashboardBlock(
        val blockType : String?,
        val entities : HashMap<String, Entity>?,
        val sectionsMap : HashMap<String, Section>?,
        val sections : ArrayList<SectionBlock>?,
        val title : String?,
        val modules : ArrayList<DashboardBlockModule>?)
