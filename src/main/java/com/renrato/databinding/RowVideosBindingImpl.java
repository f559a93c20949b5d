/*
 * Shows a Video's name and time in two text views of a row. setVideo stores the video, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * mDirtyFlags under the instance lock, reads both strings once when either bit is set, and writes
 * them with TextViewBindingAdapter. A null video leaves both texts null.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowVideosBindingImpl extends RowVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // circleImageView is found by id and placed in slot 3, while the root and both text views
        // fill slots 0 to 2 through layout tags, making four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleImageView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the word with 0x2.
     */
    private  long mDirtyFlags = -1L;

    public RowVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 merges into the full-rebind
                // bit and still passes the 0x3 checks.
                mDirtyFlags = 0x2L;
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
        // 18 is the video variable id; a different id returns false and leaves mVideo unchanged.
        if (18 == variableId) {
            setVideo((com.renrato.data.network.responses.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.renrato.data.network.responses.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a setVideo during the view
            // writes keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String videoName = null;
        com.renrato.data.network.responses.Video video = mVideo;
        java.lang.String videoTime = null;

        // Mask 0x3 covers both a new video and a full rebind, and in either case both fields are
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video both reads are skipped, so videoName and videoTime stay null.
                if (video != null) {
                    // read video.name
                    videoName = video.getName();
                    // read video.time
                    videoTime = video.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written in the same pass, so a video with a name but a null time
            // shows the name and passes null for the time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, videoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, videoTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
