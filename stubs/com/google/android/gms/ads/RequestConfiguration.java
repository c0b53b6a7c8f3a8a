// Stand-in for the Google Mobile Ads SDK's request configuration, which is not served here: it
// holds the settings it was built with.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;
    private final String personalizationState;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List<String> testDeviceIds, String personalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.personalizationState = personalizationState;
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = -1;

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            // Only the child-directed tag can be set here, and every other setting is always left
            // unset; the SDK's builder can set those too.
            return new RequestConfiguration(tagForChildDirectedTreatment, -1, null, null, null);
        }
    }
}
