package app.sounds;

import trieu.phu.tv.MainActivity;

/**
 * Fetches an en_us resolve sound (id "<question>g") the way UsSoundDownloadTask fetches a question
 * sound; with 0 attempts it looks for no further sound.
 */
public class UsSoundResolveTask extends UsSoundDownloadTask {

    public UsSoundResolveTask(MainActivity activity, String soundId) {
        super(activity, soundId, 0);
    }
}
