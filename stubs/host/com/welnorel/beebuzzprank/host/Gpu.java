/*
 * GPU stand-in: blank GL and EGL interfaces for libGDX's Android backend under Robolectric, and a
 * GLES20 shadow that lets shaders compile and link. Nothing is drawn.
 */
package com.welnorel.beebuzzprank.host;

import android.opengl.GLES20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class Gpu extends ShadowGLES20 {

    /**
     * An implementation of the interface whose calls return blank values: a version string for
     * strings, one config from eglChooseConfig.
     */
    public static <T> T blank(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
            final Class<?> returns = method.getReturnType();
            if (returns == boolean.class) return true;
            if (returns == String.class) return "OpenGL ES 2.0";
            return returns.isPrimitive() && returns != void.class ? Array.get(Array.newInstance(returns, 1), 0) : null;
        }));
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        if (pname == GLES20.GL_COMPILE_STATUS) params.put(params.position(), 1);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GLES20.GL_LINK_STATUS) params.put(params.position(), 1);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
