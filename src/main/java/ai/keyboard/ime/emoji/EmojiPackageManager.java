/*
 * Keeps the app-wide emoji pack state in a lazily created singleton: the pack catalogue keyed by
 * id, the selected pack, the sets of codes packs can draw, and the recent-use history. The
 * catalogue is loaded first from a JSON asset, and a JSON list fetched over HTTP can replace it
 * later. The selected pack is restored from a stored id on first read and saved through
 * AppSettings when it changes. Adapters call containsEmoji to choose between image and text, and
 * getCurEmojiPackage first drops an APK pack whose package is gone.
 */
package ai.keyboard.ime.emoji;

import ai.keyboard.ime.AiApp;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.AppSettings;
import app.util.LocalThemeCheck;
import app.util.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

public class EmojiPackageManager {
  /**
   * Hex code points separated by semicolons, split in the constructor; together they form the full
   * set of codes a pack may draw.
   */
  private final static String AVAILABLE_EMOJIS = "263a;1f60a;1f601;1f602;1f603;1f604;1f609;1f620;1f621;1f622;1f625;1f628;1f630;1f631;1f633;1f635;1f637;1f61e;1f612;1f60d;1f61c;1f61d;1f618;1f61a;1f62d;1f60c;1f616;1f614;1f62a;1f60f;1f613;1f62b;1f60e;1f61b;1f636;1f632;1f61f;1f629;1f60b;1f617;1f619;1f626;1f627;1f62c;1f634;1f62e;1f623;1f624;1f62f;1f610;1f611;1f615;1f605;1f606;1f607;1f608;1f600;1f64b;1f64c;1f64d;1f645;1f646;1f647;1f64e;1f64f;1f63a;1f63c;1f638;1f639;1f63b;1f63d;1f63f;1f63e;1f640;1f648;1f649;1f64a;1f4a9;1f476;1f466;1f467;1f468;1f469;1f474;1f475;1f48f;1f491;1f46a;1f46b;1f46c;1f46d;1f464;1f465;1f46e;1f477;1f481;1f482;1f46f;1f470;1f478;1f385;1f47c;1f471;1f472;1f473;1f483;1f486;1f487;1f485;1f47b;1f479;1f47a;1f47d;1f47e;1f47f;1f480;1f4aa;1f440;1f442;1f443;1f463;1f444;1f445;1f48b;2764;1f499;1f49a;1f49b;1f49c;1f493;1f494;1f495;1f496;1f497;1f498;1f49d;1f49e;1f49f;1f44d;1f44e;1f44c;270a;270c;270b;1f44a;261d;1f446;1f447;1f448;1f449;1f44b;1f44f;1f450";
  
  /**
   * This string and the next one together form the smaller set that containsEmoji applies to
   * lower-id packs.
   */
  private final static String PRE_AVAILABLE_EMOJIS = "263a;1f60a;1f601;1f602;1f603;1f604;1f60c;1f616;1f609;1f620;1f621;1f622;1f614;1f62a;1f625;1f628;1f60f;1f630;1f631;1f613;1f633;1f635;1f637;1f61e;1f612;1f60d;1f61c;1f61d;1f62b;1f618;1f61a;1f62d";
  
  private final static String PRE_AVAILABLE_EMOJIS_PART_TWO = "1f60e;1f61b;1f636;1f632;1f61f;1f629;1f60b;1f617;1f619;1f626;1f627;1f62c;1f634;1f62e;1f623;1f624;1f62f;1f610;1f611;1f615;1f605;1f606;1f607;1f608;1f600;1f64b;1f64c;1f64d;1f645;1f646;1f647";
  
  /**
   * updateHashMap replaces this map instead of only filling it, so no reference to the old map
   * should be kept.
   */
  private HashMap<Integer, EmojiPackageBean> mEmojiMap;
  private final Set<String> mCurrEmojiCodes = new HashSet<String>();
  private final Set<String> mPreEmojiCodes = new HashSet<String>();
  /**
   * Most recent code first, with no duplicates; nothing here limits its length.
   */
  private final List<String> mHistoryEmojiCodes = new ArrayList<String>();
  private EmojiPackageBean mCurrentEmoji;
  
  private static EmojiPackageManager mInstance;
  
  private EmojiPackageManager() {
    mCurrEmojiCodes.addAll(Arrays.asList(AVAILABLE_EMOJIS.split(";")));
    mPreEmojiCodes.addAll(Arrays.asList(PRE_AVAILABLE_EMOJIS.split(";")));
    mPreEmojiCodes.addAll(Arrays.asList(PRE_AVAILABLE_EMOJIS_PART_TWO.split(";")));
    if(mEmojiMap == null) {
      mEmojiMap = new HashMap<>();
    }
    // If the asset cannot be read, the list is null and the catalogue stays empty.
    updateHashMap(getEmojiPacksLocal());
  }
  
  public static EmojiPackageManager getInstance() {
    if (mInstance == null) {
      mInstance = new EmojiPackageManager();
    }
    return mInstance;
  }
  
  /**
   * Returns null when the asset is missing or cannot be parsed; the exception is only printed.
   */
  private List<EmojiPackageBean> getEmojiPacksLocal() {
    AssetManager assetManager = AiApp.instance.getAssets();
    List<EmojiPackageBean> emojiPackageBeans = null;
    try (InputStream open = assetManager.open("keyboard_emojis_config.json")) {
      Type listType = new TypeToken<List<EmojiPackageBean>>() {
      }.getType();
      Gson gson = new Gson();
      emojiPackageBeans = gson.fromJson(new InputStreamReader(open), listType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return emojiPackageBeans;
  }
  
  private void getEmojiPacksRemote(final EmojiCallBack callback) {
    // Binds to the calling thread's Looper, so this must run on a thread that has one, or Handler
    // construction throws.
    final Handler handler = new Handler();
    Request.Builder builder = new Request.Builder();
    final String url = AiApp.instance.getString(R.string.emoji_packs_url);
    builder.url(url);
    // This header allows responses up to 24 hours old.
    builder.cacheControl(new CacheControl.Builder().maxAge(24, TimeUnit.HOURS).build());
    Request request = builder.build();
    OkHttpClient client = new OkHttpClient();
    Call call = client.newCall(request);
    call.enqueue(new Callback() {
      
      @Override
      public void onResponse(Response response) {
        // The body is closed however the try ends, a thrown error included.
        try (ResponseBody body = response.body()) {
          int code = response.code();
          // Non-2xx responses become an exception that the catch below swallows, so no callback
          // runs and the catalogue is left unchanged.
          if (!(code >= 200 && code < 300)) {
            throw new IOException("Unexpected code " + response);
          }
          Gson gson = new Gson();
          Type listType = new TypeToken<List<EmojiPackageBean>>() {}.getType();
          // decoded with the declared charset, or UTF-8
          Reader reader = body.charStream();
          final List<EmojiPackageBean> emojiPackages = gson.fromJson(reader, listType);
          // With no callback, the fetched list is discarded and the catalogue is not updated
          // either.
          if (callback != null) {
            // The list is posted so the map is replaced and listeners run on the thread that
            // started the fetch, the one that reads the map.
            handler.post(new Runnable() {
              @Override
              public void run() {
                updateHashMap(emojiPackages);
                callback.onRemoteResponse(emojiPackages);
              }
            });
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      
      @Override
      public void onFailure(Request request, IOException e) {
        
      }
    });
  }
  
  /**
   * A null or empty list leaves the catalogue empty. If two packs share an id, the later one wins.
   */
  private void updateHashMap(List<EmojiPackageBean> emojiPacks) {
    mEmojiMap.clear();
    if (emojiPacks != null && emojiPacks.size() > 0) {
      mEmojiMap = new HashMap<>();
      for (EmojiPackageBean emojiPackage : emojiPacks) {
        mEmojiMap.put(emojiPackage.getId(), emojiPackage);
      }
    }
  }
  
  /**
   * Moves an existing code to the front instead of duplicating it, so [a, b, c] with b added
   * becomes [b, a, c]; always returns true.
   */
  public boolean addToHistoryEmojis(String code) {
    if (!mHistoryEmojiCodes.contains(code)) {
      mHistoryEmojiCodes.add(0, code);
    } else {
      mHistoryEmojiCodes.remove(code);
      mHistoryEmojiCodes.add(0, code);
    }
    return true;
  }
  
  public void checkCurEmojiIsUninstall() {
    if (mCurrentEmoji != null
        && mCurrentEmoji.getType() == EmojiPackageBean.EMOJI_PACKAGE_APK
        && !LocalThemeCheck.isPackageInstalled(AiApp.instance, mCurrentEmoji.getPackageName())) {
      setSystemDefaultEmoji();
    }
    
  }
  
  /**
   * Packs below the id cutoffs, local under 11 and APK under 1020, draw only codes that are in
   * both sets, while others and no selection use the full set. For example, a code in the full set
   * but not in the smaller set is false for local pack 5 and true for local pack 20.
   */
  public boolean containsEmoji(String code) {
    if (mCurrentEmoji != null) {
      if (mCurrentEmoji.getType() == EmojiPackageBean.EMOJI_PACKAGE_LOCAL
          && mCurrentEmoji.getId() < 11) {
        return mPreEmojiCodes.contains(code) && mCurrEmojiCodes.contains(code);
      } else if (mCurrentEmoji.getType() == EmojiPackageBean.EMOJI_PACKAGE_APK
          && mCurrentEmoji.getId() < 1020) {
        return mPreEmojiCodes.contains(code) && mCurrEmojiCodes.contains(code);
      }
    }
    return mCurrEmojiCodes.contains(code);
  }
  
  /**
   * Stored ids of 0 or below mean no pack. A positive id that is not in the catalogue also yields
   * null, and that null result is not cached.
   */
  public EmojiPackageBean getCurEmojiPackage() {
    checkCurEmojiIsUninstall();
    if (mCurrentEmoji == null) {
      SharedPreferences defaultSharedPreferences = PreferenceManager
          .getDefaultSharedPreferences(AiApp.instance);
      int emojiId = defaultSharedPreferences.getInt("ime_emoji_package_id", -1);
      if (emojiId > 0) {
        mCurrentEmoji = mEmojiMap.get(emojiId);
      } else {
        return null;
      }
    }
    return mCurrentEmoji;
  }
  
  /**
   * Returns the internal list itself, so callers see later changes and could change it too.
   */
  public List<String> getHistoryEmojis() {
    return mHistoryEmojiCodes;
  }
  
  /**
   * The callback must not be null. The local list is delivered synchronously before the online
   * check, and the remote list follows only when online.
   */
  public void registerEmojiPack(EmojiCallBack callback, Context context) {
    List<EmojiPackageBean> emojiPacksLocal = getEmojiPacksLocal();
    callback.onLocalResponse(emojiPacksLocal);
    if (!NetworkUtils.isOnline(context)) {
      return;
    }
    getEmojiPacksRemote(callback);
  }
  
  public void setCurEmojiPackage(EmojiPackageBean emoji) {
    // Only the id, type, name, package name and preview URL are copied; the emojis string and
    // sample URL are not.
    mCurrentEmoji = new EmojiPackageBean(emoji.getId(), emoji.getType(), emoji.getName(), emoji.getPackageName());
    mCurrentEmoji.setPreviewUrl(emoji.getPreviewUrl());
    AppSettings.setEmojiPackageId(emoji.getId());
  }
  
  public void setSystemDefaultEmoji() {
    mCurrentEmoji = null;
    // The stored 0 is read back by getCurEmojiPackage as no pack selected.
    AppSettings.setEmojiPackageId(0);
  }
  
  /**
   * onLocalResponse runs synchronously from registerEmojiPack, while onRemoteResponse runs later
   * on the handler's thread after the catalogue has been replaced.
   */
  public interface EmojiCallBack {
    
    void onLocalResponse(List<EmojiPackageBean> emojiList);
    
    void onRemoteResponse(List<EmojiPackageBean> emojiList);
  }
}
