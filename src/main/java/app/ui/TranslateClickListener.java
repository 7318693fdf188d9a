/*
 * Handles the home translate button. It logs analytics events and takes the trimmed input text, or
 * a greeting if the input is empty. It then disables the controls, shows a loading dialog, and
 * either posts the no-network code 114 to the view model's translateResult or launches a
 * TranslateTimeoutTask. Afterwards it clears the first-text-translation flag and hides the cover,
 * finger, hint and top-cover views. Controls stay disabled here; TranslateResultLambda is what
 * turns them back on.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import app.binding.ChatScreenBinding;
import app.data.Analytics;
import app.data.LanguageCatalog;
import app.ui2.AppContext;
import app.ui2.Prefs;
import app.viewmodel.MainViewModel;
import app.viewmodel.TranslateTimeoutTask;
import com.ai.translator.free.R;
import com.ai.translator.free.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class TranslateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TranslateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // The cover is read here, before it is hidden below, so the event records whether it was
        // still visible at the moment of the click.
        CoverVisibilityLogLambda coverLog = new CoverVisibilityLogLambda(activity);
        coverLog.invoke(new ParametersBuilder());
        FirebaseAnalytics analytics = Analytics.analytics;
        ParametersBuilder coverParams = new ParametersBuilder();
        coverLog.invoke(coverParams);
        analytics.logEvent("text_show_trans", coverParams.getBundle());
        // Leading and trailing whitespace is stripped. An input of only spaces becomes empty and
        // falls back to the hello string.
        String text = StringsKt.trim(((ChatScreenBinding) activity.getBinding()).input.getText().toString()).toString();
        if (text == null || text.length() == 0) {
            text = activity.getString(R.string.hello);
        }
        // Because of the fallback, this is false only if the hello resource itself is empty.
        if (text.length() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "home");
            FirebaseAnalytics translateAllAnalytics = Analytics.analytics;
            Bundle translateAllBundle = new Bundle();
            translateAllBundle.putString("source", "home");
            translateAllAnalytics.logEvent("translate_all", translateAllBundle);
            // Controls are turned off before the request starts, so further taps cannot start
            // another request while this one runs.
            activity.setControlsEnabled(false);
            activity.showLoadingDialog(activity.getString(R.string.translating));
            MainViewModel viewModel = activity.getViewModel();
            Objects.requireNonNull(viewModel);
            NetworkStateLogLambda networkLog = NetworkStateLogLambda.INSTANCE;
            networkLog.invoke(new ParametersBuilder());
            FirebaseAnalytics homeAnalytics = Analytics.analytics;
            ParametersBuilder networkParams = new ParametersBuilder();
            networkLog.invoke(networkParams);
            homeAnalytics.logEvent("home_translate_all", networkParams.getBundle());
            // The network is checked once, at click time. With no active network the task is never
            // created, and 114 is set on translateResult synchronously.
            if (AppContext.context.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
                // 114 signals that no network is available
                viewModel.translateResult.setValue(114);
            } else {
                Bundle languageBundle = new Bundle();
                String language = LanguageCatalog.currentFromLanguage.getLanguage();
                languageBundle.putString("language1", language);
                String secondLanguage = LanguageCatalog.currentToLanguage.getLanguage();
                languageBundle.putString("language2", secondLanguage);
                FirebaseAnalytics translateAnalytics = Analytics.analytics;
                Bundle translateBundle = new Bundle();
                String firstLanguage = LanguageCatalog.currentFromLanguage.getLanguage();
                translateBundle.putString("language1", firstLanguage);
                String otherLanguage = LanguageCatalog.currentToLanguage.getLanguage();
                translateBundle.putString("language2", otherLanguage);
                translateAnalytics.logEvent("home_translate", translateBundle);
                // The click time goes to the task together with an IntRef that starts at 118. The
                // IntRef is a mutable box the task can overwrite, and 118 remains if the task
                // never writes to it.
                long currentTimeMillis = System.currentTimeMillis();
                Ref.IntRef resultCode = new Ref.IntRef();
                resultCode.element = 118;
                new TranslateTimeoutTask(viewModel, resultCode, text, currentTimeMillis).launch();
            }
            // The flag is cleared on every non-empty translate, online or not, and the change is
            // applied asynchronously.
            Prefs.prefs.edit().putBoolean("isTextTransFirst", false).apply();
            // 8 is View.GONE, so these four views also stop taking layout space.
            View cover = ((ChatScreenBinding) activity.getBinding()).cover;
            cover.setVisibility(8);
            View fingerView = ((ChatScreenBinding) activity.getBinding()).fingerView;
            fingerView.setVisibility(8);
            View hintText = ((ChatScreenBinding) activity.getBinding()).hintText;
            hintText.setVisibility(8);
            View topCover = ((ChatScreenBinding) activity.getBinding()).topCover;
            topCover.setVisibility(8);
        } else {
            // Reached only when the text is empty. Controls are turned on, the user is asked for
            // text, and no request is made.
            activity.setControlsEnabled(true);
            String string = activity.getString(R.string.please_input_text);
            Toasts.toast(string);
        }
    }
}
