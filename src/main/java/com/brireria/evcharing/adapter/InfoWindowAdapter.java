/*
 * Declares an empty class with no fields or methods.
 */
package com.brireria.evcharing.adapter;

public class InfoWindowAdapter  {
}
