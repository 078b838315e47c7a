/*
 * Plays a short beep resource through a MediaPlayer and tracks whether beep and vibrate are
 * enabled, based on the default shared preferences. The constructor calls updatePreferences, which
 * sets beepEnabled from the preference and the ringer mode. It builds the player lazily, only when
 * beeping is on and no player exists yet. close releases that player and clears the field. onError
 * either finishes the activity or runs close and then updatePreferences to rebuild the player.
 * updatePreferences, close and onError are synchronized on the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garvono.shop.share.R;

import java.io.Closeable;
import java.io.IOException;

public final class BeepPlayer implements MediaPlayer.OnErrorListener, Closeable {

    public boolean beepEnabled;
    public boolean vibrateEnabled;
    public final Activity activity;
    public MediaPlayer player;

    public BeepPlayer(Activity activity) {
        this.activity = activity;
        this.player = null;
        this.updatePreferences();
    }

    /**
     * Returns a prepared player for R.raw.beep at half volume, non-looping, on the music stream.
     * On IOException it logs, releases the half-built player and returns null, so player can stay
     * null after updatePreferences.
     */
    public final MediaPlayer createPlayer(Activity activity) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor desc = activity.getResources().openRawResourceFd(R.raw.beep)) {
            mediaPlayer.setDataSource(desc.getFileDescriptor(), desc.getStartOffset(), desc.getLength());
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.5f, 0.5f);
            // prepare is synchronous, so the returned player can be started right away.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException e) {
            Log.w("fg", e);
            mediaPlayer.release();
            return null;
        }
    }

    public final synchronized void updatePreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        Context context = this.activity;
        boolean shouldBeep = prefs.getBoolean("preferences_play_beep", true);
        // Only beep while the ringer is in normal mode
        if (shouldBeep) {
            AudioManager audioService = (AudioManager) context.getSystemService("audio");
            // Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL, so silent and vibrate modes turn
            // beeping off even when the preference is on.
            if (audioService.getRingerMode() != 2) {
                shouldBeep = false;
            }
        }
        this.beepEnabled = shouldBeep;
        this.vibrateEnabled = prefs.getBoolean("preferences_vibrate", false);
        // Creation is skipped when a player already exists, so repeated calls do not build a
        // second player over the first.
        if (this.beepEnabled && this.player == null) {
            // Routes the hardware volume keys to the music stream that the beep plays on.
            this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.player = createPlayer(this.activity);
        }
    }

    @Override
    public final synchronized void close() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public final synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            this.activity.finish();
        } else {
            close();
            updatePreferences();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
