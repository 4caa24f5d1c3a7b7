package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the activity_piano_blocks layout: the game host and its result panel.
 */
public abstract class ActivityPianoBlocksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView randomButton;

  @NonNull
  public final ImageView restartButton;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final ConstraintLayout resultPanel;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView comboText;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalText;

  public ActivityPianoBlocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exitButton, FrameLayout mainView, ImageView coverImage, ImageView randomButton,
      ImageView restartButton, ImageView recordImage, ConstraintLayout resultPanel,
      LinearLayout bottomBar, ConstraintLayout rootLayout, TextView comboText, ImageView star1,
      ImageView star2, ImageView star3, TextView timeText, TextView durationText,
      TextView scoreText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.mainView = mainView;
    this.coverImage = coverImage;
    this.randomButton = randomButton;
    this.restartButton = restartButton;
    this.recordImage = recordImage;
    this.resultPanel = resultPanel;
    this.bottomBar = bottomBar;
    this.rootLayout = rootLayout;
    this.comboText = comboText;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.timeText = timeText;
    this.durationText = durationText;
    this.scoreText = scoreText;
    this.totalText = totalText;
  }
}
