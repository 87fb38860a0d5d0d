/*
 * Supplies the message texts for the NddV1 collector as a ListResourceBundle, keyed by message ID.
 * NddV1 names this catalog as its own class name plus "Messages", and looks texts up by these IDs.
 */
package unix.multi;

import java.util.ListResourceBundle;

public class NddV1Messages extends ListResourceBundle
{
	private static final String COPYRIGHT = "Example Corp Confidential "+
	"OCO Source Materials "+
	"5724-F82 "+
	"(C) Copyright Example Corp. 2003,2004 "+
	"The source code for this program is not published or otherwise "+
	"divested of its trade secrets, irrespective of what has been "+
	"deposited with the U.S. Copyright Office.";

	/**
	 * Equals the catalog name NddV1 derives from its class name, so renaming either class breaks
	 * the pairing.
	 */
	public final static String CLASS_NAME = "unix.multi.NddV1Messages";
	
	public final static String description = "description";
	/**
	 * Each key's value is its own name, so it serves both as the lookup key and as the ID that
	 * prefixes its text.
	 */
	public final static String HCVUM0031E = "HCVUM0031E";
	public final static String HCVUM0032E = "HCVUM0032E";
	public final static String HCVUM0033E = "HCVUM0033E";
	public final static String HCVUM0034E = "HCVUM0034E";
	public final static String HCVUM0035E = "HCVUM0035E";
	public final static String HCVUM0036E = "HCVUM0036E";
	public final static String HCVUM0037W = "HCVUM0037W";
	
	public Object[][] getContents()
	{
		return contents_;
	}
	
	/**
	 * The {0} and {1} placeholders fill in order from the caller's arguments; for example, NddV1
	 * passes HCVUM0035E the attribute first, then the driver name.
	 */
	static final private Object[][] contents_ = 
	{
		// Dynamic text
		{ description,
			"Description:"+
			" Reports the configuration parameters of the TCP/IP drivers."+"\n"+
			"Command: ndd DRIVER_NAME DRIVER_ATTRIBUTE to collect configuration setting for a drive."+"\n"},

		{ HCVUM0031E, 
			HCVUM0031E + " The TCP/IP driver name and driver attribute must be specified as parameters."},

		{ HCVUM0032E, 
			HCVUM0032E + " The TCP/IP driver name must be specified as a parameter."},

		{ HCVUM0033E, 
			HCVUM0033E + " The TCP/IP driver attribute must be specified as a parameter."},

		{ HCVUM0034E, 
			HCVUM0034E + " At least one driver name does not have a matching driver attribute."},

		{ HCVUM0035E, 
			HCVUM0035E + " The {0} attribute is not valid for the specified driver, {1}."},
			
		{ HCVUM0036E, 
			HCVUM0036E + " The value specified for the TCP/IP driver name, {0}, is not valid or does not exist."},
			
		{ HCVUM0037W, 
			HCVUM0037W + " The value returned for {0}  {1} was not an integer."},
	};
}
