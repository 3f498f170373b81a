/* Stand-in for RxCache (io.rx_cache2), written for this project: whether a cached answer is to be dropped (unused: nothing is cached here). */
package io.rx_cache2;

public class EvictProvider {

    public EvictProvider(boolean evict) {
    }
}
