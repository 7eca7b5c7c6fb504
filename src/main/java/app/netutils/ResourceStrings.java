package app.netutils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the query part of the Volley API URLs (app.api2.ApiBase).
 */
public class ResourceStrings {

    /**
     * The pairs of {@code params} URL-encoded as UTF-8 and joined with '&' in map order; a null
     * value is sent as an empty one.
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) builder.append('&');
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                String value = entry.getValue();
                builder.append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
