package app.decor

/** The landing list's spacing by row type; the class stands in app.garrirex. */
typealias SpacingItemDecoration = app.garrirex.SpacingItemDecoration
