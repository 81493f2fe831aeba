/*
 * Lazily created singleton that plays one sound at a time through a one-stream SoundPool, from a
 * raw resource chosen by SoundType or from a file path. Each request first tears down the previous
 * pool: it stops the stream, unloads the sample and unregisters the ringer-mode receiver. It then
 * builds a fresh pool and loads the sample only in normal ringer mode. Playback starts in the
 * load-complete listener, not in the load call. The receiver replays the last SoundType when the
 * ringer mode differs from the one saved when the pool was built.
 */
package com.zenroro.club.sv.room.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

public class RingtoneManager {

    private SoundPool soundPool;   //声音池
    private AudioManager audioManager; //音频管理
    /**
     * Application context from AppContext, read once when the singleton is built; it is used for
     * loading, system services and receiver registration.
     */
    private Context context = AppContext.getContext();
    private int soundId;      //音频id
    private int streamId;     //音频流id
    /**
     * Last requested type. The load listener picks the playback rate from it, and the receiver
     * replays it.
     */
    private SoundType soundType;
    /**
     * Whether the next playback repeats; among the SoundTypes only RING sets it true.
     */
    private boolean loop;
    private RingerModeReceiver receiver; //监听铃声模式 receiver
    private boolean registered = false;
    /**
     * Holds -1 until the first pool is built, and the receiver ignores broadcasts while it does.
     */
    private int ringerMode = -1;    //铃声模式

    private static RingtoneManager instance;

    /**
     * 资源音频
     */
    public enum SoundType {
        RING, VIDEO_PA_RING, CASTLE_MUSIC, FLY_MUSIC, SHOUHU_MUSIC, PARTY_TAB_CHANGE
    }

    /**
     * Starts playback once a sample loads with status 0 (success) and a sample id has been stored.
     * Rate is 1.1 for CASTLE_MUSIC, 0.77 for FLY_MUSIC and 1 otherwise. A loop value of -1 repeats
     * until stopped; 0 plays once.
     */
    private SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            if (0 != soundId && status == 0) {
                audioManager.getRingerMode();
                if (soundType == SoundType.CASTLE_MUSIC) {
                    streamId = soundPool.play(RingtoneManager.this.soundId, 1, 1, 1, RingtoneManager.this.loop ? -1 : 0, 1.1f);
                } else if (soundType == SoundType.FLY_MUSIC) {
                    streamId = soundPool.play(RingtoneManager.this.soundId, 1, 1, 1, RingtoneManager.this.loop ? -1 : 0, 0.77f);
                } else {
                    streamId = soundPool.play(RingtoneManager.this.soundId, 1, 1, 1, RingtoneManager.this.loop ? -1 : 0, 1f);
                }

            }
        }
    };


    /**
     * Each call discards the previous pool, so soundPool is null here and a fresh one-stream music
     * pool is built. The current ringer mode is saved for the receiver to compare against.
     */
    private void initPool() {
        stopAndRelease();

        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(loadListener);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            ringerMode = audioManager.getRingerMode();
        }

        // stopAndRelease has just unregistered any earlier registration, so the receiver is
        // registered only once at a time.
        setReceiverRegistered(true);
    }

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static RingtoneManager getInstance() {
        if (instance == null) {
            synchronized (RingtoneManager.class) {
                if (instance == null) {
                    instance = new RingtoneManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载raw音频资源
     *
     * @param resourseID
     */
    private void loadRawResource(int resourseID) {
        // The old sound is stopped before the ringer mode is checked. A request in silent or
        // vibrate mode therefore ends current playback without starting another.
        initPool();
        //仅在铃声正常模式下加载
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundId = soundPool.load(context, resourseID, 1);
        }
    }

    /**
     * Reuses one receiver instance. Unregistering a receiver that is not registered throws, which
     * is why stopAndRelease checks registered first.
     */
    private void setReceiverRegistered(boolean enable) {
        if (receiver == null) {
            receiver = new RingerModeReceiver();
        }

        if (enable) {
            registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            context.registerReceiver(receiver, filter);
        } else {
            context.unregisterReceiver(receiver);
            registered = false;
        }

    }

    public synchronized void playSound(SoundType type) {
        int resource = 0;
        // A null type returns before any teardown, leaving the current sound playing.
        if (type == null) {
            return;
        }
        // Stored before loading because the load listener and the receiver read it later.
        soundType = type;
        switch (type) {
            case RING:
                resource = R.raw.avchat_ring;
                loop = true;
                break;
            case CASTLE_MUSIC:
                loop = false;
                resource = R.raw.castle_music;
                break;
            case FLY_MUSIC:
                loop = false;
                resource = R.raw.fly_music;
                break;
            case SHOUHU_MUSIC:
                loop = false;
                resource = R.raw.shouhu_music;
                break;
            case VIDEO_PA_RING:
                loop = false;
                resource = R.raw.avchat_videopa_ring;
                break;
            case PARTY_TAB_CHANGE:
                loop = false;
                resource = R.raw.part_change;
                break;
        }

        // All six types map to a resource, so a non-null type always reaches the load.
        if (0 != resource) {
            loadRawResource(resource);
        }
    }

    /**
     * Loads a sound from a file path. soundType and loop keep their previous values and still
     * decide rate and repetition; for example, after a RING this file loops at rate 1.
     */
    public synchronized void loadFile(String filePath) {
        initPool();

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundId = soundPool.load(filePath, 1);
        }
    }

    /**
     * 释放soundPool
     */
    public void releasePool() {
        // Unlike stopAndRelease, leaves streamId, soundId and the receiver registration unchanged.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = null;
    }

    /**
     * Ids are zeroed so the load listener does not play a stale sample. The receiver is
     * unregistered so ringer changes no longer replay anything.
     */
    public void stopAndRelease() {
        if (soundPool != null) {
            if (0 != streamId) {
                soundPool.stop(streamId);
                streamId = 0;
            }

            if (0 != soundId) {
                soundPool.unload(soundId);
                soundId = 0;
            }
            soundPool.release();
        }
        soundPool = null;
        if (registered) {
            setReceiverRegistered(false);
        }
    }

    private class RingerModeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips broadcasts before any pool exists, and skips them when the mode still matches
            // the saved one.
            if (ringerMode == -1) {
                return;
            }

            if (ringerMode == audioManager.getRingerMode()) {
                return;
            }

            if (!intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                return;
            }

            // Replays the last type under the new mode. Switching back to normal reloads and plays
            // it; switching to silent or vibrate tears the pool down and loads nothing, which
            // silences the sound.
            ringerMode = audioManager.getRingerMode();
            playSound(soundType);
        }
    }
}
