package unix.multi;

import com.ibm.jac.Collector;
import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Types;
import java.util.Arrays;
import java.util.Vector;

/**
 * Collector for ndd driver parameters.
 * 
 * Collects the value of a TCP/IP driver attribute.
 * Reports this driver attribute value.
 * 
 */
public class NddV1 extends CollectorV2
{
	private static final int RELEASE = 2;
	private static final String[] TABLENAME = {"UNIX_NDD_V1"};
	private static final String DESCRIPTION = "Description: Reports the configuration parameters of TCP/IP drivers.\n Command: /usr/sbin/ndd DRIVER_NAME DRIVER_ATTRIBUTE to collect configuration setting for a drive.\n";
	private static final String[] PARAMETERS = {"DRIVER_NAME","DRIVER_ATTRIBUTE"};
	private static final String[] COMPATIBLE_OS = { "SunOS", "HP-UX" };
	/**
	 * Column order must match the DRIVER_NAME, DRIVER_ATTRIBUTE and INTEGER_VALUE indexes (0, 1,
	 * 2) used in executeV2 to fill each row.
	 */
	private static final CollectorV2.CollectorTable.Column[][] TABLE_DEFINITION = {{
	  new CollectorV2.CollectorTable.Column("DRIVER", Types.VARCHAR, 60),
	  new CollectorV2.CollectorTable.Column("ATTRIBUTE", Types.VARCHAR, 128),
	  new CollectorV2.CollectorTable.Column("INTEGER_VALUE", Types.INTEGER, 0)}};
	private static final String NDDCOMMAND_SUNOS = "/usr/sbin/ndd";
	private static final String NDDCOMMAND_HPUX = "/usr/bin/ndd";
	private static final String COMMON_MESSAGE_CATALOG = "com.ibm.jac.msg.CollectorMessages";

	private static final String EXECUTE_METHOD_NAME="executeV2()";
	
	private final String COLLECTOR_NAME=this.getClass().getName();
	/**
	 * For this class this yields "unix.multi.NddV1Messages", the bundle that holds the HCVUM keys.
	 */
	private final String COLLECTOR_MESSAGE_CATALOG=COLLECTOR_NAME+"Messages";
	
	/**
	 * Get the operating systems supported by the Collector.
	 * 
	 * @return the compatible operating system names.
	 */
	public String[] getCompatibleOS()
	{
		return COMPATIBLE_OS;
	}

	/**
	 * Get the release number of the Collector.
	 * 
	 * @return the Collector release number.
	 */
	public int getReleaseNumber()
	{
		return RELEASE;
	}

	/**
	 * Get the description of the Collector.
	 * 
	 * @return the description of the Collector.
	 */
	public String getDescription()
	{
		return DESCRIPTION;
	}

	/**
	 * Get the supported parameters of the Collector.
	 *
	 */
    public Vector      getParameters(){
    	// A new Vector on every call, so a caller that edits the result leaves PARAMETERS
    	// unchanged.
    	Vector result = new Vector();
    	result.addAll(Arrays.asList(PARAMETERS));

    	return result;
    }
	/**
	 * Get the tables collected by the Collector.
	 * 
	 * @return the array of CollectorTable objects describing tables collected by the Collector.
	 */
	public CollectorV2.CollectorTable[] getTables()
	{
		// Instantiate each table and add columns to the table.
		CollectorV2.CollectorTable[] tables = new CollectorV2.CollectorTable[TABLENAME.length];
		for (int i=0; i < TABLENAME.length; i++)
		{
			tables[i] = new CollectorV2.CollectorTable( TABLENAME[i] );
		}
		
		for (int i=0; i < TABLENAME.length; i++)
		{
		 	for (int j=0; j < TABLE_DEFINITION[i].length; j++)
		 	{
		  		tables[i].addColumn(TABLE_DEFINITION[i][j]);
		 	}
		}
		
		return tables;
	}

	/**
	 * Collect the ndd driver attribute value
	 * 
	 */
	public Message[] executeV2()
	{
		entry(this, EXECUTE_METHOD_NAME);

		CollectorV2.CollectorTable[] tables = getTables();

		Vector[] columnList = new Vector[TABLENAME.length];
		Message[] data = new Message[TABLENAME.length];

		// These indexes select both the column in a row and the parameter name in PARAMETERS, so
		// both orders must agree.
		final int DRIVER_NAME = 0;
		final int DRIVER_ATTRIBUTE = 1;
		final int INTEGER_VALUE = 2;
		
		// create the collector message objects for the return
		// do this by adding the table name to each of the collector message objects
		for (int i=0; i < TABLENAME.length; i++)
		{
			// note: do the following for each of the tables
	
			data[i] = new Message(TABLENAME[i]);
			columnList[i] = tables[i].getColumns();
			
			// look for all the columns in the table object
			String[] columns = new String[columnList[i].size()];
			for (int j=0; j< columnList[i].size(); j++)
			{
				columns[j] = ((CollectorV2.CollectorTable.Column)columnList[i].elementAt(j)).getName();
			}
	
			// set the object data on the collector Data objects
			Vector rows = data[i].getDataVector();
			// The first row of every table is the header of column names; data rows follow it.
			rows.addElement(columns);
		}
		
		Vector driverNameValues = getParameterValues(PARAMETERS[DRIVER_NAME]);
		Vector driverAttributeValues = getParameterValues(PARAMETERS[DRIVER_ATTRIBUTE]);
		// weeds out any blank values.
		removeBlankValues(driverNameValues);
		// Blank-only values are stripped first, so a parameter given only as spaces counts as
		// missing in the checks below.
		removeBlankValues(driverAttributeValues);
		
		BufferedReader in = null;
		BufferedReader stdError = null;
		Process p = null;
		String nddCommand=null;
		try
		{
			// Any OS other than SunOS gets the HP-UX path.
			if (System.getProperty("os.name").equals ("SunOS"))
			{
				nddCommand= NDDCOMMAND_SUNOS;
			}
			else
			{
				nddCommand= NDDCOMMAND_HPUX;
			}
			
			// Check if the command exists.
			File nddFile= new File(nddCommand);
				
			// The command check runs before parameter validation, so a missing ndd is reported
			// even when the parameters are also wrong.
			if (! nddFile.exists())
			{
				return new Message[] { errorMessage("HCVHC0005E", COMMON_MESSAGE_CATALOG,"The {0} command was not found ",new Object[] {nddCommand})};
			}
			
			// Verify we have correct number of input parameters
			if ( driverNameValues.isEmpty() && driverAttributeValues.isEmpty() ) 
			{
				return new Message[] { errorMessage("HCVUM0031E", COLLECTOR_MESSAGE_CATALOG, "The TCP/IP driver name and driver attribute must be specified as parameters.")};
			}
			else
			{
				if ( driverNameValues.isEmpty() )
				{
					return new Message[] { errorMessage("HCVUM0032E", COLLECTOR_MESSAGE_CATALOG, "The TCP/IP driver name must be specified as a parameter.")};
				}
			
				if ( driverAttributeValues.isEmpty() )
				{
					return new Message[] { errorMessage("HCVUM0033E", COLLECTOR_MESSAGE_CATALOG, "The TCP/IP driver attribute must be specified as a parameter.")};
				}
				
				if (driverNameValues.size() > 1 )
				{
					return new Message[] { errorMessage("HCVHC0010E", COMMON_MESSAGE_CATALOG, "Parameter {0} cannot have more than one value.", new Object[] {PARAMETERS[DRIVER_NAME]})};
				}
				if ( driverAttributeValues.size() > 1 )
				{
					return new Message[] { errorMessage("HCVHC0010E", COMMON_MESSAGE_CATALOG, "Parameter {0} cannot have more than one value.", new Object[] {PARAMETERS[DRIVER_ATTRIBUTE]})};
				}
				
				String driverName=driverNameValues.elementAt(0).toString().trim();
				String driverAttribute=driverAttributeValues.elementAt(0).toString().trim();
				
				// build command to run; the parameters are passed as positional
				// arguments so the shell does not interpret them
				String[] commandArray = {"/bin/sh","-c","LANG=C "+nddCommand + "  -get \"$1\"  \"$2\"", "sh", driverName, driverAttribute};
				// run the command.  run it directly here so the error message returned can be picked up
		
				try
				{
					// "sh" fills $0, so driverName and driverAttribute arrive as $1 and $2 without
					// shell parsing.
					p = Runtime.getRuntime().exec(commandArray);
				}
				catch (IOException ex)
				{
					stackTrace(ex, this, EXECUTE_METHOD_NAME);
					return new Message[] { errorMessage("HCVHC0006E", COMMON_MESSAGE_CATALOG, "An error occurred running the {0} command.", new Object[]{nddCommand})};
				}
		
				// Read the command output
				int commandExitValue;
				in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		
				String outputLine;
		
				
				while ((outputLine = in.readLine()) != null)
				{
					// The length test keeps substring from throwing on short lines; a matching
					// line ends the run with an error and no rows.
					if ( ( outputLine.length() > 20) && ( outputLine.substring(0,20).equals("name is non-existent") ) ) 
					{
						return new Message[] { errorMessage("HCVUM0035E", COLLECTOR_MESSAGE_CATALOG, "The {0} attribute is not valid for the specified driver, {1}.",new Object[] {driverAttribute,driverName})};
					}	
					// Create an Object for each column in the row.
					Object[] dataElements = new Object[columnList[0].size()];
					dataElements[DRIVER_NAME]=driverName;
					dataElements[DRIVER_ATTRIBUTE]=driverAttribute;
					try
					{			
						// Each stdout line becomes one row. The line is not trimmed, so
						// surrounding spaces make it fail as an integer.
						dataElements[INTEGER_VALUE]= new Integer(outputLine);
					}
					catch ( NumberFormatException ex )
					{
	    				logMessage("HCVUM0037W", COLLECTOR_MESSAGE_CATALOG, "The value returned for {0} {1} was not an integer.",new Object[] {driverName,driverAttribute});					    		
					    while (in.readLine() != null){} // drain the remaining output
						break;						
					}	
					data[0].getDataVector().addElement(dataElements);
				}
				// Runs only after stdout reaches end of stream.
				commandExitValue = p.waitFor();
				
				// Checks for error messages
				if (commandExitValue != 0 )
				{
				    stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
				    String inputString;
				    StringBuffer inputBuffer = new StringBuffer("");
				    
				    while( (inputString = stdError.readLine()) !=null )
				    	inputBuffer.append(" ").append(inputString);
			        String stdErrorMessage = inputBuffer.toString();
					
					// Exit code 1 is reported as an unknown driver name; any other non-zero code
					// returns the stderr text.
					if (commandExitValue ==  1)
					{
						return new Message[] { errorMessage("HCVUM0036E", COLLECTOR_MESSAGE_CATALOG, "The value specified for the TCP/IP driver name, {0}, is not valid or does not exist.",new Object[] {driverName})};
					}
					
					return new Message[] { errorMessage("HCVHC0004E", COMMON_MESSAGE_CATALOG, "The {0} command returned the following error message: {1}.",new Object[] {nddCommand ,stdErrorMessage})};
					
				}
			}
		}
		catch (IOException ex)
		{
			stackTrace(ex, this, EXECUTE_METHOD_NAME);
			return new Message[] { errorMessage("HCVHC0007E", COMMON_MESSAGE_CATALOG, "An error occurred while reading the output from the {0} command.", new Object[]{nddCommand})};
		}
		catch (Exception ex)
		{
			stackTrace(ex, this, EXECUTE_METHOD_NAME);
			return  new Message[] {errorMessage("HCVHC0000E", COMMON_MESSAGE_CATALOG, "The {0} collector encountered an exception in the {1} method."
						+ "The exception that was not handled: {2}",
						new Object[]{ COLLECTOR_NAME, EXECUTE_METHOD_NAME, ex.getClass().getName()})};
		}
		finally
		{
				try
				{
    		    	// Runs on every path, including the early error returns, so the process is
    		    	// destroyed and exit() is traced once.
    		    	if (p != null)
    		    		p.destroy();
    		    	if (in != null)
    		    		in.close();
					if (stdError != null)
						stdError.close();
			    }
				catch (IOException e){}
				exit(this, EXECUTE_METHOD_NAME);
		}

		// On success the table holds the header plus one row per integer line; empty output leaves
		// only the header.
		return data;
	}
	
	/**
	 * Edits the vector in place. Elements must be null or String, or the cast throws
	 * ClassCastException.
	 */
	private void removeBlankValues(Vector vector)
	{
		for(int i =0; i< vector.size(); ++i)
		{
			if ((vector.elementAt(i) ==  null) || (((String)vector.elementAt(i)).trim().equals("")))
			{
				vector.remove(i);
				// Steps back so the element shifted into slot i is also checked; for example ["a",
				// " ", null] becomes ["a"].
				i--;
			}
		}
	}
}
