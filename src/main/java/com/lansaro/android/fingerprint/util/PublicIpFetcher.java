/*
 * Looks up the device's public IP by sending a GET to a fixed HTTPS endpoint and reading the "ip"
 * field of the JSON reply. fetchIp opens and instruments the connection, and on HTTP 200 passes it
 * to readJson, which joins the body lines and parses them. Every outcome comes back as a String,
 * errors included, so an address and an error text share one return slot.
 */
package com.lansaro.android.fingerprint.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

final class PublicIpFetcher {
    static String fetchIp() {
        String response;
        HttpsURLConnection urlConnection = null;
        try {
            String url = "https://approvals-api.getsimpl.com/my-ip";
            urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            urlConnection.setRequestMethod("GET");
            // Both timeouts are in milliseconds: 500 to connect and 1500 per read. When either
            // expires, a SocketTimeoutException is thrown and caught below as "timeout".
            urlConnection.setReadTimeout(1500);
            urlConnection.setConnectTimeout(500);
            if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                JSONObject json = readJson(urlConnection);
                response = json.getString("ip");
            } else {
                response = "error";
            }
        } catch (SocketTimeoutException e) {
            response = "timeout";
        } catch (Exception e) {
            // Any other failure returns the exception's message, which may be null. This includes
            // a reply with no "ip" key and a body that is not JSON.
            response = e.getMessage();
        } finally {
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return response;
    }

    private static JSONObject readJson(HttpsURLConnection connection) throws IOException, JSONException {
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder responseStrBuilder = new StringBuilder();
        String inputStr;
        while ((inputStr = streamReader.readLine()) != null) {
            responseStrBuilder.append(inputStr);
        }
        streamReader.close();
        return new JSONObject(responseStrBuilder.toString());
    }
}
