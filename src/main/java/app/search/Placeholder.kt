/*
 * Empty class with no members, used as the type of SearchResultBody.loc.
 */
package app.search

class Placeholder {
}
