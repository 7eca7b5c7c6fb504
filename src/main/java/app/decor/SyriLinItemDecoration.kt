package app.decor

/** The landing overview list's spacing by row type; the class stands in the syrilin package. */
typealias SyriLinItemDecoration = syrilin.ItemSpacingDecoration
