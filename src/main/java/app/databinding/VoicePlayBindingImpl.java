/*
 * Concrete data binding for the voice playback layout. A static table assigns ten view ids to
 * slots 1 through 10, mapBindings collects them plus the root at slot 0 into an eleven-element
 * array, and the constructor passes each slot, cast to its view type, to the superclass. No
 * variables are bound, so dirtyFlags serves only as the pending-rebind marker shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

public class VoicePlayBindingImpl extends VoicePlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray idToViewIndex;

    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        idToViewIndex = new SparseIntArray();
        idToViewIndex.put(R.id.toolbar_answer, 1);
        idToViewIndex.put(R.id.title_answer, 2);
        idToViewIndex.put(R.id.barVisualizer, 3);
        idToViewIndex.put(R.id.reflectionView, 4);
        idToViewIndex.put(R.id.imageView18, 5);
        idToViewIndex.put(R.id.play_progress, 6);
        idToViewIndex.put(R.id.txt_progress, 7);
        idToViewIndex.put(R.id.txt_progress_max, 8);
        idToViewIndex.put(R.id.imageView19, 9);
        idToViewIndex.put(R.id.imageView20, 10);
    }

    public VoicePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, idToViewIndex));
    }

    private VoicePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 0, the
        // ConstraintLayout root, is fifth, and the SeekBar from play_progress at slot 6 is sixth.
        super(bindingComponent, root, 0
            , (com.gauravk.audiovisualizer.visualizer.BarVisualizer) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[6]
            , (com.beldemex.gangqin.widget.lzy.ReflectionImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // rootLayout is not declared in this class, so it is inherited; its tag is cleared before
        // setRootTag associates this binding with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
        // No variable is kept; any id is accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to zero is the only work done, since the layout has no binding expressions.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
