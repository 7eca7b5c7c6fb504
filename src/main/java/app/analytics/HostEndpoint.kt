/*
 * Host and port, both strings that start empty; the port is not parsed here.
 */
package app.analytics

class HostEndpoint {

  var host : String = ""

  var port : String = ""

}
