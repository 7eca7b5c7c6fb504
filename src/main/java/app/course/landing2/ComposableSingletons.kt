package app.course.landing2

import a0.j3_2
import components.InfoRow
import androidx.compose.runtime.Composer as j
import l2.h_2
import s.b1_2
import s.q
import s.y0_2
import app.ui.typography.TypographyKt
import androidx.compose.ui.Modifier as g_2
import unnamed.`r2$l`

/**
 * Holds each content lambda once, so every composition reuses the same instance.
 */
internal object ComposableSingletons {

    /**
     * Each key passed to p0.c_2.c must stay distinct and stable, and each lambda must keep its
     * group type.
     */
    private val overviewTab: (q, j?, Int) -> Unit = p0.c_2.c(
        710151221,
        false,
        OverviewTab
    ) as (q, j?, Int) -> Unit

    private val syllabusTab: (q, j?, Int) -> Unit = p0.c_2.c(
        -15144034,
        false,
        SyllabusTab
    ) as (q, j?, Int) -> Unit

    private val beldaRixItem: (`r2$l`, j?, Int) -> Unit = p0.c_2.c(
        1243487375,
        false,
        BeldaRixItem
    ) as (`r2$l`, j?, Int) -> Unit

    private val courseSyllabusItem: (`r2$l`, j?, Int) -> Unit = p0.c_2.c(
        -1506056181,
        false,
        CourseSyllabusItem
    ) as (`r2$l`, j?, Int) -> Unit

    private val spacerItem: (`r2$l`, j?, Int) -> Unit = p0.c_2.c(
        -297779563,
        false,
        SpacerItem
    ) as (`r2$l`, j?, Int) -> Unit
    fun getOverviewTab() = overviewTab

    fun getSyllabusTab() = syllabusTab

    fun getBeldaRixItem() = beldaRixItem

    fun getCourseSyllabusItem() = courseSyllabusItem

    fun getSpacerItem() = spacerItem

    private object OverviewTab : (q, j?, Int) -> Unit {
        override fun invoke(tabScope: q, composer: j?, changed: Int) {
            // Skips only when nothing changed and the composer allows skipping, then returns after
            // F().
            if ((changed and 0x51) == 16 && composer?.skipping == true) {
                composer.skipToGroupEnd()
                return
            }
            j3_2.c(
                "Overview", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                TypographyKt.labelMedium(), composer!!, 6, 0, 32766
            )
        }
    }

    private object SyllabusTab : (q, j?, Int) -> Unit {
        override fun invoke(tabScope: q, composer: j?, changed: Int) {
            if ((changed and 0x51) == 16 && composer?.skipping == true) {
                composer.skipToGroupEnd()
                return
            }
            // Mask 65534 also defaults typography, unlike the Overview tab, which passes
            // labelMedium.
            j3_2.c(
                "Syllabus", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer!!, 6, 0, 65534
            )
        }
    }

    private object BeldaRixItem : (`r2$l`, j?, Int) -> Unit {
        override fun invoke(itemScope: `r2$l`, composer: j?, changed: Int) {
            if ((changed and 0x51) == 16 && composer?.skipping == true) {
                composer.skipToGroupEnd()
                return
            }
            // Mask 62 leaves every parameter after the text at its default.
            InfoRow(
                text = "Free lessons",
                modifier = null,
                end = 0.0f,
                leftIcon = 0L,
                rightIcon = 0.0f,
                start = 0.0f,
                composer = composer,
                changed = 6,
                mask0 = 62
            )
        }
    }

    private object CourseSyllabusItem : (`r2$l`, j?, Int) -> Unit {
        override fun invoke(itemScope: `r2$l`, composer: j?, changed: Int) {
            if ((changed and 0x51) == 16 && composer?.skipping == true) {
                composer.skipToGroupEnd()
                return
            }
            InfoRow(
                text = "Course Syllabus",
                modifier = null,
                end = 0.0f,
                leftIcon = 0L,
                rightIcon = 0.0f,
                start = 0.0f,
                composer = composer,
                changed = 6,
                mask0 = 62
            )
        }
    }

    private object SpacerItem : (`r2$l`, j?, Int) -> Unit {
        override fun invoke(itemScope: `r2$l`, composer: j?, changed: Int) {
            if ((changed and 0x51) == 16 && composer?.skipping == true) {
                composer.skipToGroupEnd()
                return
            }
            // 48dp high spacer
            b1_2.a(y0_2.o(g_2, h_2.m(48f)), composer!!, 6)
        }
    }
}
