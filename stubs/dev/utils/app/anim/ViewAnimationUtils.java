// Stand-in for DevUtils (dev.utils.app.anim; not served by any registry): only the members this app calls.
package dev.utils.app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewAnimationUtils {
    /** Whether each view fading with banClick was clickable before, until its fade ends. */
    private static final Map<View, Boolean> CLICKABLE = new WeakHashMap<>();

    private ViewAnimationUtils() {
    }

    /** Shows the view, fading it in from transparent over durationMillis; banClick: not clickable while fading. */
    public static void visibleViewByAlpha(View view, long durationMillis, boolean banClick) {
        fade(view, 0f, 1f, View.VISIBLE, durationMillis, banClick);
    }

    /** Fades the view out over durationMillis, then makes it GONE; banClick: not clickable while fading. */
    public static void goneViewByAlpha(View view, long durationMillis, boolean banClick) {
        fade(view, 1f, 0f, View.GONE, durationMillis, banClick);
    }

    private static void fade(View view, float from, float to, int endVisibility, long durationMillis, boolean banClick) {
        // A fade still running ends here, its listener putting the view's state back first.
        view.animate().cancel();
        if (banClick && !CLICKABLE.containsKey(view)) {
            CLICKABLE.put(view, view.isClickable());
            view.setClickable(false);
        }
        view.setAlpha(from);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(to).setDuration(durationMillis).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setVisibility(endVisibility);
                view.setAlpha(1f);
                Boolean clickable = CLICKABLE.remove(view);
                if (clickable != null) {
                    view.setClickable(clickable);
                }
            }
        });
    }
}
