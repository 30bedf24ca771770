/*
 * Builds and shows the game's modal dialogs and runs the in-app purchase flow behind the item
 * dialog. Each show method first stores its activity in the static mActivity. Button handlers and
 * billing callbacks later cast that field to MainActivity to change game state, play sounds,
 * restart timers or navigate, so the activity passed in must be a MainActivity. Purchases run as a
 * chain: showBuyItem calls setupBillingClient, whose connection listener runs three product
 * queries on result code 0, and each query posts a display task to the UI thread. Purchase updates
 * reach purchaseUpdateListener, which passes each purchase to handlerPurchase. The call, everyone
 * and team help dialogs return control by setting MainActivity.gameState to INGAME and restarting
 * the timer.
 */
package trieu.phu.general;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import app.billing.Buy1200Action;
import app.billing.Buy200Action;
import app.billing.Buy500Action;
import app.billing.ShowBuyItem1;
import app.billing.ShowBuyItem2;
import app.billing.ShowBuyItem3;
import app.sounds.UsersChildListener;

import c.b.a.a.a_2;
import c.b.a.a.b0;
import c.b.a.a.b_2;
import c.b.a.a.c_2;
import c.b.a.a.e_2;
import c.b.a.a.f_2;
import c.b.a.a.g_2;
import c.b.a.a.i;
import c.b.a.a.j;
import c.b.a.a.k;
import c.b.a.a.l;
import c.b.a.a.m;
import c.b.a.a.x;
import c.b.a.a.z;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import trieu.phu.tv.MainActivity;
import trieu.phu.tv.R;
import trieu.phu.view.VerticalProgressBar;

/**
 * Holds only static state and static methods; nothing here creates an instance, and every dialog
 * and billing callback shares the same fields.
 */
@Keep
public class clsViewDialog {

    /**
     * Every show method overwrites this before building its dialog, and handlers read it at click
     * or callback time. A handler on an older dialog therefore acts on whichever activity was
     * passed last. setupBillingClient throws if it is still null.
     */
    public static Activity mActivity;
    /**
     * These three product ids are compared against purchases in handlerPurchase and are each
     * queried by one of the loadSKUs methods.
     */
    public static String sku500 = "trieu.phu.tv.r500";
    public static String sku200 = "trieu.phu.tv.r200";
    public static String sku1200 = "trieu.phu.tv.r1200";
    /**
     * Assigned from the purchase dialog's layout each time showBuyItem runs, so they always refer
     * to the panels of the most recently built purchase dialog.
     */
    public static LinearLayout ll_buyitem1, ll_buyitem2, ll_buyitem3;
    /**
     * Replaced on every setupBillingClient call. handlerPurchase and the loadSKUs methods
     * dereference it, so setupBillingClient must have run before any of them.
     */
    public static a_2 billingClient;
    /**
     * Kept in a static field so the button handlers can cancel it. They read the field when
     * clicked, so they cancel whichever verify dialog was created last.
     */
    public static Dialog dialog_Verify;

    /**
     * Adds nothing to k. Each loadSKUs method implements a different one of these three, and the
     * instance is passed as this into the matching ShowBuyItem task.
     */
    public interface BuyItem1Callback extends k {
    }

    public interface BuyItem2Callback extends k {
    }

    public interface BuyItem3Callback extends k {
    }

    /**
     * Receives purchase updates once setupBillingClient has passed it to the client constructor.
     */
    public static l purchaseUpdateListener = new l() {
        @Override
        public void a(e_2 billingResult, List<Purchase> purchases) {
            // Code 0 with a non-null list hands every purchase over in order. Code 0 with a null
            // list falls into the else-if, and because 0 != 7 it clears the flag. Code 7 changes
            // nothing, and any other code calls saveRemoveAdsFlag(0).
            if (billingResult.a == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlerPurchase(purchase);
                }
            } else if (billingResult.a != 7) {
                ((MainActivity) mActivity).saveRemoveAdsFlag(0);
            }
        }
    };

    /**
     * Each of the three id checks below is independent. A purchase whose a() result contains
     * several ids runs every matching branch and gets one consume request per branch.
     */
    private static void handlerPurchase(Purchase purchase) {
        // optInt falls back to 1 when the key is absent. A stored 4 becomes 2, and any other
        // value, including a missing key, becomes 1. Only 1 continues, so a purchase stored with 4
        // does nothing here.
        int purchaseState = (purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1);
        if (purchaseState == 1) {
            if (purchase.a().contains(sku200)) {
                // Consume purchase
                final String purchaseToken = purchase.b();
                // Throwing here leaves handlerPurchase, so purchaseUpdateListener's loop skips
                // every purchase that follows in the same list.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                f_2 consumeParams = new f_2();
                consumeParams.a = purchaseToken;
                // The reply arrives asynchronously. Buy200Action is posted to the UI thread only
                // when the reply's field a is 0; any other value is dropped without a retry.
                billingClient.a(consumeParams, new g_2() {
                    @Override
                    public void a(e_2 billingResult, String outToken) {
                        if (billingResult.a == 0) {
                            mActivity.runOnUiThread(Buy200Action.INSTANCE);
                        }
                    }
                });
            }
            // Runs independently of the sku200 branch and builds its own request from the same
            // token.
            if (purchase.a().contains(sku500)) {
                // Consume purchase
                final String purchaseToken = purchase.b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                f_2 consumeParams = new f_2();
                consumeParams.a = purchaseToken;
                // On code 0 Buy500Action runs on the UI thread; other codes are ignored.
                billingClient.a(consumeParams, new g_2() {
                    @Override
                    public void a(e_2 billingResult, String outToken) {
                        if (billingResult.a == 0) {
                            mActivity.runOnUiThread(Buy500Action.INSTANCE);
                        }
                    }
                });
            }
            // Same sequence for sku1200. Here a reply of 0 posts Buy1200Action.
            if (purchase.a().contains(sku1200)) {
                // Consume purchase
                final String purchaseToken = purchase.b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                f_2 consumeParams = new f_2();
                consumeParams.a = purchaseToken;
                billingClient.a(consumeParams, new g_2() {
                    @Override
                    public void a(e_2 billingResult, String outToken) {
                        if (billingResult.a == 0) {
                            mActivity.runOnUiThread(Buy1200Action.INSTANCE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing when billingClient.b() returns false, so calling it before the connection is
     * ready silently skips the query. A successful reply shows only the first entry through
     * ShowBuyItem1.
     */
    public static void loadSKUs1200() {
        if (billingClient.b()) {
            m.a_2 paramsBuilder = new m.a_2();
            m.b_2.a_2 productBuilder = new m.b_2.a_2();
            productBuilder.a = sku1200;
            productBuilder.b = "inapp";
            m.b_2 product = productBuilder.a();
            paramsBuilder.a(ImmutableList.of(product));
            // The query asks for exactly one product, sku1200, with the type string "inapp".
            m queryProductDetailsParams = new m(paramsBuilder);

            billingClient.d(queryProductDetailsParams, new BuyItem1Callback() {
                @Override
                public void a(e_2 billingResult, List<j> productDetailsList) {
                    // check billingResult
                    // process returned productDetailsList
                    if (billingResult.a == 0 && !productDetailsList.isEmpty()) {
                        j idt = productDetailsList.get(0);
                        // Posting to the UI thread is needed because this callback may arrive off
                        // the main thread.
                        mActivity.runOnUiThread(new ShowBuyItem1(this, idt));
                    }
                }
            });

        }
    }

    /**
     * Pairs sku200 with BuyItem3Callback and ShowBuyItem3, so the 200 product appears through the
     * third display task, not the first.
     */
    public static void loadSKUs200() {
        if (billingClient.b()) {
            m.a_2 paramsBuilder = new m.a_2();
            m.b_2.a_2 productBuilder = new m.b_2.a_2();
            productBuilder.a = sku200;
            productBuilder.b = "inapp";
            m.b_2 product = productBuilder.a();
            paramsBuilder.a(ImmutableList.of(product));
            m queryProductDetailsParams = new m(paramsBuilder);

            billingClient.d(queryProductDetailsParams, new BuyItem3Callback() {
                @Override
                public void a(e_2 billingResult, List<j> productDetailsList) {
                    // check billingResult
                    // process returned productDetailsList
                    if (billingResult.a == 0 && !productDetailsList.isEmpty()) {
                        j idt = productDetailsList.get(0);
                        mActivity.runOnUiThread(new ShowBuyItem3(this, idt));
                    }
                }
            });

        }
    }

    /**
     * Pairs sku500 with BuyItem2Callback and ShowBuyItem2. Like the others, it only proceeds when
     * billingClient.b() is true and the reply has code 0 with a non-empty list.
     */
    public static void loadSKUs500() {
        if (billingClient.b()) {
            m.a_2 paramsBuilder = new m.a_2();
            m.b_2.a_2 productBuilder = new m.b_2.a_2();
            productBuilder.a = sku500;
            productBuilder.b = "inapp";
            m.b_2 product = productBuilder.a();
            paramsBuilder.a(ImmutableList.of(product));
            m queryProductDetailsParams = new m(paramsBuilder);

            billingClient.d(queryProductDetailsParams, new BuyItem2Callback() {
                @Override
                public void a(e_2 billingResult, List<j> productDetailsList) {
                    // check billingResult
                    // process returned productDetailsList
                    if (billingResult.a == 0 && !productDetailsList.isEmpty()) {
                        j prod = productDetailsList.get(0);
                        // process returned ProductDetails
                        mActivity.runOnUiThread(new ShowBuyItem2(this, prod));
                    }

                }
            });
        }
    }

    /**
     * Creates a new client bound to mActivity and purchaseUpdateListener, stores it in
     * billingClient, then starts connecting. Early exits call the state listener synchronously
     * with a fixed result. A successful bind returns without calling it, leaving that to the
     * object stored in client.h. Call it only after mActivity is set.
     */
    public static void setupBillingClient() {
        // serviceConnection and Start connection
        Activity activity = mActivity;
        l listener = purchaseUpdateListener;
        // Starts at 1 and is overwritten with 39, 40 or 41 below. It keeps 1 only when the first
        // resolved entry has a null serviceInfo.
        int failureCode = 1;
        i clientParams = new i(true, false, null);
        // Throws before anything is connected, so billingClient keeps its previous value if
        // mActivity is null.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        b_2 client;
        if (listener != null) {
            client = new b_2(clientParams, activity, listener);
        } else {
            client = new b_2(null, clientParams, activity);
        }
        // Stored before connecting so that loadSKUs, run from the listener below, query this new
        // client.
        billingClient = client;

        // Only a result whose field a is 0 starts the three queries, in the order 200, 500, 1200.
        // Any other result is ignored, so the item dialog stays without product data.
        c_2 billingClientStateListener = new c_2() {
            @Override
            public void a(e_2 billingResult) {
                if (billingResult.a == 0) {
                    loadSKUs200();
                    loadSKUs500();
                    loadSKUs1200();
                }
            }
        };

        e_2 result;
        if (!client.b()) {
            int errorCode;
            e_2 errorResult;
            // When client.a is already 1, it reports code 37 with b0.c through client.k and to the
            // listener, then returns without binding again.
            if (client.a == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                errorCode = 37;
                errorResult = b0.c;
                client.k(z.a(errorCode, 6, errorResult));
                billingClientStateListener.a(errorResult);
                return;
            }
            // When client.a is 3, it reports code 38 with b0.g and returns; the log text says this
            // client cannot be reused.
            if (client.a == 3) {
                zzb.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                errorCode = 38;
                errorResult = b0.g;
                client.k(z.a(errorCode, 6, errorResult));
                billingClientStateListener.a(errorResult);
                return;
            }
            // Set to 1 before binding so a second call meanwhile takes the early exit above. Every
            // failure path resets it to 0.
            client.a = 1;
            zzb.zzj("BillingClient", "Starting in-app billing setup.");
            client.h = new x(client, billingClientStateListener);
            // The intent is limited to the com.android.vending package, so only that package's
            // billing service can resolve it.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
            // Only the first resolved service is considered, and it must belong to
            // com.android.vending and have a class name before a bind is tried.
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent serviceIntent = new Intent(intent);
                        serviceIntent.setComponent(component);
                        serviceIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. When the bind succeeds the method
                        // returns at once, and the listener is only called later by the x instance
                        // held in client.h.
                        if (client.e.bindService(serviceIntent, client.h, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                        // Failure codes trace as follows: 39 when the bind is refused, 40 when the
                        // service is from another package or has no class name, and 41 when
                        // nothing resolves.
                        failureCode = 39;
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        failureCode = 40;
                    }
                }
            } else {
                failureCode = 41;
            }
            // Resetting to 0 lets a later setupBillingClient call try again instead of hitting the
            // early exit for state 1.
            client.a = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            result = b0.b;
            // The failure result b0.b goes to client.k together with failureCode, and to the
            // listener below.
            client.k(z.a(failureCode, 6, result));
        } else {
            // Already connected: it reports through client.l and gives the listener b0.f
            // synchronously, with no new bind.
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.l(z.b(6));
            result = b0.f;
        }
        // Called synchronously here only on the failure path or the already-connected path, and
        // the queries run only if that result's field a is 0.
        billingClientStateListener.a(result);
    }

    /**
     * Ignores its context argument and always builds the same VIEW intent. The only caller in this
     * class wraps startActivity in a try block.
     */
    public static Intent onpenFanpage(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/YOUR_PAGE_ID"));
    }

    /**
     * Each call starts its own thread, which steps i from 0 to number inclusive and sleeps 45 ms
     * before each setProgress. Counting to 50 takes 51 steps, about 2295 ms. A negative number
     * sets nothing.
     */
    public static void openProcess(VerticalProgressBar src, final int number) {

        Thread thread = new Thread() {
            public void run() {
                for (int i = 0; i <= number; i++) {

                    try {
                        Thread.sleep(45);
                        src.setProgress(i);

                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace, and the loop moves on to the next
                        // value without that step's sleep.
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();

    }

    /**
     * The order matters: mActivity must be set before setupBillingClient, which throws on a null
     * activity. The three panels are assigned before the connection starts.
     */
    public static void showBuyItem(Activity activity) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches leave the dialog open; only its own
        // buttons close it. Every dialog in this class is built this way.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_buyitem_ruby);
        // A transparent window background lets the layout's own drawables form the visible frame
        // instead of the default dialog box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ll_buyitem1 = dialog.findViewById(R.id.ll_buyitem_view1_xb);
        ll_buyitem2 = dialog.findViewById(R.id.ll_buyitem_view2_xb);
        ll_buyitem3 = dialog.findViewById(R.id.ll_buyitem_view3_xb);
        setupBillingClient();

        ImageView btn_buyitem_close = dialog.findViewById(R.id.iv_buyitem_close_xb);
        btn_buyitem_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity actv = (MainActivity) mActivity;
                // run ping sound
                try {
                    // Sound errors are swallowed so the close button always reaches cancel.
                    clsThaoTac.doPlaySoundAssets("sounds/ping.mp3", actv.mediaPlayer, false, actv);
                } catch (Exception ex) {
                }
                dialog.cancel();
            }
        });

        try {
            // FLAG_NOT_FOCUSABLE stops the dialog window from taking key input focus. Failures are
            // ignored and the dialog is still shown.
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();

    }

    /**
     * Prefixing with "" turns a null title or content into the text "null" instead of failing.
     */
    public static void showDialog_Error(Activity activity, String title, String content) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_error);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_title_error = dialog.findViewById(R.id.txt_title_error);
        TextView txt_content_error = dialog.findViewById(R.id.txt_content_error);
        txt_title_error.setText("" + title);
        txt_content_error.setText("" + content);

        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel_error);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // close the app
                try {
                    // System.exit ends the process, so the dismiss below is reached only if exit
                    // throws.
                    System.exit(0);
                } catch (Exception ex) {
                }
                dialog.dismiss();
            }
        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();
    }

    /**
     * If the activity is finishing, or showing fails, it calls goHome instead of showing the
     * dialog. Otherwise the Home and Replay buttons call goHome or resetGame and cancel the
     * dialog.
     */
    public static void showDialog_GameOver(Activity activity, int levelMax, String money, int ruby, Typeface typeface, String language, int myRank, int rankAds) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_game_over);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_gameover_monney = dialog.findViewById(R.id.tv_gameover_monney);
        TextView tv_gameover_level = dialog.findViewById(R.id.tv_gameover_level);
        TextView tv_cup_gameover = dialog.findViewById(R.id.tv_cup_gameover);

        // Joins the localized level string and levelMax with a space, so level 7 ends in " 7".
        tv_gameover_level.setText(mActivity.getString(R.string.level_pass) + " " + levelMax);
        tv_cup_gameover.setText("🏆: " + ruby);
        tv_cup_gameover.setTypeface(typeface);
        tv_gameover_level.setTypeface(typeface);
        tv_gameover_monney.setText(money);

        ImageView iv_pd_gameover = dialog.findViewById(R.id.iv_mc_gameover_pd);
        ImageView iv_gsx_gameover = dialog.findViewById(R.id.iv_mc_gameover_gsx);
        ImageView iv_rp_gameover = dialog.findViewById(R.id.iv_mc_gameover_rp);

        // Pick the host image depending on the player's rank and level
        if (myRank == 0 || myRank > rankAds) {
            // A rank of 0, or one above rankAds (for example 12 with rankAds 10), always shows the
            // pd image, whatever the language.
            iv_pd_gameover.setVisibility(View.VISIBLE);
        } else {
            // For vi_vn, pd appears only for an even level of 5 or more. Level 6 shows pd, while
            // levels 4 and 7 show gsx.
            if (language.equals("vi_vn")) {
                if (levelMax >= 5 && levelMax % 2 == 0) {
                    iv_pd_gameover.setVisibility(View.VISIBLE);
                } else {
                    iv_gsx_gameover.setVisibility(View.VISIBLE);
                }
            } else {
                // For other languages, pd appears below level 8 or on any even level. Level 9
                // shows rp, and levels 5 and 10 show pd.
                if (levelMax < 8 || levelMax % 2 == 0) {
                    iv_pd_gameover.setVisibility(View.VISIBLE);
                } else {
                    iv_rp_gameover.setVisibility(View.VISIBLE);
                }
            }
        }

        TextView btn_replay_h = dialog.findViewById(R.id.btn_gameover_home);
        btn_replay_h.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((MainActivity) mActivity).goHome();
                dialog.cancel();
            }
        });

        TextView btn_replay = dialog.findViewById(R.id.btn_gameover_replay);
        btn_replay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((MainActivity) mActivity).resetGame();
                dialog.cancel();
            }
        });

        btn_replay_h.setTypeface(typeface);
        btn_replay.setTypeface(typeface);

        // Showing a dialog on a finishing activity can fail, so that case goes straight home.
        if (!mActivity.isFinishing()) {
            try {
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } catch (Exception ex) {
            }
            try {
                dialog.show();
                // Set after show so the dialog fills the screen. An exception from show or
                // setLayout also sends the player home.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                ((MainActivity) mActivity).goHome();
            }
        } else {
            ((MainActivity) mActivity).goHome();
        }
    }

    /**
     * Plays the help sound for the chosen index as soon as the dialog is built. OK is the only way
     * back to play.
     */
    public static void showDialog_Help_Call(Activity activity, int index) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_help_call);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_call_content = dialog.findViewById(R.id.tv_call_content);
        // 1, 2 and 3 map to A, B and C. Any other value, such as 0 or 5, falls to the default and
        // shows D.
        switch (index) {
            case 1:
                tv_call_content.setText(mActivity.getString(R.string.content_relatives_call) + " A");
                break;
            case 2:
                tv_call_content.setText(mActivity.getString(R.string.content_relatives_call) + " B");
                break;
            case 3:
                tv_call_content.setText(mActivity.getString(R.string.content_relatives_call) + " C");
                break;
            default:
                tv_call_content.setText(mActivity.getString(R.string.content_relatives_call) + " D");
                break;
        }

        ((MainActivity) mActivity).playHelpSound(index, 0);

        // Clicking sets gameState to INGAME first, then swaps the call icon for the center logo,
        // plays the ping, refreshes the answer buttons and restarts the timer.
        TextView ok = dialog.findViewById(R.id.btn_help_call_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity actv = (MainActivity) mActivity;

                MainActivity.gameState = MainActivity.GameState.INGAME;
                actv.callIcon.clearAnimation();
                actv.callIcon.setVisibility(View.GONE);
                actv.centerLogo.clearAnimation();
                actv.centerLogo.setVisibility(View.VISIBLE);
                // run ping sound
                actv.playPingSound();
                actv.updateAnswerButtons();
                actv.startTimer();
                dialog.cancel();
            }
        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();
    }

    /**
     * A, B, C and D are the bar targets, drawn after delayMsec and labelled 3700 ms later. The OK
     * button stays inert until the labels are written.
     */
    public static void showDialog_Help_Everyone(Activity activity, final int A, final int B, final int C, final int D, long delayMsec) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_help_everyone);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final VerticalProgressBar rtA = dialog.findViewById(R.id.verticalRatingBarA);
        final VerticalProgressBar rtB = dialog.findViewById(R.id.verticalRatingBarB);
        final VerticalProgressBar rtC = dialog.findViewById(R.id.verticalRatingBarC);
        final VerticalProgressBar rtD = dialog.findViewById(R.id.verticalRatingBarD);
        final TextView A_per = dialog.findViewById(R.id.tv_A_per);
        final TextView B_per = dialog.findViewById(R.id.tv_B_per);
        final TextView C_per = dialog.findViewById(R.id.tv_C_per);
        final TextView D_per = dialog.findViewById(R.id.tv_D_per);

        // All four bars start together, each counting on its own thread from openProcess.
        MainActivity.mainHandler.postDelayed(new Runnable() {
            public void run() {
                openProcess(rtA, A);
                openProcess(rtB, B);
                openProcess(rtC, C);
                openProcess(rtD, D);
            }
        }, delayMsec);

        // Labels appear at delayMsec + 3700 ms. A bar counting to 80 sleeps 81 × 45 = 3645 ms, so
        // for values up to 81 the label comes after the bar finishes.
        MainActivity.mainHandler.postDelayed(new Runnable() {
            public void run() {
                A_per.setText(A + "%");
                B_per.setText(B + "%");
                C_per.setText(C + "%");
                D_per.setText(D + "%");
            }
        }, (delayMsec + 3700));

        TextView btok = dialog.findViewById(R.id.btn_help_everyone_ok);
        btok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps are ignored while the A label still reads exactly "%"; the delayed task
                // above replaces that text.
                if (!A_per.getText().equals("%")) {
                    MainActivity actv = (MainActivity) mActivity;
                    MainActivity.gameState = MainActivity.GameState.INGAME;
                    actv.everyoneIcon.clearAnimation();
                    actv.everyoneIcon.setVisibility(View.GONE);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setVisibility(View.VISIBLE);
                    // run ping sound
                    actv.playPingSound();
                    actv.updateAnswerButtons();
                    actv.startTimer();
                    dialog.cancel();
                }
            }
        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();
    }

    /**
     * Shows two staged answers, A after 300 ms and B after 4600 ms, each with its own help sound.
     * OK stays inert until the second one is written.
     */
    public static void showDialog_Help_Team(Activity activity, final String typeHelp, final int A, final int B) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_help_team);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.tv_team_title);
        final TextView A_chose = dialog.findViewById(R.id.tv_team_user1);
        final TextView B_chose = dialog.findViewById(R.id.tv_team_user2);

        // "gsx" and "pd" get the expert title; any other typeHelp gets the team title.
        if (typeHelp.equals("gsx") || typeHelp.equals("pd"))
            title.setText(R.string.title_help_expert);
        else
            title.setText(R.string.title_help_team);

        // Index mapping matches the call dialog: 1 gives A, 2 gives B, 3 gives C, and anything
        // else gives D. playHelpSound gets 1 as its second argument here.
        MainActivity.mainHandler.postDelayed(new Runnable() {
            public void run() {

                switch (A) {
                    case 1:
                        A_chose.setText(mActivity.getString(R.string.user_chose_answer) + " A");
                        break;
                    case 2:
                        A_chose.setText(mActivity.getString(R.string.user_chose_answer) + " B");
                        break;
                    case 3:
                        A_chose.setText(mActivity.getString(R.string.user_chose_answer) + " C");
                        break;
                    default:
                        A_chose.setText(mActivity.getString(R.string.user_chose_answer) + " D");
                        break;
                }
                ((MainActivity) mActivity).playHelpSound(A, 1);
            }
        }, 300);

        // The second choice follows 4300 ms after the first and uses playHelpSound(B, 2).
        MainActivity.mainHandler.postDelayed(new Runnable() {
            public void run() {

                switch (B) {
                    case 1:
                        B_chose.setText(mActivity.getString(R.string.user_chose_answer) + " A");
                        break;
                    case 2:
                        B_chose.setText(mActivity.getString(R.string.user_chose_answer) + " B");
                        break;
                    case 3:
                        B_chose.setText(mActivity.getString(R.string.user_chose_answer) + " C");
                        break;
                    default:
                        B_chose.setText(mActivity.getString(R.string.user_chose_answer) + " D");
                        break;
                }
                ((MainActivity) mActivity).playHelpSound(B, 2);
            }
        }, 4600);

        TextView ok = dialog.findViewById(R.id.btn_help_team_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps do nothing while the second label's text is empty, so the dialog cannot
                // close before the 4600 ms task has run.
                if (!B_chose.getText().equals("")) {
                    MainActivity actv = (MainActivity) mActivity;
                    MainActivity.gameState = MainActivity.GameState.INGAME;
                    actv.teamIcon.clearAnimation();
                    actv.teamIcon.setVisibility(View.GONE);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setVisibility(View.VISIBLE);
                    // run ping sound
                    actv.playPingSound();
                    actv.updateAnswerButtons();
                    actv.startTimer();
                    dialog.cancel();
                }
            }
        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();
    }

    /**
     * Prefills name and profile text when they are non-empty. Cancel reloads the ranking listener;
     * OK saves the name and calls saveRanking. Unlike most dialogs here, FLAG_NOT_FOCUSABLE is
     * never set, so the window can take focus for its two text fields.
     */
    public static void showDialog_Profile(Activity activity, String name, String profileText, Typeface typeface, String language) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_profile);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        final EditText et_profile_name = dialog.findViewById(R.id.et_profile_name);
        et_profile_name.setTypeface(typeface);
        // An empty name leaves the field as the layout defines it.
        if (!name.equals(""))
            et_profile_name.setText(name);
        final EditText et_profile_year = dialog.findViewById(R.id.et_profile_year);
        if (!profileText.equals(""))
            et_profile_year.setText(profileText);
        et_profile_year.setTypeface(typeface);
        TextView tv_name_profile_info = dialog.findViewById(R.id.tv_name_profile_info);
        TextView tv_year_profile_info = dialog.findViewById(R.id.tv_year_profile_info);
        tv_name_profile_info.setTypeface(typeface);
        tv_year_profile_info.setTypeface(typeface);

        // Only vi_vn swaps the info image; every other language keeps the layout's image.
        if (language.equals("vi_vn")) {
            ImageView iv_info_ranking = dialog.findViewById(R.id.iv_info_ranking);
            iv_info_ranking.setImageResource(R.drawable.titleinfo_vi);
        }

        TextView btn_profile_cancel = dialog.findViewById(R.id.btn_profile_cancel_king);
        btn_profile_cancel.setTypeface(typeface);
        btn_profile_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel saves nothing. It rebuilds the user list and listener, and errors are
            // swallowed, so the dialog is always dismissed.
            public void onClick(View v) {
                // lấy bảng xếp hạng
                MainActivity actv = (MainActivity) mActivity;
                try {
                    // The list is cleared before the new listener is attached, so entries from the
                    // old listener are not kept.
                    actv.userList = new ArrayList<>();
                    // The old listener is detached only if one exists, so the first run skips
                    // removal.
                    if (actv.usersListener != null) {
                        // The chain builds a new usersRef from "users" and "vannien_" plus the
                        // language, then assigns the new UsersChildListener to usersListener in
                        // the same expression it passes to a.
                        actv.usersRef.c(actv.usersListener);
                    }
                    (actv.usersRef = c.c.d.q.i.a(MainActivity.DATABASE_URL)
                            .b("users").b("vannien_" + actv.language)).a(actv.usersListener = new UsersChildListener(actv));
                } catch (Exception ex) {
                }
                dialog.dismiss();
            }
        });

        TextView btn_profile_ok = dialog.findViewById(R.id.btn_profile_ok_king);
        btn_profile_ok.setTypeface(typeface);
        btn_profile_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The length must be more than 3: "Anna" (4) is accepted and "Ann" (3) only shows
                // the toast and keeps the dialog open.
                if (et_profile_name.getText().length() > 3) {
                    MainActivity actv = (MainActivity) mActivity;
                    String userName = et_profile_name.getText().toString();
                    String year = et_profile_year.getText().toString();
                    try {
                        actv.userNameText.setText(userName);
                        // commit writes synchronously, so the name is stored before saveRanking
                        // runs. A failure anywhere in this block is swallowed and the dialog still
                        // closes.
                        actv.prefsEditor.putString("namefabook", userName);
                        actv.prefsEditor.commit();
                        actv.saveRanking(year);
                    } catch (Exception ex) {
                    }
                    dialog.cancel();
                } else {
                    Toast.makeText(mActivity.getApplicationContext(),
                            "Tên ứng viên phải lớn hơn 3 ký tự", Toast.LENGTH_LONG)
                            .show();

                }

            }
        });
        dialog.show();
    }

    /**
     * Both buttons set gameState back to MAIN. The OK target depends on whether the link is blank
     * after trimming, and the image is loaded only when path is non-empty.
     */
    public static void showDialog_Rate(Activity activity, String namefile, String content, final String link, String path) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        ImageView showImage = dialog.findViewById(R.id.ivLinkDialog);

        TextView txt_file_path = dialog.findViewById(R.id.txt_file_path);
        TextView txt_content_rate = dialog.findViewById(R.id.txt_content_rate);
        ImageView iv_rate_app = dialog.findViewById(R.id.iv_rate_app);

        txt_file_path.setText(namefile);
        txt_content_rate.setText(content);

        //Nếu có đường dẫn thì vào đường đẫn ngược lại vào trang của ứng dụng
        if (link.trim().equals("")) {
            // A blank link hides the file text and shows the rate icon; otherwise the reverse.
            txt_file_path.setVisibility(View.GONE);
            iv_rate_app.setVisibility(View.VISIBLE);
        } else {
            iv_rate_app.setVisibility(View.GONE);
            txt_file_path.setVisibility(View.VISIBLE);
        }

        // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
        // image view empty.
        if (!path.equals(""))
            showImage.setImageBitmap(BitmapFactory.decodeFile(path));

        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel_rate);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.gameState = MainActivity.GameState.MAIN;
                dialog.dismiss();
            }
        });

        TextView btn_ok = dialog.findViewById(R.id.btn_okay_rate);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.gameState = MainActivity.GameState.MAIN;
                Intent intent;
                // Only the blank-link path records rateapp = 1 and opens the store page built from
                // this app's package name; a non-blank link is opened as given.
                if (link.trim().equals("")) {
                    ((MainActivity) mActivity).prefsEditor.putInt("rateapp", 1);
                    ((MainActivity) mActivity).prefsEditor.commit();

                    intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id=" + mActivity.getPackageName()));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(link));
                }
                mActivity.startActivity(intent);
                dialog.cancel();
            }
        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();
    }

    /**
     * The two buttons act on MainActivity.gameState when clicked, not on the state at creation,
     * and finish by cancelling dialog_Verify. A state that neither button handles only closes the
     * dialog.
     */
    public static void showDialog_Verify(Activity activity, String title, String content) {
        mActivity = activity;
        dialog_Verify = new Dialog(activity);
        dialog_Verify.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_Verify.setCancelable(false);
        dialog_Verify.setContentView(R.layout.dialog_verify);
        dialog_Verify.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_vetify_title = dialog_Verify.findViewById(R.id.tv_vetify_title);
        TextView tv_verify_content = dialog_Verify.findViewById(R.id.tv_verify_content);
        tv_vetify_title.setText(title);
        tv_verify_content.setText(content);

        TextView btn_cancel = dialog_Verify.findViewById(R.id.btn_verify_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Any WAIT_ state is abandoned: the answer buttons are refreshed and play returns
                // to INGAME. FEEDBACK goes back to MAIN.
                if (MainActivity.gameState == MainActivity.GameState.WAIT_HELP_EVERYONE
                        || MainActivity.gameState == MainActivity.GameState.WAIT_HELP_50
                        || MainActivity.gameState == MainActivity.GameState.WAIT_STOP
                        || MainActivity.gameState == MainActivity.GameState.WAIT_HELP_CALL
                        || MainActivity.gameState == MainActivity.GameState.WAIT_HELP_CHANGER
                        || MainActivity.gameState == MainActivity.GameState.WAIT_HELP_TEAM) {
                    ((MainActivity) mActivity).updateAnswerButtons();
                    MainActivity.gameState = MainActivity.GameState.INGAME;

                } else if (MainActivity.gameState == MainActivity.GameState.FEEDBACK) {
                    MainActivity.gameState = MainActivity.GameState.MAIN;
                }
                dialog_Verify.cancel();
            }
        });

        TextView btn_ok = dialog_Verify.findViewById(R.id.btn_verify_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each WAIT_ state follows the same pattern: stop the countdown, move to the
                // matching active state, block that help from being offered again, play the cue,
                // zoom the logo and post its task 600 ms later.
                if (MainActivity.gameState == MainActivity.GameState.WAIT_HELP_EVERYONE) {
                    MainActivity actv = (MainActivity) mActivity;

                    try {
                        // Wrapped so a missing or already cancelled timer cannot stop the
                        // transition.
                        actv.countdownTimer.cancel();
                    } catch (Exception e) {
                    }
                    // khoi tao gamestate
                    MainActivity.gameState = MainActivity.GameState.HELP_EVERYONE;
                    // Khong cho hover
                    actv.canHelpEveryone = false;

                    clsThaoTac.doPlaySoundAssets("sounds/use_helper_1.mp3",
                            actv.mediaPlayer, false, actv);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.zoomsubs_logo));
                    // The 600 ms delay lets the cue sound and logo animation start before the help
                    // task runs.
                    MainActivity.mainHandler.postDelayed(actv.helpEveryoneTask, 600);

                } else if (MainActivity.gameState == MainActivity.GameState.WAIT_HELP_50) {
                    MainActivity actv = (MainActivity) mActivity;

                    try {
                        actv.countdownTimer.cancel();
                    } catch (Exception e) {
                    }
                    // khoi tao gamestate
                    MainActivity.gameState = MainActivity.GameState.HELP_50;
                    // Khong cho hover
                    actv.canHelp50 = false;

                    clsThaoTac.doPlaySoundAssets("sounds/use_helper_1.mp3",
                            actv.mediaPlayer, false, actv);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.zoomsubs_logo));
                    MainActivity.mainHandler.postDelayed(actv.help50Task, 600);

                } else if (MainActivity.gameState == MainActivity.GameState.WAIT_HELP_CALL) {
                    MainActivity actv = (MainActivity) mActivity;

                    try {
                        actv.countdownTimer.cancel();
                    } catch (Exception e) {
                    }
                    // khoi tao gamestate
                    MainActivity.gameState = MainActivity.GameState.HELP_CALL;
                    // Khong cho hover
                    actv.canHelpCall = false;
                    clsThaoTac.doPlaySoundAssets("sounds/use_helper_1.mp3",
                            actv.mediaPlayer, false, actv);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.zoomsubs_logo));
                    MainActivity.mainHandler.postDelayed(actv.helpCallTask, 600);

                } else if (MainActivity.gameState == MainActivity.GameState.WAIT_HELP_TEAM) {
                    MainActivity actv = (MainActivity) mActivity;

                    try {
                        actv.countdownTimer.cancel();
                    } catch (Exception e) {
                    }
                    // khoi tao gamestate
                    MainActivity.gameState = MainActivity.GameState.HELP_TEAM;
                    // Khong cho hover
                    actv.canHelpTeam = false;

                    clsThaoTac.doPlaySoundAssets("sounds/use_helper_1.mp3",
                            actv.mediaPlayer, false, actv);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.zoomsubs_logo));
                    MainActivity.mainHandler.postDelayed(actv.helpTeamTask, 600);

                    // The team help costs rubies only outside vi_vn: 12 rubies become 7. The new
                    // count is stored with commit, and then the text blinks and the icon shakes.
                    if (!actv.language.equals("vi_vn")) {

                        actv.rubyCount -= 5;
                        actv.prefsEditor.putInt("ruby", actv.rubyCount);
                        actv.prefsEditor.commit();
                        actv.rubyText.clearAnimation();
                        actv.rubyText.setText(actv.rubyCount + "");
                        actv.rubyText.startAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(),
                                R.anim.blink));
                        actv.rubyIcon.startAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.shake_main));
                    }

                } else if (MainActivity.gameState == MainActivity.GameState.WAIT_STOP) {
                    final MainActivity actv = (MainActivity) mActivity;

                    try {
                        actv.countdownTimer.cancel();
                    } catch (Exception e) {
                    }
                    // khoi tao gamestate
                    MainActivity.gameState = MainActivity.GameState.STOP;

                    // phát âm
                    if (actv.bgMusicPlayer.isPlaying()) {
                        // Background music pauses before the stop clip so only the clip is heard.
                        actv.bgMusicPlayer.pause();
                    }

                    // Only vi_vn and en_us have a stop clip. Any other language plays nothing
                    // here.
                    if (actv.language.equals("vi_vn")) {
                        clsThaoTac.doPlaySoundAssets("sounds/"
                                        + actv.language + "/mc/gsx/stop_now.mp3",
                                actv.mediaPlayer, false, actv);

                    } else if (actv.language.equals("en_us")) {
                        clsThaoTac.doPlaySoundAssets("sounds/"
                                        + actv.language + "/mc/rp/stop_now.mp3",
                                actv.mediaPlayer, false, actv);
                    }

                    // The stop task is delayed by the duration the shared media player reports
                    // just after the clip is requested.
                    MainActivity.mainHandler.postDelayed(actv.stopTask,
                            actv.mediaPlayer.getDuration());
                } else if (MainActivity.gameState == MainActivity.GameState.FEEDBACK) {
                    MainActivity.gameState = MainActivity.GameState.MAIN;
                    try {
                        // Opening the page may throw; the exception is swallowed and the dialog
                        // still closes.
                        mActivity.startActivity(onpenFanpage(mActivity));
                    } catch (Exception ex) {

                    }
                } else if (MainActivity.gameState == MainActivity.GameState.WAIT_HELP_CHANGER) {

                    MainActivity actv = (MainActivity) mActivity;

                    try {
                        actv.countdownTimer.cancel();
                    } catch (Exception e) {
                    }
                    // khoi tao gamestate
                    MainActivity.gameState = MainActivity.GameState.HELP_CHANGER;
                    // không cho ấn vào câu hỏi
                    actv.answersEnabled = false;
                    // answersEnabled is cleared before updateAnswerButtons so the refresh already
                    // reflects that answers cannot be pressed during the change.
                    actv.updateAnswerButtons();
                    clsThaoTac.doPlaySoundAssets("sounds/use_helper_1.mp3",
                            actv.mediaPlayer, false, actv);
                    actv.centerLogo.clearAnimation();
                    actv.centerLogo.setAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.zoomsubs_logo));
                    MainActivity.mainHandler.postDelayed(actv.changeQuestionTask, 600);

                    // Unlike the team help, the change always costs 5 rubies, whatever the
                    // language.
                    actv.rubyCount -= 5;
                    actv.prefsEditor.putInt("ruby", actv.rubyCount);
                    actv.prefsEditor.commit();
                    actv.rubyText.clearAnimation();
                    actv.rubyText.setText(actv.rubyCount + "");
                    actv.rubyText.startAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(),
                            R.anim.blink));
                    actv.rubyIcon.startAnimation(AnimationUtils.loadAnimation(actv.getApplicationContext(), R.anim.shake_main));
                }

                dialog_Verify.cancel();
            }
        });

        try {
            dialog_Verify.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog_Verify.show();
    }

    /**
     * Shows money followed by a trophy and runs the given animation on that text. Save marks
     * rateAppCount and goes home; Replay calls resetGame.
     */
    public static void showDialog_Win(Activity activity, int money, Animation ani, String language) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_win);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        TextView tv_win_victory = dialog.findViewById(R.id.tv_win_victory);
        tv_win_victory.setText(money + " 🏆");

        // setAnimation attaches the animation, which then plays when the view is drawn.
        tv_win_victory.setAnimation(ani);

        ImageView iv_cup_vn = dialog.findViewById(R.id.iv_win_cup_vn) ;
        // The cup image is made visible for every language; only the logo image depends on vi_vn.
        iv_cup_vn.setVisibility(View.VISIBLE);
        if (language.equals("vi_vn")) {
            ImageView iv_win_logo = dialog.findViewById(R.id.iv_win_logo);
            iv_win_logo.setImageResource(R.drawable.title_win_txt_vn);
        }

        TextView btn_add_top = dialog.findViewById(R.id.btn_win_save);
        btn_add_top.setOnClickListener(new View.OnClickListener() {
            // rateAppCount is set to 1 before goHome.
            public void onClick(View v) {
                ((MainActivity) mActivity).rateAppCount = 1;
                ((MainActivity) mActivity).goHome();
                dialog.cancel();
            }
        });

        TextView btn_replay = dialog.findViewById(R.id.btn_win_replay);
        btn_replay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((MainActivity) mActivity).resetGame();
                dialog.cancel();
            }
        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();

    }

    /**
     * Cancel only dismisses. The video button registers the reward callback, then asks for the
     * video, and closes the dialog either way.
     */
    public static void showVideoRewad(Activity activity, Typeface typeface) {
        mActivity = activity;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_video_ad_rewad_xb);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        TextView btn_video = dialog.findViewById(R.id.tv_dialog_rewad_viewvideo_king);
        TextView btn_cancel = dialog.findViewById(R.id.tv_dialog_rewad_cancel_king);
        btn_video.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);

        TextView txt_content_rewad = dialog.findViewById(R.id.txt_content_rewad);
        TextView txt_rupy_rewad = dialog.findViewById(R.id.txt_rupy_rewad_xb);
        txt_rupy_rewad.setTypeface(typeface);
        txt_content_rewad.setTypeface(typeface);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity actv = (MainActivity) mActivity;
                // Chờ tải video
                try {

                    // The callback is registered before the show call so the result of this
                    // showing has a handler.
                    AdmobMannager.doCallBackRewad_Video(actv);
                    AdmobMannager.doShow_Rewad_Video(actv);
                } catch (Exception ex) {
                    // If either call throws, the loading layout is hidden so it does not stay on
                    // screen.
                    actv.loadingLayout.setVisibility(View.GONE);
                }
                dialog.cancel();
            }

        });

        try {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception ex) {
        }
        dialog.show();
    }

}
