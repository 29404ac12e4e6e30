/*
 * Plays the app's raw sound resources through a one-stream SoundPool, either blocking the caller
 * or queued for a background thread. init must run first: it loads every R.raw entry into the
 * pool, records each clip's length with a MediaPlayer, and starts the single worker that drains
 * soundQueue. asyncPlaySound and the worker share the VoiceUtil class monitor, which guards the
 * queue and the wait/notify hand-off. The worker holds that monitor except while it waits, so each
 * queued clip starts only after the previous clip's length has passed.
 */
package com.brivinor.location.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;

import com.brivinor.location.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class VoiceUtil {

    private static final String TAG = "VoiceUtil";

    /**
     * Reflected R.raw fields in declaration order. asyncPlaySound indexes into this array, so it
     * is null until init runs.
     */
    private Field[] fields;

    private SoundPool mSoundPool;
    /**
     * Both maps are keyed by raw resource id: musicId holds the SoundPool sample id, and
     * musicIdLength holds the clip length in milliseconds.
     */
    private SparseIntArray musicId = new SparseIntArray();
    private SparseIntArray musicIdLength = new SparseIntArray();
    private volatile long lastPlayStartTime;
    private volatile long lastAsyncPlayStartTime;

    private volatile static VoiceUtil mInstance = null;


    public void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With one stream, starting a clip while another is still sounding makes the pool stop
            // one of them.
            mSoundPool = new SoundPool.Builder().setMaxStreams(1).build();
        } else {
            mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        }
        // 一次性预加载全部音频资源
        // 取得该类的所有资源ID
        fields = R.raw.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                int rawId = field.getInt(R.raw.class);
                // 取得音频资源长度
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
                MediaPlayer mp = new MediaPlayer();
                int duration;
                try {
                    mp.setDataSource(context, uri);
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // A MediaPlayer is prepared only to read the clip length in milliseconds, which
                    // later bounds each play; it is released at once, also when that fails.
                    mp.prepare();
                    duration = mp.getDuration();
                } finally {
                    mp.release();
                }
                // A resource whose prepare throws IOException skips these puts, so both maps give
                // 0 for it.
                musicId.put(rawId, mSoundPool.load(appContext, rawId, 1));
                musicIdLength.put(rawId, duration);
                Log.e("jdoe", "rawId:" + rawId + ",duration:" + duration);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        executor.submit(new VoicePlaySchedule());
    }

    /**
     * Double-checked locking, which relies on the volatile field so other threads never see a
     * half-built instance.
     */
    public static VoiceUtil getInstance() {
        if (mInstance == null) {
            synchronized (VoiceUtil.class) {
                if (mInstance == null) {
                    mInstance = new VoiceUtil();
                }
            }
        }
        return mInstance;
    }

    public void asyncPlaySound(int no) {
        // no is an index into fields, not a resource id. Example: asyncPlaySound(0) queues the
        // first declared raw resource.
        Field field = fields[no];
        try {
            int rawId = field.getInt(R.raw.class);
            synchronized (VoiceUtil.class) {
                soundQueue.add(rawId);
                // notify wakes the worker whether it waits on an empty queue or on a clip's end.
                // In the second case it rechecks the clock and keeps waiting.
                VoiceUtil.class.notify();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread in a busy loop until the clip's recorded length has passed. An id
     * that was never loaded gives sample 0 and length 0, so the call returns almost at once.
     */
    public void playSound(int rawId) {
        // 播放音频，返回值为播放的序列号。返回0的话说明播放失败
        lastPlayStartTime = System.currentTimeMillis();
        mSoundPool.play(musicId.get(rawId), 1, 1, 0, 0, 1);
        while (System.currentTimeMillis() <= (lastPlayStartTime + (musicIdLength.get(rawId)))) {

        }
    }

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private class VoicePlaySchedule implements Runnable {
        public void run() {
            synchronized (VoiceUtil.class) {
                while (true) {
                    // The size is checked while the lock is held, so take below never blocks.
                    if (soundQueue.size() > 0) {
                        try {
                            lastRawId = soundQueue.take();
                            // 播放音频，返回值为播放的序列号。返回0的话说明播放失败
                            lastAsyncPlayStartTime = System.currentTimeMillis();
                            mSoundPool.play(musicId.get(lastRawId), 1, 1, 0, 0, 1);
                            // Example: for an 800 ms clip checked 300 ms after it started, the
                            // worker waits 501 ms. max(1, ...) keeps the timeout positive, because
                            // wait(0) would wait with no limit.
                            while (System.currentTimeMillis() <= (lastAsyncPlayStartTime +
                                    (musicIdLength.get(lastRawId)))) {
                                // Waiting gives up the class lock until the clip ends, so
                                // asyncPlaySound can queue the next sound meanwhile.
                                VoiceUtil.class.wait(Math.max(1, lastAsyncPlayStartTime
                                        + musicIdLength.get(lastRawId) + 1 - System.currentTimeMillis()));
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is only printed, and the loop goes on.
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // With an empty queue the worker waits with no timeout until
                            // asyncPlaySound notifies it.
                            VoiceUtil.class.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private volatile BlockingQueue<Integer> soundQueue = new LinkedBlockingQueue<>();

    public void clearSoundList() {
        // Drops the clips not yet taken; a clip already playing runs to its full length.
        soundQueue.clear();
    }

    /**
     * Written only by the worker thread, which reads it back for the current clip's sample and
     * length.
     */
    private int lastRawId;
}
