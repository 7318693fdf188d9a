/*
 * Lets the user pick a language for one of three modes, chosen by the int "chooseType" extra (81,
 * 82 or 83), then saves the choice and closes with RESULT_OK. initView reads the mode, logs an
 * entry event to Firebase Analytics, builds the LanguageListAdapter and starts loading a native
 * ad. initData then styles the views, sends both the auto-detect row and the list to one selection
 * action, and scrolls to the current pick once the activity is resumed. initData uses the adapter
 * made in initView, so initView must run first. chooseType decides which LanguageCatalog field and
 * list each step uses.
 */
package com.ai.translator.free.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ads.AdManager;
import app.translate.list.LanguageListAdapter;
import app.data.Analytics;
import app.data.LanguageCatalog;
import app.translate.core.main.data.LanguagePreferences;
import app.translate.core.main.databinding.ActivityChooseLanguageBinding;
import app.ui.BackHomeClickListener;
import app.ui.BaseBindingActivity;
import app.ui.ChooseLanguageAdObserver;
import app.ui.AutoDetectClickListener;
import app.ui.ChooseLanguageVpnPermissionCallback;
import app.translate.core.main.viewmodel.ChooseLanguageViewModel;
import app.viewmodel.LoadNativeAdCoroutine;
import common.util.Extensions;

public final class ChooseLanguageActivity extends BaseBindingActivity {
  public static final int DEFAULT_RESULT_CODE = 0;
  public LanguageListAdapter adapter;

  /**
   * Holds 81 until initView replaces it with the intent extra. Mode 81 shows the auto-detect row
   * and scrolls to currentFromLanguage, 82 scrolls to currentToLanguage, 83 scrolls within
   * ocrLanguages, and any other value scrolls to position 0.
   */
  public int chooseType;

  /**
   * Deferred with LazyKt.lazy so the ViewModelProvider runs on first use, not in the constructor
   * before the activity is attached.
   */
  public final Lazy viewModel;

  public ChooseLanguageActivity() {
    // Registration must happen while the activity is being constructed, before it reaches STARTED;
    // results are handled by ChooseLanguageVpnPermissionCallback.
    this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChooseLanguageVpnPermissionCallback(this));
    this.chooseType = 81;
    this.viewModel = LazyKt.lazy(new Function0() {
      @Override
      public final ChooseLanguageViewModel invoke() {
        final ViewModel model = new ViewModelProvider(ChooseLanguageActivity.this).get(ChooseLanguageViewModel.class);
        return (ChooseLanguageViewModel) model;
      }
    });
  }

  /**
   * The ViewModelProvider is scoped to this activity, so the same ChooseLanguageViewModel survives
   * configuration changes.
   */
  public final ChooseLanguageViewModel getViewModel() {
    return (ChooseLanguageViewModel) this.viewModel.getValue();
  }

  public static final void finishWithResult(ChooseLanguageActivity activity) {
    // RESULT_OK lets the caller tell a language was picked from a plain back
    // press.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void initView() {
    // A missing "from" extra is logged as an empty source string. Analytics.analytics must
    // already be set, or this throws NullPointerException.
    String from = this.getIntent().getStringExtra("from");
    // A missing extra falls back to 81, the same as the field's starting value.
    int type = this.getIntent().getIntExtra("chooseType", 81);
    this.chooseType = type;
    // Modes 81 and 83 log a detect entry, and every other mode, 82 included, logs a translate
    // entry. For example, chooseType 82 with "from" set to "home" logs language_translate_enter
    // with source "home".
    if (type != 81 && type != 83) {
      FirebaseAnalytics analytics = Analytics.analytics;
      Bundle params = new Bundle();
      if (from == null) {
        from = "";
      }

      params.putString("source", from);
      analytics.logEvent("language_translate_enter", params);
    } else {
      FirebaseAnalytics analytics = Analytics.analytics;
      Bundle params = new Bundle();
      if (from == null) {
        from = "";
      }

      params.putString("source", from);
      analytics.logEvent("language_detect_enter", params);
    }

    // The adapter is given the same mode; initData later attaches it to the RecyclerView and sets
    // its selectionCallback.
    this.adapter = new LanguageListAdapter(this.chooseType);
    // Observing with this activity as the lifecycle owner means the observer is dropped when the
    // activity is destroyed.
    this.getViewModel().nativeAd.observe(this, new ChooseLanguageAdObserver(this));
    ChooseLanguageViewModel model = this.getViewModel();
    LoadNativeAdCoroutine.launchLoadNativeAd(model);
    AdManager.INSTANCE.preloadAds();
  }

  @Override
  public void initData() {
    LinearLayout autoContainer = ((ActivityChooseLanguageBinding) this.getBinding()).autoContainer;
    Extensions.setRoundCorners(autoContainer, 8);
    RecyclerView languageRv = ((ActivityChooseLanguageBinding) this.getBinding()).languageRv;
    Extensions.setRoundCorners(languageRv, 8);
    ((ActivityChooseLanguageBinding) this.getBinding()).autoContainer.setVisibility(this.chooseType == 81 ? View.VISIBLE : View.GONE);
    ImageView autoChosenFlag = ((ActivityChooseLanguageBinding) this.getBinding()).autoChosenFlag;
    // The check mark reflects the stored source language as it is when initData runs; later picks
    // do not update it here.
    autoChosenFlag.setVisibility(LanguageCatalog.currentFromLanguage.isAutoDetect() ? View.VISIBLE : View.GONE);
    ((ActivityChooseLanguageBinding) this.getBinding()).back.setOnClickListener(new BackHomeClickListener(this));

    // One action serves both the auto-detect row and list taps. It logs the LanguageCatalog value
    // for the mode, saves preferences, then finishes. It reads LanguageCatalog when invoked, so
    // the pick must already be stored there by then. For example, in mode 82 it logs
    // language_translate_select with currentToLanguage.getLanguage().
    final class SelectLanguageAction extends Lambda implements Function0 {
      SelectLanguageAction() {
        super(0);
      }

      @Override
      public Object invoke() {
        int type = ChooseLanguageActivity.this.chooseType;
        if (type != 81 && type != 83) {
          FirebaseAnalytics analytics = Analytics.analytics;
          Bundle params = new Bundle();
          params.putString("language", LanguageCatalog.currentToLanguage.getLanguage());
          analytics.logEvent("language_translate_select", params);
        } else {
          FirebaseAnalytics analytics = Analytics.analytics;
          Bundle params = new Bundle();
          params.putString("language", LanguageCatalog.currentFromLanguage.getLanguage());
          analytics.logEvent("language_detect_select", params);
        }

        // Preferences are written before finishWithResult, so the choice is saved by the time the
        // caller gets RESULT_OK.
        LanguagePreferences.INSTANCE.save();
        ChooseLanguageActivity.finishWithResult(ChooseLanguageActivity.this);
        return Unit.INSTANCE;
      }
    }

    SelectLanguageAction selectAction = new SelectLanguageAction();
    ((ActivityChooseLanguageBinding) this.getBinding()).autoContainer.setOnClickListener(new AutoDetectClickListener(selectAction));
    LanguageListAdapter listAdapter = this.adapter;
    // With the same action on the adapter, list taps and the auto-detect row end the same way.
    listAdapter.selectionCallback = selectAction;
    ((ActivityChooseLanguageBinding) this.getBinding()).languageRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    RecyclerView list = ((ActivityChooseLanguageBinding) this.getBinding()).languageRv;
    listAdapter = this.adapter;
    list.setAdapter(listAdapter);

    // Coroutine body run by the lifecycle scope; it scrolls the list so the language chosen for
    // this mode is in view.
    final class ScrollToSelectedLanguage extends SuspendLambda implements Function2<Object, Object, Object> {
      ScrollToSelectedLanguage(Continuation completion) {
        super(2, completion);
      }

      @Override
      public Object invoke(Object scope, Object completion) {
        return ((ScrollToSelectedLanguage) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation create(Object value, Continuation<?> completion) {
        return new ScrollToSelectedLanguage(completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RecyclerView recyclerView = ((ActivityChooseLanguageBinding) ChooseLanguageActivity.this.getBinding()).languageRv;
        // Scroll to the language currently chosen for this list
        int position;
        switch (ChooseLanguageActivity.this.chooseType) {
          default:
            position = 0;
            break;
          case 81:
            // indexOf gives -1 when the current language is not in the list. For example, in mode
            // 82 with currentToLanguage at index 12, the list scrolls to position 12.
            position = LanguageCatalog.languages.indexOf(LanguageCatalog.currentFromLanguage);
            break;
          case 82:
            position = LanguageCatalog.languages.indexOf(LanguageCatalog.currentToLanguage);
            break;
          case 83:
            position = LanguageCatalog.ocrLanguages.indexOf(LanguageCatalog.currentCorFromLanguage);
        }

        recyclerView.scrollToPosition(position);
        return Unit.INSTANCE;
      }
    }

    // launchWhenResumed holds the scroll until the activity is RESUMED, after the layout manager
    // and adapter set above are attached. The null continuation is the usual start value for a
    // fresh coroutine body.
    LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new ScrollToSelectedLanguage(null));
  }

  @Override
  public ViewBinding inflateBinding() {
    View view = this.getLayoutInflater().inflate(R.layout.activity_choose_language, null, false);
    // id always holds the last view looked up, so the exception names the first required view that
    // is missing. For example, if ad_container and auto_chosen_flag exist but auto_container does
    // not, id is R.id.auto_container and the chain stops there.
    int id = R.id.ad_container;
    FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.ad_container);
    if (adContainer != null) {
      id = R.id.auto_chosen_flag;
      ImageView autoChosenFlag = (ImageView) view.findViewById(R.id.auto_chosen_flag);
      if (autoChosenFlag != null) {
        id = R.id.auto_container;
        LinearLayout autoContainer = (LinearLayout) view.findViewById(R.id.auto_container);
        if (autoContainer != null) {
          id = R.id.auto_language_name;
          TextView autoLanguageName = (TextView) view.findViewById(R.id.auto_language_name);
          if (autoLanguageName != null) {
            id = R.id.back;
            ImageView back = (ImageView) view.findViewById(R.id.back);
            if (back != null) {
              id = R.id.language_rv;
              RecyclerView languageRv = (RecyclerView) view.findViewById(R.id.language_rv);
              if (languageRv != null) {
                id = R.id.title;
                ConstraintLayout title = (ConstraintLayout) view.findViewById(R.id.title);
                if (title != null) {
                  // The root is cast to ConstraintLayout, so a layout with a different root type
                  // throws ClassCastException.
                  return new ActivityChooseLanguageBinding((ConstraintLayout) view, adContainer, autoChosenFlag,
                      autoContainer, autoLanguageName, back, languageRv, title);
                }
              }
            }
          }
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed runs only when AdManager invokes this callback, so the screen closes
    // after the interstitial step. The lambda returns Unit because the callback is a Kotlin
    // function type.
    AdManager.INSTANCE.showBackMainInterstitial(this, () -> {
      super.onBackPressed();
      return Unit.INSTANCE;
    });
  }
}
