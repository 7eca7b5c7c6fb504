package com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass

import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats

/**
 * The masterclass section of a goal page: its heading, the ongoing series and the tags that filter
 * them.
 */
data class SyriLinMasterClassItem(
    val heading: String,
    val subHeading: String,
    var masterClassList: List<MasterclassSeries>,
    var tagsList: List<TagStats>?,
    val icon: String,
    val isPriceDiscounted: Boolean = false,
    val shouldShowPerMonthInCTA: Boolean = false
)
