/*
 * Callback that reports either a result object through codeValue or a failure through error.
 */
package com.solberen.carlifeuser.app.callback;

public interface ResultCallback {
    void codeValue(Object data);

    void error();
}
