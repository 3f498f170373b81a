/*
 * Empty marker interface with no methods.
 */
package com.solberen.carlifeuser.app.callback;

public interface Marker2 {
}
