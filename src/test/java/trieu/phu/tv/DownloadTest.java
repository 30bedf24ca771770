/*
 * Exercises how the game gets its content: the question bank from the remote-config link with the
 * bundled asset as fallback, the loader's rejection of malformed bank lines, and question and
 * resolve sounds from a storage bucket or over HTTP. Inputs reach the app through system
 * properties, so each test sets them before start and clears one when later steps must stop using
 * the test server.
 */
package trieu.phu.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

import app.sounds.DatabaseLoader;
import app.sounds.UsSoundFileDownloader;

public class DownloadTest extends AppTestBase {

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void theBankDownloadsFromRemoteConfigAndTheAssetIsTheFallback() throws Exception {
        start(null);
        // With no link property set, the bank comes from the bundled asset, which holds 16
        // questions.
        assertEquals(16, activity.allQuestions.size());

        String host = serve();
        // A one-entry bank in the caret format the loader test uses: level 1 in the fourth field,
        // right answer 2 in the ninth.
        served.put("/bank", "1^9^Downloaded?^1^a^b^c^d^2^gsx}");
        System.setProperty("link_blog_gsx", host + "/bank");
        System.setProperty("domain_key", host);
        start(null);
        assertEquals(1, activity.allQuestions.size());
        assertEquals("Downloaded?", activity.allQuestions.get(0).QUESTION);
        assertEquals(activity.gsxDatabasePath, activity.prefs.getString("storagedata1_gsx", ""));

        // the avatar lands where linkUrl and the prefs say
        assertEquals("/link/avata.png", read(new File(activity.linkUrl)));
        // The file holds its own request path, which shows it came from the test server named by
        // domain_key, as the sounds below do.
        assertEquals(activity.linkUrl, activity.prefs.getString("link", ""));
    }

    @Test
    public void theLoaderSkipsMalformedEntries() throws Exception {
        start(null);
        File bank = new File(activity.getFilesDir(), "bank.txt");
        // Only entry 1 is well formed; the others have too few fields, a non-numeric level, a
        // non-numeric answer, or no caret at all.
        Files.write(bank.toPath(), ("1^s^Good?^2^a^b^c^d^3^x}\n2^s^Few parts^1^a}\n3^s^Bad level^one^a^b^c^d^1^x}"
                + "\n4^s^Bad answer^1^a^b^c^d^B^x}\nno separator}").getBytes("UTF-8"));
        activity.gsxDatabasePath = bank.getPath();
        new DatabaseLoader(activity).run();
        assertEquals(1, activity.allQuestions.size());
        // T comes from the ninth field, 3 in entry 1.
        assertEquals(3, activity.allQuestions.get(0).T);
    }

    /**
     * Question and resolve sounds get different contents, so reading a copy tells which file it
     * came from; the resolve file carries a g suffix.
     */
    private static void bucketWith(String folder, String sound) throws Exception {
        File bucket = Files.createTempDirectory("bucket").toFile();
        new File(bucket, folder).mkdirs();
        Files.write(new File(bucket, folder + "/" + sound + ".mp3").toPath(), "question".getBytes());
        Files.write(new File(bucket, folder + "/" + sound + "g.mp3").toPath(), "resolve".getBytes());
        System.setProperty("storage_bucket", bucket.getPath());
    }

    private void answerLevelSixWithItsResolveSound(File resolve) {
        for (int level = 1; level < 6; level++) {
            answerRight();
        }
        // The sixth answer waits until the resolve sound is on disk, because the player is
        // expected to play that local file.
        await(resolve::exists);
        answerRight();
        assertEquals(DataSource.toDataSource(resolve.getPath()), shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void questionSoundsComeFromStorageOrHttpAndTheResolveSoundFromLevelSix() throws Exception {
        bucketWith("sounds/gsx", "1007");
        System.setProperty("domain_key", serve());
        start(null).playButton.performClick();
        String first = activity.currentQuestion.SOUNDQUESTION;
        File sounds = new File(activity.getFilesDir(), "sounds/gsx");
        String path = "/sounds/gsx/" + first + ".mp3";
        // The expected content is the request path, so a matching length means the whole body is
        // there.
        await(() -> new File(sounds, first + ".mp3").length() == path.length()); // written after it is made
        assertEquals(path, read(new File(sounds, first + ".mp3")));

        // With domain_key gone, later sounds come from the bucket, and the last check confirms it
        // by finding the bucket's question bytes in 1007.mp3.
        System.clearProperty("domain_key");
        answerLevelSixWithItsResolveSound(new File(activity.getFilesDir(), "soundsresove/gsx/1007g.mp3"));
        assertEquals("question", read(new File(sounds, "1007.mp3")));
    }

    @Test
    public void englishResolveSoundsComeTheSameWay() throws Exception {
        prefs().putString("language", "en_us").commit();
        bucketWith("sounds_us/rp", "5007");
        start(null).playButton.performClick();
        // English resolve sounds land in the same sounds_us folder as question sounds, not in a
        // separate resolve folder as for Vietnamese.
        answerLevelSixWithItsResolveSound(new File(activity.getFilesDir(), "sounds_us/rp/5007g.mp3"));
    }

    @Test
    public void englishSoundHostsDependOnTheSoundId() throws Exception {
        start(null);
        // Routes the downloader's example hosts through the test server as a proxy, so each file
        // receives the full URL it asked for.
        System.setProperty("http.proxyPort", serve().substring(17));
        File folder = new File(activity.getFilesDir(), "sounds_us/rp");
        // 5031 maps to host b; 5030 and the non-numeric x1 both map to host a.
        for (String[] soundAndHost : new String[][]{{"5031", "audio-en-b"}, {"5030", "audio-en-a"}, {"x1", "audio-en-a"}}) {
            new UsSoundFileDownloader(activity, true, soundAndHost[0]).run();
            assertEquals("http://" + soundAndHost[1] + ".example/sounds_us/rp/" + soundAndHost[0] + ".mp3",
                    read(new File(folder, soundAndHost[0] + ".mp3")));
        }
        // The pref stores the parent sounds_us folder, not the rp subfolder.
        assertEquals(folder.getParent(), activity.prefs.getString("modeurl_us", ""));
    }
}
