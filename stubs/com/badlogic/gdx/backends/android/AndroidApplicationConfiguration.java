// Stand-in for libGDX's Android backend (gdx-backend-android is served, but needs its native library and
// EGL, which do not run under Robolectric): only the members this app calls.
package com.badlogic.gdx.backends.android;

/** The flags the game screens set; this host has no immersive mode or sensors, so it reads none. */
public class AndroidApplicationConfiguration {
    public boolean useImmersiveMode;
    public boolean useAccelerometer;
    public boolean useCompass;
}
