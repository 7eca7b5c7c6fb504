/*
 * Mutable listing fields; type and status can only be written through their setters, because their
 * backing fields are private.
 */
package app.analytics

import java.util.ArrayList

class ListingState {

  var count : Int = 0
  var name : String = ""
  var label : String = ""
  var code : String = ""
  fun setType(newValue : String){
    type = newValue
  }
  private var type : String = ""
  fun setStatus(newValue : String){
    status = newValue
  }
  private var status : String = ""
  var category : String = ""
  var currency : String = ""
  var price : Int = 0
  var superGroup : String = ""
  var tag : String = ""
  private var summary : String = ""


  /**
   * The list is untyped, so readers must check or cast each element.
   */
  var items : ArrayList<Any> = arrayListOf<Any>()

}
