/*
 * Binds the item_row layout, whose root is a SwipeRevealLayout, to typed fields for its delete
 * button, title and time texts and inner ConstraintLayout. Both inflate overloads funnel into
 * bind, which looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The binding holds view references only and sets no content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.beldemex.gangqin.R;

/**
 * A binding representation of the app:layout/item_row layout.
 */
public final class ItemRowBinding implements ViewBinding {

    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView drawTimeText;

    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * This is the same object as rootView, because bind passes the root itself here, so swipe
     * calls may go through either field.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    private ItemRowBinding(@NonNull SwipeRevealLayout rootView , @NonNull ImageView deleteButton
            , @NonNull TextView drawTimeText , @NonNull ConstraintLayout itemLayout
            , @NonNull SwipeRevealLayout swipeLayout , @NonNull TextView timeText
            , @NonNull TextView titleText
            ) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.drawTimeText = drawTimeText;
        this.itemLayout = itemLayout;
        this.swipeLayout = swipeLayout;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Attaching through addView rather than through the inflater keeps a single path into
        // bind; a null parent with attachToRoot true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out of this block leaves id
        // naming exactly the missing view; of btnDelete, drawTime, item, time and tvTitle, the
        // first one absent in that order is reported.
        missingId: {
            id = R.id.btnDelete;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.drawTime;
            TextView drawTimeText = ViewBindings.findChildViewById(rootView, id);
            if (drawTimeText == null) {
                break missingId;
            }

            id = R.id.item;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a SwipeRevealLayout fails
            // here with ClassCastException rather than with the missing-id error.
            SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

            id = R.id.time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemRowBinding((SwipeRevealLayout) rootView, deleteButton
                    , drawTimeText, itemLayout
                    , swipeLayout, timeText
                    , titleText
            );
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, so a
        // layout lacking drawTime produces the message followed by a name ending in id/drawTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
