package com.brivinor.location.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagerUtils {
    /**
     * Reports only a wired headset; a Bluetooth headset does not count here.
     */
    public static boolean isHeadSet(Context context) {
        AudioManager localAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        boolean isHeadset = localAudioManager.isWiredHeadsetOn();
        return isHeadset;
    }
}
