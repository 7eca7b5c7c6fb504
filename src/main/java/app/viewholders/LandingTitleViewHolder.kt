package app.viewholders

/** The landing-screen title row, [ui.titles.LandingTitleViewHolder], under the name its lists import. */
typealias LandingTitleViewHolder = ui.titles.LandingTitleViewHolder
