/*
 * Class built from a title and a nullable value of any type; neither is kept as a property.
 */
package app.pyp.cards

class TitleHolder(title: String, value: Any?)
