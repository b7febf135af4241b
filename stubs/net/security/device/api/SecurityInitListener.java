// Stand-in for the security-device SDK (not available here): callback with the init result code.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
