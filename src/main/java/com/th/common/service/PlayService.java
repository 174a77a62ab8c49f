/*
 * Bound by CaiApplication for the life of the process so music keeps playing while the app's
 * screens come and go; PlayBinder hands the service object to the binder. The shared AudioPlayer
 * does the playing, and is stopped when the service goes away.
 */
package com.th.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class PlayService extends Service {

    private final PlayBinder playBinder = new PlayBinder();

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return playBinder;
    }

    @Override
    public void onDestroy() {
        AudioPlayer.get().stopPlayer();
        super.onDestroy();
    }
}
