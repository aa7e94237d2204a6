// Stand-in for Agora RTC SDK 4.x's io.agora.rtc2.RtcEngineConfig: what RtcEngine.create needs
// (application context, Agora app id, event handler).
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
