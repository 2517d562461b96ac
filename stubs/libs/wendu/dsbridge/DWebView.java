// Stand-in for DSBridge (JS bridge, not served): a WebView keeping the registered bridge objects; a page's call (or a test's
// callFromJs) reaches the object's @JavascriptInterface method (arg, handler) or (arg).
package wendu.dsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps bridge objects by namespace and dispatches test calls to their methods by reflection.
 */
public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    /**
     * This constructor only calls WebView's. DSBridge's DWebView also enables JavaScript and
     * installs its page-side bridge there, so a page loaded here cannot reach these objects.
     */
    public DWebView(Context context) {
        super(context);
    }

    /** Registers a bridge object under a namespace (null or "" for the default one). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Calls "method" or "namespace.method" as the page would; returns what a synchronous method
     * returns. Throws IllegalArgumentException when no such bridge method is registered.
     */
    public Object callFromJs(String name, Object arg, CompletionHandler<?> handler) {
        int dot = name.lastIndexOf('.');
        String ns = dot < 0 ? "" : name.substring(0, dot);
        String methodName = name.substring(dot + 1);
        Object target = objects.get(ns);
        if (target == null) {
            throw new IllegalArgumentException("no bridge object for namespace '" + ns + "'");
        }
        try {
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 2 && p[1] == CompletionHandler.class) {
                    return m.invoke(target, arg, handler);
                }
                if (p.length == 1) {
                    return m.invoke(target, arg);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
        throw new IllegalArgumentException("no bridge method '" + name + "'");
    }
}
