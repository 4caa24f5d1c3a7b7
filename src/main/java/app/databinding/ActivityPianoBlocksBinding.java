/*
 * Abstract data-binding holder with seventeen final, non-null view references: a game frame, image
 * views, a result panel holding a row of three star images, the root layout and five text views. A
 * subclass locates the views and passes them to the constructor, which stores each one once.
 */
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
  public final FrameLayout gameFrame;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView randomButton;

  @NonNull
  public final ImageView restartButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ConstraintLayout resultPanel;

  @NonNull
  public final LinearLayout starRow;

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
  public final TextView restartLabel;

  @NonNull
  public final TextView randomLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView favoriteLabel;

  /**
   * Eight ImageView and five TextView parameters sit side by side, so the compiler cannot catch
   * two of the same type being swapped; callers must follow this parameter order exactly, or a
   * field will silently point at the wrong view.
   */
  public ActivityPianoBlocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exitButton, FrameLayout gameFrame, ImageView logoImage, ImageView randomButton,
      ImageView restartButton, ImageView favoriteButton, ConstraintLayout resultPanel,
      LinearLayout starRow, ConstraintLayout rootLayout, TextView comboText, ImageView star1,
      ImageView star2, ImageView star3, TextView restartLabel, TextView randomLabel,
      TextView scoreText, TextView favoriteLabel) {
    // The base binding must be initialised before any field is assigned; after this constructor no
    // field changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.gameFrame = gameFrame;
    this.logoImage = logoImage;
    this.randomButton = randomButton;
    this.restartButton = restartButton;
    this.favoriteButton = favoriteButton;
    this.resultPanel = resultPanel;
    this.starRow = starRow;
    this.rootLayout = rootLayout;
    this.comboText = comboText;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.restartLabel = restartLabel;
    this.randomLabel = randomLabel;
    this.scoreText = scoreText;
    this.favoriteLabel = favoriteLabel;
  }
}
