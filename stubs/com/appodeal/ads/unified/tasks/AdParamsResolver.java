// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.tasks;

/** Turns a processed response into the ad's params. */
public interface AdParamsResolver<R, P> {
    void processResponse(R response, AdParamsResolverCallback<P> callback) throws Exception;
}
