/*
 * Binds the activity_main layout to typed fields and keeps three variables (the click handler,
 * isLogin and name) in step with the drawer header text. Each setter stores its value, raises a
 * dirty bit and requests a rebind. executeBindings then takes the bits under a lock and updates
 * only the parts whose mask they hit. Eighteen click listeners are built once in the constructor,
 * each with its own source id, and all land in _internalCallbackOnClick, which routes the id to
 * the matching handler method. The inflate and bind factories are the only routes to the
 * constructor.
 */
package com.brireria.evcharing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.brireria.evcharing.R;
import com.brireria.evcharing.ui.mainPage.MainActivity;

/**
 * Binding for the activity_main layout: the map page and the side drawer. The drawer rows, the
 * map buttons and the plate banner call the drawableClickHandler (MainActivity); the drawer header
 * shows name, coloured by isLogin. The root is the drawer layout dl_left. Dirty bits: 0x1
 * drawableClickHandler, 0x2 isLogin, 0x4 name, 0x8 full rebind.
 */
public class ActivityMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because no binding layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 are the views tagged binding_N in the layout; the views below are
        // only found by id, from slot 20 on. mapBindings is sized 27.
        sViewsWithIds = new SparseIntArray();
        // These seven views have an id but no binding expression; they are public fields for the
        // activity to use directly.
        sViewsWithIds.put(R.id.main_main, 20);
        sViewsWithIds.put(R.id.map, 21);
        sViewsWithIds.put(R.id.margin_view, 22);
        sViewsWithIds.put(R.id.car_number, 23);
        sViewsWithIds.put(R.id.palte_number, 24);
        sViewsWithIds.put(R.id.network_layout, 25);
        sViewsWithIds.put(R.id.gary_back, 26);
    }
    // views
    public final TextView carGuanggao;
    public final LinearLayout carNumber;
    public final DrawerLayout dlLeft;
    public final View garyBack;
    public final RelativeLayout mainMain;
    public final MapView map;
    public final View marginView;
    /**
     * The numbered views are private because only this binding sets their listeners, colour and
     * text.
     */
    private final ImageView mboundView1;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView11;
    private final LinearLayout mboundView12;
    private final LinearLayout mboundView13;
    private final ImageView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final ImageView mboundView17;
    private final TextView mboundView18;
    /**
     * Slot 2 shows the name; its colour and text both come from executeBindings.
     */
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView8;
    private final LinearLayout mboundView9;
    public final RelativeLayout networkLayout;
    public final TextView palteNumber;
    // variables
    private MainActivity mDrawableClickHandler;
    /**
     * Boxed, so a caller may pass null.
     */
    private Boolean mIsLogin;
    private String mName;
    // callbacks
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): drawableClickHandler
        flag 1 (0x2L): isLogin
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields: the variables are plain values, not observables, so onFieldChange has
        // nothing to track.
        super(bindingComponent, root, 0);
        // 27 slots: 0 for the drawer root, 1 to 19 for views tagged in the layout, 20 to 26 for
        // the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.carGuanggao = (TextView) bindings[19];
        // Each tagged view has its binding tag cleared once it has been placed in its slot.
        this.carGuanggao.setTag(null);
        this.carNumber = (LinearLayout) bindings[23];
        this.dlLeft = (DrawerLayout) bindings[0];
        this.dlLeft.setTag(null);
        this.garyBack = (View) bindings[26];
        this.mainMain = (RelativeLayout) bindings[20];
        this.map = (MapView) bindings[21];
        this.marginView = (View) bindings[22];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.networkLayout = (RelativeLayout) bindings[25];
        this.palteNumber = (TextView) bindings[24];
        setRootTag(root);
        // All listeners are created before invalidateAll schedules the full rebind that attaches
        // them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback11 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 12);
        mCallback13 = new OnClickListener(this, 13);
        mCallback14 = new OnClickListener(this, 14);
        mCallback15 = new OnClickListener(this, 15);
        mCallback16 = new OnClickListener(this, 16);
        mCallback17 = new OnClickListener(this, 17);
        mCallback18 = new OnClickListener(this, 18);
        mCallback19 = new OnClickListener(this, 19);
        // Bit 0x8 makes the first pass set the colour, the text and every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in every mask that executeBindings tests, so one full rebind
            // refreshes all bound views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids must match the ones each setter passes to notifyPropertyChanged: 11, 14 and 16.
        // A value of the wrong type fails on the cast with a ClassCastException, while null is
        // passed on.
        switch (variableId) {
            case 11:
                setDrawableClickHandler((MainActivity) variable);
                break;
            case 14:
                setIsLogin((Boolean) variable);
                break;
            case 16:
                setName((String) variable);
                break;
            default:
                // Any other id leaves the binding untouched and reports false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDrawableClickHandler(MainActivity drawableClickHandler) {
        // Bit 0x1 appears in none of the masks in executeBindings, so the pass requested here
        // updates no view.
        this.mDrawableClickHandler = drawableClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that id 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public MainActivity getDrawableClickHandler() {
        return mDrawableClickHandler;
    }

    public void setIsLogin(Boolean isLogin) {
        // Only bit 0x2 is raised, so the next pass recolours the name text but leaves the text
        // itself alone.
        this.mIsLogin = isLogin;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public Boolean getIsLogin() {
        return mIsLogin;
    }

    public void setName(String name) {
        // Example: with no other bit pending, dirtyFlags becomes 0x4. Since 0x4 & 0xc is nonzero
        // the text is set, and since 0x4 & 0xa is 0 the colour is kept.
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the bits are taken and cleared under the lock, a setter running during this
            // pass raises its bit afresh and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the colour below is computed from a single value of the field.
        java.lang.Boolean isLogin = mIsLogin;
        int isLoginTextColor = 0;
        // 0xa is isLogin (0x2) or a full rebind (0x8). Example: setIsLogin(true) leaves 0x2, which
        // hits this mask and selects text_black.
        if ((dirtyFlags & 0xaL) != 0) {
            // A logged-in name is shown in black, "not logged in" in the hint grey. A null
            // isLogin counts as logged out.
            boolean isLoginUnboxed = isLogin != null && isLogin;
            // The colour is resolved through the view's resources each time this branch runs.
            isLoginTextColor = isLoginUnboxed ? getColorFromResource(this.mboundView2, R.color.text_black)
                    : getColorFromResource(this.mboundView2, R.color.hint);
            this.mboundView2.setTextColor(isLoginTextColor);
        }
        // 0xc is name (0x4) or a full rebind (0x8); the current mName, null or not, goes straight
        // to the adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callbacks read the handler when a click happens, so they are set only once,
            // on the full rebind, and a handler set later is still reached.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView18.setOnClickListener(mCallback18);
            // Listener 19 goes to the banner, the one listener target that is also a public field.
            this.carGuanggao.setOnClickListener(mCallback19);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each listener was built with. An id with no case, such as 2,
        // matches nothing and the click is ignored.
        switch (sourceId) {
            case 1: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                // The field is copied to a local first, so the null check and the call see the
                // same handler.
                if (drawableClickHandler != null) {
                    drawableClickHandler.onHeadClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    // Slots 3 to 13 are the drawer rows; each row has its own case and handler
                    // method.
                    drawableClickHandler.onWalletClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onOrderClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onBillClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onInvoiceClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onDiscountClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onMyCarClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onChargingButlerClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onRecommendClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onHelpClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onAboutClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onSettingClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onMyUserClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    // Slots 15 and 16 are TextViews rather than rows, but they route the same way.
                    drawableClickHandler.onSearchClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onElectricClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    // Slot 17 is an ImageView; the handler method is called by its name as
                    // declared on MainActivity.
                    drawableClickHandler.onMyPositioinClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    drawableClickHandler.onScanClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                // A click while the handler is null does nothing.
                MainActivity drawableClickHandler = mDrawableClickHandler;
                if (drawableClickHandler != null) {
                    // Reached from carGuanggao, the only case whose view is a public field.
                    drawableClickHandler.onTankuangClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main and creates this binding for the drawer root; the
        // tree is added to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Falls back to the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind so the tag check runs before any cast.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_main carries this tag; any other view is rejected here
        // instead of failing on a cast in the constructor.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // Any view without this layout's tag is refused, and the message names the tag it had.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
