/*
 * GPU stand-in: replaces android-all's EGLContext on the test class path, since Robolectric never
 * takes javax.* into its sandbox and the real one reaches native EGL. Its EGL10 reports one config
 * to libGDX's check and answers every other call with a blank value; no GPU is driven.
 */
package javax.microedition.khronos.egl;

import com.welnorel.beebuzzprank.host.Gpu;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = Gpu.blank(EGL10.class);

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
