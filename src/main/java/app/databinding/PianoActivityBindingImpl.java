/*
 * Concrete data binding for the piano activity layout: the static table maps eight view ids to
 * slots, mapBindings fills a nine-slot array from the view tree, and the constructor hands those
 * views to the superclass. No variables or observable fields are bound, so dirtyFlags only tracks
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

public class PianoActivityBindingImpl extends PianoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray idToViewIndex;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding reads as pending before any bind runs; the
     * constructor then narrows it to 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        // Slot 0 is reserved for the root LinearLayout, which is why the ids start at 1 and
        // mapBindings is asked for 9 slots.
        idToViewIndex = new SparseIntArray();
        idToViewIndex.put(R.id.exit, 1);
        idToViewIndex.put(R.id.luzhi, 2);
        idToViewIndex.put(R.id.lb, 3);
        idToViewIndex.put(R.id.select, 4);
        idToViewIndex.put(R.id.zoomInButton, 5);
        idToViewIndex.put(R.id.pianoOverviewView, 6);
        idToViewIndex.put(R.id.zoomOutButton, 7);
        idToViewIndex.put(R.id.pianoPlayView, 8);
    }

    public PianoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, idToViewIndex));
    }

    private PianoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence:
        // switchButton is lb, blocksButton select and recordButton luzhi.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.beldemex.gangqin.widget.lzy.PianoOverviewView) bindings[6]
            , (com.beldemex.gangqin.widget.lzy.PianoPlayView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, after which setRootTag associates this binding with root so it
        // can be retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, and every call reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the pending flag is the only work done, because the layout has no expressions
        // and no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
