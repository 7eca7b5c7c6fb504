package garlelin.models.states

import app.bucket.SectionsData

/**
 * The section picker of one bucket on the section-choice screen: its sections, the ones chosen,
 * how many may be chosen and the time each section gets.
 */
data class SectionsUiState(
    val sectionDataList: List<SectionsData?> = emptyList(),
    val selectedSectionDataList: List<SectionsData?> = emptyList(),
    val bucketId: String = "",
    val bucketName: String? = null,
    val maxSelectableSections: Int = 0,
    val perSectionTestTime: Int = 0,
    val selectedSectionsCount: Int = 0
)
