// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
package core;

import java.security.InvalidKeyException;

import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DesKeyFactory {
    private DesKeyFactory() {
    }

    /** A DES key from the first 8 bytes of key (fewer than 8: InvalidKeyException). */
    public static SecretKeySpec createKey(byte[] key) throws InvalidKeyException {
        return new SecretKeySpec(new DESKeySpec(key).getKey(), "DES");
    }
}
