/*
 * Runs the subscription purchase screen for the keyboard app. onCreate builds the plan rows and
 * the policy link, creates the BillingManager, stores each visit's time and a running visit count
 * in the "billing" preferences, and logs an OpenBilling event with the launch source.
 * queryProducts asks the billing client for the weekly, monthly and yearly subscriptions and the
 * lifetime one-time product. onProductDetails keeps each returned product and pushes its price
 * text to the views on the UI thread. Tapping a row or the free-trial button launches a purchase,
 * and onPurchases stores any recognized completed purchase and closes the screen. Leaving through
 * Back or the back icon first shows a retention dialog whose offer depends on the visit count.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.Analytics2;
import billing.BillingManager;
import billing.SubscriptionUtil;
import billingapi.BillingResultInfo;
import billingapi.ProductDetailsInfo;
import billingapi.ProductDetailsListener;
import billingapi.ProductQuery;
import html.HtmlHelper;
import app.ui.ApplySubscribeTextRunnable;
import app.ui.SetActivityTextRunnable;
import app.ui.SetSecondTextRunnable;
import util.PolicyUrlSpan;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KbSubscribeActivity extends Activity implements BillingManager.PurchaseListener, ProductDetailsListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate after the click listeners are set. The row handlers only use it once a
     * product has loaded, and loading a product itself needs this manager's billing client.
     */
    public BillingManager billingManager;
    public TextView monthlyPriceView;
    public String source;
    public View monthSelectView;
    public ProductDetailsInfo monthlyProduct;
    /**
     * The product bought by the free-trial button. It is null until details arrive, then the
     * yearly product by default, and afterwards the last tapped row whose product had loaded.
     */
    public ProductDetailsInfo selectedProduct;
    public ProductDetailsInfo weeklyProduct;
    public View weekSelectView;
    public TextView weeklyPriceView;
    public ProductDetailsInfo yearlyProduct;
    public View yearSelectView;
    public TextView yearlyPriceView;
    public ProductDetailsInfo lifetimeProduct;

    /**
     * This visit's number, counting from 1, read from preferences and incremented in onCreate.
     * showPremiumDialog uses it to choose between the weekly and the yearly offer.
     */
    public int viewBillingCount;
    /**
     * weeklyPrice and yearlyPrice hold the formatted price of the last pricing phase seen for each
     * plan. While either is empty or null, the dialog keeps its default text for that offer.
     */
    public String weeklyPrice;
    public String yearlyPrice;

    /**
     * @Description      Open subscribe
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, KbSubscribeActivity.class);
        intent.putExtra("source", source);
        // A context that is not an Activity, such as an application or service context, has no
        // task to join, so Android needs FLAG_ACTIVITY_NEW_TASK to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kb_activity_subscribe_layout);
        try {
            // The light status bar flag exists only from API 23. Any failure while setting the
            // flags is ignored so the screen still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Exception e) {
            //ignore error
        }
        // This is null when the screen is launched without the extra, and that null goes into the
        // analytics maps as it is.
        source = getIntent().getStringExtra("source");

        monthlyPriceView = findViewById(R.id.monthlyPriceTextView);
        weeklyPriceView = findViewById(R.id.weekPriceTextView);
        yearlyPriceView = findViewById(R.id.yearlyPriceTextView);

        weekSelectView = findViewById(R.id.weekSelectView);
        monthSelectView = findViewById(R.id.monthSelectView);
        yearSelectView = findViewById(R.id.yearSelectView);
        ConstraintLayout startFreeTrialLayout = findViewById(R.id.cl_start_free_trial);
        ConstraintLayout weeklyLayout = findViewById(R.id.weeklyLayout);
        ConstraintLayout monthlyLayout = findViewById(R.id.monthlyLayout);
        ConstraintLayout yearlyLayout = findViewById(R.id.yearlyLayout);
        String text = getString(R.string.private_policy);
        // Each URLSpan parsed from the policy HTML gets a PolicyUrlSpan wrapping it over the same
        // start, end and flags. The original span is left in place.
        SpannableStringBuilder spannable = new SpannableStringBuilder(HtmlHelper.fromHtml(text));
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            PolicyUrlSpan mLinkSpan = new PolicyUrlSpan(span);
            spannable.setSpan(mLinkSpan, start, end, flags);
        }
        TextView privacyTextView = findViewById(R.id.tv_private_policy);
        privacyTextView.setText(spannable);
        // Without LinkMovementMethod the TextView would draw the link spans but ignore taps on
        // them.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        View backIcon = findViewById(R.id.iv_back);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The back icon does not finish the screen directly; the screen closes only from
                // the dialog this opens.
                showPremiumDialog();
            }
        });

        startFreeTrialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A tap does nothing until onProductDetails has run, because selectedProduct stays
                // null until then.
                if (selectedProduct != null)
                    billingManager.launchPurchase(KbSubscribeActivity.this, selectedProduct);
            }
        });


        weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // This weekly-styled row sells the lifetime product, which matches the lifetime
                // price that onProductDetails posts into weeklyPriceView. Each row both launches
                // the purchase flow at once and becomes the product the free-trial button buys.
                if (lifetimeProduct != null) {
                    billingManager.launchPurchase(KbSubscribeActivity.this, lifetimeProduct);
                    selectedProduct = lifetimeProduct;
                }
                // The marker moves even when the row's product has not loaded, so the highlighted
                // row can differ from selectedProduct.
                KbSubscribeActivity.hideSelections(KbSubscribeActivity.this);
                weekSelectView.setVisibility(View.VISIBLE);
            }
        });

        monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (monthlyProduct != null) {
                    billingManager.launchPurchase(KbSubscribeActivity.this, monthlyProduct);
                    selectedProduct = monthlyProduct;
                }
                KbSubscribeActivity.hideSelections(KbSubscribeActivity.this);
                monthSelectView.setVisibility(View.VISIBLE);
            }
        });

        yearlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (yearlyProduct != null) {
                    billingManager.launchPurchase(KbSubscribeActivity.this, yearlyProduct);
                    selectedProduct = yearlyProduct;
                }
                KbSubscribeActivity.hideSelections(KbSubscribeActivity.this);
                yearSelectView.setVisibility(View.VISIBLE);
            }
        });

        billingManager = new BillingManager(getApplicationContext(), this);
        // This is 8 dp converted to pixels plus half a pixel, kept as a float. At density 2.0 the
        // arrow starts 16.5 px right of its resting place.
        float offset = getResources().getDisplayMetrics().density * 8.0F + 0.5F;
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.iv_arrow), "translationX",
                new float[]{offset, 0.0F});
        animator.setDuration(350L);
        // With infinite repeats in reverse mode, the arrow slides in and back out, each leg taking
        // 350 ms, for as long as the animation runs.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        // save current time
        AiApp.instance.getSharedPreferences("billing", MODE_PRIVATE)
                .edit()
                .putLong("view_billing_time", System.currentTimeMillis())
                .apply();

        // update view billing count
        viewBillingCount = AiApp.instance.getSharedPreferences("billing", MODE_PRIVATE)
                .getInt("view_billing_count", 0) + 1;
        // The first visit stores 1 and the fourth stores 4; nothing in this class resets the
        // count.
        AiApp.instance.getSharedPreferences("billing", MODE_PRIVATE)
                .edit()
                .putInt("view_billing_count", viewBillingCount)
                .apply();

        // HashMap accepts the null source, so the event is still logged when the launch had no
        // source extra.
        Map<String, String> map = new HashMap<>();
        map.put("source", source);
        Analytics2.logEvent("OpenBilling", map);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != billingManager) {
            billingManager.release();
        }
    }

    @Override
    public final void queryProducts() {
        // Skips the query when the screen is closing or the manager has no billing client yet.
        if (isFinishing() || billingManager.billingClient == null) {
            return;
        }
        // Builds one query holding the three subscription ids, all of type "subs".
        final ProductQuery.Product.Builder weeklyBuilder = new ProductQuery.Product.Builder();
        weeklyBuilder.productId = "weekly";
        weeklyBuilder.productType = "subs";
        final ProductQuery.Product weeklyProduct = weeklyBuilder.build();
        final ProductQuery.Product.Builder monthlyBuilder = new ProductQuery.Product.Builder();
        monthlyBuilder.productId = "monthly";
        monthlyBuilder.productType = "subs";
        final ProductQuery.Product monthlyProduct = monthlyBuilder.build();
        final ProductQuery.Product.Builder yearlyBuilder = new ProductQuery.Product.Builder();
        yearlyBuilder.productId = "yearly";
        yearlyBuilder.productType = "subs";
        final ProductQuery.Product yearlyProduct = yearlyBuilder.build();
        final ArrayList<ProductQuery.Product> subsList = new ArrayList<>();
        subsList.add(weeklyProduct);
        subsList.add(monthlyProduct);
        subsList.add(yearlyProduct);
        final ProductQuery.Builder queryBuilder = new ProductQuery.Builder();
        queryBuilder.setProducts(subsList);
        final ProductQuery query = new ProductQuery(queryBuilder);
        // Both queries report back to this activity through onProductDetails, which matches
        // results by product id, so it does not matter which query answers first.
        billingManager.billingClient.queryProductDetails(query, this);

        // The lifetime product goes in a query of its own because its type is "inapp", not "subs".
        final ProductQuery.Product.Builder lifetimeBuilder = new ProductQuery.Product.Builder();
        lifetimeBuilder.productId = "lifetime";
        lifetimeBuilder.productType = "inapp";
        final ProductQuery.Product lifetimeProduct = lifetimeBuilder.build();
        final ArrayList<ProductQuery.Product> list = new ArrayList<>();

        list.add(lifetimeProduct);
        final ProductQuery.Builder productQueryBuilder = new ProductQuery.Builder();
        productQueryBuilder.setProducts(list);
        final ProductQuery productQuery = new ProductQuery(productQueryBuilder);
        billingManager.billingClient.queryProductDetails(productQuery, this);
    }

    public final void onProductDetails(BillingResultInfo billingResult,
                                       ArrayList<ProductDetailsInfo> details) {
        // Any result code other than 0 leaves every product field and price view as it was.
        if (billingResult.responseCode != 0) {
            return;
        }
        for (final ProductDetailsInfo productDetails : details) {
            if (productDetails.productId.equals("weekly")) {
                weeklyProduct = productDetails;
                if (productDetails.subscriptionOffers != null) {
                    for (final ProductDetailsInfo.SubscriptionOffer offer : productDetails.subscriptionOffers) {
                        // Each phase overwrites weeklyPrice, so the last phase of the last offer
                        // wins. For example, with a free-trial phase followed by a $4.99 phase,
                        // weeklyPrice ends as $4.99.
                        for (final ProductDetailsInfo.PricingPhase phase : offer.pricing.phases) {
                            final String formattedPrice = phase.formattedPrice;
                            weeklyPrice = formattedPrice;
                        }
                    }
                }

            } else if (productDetails.productId.equals("monthly")) {
                monthlyProduct = productDetails;
                if (productDetails.subscriptionOffers != null) {
                    for (final ProductDetailsInfo.SubscriptionOffer offer : productDetails.subscriptionOffers) {
                        for (final ProductDetailsInfo.PricingPhase phase : offer.pricing.phases) {
                            final String formattedPrice = phase.formattedPrice;
                            // One runnable is posted for each phase. View.post runs them on the UI
                            // thread in order, so the text from the last phase is the one that
                            // stays shown.
                            monthlyPriceView.post(new SetActivityTextRunnable(this, formattedPrice));
                        }
                    }
                }
            } else if (productDetails.productId.equals("yearly")) {
                yearlyProduct = productDetails;
                // The yearly plan becomes the free-trial button's default as soon as its details
                // arrive, replacing any row tapped before that.
                selectedProduct = productDetails;
                if (productDetails.subscriptionOffers != null) {
                    for (final ProductDetailsInfo.SubscriptionOffer offer : productDetails.subscriptionOffers) {
                        for (final ProductDetailsInfo.PricingPhase phase : offer.pricing.phases) {
                            final String formattedPrice = phase.formattedPrice;
                            yearlyPrice = formattedPrice;
                            // Posted once per phase, after yearlyPrice has been updated, so the
                            // view change runs on the UI thread.
                            yearlyPriceView.post(new ApplySubscribeTextRunnable(this));
                        }
                    }

                }
            } else if (productDetails.productId.equals("lifetime")) {
                lifetimeProduct = productDetails;
                // When there is no one-time offer, lifetimeProduct can still be bought through the
                // row, but the weekly price view keeps its text.
                final ProductDetailsInfo.OneTimeOffer offer = productDetails.getOneTimeOffer();
                if (offer != null) {
                    final String formattedPrice = offer.formattedPrice;
                    weeklyPriceView.post(new SetSecondTextRunnable(this, formattedPrice));
                }
            }
        }
    }


    @Override
    public final void onPurchases(ArrayList<Purchase> purchases) {
        if (purchases != null)
            for (final Purchase purchase : purchases)
                for (String sku : purchase.a()) {
                    if (sku.equals("weekly")) {
                        if (purchase.b() == 1) {
                            SubscriptionUtil.saveSubscription("weekly");
                            billingManager.savePurchase(purchase);
                            Map<String, String> map = new HashMap<>();
                            map.put("source", source);
                            map.put("type", "weekly");
                            Analytics2.logEvent("BillingSuccess", map);
                            finish();
                        }
                    } else if (sku.equals("monthly")) {

                        if (purchase.b() == 1) {
                            SubscriptionUtil.saveSubscription("monthly");
                            billingManager.savePurchase(purchase);
                            Map<String, String> map = new HashMap<>();
                            map.put("source", source);
                            map.put("type", "monthly");
                            Analytics2.logEvent("BillingSuccess", map);
                            finish();
                        }
                    } else if (sku.equals("yearly")) {

                        if (purchase.b() == 1) {
                            SubscriptionUtil.saveSubscription("yearly");
                            billingManager.savePurchase(purchase);
                            Map<String, String> map = new HashMap<>();
                            map.put("source", source);
                            map.put("type", "yearly");
                            Analytics2.logEvent("BillingSuccess", map);
                            finish();
                        }
                    } else if (sku.equals("lifetime")) {
                        if (purchase.b() == 1) {
                            SubscriptionUtil.saveSubscription("lifetime");
                            billingManager.savePurchase(purchase);
                            Map<String, String> map = new HashMap<>();
                            map.put("source", source);
                            map.put("type", "lifetime");
                            Analytics2.logEvent("BillingSuccess", map);
                            finish();
                        }
                    }
                }
    }

    /**
     * Static helper for the row handlers. It hides all three markers so that the caller can then
     * show exactly one.
     */
    public static void hideSelections(KbSubscribeActivity activity) {
        activity.weekSelectView.setVisibility(View.GONE);
        activity.monthSelectView.setVisibility(View.GONE);
        activity.yearSelectView.setVisibility(View.GONE);
    }

    /**
     * Inflates and shows a new retention dialog on every call.
     */
    public final void showPremiumDialog() {
        LayoutInflater linf = LayoutInflater.from(this);
        View inflate = linf.inflate(R.layout.ai_preminum_feature_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);

        ImageView closeBtnIv = inflate.findViewById(R.id.iv_close);
        AlertDialog alertDialog = builder.create();
        closeBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Closing the dialog also closes the subscription screen.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                KbSubscribeActivity.this.finish();
            }
        });
        TextView title = inflate.findViewById(R.id.tv_title);
        TextView details = inflate.findViewById(R.id.tv_weekly_details);
        TextView weekly = inflate.findViewById(R.id.tv_weekly);
        // The weekly offer appears only on even visits from the fourth on: visits 4 and 6 get it
        // when weeklyPrice is known, while visits 1, 2, 3 and 5 get the yearly text.
        if (viewBillingCount > 2 && viewBillingCount % 2 == 0) {
            if (!TextUtils.isEmpty(weeklyPrice)) {
                details.setVisibility(View.GONE);
                weekly.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                weekly.setText(String.format(getResources().getString(R.string.weekly_cancle_any_time), weeklyPrice));
                title.setText(R.string.weekly_special);
            }
        } else {
            if (!TextUtils.isEmpty(yearlyPrice)) {
                details.setText(String.format(getResources().getString(R.string.yearly_cancel_any_time), yearlyPrice));
            }
        }
        ConstraintLayout clWeekly = inflate.findViewById(R.id.cl_weekly);
        clWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // after the third visit, even-numbered visits offer the weekly plan, others the yearly one
                if (viewBillingCount > 3 && viewBillingCount % 2 == 0) {
                    // For even counts, > 3 here and > 2 in the text check select the same visits,
                    // 4, 6 and up. A weekly product that has not loaded makes the tap do nothing.
                    if (weeklyProduct != null) {
                        billingManager.launchPurchase(KbSubscribeActivity.this, weeklyProduct);
                    }
                } else {
                    if (yearlyProduct != null) {
                        billingManager.launchPurchase(KbSubscribeActivity.this, yearlyProduct);
                    } else {
                        // With no yearly details there is nothing to buy, so the tap closes both
                        // the dialog and the screen.
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        KbSubscribeActivity.this.finish();
                    }
                }
            }
        });
        // Touching outside cannot cancel the dialog, and the key listener below swallows Back, so
        // only the dialog's own controls decide how the screen is left.
        alertDialog.setCanceledOnTouchOutside(false);
        // Transparent window and decor backgrounds let the inflated layout's own shape show
        // without the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // The width is 80% of the screen, truncated to whole pixels; on a screen 1080 px wide the
        // dialog is 864 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        alertDialog.getWindow().setAttributes(params);
        alertDialog.setOnDismissListener(new KbSubscribeDismissListener());
        alertDialog.setOnKeyListener(new KbSubscribeKeyListener());
        alertDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves the screen directly; it opens the retention dialog, whose controls
        // finish the activity.
        showPremiumDialog();
    }

    @Override
    public final void onConnected() {

    }

    @Override
    public final void onDisconnected() {

    }
}
