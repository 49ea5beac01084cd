/*
 * Sets volume to maximum; the Universal fallback only calls Log.trace with the method name.
 */
package com.welnorel.beebuzzprank;

import com.pelmenex.x.debug.Log;

public interface VolumeInterface {

    class Universal implements VolumeInterface {

        @Override
        public void maxVolume() {
            Log.trace("maxVolume");
        }
    }

    public void maxVolume();

}
