/*
 * GPU stand-in: replaces android-all's EGLContextImpl, which EGL10's EGL_NO_CONTEXT creates, so
 * that no native GLImpl is made.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
