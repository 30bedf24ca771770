/*
 * Background job that fetches the question file DatabaseLoader reads for vi_vn into
 * files/databases. It then records the file's path in gsxDatabasePath. Exceptions are swallowed,
 * and a failure before the path is set leaves the earlier path and preference unchanged.
 */
package app.sounds;

import java.io.File;

import trieu.phu.general.DownloadFileFromURL;
import trieu.phu.tv.MainActivity;

public class BlogDatabaseDownloader implements Runnable {
    public final MainActivity activity;

    public BlogDatabaseDownloader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "databases");

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            // The source link is the string returned for link_blog_gsx. The saved name
            // altp1_gsx.txt matches the file built on the next line.
            DownloadFileFromURL.downloadFileDataBlog(activity.remoteConfig.a("link_blog_gsx"), storageDir.toString(), "altp1_gsx.txt");
            File destinationFile = new File(storageDir, "altp1_gsx.txt");
            activity.gsxDatabasePath = destinationFile.toString();
            // Committed under storagedata1_gsx so DatabaseLoader finds the file after a restart.
            activity.prefsEditor.putString("storagedata1_gsx", activity.gsxDatabasePath);
            activity.prefsEditor.commit();
        } catch (Exception ignored) {
        }
    }
}
