/*
 * Declares two callback interfaces of the same shape, a frame renderer and a frame listener. Each
 * has a query for whether it is active, and init and release calls given an EglEnv. Each also has
 * a per-frame call given the EglEnv, the frame size and the rotation. The listener's per-frame
 * call also takes a long timecode.
 */
package com.lanteza.gocoder.sdk.api.render;

import com.lanteza.gocoder.sdk.api.android.opengl.WOWZGLES;
import com.lanteza.gocoder.sdk.api.geometry.WOWZSize;

public class WOWZRenderAPI {

    public interface VideoFrameRenderer {
        boolean isWZVideoFrameRendererActive();

        void onWZVideoFrameRendererDraw(WOWZGLES.EglEnv eglEnv, WOWZSize frameSize, int frameRotation);

        void onWZVideoFrameRendererInit(WOWZGLES.EglEnv eglEnv);

        void onWZVideoFrameRendererRelease(WOWZGLES.EglEnv eglEnv);
    }

    public interface VideoFrameListener {
        boolean isWZVideoFrameListenerActive();

        void onWZVideoFrameListenerFrameAvailable(WOWZGLES.EglEnv eglEnv, WOWZSize frameSize, int frameRotation, long timecode);

        void onWZVideoFrameListenerInit(WOWZGLES.EglEnv eglEnv);

        void onWZVideoFrameListenerRelease(WOWZGLES.EglEnv eglEnv);
    }
}
