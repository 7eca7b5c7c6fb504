package l10

/**
 * Marks a listener for the dashboard's item clicks.
 */
interface ItemClickListener
