/*
 * Holds one full-screen listener's state. Subclasses store the ad on load, and callers read it
 * with getAd and flag a show with setShowing. destroy returns both fields to their initial null
 * and false.
 */
package com.appodeal.ads.adapters.smaato;

/**
 * Base of the full-screen listeners: keeps the loaded ad for show() and whether it is showing,
 * which tells a show failure from a load failure.
 */
public abstract class SmaatoAdListener<T> {

    private T ad;
    private boolean showing;

    public T getAd() {
        return ad;
    }

    protected void setAd(T ad) {
        this.ad = ad;
    }

    protected boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Drops the ad, so a show after destroy fails.
     */
    public void destroy() {
        ad = null;
        showing = false;
    }
}
