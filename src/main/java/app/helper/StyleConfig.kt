package app.helper

import app.lessons.skipped.StyleableResources

/** The style and string keys of the masterclass pop-up's header rows (see StyleableResources). */
object StyleConfig {
    const val title = StyleableResources.MASTERCLASS_POPUP_TITLE
    const val titleStyle = StyleableResources.MASTERCLASS_POPUP_TITLE_STYLE
    const val subtitle = StyleableResources.MASTERCLASS_POPUP_SUBTITLE
    const val subtitleStyle = StyleableResources.MASTERCLASS_POPUP_SUBTITLE_STYLE
}
