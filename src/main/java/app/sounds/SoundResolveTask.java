/*
 * Second-stage fetch of an mp3 into files/soundsresove/gsx, started by SoundDownloadTask with a
 * g-suffixed id. It follows the same pattern as SoundDownloadTask: a storage task, then
 * SoundResolveDownloader on the domain_key host if that task fails. A check on mainHandler 3900 ms
 * later starts the fixed-host SoundResolveDownloader when the file is missing and no failure
 * download is alive. Its success listener does nothing, so this stage starts no further one.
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

public class SoundResolveTask implements Runnable {
    public final MainActivity activity;
    public final String soundId;
    private Thread failureDownload; // started when the storage download fails

    public SoundResolveTask(MainActivity activity, String soundId) {
        this.activity = activity;
        this.soundId = soundId;
    }

    @Override
    public void run() {
        try {
            // Uses the same sounds/gsx storage prefix as the first stage, so id 42g maps to
            // sounds/gsx/42g.mp3 while the local copy goes under soundsresove.
            y storageRef = t.a().c().c("sounds/gsx/" + this.soundId + ".mp3");

            final File storageDir = new File(activity.getApplicationContext().getFilesDir().getPath(), "soundsresove/gsx");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            if (MainActivity.gsxResolveFolder.trim().equals("")) {
                String parentPath = storageDir.getPath();
                // files/soundsresove/gsx trimmed at its last slash gives files/soundsresove,
                // committed under modeurlresove. The delayed check appends /gsx/ to reach the same
                // file.
                MainActivity.gsxResolveFolder = parentPath.substring(0, parentPath.lastIndexOf("/"));
                activity.prefsEditor.putString("modeurlresove", MainActivity.gsxResolveFolder);
                activity.prefsEditor.commit();
            }

            final File localFile = new File(storageDir, this.soundId + ".mp3");
            z task = storageRef.d(localFile);
            task.w(new OnSuccessListener<Object>() {
                @Override
                public void onSuccess(Object taskSnapshot) {
                }
            });
            // Keeping the thread lets the delayed check skip a second download while this one is
            // still alive.
            task.v(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    (SoundResolveTask.this.failureDownload = new Thread(new SoundResolveDownloader(activity, Boolean.FALSE, SoundResolveTask.this.soundId))).start();
                }
            });
            // Fall back to the direct HTTP download if the file is still missing after the delay and no download is running
            MainActivity.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A null failureDownload here means the failure listener had not fired when
                    // the delay ran out.
                    if (!clsThaoTac.doCheckExistFile(MainActivity.gsxResolveFolder + "/gsx/" + SoundResolveTask.this.soundId + ".mp3")
                            && (SoundResolveTask.this.failureDownload == null || !SoundResolveTask.this.failureDownload.isAlive())) {
                        new Thread(new SoundResolveDownloader(activity, Boolean.TRUE, SoundResolveTask.this.soundId)).start();
                    }
                }
            }, 3900L);
        } catch (Exception ignored) {
        }
    }
}
