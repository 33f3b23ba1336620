/*
 * Runs the keyboard's home screen: a two-column grid of settings tiles, a subscribe banner and a
 * setup/preview panel. It also acts as the billing listener that records subscription status.
 * onCreate builds the tiles, wires the clicks, may open the subscribe or preview screen and
 * creates the BillingManager. The billing callbacks then query purchases, and onPurchasesUpdated
 * saves the status through SubscriptionUtil. imeEnabled is shared by onCreate,
 * onWindowFocusChanged and the panel click, which uses it to choose between the preview and the
 * input method picker.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.ime.KbPreviewKeyboardActivity;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.AbstractSubscribeBinding;
import app.ui.SettingsItem;
import app.ui.SpacingItemDecoration;
import app.util.AiStatsPrefs;
import app.util.KeyboardSetupHelper;

import b3.c0_2;
import b3.l0_2;
import b3.p_2;
import b3.q_2;

import billing.BillingManager;
import billing.InAppPurchasesListener;
import billing.SubsPurchasesListener;
import billing.SubscriptionUtil;
import billingapi.BillingResultInfo;


import com.android.billingclient.api.Purchase;

import support.ImeStatusChecker;

import listeners.ResponseHolder;

import java.util.ArrayList;

public class KbMainActivity extends AppCompatActivity implements BillingManager.PurchaseListener {


    public static final int DEFAULT_FLAG = 0;

    public ArrayList<SettingsItem> items = new ArrayList<>();
    public InputMethodManager inputMethodManager;
    public AbstractSubscribeBinding binding;
    public adapter.MultiTypeAdapter adapter;

    /**
     * Only onCreate and onWindowFocusChanged set this flag. The panel click reads it to pick which
     * screen to open.
     */
    public boolean imeEnabled;
    public BillingManager billingManager;
    public SharedPreferences prefs;


    public SharedPreferences billingPrefs;

    private final ArrayList<Purchase> purchaseResponse = new ArrayList<>();

    public KbMainActivity() {
        this.imeEnabled = false;
    }

    /**
     * The null checks let this be called safely with any activity or before a window exists. It
     * only sets full-screen layout and clears the status bar colour.
     */
    public final void setTransparentStatusBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        billingPrefs = getSharedPreferences("ai.keyboard.ime.pref", Context.MODE_PRIVATE);
        Resources r = getResources();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This replaces the flags just set by setTransparentStatusBar and adds light
                // status bar icons on API 23 and up. Any exception is swallowed, so the screen
                // still opens.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        SettingsItem promptLibraryItem = new SettingsItem(R.string.prompt_recommand, false,
                8, R.mipmap.ai_kb_prompt_recommend, false);

        SettingsItem favouritePromptsItem = new SettingsItem(R.string.my_favourite_prompts, false,
                9, R.mipmap.ai_kb_my_favourite_prompts, false);

        SettingsItem languageItem = new SettingsItem(R.string.ai_languages_switch, false,
                0, R.mipmap.ai_kb_language, false);

        // Only the sound, vibration and prediction tiles pass true as the second argument, and
        // they take their last argument from the current preferences. The other tiles pass false
        // for both.
        SettingsItem soundItem = new SettingsItem(R.string.setting_activity_sft_text, true,
                1, R.mipmap.ai_kb_sound, com.android.inputmethod.latin.settings.Settings.readKeypressSoundEnabled(prefs, r));

        SettingsItem vibrateItem = new SettingsItem(R.string.setting_activity_vft_text, true,
                2, R.mipmap.ai_kb_vibrate, com.android.inputmethod.latin.settings.Settings.readVibrationEnabled(prefs, r));

        // Prediction falls back to the resource default when the preference was never written.
        boolean nextWord = prefs.getBoolean("next_word_prediction",
                r.getBoolean(R.bool.config_default_next_word_prediction));
        SettingsItem predictionItem = new SettingsItem(R.string.setting_activity_pft_text, true,
                3, R.mipmap.ai_kb_recommand, nextWord);

        SettingsItem themeItem = new SettingsItem(R.string.ai_keyboard_theme, false,
                10, R.mipmap.ai_kb_theme, false);

        SettingsItem aboutItem = new SettingsItem(R.string.ai_choose_first_page_about_us, false,
                7, R.mipmap.ai_kb_about, false);

        // The tiles appear in this order in the two-column grid: 8 tiles fill four rows.
        items.add(promptLibraryItem);
        items.add(favouritePromptsItem);
        items.add(languageItem);
        items.add(soundItem);
        items.add(vibrateItem);
        items.add(predictionItem);

        items.add(themeItem);
        items.add(aboutItem);

        binding = (AbstractSubscribeBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.ai_activity_main);
        adapter = new adapter.MultiTypeAdapter();

        // initialize status of ime enabled
        ImeStatusChecker.refresh(this, inputMethodManager);
        // onCreate can only set the flag to true. A false value comes from the field's initial
        // value or from onWindowFocusChanged.
        if (ImeStatusChecker.isImeEnabled(this, inputMethodManager)) {
            imeEnabled = true;
        }
        adapter.register(SettingsItem.class,
                new SettingsAdapter(new SettingsItemListener(this)));
        GridLayoutManager layoutMgr = new GridLayoutManager(this, 2);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration());
        binding.recyclerView.setLayoutManager(layoutMgr);
        binding.recyclerView.setAdapter(adapter);
        // The items are given to the adapter after setAdapter, through a direct field write.
        adapter.items = items;

        // For subscribers the banner text is hidden and no click handler is attached. For everyone
        // else, clicking opens the subscribe screen with the source tag "homeClick".
        if (SubscriptionUtil.isSubscribed())
            binding.subscribeText.setVisibility(View.INVISIBLE);
        else {
            binding.vipKeyboardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    KbSubscribeActivity.launch(KbMainActivity.this, "homeClick");
                }
            });
        }

        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // If the keyboard is already enabled, the panel opens the preview. Otherwise it
                // starts the setup flow through KeyboardSetupHelper.
                if (imeEnabled) {
                    Intent intent = new Intent(KbMainActivity.this, KbPreviewKeyboardActivity.class);
                    startActivity(intent);
                } else {
                    KeyboardSetupHelper.showInputMethodPicker(KbMainActivity.this, billingPrefs, inputMethodManager);
                }
            }
        });

        // The panel is shown until the stats threshold is reached. onResume repeats this check so
        // the panel hides when the user returns.
        if (!AiStatsPrefs.isAiSuccessThresholdReached()) {
            binding.frameLayout.setVisibility(View.VISIBLE);
        } else {
            binding.frameLayout.setVisibility(View.GONE);
        }

        if (!SubscriptionUtil.isSubscribed()) {
            boolean showSubscribePage = false;
            SharedPreferences billingPreferences = AiApp.instance.getSharedPreferences("billing", Context.MODE_PRIVATE);

            long previousTime = billingPreferences.getLong("view_billing_time", 0);
            long currentTime = System.currentTimeMillis();
            // 12 * 60 * 60 * 1000 = 43,200,000 ms, which is 12 hours. Because the stored time
            // defaults to 0 when missing, the subscribe screen opens automatically on the first
            // launch of a non-subscriber.
            if (currentTime - previousTime > 12 * 60 * 60 * 1000) {
                showSubscribePage = true;
            }
            if (showSubscribePage) {
                KbSubscribeActivity.launch(this, "showSelf");
            }
        }

        // 首次进入启动设置弹窗
        boolean enterSettings = AiApp.instance.getSharedPreferences("settings_config",
                Context.MODE_PRIVATE).getBoolean("config_key_enter_settings", false);
        // The flag is written with commit(), synchronously, so the preview opens only once even if
        // the activity is recreated right away.
        if (!enterSettings) {
            Intent intent = new Intent(KbMainActivity.this, KbPreviewKeyboardActivity.class);
            startActivity(intent);
            AiApp.instance.getSharedPreferences("settings_config",
                    Context.MODE_PRIVATE).edit().putBoolean("config_key_enter_settings", true).commit();
        }

        // The billing manager is created last, with the application context. onDestroy checks for
        // null because onCreate may not reach this line.
        billingManager =
                new BillingManager(getApplicationContext(), this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            // Disconnecting here releases the billing connection that this activity owns.
            billingManager.disconnect();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AiStatsPrefs.isAiSuccessThresholdReached()) {
            binding.frameLayout.setVisibility(View.VISIBLE);
        } else {
            binding.frameLayout.setVisibility(View.GONE);
        }

        // The listener is cleared only when subscribed, so a purchase made on another screen
        // disables the banner click once the user comes back.
        if (SubscriptionUtil.isSubscribed()) {
            binding.subscribeText.setVisibility(View.INVISIBLE);
            binding.vipKeyboardLayout.setOnClickListener(null);
        }
    }

    @Override
    public final void onSubscriptionChanged() {
    }


    @Override
    public final void onPurchasesUpdated(ArrayList<Purchase> purchaseHistory) {
        // The flag starts false, so a null or empty list, or a list with no product in an accepted
        // state, saves an empty subscription.
        boolean isSubscribed = false;
        if (purchaseHistory != null && purchaseHistory.size() > 0) {
            for (Purchase purchase : purchaseHistory) {
                ArrayList<String> products = purchase.a();
                // saveSubscription is called once for each matching product, in list order.
                // Products with other names are ignored.
                for (String product : products) {
                    // purchase state 1 is purchased, 2 is pending
                    if (product.equals("weekly")) {
                        if (purchase.b() == 1 ||
                                purchase.b() == 2) {
                            isSubscribed = true;
                            SubscriptionUtil.saveSubscription("weekly");
                        }
                    } else if (product.equals("monthly")) {
                        if (purchase.b() == 1 ||
                                purchase.b() == 2) {
                            isSubscribed = true;
                            SubscriptionUtil.saveSubscription("monthly");
                        }
                    } else if (product.equals("yearly")) {
                        if (purchase.b() == 1 ||
                                purchase.b() == 2) {
                            isSubscribed = true;
                            SubscriptionUtil.saveSubscription("yearly");
                        }
                    } else if (product.equals("lifetime")) {
                        if (purchase.b() == 1 ||
                                purchase.b() == 2) {
                            isSubscribed = true;
                            SubscriptionUtil.saveSubscription("lifetime");
                        }
                    }
                }
            }
        }
        if (!isSubscribed) {
            SubscriptionUtil.saveSubscription("");
        }
    }

    @Override
    public final void onBillingSetupFinished() {
        // Nothing is queried if the activity is already closing.
        if (!isFinishing()) {
            BillingManager manager = this.billingManager;
            b3.d_2 client = manager.billingClient;
            BillingResultInfo subsSupport;
            if (!client.b()) {
                subsSupport = c0_2.j;
            } else if (client.h) {
                subsSupport = c0_2.i;
            } else {
                subsSupport = c0_2.l;
            }
            // Subscription purchases are queried only when the support check yields a non-null
            // result whose responseCode equals 0. In-app purchases are queried regardless.
            if (subsSupport != null && subsSupport.responseCode == 0) {
                q_2.a_2 subsBuilder = new q_2.a_2();
                subsBuilder.a = "subs";
                q_2 subsParams = new q_2(subsBuilder);
                manager.billingClient.d(subsParams, new SubsPurchasesListener(manager));
            }
            q_2.a_2 inAppBuilder = new q_2.a_2();
            inAppBuilder.a = "inapp";
            q_2 inAppParams = new q_2(inAppBuilder);
            manager.billingClient.d(inAppParams, new InAppPurchasesListener(manager));

            // purchase history of in-app products
            p_2 inAppHistoryParams = new p_2();
            inAppHistoryParams.a = "inapp";
            String inAppType = inAppHistoryParams.a;
            b3.d_2 inAppClient = manager.billingClient;
            ResponseHolder inAppHistoryListener = new ResponseHolder();
            if (!inAppClient.b()) {
                BillingResultInfo inAppNotReady = c0_2.a;
            } else if (inAppClient.h(new b3.x_2(inAppClient, inAppType, inAppHistoryListener), 30000L,
                    new l0_2(inAppHistoryListener), inAppClient.e()) == null) {
                // g() is called on this client only when the h(...) call returns null.
                inAppClient.g();
            }

            // purchase history of subscriptions
            p_2 subsHistoryParams = new p_2();
            subsHistoryParams.a = "subs";
            String subsType = subsHistoryParams.a;
            b3.d_2 subsClient = manager.billingClient;
            ResponseHolder subsHistoryListener = new ResponseHolder();
            if (!subsClient.b()) {
                BillingResultInfo subsNotReady = c0_2.a;
            } else if (subsClient.h(new b3.x_2(subsClient, subsType, subsHistoryListener), 30000L,
                    new l0_2(subsHistoryListener), subsClient.e()) == null) {
                subsClient.g();
            }
        }
    }


    @Override
    public final void onBillingDisconnected() {
    }



    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The enabled state is rechecked each time the window regains focus, for example after a
        // picker or settings screen closes. This lets the state go back to false when the keyboard
        // has been disabled.
        if (hasFocus) {
            ImeStatusChecker.refresh(this, inputMethodManager);
            if (ImeStatusChecker.isImeEnabled(this, inputMethodManager)) {
                imeEnabled = true;
            } else {
                imeEnabled = false;
            }
        }
    }

    /**
     * The home screen as its switch tiles see it.
     */
    public static final class SettingsItemListener implements SettingsAdapter.ItemListener {
        /**
         * The listener keeps a strong reference to the activity, so it should not be held past the
         * activity's lifetime.
         */
        public final KbMainActivity activity;

        public SettingsItemListener(KbMainActivity activity) {
            this.activity = activity;
        }
    }
}
