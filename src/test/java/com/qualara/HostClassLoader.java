package com.qualara;

/**
 * The test JVM's system class loader. RxJava 1 asks the system class loader for
 * android.os.Build$VERSION; the uninstrumented Android there fails to initialize, so this one
 * answers that Android isn't on it, as on a device's boot class path. Robolectric's sandbox
 * still gives the app its own Android.
 */
public class HostClassLoader extends ClassLoader {

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
