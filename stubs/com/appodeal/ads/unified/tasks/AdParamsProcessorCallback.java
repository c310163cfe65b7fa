// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.tasks;

import com.appodeal.ads.LoadingError;

public interface AdParamsProcessorCallback<R> {
    void onProcessSuccess(R result);

    void onProcessFail(LoadingError error);
}
