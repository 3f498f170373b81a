/* Stand-in for DSBridge-Android (wendu.dsbridge), written for this project: a WebView bridge that calls native objects by name and the page by JavaScript. */
package wendu.dsbridge;

/** Given to an asynchronous @JavascriptInterface method, which answers the page through it. */
public interface CompletionHandler<T> {
    /** The final answer; the call is finished. */
    void complete(T retValue);

    /** An answer in between; the call goes on. */
    void setProgressData(T value);
}
