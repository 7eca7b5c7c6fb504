/*
 * Holds first name, last name and nickname as mutable strings, all starting empty.
 */
package app.analytics

class PersonName {
    var firstName: String = ""
    var lastName: String = ""
    var nickname: String = ""
}
