// Stand-in for the WebEngage SDK: start-up settings, kept but not needed by the stand-in.
package com.webengage.sdk.android;

import com.webengage.sdk.android.actions.database.ReportingStrategy;

/**
 * Keeps the builder's push channel and reporting strategy; nothing reads them, and engage ignores
 * the config.
 */
public class WebEngageConfig {

    private final PushChannelConfiguration pushChannel;
    private final ReportingStrategy reportingStrategy;

    private WebEngageConfig(Builder builder) {
        pushChannel = builder.pushChannel;
        reportingStrategy = builder.reportingStrategy;
    }

    public static class Builder {
        private PushChannelConfiguration pushChannel;
        private ReportingStrategy reportingStrategy;

        public Builder setDefaultPushChannelConfiguration(PushChannelConfiguration pushChannel) {
            this.pushChannel = pushChannel;
            return this;
        }

        public Builder setEventReportingStrategy(ReportingStrategy reportingStrategy) {
            this.reportingStrategy = reportingStrategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
