package ralbelix.net;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * This class assists in forming url strings and assists in composing request parameters
 */
public final class UrlUtils {

    /**
     * {@link #parseQuery} is used to parse the query string into key-value pairs.
     * @param query Query string in RALBELIXResponseHandler uri
     *
     * @return Map containing key-value pairs of query parameters, or null for a blank query
     */
    public static Map<String, String> parseQuery(String query) {
        // A blank query gives null, not an empty map, so callers must check for null.
        if (query == null || query.trim().length() < 1) {
            return null;
        }

        Map<String, String> queryList = new HashMap<String, String>();
        // Pairs without '=' are skipped; a later duplicate key replaces an earlier one. Values are
        // trimmed but not URL-decoded.
        String[] queryPairs = query.split("&");

        int position = 0;
        for (String queryPair : queryPairs) {

            position = queryPair.indexOf("=");

            if (position != -1) {
                // Only the first '=' splits the pair, so "a=b=c" gives key "a" and value "b=c".
                queryList.put(queryPair.substring(0,
                        position).trim(), queryPair.substring(
                        position + 1).trim());

            }
        }
        return queryList;
    }

    /**
     * {@link #encodeParams} is used to encode key/value pairs and return a urlencoded list of url parameters, using "UTF-8" character encoding.
     * @param params parameters to encode
     *
     * @return encoded parameters list
     */
    public static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry: params.entrySet()
                ) {
            // An ampersand is added before every pair except the first, e.g. {a=1, b=2} gives
            // "a=1&b=2" in map order.
            if (builder.toString().length() > 0) {
                builder.append("&");
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            builder.append("=");
            // A null value throws here, and spaces are encoded as '+'.
            builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }
    /**
     * Reads from the inputstream and returns the response as a string
     *
     * @param inputStream InputStream to read from
     * @return String from inputStream
     */
    public static String readStream(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;

        try {
            // The reader uses the platform default charset.
            r = new BufferedReader(new InputStreamReader(inputStream));

            for (String line = r.readLine(); line != null; line = r.readLine()) {
                // Line breaks are dropped, so "a\nb" is returned as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned instead of an exception.
            e.printStackTrace();
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();

    }

    /**
     * {@link #buildUrlString} is used to construct url string
     * @param url base url string
     * @param params url query parameters
     * @param path any additional endpoints
     *
     * @return formed string url
     */
    static String buildUrlString(URL url,
                                                    Map<String, String> params,
                                                    String path) {
        ArgumentValidator.checkArgument(url != null, "Cannot form URL string with null endpoint");
        // The result is also kept in a shared static field, which is not synchronized.
        Uri uri = buildUri(url, params, path);
        cachedUri = uri;
        return uri.toString();
    }

    private static Uri cachedUri;

    /**
     * Creates a url from the given {@link URL} , appends the supplied query parameters
     * and sets the path
     *
     * @param url URL to create the Uri from
     * @param params Query param map
     * @param path Any additional endpoints
     *
     * @return Uri constructed from the given parameters
     */

    private static Uri buildUri(URL url, Map<String, String> params, String path) {
        Uri uri = Uri.parse(url.toString());
        // set path, if any
        if (path != null && !path.isEmpty()) {
            // path replaces the whole path of the base URL rather than appending to it.
            uri = uri.buildUpon().path(path).build();
        }

        // append query parameters
        if (params != null && params.size() > 0) {
            uri = appendParams(uri, params);
        }
        return uri;
    }

    public static Uri appendParams(Uri uri, Map<String, String> params) {
        // Parameters are appended in map iteration order; existing query parameters on the uri are
        // kept.
        for(String key : params.keySet()) {
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(key, params.get(key));
            uri = builder.build();
        }
        return uri;
    }

}
