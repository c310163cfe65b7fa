// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.RestrictedData;

/** The markup (or the URL it is fetched from) and the frame of an MRAID ad. */
public class UnifiedMraidNetworkParams {
    public String adm;
    public int closeTime;
    public int width;
    public int height;
    public RestrictedData restrictedData;

    public UnifiedMraidNetworkParams(RestrictedData restrictedData) {
        this.restrictedData = restrictedData;
    }

    public static class Builder {
        private final UnifiedMraidNetworkParams params;

        /** Starts from a copy of the given params. */
        public Builder(UnifiedMraidNetworkParams from) {
            params = new UnifiedMraidNetworkParams(from.restrictedData);
            params.adm = from.adm;
            params.closeTime = from.closeTime;
            params.width = from.width;
            params.height = from.height;
        }

        public Builder setAdm(String adm) {
            params.adm = adm;
            return this;
        }

        public Builder setCloseTime(int closeTime) {
            params.closeTime = closeTime;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public UnifiedMraidNetworkParams build() {
            return params;
        }
    }
}
