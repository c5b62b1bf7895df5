/*
 * Plain data holder for a street: public id, name, code.
 */
package com.brireria.evcharing.util.addresss.bean;

public class Street {

	public int id;
	public String name;
	public String code;

}
