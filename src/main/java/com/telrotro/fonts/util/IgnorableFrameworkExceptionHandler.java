/*
 * Decides, for an uncaught exception, whether to end the process quietly or pass it to the handler
 * it wraps. A first pass over the cause chain looks for DeadSystemException or its runtime form. A
 * second pass looks for InvalidDisplayException, or for an IllegalStateException about a window
 * already added. That second match counts only when the same throwable's stack also shows IME
 * window frames. In an ignorable case the handler logs with Timber, kills the process and exits
 * with status 10.
 */
package com.telrotro.fonts.util;

import android.os.Build;
import android.os.DeadSystemException;
import android.os.Process;

import timber.log.Timber;

/**
 * A {@link Thread.UncaughtExceptionHandler} implementation that silently kills the process on
 * known framework exceptions and hands all others to the previous handler.
 */
public final class IgnorableFrameworkExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public IgnorableFrameworkExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    /**
     * True once one stack trace contains both a SoftInputWindow.show or setToken frame and one of
     * the listed InputMethodService frames, in either order; for example show plus showWindow
     * gives true, show alone gives false.
     */
    public static boolean isIgnorableFrameworkException(Throwable exception) {
        boolean showSoftInputFrame = false;
        boolean softwareInputServiceErrorRelatedFrame = false;
        for (StackTraceElement stackTrace : exception.getStackTrace()) {
            final String className = stackTrace.getClassName();
            final String methodName = stackTrace.getMethodName();
            // The else-if lets a single frame set only one flag; && binds before ||, so the second
            // test is (InputMethodImpl with its methods) or (InputMethodService with its methods).
            if ("android.inputmethodservice.SoftInputWindow".equals(className)
                    && ("show".equals(methodName) || "setToken".equals(methodName))) {
                showSoftInputFrame = true;
            } else if ("android.inputmethodservice.InputMethodService$InputMethodImpl".equals(className)
                    && ("attachToken".equals(methodName)
                            || "initializeInternal".equals(methodName)
                            || "showSoftInput".equals(methodName))
                    || "android.inputmethodservice.InputMethodService".equals(className)
                            && ("showWindow".equals(methodName)
                                    || "showWindowInner".equals(methodName))) {
                softwareInputServiceErrorRelatedFrame = true;
            }
            if (showSoftInputFrame && softwareInputServiceErrorRelatedFrame) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        boolean ignorable = false;
        for (Throwable e = exception; e != null; e = e.getCause()) {
            // DeadSystemException exists from API 24 on; the runtime variant is matched by class
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && (e instanceof DeadSystemException
                            || "android.os.DeadSystemRuntimeException".equals(e.getClass().getName()))) {
                // The system_server has crashed.
                ignorable = true;
                break;
            }
        }
        if (!ignorable) {
            for (Throwable e = exception; e != null; e = e.getCause()) {
                if (("android.view.WindowManager$InvalidDisplayException".equals(e.getClass().getName())
                                && isIgnorableFrameworkException(e))
                        || (e instanceof IllegalStateException
                                && e.getMessage() != null
                                && e.getMessage().contains("has already been added to the window manager")
                                && isIgnorableFrameworkException(e))) {
                    ignorable = true;
                    break;
                }
            }
        }
        if (!ignorable) {
            // With no previous handler, a non-ignorable exception gets no further handling here.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, exception);
            }
            return;
        }
        Timber.w(exception, "Ignoring uncaught framework IME exception");
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

}
