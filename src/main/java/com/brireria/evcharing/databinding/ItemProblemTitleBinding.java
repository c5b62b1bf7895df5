/*
 * Connects the item_problem_title layout to a ProblemJson: its q string goes to titleq, its title
 * string goes to title, and a click on the inner RelativeLayout calls the object's onTitleClick.
 * Three listener slots watch the q field, the title field and the ProblemJson itself, and each
 * sets its own bit in mDirtyFlags. executeBindings takes the bits and refreshes only the TextViews
 * whose bits changed. The click handler is attached only when the whole binding is invalidated.
 * The arrow view is exposed but never written to.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.json.ProblemJson;

/**
 * Implements the click Listener so that the shared OnClickListener can route clicks back into this
 * binding.
 */
public class ItemProblemTitleBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by their resource id and not by a layout tag. Only the arrow is
     * in it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ProblemJson mTitlevm;
    public final ImageView arrow;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final TextView title;
    public final TextView titleq;
    private final View.OnClickListener mCallback1;

    static {
        // The arrow goes to index 4, after the four tagged views at 0 to 3.
        sViewsWithIds.put(R.id.arrow, 4);
    }

    public ItemProblemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 sets up the listener slots: 0 for titlevm.q, 1 for titlevm.title and 2 for
        // titlevm.
        super(bindingComponent, root, 3);
        // Five views are mapped: root LinearLayout 0, RelativeLayout 1, titleq 2, title 3 and
        // arrow 4. Only the first four had tags to clear.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.titleq = (TextView) bindings[2];
        this.titleq.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId when the RelativeLayout is clicked.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it alone causes the click listener to be
                // attached in executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        // Id 19 is the titlevm variable. Other ids are left unhandled and return false.
        case 19:
            setTitlevm((ProblemJson) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }
    
    public void setTitlevm(ProblemJson titlevm) {
        // Slot 2 follows the new ProblemJson. Slots 0 and 1 are moved to its fields later, in
        // executeBindings.
        updateRegistration(2, titlevm);
        this.mTitlevm = titlevm;
        synchronized(this) {
            // Bit 0x4 is part of both the 0xd and 0xe masks, so a new object refreshes both
            // TextViews.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ProblemJson getTitlevm() {
        return mTitlevm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 hold ObservableField<String>, so the cast matches what
                // executeBindings registered in them.
                return onChangeQTitlevm((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleTitlevm((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitlevm((ProblemJson) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQTitlevm(ObservableField<String> QTitlevm, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data-binding "all properties" id that ObservableField reports on
            // set(). Any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleTitlevm(ObservableField<String> TitleTitlevm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitlevm(ProblemJson titlevm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits atomically, so changes made during this pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> QTitlevm = null;
        java.lang.String QTitlevmGet = null;
        ObservableField<String> titleTitlevm = null;
        com.brireria.evcharing.json.ProblemJson titlevm = mTitlevm;
        java.lang.String titleTitlevmGet = null;

        // 0xf is the union of all four bits. With none set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8. For example, q.set() gives dirty 0x1, which passes here
                // but fails 0xe, so only titleq is refreshed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (titlevm != null) {
                            // read titlevm.q
                            QTitlevm = titlevm.q;
                        }
                        // Re-registers slot 0 on the current q field, dropping the listener when
                        // titlevm or q is null.
                        updateRegistration(0, QTitlevm);
                        if (QTitlevm != null) {
                            QTitlevmGet = QTitlevm.get();
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8, so the title is re-read when its field changes, when the
                // object changes, or on a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (titlevm != null) {
                            // read titlevm.title
                            titleTitlevm = titlevm.title;
                        }
                        updateRegistration(1, titleTitlevm);
                        if (titleTitlevm != null) {
                            titleTitlevmGet = titleTitlevm.get();
                        }
                }
        }
        // Setting the listener once per full refresh is enough, because the handler reads mTitlevm
        // at click time and not at bind time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.title, titleTitlevmGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleq, QTitlevmGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brireria.evcharing.json.ProblemJson titlevm = mTitlevm;
        // titlevm != null
        boolean titlevmObjectnull = false;
        // mTitlevm is read once into a local, so a concurrent setTitlevm cannot turn it null
        // between the check and the call.
        titlevmObjectnull = (titlevm) != (null);
        // Clicks before any ProblemJson is set, or after null is set, do nothing. sourceId is not
        // checked because only callback 1 exists.
        if (titlevmObjectnull) {


            titlevm.onTitleClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlevm.q
        flag 1 (0x2L): titlevm.title
        flag 2 (0x4L): titlevm
        flag 3 (0x8L): null
    flag mapping end*/
    public static ItemProblemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the inflated root and
        // optionally attaches it to root.
        return DataBindingUtil.<ItemProblemTitleBinding>inflate(inflater, com.brireria.evcharing.R.layout.item_problem_title, root, attachToRoot, bindingComponent);
    }
    public static ItemProblemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brireria.evcharing.R.layout.item_problem_title, null, false), bindingComponent);
    }
    public static ItemProblemTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of item_problem_title, and any other view is refused with a
        // RuntimeException.
        if (!"layout/item_problem_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProblemTitleBinding(bindingComponent, view);
    }
}
