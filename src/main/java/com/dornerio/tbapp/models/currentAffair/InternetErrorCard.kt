/*
 * Empty class with no fields or methods.
 */
package com.dornerio.tbapp.models.currentAffair

class InternetErrorCard {
}
