package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' request configuration: the content rating cap and test devices. */
public class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_T = "T";

    /**
     * The SDK class offers getters for these values. This stub has none, so only toBuilder reads
     * them.
     */
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    private RequestConfiguration(Builder builder) {
        maxAdContentRating = builder.maxAdContentRating;
        testDeviceIds = builder.testDeviceIds;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating).setTestDeviceIds(testDeviceIds);
    }

    public static class Builder {
        private String maxAdContentRating;
        private List<String> testDeviceIds = new ArrayList<String>();

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<String>(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
