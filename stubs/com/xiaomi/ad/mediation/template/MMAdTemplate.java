package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the template ad loader of Xiaomi's mediation SDK (the ad service is not part of
 * this project): a load with an empty tag id fails, any other id gives one template ad made from
 * that id, which shows in the config's template container.
 */
public class MMAdTemplate {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }

    private final String tagId;

    public MMAdTemplate(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        if (tagId == null || tagId.isEmpty()) {
            listener.onTemplateAdLoadError(new MMAdError(-1, "empty tag id"));
            return;
        }
        // The stub calls back before load returns; the SDK's load waits on its server first.
        listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(tagId, config.templateContainer)));
    }
}
