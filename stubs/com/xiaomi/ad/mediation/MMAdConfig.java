package com.xiaomi.ad.mediation;

import android.view.ViewGroup;

/**
 * Stand-in for the load settings of Xiaomi's mediation SDK (the ad service is not part of this
 * project): the wanted image size and the container that a template ad shows in.
 */
public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public ViewGroup templateContainer;

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }
}
