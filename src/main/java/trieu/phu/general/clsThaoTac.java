/*
 * Helpers for checking that a file exists and for playing an asset sound through a MediaPlayer the
 * caller supplies, with every error swallowed.
 */
package trieu.phu.general;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;

public class clsThaoTac {

    public static boolean doCheckExistFile(String path) {
        return new File(path).exists();
    }

    // phát âm thanh trong assets; lỗi thì bỏ qua
    public static void doPlaySoundAssets(String asset, MediaPlayer mediaPlayer, boolean loop, Context context) {
        // Offset and length pick this asset out of the packed app file.
        try (AssetFileDescriptor afd = context.getAssets().openFd(asset)) {
            // reset lets a player that has already played take a new source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setLooping(loop);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception ex) {
        }
    }
}
