/*
 * Stand-in for the collector host's type com.ibm.jac.Collector, which can't be had here: it holds
 * the parameters the host hands a collector, and gives it catalogued messages and tracing.
 */
package com.ibm.jac;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The base of every collector: what it gets from its host.
 */
public abstract class Collector
{
	/**
	 * The values handed to each parameter name, in the order handed.
	 */
	private final Map<String, Vector> parameters = new HashMap<String, Vector>();

	/**
	 * Hand a value to a parameter; a name handed twice has two values.
	 */
	public void addParameterValue(String name, String value)
	{
		parameters.computeIfAbsent(name, key -> new Vector()).addElement(value);
	}

	/**
	 * Get the values handed to a parameter, as a new Vector, empty for a name never handed.
	 */
	public Vector getParameterValues(String name)
	{
		Vector values = parameters.get(name);
		return values == null ? new Vector() : new Vector(values);
	}

	/**
	 * Get an error Message with the text under id in catalog, or the given text.
	 */
	public Message errorMessage(String id, String catalog, String text)
	{
		return errorMessage(id, catalog, text, null);
	}

	/**
	 * Get an error Message with the text under id in catalog, or the given text, formatted with args.
	 */
	public Message errorMessage(String id, String catalog, String text, Object[] args)
	{
		return new Message(null, catalogText(id, catalog, text, args));
	}

	/**
	 * Log the text under id in catalog, or the given text, formatted with args, as a warning.
	 */
	public void logMessage(String id, String catalog, String text, Object[] args)
	{
		Logger.getLogger(getClass().getName()).warning(catalogText(id, catalog, text, args));
	}

	/**
	 * Trace the entry to a method of the caller.
	 */
	public void entry(Object caller, String method)
	{
		String name = caller.getClass().getName();
		Logger.getLogger(name).entering(name, method);
	}

	/**
	 * Trace the exit from a method of the caller.
	 */
	public void exit(Object caller, String method)
	{
		String name = caller.getClass().getName();
		Logger.getLogger(name).exiting(name, method);
	}

	/**
	 * Trace an exception caught in a method of the caller.
	 */
	public void stackTrace(Exception ex, Object caller, String method)
	{
		String name = caller.getClass().getName();
		Logger.getLogger(name).throwing(name, method, ex);
	}

	/**
	 * Get the text under id in the bundle catalog, or the given text where either is missing,
	 * formatted with args.
	 */
	private String catalogText(String id, String catalog, String text, Object[] args)
	{
		String pattern = text;
		try
		{
			pattern = ResourceBundle.getBundle(catalog).getString(id);
		}
		catch (MissingResourceException ex)
		{
		}
		return MessageFormat.format(pattern, args);
	}
}
