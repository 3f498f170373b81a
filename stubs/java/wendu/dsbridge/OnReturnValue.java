/* Stand-in for DSBridge-Android (wendu.dsbridge), written for this project: a WebView bridge that calls native objects by name and the page by JavaScript. */
package wendu.dsbridge;

/** Receives the value a page handler returned to DWebView.callHandler. */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
