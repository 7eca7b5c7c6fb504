/*
 * An interface with no members, so an implementation offers no calls.
 */
package app.api

interface EmptyApi {}
