/*
 * Binds the views of the beat activity layout to the fields of ActivityBeatBinding, and tracks
 * whether a rebind is pending with one dirty-flag word. The static table assigns seven view ids to
 * slots 1 to 7 of the array that mapBindings fills, with the root in slot 0. The private
 * constructor casts each slot to the type the superclass expects and passes them in the
 * superclass's order. No variables or observed fields are bound, so executeBindings only clears
 * the flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldemex.gangqin.R;

public class ActivityBeatBindingImpl extends ActivityBeatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The value stored for each id is its slot in the bindings array, and the private
        // constructor reads exactly those slots. Adding a view therefore needs a new unique slot
        // and a larger count in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.v1, 6);
        sViewsWithIds.put(R.id.v2, 7);
    }

    public ActivityBeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root in slot 0 plus the seven ids above, so it must stay one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked. Arguments follow the superclass's parameter
        // order, not slot order; for example, the ImageView under R.id.exit sits in slot 2 but is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // container is the slot-0 root, so its tag is cleared before setRootTag records this
        // binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used. The lock keeps this write from interleaving with the reset in
        // executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that both writers hold; any nonzero value means a rebind is
        // still owed.
        synchronized(this) {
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
            // Nothing else needs applying, so after this hasPendingBindings reports false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1 before any
     * rebind.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
