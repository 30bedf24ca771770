/*
 * Direct HTTP download of one mp3 into files/sounds_us/rp, used as backup by UsSoundDownloadTask.
 * With the flag false the host is the string returned for domain_key_us. With the flag true one of
 * two fixed hosts is chosen from the numeric id. Errors are swallowed, and usFolder is recorded
 * only after a reported success.
 */
package app.sounds;

import java.io.File;

import trieu.phu.general.DownloadFileFromURL;
import trieu.phu.tv.MainActivity;

public class UsSoundFileDownloader implements Runnable {
    public final MainActivity activity;
    public final Boolean useFallbackHost;
    public final String soundId;

    public UsSoundFileDownloader(MainActivity activity, Boolean useFallbackHost, String soundId) {
        this.activity = activity;
        this.useFallbackHost = useFallbackHost;
        this.soundId = soundId;
    }

    @Override
    public void run() {
        try {
            String soundUrl;
            if (!this.useFallbackHost) {
                // Unlike the gsx downloaders, this uses the key domain_key_us and appends .mp3
                // inline; for example, id 7 gives <domain>/sounds_us/rp/7.mp3.
                soundUrl = activity.remoteConfig.a("domain_key_us") + "/sounds_us/rp/" + this.soundId + ".mp3";
            } else {
                // Sounds above id 5030 live on a second fallback host
                try {
                    int soundIdNum = Integer.parseInt(this.soundId);
                    // Example: 5031 goes to the second host, while 5030 and below go to the first.
                    if (soundIdNum > 5030) {
                        soundUrl = "http://audio-en-b.example/sounds_us/rp/" + this.soundId + ".mp3";
                    } else {
                        soundUrl = "http://audio-en-a.example/sounds_us/rp/" + this.soundId + ".mp3";
                    }
                } catch (Exception e) {
                    // Ids that are not plain integers throw NumberFormatException and go to the
                    // first host.
                    soundUrl = "http://audio-en-a.example/sounds_us/rp/" + this.soundId + ".mp3";
                }
            }

            File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "sounds_us/rp");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            boolean success = DownloadFileFromURL.downloadFile(soundUrl, storageDir.toString(), "");
            // usFolder is set to files/sounds_us only after success and only while it is still
            // empty, then committed under modeurl_us.
            if (success && MainActivity.usFolder.trim().equals("")) {
                String parentPath = storageDir.getPath();
                MainActivity.usFolder = parentPath.substring(0, parentPath.lastIndexOf("/"));
                activity.prefsEditor.putString("modeurl_us", MainActivity.usFolder);
                activity.prefsEditor.commit();
            }
        } catch (Exception ignored) {
        }
    }
}
