/*
 * Shows an About screen with a custom title bar and the app's version name, and closes itself when
 * the user taps the main layout. All the work happens in onCreate. The other lifecycle overrides
 * only call through to Activity.
 */
package ai.keyboard.ime;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AboutActivity
        extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The custom title must be requested before super.onCreate and setContentView, because
        // Android rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Window window = getWindow();
        // The title layout can only be set once the content view exists, so this line follows
        // setContentView.
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.ai_about_me_titlebar);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.bkcolor));

        ((RelativeLayout) findViewById(R.id.about_me_rl)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                AboutActivity.this.finish();
            }
        });
        TextView versionText = (TextView) findViewById(R.id.ime_version_tv);
        {
            // The version is read through the application singleton's PackageManager, so
            // AiApp.onCreate must already have set AiApp.instance.
            Context context = AiApp.instance;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = null;
            String version = "";
            try
            {
                packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                version = packInfo.versionName;
            } catch (PackageManager.NameNotFoundException e)
            {
                // If the package lookup fails, version keeps its empty default and the text view
                // shows nothing.
                e.printStackTrace();
            }
            versionText.setText(version);
        }

    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onRestart()
    {
        super.onRestart();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }
}
