/*
 * register first resets ARouter's init flags when ARouter is bound to a different application. It
 * then calls LogisticsCenter's private register once for each route table class name. tables()
 * walks every class path location of the routes package, both directories and jars, and add()
 * keeps only Root, Interceptors and Providers class files, turning each into a fully qualified
 * class name. All access goes through reflection on private members, and any failure is rethrown
 * as an IllegalStateException.
 */
package com.alverex.gxy.common;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * Registers the route tables that arouter-compiler writes (this app's @Route classes, module "app",
 * see pom.xml; ARouter's own services, module "arouterapi"). ARouter.init finds them by scanning the
 * installed APK's dex files, or its Gradle plugin has LogisticsCenter register each table by name;
 * neither happens in this Maven build or under Robolectric. So, called before ARouter.init, this
 * lists the tables found on the class path and registers each by name, as the plugin's code does.
 * On a device the class path can't be listed and ARouter's own scan finds them.
 * ARouter.init runs once per process and keeps that application; a host that starts a new
 * application in the same process (Robolectric, for every test) gets ARouter initialised again for it.
 */
public class ARouterRoutes {
    /**
     * Resource path of the generated routes package, separated by slashes for ClassLoader lookups;
     * add turns it into a dotted package name.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void register(Application application) {
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            // mContext is static, hence get(null); a null value means ARouter has not been
            // initialised in this process.
            Object bound = field(inner, "mContext").get(null);
            // Sets both ARouter's and _ARouter's static hasInit fields to false, so the next
            // ARouter.init call starts afresh for this application. When the same application is
            // seen again, nothing is reset.
            if (bound != null && bound != application) {
                field(ARouter.class, "hasInit").set(null, false);
                field(inner, "hasInit").set(null, false);
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // The TreeSet returns names sorted and without duplicates, so a table found in two
            // class path roots is registered only once.
            for (String name : tables()) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Set<String> tables() throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = ARouterRoutes.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (url.getProtocol().equals("file")) {
                String[] files = new File(url.toURI()).list();
                // File.list() returns null when the path is not a readable directory, and that
                // case adds nothing.
                for (String file : files == null ? new String[0] : files) add(names, file);
            } else if (url.getProtocol().equals("jar")) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    // Only entries under the routes path count. For example,
                    // com/alibaba/android/arouter/routes/ARouter$$Root$$app.class yields
                    // ARouter$$Root$$app.class, which add then checks.
                    if (entry.startsWith(ROUTES + "/")) add(names, entry.substring(ROUTES.length() + 1));
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String file) {
        // Group tables and other files fail this match and are skipped; \w+ also rejects a module
        // part that contains further $ signs or dots.
        if (file.matches("ARouter\\$\\$(Root|Interceptors|Providers)\\$\\$\\w+\\.class")) {
            // For example, ARouter$$Providers$$app.class becomes
            // com.alibaba.android.arouter.routes.ARouter$$Providers$$app.
            names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
