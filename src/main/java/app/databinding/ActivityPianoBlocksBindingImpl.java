/*
 * Binds the piano-blocks activity layout using the data-binding runtime, with no variables or
 * observable fields. The public constructor has mapBindings fill a 17-slot array: the root goes in
 * slot 0, and each ID in sViewsWithIds goes in its own slot. The private constructor then casts
 * each slot into the superclass's view fields and marks the binding dirty. Every read and write of
 * the dirty flags holds this object's lock. invalidateAll sets the flags and asks for a rebind,
 * and executeBindings only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

public class ActivityPianoBlocksBindingImpl extends ActivityPianoBlocksBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view ID with a slot index, and the indices are not in insertion
        // order: imageView22 goes to 13 and textView15 to 11. The private constructor reads each
        // slot by the same number, so a changed index here needs the matching cast changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(R.id.js, 3);
        sViewsWithIds.put(R.id.imageView14, 4);
        sViewsWithIds.put(R.id.linearLayout6, 5);
        sViewsWithIds.put(R.id.imageView22, 13);
        sViewsWithIds.put(R.id.imageView23, 15);
        sViewsWithIds.put(R.id.imageView21, 16);


        sViewsWithIds.put(R.id.s1, 6);
        sViewsWithIds.put(R.id.s2, 7);
        sViewsWithIds.put(R.id.s3, 8);
        sViewsWithIds.put(R.id.textView14, 9);
        sViewsWithIds.put(R.id.textView15, 11);
        sViewsWithIds.put(R.id.textView18, 10);
        sViewsWithIds.put(R.id.textView19, 14);

        sViewsWithIds.put(R.id.miss, 12);
    }
    /**
     * Starting with all bits set makes the binding count as pending from creation. The
     * constructor's invalidateAll then narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPianoBlocksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root in slot 0 plus the sixteen mapped IDs in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root,17, sIncludes, sViewsWithIds));
    }
    private ActivityPianoBlocksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (TextView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                );
        // The root is cleared of its layout tag, and setRootTag then ties this binding to the root
        // view so the binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so executing only resets the flags, and hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
