// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
package core;

public final class DesKeyProvider {
    private DesKeyProvider() {
    }

    /** The SDK's key is not part of this build, so there is no key to give. */
    public static String getKey() {
        throw new IllegalStateException("YlLib's DES key is not part of this build");
    }
}
