package app.passes.ui

import androidx.compose.runtime.Composer

/**
 * The contents of the settings skeleton's shimmer blocks (renderSettingsList, renderSettingsFooter):
 * each placeholder line is the shimmer box alone, so every block's content is empty.
 */
object SettingsMenuSingletons {
    private val emptyBlock: (Composer, Int) -> Unit = { _, _ -> }

    fun headerBlock(): (Composer, Int) -> Unit = emptyBlock
    fun firstLineBlock(): (Composer, Int) -> Unit = emptyBlock
    fun secondLineBlock(): (Composer, Int) -> Unit = emptyBlock
    fun thirdLineBlock(): (Composer, Int) -> Unit = emptyBlock
    fun footerTitleBlock(): (Composer, Int) -> Unit = emptyBlock
    fun footerValueBlock(): (Composer, Int) -> Unit = emptyBlock
}
