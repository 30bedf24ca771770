/*
 * Plays whole games through the main activity by clicking views and dialog buttons: language and
 * bank switching, right and wrong answers, the question timer, a fifteen-level win, each lifeline
 * behind its verify dialog, the end-of-game, win, feedback and load-failure dialogs, and the
 * profile. Game state lives in the static MainActivity.gameState, so steps check it after clicks,
 * and timed effects are advanced with idle before their results are read.
 */
package trieu.phu.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;

import trieu.phu.tv.MainActivity.GameState;

public class GameTest extends AppTestBase {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startsAndTheSpinnerSwitchesLanguageAndBank() {
        start(null);
        assertEquals("vi_vn", activity.language);
        assertEquals("gsx", activity.allQuestions.get(0).AUTHOR);

        ((Spinner) activity.findViewById(R.id.sp_language)).setSelection(1);
        // Selecting item 1 reloads the bank asynchronously, so the test waits until play is
        // enabled again and the first question is from the English bank.
        await(() -> activity.playButton.isEnabled() && activity.allQuestions.get(0).AUTHOR.equals("rp"));
        assertEquals("en_us", activity.prefs.getString("language", ""));
        assertEquals(16, activity.allQuestions.size());
    }

    @Test
    public void rightAnswersMoveOnWhileAWrongAnswerOrTheTimerEndsTheGameAndFifteenWin() {
        start(null).playButton.performClick();
        answerRight();
        assertEquals(2, activity.currentQuestion.LEVEL);
        // T runs from 1 to 4 and the right view is T - 1, so T % 4 always picks a wrong one: T = 4
        // clicks view 0, T = 1 clicks view 1 while view 0 is right.
        activity.answerViews[activity.currentQuestion.T % 4].performClick();
        assertEquals(GameState.STOP, MainActivity.gameState);
        assertEquals("Số câu vượt qua: 1", text(dialog(), R.id.tv_gameover_level));
        // Passing one question is worth 200.000.
        assertEquals("200.000", text(dialog(), R.id.tv_gameover_monney));

        click(R.id.btn_gameover_replay);
        assertEquals(1, activity.currentQuestion.LEVEL);
        // The question timer has not run out after 29 s but has by 30.5 s, ending the game with
        // nothing passed.
        idle(29000);
        assertEquals(GameState.INGAME, MainActivity.gameState);
        idle(1500);
        assertEquals("Số câu vượt qua: 0", text(dialog(), R.id.tv_gameover_level));

        click(R.id.btn_gameover_replay);
        // Each right answer moves up exactly one level, so the fifteenth ends in a win.
        for (int level = 1; level <= 15; level++) {
            assertEquals(level, activity.currentQuestion.LEVEL);
            answerRight();
        }
        assertEquals("1 🏆", text(dialog(), R.id.tv_win_victory));
        assertEquals(15, activity.prefs.getInt("bestlevel", 0));
    }

    @Test
    public void lifelinesGoThroughTheVerifyDialogAndCostRubies() {
        // Twenty rubies are enough for every paid lifeline used below.
        prefs().putString("language", "en_us").putInt("ruby", 20).commit();
        start(null).playButton.performClick();
        int right = activity.currentQuestion.T - 1;

        // Cancelling the verify dialog spends nothing and leaves the game running.
        activity.help50Icon.performClick();
        click(R.id.btn_verify_cancel);
        assertEquals(GameState.INGAME, MainActivity.gameState);
        activity.help50Icon.performClick();
        click(R.id.btn_verify_ok);
        idle(600);
        int hidden = 0;
        for (TextView answer : activity.answerViews) {
            hidden += answer.getVisibility() == View.INVISIBLE ? 1 : 0;
        }
        // Of the three wrong answers, two are hidden after the confirmed 50:50.
        assertEquals(2, hidden);
        assertEquals(View.VISIBLE, activity.answerViews[right].getVisibility());
        // Pressing the used 50:50 again does not end the game.
        activity.help50Icon.performClick();
        assertEquals(GameState.INGAME, MainActivity.gameState);

        activity.everyoneIcon.performClick();
        click(R.id.btn_verify_ok);
        idle(600);
        Dialog everyone = dialog();
        // While the audience vote still runs, OK leaves the dialog open; after 4.2 s the
        // percentages sum to 100 and the right answer has the highest.
        click(R.id.btn_help_everyone_ok);
        assertTrue(everyone.isShowing());
        idle(4200);
        int sum = 0, highest = 0;
        for (int id : new int[]{R.id.tv_A_per, R.id.tv_B_per, R.id.tv_C_per, R.id.tv_D_per}) {
            int votes = Integer.parseInt(text(everyone, id).replace("%", ""));
            sum += votes;
            highest = Math.max(highest, votes);
        }
        assertEquals(100, sum);
        assertEquals(highest + "%", text(everyone, new int[]{R.id.tv_A_per, R.id.tv_B_per, R.id.tv_C_per, R.id.tv_D_per}[right]));
        click(R.id.btn_help_everyone_ok);
        assertFalse(everyone.isShowing());

        activity.callIcon.performClick();
        click(R.id.btn_verify_ok);
        idle(600);
        // The phone friend's reply ends with the letter of the right answer, and the call icon is
        // gone once it is closed.
        assertTrue(text(dialog(), R.id.tv_call_content).endsWith(" " + "ABCD".charAt(right)));
        click(R.id.btn_help_call_ok);
        assertEquals(View.GONE, activity.callIcon.getVisibility());

        activity.teamIcon.performClick();
        click(R.id.btn_verify_ok);
        // rubyCount is 15 right after the team is confirmed, so of the lifelines used so far only
        // the team took rubies, 5 of the 20.
        assertEquals(15, activity.rubyCount);
        idle(600);
        Dialog team = dialog();
        assertEquals(activity.getString(R.string.title_help_team), text(team, R.id.tv_team_title));
        click(R.id.btn_help_team_ok);
        // Like the audience, the team dialog ignores OK until its 4.6 s run finishes.
        assertTrue(team.isShowing());
        idle(4600);
        assertTrue(text(team, R.id.tv_team_user2).endsWith(" " + "ABCD".charAt(right)));
        click(R.id.btn_help_team_ok);
        assertEquals(GameState.INGAME, MainActivity.gameState);

        Object before = activity.currentQuestion;
        activity.findViewById(R.id.tv_help_change).performClick();
        click(R.id.btn_verify_ok);
        idle(600);
        // Changing the question swaps in another question at the same level and takes 5 more
        // rubies, leaving 10 in prefs.
        assertNotSame(before, activity.currentQuestion);
        assertEquals(1, activity.currentQuestion.LEVEL);
        assertEquals(10, activity.prefs.getInt("ruby", 0));

        answerRight();
        activity.findViewById(R.id.tv_stop).performClick();
        click(R.id.btn_verify_ok);
        idle(400);
        // Stopping after one right answer ends the game with one question passed.
        assertEquals("Số câu vượt qua: 1", text(dialog(), R.id.tv_gameover_level));
    }

    @Test
    public void dialogButtonsDoWhatTheySay() {
        start(null).playButton.performClick();
        activity.answerViews[activity.currentQuestion.T % 4].performClick();
        click(R.id.btn_gameover_home);
        assertEquals(View.VISIBLE, activity.homePart.getVisibility());
        assertEquals(GameState.MAIN, MainActivity.gameState);

        activity.playButton.performClick();
        for (int level = 1; level <= 15; level++) {
            answerRight();
        }
        // Replay from the win dialog starts a new game, and the second win shows a victory count
        // of 2.
        click(R.id.btn_win_replay);
        assertEquals(GameState.INGAME, MainActivity.gameState);
        for (int level = 1; level <= 15; level++) {
            answerRight();
        }
        assertEquals("2 🏆", text(dialog(), R.id.tv_win_victory));
        click(R.id.btn_win_save);
        assertEquals(View.VISIBLE, activity.homePart.getVisibility());
        // After saving a win, the rate dialog's OK records rateapp and opens the store page for
        // the app's package.
        click(R.id.btn_okay_rate);
        assertEquals(1, activity.prefs.getInt("rateapp", 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=trieu.phu.tv", store.getDataString());

        activity.findViewById(R.id.btn_feedback).performClick();
        assertEquals(GameState.FEEDBACK, MainActivity.gameState);
        click(R.id.btn_verify_cancel);
        assertEquals(GameState.MAIN, MainActivity.gameState);
        activity.findViewById(R.id.btn_feedback).performClick();
        click(R.id.btn_verify_ok);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Emptying the bank and clearing initDone makes onInit fail, which shows the load-error
        // dialog once the main looper runs.
        activity.allQuestions.clear();
        activity.initDone = false;
        activity.onInit();
        idle(0);
        assertEquals("Không nạp được bộ câu hỏi.", text(dialog(), R.id.txt_content_error));
        int[] exitStatus = {-1};
        // System.exit is intercepted: checkExit records the status and throws so the JVM keeps
        // running, while checkPermission allows everything else, including resetting the manager
        // in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            click(R.id.btn_cancel_error);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // The error dialog is dismissed before exit is called with status 0.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void profileIsSavedAndCancelLoadsTheRanking() {
        start(null).findViewById(R.id.btn_profile).performClick();
        Dialog profile = dialog();
        ((TextView) profile.findViewById(R.id.et_profile_name)).setText("Ann");
        // A name without a birth year is rejected: the dialog stays open and no name is saved.
        click(R.id.btn_profile_ok_king);
        assertTrue(profile.isShowing());
        assertEquals("", activity.prefs.getString("namefabook", ""));
        ((TextView) profile.findViewById(R.id.et_profile_name)).setText("Player One");
        ((TextView) profile.findViewById(R.id.et_profile_year)).setText("1990");
        click(R.id.btn_profile_ok_king);
        assertFalse(profile.isShowing());
        assertEquals("Player One", activity.userNameText.getText().toString());

        activity.findViewById(R.id.btn_profile).performClick();
        // Cancelling the profile loads the ranking, which then holds this device's user with the
        // saved year, and the adapter shows every loaded user.
        click(R.id.btn_profile_cancel_king);
        String key = activity.prefs.getString("userkey", "");
        assertTrue(activity.userList.stream().anyMatch(user -> user.getKey().equals(key) && user.getYearBird().equals("1990")));
        assertEquals(activity.userList.size(), activity.rankRecycler.getAdapter().getItemCount());

        // ranked, a first-question loss shows the vi host
        activity.playButton.performClick();
        activity.answerViews[activity.currentQuestion.T % 4].performClick();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.iv_mc_gameover_gsx).getVisibility());
    }
}
