/*
 * Callback through which a fragment hands an android.os.Message to its listener.
 */
package com.solberen.carlifeuser.app.callback;

import android.os.Message;

public interface FragmentListener {
    void fragmentListener(Message msg);
}
