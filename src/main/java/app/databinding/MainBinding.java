/*
 * Binds the seventeen required views of the fragment_main layout, whose root must be a
 * NestedScrollView, to typed final fields. inflate builds the view tree and passes its root to
 * bind. bind looks the views up one by one inside a labelled block. Each miss breaks out to a
 * single throw that reports the id last tried. Only when every lookup succeeds is the private
 * constructor called, so a binding never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldemex.gangqin.R;

/**
 * Typed handles to the views of fragment_main, the home tab.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View beatEntry;

  /**
   * The six *Fav fields are the only ones typed as ImageView. The rest are plain View, so callers
   * need a cast for anything beyond View methods.
   */
  @NonNull
  public final ImageView xiaoXingXingFav;

  @NonNull
  public final ImageView luoChuanFav;

  @NonNull
  public final ImageView sanYeFav;

  @NonNull
  public final ImageView kaNongFav;

  @NonNull
  public final ImageView yuanWuFav;

  @NonNull
  public final ImageView niuNaiFav;

  @NonNull
  public final View xiaoXingXingPlay;

  @NonNull
  public final View luoChuanPlay;

  @NonNull
  public final View sanYePlay;

  @NonNull
  public final View moreScoresEntry;

  @NonNull
  public final View moreSongsEntry;

  @NonNull
  public final View kaKaScore;

  @NonNull
  public final View yuanWuScore;

  @NonNull
  public final View niuNaiScore;

  @NonNull
  public final View pianoEntry;

  @NonNull
  public final View practiceEntry;

  /**
   * Parameter order must match the argument order in bind's return. Most parameters are plain
   * View, so swapping two of them would still compile and silently exchange the fields.
   */
  private MainBinding(@NonNull NestedScrollView rootView, @NonNull View beatEntry, @NonNull ImageView xiaoXingXingFav, @NonNull ImageView luoChuanFav, @NonNull ImageView sanYeFav, @NonNull ImageView kaNongFav, @NonNull ImageView yuanWuFav, @NonNull ImageView niuNaiFav, @NonNull View xiaoXingXingPlay, @NonNull View luoChuanPlay, @NonNull View sanYePlay, @NonNull View moreScoresEntry, @NonNull View moreSongsEntry, @NonNull View kaKaScore, @NonNull View yuanWuScore, @NonNull View niuNaiScore, @NonNull View pianoEntry, @NonNull View practiceEntry) {
    this.rootView = rootView;
    this.beatEntry = beatEntry;
    this.xiaoXingXingFav = xiaoXingXingFav;
    this.luoChuanFav = luoChuanFav;
    this.sanYeFav = sanYeFav;
    this.kaNongFav = kaNongFav;
    this.yuanWuFav = yuanWuFav;
    this.niuNaiFav = niuNaiFav;
    this.xiaoXingXingPlay = xiaoXingXingPlay;
    this.luoChuanPlay = luoChuanPlay;
    this.sanYePlay = sanYePlay;
    this.moreScoresEntry = moreScoresEntry;
    this.moreSongsEntry = moreSongsEntry;
    this.kaKaScore = kaKaScore;
    this.yuanWuScore = yuanWuScore;
    this.niuNaiScore = niuNaiScore;
    this.pianoEntry = pianoEntry;
    this.practiceEntry = practiceEntry;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added below, and bind
    // still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at the throw it holds the first id not found. For
    // example, if h1 to h5 are found but h6 is missing, the message names h6 and no later lookups
    // run.
    missingId: {
      // Field names do not repeat layout ids: beatEntry is beat, the *Fav images are h1 to h6, the
      // *Play views m1 to m3, and the *Score views mu1 to mu3. A layout edit must keep these ids.
      id = R.id.beat;
      View beatEntry = ViewBindings.findChildViewById(rootView, id);
      if (beatEntry == null) {
        break missingId;
      }

      id = R.id.h1;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment rather than coming back null.
      ImageView xiaoXingXingFav = ViewBindings.findChildViewById(rootView, id);
      if (xiaoXingXingFav == null) {
        break missingId;
      }

      id = R.id.h2;
      ImageView luoChuanFav = ViewBindings.findChildViewById(rootView, id);
      if (luoChuanFav == null) {
        break missingId;
      }

      id = R.id.h3;
      ImageView sanYeFav = ViewBindings.findChildViewById(rootView, id);
      if (sanYeFav == null) {
        break missingId;
      }

      id = R.id.h4;
      ImageView kaNongFav = ViewBindings.findChildViewById(rootView, id);
      if (kaNongFav == null) {
        break missingId;
      }

      id = R.id.h5;
      ImageView yuanWuFav = ViewBindings.findChildViewById(rootView, id);
      if (yuanWuFav == null) {
        break missingId;
      }

      id = R.id.h6;
      ImageView niuNaiFav = ViewBindings.findChildViewById(rootView, id);
      if (niuNaiFav == null) {
        break missingId;
      }

      id = R.id.m1;
      View xiaoXingXingPlay = ViewBindings.findChildViewById(rootView, id);
      if (xiaoXingXingPlay == null) {
        break missingId;
      }

      id = R.id.m2;
      View luoChuanPlay = ViewBindings.findChildViewById(rootView, id);
      if (luoChuanPlay == null) {
        break missingId;
      }

      id = R.id.m3;
      View sanYePlay = ViewBindings.findChildViewById(rootView, id);
      if (sanYePlay == null) {
        break missingId;
      }

      id = R.id.more_gqp;
      View moreScoresEntry = ViewBindings.findChildViewById(rootView, id);
      if (moreScoresEntry == null) {
        break missingId;
      }

      id = R.id.more_midi;
      View moreSongsEntry = ViewBindings.findChildViewById(rootView, id);
      if (moreSongsEntry == null) {
        break missingId;
      }

      id = R.id.mu1;
      View kaKaScore = ViewBindings.findChildViewById(rootView, id);
      if (kaKaScore == null) {
        break missingId;
      }

      id = R.id.mu2;
      View yuanWuScore = ViewBindings.findChildViewById(rootView, id);
      if (yuanWuScore == null) {
        break missingId;
      }

      id = R.id.mu3;
      View niuNaiScore = ViewBindings.findChildViewById(rootView, id);
      if (niuNaiScore == null) {
        break missingId;
      }

      id = R.id.piano;
      View pianoEntry = ViewBindings.findChildViewById(rootView, id);
      if (pianoEntry == null) {
        break missingId;
      }

      id = R.id.select;
      View practiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (practiceEntry == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException
      // unless the layout root is a NestedScrollView.
      return new MainBinding((NestedScrollView) rootView, beatEntry, xiaoXingXingFav, luoChuanFav, sanYeFav, kaNongFav, yuanWuFav, niuNaiFav, xiaoXingXingPlay, luoChuanPlay, sanYePlay, moreScoresEntry, moreSongsEntry, kaKaScore, yuanWuScore, niuNaiScore, pianoEntry, practiceEntry);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // and it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
