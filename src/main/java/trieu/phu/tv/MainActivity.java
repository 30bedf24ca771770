/*
 * Runs the quiz game, which goes up to 15 questions. onCreate reads saved settings, wires the
 * buttons and calls loadBank, whose worker thread downloads and loads the question bank. onInit
 * then enables play on the UI thread and schedules a daily-question alarm. resetGame, showQuestion
 * and answer drive each game, with a 30-second CountDownTimer per question that calls gameOver
 * when it runs out. Help buttons go through askHelp, which moves the static gameState to a WAIT_
 * state and opens a confirm dialog. Best level, best time, wins and rubies are kept in
 * SharedPreferences.
 */
package trieu.phu.tv;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.adapter.CountryAdapter;
import app.adapter.RankAdapter;
import app.billing.CustomToast;
import app.sounds.AvatarDownloader;
import app.sounds.BlogDatabaseDownloader;
import app.sounds.ConsentFailureListener;
import app.sounds.ConsentSuccessListener;
import app.sounds.DatabaseLoader;
import app.sounds.SoundDownloadTask;
import app.sounds.UsDatabaseDownloader;
import app.sounds.UsSoundDownloadTask;
import app.sounds.UsersChildListener;
import c.c.d.q.DatabaseReference;
import trieu.phu.general.clsThaoTac;
import trieu.phu.general.clsViewDialog;
import trieu.phu.modes.ALTP;
import trieu.phu.modes.User;
import trieu.phu.receiver.ScheduleBroadcast;

public class MainActivity extends Activity {

    /**
     * Only INGAME accepts answers and help requests. Each WAIT_ state names the help whose confirm
     * dialog askHelp opened, and STOP marks a finished game.
     */
    public enum GameState {
        MAIN, INGAME, FEEDBACK, WAIT_HELP_50, WAIT_HELP_EVERYONE, WAIT_HELP_CALL, WAIT_HELP_TEAM,
        WAIT_HELP_CHANGER, WAIT_STOP, HELP_50, HELP_EVERYONE, HELP_CALL, HELP_TEAM, HELP_CHANGER, STOP
    }

    public static final String DATABASE_URL = "https://YOUR_PROJECT_ID-default-rtdb.firebaseio.com";
    /**
     * Static, so it outlives the activity; onCreate sets it back to MAIN.
     */
    public static GameState gameState = GameState.MAIN;
    public static Handler mainHandler;
    /**
     * Folders read from prefs in onCreate; sound paths are built as folder + "/gsx/" or "/rp/" +
     * sound id + ".mp3".
     */
    public static String gsxFolder = "", gsxResolveFolder = "", usFolder = "";

    public String language, gsxDatabasePath, usDatabasePath, linkUrl;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();
    public c.c.b.d.c_2 consentInformation;
    public ArrayList<ALTP> allQuestions = new ArrayList<>();
    public ALTP currentQuestion;
    /**
     * Set by the first onInit call; any later call returns at once.
     */
    public boolean initDone;
    public ArrayList<User> userList = new ArrayList<>();
    public RankAdapter rankAdapter;
    public Typeface customTypeface = Typeface.DEFAULT_BOLD;
    public RecyclerView rankRecycler;
    public DatabaseReference usersRef;
    public UsersChildListener usersListener;
    public TextView userNameText, rubyText;
    public MediaPlayer mediaPlayer = new MediaPlayer(), bgMusicPlayer = new MediaPlayer();
    public CountDownTimer countdownTimer;
    /**
     * The canHelp flags are passed to askHelp as its allowed flag, and resetGame sets them all
     * true; answersEnabled feeds updateAnswerButtons.
     */
    public boolean canHelp50, canHelpEveryone, canHelpCall, canHelpTeam, answersEnabled;
    public View centerLogo, callIcon, everyoneIcon, teamIcon, rubyIcon, loadingLayout;
    public int rubyCount, rateAppCount;

    View homePart, gamePart, help50Icon;
    TextView levelText, timerText, questionText, playButton;
    TextView[] answerViews;
    /**
     * One flag per answer view, with index 0 for A; 50:50 sets them and showQuestion clears them.
     */
    final boolean[] hiddenAnswers = new boolean[4];
    /**
     * The current question number, from 1 to 15. gameOver receives level - 1 because the question
     * in play has not been won.
     */
    int level;
    ALTP dailyQuestion;
    /**
     * Taken from elapsedRealtime, so the time saveBest records is not affected by wall-clock
     * changes.
     */
    long gameStart;
    private final Random random = new Random();

    // 50:50 - ẩn hai phương án sai
    public Runnable help50Task = () -> {
        List<Integer> wrong = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        // Integer.valueOf makes remove drop the value of the right answer's index, not the element
        // at that position. T is 1-based, so T = 3 leaves [0, 1, 3].
        wrong.remove(Integer.valueOf(currentQuestion.T - 1));
        Collections.shuffle(wrong, random);
        // After the shuffle, the first two of the three wrong indexes are hidden, leaving one
        // wrong answer beside the right one.
        hiddenAnswers[wrong.get(0)] = true;
        hiddenAnswers[wrong.get(1)] = true;
        // Back to INGAME so answer accepts taps again; startTimer then gives a fresh 30 seconds.
        gameState = GameState.INGAME;
        help50Icon.setVisibility(View.GONE);
        centerLogo.clearAnimation();
        playPingSound();
        updateAnswerButtons();
        startTimer();
    };

    // hỏi ý kiến khán giả: tổng 100%, đáp án đúng nhiều nhất
    public Runnable helpEveryoneTask = () -> {
        int[] votes = new int[4];
        int right = currentQuestion.T - 1, others = 3;
        // The right answer gets 50 to 90 inclusive, and the other three share the rest.
        votes[right] = 50 + random.nextInt(41);
        int rest = 100 - votes[right];
        for (int i = 0; i < 4; i++) {
            if (i != right) {
                // others counts down, so the first two wrong answers draw from 0 to rest and the
                // last takes what is left, making the total exactly 100. Example: 70 for the right
                // answer leaves 30, and draws of 12 and 5 leave 13 for the last.
                votes[i] = --others == 0 ? rest : random.nextInt(rest + 1);
                rest -= votes[i];
            }
        }
        clsViewDialog.showDialog_Help_Everyone(this, votes[0], votes[1], votes[2], votes[3], 500);
    };

    public Runnable helpCallTask = () -> clsViewDialog.showDialog_Help_Call(this, currentQuestion.T);

    /**
     * The code is gsx for Vietnamese and rp otherwise, like the sound folders; T is passed as both
     * answer arguments.
     */
    public Runnable helpTeamTask = () -> clsViewDialog.showDialog_Help_Team(this,
            language.equals("vi_vn") ? "gsx" : "rp", currentQuestion.T, currentQuestion.T);

    /**
     * Stopping keeps the prize of the last answered question.
     */
    public Runnable stopTask = () -> gameOver(level - 1);

    /**
     * pickQuestion skips currentQuestion, so the replacement is a different question of the same
     * level when one exists.
     */
    public Runnable changeQuestionTask = () -> showQuestion(pickQuestion(level));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainHandler = new Handler(Looper.getMainLooper());
        gameState = GameState.MAIN;
        prefs = getSharedPreferences("trieuphu", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        language = prefs.getString("language", "vi_vn");
        gsxDatabasePath = prefs.getString("storagedata1_gsx", "");
        usDatabasePath = prefs.getString("storagedata1_us_rp", "");
        linkUrl = prefs.getString("link", "");
        gsxFolder = prefs.getString("modeurl", "");
        gsxResolveFolder = prefs.getString("modeurlresove", "");
        usFolder = prefs.getString("modeurl_us", "");
        rubyCount = prefs.getInt("ruby", 0);

        userNameText = findViewById(R.id.tv_user_name);
        userNameText.setText(prefs.getString("namefabook", ""));
        rubyText = findViewById(R.id.tv_ruby);
        rubyText.setText("" + rubyCount);
        rubyIcon = findViewById(R.id.tv_ruby_icon);
        homePart = findViewById(R.id.ll_home);
        gamePart = findViewById(R.id.ll_game);
        loadingLayout = findViewById(R.id.ll_loading);
        rankRecycler = findViewById(R.id.rv_rank);
        centerLogo = findViewById(R.id.iv_center_logo);
        help50Icon = findViewById(R.id.tv_help_50);
        everyoneIcon = findViewById(R.id.tv_help_everyone);
        callIcon = findViewById(R.id.tv_help_call);
        teamIcon = findViewById(R.id.tv_help_team);
        levelText = findViewById(R.id.tv_level);
        timerText = findViewById(R.id.tv_timer);
        questionText = findViewById(R.id.tv_question);
        playButton = findViewById(R.id.btn_play);
        answerViews = new TextView[]{findViewById(R.id.tv_answer_a), findViewById(R.id.tv_answer_b),
                findViewById(R.id.tv_answer_c), findViewById(R.id.tv_answer_d)};
        for (int i = 0; i < 4; i++) {
            // 1-based like ALTP.T, which answer compares it with.
            final int answer = i + 1;
            answerViews[i].setOnClickListener(v -> answer(answer));
        }

        playButton.setOnClickListener(v -> resetGame());
        findViewById(R.id.btn_buy).setOnClickListener(v -> clsViewDialog.showBuyItem(this));
        findViewById(R.id.btn_free).setOnClickListener(v -> clsViewDialog.showVideoRewad(this, customTypeface));
        findViewById(R.id.btn_profile).setOnClickListener(v -> clsViewDialog.showDialog_Profile(this,
                prefs.getString("namefabook", ""), prefs.getString("yearbird", ""), customTypeface, language));
        findViewById(R.id.btn_feedback).setOnClickListener(v -> {
            gameState = GameState.FEEDBACK;
            clsViewDialog.showDialog_Verify(this, "Góp ý", "Mở trang fanpage để gửi góp ý?");
        });
        help50Icon.setOnClickListener(v -> askHelp(canHelp50, GameState.WAIT_HELP_50,
                "50:50", "Bỏ đi hai phương án sai?"));
        everyoneIcon.setOnClickListener(v -> askHelp(canHelpEveryone, GameState.WAIT_HELP_EVERYONE,
                "Hỏi ý kiến khán giả", "Khán giả trong trường quay sẽ bình chọn?"));
        callIcon.setOnClickListener(v -> askHelp(canHelpCall, GameState.WAIT_HELP_CALL,
                "Gọi điện thoại cho người thân", "Gọi cho người thân?"));
        teamIcon.setOnClickListener(v -> askHelp(canHelpTeam, GameState.WAIT_HELP_TEAM,
                "Tổ tư vấn", language.equals("vi_vn") ? "Hỏi tổ tư vấn?" : "Hỏi tổ tư vấn (-5 ruby)?"));
        findViewById(R.id.tv_help_change).setOnClickListener(v -> askHelp(true, GameState.WAIT_HELP_CHANGER,
                "Đổi câu hỏi", "Đổi sang câu hỏi khác (-5 ruby)?"));
        findViewById(R.id.tv_stop).setOnClickListener(v -> askHelp(true, GameState.WAIT_STOP,
                "Dừng cuộc chơi", "Dừng lại và nhận tiền thưởng?"));

        Spinner spinner = findViewById(R.id.sp_language);
        spinner.setAdapter(new CountryAdapter(this, new String[]{"Tiếng Việt", "English"},
                new int[]{R.drawable.flag_vn, R.drawable.flag_us}));
        spinner.setSelection(language.equals("vi_vn") ? 0 : 1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String chosen = position == 0 ? "vi_vn" : "en_us";
                // A selection equal to the current language does nothing, so the spinner's first
                // callback for the saved choice does not reload the bank.
                if (!chosen.equals(language)) {
                    language = chosen;
                    prefsEditor.putString("language", language).commit();
                    // Reloads the bank without downloading the avatar again.
                    loadBank(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        consentInformation = zza.zza(this).zzb();
        consentInformation.requestConsentInfoUpdate(this, new ConsentSuccessListener(this), ConsentFailureListener.INSTANCE);

        // mở từ thông báo câu hỏi hằng ngày: chơi câu hỏi đó khi đã nạp xong dữ liệu
        String daily = getIntent().getStringExtra("cauhoidiemdanh");
        if (daily != null) {
            // split takes a regex, hence the escaped caret. The fields are ID, question, A to D
            // and the 1-based right answer, the same order onInit writes them in.
            String[] parts = daily.split("\\^");
            dailyQuestion = new ALTP();
            dailyQuestion.setID(parts[0]);
            dailyQuestion.setQUESTION(parts[1]);
            dailyQuestion.setA(parts[2]);
            dailyQuestion.setB(parts[3]);
            dailyQuestion.setC(parts[4]);
            dailyQuestion.setD(parts[5]);
            // trim strips whitespace around the number so parseInt accepts it.
            dailyQuestion.setT(Integer.parseInt(parts[6].trim()));
        }
        // The parsed daily question waits for onInit, because play stays disabled while the bank
        // loads.
        loadBank(true);
    }

    // tải ảnh đại diện (lần đầu), bộ câu hỏi của ngôn ngữ đang chọn, rồi nạp câu hỏi
    private void loadBank(final boolean withAvatar) {
        // Stays disabled until onInit enables it.
        playButton.setEnabled(false);
        // The steps run in order on one worker thread, so the bank download finishes before
        // DatabaseLoader starts.
        new Thread(() -> {
            if (withAvatar) {
                new AvatarDownloader(this).run();
            }
            if (language.equals("vi_vn")) {
                new BlogDatabaseDownloader(this).run();
            } else {
                new UsDatabaseDownloader(this).run();
            }
            new DatabaseLoader(this).run();
        }).start();
    }

    // gọi từ luồng nạp dữ liệu; chỉ lần gọi đầu sau mỗi lần nạp có tác dụng
    public void onInit() {
        if (initDone) {
            return;
        }
        // Set before posting to the UI thread, so a second call that arrives meanwhile also
        // returns early.
        initDone = true;
        runOnUiThread(() -> {
            // With an empty bank, play stays disabled and no alarm is scheduled.
            if (allQuestions.isEmpty()) {
                clsViewDialog.showDialog_Error(this, "Lỗi dữ liệu", "Không nạp được bộ câu hỏi.");
                return;
            }
            playButton.setEnabled(true);
            // A launch from the daily notification starts a game at once with that question.
            if (dailyQuestion != null) {
                resetGame();
            }
            // The next daily question is a random level-1 question, joined with ^ in the order
            // onCreate parses.
            ALTP question = pickQuestion(1);
            Intent intent = new Intent(this, ScheduleBroadcast.class).putExtra("cauhoidiemdanh",
                    question.ID.trim() + "^" + question.QUESTION + "^" + question.A + "^" + question.B
                            + "^" + question.C + "^" + question.D + "^" + question.T);
            // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an existing matching
            // PendingIntent. Setting the alarm with it replaces any earlier one, so only the
            // newest question fires a day later.
            PendingIntent pending = PendingIntent.getBroadcast(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pending);
        });
    }

    public ALTP pickQuestion(int level) {
        ArrayList<ALTP> choices = new ArrayList<>();
        for (ALTP question : allQuestions) {
            // != compares references, so only the object currently on screen is excluded.
            if (question.LEVEL == level && question != currentQuestion) {
                choices.add(question);
            }
        }
        // When no question has this level, a new ALTP built from the language code is returned
        // instead of null.
        if (choices.isEmpty()) {
            return new ALTP(language.equals("vi_vn") ? "gsx" : "");
        }
        return choices.get(random.nextInt(choices.size()));
    }

    public void resetGame() {
        level = 1;
        // All four helps are restored and their icons shown again for the new game.
        canHelp50 = canHelpEveryone = canHelpCall = canHelpTeam = true;
        for (View icon : new View[]{help50Icon, everyoneIcon, callIcon, teamIcon}) {
            icon.setVisibility(View.VISIBLE);
        }
        homePart.setVisibility(View.GONE);
        gamePart.setVisibility(View.VISIBLE);
        // Start point for the play time that saveBest stores.
        gameStart = SystemClock.elapsedRealtime();
        showQuestion(dailyQuestion != null ? dailyQuestion : pickQuestion(1));
        // The daily question is used only once; later games pick at random.
        dailyQuestion = null;
    }

    private void showQuestion(ALTP question) {
        currentQuestion = question;
        // Clears answers hidden by 50:50 on the previous question.
        Arrays.fill(hiddenAnswers, false);
        levelText.setText("Câu " + level + ": " + money(level));
        questionText.setText(question.QUESTION);
        String[] answers = {question.A, question.B, question.C, question.D};
        for (int i = 0; i < 4; i++) {
            answerViews[i].setText("ABCD".charAt(i) + ": " + answers[i]);
        }
        String sound = question.SOUNDQUESTION;
        // The sound download runs in the background, while playSoundFile plays the local copy only
        // if it already exists.
        if (language.equals("vi_vn")) {
            new Thread(new SoundDownloadTask(this, sound, level)).start();
            playSoundFile(gsxFolder + "/gsx/" + sound + ".mp3");
        } else {
            new Thread(new UsSoundDownloadTask(this, sound, level)).start();
            playSoundFile(usFolder + "/rp/" + sound + ".mp3");
        }
        // Re-enables answers and returns to INGAME, whether this follows a new game, a right
        // answer or a question change.
        answersEnabled = true;
        gameState = GameState.INGAME;
        centerLogo.clearAnimation();
        updateAnswerButtons();
        startTimer();
    }

    private void answer(int answer) {
        // Taps are ignored while a help waits for confirmation and after the game has stopped.
        if (gameState != GameState.INGAME) {
            return;
        }
        // Cancelled first so the timer cannot call gameOver while this answer is handled.
        countdownTimer.cancel();
        if (answer != currentQuestion.T) {
            // Example: a wrong answer on question 5 ends the game with 4 passed.
            gameOver(level - 1);
            return;
        }
        // From question 6 on, a right answer plays the resolve sound: the question's sound id with
        // a g suffix. For Vietnamese it comes from the separate resolve folder.
        if (level >= 6) {
            String sound = currentQuestion.SOUNDQUESTION + "g.mp3";
            playSoundFile(language.equals("vi_vn") ? gsxResolveFolder + "/gsx/" + sound : usFolder + "/rp/" + sound);
        }
        if (level < 15) {
            level++;
            showQuestion(pickQuestion(level));
            return;
        }
        // Question 15 answered: the wins put is committed by saveBest's commit below.
        int wins = prefs.getInt("wins", 0) + 1;
        prefsEditor.putInt("wins", wins);
        saveBest(15);
        gameState = GameState.STOP;
        clsViewDialog.showDialog_Win(this, wins, AnimationUtils.loadAnimation(this, R.anim.blink), language);
    }

    private void gameOver(int passed) {
        countdownTimer.cancel();
        gameState = GameState.STOP;
        saveBest(passed);
        String key = prefs.getString("userkey", "");
        int myRank = 0;
        // Stops at the first entry with this user's key. Ranks are 1-based, and myRank stays 0
        // when the user is not in userList.
        for (int i = 0; i < userList.size() && myRank == 0; i++) {
            if (key.equals(userList.get(i).getKey())) {
                myRank = i + 1;
            }
        }
        // When passed is 0 the prize shows "0", because money(0) would read index -1.
        clsViewDialog.showDialog_GameOver(this, passed, passed == 0 ? "0" : money(passed), rubyCount,
                customTypeface, language, myRank, 100);
    }

    // kỷ lục: nhiều câu hơn, hoặc bằng câu mà nhanh hơn
    private void saveBest(int passed) {
        // Whole seconds since resetGame.
        int seconds = (int) ((SystemClock.elapsedRealtime() - gameStart) / 1000);
        int best = prefs.getInt("bestlevel", 0);
        // Example: with a best of 10 questions in 300 s, a new 10 in 250 s replaces both values,
        // while 9 questions never replace 10. The MAX_VALUE default lets the first equal-level
        // result store its time.
        if (passed > best || passed == best && seconds < prefs.getInt("bestseconds", Integer.MAX_VALUE)) {
            prefsEditor.putInt("bestlevel", passed);
            prefsEditor.putInt("bestseconds", seconds);
        }
        // Commits every time, which also saves any puts made before the call.
        prefsEditor.commit();
    }

    private String money(int level) {
        // Prize strings start at index 0, so level 1 reads the first entry.
        return getResources().getStringArray(R.array.money)[level - 1];
    }

    private void askHelp(boolean allowed, GameState waiting, String title, String content) {
        // Help is accepted only while a question is being answered. Once the wait state is set,
        // further help and answer taps are ignored, but the countdown is not paused.
        if (gameState == GameState.INGAME && allowed) {
            gameState = waiting;
            clsViewDialog.showDialog_Verify(this, title, content);
        }
    }

    public void updateAnswerButtons() {
        for (int i = 0; i < 4; i++) {
            answerViews[i].setEnabled(answersEnabled);
            // INVISIBLE keeps a hidden answer's space so the other answers do not move.
            answerViews[i].setVisibility(hiddenAnswers[i] ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void startTimer() {
        // Cancels the earlier timer so two timers never both end the game.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 29,400 ms left shows 30, and the last part-second shows 1
                // rather than 0.
                timerText.setText("" + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                timerText.setText("0");
                // Running out of time ends the game like a wrong answer.
                gameOver(level - 1);
            }
        }.start();
    }

    public void goHome() {
        // Null until the first question has started a timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        gameState = GameState.MAIN;
        gamePart.setVisibility(View.GONE);
        homePart.setVisibility(View.VISIBLE);
        // The rating prompt needs rateAppCount to be exactly 1 and rateapp not stored as 1;
        // resetting the count stops it from showing again on the next return home.
        if (rateAppCount == 1 && prefs.getInt("rateapp", 0) != 1) {
            rateAppCount = 0;
            clsViewDialog.showDialog_Rate(this, "Đánh giá ứng dụng", "Bạn thích trò chơi? Hãy đánh giá 5 sao!", "", linkUrl);
        }
    }

    public void saveRanking(String year) {
        String key = prefs.getString("userkey", "");
        // A random UUID is made on the first save and stored, so later saves reuse the same key.
        if (key.equals("")) {
            key = UUID.randomUUID().toString();
            prefsEditor.putString("userkey", key);
        }
        prefsEditor.putString("yearbird", year);
        prefsEditor.commit();
        // Built from the stored best level, seconds and wins, so it holds only what has already
        // been committed.
        User user = new User(key, prefs.getString("namefabook", ""), prefs.getInt("bestlevel", 0),
                prefs.getInt("bestseconds", 0), year, prefs.getInt("wins", 0));
        c.c.d.q.i.a(DATABASE_URL).b("users").b("vannien_" + language).b(key).setValue(user);
    }

    public void showRubyReward(int ruby) {
        // Committed at once so the new total survives a restart.
        rubyCount += ruby;
        prefsEditor.putInt("ruby", rubyCount);
        prefsEditor.commit();
        rubyText.setText("" + rubyCount);
        CustomToast.makeToast(this, "+" + ruby + " ruby").show();
    }

    public void saveRemoveAdsFlag(int flag) {
        prefsEditor.putInt("removeads", flag);
        prefsEditor.commit();
    }

    public void logPurchase(double value, String currency, String sku, String name) {
        Log.i("purchase", name + " " + sku + ": " + value + " " + currency);
    }

    public void playPingSound() {
        clsThaoTac.doPlaySoundAssets("sounds/ping.mp3", mediaPlayer, false, this);
    }

    public void playHelpSound(int answer, int helper) {
        // Help sounds are assets named sounds/help/<helper>_<answer>.mp3.
        clsThaoTac.doPlaySoundAssets("sounds/help/" + helper + "_" + answer + ".mp3", mediaPlayer, false, this);
    }

    private void playSoundFile(String path) {
        // Missing files are skipped silently, and playback errors are swallowed.
        if (clsThaoTac.doCheckExistFile(path)) {
            try {
                // reset returns the shared player to idle so it can take a new source even while
                // another sound is playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception ex) {
            }
        }
    }
}
