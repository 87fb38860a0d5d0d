/*
 * Stand-in for the collector host's common message catalog, which can't be had here: the ids
 * that the collectors take from it.
 */
package com.ibm.jac.msg;

import java.util.ListResourceBundle;

/**
 * The host's common catalog.
 */
public class CollectorMessages extends ListResourceBundle
{
	public final static String HCVHC0000E = "HCVHC0000E";
	public final static String HCVHC0004E = "HCVHC0004E";
	public final static String HCVHC0005E = "HCVHC0005E";
	public final static String HCVHC0006E = "HCVHC0006E";
	public final static String HCVHC0007E = "HCVHC0007E";
	public final static String HCVHC0010E = "HCVHC0010E";

	/**
	 * Get the texts by id.
	 */
	public Object[][] getContents()
	{
		return contents_;
	}

	/**
	 * Each text starts with its own id, so the message ID shows in the output.
	 */
	static final private Object[][] contents_ =
	{
		{ HCVHC0000E,
			HCVHC0000E + " The {0} collector encountered an exception in the {1} method. The exception that was not handled: {2}"},

		{ HCVHC0004E,
			HCVHC0004E + " The {0} command returned the following error message: {1}."},

		{ HCVHC0005E,
			HCVHC0005E + " The {0} command was not found."},

		{ HCVHC0006E,
			HCVHC0006E + " An error occurred running the {0} command."},

		{ HCVHC0007E,
			HCVHC0007E + " An error occurred while reading the output from the {0} command."},

		{ HCVHC0010E,
			HCVHC0010E + " Parameter {0} cannot have more than one value."},
	};
}
