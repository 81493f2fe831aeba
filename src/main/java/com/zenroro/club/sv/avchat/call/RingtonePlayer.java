/*
 * A lazily created singleton holds one SoundPool with a single stream on the ring channel.
 * setRingType picks the raw resource and the loop flag, and playSound loads it; playback starts
 * only in the load-complete listener, and both steps need normal ringer mode. stopPlaying stops
 * and unloads the sound and unregisters the ringer-mode receiver, which startPlayer registers
 * again on each play. When the mode changes, the receiver replays the current ring type.
 */
package com.zenroro.club.sv.avchat.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

/**
 * 基于SoundPool播放铃声和音乐，并响应系统铃声模式的变化。
 */
public class RingtonePlayer {
    // 铃声类型
    public enum RingType {
        RING,   // 通话响铃
        CASTLE_MUSIC // 音乐
    }

    private Context context = AppContext.getContext(); // 提供播放铃声的API资源
    private AudioManager audioManager; // 提供获取系统的铃声模式

    // 铃声播放相关
    private SoundPool soundPool;
    private int soundId; // 通过SoundPool load指定资源后生产的资源唯一标识
    private int streamId; // 通过SoundPool play指定资源后，生成的播放流的唯一标识
    private boolean loop; // 是否循环播放，soundPool play 最后一个参数。`0=don't loop, -1=loop forever`

    /**
     * Stays -1 until startPlayer first creates the pool; the receiver ignores broadcasts while it
     * is -1.
     */
    private int lastRingerMode = -1;
    private RingType ringType;
    private RingerModeReceiver receiver;

    private boolean registered = false;

    /**
     * Each play first stops and unloads the previous sound, so only one sound is loaded at a time.
     * The pool, the AudioManager and the initial ringer mode are set up once and reused.
     */
    private void startPlayer() {
        stopPlaying();
        if (this.soundPool == null) {SoundPool sp = new SoundPool(1, AudioManager.STREAM_RING, 0);
            sp.setOnLoadCompleteListener(this.loadListener);
            soundPool = sp;
            audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            lastRingerMode = audioManager.getRingerMode();
        }
        // Registered again on every play. The stopPlaying call at the top has already unregistered
        // it if needed, so it is never added twice.
        registerReceiver(true);
    }

    private static RingtonePlayer instance;

    public static RingtonePlayer getInstance(){
        if (RingtonePlayer.instance == null) {
            synchronized(RingtonePlayer.class){
                if (RingtonePlayer.instance == null) {
                    instance = new RingtonePlayer();
                }
            }
        }
        return RingtonePlayer.instance;
    }


    /**
     * Outside normal ringer mode nothing is loaded and soundId stays 0. The receiver registered by
     * startPlayer can still start the sound later if the mode turns normal.
     */
    private void playSound(int rawId) {
        startPlayer();
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            this.soundId = soundPool.load(this.context, rawId, 1);
        }
    }

    // 注册或注销铃声模式变化的广播接收器
    private void registerReceiver(boolean register) {
        // One receiver object is reused for every register and unregister.
        if (receiver == null) {
            receiver = new RingerModeReceiver();
        }
        if (register) {
            // 注册广播接收器
            this.registered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            context.registerReceiver(receiver, filter);
        } else {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the error is logged and registered is cleared anyway.
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception ex) {
                LogUtil.getInstance().error(ex);
            }
            this.registered = false;
        }
    }

    // 音频资源加载完成后，在正常铃声模式下开始播放
    private SoundPool.OnLoadCompleteListener loadListener =
            new SoundPool.OnLoadCompleteListener() {

                // soundId != 0 drops a load that finishes after stopPlaying has cleared it, and
                // status 0 means the load succeeded. The ring stream volume index is passed as
                // both channel volumes, and loop maps to -1 to repeat forever or 0 to play once.
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (soundId != 0 && status == 0 && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                        streamId = soundPool.play(soundId, volume, volume, 1, loop ? -1 : 0, 1);
                    }
                }
            };


    /**
     * Replays the stored ring type when the system ringer mode changes. Because setRingType
     * restarts through stopPlaying, switching to silent stops the sound and switching back to
     * normal starts it again from the beginning.
     */
    private class RingerModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (lastRingerMode == -1 || lastRingerMode == audioManager.getRingerMode()) {
                return;
            }

            String action = intent.getAction();
            if (!action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                return;
            }
            // Recorded before replaying, so a repeated broadcast for the same mode is ignored.
            lastRingerMode = audioManager.getRingerMode();

            setRingType(ringType);
        }
    }


    /**
     * 设置铃声类型并播放对应的铃声
     * */
    public synchronized void setRingType(RingType ringType) {
        int soundResId = 0;
        this.ringType = ringType;
        // loop must be set before playSound, because the load listener reads it only when loading
        // finishes.
        switch (ringType) {
            case RING:
                soundResId = R.raw.avchat_ring;
                loop = true;
                break;
            case CASTLE_MUSIC:
                loop=false;
                soundResId = R.raw.castle_music;
                break;
        }
        if (soundResId != 0) {
            playSound(soundResId);
        }
    }

    /**
     * 停止播放铃声/音乐，并卸载已加载的音频资源
     */
    public void stopPlaying() {
        if (this.soundPool != null) {
            if (this.streamId != 0) { // 停止播放
                this.soundPool.stop(this.streamId);
                // Zeroing the ids lets the load listener ignore a late completion and keeps a
                // second stopPlaying from stopping or unloading them again.
                this.streamId = 0;
            }

            if (this.soundId != 0){ // 卸载掉当前loaded的音频资源
                soundPool.unload(this.soundId);
                this.soundId = 0;
            }
        }


        // 停止播放，就顺便将广播关闭
        if (this.registered) {
            registerReceiver(false);
        }
    }

}
