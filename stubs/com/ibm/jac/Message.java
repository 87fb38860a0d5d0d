/*
 * Stand-in for the collector host's type com.ibm.jac.Message, which can't be had here: what a
 * collector returns to its host, the rows of one table or an error's text.
 */
package com.ibm.jac;

import java.util.Vector;

/**
 * The rows of one table, or an error.
 */
public class Message
{
	/**
	 * The name of the table the rows are for, null for an error.
	 */
	private final String tableName;
	/**
	 * The error's text, null for a table.
	 */
	private final String text;
	/**
	 * The rows, the header of column names first.
	 */
	private final Vector dataVector = new Vector();

	/**
	 * Create a Message for the rows of a table.
	 */
	public Message(String tableName)
	{
		this(tableName, null);
	}

	/**
	 * Create a Message for a table or, with a text, for an error.
	 */
	Message(String tableName, String text)
	{
		this.tableName = tableName;
		this.text = text;
	}

	/**
	 * Get the rows, which the collector fills in place.
	 */
	public Vector getDataVector()
	{
		return dataVector;
	}

	/**
	 * Get the name of the table.
	 */
	public String getTableName()
	{
		return tableName;
	}

	/**
	 * Tell whether this is an error.
	 */
	public boolean isError()
	{
		return text != null;
	}

	/**
	 * Get the error's text.
	 */
	public String getText()
	{
		return text;
	}
}
