/*
 * Handles a broadcast that selects an emoji pack supplied by another installed package. When the
 * intent carries a positive id, it builds an APK-type pack from the extras, makes it the current
 * pack, clears cached keyboard views, and opens the main activity with an ActiveEmoji flag.
 */
package ai.keyboard.ime.emoji;

import ai.keyboard.ime.ui.MainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.ViewSwitcher;

import com.android.inputmethod.keyboard.KeyboardViewCleaner;

public class EmojiAPKEnableReceiver extends BroadcastReceiver {

  public static final String APK_EMOJI_PACKAGE_NAME = "EmojiPackageName";
  public static final String APK_EMOJI_NAME = "EmojiName";
  public static final String APK_EMOJI_ID = "EmojiId";

  private static final String TAG = "EmojiAPKEnableReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {

    String packageName = intent.getStringExtra(APK_EMOJI_PACKAGE_NAME);
    String name = intent.getStringExtra(APK_EMOJI_NAME);
    // A missing id defaults to -1, so it fails the check below just as 0 or a negative id does,
    // and the broadcast is then ignored.
    int id = intent.getIntExtra(APK_EMOJI_ID, -1);
    if (id > 0) {
      EmojiPackageBean emojiPackage = new EmojiPackageBean(id, EmojiPackageBean.EMOJI_PACKAGE_APK, name, packageName);
      EmojiPackageManager.getInstance().setCurEmojiPackage(emojiPackage);


      KeyboardViewCleaner.clean();
      ViewSwitcher.SingletonHolder.INSTANCE.clearCache();

      Intent activeEmoji = new Intent(context, MainActivity.class);
      activeEmoji.putExtra("ActiveEmoji", true);
      // A receiver's context is not an activity, so the new-task flag is required to start one
      // from here.
      activeEmoji.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(activeEmoji);
    }

  }


}
