// Stand-in for the consent SDK's update listener.
package consent.sdk.core;

import consent.sdk.core.errors.ConsentException;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(Consent consent);

    void onConsentInfoUpdateFailed(ConsentException error);
}
