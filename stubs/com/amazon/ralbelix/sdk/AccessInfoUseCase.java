// Stand-in for the renamed wallet-payment SDK: where the merchant backend signs a payment request and verifies the answer.
package com.amazon.ralbelix.sdk;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class AccessInfoUseCase {

    public enum ActionType {
        SIGN, VALIDATE
    }

    public enum HttpMethod {
        GET, POST
    }

    private final Uri signUrl;
    private final Map<String, String> signParams;
    private final Uri validateUrl;
    private final HttpMethod httpMethod;

    public AccessInfoUseCase(Uri signUrl, Map<String, String> signParams, Uri validateUrl, HttpMethod httpMethod) {
        this.signUrl = signUrl;
        this.signParams = signParams;
        this.validateUrl = validateUrl;
        this.httpMethod = httpMethod;
    }

    public URL getSignUrl() throws MalformedURLException {
        return new URL(signUrl.toString());
    }

    public Map<String, String> getSignParams() {
        return signParams;
    }

    public URL getValidateUrl() throws MalformedURLException {
        return new URL(validateUrl.toString());
    }

    /** The verify endpoint; without one, answers are not verified. */
    public Uri getBackendUrl() {
        return validateUrl;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }
}
