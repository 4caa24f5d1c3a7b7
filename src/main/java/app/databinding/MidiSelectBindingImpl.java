/*
 * Data-binding implementation for a layout whose views are collected by mapBindings into an
 * eight-slot array and passed, cast to their types, to the MidiSelectBinding superclass. The
 * layout has no binding variables or observed fields, so the only state is dirtyFlags.
 * invalidateAll marks it and schedules a rebind, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MidiSelectBindingImpl extends MidiSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because
     * mapBindings fills it with the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.beldemex.gangqin.R.id.toolbar_answer, 1);
        sViewsWithIds.put(com.beldemex.gangqin.R.id.title_answer, 2);
        sViewsWithIds.put(com.beldemex.gangqin.R.id.sc, 3);
        sViewsWithIds.put(com.beldemex.gangqin.R.id.linearLayout5, 4);
        sViewsWithIds.put(com.beldemex.gangqin.R.id.editText, 5);
        sViewsWithIds.put(com.beldemex.gangqin.R.id.fl_content_2, 6);
        sViewsWithIds.put(com.beldemex.gangqin.R.id.listView, 7);
    }

    public MidiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root at index 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MidiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; each later argument pairs a slot with a
        // superclass field, such as bindings[5] for editText and bindings[0] for the root
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root's tag so the data-binding library can find the binding
        // again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since no variables exist to claim other bits.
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

    /**
     * No variables are declared for this layout, so nothing is stored; the argument is ignored for
     * every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
