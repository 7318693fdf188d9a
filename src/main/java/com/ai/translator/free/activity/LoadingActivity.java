/*
 * Shows a loading screen with a frame animation and a progress bar driven through
 * LoadingViewModel. initView starts a 1.5 s decelerating ValueAnimator from 0 to 520 whose update
 * and end listeners pass values to the view model. It also launches the ad-load coroutine and
 * observes progressData with LoadingProgressObserver, which is given this activity. initData
 * starts the background frame animation and sets the bar's maximum to 1000. Back presses are
 * ignored, and onDestroy stops the frame animation.
 */
package com.ai.translator.free.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ai.translator.free.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.binding.LoadingBinding;
import app.ui.BaseBindingActivity;
import app.ui.LoadingProgressObserver;
import app.viewmodel.LoadAdCoroutineKt;
import app.viewmodel.LoadingViewModel;
import app.viewmodel.ProgressAnimationListener;
import app.viewmodel.ProgressAnimatorListener;

public final class LoadingActivity extends BaseBindingActivity {
   public static final int DEFAULT_RESULT_CODE = 0;
   public AnimationDrawable animation;
   /**
    * Resolved on first getValue, once the activity is attached, and scoped to this activity.
    */
   public final Lazy viewModel = LazyKt.lazy(new Function0() {
      @Override
      public final LoadingViewModel invoke() {
         ViewModel model = new ViewModelProvider(LoadingActivity.this).get(LoadingViewModel.class);
         return (LoadingViewModel) model;
      }
   });
   /**
    * Wall-clock milliseconds taken when the activity object is built, before onCreate runs.
    */
   public final long startTime;

   public LoadingActivity() {
      this.startTime = System.currentTimeMillis();
   }

   /**
    * The empty body swallows back presses, so the user cannot leave the loading screen this way.
    */
   @Override
   public void onBackPressed() {
   }

   @Override
   public void onDestroy() {
      // animation stays null when the background was not an AnimationDrawable, so it is checked
      // before stopping.
      AnimationDrawable drawable = this.animation;
      if (drawable != null) {
         drawable.stop();
      }

      super.onDestroy();
   }

@Override
public void initView() {
   LoadingViewModel model = (LoadingViewModel) this.viewModel.getValue();
   // With DecelerateInterpolator over 1500 ms, the values rise quickly at first and then slow as
   // they near 520.
   ValueAnimator animator = ValueAnimator.ofInt(0, 520);
   animator.setDuration(1500L);
   animator.setInterpolator(new DecelerateInterpolator());
   animator.addUpdateListener(new ProgressAnimatorListener(model));
   animator.addListener(new ProgressAnimationListener(model));
   animator.start();
   // The ad load starts alongside the animation, not after it ends.
   LoadAdCoroutineKt.launchLoadAd(model);
   ((LoadingViewModel) this.viewModel.getValue()).getProgressData().observe(this, new LoadingProgressObserver(this));
}

@Override
public void initData() {
   Drawable background = ((LoadingBinding) this.getBinding()).animatorIv.getBackground();
   // instanceof is also false for a null background, which leaves animation null.
   if (background instanceof AnimationDrawable) {
      AnimationDrawable drawable = (AnimationDrawable) background;
      this.animation = drawable;
      drawable.start();
   }

   ((LoadingBinding) this.getBinding()).progressBar.setMax(1000);
}

@Override
public ViewBinding inflateBinding() {
   View view = this.getLayoutInflater().inflate(R.layout.activity_loading, null, false);
   // id tracks the last lookup, so the exception names the first missing view in this fixed order.
   int id = R.id.animator_iv;
   ImageView animatorIv = (ImageView) view.findViewById(R.id.animator_iv);
   if (animatorIv != null) {
      id = R.id.logo;
      ImageView logo = (ImageView) view.findViewById(R.id.logo);
      if (logo != null) {
         id = R.id.progress;
         ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
         if (progress != null) {
            id = R.id.progress_percent;
            TextView progressPercent = (TextView) view.findViewById(R.id.progress_percent);
            if (progressPercent != null) {
               return new LoadingBinding((ConstraintLayout) view, animatorIv, logo, progress, progressPercent);
            }
         }
      }
   }

   String resourceName = view.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

@Override
public boolean isFullScreen() {
   return true;
}
}
