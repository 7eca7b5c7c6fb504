/*
 * Holds one Boolean flag, false by default, and eleven String fields, each starting empty and set
 * separately.
 */
package app.analytics

class PageEventAttributes {
    var isPremium :Boolean =false
    var type:String = ""
    var testName:String = ""
    var category:String = ""
    var userType:String = ""
    var popupType:String = ""
    var screenName:String = ""
    var referrer:String = ""
    var subType:String = ""
    var sectionName:String = ""
    var pageName:String = ""
    var sourceName:String = ""

    }
