/*
 * Binds the views of the MIDI rhythm activity layout to MidiRhythmActivityBinding, and tracks
 * pending rebinds with one dirty-flag word. The static table assigns sixteen view ids to slots 1
 * to 16. mapBindings fills a 17-slot array with the root in slot 0, and the private constructor
 * casts each slot in the superclass's parameter order. With no variables or observed fields bound,
 * executeBindings only clears the flags that invalidateAll sets, and hasPendingBindings reports
 * whether any flag remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldemex.gangqin.R;

public class MidiRhythmActivityBindingImpl extends MidiRhythmActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers come from this table, not from the superclass's parameter order. For
        // example, imageView21 is slot 16 but is the fourth view passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(R.id.js, 3);
        sViewsWithIds.put(R.id.imageView14, 4);
        sViewsWithIds.put(R.id.linearLayout6, 5);
        sViewsWithIds.put(R.id.s1, 6);
        sViewsWithIds.put(R.id.s2, 7);
        sViewsWithIds.put(R.id.s3, 8);
        sViewsWithIds.put(R.id.textView14, 9);
        sViewsWithIds.put(R.id.textView18, 10);
        sViewsWithIds.put(R.id.textView15, 11);
        sViewsWithIds.put(R.id.miss, 12);
        sViewsWithIds.put(R.id.imageView22, 13);
        sViewsWithIds.put(R.id.textView19, 14);
        sViewsWithIds.put(R.id.imageView23, 15);
        sViewsWithIds.put(R.id.imageView21, 16);
    }

    public MidiRhythmActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the root in slot 0 plus sixteen ids, so it must exceed the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MidiRhythmActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type or construction fails with ClassCastException;
        // for example, slot 3 (R.id.js) must be a ConstraintLayout. The 0 says no observable
        // fields are tracked.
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
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // rhythmLayout is slot 0, the root view.
        this.rhythmLayout.setTag(null);
        // Records this binding on the root view after its own binding tag has been cleared.
        setRootTag(root);
        // Starts the binding dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. The lock orders this write against the reset in
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            // Nothing else needs applying, so clearing the flags completes the rebind.
            dirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
