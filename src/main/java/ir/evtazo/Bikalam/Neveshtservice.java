package ir.evtazo.Bikalam;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/** Plays the raw sound in the "seda" extra; pakhsh is set while it plays and cleared when the service stops. */
public class Neveshtservice extends Service {
	public static MediaPlayer pakhsh;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (pakhsh != null) {
			pakhsh.release();
		}
		pakhsh = MediaPlayer.create(this, intent.getIntExtra("seda", 0));
		pakhsh.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				stopSelf();
			}
		});
		pakhsh.start();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (pakhsh != null) {
			pakhsh.stop();
			pakhsh.release();
			pakhsh = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
