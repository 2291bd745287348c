/*
 * Runs the main menu screen. It creates the shared Sounder and the preferences that other classes
 * read through static fields. It loops the menu music while the screen is visible and holds music
 * audio focus during that time. Music first starts when the options menu is built, and it restarts
 * on each resume. Pausing stops the music and rewinds it to the beginning.
 */
package muyo.ottomans;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

public class MainMenu extends Activity implements OnAudioFocusChangeListener {

	MediaPlayer mpGenericMusic;
	AudioManager am;
	
	public static SharedPreferences myPreferences;
	
	/**
	 * Read and then reset by GameActivity.onCreate to decide whether to restore the temporary
	 * saved game.
	 */
	public static boolean exitedTheGameMySelf = true;
	
	
	int maxDifficultyForOttomans = 0;
	int maxDifficultyForEuropeans = 0;
	
	public static Sounder sounder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Static, so units call it through MainMenu.sounder without holding a reference to this
		// activity.
		sounder = new Sounder(this);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mpGenericMusic = MediaPlayer.create(this, R.raw.dede1);
		
		requestPermanentAudioFocus();
		// Private preferences scoped to this activity, shared with other classes through the
		// static field.
		myPreferences = getPreferences(MODE_PRIVATE);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.game, menu);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    ActionBar ab = getActionBar();
		    ab.hide();
		}
		// The music first starts here, once the menu is built, and onResume starts it again after
		// each pause.
		mpGenericMusic.start();
		return true;
	}
	
	public boolean requestPermanentAudioFocus() {
		int result = am.requestAudioFocus(this,
				// Use the music stream.
				AudioManager.STREAM_MUSIC,
                         // Request permanent focus.
				AudioManager.AUDIOFOCUS_GAIN);

		return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
	}
	
	@Override
	public void onAudioFocusChange(int focusChange) {
    }

	@Override
	protected void onPause() {
		super.onPause();
		mpGenericMusic.pause();
		// Rewinds after pausing, so the menu music always restarts from the beginning on resume.
		mpGenericMusic.seekTo(0);
		am.abandonAudioFocus(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestPermanentAudioFocus();
		mpGenericMusic.start();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the media player; it must not be started again after this point.
		mpGenericMusic.release();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}
	

}
