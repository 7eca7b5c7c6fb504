// Stand-in for the WebEngage SDK: the default notification channel's settings.
package com.webengage.sdk.android;

/**
 * Keeps the builder's channel name, description and importance; nothing reads them, so no
 * notification channel is created here.
 */
public class PushChannelConfiguration {

    private final String name;
    private final String description;
    private final int importance;

    private PushChannelConfiguration(Builder builder) {
        name = builder.name;
        description = builder.description;
        importance = builder.importance;
    }

    public static class Builder {
        private String name;
        private String description;
        private int importance;

        public Builder setNotificationChannelName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNotificationChannelDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setNotificationChannelImportance(int importance) {
            this.importance = importance;
            return this;
        }

        public PushChannelConfiguration build() {
            return new PushChannelConfiguration(this);
        }
    }
}
