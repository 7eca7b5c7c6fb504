/*
 * Holds two package-level mutable strings that any code here can read or replace.
 */
package pdfexport

var primaryText = ""

var secondaryText = ""
