package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldemex.gangqin.R;

public class ActivityCollectMusicBindingImpl extends ActivityCollectMusicBinding {

@Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = null;} @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar_answer, 1);
        viewIdMap.put(R.id.title_answer, 2);
        viewIdMap.put(R.id.list, 3);}

    /**
     * -1 sets every bit, so a new binding reports pending bindings until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1; 
  public ActivityCollectMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots. Slot 0 is the root, and viewIdMap places toolbar,
        // title and list in slots 1 to 3, matching the indexes the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,viewIdMap));}
  @Override public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings() true until the next
                // executeBindings().
                dirtyFlags = 1;}
        requestRebind(); }
  @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;}}
        return false;
    }

  @Override public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

  @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
  /**
   * There are no variables or observed fields to apply, so executing only clears the dirty flags.
   */
  @Override public void executeBindings() {synchronized(this) {this.dirtyFlags = 0; }
    }

  private ActivityCollectMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
