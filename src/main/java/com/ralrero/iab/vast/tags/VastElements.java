/*
 * Holds the XML element names that parsing code compares child tags against through
 * VastTag.nameEquals. VastParser looks for VAST before any element closes, Vast reads Ad children,
 * and VideoClicks reads ClickThrough, ClickTracking and CustomClick. In each of these parsers a
 * child whose name matches none of the names it checks is skipped.
 */
package com.ralrero.iab.vast.tags;

public class VastElements {
    /**
     * The names up to ShowProgress have no grouping comment; they are matched like the rest, with
     * the comparison rules coming from VastTag.nameEquals.
     */
    public static final String IMPRESSION = "Impression";
    public static final String ERROR = "Error";
    public static final String AD_SYSTEM = "AdSystem";
    public static final String VAST_AD_TAG_URI = "VASTAdTagURI";
    public static final String CTA_TEXT = "CtaText";
    public static final String SHOW_CTA = "ShowCta";
    public static final String SHOW_MUTE = "ShowMute";
    public static final String SHOW_COMPANION = "ShowCompanion";
    public static final String COMPANION_CLOSE_TIME = "CompanionCloseTime";
    public static final String VIDEO_CLICKABLE = "VideoClickable";
    public static final String CTA_X_POSITION = "CtaXPosition";
    public static final String CTA_Y_POSITION = "CtaYPosition";
    public static final String CLOSE_X_POSITION = "CloseXPosition";
    public static final String CLOSE_Y_POSITION = "CloseYPosition";
    public static final String MUTE_X_POSITION = "MuteXPosition";
    public static final String MUTE_Y_POSITION = "MuteYPosition";
    // for colors
    public static final String ASSETS_COLOR = "AssetsColor";
    public static final String ASSETS_BACKGROUND_COLOR = "AssetsBackgroundColor";
    public static final String SHOW_PROGRESS = "ShowProgress";

    // Vast
    public static final String VAST = "VAST";

    // Ad
    public static final String AD = "Ad";

    // Ad mode
    public static final String IN_LINE = "InLine";
    /**
     * InLine and Wrapper are the two alternatives listed under the Ad mode comment.
     */
    public static final String WRAPPER = "Wrapper";

    // In Line / Wrapper
    public static final String CREATIVES = "Creatives";

    // Creatives
    public static final String CREATIVE = "Creative";

    // Creative
    public static final String LINEAR = "Linear";

    // Linear / Non Linear
    public static final String DURATION = "Duration";
    /**
     * Child element names grouped under Linear and Non Linear; VideoClicks is parsed by the
     * VideoClicks class.
     */
    public static final String MEDIA_FILES = "MediaFiles";
    public static final String VIDEO_CLICKS = "VideoClicks";
    public static final String AD_PARAMETERS = "AdParameters";
    public static final String TRACKING_EVENTS = "TrackingEvents";
    public static final String COMPANION_ADS = "CompanionAds";

    /**
     * Leaf names that sit inside the containers above, for example ClickThrough, ClickTracking and
     * CustomClick, whose text VideoClicks reads.
     */
    public static final String MEDIA_FILE = "MediaFile";
    public static final String CLICK_THROUGH = "ClickThrough";
    public static final String CLICK_TRACKING = "ClickTracking";
    public static final String CUSTOM_CLICK = "CustomClick";
    public static final String TRACKING = "Tracking";
    public static final String COMPANION = "Companion";
    public static final String COMPANION_CLICK_THROUGH = "CompanionClickThrough";
    public static final String COMPANION_CLICK_TRACKING = "CompanionClickTracking";
    public static final String STATIC_RESOURCE = "StaticResource";
    public static final String IFRAME_RESOURCE = "IFrameResource";
    public static final String HTML_RESOURCE = "HTMLResource";

    // Extensions
    public static final String EXTENSIONS = "Extensions";
    /**
     * Paired with Extensions above, as Creative is paired with Creatives.
     */
    public static final String EXTENSION = "Extension";
}
