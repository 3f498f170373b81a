/* Stand-in for RxCache (io.rx_cache2), written for this project: whether the entry of one DynamicKey is to be dropped. */
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
