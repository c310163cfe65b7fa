// Stand-in for the myTarget ad SDK: an image of a native ad, by its URL.
package com.my.target.common.models;

public class ImageData {
    private final String url;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
