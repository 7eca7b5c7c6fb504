package app.passes

import json.GsonHolder

/** A deep copy through JSON, so changes to the copy leave the original untouched. */
inline fun <reified T> Any.jsonCopy(): T =
    GsonHolder.gson.fromJson(GsonHolder.gson.toJson(this), T::class.java)
