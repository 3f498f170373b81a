/* Stand-in for MVPArms (com.jess.arms), written for this project: a key-value cache. */
package com.jess.arms.integration.cache;

public interface Cache<K, V> {

    V get(K key);

    /** Returns the value previously stored under key, or null. */
    V put(K key, V value);
}
