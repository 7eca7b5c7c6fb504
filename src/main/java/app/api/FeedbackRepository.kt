package app.api

/**
 * Marks a screen that takes part in the feedback flow (SuperHelpActivity implements it). Its
 * implementers override nothing, so it declares no members.
 */
interface FeedbackRepository
