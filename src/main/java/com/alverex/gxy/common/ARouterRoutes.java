package com.alverex.gxy.common;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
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
 */
public class ARouterRoutes {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : tables()) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
    }

    private static Set<String> tables() throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = ARouterRoutes.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (url.getProtocol().equals("file")) {
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) add(names, file);
            } else if (url.getProtocol().equals("jar")) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(ROUTES + "/")) add(names, entry.substring(ROUTES.length() + 1));
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String file) {
        if (file.matches("ARouter\\$\\$(Root|Interceptors|Providers)\\$\\$\\w+\\.class")) {
            names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
