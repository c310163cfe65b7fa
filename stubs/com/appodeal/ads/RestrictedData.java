// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

import android.content.Context;

/** User data that the host may share under the user's consent. */
public interface RestrictedData {
    boolean canSendLocation();

    UserSettings.Gender getGender();

    Integer getAge();

    String getZip();

    boolean isUserInGdprScope();

    boolean isUserHasConsent();

    String getHttpAgent(Context context);

    String getIp();
}
