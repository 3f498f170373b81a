/* Stand-in for RxCache (io.rx_cache2), written for this project: the key of one cached entry (unused: nothing is cached here). */
package io.rx_cache2;

public class DynamicKey {

    public DynamicKey(Object dynamicKey) {
    }
}
