/*
 * Exception-handler context element that, on API 26 and 27 only, forwards an exception to the
 * handler returned by a static Thread method found by reflection. On other API levels, or when no
 * handler comes back, it does nothing. The lookup result is cached in _preHandler, so later calls
 * reuse the Method, or the null, found the first time.
 */
package app.async;

import app.coroutines.ExceptionHandlerKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.contexts.BaseContextElement;
import app.contexts.ExceptionHandler;

public final class ExceptionPreHandler extends BaseContextElement implements ExceptionHandler {

    // Holds this object until the reflective lookup has run, then the Method or null
    private volatile Object _preHandler;

    public ExceptionPreHandler() {
        super(ExceptionHandlerKey.INSTANCE);
        // Storing this object marks the lookup as not yet done, which leaves null free to mean the
        // lookup ran and found nothing.
        this._preHandler = this;
    }

    public final void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        // Forward to the platform's uncaught-exception pre-handler on API 26 and 27
        if (26 <= sdkInt && sdkInt < 28) {
            Method method;
            Object obj = _preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A non-public or instance method is discarded, because it is invoked below
                    // with a null receiver.
                    method = (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) ? declaredMethod : null;
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            // Exceptions thrown inside the found method reach the caller wrapped in
            // InvocationTargetException.
            Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
            // A null return, or a value of any other type, counts as no handler.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

}
