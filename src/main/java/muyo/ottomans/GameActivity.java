/*
 * Hosts the game screen. It finds MyView in the layout and links the view back to this activity.
 * It restores a temporary saved game unless MainMenu reports a deliberate exit, and saves it again
 * in onDestroy. It holds music audio focus while visible and shows ads in the free version. It
 * drives the game loop with a Timer that posts MyView.run to the UI thread at a period derived
 * from frameRate and speedRate. Pause, resume and back-key handling switch MyView between play and
 * pause, and onResume respects the quit dialog flag.
 */
package muyo.ottomans;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends Activity implements OnAudioFocusChangeListener, AdListener  {
	
	/**
	 * Shared by the tick period in startTicking and by unit damage derived at construction.
	 */
	public static float frameRate = 30f;
	
	public static float speedRate = 1f;
	
	public static boolean adClicked = false;
	
	public static boolean adDestroyed = false;
	
	boolean ticking = false;
		
	public static boolean loadGame = false;
	
	MyView myView;
	
	AudioManager am;
	
	Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
        myView = (MyView) findViewById(R.id.myView1);
        myView.myFatherActivity = this;
        
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		requestPermanentAudioFocus();
		
		if (MainMenuView.freeVersion) {
			((AdView)this.findViewById(R.id.adView)).loadAd(new AdRequest());
			((AdView)this.findViewById(R.id.adView)).setAdListener(this);
		}
		
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.adClicked = false;
		this.adDestroyed = false;
		
		// exitedTheGameMySelf is read before being reset below, so only a deliberate exit skips
		// restoring the temporary save.
		if (!MainMenu.exitedTheGameMySelf) {
			myView.loadTemp();
		}
		
		// isRunning may come from the restored state, so playing resumes only if the saved game
		// was running.
		if (myView.isRunning) {
			myView.play();
		}
		
		MainMenu.exitedTheGameMySelf = false;
		
	}

	private void setupActionBar() {
		
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.game, menu);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    ActionBar ab = getActionBar();
		    ab.hide();
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() {
		// Saves before the timer is stopped and focus is given up.
		myView.saveTemp();
		stopTicking();
		am.abandonAudioFocus(this);
		// Lets the menu start a new game activity again once this one is gone.
		MainMenuView.mayStartGameActivity = true;
		super.onDestroy();
	}
	

	@Override
	public void onBackPressed() {

		// The back key toggles the game: a running game pauses and shows the quit dialog; a paused
		// one hides the dialog and plays.
		if (myView.isRunning) {
			MyView.showQuitDialog = true;
			myView.pause();
		} else {
			MyView.showQuitDialog = false;
			myView.play();
		}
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
		myView.pause();
		myView.pauseAllMusic();
		am.abandonAudioFocus(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keeps the game paused on return when the quit dialog was open.
		if (!MyView.showQuitDialog) {
			myView.play();
		}
		requestPermanentAudioFocus();
	}


	@Override
	public void onDismissScreen(Ad arg0) {
		
	}


	@Override
	public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {

	}


	@Override
	public void onLeaveApplication(Ad arg0) {

	}


	@Override
	public void onPresentScreen(Ad arg0) {		
	}


	@Override
	public void onReceiveAd(Ad arg0) {
		
	}
	
	public void startTicking() {
		// The ticking guard prevents a second timer from being scheduled while one is already
		// active.
		if (!ticking) {
			final Runnable runable = new Runnable() {
				@Override
				public void run() {
					myView.run();
				}
			};
			TimerTask task = new TimerTask() {
			    @Override
			    public void run() {
			        // TimerTask runs on the timer's own thread, so the step is posted to the UI
			        // thread, where MyView lives.
			        runOnUiThread(runable);
			    }
			};
			
			timer = new Timer();
			// Waits 100 ms first, then ticks every (1000 / frameRate) / speedRate ms, truncated to
			// int: 30 fps at speed 1 gives 33 ms, and speed 2 gives 16 ms.
			timer.schedule(task, 100, (int)((1000f/frameRate)/speedRate));
			ticking = true;
		}		
	}
	
	public void stopTicking() {
		if (ticking) {
			// A cancelled Timer cannot be reused, so startTicking always builds a new one.
			timer.cancel();
			timer.purge();
			timer = null;
			ticking = false;
		}
	}
	

}
