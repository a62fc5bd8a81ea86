/*
 * Reads and sets the media and call stream volumes through one lazily created instance that holds
 * an AudioManager. getInstance builds that instance on its first call and takes the AudioManager
 * from the application context, so the context passed on later calls is ignored. Each getter
 * returns a new map keyed by Current_voice and Max_Voice. Each setter passes a level straight to
 * the platform with a feedback sound.
 */
package fy.library.utils;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;

public class VoiceHelper {
    public static final String Current_voice = "current_voice";
    public static final String Max_Voice = "max_voice";

    /**
     * The shared instance, created on first use inside the synchronized getInstance and never
     * cleared afterwards.
     */
    private static VoiceHelper helper = null;
    private AudioManager audioManager;


    private VoiceHelper() {

    }

    /***
     * 通过Application获取AudioManager
     */
    public static synchronized VoiceHelper getInstance(Context context) {
        if (helper == null) {
            helper = new VoiceHelper();
            // getInstance is synchronized, so no other caller can receive helper before init has
            // filled in audioManager.
            helper.init(context);
        }
        return helper;
    }

    private void init(Context context) {
        // The cast throws ClassCastException if getApplicationContext does not return an
        // Application.
        Application application = (Application) context.getApplicationContext();
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    /***
     * 获取 媒体音量
     * @return {current_voice, max_voice}
     */
    public HashMap<String, Integer> getMusicVoice() {
        // Levels are whole steps from 0 up to this stream's maximum, not percentages.
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        HashMap<String, Integer> map = new HashMap<>();
        map.put(Current_voice, current);
        map.put(Max_Voice, max);
        return map;
    }

    /***
     * 获取通话音量
     * @return {current_voice, max_voice}
     */
    public HashMap<String, Integer> getCallVoice() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        HashMap<String, Integer> map = new HashMap<>();
        map.put(Current_voice, current);
        map.put(Max_Voice, max);
        return map;
    }

    /***
     * 根据设置好的音量
     * @param current_voice
     */
    public void setMusicVoice(int current_voice) {
        // Pass a value within the 0..max_voice range reported by getMusicVoice; FLAG_PLAY_SOUND
        // plays a short tone at the new level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current_voice, AudioManager.FLAG_PLAY_SOUND);
    }

    /***
     *  根据设置好的音量
     * @param current_voice
     */
    public void setCallVoice(int current_voice) {
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, current_voice, AudioManager.FLAG_PLAY_SOUND);
    }
}
