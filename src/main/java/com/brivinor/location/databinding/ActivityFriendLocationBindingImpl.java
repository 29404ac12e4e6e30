/*
 * Builds ActivityFriendLocationBinding from the friend-location layout. mapBindings fills seven
 * slots, the six child views go to the parent's fields, and the root RelativeLayout is kept here.
 * The constructor requests a first rebind, which only clears the dirty flags because nothing is
 * bound.
 */
package com.brivinor.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.brivinor.location.R;

public class ActivityFriendLocationBindingImpl extends ActivityFriendLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six ids take slots 1 to 6; the order of these puts decides which index each field reads.
        sViewsWithIds.put(R.id.bmapView, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_network, 5);
        sViewsWithIds.put(R.id.tv_navigation, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFriendLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFriendLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Against the parent's parameters: tvAddress comes from slot 4 (tv_address), tvNavigation
        // from 6, tvNetwork from 5 and tvTime from 3, so the four TextViews are not read in slot
        // order.
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (CardView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root is a RelativeLayout, unlike the LinearLayout roots of the other screens; this
        // cast must match the layout's root type.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set, reset and cleared under synchronized(this), the same lock hasPendingBindings uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
