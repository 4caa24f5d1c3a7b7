// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core; not served by any registry): only the members this app calls.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
