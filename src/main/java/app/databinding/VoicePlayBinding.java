/*
 * Exposes the eleven views of the activity_voice_play layout, among them a BarVisualizer, a
 * SeekBar, a ReflectionImageView and three ImageView buttons. Callers obtain an instance through
 * an inflate overload, which reaches ViewDataBinding.inflateInternal for activity_voice_play, or
 * through bind on a view already inflated from that layout. Overloads that omit the component
 * argument substitute DataBindingUtil.getDefaultComponent(). The abstract class leaves view lookup
 * and binding execution to a concrete subclass that the data binding library chooses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.widget.lzy.ReflectionImageView;

public abstract class VoicePlayBinding extends ViewDataBinding {
    @NonNull
    public final BarVisualizer visualizer;
    @NonNull
    public final ImageView playPauseButton;
    @NonNull
    public final ImageView forwardButton;
    @NonNull
    public final ImageView rewindButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final ReflectionImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView durationText;

    /**
     * Every view argument arrives already resolved, and each is stored once in a final field, so
     * replacing a view later requires a new binding.
     */
    public VoicePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BarVisualizer visualizer, ImageView playPauseButton, ImageView forwardButton,
            ImageView rewindButton, ConstraintLayout rootLayout, SeekBar progressBar,
            ReflectionImageView coverImage, TextView titleText, Toolbar toolbar,
            TextView positionText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visualizer = visualizer;
        this.playPauseButton = playPauseButton;
        this.forwardButton = forwardButton;
        this.rewindButton = rewindButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.positionText = positionText;
        this.durationText = durationText;
    }

    @NonNull
    public static VoicePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against root to get layout parameters. The binding is returned either way, and
        // attachToRoot decides whether the view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VoicePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VoicePlayBinding>inflateInternal(inflater, R.layout.activity_voice_play, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VoicePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return ViewDataBinding.<VoicePlayBinding>inflateInternal(inflater, R.layout.activity_voice_play, null, false, component);
    }

    public static VoicePlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VoicePlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind helper returns a plain ViewDataBinding, hence the cast.
        return (VoicePlayBinding)bind(component, view, R.layout.activity_voice_play);
    }
}
