/*
 * Holds the XML attribute names that the tag classes look up, grouped under comments by the
 * element they belong to; each tag class returns its own subset of these from getAttributeNames,
 * as TrackingEvent does with EVENT and Vast with VERSION.
 */
package com.ralrero.iab.vast.tags;

public class VastAttributes {
    public static final String CREATIVE_TYPE = "creativeType";

    public static final String VENDOR = "appodeal";

    // for all
    public static final String EVENT = "event";
    public static final String TYPE = "type";

    // VAST
    public static final String VERSION = "version";

    // AD
    public static final String ID = "id";
    /**
     * Differs from ID only in its spelling, so the two are looked up as separate attributes.
     */
    public static final String AD_ID = "adID";

    // WRAPPER
    public static final String FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers";
    /**
     * The Wrapper flags are kept only as attribute names; nothing here reads or parses their
     * values.
     */
    public static final String ALLOW_MULTIPLE_ADS = "allowMultipleAds";
    public static final String FALLBACK_ON_NO_AD = "fallbackOnNoAd";

    // CREATIVE
    public static final String SKIP_OFFSET = "skipoffset";

    // MEDIA_FILE
    public static final String DELIVERY = "delivery";
    /**
     * The values are the exact attribute spellings, mixing lowercase and camelCase, so changing a
     * spelling changes which attribute is matched.
     */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String CODEC = "codec";
    public static final String BITRATE = "bitrate";
    public static final String MIN_BITRATE = "minBitrate";
    public static final String MAX_BITRATE = "maxBitrate";
    public static final String SCALABLE = "scalable";
    public static final String MAINTAIN_ASPECT_RATIO = "maintainAspectRatio";
    public static final String API_FRAMEWORK = "apiFramework";

    // COMPANION
    public static final String ASSET_WIDTH = "assetWidth";
    public static final String ASSET_HEIGHT = "assetHeight";
    public static final String EXPANDED_WIDTH = "expandedWidth";
    public static final String EXPANDED_HEIGHT = "expandedHeight";
    public static final String AD_SLOT_ID = "adSlotID";
    public static final String REQUIRED = "required";
}
