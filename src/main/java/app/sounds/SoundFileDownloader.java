/*
 * Direct HTTP download of one gsx mp3 into files/sounds/gsx, used as backup by SoundDownloadTask.
 * The flag picks the host: false uses the string returned for domain_key, and true uses a fixed
 * host. Errors are swallowed, and the shared folder path is recorded only after a reported
 * success.
 */
package app.sounds;

import java.io.File;

import trieu.phu.general.DownloadFileFromURL;
import trieu.phu.tv.MainActivity;

public class SoundFileDownloader implements Runnable {
    public final MainActivity activity;
    public final Boolean useFallbackHost;
    public final String soundId;

    public SoundFileDownloader(MainActivity activity, Boolean useFallbackHost, String soundId) {
        this.activity = activity;
        this.useFallbackHost = useFallbackHost;
        this.soundId = soundId;
    }

    @Override
    public void run() {
        try {
            String soundUrl;
            // Example: id 42 with the flag false gives <domain>/sounds/gsx/42.mp3 once .mp3 is
            // appended below.
            if (!this.useFallbackHost) {
                soundUrl = activity.remoteConfig.a("domain_key") + "/sounds/gsx/" + this.soundId;
            } else {
                soundUrl = "http://audio-vn.example/sounds/gsx/" + this.soundId;
            }
            soundUrl += ".mp3";
            
            File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "sounds/gsx");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            
            boolean success = DownloadFileFromURL.downloadFile(soundUrl, storageDir.toString(), "");
            // gsxFolder is filled in only after a success and only while it is still empty, so an
            // existing value is never overwritten.
            if (success && MainActivity.gsxFolder.trim().equals("")) {
                String parentPath = storageDir.getPath();
                MainActivity.gsxFolder = parentPath.substring(0, parentPath.lastIndexOf("/"));
                activity.prefsEditor.putString("modeurl", MainActivity.gsxFolder);
                activity.prefsEditor.commit();
            }
        } catch (Exception ignored) {
        }
    }
}
