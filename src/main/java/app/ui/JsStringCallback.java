/*
 * Receives a WebView JavaScript evaluation result and stores it in a shared reference, unwrapping
 * and trimming it first when it looks like a JSON string literal.
 */
package app.ui;

import android.webkit.ValueCallback;

import com.google.gson.JsonParser;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class JsStringCallback implements ValueCallback<String> {
    public final Ref.ObjectRef result;

    public JsStringCallback(Ref.ObjectRef result) {
        this.result = result;
    }

    @Override
    public final void onReceiveValue(String value) {
        Ref.ObjectRef result = this.result;
        // JavaScript string results arrive wrapped in quotes
        if (StringsKt.startsWith(value, "\"", false) && StringsKt.endsWith(value, "\"", false)) {
            // JSON parsing also resolves escapes, so "\" hi\\n\"" becomes "hi" after the trim.
            String unquoted = JsonParser.parseString(value).getAsString();
            value = StringsKt.trim((CharSequence) unquoted).toString();
        }
        // Results without surrounding quotes, such as numbers or objects, are stored unchanged.
        result.element = value;
    }
}
