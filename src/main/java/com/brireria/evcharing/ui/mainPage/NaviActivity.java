/*
 * Declares an Activity subclass with no members or overridden behavior.
 */
package com.brireria.evcharing.ui.mainPage;

import android.app.Activity;

public class NaviActivity extends Activity{
}
