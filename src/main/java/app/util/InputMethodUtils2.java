package app.util;

import ai.keyboard.ime.AiApp;

import android.content.Context;
import android.graphics.PointF;
import android.os.IBinder;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import app.ui.handlers.AppVersionExtractor;

import buffer.CharArrayBuffer;

import http.NameValuePair;

import java.util.List;

import json.JsonReader;

import parser.JsonConverter;
import parser.JsonValueParser;

public final class InputMethodUtils2 implements JsonConverter {

    public static final InputMethodUtils2 INSTANCE = new InputMethodUtils2();


    /**
     * Quoting is forced by the flag, or by any character from the separator list, including space
     * and tab. The scan stops at the first hit. Backslash and double quote are escaped even when
     * unquoted. Example: a"b becomes "a\"b".
     */
    public static void writeQuotedValue(CharArrayBuffer buf, String str, boolean quote) {
        if (!quote) {
            for (int i = 0; i < str.length() && !quote; i++) {
                quote = " ;,:@()<>\\\"/[]?={}\t".indexOf(str.charAt(i)) >= 0;
            }
        }
        if (quote) {
            buf.append('"');
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            boolean escape = "\"\\".indexOf(ch) >= 0;
            if (escape) {
                buf.append('\\');
            }
            buf.append(ch);
        }
        if (quote) {
            buf.append('"');
        }
    }

    public static void writeNameValuePair(CharArrayBuffer buf,
                                          NameValuePair nvp,
                                          boolean useQuotes) {
        // Pre-sizes for name, '=', value and two quotes. Example: name "q", value "a b" gives 1 +
        // 1 + 3 + 2 = 7. Escapes can still grow the buffer.
        AppUtils.checkNotNull(nvp, "Name / value pair");

        int len = nvp.getName().length();
        String value = nvp.getValue();
        if (value != null) {
            len += 1 + value.length() + 2;
        }
        buf.ensureCapacity(len);

        buf.append(nvp.getName());
        String val = nvp.getValue();
        // A null value writes the bare name with no '='.
        if (val != null) {
            buf.append('=');
            writeQuotedValue(buf, val, useQuotes);
        }
    }

    /**
     * Returns the first enabled method that has a "voice" subtype and a package starting with
     * "com.google.android", or null if none matches.
     */
    public static InputMethodInfo findVoiceInputMethod(InputMethodManager imm) {
        List<InputMethodInfo> ims = imm.getEnabledInputMethodList();
        for (InputMethodInfo info : ims) {
            for (int i = 0; i < info.getSubtypeCount(); ++i) {
                InputMethodSubtype ims2 = info.getSubtypeAt(i);
                if ("voice".equals(ims2.getMode())) {
                    if (info.getComponent().getPackageName().startsWith("com.google.android")) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    public static void switchToVoiceInputMethod(IBinder windowToken) {
        // Any exception is printed and swallowed, so callers never see a failure. Only the first
        // enabled subtype is used.
        try {
            InputMethodManager imm = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodInfo info = findVoiceInputMethod(imm);
            List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(info, true);
            InputMethodSubtype subtype = null;
            if (subtypes.size() > 0) {
                subtype = subtypes.get(0);
            }
            if (info != null && subtype != null) {
                imm.setInputMethodAndSubtype(windowToken, info.getId(), subtype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as switchToVoiceInputMethod but without a catch, so exceptions reach the caller.
     */
    public static boolean isVoiceInputAvailable() {
        InputMethodManager imm = (InputMethodManager) AiApp.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodInfo info = findVoiceInputMethod(imm);
        List<InputMethodSubtype> subtypes = imm.getEnabledInputMethodSubtypeList(info, true);
        InputMethodSubtype subtype = null;
        if (subtypes.size() > 0) {
            subtype = subtypes.get(0);
        }
        return info != null && subtype != null;
    }


    @Override
    public Object read(JsonReader jsonReader, float density) {
        PointF pointF;
        // Tokens 1 and 3 go to JsonValueParser. Token 7 reads the next two numbers as x and y,
        // each scaled by density. Example: 2 and 3 with density 1.5 give (3.0, 4.5).
        int t = jsonReader.peek();
        switch (t) {
            case 1:
                return JsonValueParser.parse(jsonReader, density);
            case 3:
                pointF = JsonValueParser.parse(jsonReader, density);
                break;
            case 7:
                pointF = new PointF(((float) jsonReader.nextDouble()) * density, ((float) jsonReader.nextDouble()) * density);
                // Values after the second number are skipped.
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                break;
            default:
                // Any other token fails, naming the token in the message.
                StringBuilder append = AppVersionExtractor.startBuilder("Cannot convert json to point. Next token is ");
                append.append(com.google.android.gms.measurement.internal.b_2.b(t));
                throw new IllegalArgumentException(append.toString());
        }
        return pointF;
    }


}
