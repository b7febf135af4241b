// Stand-in for the Shuzilm device-id SDK (not available here): receives the query id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
