/*
 * Declares a class with no members that extends only Object.
 */
package com.brireria.evcharing.ui.discount;

public class NDiscountActivity {
}
