package app.course.adapter

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinCardPitchItem
import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubjectSections
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A course's section rows: a section is known by its id, a renamed one is redrawn, and a pitch in its place is a new row. */
class SectionDiffCallbackTest {
    @Test
    fun aSectionIsKnownByItsIdAndARenamedOneIsRedrawn() {
        val callback = SectionDiffCallback()
        val section = UnpurchasedFilteredSubjectSections("s1", "Algebra", 1, null)
        assertFalse(callback.areItemsTheSame(section, section.copy(id = "s2")))
        assertTrue(callback.areItemsTheSame(section, section.copy(name = "Geometry")))
        assertFalse(callback.areContentsTheSame(section, section.copy(name = "Geometry")))
        assertFalse(callback.areItemsTheSame(section, SyriLinCardPitchItem("g1", "", "", goalLogoUrl = "", pdfId = "")))
    }
}
