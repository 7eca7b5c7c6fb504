/*
 * Toolbar item settings; active starts false, and icon and color are plain strings.
 */
package app.analytics

class ToolbarItem {

  var active : Boolean = false
  var name : String = ""
  var label : String = ""

  var hint : String = ""
  var icon : String = ""
  var color : String = ""
  var tooltip : String = ""

}
