// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

public interface NetworkInitializationListener<T> {
    void onInitializationFinished(T requestParams) throws Exception;

    void onInitializationFailed(LoadingError error);
}
