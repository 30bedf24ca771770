/*
 * Background job that fetches an image into a folder under the app's private files directory. It
 * then records the image's local path on the activity and commits that path through the activity's
 * preferences editor. Any exception is swallowed, so the caller gets no signal when something
 * fails.
 */
package app.sounds;

import java.io.File;

import trieu.phu.general.DownloadFileFromURL;
import trieu.phu.tv.MainActivity;

public class AvatarDownloader implements Runnable {
    public final MainActivity activity;

    public AvatarDownloader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String linkuser = activity.remoteConfig.a("domain_key") + "/link/avata.png";
            File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "avatalink");

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            DownloadFileFromURL.downloadFile(linkuser, storageDir.toString(), "");
            File destinationFile = new File(storageDir, "avata.png");
            // The recorded path is files/avatalink/avata.png under the app's files directory. It
            // is committed under the key link so later runs can find it.
            activity.linkUrl = destinationFile.toString();
            activity.prefsEditor.putString("link", activity.linkUrl);
            activity.prefsEditor.commit();
        } catch (Exception ignored) {
        }
    }
}
