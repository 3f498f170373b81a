/* Stand-in for DSBridge-Android (wendu.dsbridge), written for this project: a WebView bridge that calls native objects by name and the page by JavaScript. */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The page calls native code through the object this view registers as {@code _dsbridge}:
 * {@code _dsbridge.call("namespace.method", "{\"data\": arg, \"_dscbstub\": \"cbName\"}")}.
 * The method is looked up on the object added with {@link #addJavascriptObject} under that
 * namespace (no dot: the object added with a null or empty namespace); it must be a public
 * {@link JavascriptInterface} method taking {@code (Object)} (synchronous: its result comes back
 * as {@code {"code":0,"data":result}}) or {@code (Object, CompletionHandler)} (asynchronous: the
 * call returns {@code {"code":0}}, and each answer is sent to the page as
 * {@code cbName(json.data)} on the main looper; the final one also deletes {@code window.cbName}).
 * An unknown method returns {@code {"code":-1,...}}. The argument is the JSON value of "data"
 * (a JSONObject, JSONArray, String, number, boolean) or null when there is none.
 * <p>
 * {@link #callHandler} sends {@code window._handleMessageFromNative({"method":..,"callbackId":..,
 * "data":"[args]"})} to the page, which answers with
 * {@code _dsbridge.call("_dsb.returnValue", "{\"data\":{\"id\":callbackId,\"data\":value,\"complete\":true}}")}.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String INTERNAL_NAMESPACE = "_dsb";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        javascriptObjects.put(INTERNAL_NAMESPACE, new InternalApi());
        super.addJavascriptInterface(new InnerJavascriptInterface(), BRIDGE_NAME);
    }

    /** Makes the object's @JavascriptInterface methods callable from the page under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javascriptObjects.put(namespace, object);
        }
    }

    /** Calls the page's handler {@code method} with the arguments; its answer goes to handler. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callId;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", array.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        runJavascript("window._handleMessageFromNative(" + message + ")");
    }

    private void runJavascript(final String script) {
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** What the page reaches as {@code window._dsbridge}. */
    public class InnerJavascriptInterface {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                Object target = javascriptObjects.get(namespace);
                if (target == null) {
                    ret.put("data", "no object for namespace \"" + namespace + "\"");
                    return ret.toString();
                }
                Object arg = null;
                String callback = null;
                if (argStr != null && !argStr.isEmpty()) {
                    JSONObject args = new JSONObject(argStr);
                    arg = args.isNull("data") ? null : args.opt("data");
                    callback = args.optString("_dscbstub", null);
                }
                Method method = findMethod(target, methodName, CompletionHandler.class);
                if (method != null) {
                    method.invoke(target, arg, new PageCompletionHandler<>(callback));
                    ret.put("code", 0);
                    return ret.toString();
                }
                method = findMethod(target, methodName, null);
                if (method != null) {
                    Object value = method.invoke(target, arg);
                    ret.put("code", 0);
                    ret.put("data", value);
                    return ret.toString();
                }
                ret.put("data", "no method " + methodName + " on namespace \"" + namespace + "\"");
                return ret.toString();
            } catch (JSONException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    private static Method findMethod(Object target, String name, Class<?> handlerType) {
        try {
            Method method = handlerType == null
                    ? target.getClass().getMethod(name, Object.class)
                    : target.getClass().getMethod(name, Object.class, handlerType);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Sends an asynchronous method's answers to the page's callback. */
    private class PageCompletionHandler<T> implements CompletionHandler<T> {
        private final String callback;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(T retValue) {
            send(retValue, true);
        }

        @Override
        public void setProgressData(T value) {
            send(value, false);
        }

        private void send(T value, boolean complete) {
            if (callback == null) {
                return;
            }
            JSONObject json = new JSONObject();
            try {
                json.put("code", 0);
                json.put("data", value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            String script = callback + "(" + json + ".data);";
            if (complete) {
                script += "delete window." + callback + ";";
            }
            runJavascript(script);
        }
    }

    /** The built-in namespace through which the page answers callHandler. */
    private class InternalApi {
        @JavascriptInterface
        public Object returnValue(Object arg) throws JSONException {
            JSONObject answer = (JSONObject) arg;
            int id = answer.getInt("id");
            boolean complete = answer.optBoolean("complete", true);
            OnReturnValue handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
            if (handler != null) {
                handler.onValue(answer.isNull("data") ? null : answer.opt("data"));
            }
            return null;
        }
    }
}
