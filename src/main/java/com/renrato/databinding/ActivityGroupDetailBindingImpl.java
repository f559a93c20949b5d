/*
 * Binds a group-detail screen's views to a GroupDetailViewModel by observing twelve of its
 * LiveData values and pushing their current values into text, visibility and image setters. The
 * constructor maps the inflated view tree into a 32-slot array, hands most slots to the base
 * class, keeps four views itself, then marks everything dirty. Setting the view model, or any
 * change in an observed LiveData, ORs a bit into mDirtyFlags under the object's lock and leads to
 * a rebind. executeBindings then takes and clears those bits, re-reads only the affected values,
 * re-registers their observers, and updates only the views whose masks match.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class ActivityGroupDetailBindingImpl extends ActivityGroupDetailBinding  {

    /**
     * sIncludes is null, so mapBindings maps no included layouts; sViewsWithIds maps view ids to
     * binding-array slots 15–31, the slots that are found by id rather than by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the slot the constructor later casts, so the two must stay
        // in step; for example R.id.btnChatGD goes to slot 31, which the constructor reads as the
        // Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.collapsing_toolbar_group_detail, 16);
        sViewsWithIds.put(R.id.consLytGroupDetailName, 17);
        sViewsWithIds.put(com.github.dhaval2404.imagepicker.R.id.toolbar, 18);
        sViewsWithIds.put(R.id.txtVleTitle, 19);
        sViewsWithIds.put(R.id.view28, 20);
        sViewsWithIds.put(R.id.scrollView3, 21);
        sViewsWithIds.put(2131362038, 22);
        sViewsWithIds.put(2131362039, 23);
        sViewsWithIds.put(R.id.crdVwGrpLearderBoardSetting, 24);
        sViewsWithIds.put(R.id.chartLayout, 25);
        sViewsWithIds.put(R.id.clGroupStat, 26);
        sViewsWithIds.put(R.id.imageView31, 27);
        sViewsWithIds.put(R.id.lleLytGroupDetail, 28);
        sViewsWithIds.put(R.id.imageView37, 29);
        sViewsWithIds.put(R.id.cl_you, 30);
        sViewsWithIds.put(R.id.btnChatGD, 31);
    }
    /**
     * These four views (slots 0, 10, 14 and 6) are assigned only in the constructor and are used
     * by executeBindings for the visibility toggle and the stat and metric setters.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView statTextView;
    @NonNull
    private final android.widget.ImageView metricLogo;

    /**
     * mapBindings walks root and returns an array of 32 entries, enough for slots 0–31; the
     * private constructor then reads fixed indices from it.
     */
    public ActivityGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of local observable fields and matches LiveData slots 0–11 used by
        // onFieldChange and updateLiveDataRegistration; the casts must follow the base class's
        // parameter order, so reordering either side puts the wrong view in a field or fails the
        // cast.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.Button) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.renrato.customviews.CircleImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[20]
            );
        // Slots 0–14 are not in sViewsWithIds, so mapBindings finds those views by their tags;
        // each such view's tag is reset to null here once the binding holds the view.
        this.civYou.setTag(null);
        this.header.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.constraintLayout.setTag(null);
        this.statTextView = (android.widget.TextView) bindings[14];
        this.statTextView.setTag(null);
        this.metricLogo = (android.widget.ImageView) bindings[6];
        this.metricLogo.setTag(null);
        this.textView129.setTag(null);
        this.textView50.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvGroupVisibility.setTag(null);
        this.tvMember.setTag(null);
        this.txtFilterDays.setTag(null);
        this.txtFilterUser.setTag(null);
        this.txtGroupNameCollapsible.setTag(null);
        this.txtGrpOptionEditGroup.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then replaces the all-ones
        // starting value of mDirtyFlags with 0x2000 so the first executeBindings refreshes every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2000 is part of every mask in executeBindings (each mask contains 0x3000), so every
     * section reruns; plain assignment drops other pending bits because the full pass covers them
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit set from another thread is
     * seen; any non-zero value counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20, the same id setViewmodel passes to notifyPropertyChanged, is handled;
     * an object of the wrong type makes the cast throw ClassCastException, null passes the cast,
     * and every other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.chiirgroup.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1000 is set, so a pass that sees the bit also sees the new
     * model; since 0x1000 is in every mask, each LiveData is fetched again from the new model and
     * its observer slot re-registered.
     */
    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.chiirgroup.GroupDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Dispatches an observed change by its local slot: slot n was registered in executeBindings
     * with updateLiveDataRegistration(n, ...) and its handler sets bit 1 << n, e.g. slot 6,
     * groupName, sets 0x40; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLiveSelectedUsers((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelLiveSelectedDuration((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelMyRank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLiveSelectedMetric((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelCanInvite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelShowYou((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelGroupMember((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelLiveGroupImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelMyStats((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 10 :
                return onChangeViewmodelMyProfileImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelLiveGroupType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change; any other id marks nothing and returns false. The eleven
     * handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewmodelLiveSelectedUsers(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveSelectedUsers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLiveSelectedDuration(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveSelectedDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMyRank(androidx.lifecycle.MutableLiveData<java.lang.String> MyRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLiveSelectedMetric(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveSelectedMetric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCanInvite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowYou(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowYou, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> GroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGroupMember(androidx.lifecycle.MutableLiveData<java.lang.String> GroupMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLiveGroupImage(androidx.lifecycle.MutableLiveData<java.lang.String> LiveGroupImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * myStats shares the render mask 0x3208 with liveSelectedMetric, so a change in either re-runs
     * the stat text setter.
     */
    private boolean onChangeViewmodelMyStats(androidx.lifecycle.MutableLiveData<java.lang.Double> MyStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMyProfileImage(androidx.lifecycle.MutableLiveData<java.lang.String> MyProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLiveGroupType(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveGroupType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while views
        // are being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false, 0 or 0.0; when the view model or a LiveData is null, these
        // defaults are what reach the views.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLiveSelectedUsers = null;
        java.lang.Integer viewmodelLiveSelectedUsersGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelCanInvite = null;
        boolean viewmodelCanInviteGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLiveSelectedDuration = null;
        java.lang.Integer viewmodelLiveSelectedDurationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMyRank = null;
        java.lang.String viewmodelMyRankGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLiveSelectedMetric = null;
        int viewmodelLiveSelectedMetricGetValueUnboxMetric = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewmodelMyStats = null;
        double viewmodelMyStatsGetValueUnbox = 0.0;
        boolean viewmodelIsMile = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowYou = null;
        int viewmodelShowYouViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;
        java.lang.String viewmodelGroupNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupMember = null;
        java.lang.String viewmodelGroupMemberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLiveGroupImage = null;
        java.lang.String viewmodelLiveGroupImageGetValue = null;
        boolean viewmodelLiveGroupImageGetValueNotNull = false;
        java.lang.String viewmodelLiveGroupImageOrEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMyProfileImage = null;
        java.lang.String viewmodelMyProfileImageGetValue = null;
        boolean viewmodelMyProfileImageGetValueNull = false;
        java.lang.String viewmodelMyProfileImageOrEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLiveGroupType = null;
        java.lang.Integer viewmodelLiveGroupTypeGetValue = null;
        // Reading the model once means every section in this pass uses the same model even if
        // setViewmodel runs meanwhile.
        com.renrato.ui.home.chiirgroup.GroupDetailViewModel viewmodel = mViewmodel;

        // 0x3fff covers the twelve LiveData bits plus 0x1000 and 0x2000. Example: if only
        // groupName changed, dirtyFlags is 0x40, only the 0x3040 section reads data, and only the
        // two title views are rewritten.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Users and canInvite are read together because txtGrpOptionEditGroup needs both, so a
            // change to either re-reads both values.
            if ((dirtyFlags & 0x3011L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.liveSelectedUsers
                        viewmodelLiveSelectedUsers = viewmodel.getLiveSelectedUsers();
                        // read viewmodel.canInvite
                        viewmodelCanInvite = viewmodel.getCanInvite();
                    }
                    // Registration follows whatever LiveData the model returns now, null included,
                    // so slots 0 and 4 always match the model's present objects.
                    updateLiveDataRegistration(0, viewmodelLiveSelectedUsers);
                    updateLiveDataRegistration(4, viewmodelCanInvite);


                    if (viewmodelLiveSelectedUsers != null) {
                        // read viewmodel.liveSelectedUsers.getValue()
                        viewmodelLiveSelectedUsersGetValue = viewmodelLiveSelectedUsers.getValue();
                    }


                    // read safeUnbox(viewmodel.canInvite.getValue())
                    viewmodelCanInviteGetValue = ViewDataBinding.safeUnbox(viewmodelCanInvite != null ? viewmodelCanInvite.getValue() : null);
            }
            // Duration is kept boxed, so a null value reaches setRenratoDurationFilter as null
            // rather than 0.
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.liveSelectedDuration
                        viewmodelLiveSelectedDuration = viewmodel.getLiveSelectedDuration();
                    }
                    updateLiveDataRegistration(1, viewmodelLiveSelectedDuration);


                    if (viewmodelLiveSelectedDuration != null) {
                        // read viewmodel.liveSelectedDuration.getValue()
                        viewmodelLiveSelectedDurationGetValue = viewmodelLiveSelectedDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.myRank
                        viewmodelMyRank = viewmodel.getMyRank();
                    }
                    updateLiveDataRegistration(2, viewmodelMyRank);


                    if (viewmodelMyRank != null) {
                        // read viewmodel.myRank.getValue()
                        viewmodelMyRankGetValue = viewmodelMyRank.getValue();
                    }
            }
            // isMile() is a plain call with no registration, so a change to it alone triggers
            // nothing; it is re-read only when the metric, stats, model or full-invalidate bit is
            // set. Null metric or stats values unbox to 0 and 0.0.
            if ((dirtyFlags & 0x3208L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.liveSelectedMetric
                        viewmodelLiveSelectedMetric = viewmodel.getLiveSelectedMetric();
                        // read viewmodel.myStats
                        viewmodelMyStats = viewmodel.getMyStats();
                        // read viewmodel.isMile()
                        viewmodelIsMile = viewmodel.isMile();
                    }
                    updateLiveDataRegistration(3, viewmodelLiveSelectedMetric);
                    updateLiveDataRegistration(9, viewmodelMyStats);


                    // read safeUnbox(viewmodel.liveSelectedMetric.getValue())
                    viewmodelLiveSelectedMetricGetValueUnboxMetric = ViewDataBinding.safeUnbox(viewmodelLiveSelectedMetric != null ? viewmodelLiveSelectedMetric.getValue() : null);
                    // read safeUnbox(viewmodel.myStats.getValue())
                    viewmodelMyStatsGetValueUnbox = ViewDataBinding.safeUnbox(viewmodelMyStats != null ? viewmodelMyStats.getValue() : null);
            }
            // Example: showYou holding null or false unboxes to false and gives View.GONE, true
            // gives View.VISIBLE; the one result is applied to five views below.
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showYou
                        viewmodelShowYou = viewmodel.getShowYou();
                    }
                    updateLiveDataRegistration(5, viewmodelShowYou);


                    // read safeUnbox(viewmodel.showYou.getValue())
                    boolean viewmodelShowYouGetValue = ViewDataBinding.safeUnbox(viewmodelShowYou != null ? viewmodelShowYou.getValue() : null);
                // Bits 0x80000 and 0x40000 record which visibility branch applies; they exist only
                // in the local copy and are not written back to mDirtyFlags.
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewmodelShowYouGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewmodel.showYou.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowYouViewVISIBLEViewGONE = viewmodelShowYouGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.groupName
                        viewmodelGroupName = viewmodel.getGroupName();
                    }
                    updateLiveDataRegistration(6, viewmodelGroupName);


                    if (viewmodelGroupName != null) {
                        // read viewmodel.groupName.getValue()
                        viewmodelGroupNameGetValue = viewmodelGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.groupMember
                        viewmodelGroupMember = viewmodel.getGroupMember();
                    }
                    updateLiveDataRegistration(7, viewmodelGroupMember);


                    if (viewmodelGroupMember != null) {
                        // read viewmodel.groupMember.getValue()
                        viewmodelGroupMemberGetValue = viewmodelGroupMember.getValue();
                    }
            }
            // A null image URL is turned into "" below, so the group image setter always receives
            // a non-null string.
            if ((dirtyFlags & 0x3100L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.liveGroupImage
                        viewmodelLiveGroupImage = viewmodel.getLiveGroupImage();
                    }
                    updateLiveDataRegistration(8, viewmodelLiveGroupImage);


                    if (viewmodelLiveGroupImage != null) {
                        // read viewmodel.liveGroupImage.getValue()
                        viewmodelLiveGroupImageGetValue = viewmodelLiveGroupImage.getValue();
                    }


                    // read viewmodel.liveGroupImage.getValue() != null
                    viewmodelLiveGroupImageGetValueNotNull = (viewmodelLiveGroupImageGetValue) != (null);
                // Bits 0x20000 and 0x10000 record whether the group image value was present, again
                // only in the local copy.
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewmodelLiveGroupImageGetValueNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewmodel.liveGroupImage.getValue() != null ? viewmodel.liveGroupImage.getValue() : ""
                    viewmodelLiveGroupImageOrEmpty = viewmodelLiveGroupImageGetValueNotNull ? viewmodelLiveGroupImageGetValue : "";
            }
            // Unlike the group image, the test here is for null first; a null profile URL likewise
            // becomes "", and bits 0x8000 and 0x4000 record the branch.
            if ((dirtyFlags & 0x3400L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.myProfileImage
                        viewmodelMyProfileImage = viewmodel.getMyProfileImage();
                    }
                    updateLiveDataRegistration(10, viewmodelMyProfileImage);


                    if (viewmodelMyProfileImage != null) {
                        // read viewmodel.myProfileImage.getValue()
                        viewmodelMyProfileImageGetValue = viewmodelMyProfileImage.getValue();
                    }


                    // read viewmodel.myProfileImage.getValue() == null
                    viewmodelMyProfileImageGetValueNull = (viewmodelMyProfileImageGetValue) == (null);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewmodelMyProfileImageGetValueNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewmodel.myProfileImage.getValue() == null ? "" : viewmodel.myProfileImage.getValue()
                    viewmodelMyProfileImageOrEmpty = viewmodelMyProfileImageGetValueNull ? "" : viewmodelMyProfileImageGetValue;
            }
            // Group type stays boxed, so a missing value reaches setGroupType as null.
            if ((dirtyFlags & 0x3800L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.liveGroupType
                        viewmodelLiveGroupType = viewmodel.getLiveGroupType();
                    }
                    updateLiveDataRegistration(11, viewmodelLiveGroupType);


                    if (viewmodelLiveGroupType != null) {
                        // read viewmodel.liveGroupType.getValue()
                        viewmodelLiveGroupTypeGetValue = viewmodelLiveGroupType.getValue();
                    }
            }
        }
        // Each view update uses the same mask as the section that computed its value, so a view is
        // rewritten only when one of its inputs, the model, or the full invalidation changed.
        if ((dirtyFlags & 0x3020L) != 0) {

            this.civYou.setVisibility(viewmodelShowYouViewVISIBLEViewGONE);
            this.constraintLayout.setVisibility(viewmodelShowYouViewVISIBLEViewGONE);
            this.statTextView.setVisibility(viewmodelShowYouViewVISIBLEViewGONE);
            this.textView129.setVisibility(viewmodelShowYouViewVISIBLEViewGONE);
            this.textView50.setVisibility(viewmodelShowYouViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The user drawable is passed as the fallback image together with the possibly empty
            // URL.
            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImage(this.civYou, viewmodelMyProfileImageOrEmpty, getDrawableFromResource(civYou, R.drawable.user));
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // The group placeholder drawable is the fallback for an empty group image URL.
            com.renrato.util.RenratoBindingAdaptersKt.loadProfileImageNoShape(this.header, viewmodelLiveGroupImageOrEmpty, getDrawableFromResource(header, R.drawable.ic_group_placeholder));
        }
        if ((dirtyFlags & 0x3208L) != 0) {

            // The stat text depends on the stats value, the unit flag and the metric together,
            // hence the combined mask.
            com.renrato.util.RenratoBindingAdaptersKt.setStatString(this.statTextView, viewmodelMyStatsGetValueUnbox, viewmodelIsMile, viewmodelLiveSelectedMetricGetValueUnboxMetric);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The logo uses only the metric bit, so a stats change alone leaves it untouched even
            // though the metric value is read in the same section.
            com.renrato.util.RenratoBindingAdaptersKt.setMetricLogo(this.metricLogo, viewmodelLiveSelectedMetricGetValueUnboxMetric);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView129, viewmodelMyRankGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The same group name goes to both the toolbar title and the collapsible header text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewmodelGroupNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGroupNameCollapsible, viewmodelGroupNameGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            com.renrato.util.RenratoBindingAdaptersKt.setGroupType(this.tvGroupVisibility, viewmodelLiveGroupTypeGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMember, viewmodelGroupMemberGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            com.renrato.util.RenratoBindingAdaptersKt.setRenratoDurationFilter(this.txtFilterDays, viewmodelLiveSelectedDurationGetValue);
        }
        // This runs only on the users bit; when just canInvite changes, the users value is re-read
        // for the call below but this filter text is not reapplied.
        if ((dirtyFlags & 0x3001L) != 0) {

            com.renrato.util.RenratoBindingAdaptersKt.setRenratoUsersFilter(this.txtFilterUser, viewmodelLiveSelectedUsersGetValue);
        }
        if ((dirtyFlags & 0x3011L) != 0) {

            // Both inputs come from the 0x3011 section; a null canInvite has already been unboxed
            // to false.
            com.renrato.util.RenratoBindingAdaptersKt.setRenratoDeviceEmptyMessage(this.txtGrpOptionEditGroup, viewmodelLiveSelectedUsersGetValue, viewmodelCanInviteGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
