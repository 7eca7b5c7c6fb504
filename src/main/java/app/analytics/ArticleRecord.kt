/*
 * Mutable article fields, all strings that start empty; tags is one string, not a list.
 */
package app.analytics

class ArticleRecord {

  var id : String = ""
  var title : String = ""

  var slug : String = ""
  var author : String = ""
  var summary : String = ""
  var body : String = ""
  var category : String = ""
  var tags : String = ""
  var url : String = ""
}
