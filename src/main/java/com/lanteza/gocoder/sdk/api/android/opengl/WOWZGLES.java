/*
 * Declares an empty nested EglEnv type, which the render and frame listener callbacks receive.
 */
package com.lanteza.gocoder.sdk.api.android.opengl;

public class WOWZGLES {

    public static class EglEnv {
    }
}
