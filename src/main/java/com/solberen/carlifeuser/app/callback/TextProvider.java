/*
 * Supplies a string on demand through its single getText method.
 */
package com.solberen.carlifeuser.app.callback;

public interface TextProvider {
    String getText();
}
