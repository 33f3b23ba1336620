/*
 * Shows a dialog in the customDialog style asking for the keyboard to be turned on, with its title
 * and message built from the keyboard's name. The enable button only dismisses the dialog;
 * whatever closes it, the dismiss listener then calls the caller's DismissListener, so any
 * follow-up step belongs in that callback.
 */
package dialog;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * Asks the user to turn the keyboard on; closing it tells the listener.
 */
public final class SetupDialog extends Dialog {

    public SetupDialog(Context context, final DismissListener listener) {
        super(context, R.style.customDialog);
        setContentView(R.layout.ai_wizard_enable_keyboard_1);
        // The app's name is filled into both string templates, so the title and the message name
        // the same keyboard.
        String name = context.getString(R.string.english_ime_name);
        ((TextView) findViewById(R.id.foto_wizard_title)).setText(context.getString(R.string.enable_keyboard, name));
        ((TextView) findViewById(R.id.setup_wizard_dialog)).setText(context.getString(R.string.setup_wizard_dialog, name));
        findViewById(R.id.foto_wizard_enable_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    public interface DismissListener {
        void onDismiss();
    }
}
