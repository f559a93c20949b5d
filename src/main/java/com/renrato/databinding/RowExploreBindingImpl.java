/*
 * Pushes a Group into the explore row. It sets the two text views from its display name and member
 * string, and sets imageView19 to a check or an add icon depending on membership. A setter or
 * invalidateAll records what changed in mDirtyFlags under a lock and asks the library for a
 * rebind. executeBindings later takes and clears those flags and writes the views only when bit
 * 0x1 (Group changed) or 0x2 (full refresh) is set. The constructor maps the inflated views into a
 * seven-slot array and then forces the first full binding.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renrato.R;
import com.renrato.data.network.responses.Group;

public class RowExploreBindingImpl extends RowExploreBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding expressions get fixed slots 4 to 6. Slots 0 to 3 are found through the
   * binding tags placed on those views in the layout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cv_add, 6);
    sViewsWithIds.put(R.id.imageView3, 5);
    sViewsWithIds.put(R.id.shapeableImageView, 4);
  }

  public RowExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the array size, one slot for each index 0 to 6 used by the cast list below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The layout tags on these four views were only needed to locate them during mapBindings. They
    // are cleared once the views are held in fields.
    this.constraintLayout2.setTag(null);
    this.imageView19.setTag(null);
    this.textView19.setTag(null);
    this.textView20.setTag(null);
    setRootTag(root);
    // Field initializers run before this body, so this call replaces the all-ones starting value
    // of mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 requests a full refresh. It passes the 0x3 mask in executeBindings even when no
        // Group was set.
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
    // Id 2 matches the property id notified by setChiirgroup. Any other id returns false so the
    // caller knows this layout does not declare it.
    if (2 == variableId) {
      setChiirgroup((Group) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChiirgroup(@Nullable Group Chiirgroup) {
    this.mChiirgroup = Chiirgroup;
    synchronized(this) {
      // 0x1 marks the Group as changed and is ORed so that a pending 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a field
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A setter that runs while the views are
      // being written therefore sets new flags for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean chiirgroupIs_member_of_group = null;
    java.lang.String chiirgroupStrGroupMember = null;
    com.renrato.data.network.responses.Group chiirgroup = mChiirgroup;
    android.graphics.drawable.Drawable imageView19ViewDrawableJavaLangBooleanBooleanTrueRDrawableIcCheckLightRDrawableIcExploreAdd = null;
    java.lang.String chiirgroupGroup_display_name = null;
    boolean chiirgroupIs_member_of_groupUnboxed = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // For a null Group, both strings stay null and the null Boolean becomes false through
            // safeUnbox. The row then shows the add icon and empty text.
            if (chiirgroup != null) {
                // read chiirgroup.is_member_of_group
                chiirgroupIs_member_of_group = chiirgroup.is_member_of_group();
                // read chiirgroup.strGroupMember
                chiirgroupStrGroupMember = chiirgroup.getStrGroupMember();
                // read chiirgroup.group_display_name
                chiirgroupGroup_display_name = chiirgroup.getGroup_display_name();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(chiirgroup.is_member_of_group)
            chiirgroupIs_member_of_groupUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(chiirgroupIs_member_of_group);
        if((dirtyFlags & 0x3L) != 0) {
            if(chiirgroupIs_member_of_groupUnboxed) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read (androidx.databinding.ViewDataBinding.safeUnbox(chiirgroup.is_member_of_group)) ? @drawable/ic_check_light : @drawable/ic_explore_add
            imageView19ViewDrawableJavaLangBooleanBooleanTrueRDrawableIcCheckLightRDrawableIcExploreAdd = chiirgroupIs_member_of_groupUnboxed ? getDrawableFromResource(imageView19, R.drawable.ic_check_light) : getDrawableFromResource(imageView19, R.drawable.ic_explore_add);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, a Group whose is_member_of_group is true gets ic_check_light, while false or
      // null gets ic_explore_add.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView19, imageView19ViewDrawableJavaLangBooleanBooleanTrueRDrawableIcCheckLightRDrawableIcExploreAdd);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, chiirgroupGroup_display_name);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, chiirgroupStrGroupMember);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
