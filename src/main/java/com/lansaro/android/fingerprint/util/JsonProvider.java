/*
 * Declares a single accessor that yields a JSONObject supplied by the implementer.
 */
package com.lansaro.android.fingerprint.util;

import org.json.JSONObject;

public interface JsonProvider {

    JSONObject getJson();
}
