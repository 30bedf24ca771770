/*
 * Direct HTTP download used as backup by SoundResolveTask. It reads from the same sounds/gsx URL
 * path as SoundFileDownloader but writes into files/soundsresove/gsx and tracks gsxResolveFolder
 * under modeurlresove. The flag chooses the domain_key host when false and a fixed host when true.
 */
package app.sounds;

import java.io.File;

import trieu.phu.general.DownloadFileFromURL;
import trieu.phu.tv.MainActivity;

public class SoundResolveDownloader implements Runnable {
    public final MainActivity activity;
    public final Boolean useFallbackHost;
    public final String soundId;

    public SoundResolveDownloader(MainActivity activity, Boolean useFallbackHost, String soundId) {
        this.activity = activity;
        this.useFallbackHost = useFallbackHost;
        this.soundId = soundId;
    }

    @Override
    public void run() {
        try {
            String soundUrl;
            // Ids reach this class with a g suffix by way of SoundDownloadTask and
            // SoundResolveTask, so 42g requests <domain>/sounds/gsx/42g.mp3.
            if (!this.useFallbackHost) {
                soundUrl = activity.remoteConfig.a("domain_key") + "/sounds/gsx/" + this.soundId;
            } else {
                soundUrl = "http://audio-vn.example/sounds/gsx/" + this.soundId;
            }
            soundUrl += ".mp3";
            
            File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "soundsresove/gsx");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            
            boolean success = DownloadFileFromURL.downloadFile(soundUrl, storageDir.toString(), "");
            // Trimming files/soundsresove/gsx at its last slash gives files/soundsresove. That
            // value is stored only after a success and only while the folder value is still empty.
            if (success && MainActivity.gsxResolveFolder.trim().equals("")) {
                String parentPath = storageDir.getPath();
                MainActivity.gsxResolveFolder = parentPath.substring(0, parentPath.lastIndexOf("/"));
                activity.prefsEditor.putString("modeurlresove", MainActivity.gsxResolveFolder);
                activity.prefsEditor.commit();
            }
        } catch (Exception ignored) {
        }
    }
}
