/*
 * Stand-in for the platform's service registry: every class under cn.com on the class path that
 * is annotated @Interface("name") is offered under that name, one instance per name, made on
 * first request. A name nothing registers gives null.
 */
package cn.com.talvonia.bonde.commons;

import cn.com.talvonia.bonde.commons.annotation.Interface;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

public class BondeInterfaceFactory {

    private static final Logger LOG = Logger.getLogger(BondeInterfaceFactory.class);

    private static BondeInterfaceFactory instance;

    private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
    private final Map<String, Object> instances = new HashMap<String, Object>();

    private BondeInterfaceFactory() {
        ClassLoader loader = BondeInterfaceFactory.class.getClassLoader();
        try {
            for (Enumeration<URL> roots = loader.getResources("cn/com"); roots.hasMoreElements();) {
                URL root = roots.nextElement();
                if ("jar".equals(root.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                            consider(loader, e.nextElement().getName());
                        }
                    }
                } else if ("file".equals(root.getProtocol())) {
                    File dir = new File(URLDecoder.decode(root.getPath(), "UTF-8"));
                    scan(loader, dir, "cn/com/");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("services cannot be found", e);
        }
    }

    public static synchronized BondeInterfaceFactory getInstance() {
        if (instance == null) {
            instance = new BondeInterfaceFactory();
        }
        return instance;
    }

    private void scan(ClassLoader loader, File dir, String path) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(loader, file, path + file.getName() + "/");
            } else {
                consider(loader, path + file.getName());
            }
        }
    }

    private void consider(ClassLoader loader, String path) {
        if (!path.startsWith("cn/com/") || !path.endsWith(".class")) {
            return;
        }
        String name = path.substring(0, path.length() - 6).replace('/', '.');
        try {
            Class<?> type = Class.forName(name, false, loader);
            Interface annotation = type.getAnnotation(Interface.class);
            if (annotation != null) {
                Class<?> old = classes.put(annotation.value(), type);
                if (old != null && old != type) {
                    LOG.warn(annotation.value() + " is offered by " + old + " and " + type);
                }
            }
        } catch (Throwable e) {
            LOG.debug(name + " skipped: " + e);
        }
    }

    public synchronized Object getInterface(String name) {
        Object service = instances.get(name);
        if (service == null && classes.containsKey(name)) {
            try {
                service = classes.get(name).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(name + " cannot be made", e);
            }
            instances.put(name, service);
        }
        return service;
    }

    public Object getInterface(Class<?> type) {
        return getInterface(type.getName());
    }
}
