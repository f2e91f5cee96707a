/*
 * Slides a front layer up from the bottom to host one child fragment titled by a hub item, then
 * slides it back down and removes itself. setItem and setChildFragmentFactory must be called
 * before the view is created, because onCreateView reads both once. The isShown flag links opening
 * and closing: onCreateView sets it last and the first dismiss clears it, so repeated dismiss
 * calls animate and remove only once. A configuration change also dismisses.
 */
package com.elvitec.note.ui.note.draw.hub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elvitec.note.R;
import com.elvitec.note.bean.NoteHubBean;
import com.elvitec.note.databinding.FragmentPictureHubBackdropBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoteHubBackdropFragment extends Hilt_NoteHubBackdropFragment {
    public static final String TAG = "NoteHubBackdropFragment";
    /**
     * Supplies the title text; when null the title is left unset.
     */
    private NoteHubBean item;
    private boolean isShown = false;
    /**
     * Used once in onCreateView; when null the front layer opens with no content.
     */
    private ChildFragmentFactory childFragmentFactory;

    public void setItem(NoteHubBean item) {
        this.item = item;
    }

    public void setChildFragmentFactory(ChildFragmentFactory childFragmentFactory) {
        this.childFragmentFactory = childFragmentFactory;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        if (item != null) {
            getViewBinding().tvTitle.setText(item.getTitle());
        }
        // Kept invisible until the enter animation starts, so it does not show at its resting
        // place before being moved down.
        getViewBinding().mcvFrontLayer.setVisibility(View.INVISIBLE);
        if (childFragmentFactory != null) {
            Fragment childFragment = childFragmentFactory.createInstance();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container_hub_content, childFragment);
            // commitAllowingStateLoss lets the child be added even after the host's state has been
            // saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Posted so that layout has run and getMeasuredHeight gives the real height rather than 0,
        // which would make the slide a no-op.
        getViewBinding().mcvFrontLayer.post(() -> {
            int measuredHeight = getViewBinding().mcvFrontLayer.getMeasuredHeight();
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    getViewBinding().mcvFrontLayer.setVisibility(View.VISIBLE);
                }
            });
            animator.addUpdateListener(animation ->
                    getViewBinding().mcvFrontLayer
                            .setTranslationY(measuredHeight * (1.0f - animator.getAnimatedFraction())));
            animator.start();
        });
        // Tapping viewClose runs the animated dismiss.
        getViewBinding().viewClose.setOnClickListener(view -> dismiss());
        getViewBinding().mcvFrontLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consumes every touch on the front layer so it is not passed on to the views
                // behind it.
                return true;
            }
        });
        // Set last, so a dismiss before this point does nothing.
        isShown = true;
    }

    public void dismiss() {
        // Guards against a second dismiss, for example when a colour pick and a configuration
        // change both call it.
        if (!isShown) {
            return;
        }
        isShown = false;
        // Measured now; if the layer was never laid out this is 0, and the layer simply becomes
        // GONE at the end.
        int measuredHeight = getViewBinding().mcvFrontLayer.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE after sliding out, so the layer takes no space and no touches while removal
                // is pending.
                getViewBinding().mcvFrontLayer.setVisibility(View.GONE);
            }
        });
        // The animated value goes from 1 to 0, so the layer slides from open to hidden.
        animator.addUpdateListener(animation ->
                getViewBinding().mcvFrontLayer
                        .setTranslationY(measuredHeight * (1.0f - (float) animation.getAnimatedValue())));
        animator.start();
        // Removal is posted to the main thread after the 200 ms exit animation and checked with
        // isAdded, so a fragment that has already been detached is not removed a second time.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }, 200);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //配置变化时关闭Backdrop
        dismiss();
    }

    /**
     * Supplies the fragment shown in the front layer; onCreateView calls it, so the child is
     * created only once the backdrop's view exists.
     */
    interface ChildFragmentFactory {
        Fragment createInstance();
    }
}
