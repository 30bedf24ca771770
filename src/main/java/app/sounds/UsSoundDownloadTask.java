/*
 * Fetches one mp3 by id into files/sounds_us/rp through a storage task, with UsSoundFileDownloader
 * as backup. If the storage task fails, UsSoundFileDownloader starts with the flag false and its
 * thread is kept in failureDownload. A mainHandler check 3900 ms later starts it with the flag
 * true if the file is still missing and that thread is not alive. After a success with attempts at
 * 6 or more, UsSoundResolveTask starts for the id with g appended.
 */
package app.sounds;

import c.c.d.d0.t;
import c.c.d.d0.y;
import c.c.d.d0.z;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import trieu.phu.general.clsThaoTac;
import trieu.phu.tv.MainActivity;

public class UsSoundDownloadTask implements Runnable {
    public final MainActivity activity;
    public final String soundId;
    private Thread failureDownload; // started when the storage download fails
    /**
     * Only values of 6 or more make a success start UsSoundResolveTask.
     */
    public final int attempts;

    public UsSoundDownloadTask(MainActivity activity, String soundId, int attempts) {
        this.activity = activity;
        this.soundId = soundId;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        try {
            // Example: id 7 maps to sounds_us/rp/7.mp3 in storage and to files/sounds_us/rp/7.mp3
            // locally.
            y storageRef = t.a().c().c("sounds_us/rp/" + this.soundId + ".mp3");

            final File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "sounds_us/rp");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            if (MainActivity.usFolder.trim().equals("")) {
                String parentPath = storageDir.getPath();
                // files/sounds_us/rp trimmed at its last slash gives files/sounds_us, committed
                // under modeurl_us only while usFolder is empty. The delayed check appends /rp/ to
                // reach the same file.
                MainActivity.usFolder = parentPath.substring(0, parentPath.lastIndexOf("/"));
                activity.prefsEditor.putString("modeurl_us", MainActivity.usFolder);
                activity.prefsEditor.commit();
            }

            final File localFile = new File(storageDir, this.soundId + ".mp3");
            z task = storageRef.d(localFile);
            task.w(new OnSuccessListener<Object>() {
                @Override
                public void onSuccess(Object taskSnapshot) {
                    // Example: id 7 with attempts 6 starts UsSoundResolveTask for 7g once the file
                    // exists.
                    if (localFile.exists() && UsSoundDownloadTask.this.attempts >= 6) {
                        new Thread(new UsSoundResolveTask(activity, UsSoundDownloadTask.this.soundId + "g")).start();
                    }
                }
            });
            // The stored thread lets the delayed check avoid starting a second download while this
            // one is running.
            task.v(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    (UsSoundDownloadTask.this.failureDownload = new Thread(new UsSoundFileDownloader(activity, Boolean.FALSE, UsSoundDownloadTask.this.soundId))).start();
                }
            });
            // Fall back to the direct HTTP download if the file is still missing after the delay and no download is running
            MainActivity.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null failureDownload means no failure was reported within the delay.
                    if (!clsThaoTac.doCheckExistFile(MainActivity.usFolder + "/rp/" + UsSoundDownloadTask.this.soundId + ".mp3")
                            && (UsSoundDownloadTask.this.failureDownload == null || !UsSoundDownloadTask.this.failureDownload.isAlive())) {
                        new Thread(new UsSoundFileDownloader(activity, Boolean.TRUE, UsSoundDownloadTask.this.soundId)).start();
                    }
                }
            }, 3900L);
        } catch (Exception ignored) {
        }
    }
}
