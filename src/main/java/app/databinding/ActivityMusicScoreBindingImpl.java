/*
 * Binds the activity_music_score layout, which has no variables: mapBindings gathers the root and
 * four id-mapped views into a five-slot array, and the private constructor casts each slot into a
 * base field. The only instance state is a dirty-flag word, guarded by the instance lock, that
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

/**
 * Binding of activity_music_score: the score's pages in a list under the toolbar.
 */
public class ActivityMusicScoreBindingImpl extends ActivityMusicScoreBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the bindings array; slot 0 is the root, so the ids take 1 to 4 and
        // the constructor's casts must use the same indices.
        sViewsWithIds.put(R.id.toolbar_answer, 1);
        sViewsWithIds.put(R.id.title_answer, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.fl_content_2, 4);
    }
    private long dirtyFlags = -1L;

    public ActivityMusicScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMusicScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first rebind request sees a complete
        // binding.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
