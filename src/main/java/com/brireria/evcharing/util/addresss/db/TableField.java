/*
 * Table and column names for address_dict, plus the SQL that creates it; queries can be built from
 * these constants.
 */
package com.brireria.evcharing.util.addresss.db;

public class TableField {

	/**
	 * FIELD_ID holds the same column name as ADDRESS_DICT_FIELD_ID.
	 */
	public static final String FIELD_ID = "id";
	public static final String TABLE_ADDRESS_DICT = "address_dict";
	/**
	 * 地区字典id
	 */
	public static final String ADDRESS_DICT_FIELD_ID = "id";
	/**
	 * 地区字典上级id
	 */
	public static final String ADDRESS_DICT_FIELD_PARENTID = "parentId";
	/**
	 * 地区字典code
	 */
	public static final String ADDRESS_DICT_FIELD_CODE = "code";
	/**
	 * 地区字典name
	 */
	public static final String ADDRESS_DICT_FIELD_NAME = "name";

	/**
	 * id and parentId are required integers, code and name are nullable text, and no primary key
	 * is declared.
	 */
	public static final String CREATE_ADDRESS_DICT_SQL = "create table " + TABLE_ADDRESS_DICT + "("
			+ ADDRESS_DICT_FIELD_ID+ " integer not null,"
			+ ADDRESS_DICT_FIELD_PARENTID + " integer not null,"
			+ ADDRESS_DICT_FIELD_CODE + " text,"
			+ ADDRESS_DICT_FIELD_NAME + " text"
			+ ")";
}
