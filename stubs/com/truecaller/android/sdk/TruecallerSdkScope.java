// Stand-in for the Truecaller SDK 2.x: the sign-in options and the callback that hears the result.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {

    final ITrueCallback callback;

    private TruecallerSdkScope(Builder builder) {
        callback = builder.callback;
    }

    /** The look of the consent screen does not matter to the stand-in; only the callback is kept. */
    public static class Builder {
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        public Builder consentMode(int mode) {
            return this;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder loginTextSuffix(int suffix) {
            return this;
        }

        public Builder ctaTextPrefix(int prefix) {
            return this;
        }

        public Builder buttonShapeOptions(int options) {
            return this;
        }

        public Builder footerType(int type) {
            return this;
        }

        public Builder privacyPolicyUrl(String url) {
            return this;
        }

        public Builder termsOfServiceUrl(String url) {
            return this;
        }

        public Builder consentTitleOption(int option) {
            return this;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(this);
        }
    }
}
