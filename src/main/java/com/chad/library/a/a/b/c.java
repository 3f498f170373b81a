package com.chad.library.a.a.b;

/**
 * Implemented by list items that report their kind as an int through getItemType.
 */
public interface c {
    int getItemType();
}
