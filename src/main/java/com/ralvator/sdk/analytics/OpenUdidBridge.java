/*
 * Reaches the optional OpenUDID library purely through reflection, so the app compiles and runs
 * whether or not that library is on the classpath. Each method looks up
 * org.openudid.OpenUDIDManager by name and invokes one of its static methods with a null receiver.
 * Any of the four reflective exceptions becomes a no-op, false or null. isOpenUdidAvailable only
 * tests whether the class is present; the other methods also need the named method to exist.
 */
package com.ralvator.sdk.analytics;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OpenUdidBridge {

    public static void syncOpenUdid(Context context) {
        try {
            final Class<?> openUdidManagerClass = Class.forName("org.openudid.OpenUDIDManager");
            // Looks up the public static sync(Context) method; exceptions thrown inside it arrive
            // wrapped as InvocationTargetException and are ignored like the rest.
            final Method syncMethod = openUdidManagerClass.getMethod("sync", Context.class);
            syncMethod.invoke(null, context);
        }
        catch (final ClassNotFoundException e) {
            // The OpenUDID classes are not present in the app; do nothing
        }
        catch (final NoSuchMethodException e) {
            // The OpenUDID classes do not have the expected sync(Context) method; do nothing
        }
        catch (final InvocationTargetException e) {
            // The OpenUDID sync method threw an exception; do nothing
        }
        catch (final IllegalAccessException e) {
            // We did not have permission to invoke the OpenUDID sync method; do nothing
        }
    }

    public static boolean isOpenUdidAvailable() {
        try {
            Class.forName("org.openudid.OpenUDIDManager");
            return true;
        }
        catch (final ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isOpenUdidInitialized() {
        try {
            final Class<?> openUdidManagerClass = Class.forName("org.openudid.OpenUDIDManager");
            final Method isInitializedMethod = openUdidManagerClass.getMethod("isInitialized", (Class<?>[])null);
            final Object objectInitialized = isInitializedMethod.invoke(null, (Object[])null);

            // A non-Boolean return, including null, is reported as false.
            return (objectInitialized instanceof Boolean)
                    ? ((Boolean)objectInitialized).booleanValue()
                    : false;
        }
        catch (final ClassNotFoundException e) {
            return false;
        }
        catch (final NoSuchMethodException e) {
            return false;
        }
        catch (final InvocationTargetException e) {
            return false;
        }
        catch (final IllegalAccessException e) {
            return false;
        }
    }

    public static String readOpenUdid() {
        try {
            final Class<?> openUdidManagerClass = Class.forName("org.openudid.OpenUDIDManager");
            // Despite the local name, this looks up getOpenUDID, the no-argument identifier
            // getter.
            final Method syncMethod = openUdidManagerClass.getMethod("getOpenUDID", (Class<?>[])null);
            final Object valueObj = syncMethod.invoke(null, (Object[])null);

            // Any non-String result, null included, becomes null, so callers cannot tell a missing
            // library from an unset identifier.
            return (valueObj instanceof String)
                    ? (String)valueObj
                    : null;
        }
        catch (final ClassNotFoundException e) {
            return null;
        }
        catch (final NoSuchMethodException e) {
            return null;
        }
        catch (final InvocationTargetException e) {
            return null;
        }
        catch (final IllegalAccessException e) {
            return null;
        }
    }
}
