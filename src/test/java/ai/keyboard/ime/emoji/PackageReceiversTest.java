package ai.keyboard.ime.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import ai.keyboard.ime.SetupWizardActivity;
import ai.keyboard.ime.theme.apk.receiver.ThemeAPKEnableReceiver;
import ai.keyboard.ime.ui.MainActivity;
import themeres.InstalledThemes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiversTest {

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void anEmojiPackBroadcastSelectsThePackAndOpensTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.emoji.pack");
        new EmojiAPKEnableReceiver().onReceive(app, new Intent()
                .putExtra(EmojiAPKEnableReceiver.APK_EMOJI_PACKAGE_NAME, "com.example.emoji.pack")
                .putExtra(EmojiAPKEnableReceiver.APK_EMOJI_NAME, "Pack")
                .putExtra(EmojiAPKEnableReceiver.APK_EMOJI_ID, 7));
        assertEquals(7, EmojiPackageManager.getInstance().getCurEmojiPackage().getId());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ActiveEmoji", false));
    }

    @Test
    public void aThemePackBroadcastBeforeSetupRecordsItAndOpensTheWizard() {
        Application app = RuntimeEnvironment.getApplication();
        new ThemeAPKEnableReceiver().onReceive(app, new Intent()
                .putExtra("themeName", "Ocean").putExtra("themeType", "1")
                .putExtra("themePackageName", "com.fotoable.keyboard.ocean"));
        assertTrue(InstalledThemes.instance.packages.contains("com.fotoable.keyboard.ocean"));
        assertEquals(SetupWizardActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
