/*
 * Pairs an integer title with a background flag that defaults to false.
 */
package onboarding.models

data class OnboardingSubtitle(val title: Int, val backGround: Boolean = false)
