package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Once registered for a signal, it replaces that signal's default action with doing nothing.
 */
public final class ShutdownSignalHandler implements SignalHandler {

    @Override
    public void handle(Signal signal) {
        // Signals are ignored.
    }
}
