/*
 * Fetches one mp3 by id into files/sounds/gsx through a storage task, with SoundFileDownloader as
 * backup. If the storage task fails, SoundFileDownloader starts on the domain_key host and its
 * thread is kept in failureDownload. A check posted to mainHandler 3900 ms later starts
 * SoundFileDownloader on the fixed host if the file is still missing and that thread is not
 * running. After a success with attempts at 6 or more, it also starts SoundResolveTask for the
 * same id with g appended.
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

public class SoundDownloadTask implements Runnable {
    public final MainActivity activity;
    public final String soundId;
    private Thread failureDownload; // started when the storage download fails
    /**
     * Only values of 6 or more make a successful fetch start the extra SoundResolveTask.
     */
    public final int attempts;

    public SoundDownloadTask(MainActivity activity, String soundId, int attempts) {
        this.activity = activity;
        this.soundId = soundId;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        try {
            // The storage path mirrors the local layout; for example, id 42 maps to
            // sounds/gsx/42.mp3.
            y storageRef = t.a().c().c("sounds/gsx/" + this.soundId + ".mp3");

            final File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "sounds/gsx");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            if (MainActivity.gsxFolder.trim().equals("")) {
                String parentPath = storageDir.getPath();
                // Cuts off the last segment, so files/sounds/gsx becomes files/sounds; the delayed
                // check below appends /gsx/ to rebuild the same file path. It is set only while
                // empty and is persisted under modeurl.
                MainActivity.gsxFolder = parentPath.substring(0, parentPath.lastIndexOf("/"));
                activity.prefsEditor.putString("modeurl", MainActivity.gsxFolder);
                activity.prefsEditor.commit();
            }

            final File localFile = new File(storageDir, this.soundId + ".mp3");
            z task = storageRef.d(localFile);
            task.w(new OnSuccessListener<Object>() {
                @Override
                public void onSuccess(Object taskSnapshot) {
                    // Example: id 42 with attempts 6 starts SoundResolveTask for 42g once the
                    // local file exists.
                    if (localFile.exists() && SoundDownloadTask.this.attempts >= 6) {
                        new Thread(new SoundResolveTask(activity, SoundDownloadTask.this.soundId + "g")).start();
                    }
                }
            });
            // The failure listener keeps its thread in failureDownload so the delayed check can
            // tell this backup is still running and not start a second one.
            task.v(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    (SoundDownloadTask.this.failureDownload = new Thread(new SoundFileDownloader(activity, Boolean.FALSE, SoundDownloadTask.this.soundId))).start();
                }
            });
            // Fall back to the direct HTTP download if the file is still missing after the delay and no download is running
            MainActivity.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The path is rebuilt from gsxFolder, for example files/sounds/gsx/42.mp3. A
                    // null failureDownload means no failure had been reported before the delay ran
                    // out.
                    if (!clsThaoTac.doCheckExistFile(MainActivity.gsxFolder + "/gsx/" + SoundDownloadTask.this.soundId + ".mp3")
                            && (SoundDownloadTask.this.failureDownload == null || !SoundDownloadTask.this.failureDownload.isAlive())) {
                        new Thread(new SoundFileDownloader(activity, Boolean.TRUE, SoundDownloadTask.this.soundId)).start();
                    }
                }
            }, 3900L);
        } catch (Exception ignored) {
        }
    }
}
