/*
 * Holds typed references to the views of the activity_regist registration layout and routes three
 * clicks to a RegistActivity handler. The constructor maps the inflated tree into slots once and
 * creates three OnClickListener callbacks with source ids 1 to 3. It then calls invalidateAll, and
 * the first executeBindings attaches those callbacks to the send, register and voice views.
 * setHandler only stores the handler and flags a rebind; each click reads mHandler at that moment
 * through _internalCallbackOnClick. mDirtyFlags is shared by the setters and executeBindings and
 * is only touched under the binding's own lock.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;
import com.brireria.evcharing.ui.personal.RegistActivity;

/**
 * Binding for the activity_regist layout. The send-code button, the register button and the
 * voice-code link call handler.onSendClick, onRegistClick and onSoundClick; the other views are
 * plain references.
 */
public class ActivityRegistBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The constructor reads
     * slots by the same numbers, so a slot changed here must be changed there too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are the views tagged binding_N in the layout; the views below are
        // only found by id, from slot 4 on. mapBindings is sized 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.regist_phone, 5);
        sViewsWithIds.put(R.id.regist_phone_err, 6);
        sViewsWithIds.put(R.id.regist_phone_err_text, 7);
        sViewsWithIds.put(R.id.regist_pass, 8);
        sViewsWithIds.put(R.id.regist_code_err, 9);
        sViewsWithIds.put(R.id.regist_code_err_text, 10);
        sViewsWithIds.put(R.id.sound_layout, 11);
        sViewsWithIds.put(R.id.invitation_code, 12);
        sViewsWithIds.put(R.id.agree, 13);
        sViewsWithIds.put(R.id.user_xieyi, 14);
    }
    // views
    public final CheckBox agree;
    public final EditText invitationCode;
    /**
     * Root LinearLayout in slot 0, kept private because the root is reached through getRoot.
     */
    private final LinearLayout mboundView0;
    public final LinearLayout registCodeErr;
    public final TextView registCodeErrText;
    public final TextView registLogin;
    public final EditText registPass;
    public final EditText registPhone;
    public final LinearLayout registPhoneErr;
    public final TextView registPhoneErrText;
    public final TextView registSendBtn;
    public final TextView sound;
    public final LinearLayout soundLayout;
    public final CommonHeadTitle title;
    public final TextView userXieyi;
    // variables
    private RegistActivity mHandler;
    // callbacks
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityRegistBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Walks the root tree once and fills 15 slots, with index 0 being the root, from the
        // binding_N tags and the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.agree = (CheckBox) bindings[13];
        this.invitationCode = (EditText) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, leaving the view's tag free again. Views
        // found only by id keep their tags.
        this.mboundView0.setTag(null);
        this.registCodeErr = (LinearLayout) bindings[9];
        this.registCodeErrText = (TextView) bindings[10];
        this.registLogin = (TextView) bindings[2];
        this.registLogin.setTag(null);
        this.registPass = (EditText) bindings[8];
        this.registPhone = (EditText) bindings[5];
        this.registPhoneErr = (LinearLayout) bindings[6];
        this.registPhoneErrText = (TextView) bindings[7];
        this.registSendBtn = (TextView) bindings[1];
        this.registSendBtn.setTag(null);
        this.sound = (TextView) bindings[3];
        this.sound.setTag(null);
        this.soundLayout = (LinearLayout) bindings[11];
        this.title = (CommonHeadTitle) bindings[4];
        this.userXieyi = (TextView) bindings[14];
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        // Source id 1 here reaches case 1 of _internalCallbackOnClick, so ids and cases must stay
        // paired; 2 and 3 below work the same way.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Sets the full-rebind bit and schedules executeBindings, which attaches the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR: the initial -1L or a pending handler bit is replaced by
            // 0x2, the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a pending handler change alone (0x1) reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 12 is the id that setHandler passes to notifyPropertyChanged. Any other id returns
            // false and changes nothing, while a non-RegistActivity value under id 12 fails on the
            // cast.
            case 12:
                setHandler((RegistActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Takes effect for clicks at once, because the callbacks read mHandler when clicked; the dirty
     * bit only schedules a rebind. For example, with flags at 0 this sets 0x1 and
     * hasPendingBindings turns true. executeBindings then clears the bit without touching the
     * listeners, since 0x1 & 0x2 is 0. Passing null makes later clicks do nothing.
     */
    public void setHandler(RegistActivity handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public RegistActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during the update sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The callbacks read the handler when a click happens, so they are set only once,
            // on the full rebind, and a handler set later is still reached.
            this.registSendBtn.setOnClickListener(mCallback1);
            this.registLogin.setOnClickListener(mCallback2);
            this.sound.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor; an id with no
        // case falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // A click while the handler is null does nothing.
                RegistActivity handler = mHandler;
                if (handler != null) {
                    handler.onSendClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // A click while the handler is null does nothing.
                RegistActivity handler = mHandler;
                if (handler != null) {
                    handler.onRegistClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // A click while the handler is null does nothing.
                RegistActivity handler = mHandler;
                if (handler != null) {
                    handler.onSoundClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * for the inflated view.
     */
    public static ActivityRegistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegistBinding>inflate(inflater, R.layout.activity_regist, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, then
        // checks its tag in bind.
        return bind(inflater.inflate(R.layout.activity_regist, null, false), bindingComponent);
    }

    public static ActivityRegistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_regist carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over view with the given component.
        return new ActivityRegistBinding(bindingComponent, view);
    }
}
