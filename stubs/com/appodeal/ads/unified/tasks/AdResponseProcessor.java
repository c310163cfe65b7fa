// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.tasks;

import java.net.URLConnection;

/** Checks a server response and turns it into a result. */
public interface AdResponseProcessor<R> {
    void processResponse(URLConnection connection, String body, AdParamsProcessorCallback<R> callback) throws Exception;
}
