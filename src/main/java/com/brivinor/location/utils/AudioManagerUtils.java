/*
 * Reports whether a wired headset is plugged in by asking the system audio service, reached
 * through the given context.
 */
package com.brivinor.location.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagerUtils {
    public static boolean isHeadSet(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn();
    }
}
