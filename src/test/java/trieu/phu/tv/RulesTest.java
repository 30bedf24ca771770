/*
 * Checks three display rules: the order and cap of the ranking read back through
 * UsersChildListener, the badge and trophy or clock text on rank rows, and which host image the
 * game-over dialog shows for a given rank, level and language.
 */
package trieu.phu.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;

import app.adapter.RankAdapter;
import app.sounds.UsersChildListener;
import c.c.d.q.DatabaseReference;
import trieu.phu.general.clsViewDialog;
import trieu.phu.modes.User;

public class RulesTest extends AppTestBase {

    @Test
    public void theRankingSortsByLevelThenWinsThenTimeAndKeepsAHundred() {
        start(null);
        DatabaseReference ranking = c.c.d.q.i.a(MainActivity.DATABASE_URL).b(UUID.randomUUID().toString());
        ranking.b("slow").setValue(new User("slow", "", 9, 80, "", 0));
        ranking.b("fast").setValue(new User("fast", "", 9, 20, "", 0));
        // Users are built as key, name, level, time, year and wins, as the row test below shows;
        // four share or beat level 9 and 98 fillers sit at level 1 with times 0 to 97.
        ranking.b("winner").setValue(new User("winner", "", 9, 90, "", 2));
        ranking.b("top").setValue(new User("top", "", 15, 99, "", 1));
        for (int n = 0; n < 98; n++) {
            ranking.b("low" + n).setValue(new User("low" + n, "", 1, n, "", 0));
        }
        activity.userList = new ArrayList<>();
        ranking.a(new UsersChildListener(activity));
        // idle(0) runs the posted listener callbacks before the list is read.
        idle(0);
        // Order is level descending, then wins descending, then time ascending: top (15), winner
        // (9, 2 wins), fast (9, 20), slow (9, 80), then fillers by time. Of 102 users only 100
        // remain, so the list ends at low95 and low96 and low97 are dropped.
        assertEquals(100, activity.userList.size());
        String[] expected = {"top", "winner", "fast", "slow", "low0"};
        for (int n = 0; n < expected.length; n++) {
            assertEquals(expected[n], activity.userList.get(n).getKey());
        }
        assertEquals("low95", activity.userList.get(99).getKey());
    }

    @Test
    public void rankRowsShowBadgesForTheTopThreeAndATrophyOrClockByLevel() {
        start(null);
        ArrayList<User> users = new ArrayList<>();
        for (int n = 0; n < 4; n++) {
            // Only the first user reaches level 15; the rest stop at 14, with times 31 to 33.
            users.add(new User("k" + n, "n" + n, n == 0 ? 15 : 14, 30 + n, "199" + n, 5));
        }
        RankAdapter adapter = new RankAdapter(activity, users, Typeface.DEFAULT);
        int[] badges = {R.drawable.btn_rank, R.drawable.top2, R.drawable.top3};
        for (int n = 0; n < 4; n++) {
            RankAdapter.RankHolder row = (RankAdapter.RankHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(row, n);
            if (n < 3) {
                assertEquals(badges[n], shadowOf(row.topImage.getDrawable()).getCreatedFromResId());
                assertEquals(View.GONE, row.topText.getVisibility());
            } else {
                assertEquals(View.GONE, row.topImage.getVisibility());
                // Rows after the third show their position as text instead of a badge.
                assertEquals("4", row.topText.getText().toString());
            }
            // Level 15 shows the win count with a trophy; any other level shows the time with a
            // clock.
            assertEquals(n == 0 ? "5 🏆" : (30 + n) + " ⏰", row.reviewText.getText().toString());
        }
    }

    @Test
    public void theGameOverHostDependsOnRankLevelAndLanguage() {
        start(null);
        // Each case is rank, language, level and expected host: vi shows gsx for ranks 1 to 100 at
        // levels 4 and 7 but pd at level 6 and for ranks 0 and 101; en shows rp only at level 9.
        Object[][] cases = {
                {0, "vi_vn", 1, R.id.iv_mc_gameover_pd}, {101, "vi_vn", 7, R.id.iv_mc_gameover_pd},
                {1, "vi_vn", 4, R.id.iv_mc_gameover_gsx}, {1, "vi_vn", 6, R.id.iv_mc_gameover_pd},
                {100, "vi_vn", 7, R.id.iv_mc_gameover_gsx}, {1, "en_us", 7, R.id.iv_mc_gameover_pd},
                {1, "en_us", 9, R.id.iv_mc_gameover_rp}, {1, "en_us", 10, R.id.iv_mc_gameover_pd}};
        for (Object[] c : cases) {
            // Each call shows a new dialog, and dialog() reads the latest one.
            clsViewDialog.showDialog_GameOver(activity, (int) c[2], "0", 0, null, (String) c[1], (int) c[0], 100);
            for (int host : new int[]{R.id.iv_mc_gameover_pd, R.id.iv_mc_gameover_gsx, R.id.iv_mc_gameover_rp}) {
                assertEquals(host == (int) c[3] ? View.VISIBLE : View.GONE, dialog().findViewById(host).getVisibility());
            }
        }
    }
}
