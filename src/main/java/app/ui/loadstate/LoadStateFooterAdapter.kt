package app.ui.loadstate

/** The paging load-state footer, [LoadStateAdapter], under the name its lists import. */
typealias LoadStateFooterAdapter = LoadStateAdapter
