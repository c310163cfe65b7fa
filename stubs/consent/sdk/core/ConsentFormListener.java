// Stand-in for the consent SDK's form listener.
package consent.sdk.core;

import consent.sdk.core.errors.ConsentException;

public interface ConsentFormListener {
    void onConsentFormOpened();

    void onConsentFormLoaded();

    void onConsentFormClosed(Consent consent);

    void onConsentFormError(ConsentException error);
}
