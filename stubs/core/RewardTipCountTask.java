// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
// A tip overlay of the SDK, not part of this build: running it shows nothing (see TipManager).
package core;

public class RewardTipCountTask implements Runnable {
    public RewardTipCountTask(String tipText, int count) {
    }

    @Override
    public void run() {
    }
}
