// Stand-in for RongCloud IMKit's FeatureConfig: kit feature settings; here only the portrait image engine.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {

    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    public void setKitImageEngine(GlideKitImageEngine engine) {
        if (engine != null) {
            kitImageEngine = engine;
        }
    }
}
