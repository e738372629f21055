package com.miui.zeus.mimo.sdk;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a loaded native ad of Xiaomi's ad SDK (the ad service is not part of this
 * project): its texts name the position id, and its image and icon are the path of the
 * placeholder image stubs/placeholder.png, taken from the folder the app runs in.
 */
public class NativeAdData {
    private static final String PLACEHOLDER = new File("stubs/placeholder.png").getAbsolutePath();

    private final String posId;

    NativeAdData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "Native ad " + posId;
    }

    public String getDesc() {
        return "A placeholder ad for position " + posId;
    }

    public String getButtonText() {
        return "Open";
    }

    public List<String> getImageList() {
        return Collections.singletonList(PLACEHOLDER);
    }

    public String getIconUrl() {
        return PLACEHOLDER;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getAdMark() {
        return "AD";
    }
}
