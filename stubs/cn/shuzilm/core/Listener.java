// Stand-in for the shuzilm (Digital Union) device-id SDK's callback (cn.shuzilm.core.Listener), a vendor AAR that no
// registry serves: gets the id asked for.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
