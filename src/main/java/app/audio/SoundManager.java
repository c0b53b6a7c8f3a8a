/*
 * Loads four short sound effects into one SoundPool and plays each on demand at a volume given as
 * a percentage. The constructor must run before any play method, because it fills the static sound
 * IDs that those methods pass to the pool. Each play call starts a stream at full volume and then
 * lowers that stream to the requested level. It also records the level in the shared volume field.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.cytemex.u_boatcommander.R;

public class SoundManager {
    /**
     * Static, so every new SoundManager overwrites these four IDs for all instances with the IDs
     * from its own pool.
     */
    public static int goldSoundId;
    public static int fameSoundId;
    public static int explosionSoundId;
    public static int clickSoundId;
    /**
     * Owned by this manager; callers such as activities release it directly when their screen
     * stops.
     */
    public  final SoundPool soundPool;
    /**
     * Last volume applied by any play method, as a 0.0 to 1.0 fraction.
     */
    public float volume;


    public SoundManager(Context context){

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(5)
                .build();
        // Priority argument 1 for each sample; load returns an ID at once while the sample decodes
        // in the background.
        goldSoundId = soundPool.load(context, R.raw.gold,1);
        fameSoundId = soundPool.load(context, R.raw.fame1,1);
        explosionSoundId = soundPool.load(context, R.raw.explosion1,1);
        clickSoundId = soundPool.load(context, R.raw.click1,1);
    }

    public void playGold(int soundVolume){
        // Full left and right volume, priority 1, no loop (0) and normal rate (1); the returned
        // stream ID is then used to apply the real volume.
        int streamId = soundPool.play(goldSoundId, 1,1,1,0,1);
        // The cast to float before dividing keeps the fraction, e.g. 100 gives 1.0 and 35 gives
        // 0.35, where integer division would give 0.
        volume = (float) soundVolume /100;
        soundPool.setVolume(streamId, volume,volume);
    }
    public void playFame(int soundVolume){
        int streamId = soundPool.play(fameSoundId, 1,1,1,0,1);
        volume = (float) soundVolume /100;
        soundPool.setVolume(streamId, volume,volume);
    }
    public void playExplosion(int soundVolume){
        int streamId = soundPool.play(explosionSoundId, 1,1,1,0,1);
        volume = (float) soundVolume /100;
        soundPool.setVolume(streamId, volume,volume);
    }
    public void playClick(int soundVolume){
        int streamId = soundPool.play(clickSoundId, 1,1,1,0,1);
        volume = (float) soundVolume /100;
        soundPool.setVolume(streamId, volume,volume);
    }
}
