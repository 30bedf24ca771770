/*
 * Background job that fetches the question file DatabaseLoader reads for en_us into
 * files/databases. It then records the file's path in usDatabasePath. Exceptions are swallowed,
 * and a failure before the path is set leaves the earlier path in place.
 */
package app.sounds;

import java.io.File;

import trieu.phu.general.DownloadFileFromURL;
import trieu.phu.tv.MainActivity;

public class UsDatabaseDownloader implements Runnable {
    public final MainActivity activity;

    public UsDatabaseDownloader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "databases");

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            // The link is the string returned for link_blog_us_rp. The saved name altp_us_rp.txt
            // is also the asset name DatabaseLoader falls back to.
            DownloadFileFromURL.downloadFileDataBlog(activity.remoteConfig.a("link_blog_us_rp"), storageDir.toString(), "altp_us_rp.txt");
            File destinationFile = new File(storageDir, "altp_us_rp.txt");
            activity.usDatabasePath = destinationFile.toString();
            // Committed under storagedata1_us_rp so later runs find the downloaded file.
            activity.prefsEditor.putString("storagedata1_us_rp", activity.usDatabasePath);
            activity.prefsEditor.commit();
        } catch (Exception ignored) {
        }
    }
}
