/*
 * Declares an empty class that carries no fields, state or behaviour.
 */
package com.dornerio.tbapp.models.dashboard

class CANewsLaunchCard {
}
