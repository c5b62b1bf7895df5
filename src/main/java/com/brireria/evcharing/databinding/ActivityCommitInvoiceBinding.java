/*
 * Binds the commit-invoice layout, where one view shows a money amount as its hint. setMoney
 * stores the value, sets dirty bit 0x2, notifies property 15 and requests a rebind. When the money
 * bit or the refresh bit is set, executeBindings rewrites the hint as the amount divided by 100
 * followed by the R.string.yuan resource. The other views are exposed as fields for the screen to
 * use directly. The factory methods inflate or bind the layout and always end in the constructor.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.common.View.CommonHeadTitle;

public class ActivityCommitInvoiceBinding extends ViewDataBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Slots 2 to 13 are found by id. Slot 0 is the root and slot 1 is the money hint view, the
     * only view whose content this binding sets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.invoice_title, 4);
        sViewsWithIds.put(R.id.duty_paragraph, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.li_address, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.detial_address, 10);
        sViewsWithIds.put(R.id.change_commit, 11);
        sViewsWithIds.put(R.id.tv_invoice_tip, 12);
        sViewsWithIds.put(R.id.success, 13);
    }
    // views
    @NonNull
    public final Button changeCommit;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EditText detialAddress;
    @NonNull
    public final EditText dutyParagraph;
    @NonNull
    public final EditText invoiceTitle;
    @NonNull
    public final LinearLayout liAddress;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView moneyHint;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    @NonNull
    public final LinearLayout success;
    @NonNull
    public final CommonHeadTitle title;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvInvoiceTip;
    // variables
    @Nullable
    private java.lang.Double mMoney;
    /**
     * Starts with all bits set. No code here sets or tests bit 0x1, so only 0x2 for money and 0x4
     * for refresh affect executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommitInvoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots, numbered 0 to 13, one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.changeCommit = (Button) bindings[11];
        this.content = (LinearLayout) bindings[3];
        this.detialAddress = (EditText) bindings[10];
        this.dutyParagraph = (EditText) bindings[5];
        this.invoiceTitle = (EditText) bindings[4];
        this.liAddress = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyHint = (TextView) bindings[1];
        this.moneyHint.setTag(null);
        this.name = (EditText) bindings[6];
        this.phone = (EditText) bindings[7];
        this.success = (LinearLayout) bindings[13];
        this.title = (CommonHeadTitle) bindings[2];
        this.tvAddress = (TextView) bindings[9];
        this.tvInvoiceTip = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit 0x4 falls inside the 0x6 mask, so the hint is recomputed on the
                // next pass even if money never changed.
                mDirtyFlags = 0x4L;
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

    /**
     * Id 15 is money, the same number setMoney passes to notifyPropertyChanged, and a non-Double
     * value under it throws ClassCastException. Id 3 returns true without storing anything, so
     * callers see the value as accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 3 :
                // clickHandler is accepted but not bound by this layout
                break;
            case 15 :
                setMoney((java.lang.Double) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Ignores its argument, and getClickHandler always returns null, which matches setVariable's
     * handling of id 3.
     */
    public void setClickHandler(@Nullable com.brireria.evcharing.ui.invoice.CommitInvoiceActivity clickHandler) {
    }
    @Nullable
    public com.brireria.evcharing.ui.invoice.CommitInvoiceActivity getClickHandler() {
        return null;
    }
    /**
     * A null money is allowed and leaves the hint empty after the next pass.
     */
    public void setMoney(@Nullable java.lang.Double money) {
        this.mMoney = money;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Double getMoney() {
        return mMoney;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence activityCommitInvoiceBindingMoneyJavaLangObjectNull1 = null;
        java.lang.Double money = mMoney;
        boolean activityCommitInvoiceBindingMoneyJavaLangObjectNull = false;
        java.lang.String activityCommitInvoiceMoneyHintResourcesGetStringRid3572AndroidStringYuan = null;


        // 0x6 combines the money bit 0x2 with the refresh bit 0x4. The unit string is read from
        // the hint view's resources on each such pass.
        if ((dirtyFlags & 0x6L) != 0) {
                android.content.res.Resources moneyHintAndroidResourcesResources = moneyHint.getResources();
                java.lang.String moneyHintAndroidResourcesResourcesGetStringRid3572AndroidStringYuan = moneyHintAndroidResourcesResources.getString(R.string.yuan);
                activityCommitInvoiceMoneyHintResourcesGetStringRid3572AndroidStringYuan = moneyHintAndroidResourcesResourcesGetStringRid3572AndroidStringYuan;




                    // read money != null
                    activityCommitInvoiceBindingMoneyJavaLangObjectNull = (money) != (null);



                // The stored amount is divided by 100 before the unit string is appended. For
                // example, 1234.0 becomes 12.34 and the hint reads "12.34" followed by the
                // R.string.yuan text. 1200.0 gives "12.0" under Java's double-to-string rule. A
                // null money yields an empty hint, not the unit text alone.
                activityCommitInvoiceBindingMoneyJavaLangObjectNull1 = ((activityCommitInvoiceBindingMoneyJavaLangObjectNull) ? ((((double) money / 100.0)) + (activityCommitInvoiceMoneyHintResourcesGetStringRid3572AndroidStringYuan)) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the hint rather than the text, so the amount shows only while the view's own
            // text is empty.
            this.moneyHint.setHint(activityCommitInvoiceBindingMoneyJavaLangObjectNull1);
        }
    }
    @NonNull
    public static ActivityCommitInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommitInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommitInvoiceBinding)DataBindingUtil.<ActivityCommitInvoiceBinding>inflate(inflater, R.layout.activity_commit_invoice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommitInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommitInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then calls bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_commit_invoice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommitInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommitInvoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_commit_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommitInvoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): money
        flag 2 (0x4L): null
    flag mapping end*/
}
