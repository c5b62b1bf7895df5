/*
 * Declares an empty class with no fields or methods.
 */
package com.brireria.evcharing.json.personal;

public class ChaPhone {
}
