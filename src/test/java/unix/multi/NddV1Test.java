package unix.multi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Types;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Runs NddV1 as its host does, through the ndd stand-in installed at /usr/bin/ndd.
 */
public class NddV1Test
{
	/**
	 * The header row of UNIX_NDD_V1.
	 */
	private static final String[] HEADER = {"DRIVER", "ATTRIBUTE", "INTEGER_VALUE"};

	/**
	 * Run a new NddV1 with the given name and value pairs handed as the runner hands them.
	 */
	private static Message[] collect(String... parameters)
	{
		NddV1 collector = new NddV1();
		for (int i = 0; i < parameters.length; i += 2)
		{
			collector.addParameterValue(parameters[i], parameters[i + 1]);
		}
		return collector.executeV2();
	}

	/**
	 * Get the text of the one error Message of a run.
	 */
	private static String error(Message[] messages)
	{
		assertEquals(1, messages.length);
		assertTrue(messages[0].isError());
		return messages[0].getText();
	}

	/**
	 * The host reads one table of three columns and a copy of the two parameter names.
	 */
	@Test
	public void describesItself()
	{
		NddV1 collector = new NddV1();
		CollectorV2.CollectorTable[] tables = collector.getTables();
		assertEquals(1, tables.length);
		assertEquals("UNIX_NDD_V1", tables[0].getName());
		Vector columns = tables[0].getColumns();
		int[][] expected = {{Types.VARCHAR, 60}, {Types.VARCHAR, 128}, {Types.INTEGER, 0}};
		assertEquals(HEADER.length, columns.size());
		for (int i = 0; i < HEADER.length; i++)
		{
			CollectorV2.CollectorTable.Column column = (CollectorV2.CollectorTable.Column) columns.elementAt(i);
			assertEquals(HEADER[i], column.getName());
			assertEquals(expected[i][0], column.getType());
			assertEquals(expected[i][1], column.getSize());
		}
		collector.getParameters().clear();
		assertEquals(Arrays.asList("DRIVER_NAME", "DRIVER_ATTRIBUTE"), collector.getParameters());
	}

	/**
	 * Each value of tcp_rmem becomes a row, after the header.
	 */
	@Test
	public void collectsEachValue() throws Exception
	{
		Message[] messages = collect("DRIVER_NAME", "/dev/tcp", "DRIVER_ATTRIBUTE", "tcp_rmem");
		assertEquals(1, messages.length);
		assertEquals("UNIX_NDD_V1", messages[0].getTableName());
		Vector rows = messages[0].getDataVector();
		String[] values = Files.readAllLines(Paths.get("/proc/sys/net/ipv4/tcp_rmem")).get(0).trim().split("\\s+");
		assertEquals(values.length + 1, rows.size());
		assertArrayEquals(HEADER, (Object[]) rows.elementAt(0));
		for (int i = 0; i < values.length; i++)
		{
			assertArrayEquals(new Object[] {"/dev/tcp", "tcp_rmem", Integer.valueOf(values[i])}, (Object[]) rows.elementAt(i + 1));
		}
	}

	/**
	 * Missing, blank and repeated parameters each give their catalogued error.
	 */
	@Test
	public void rejectsWrongParameters()
	{
		assertTrue(error(collect()).startsWith("HCVUM0031E "));
		assertTrue(error(collect("DRIVER_NAME", "  ", "DRIVER_ATTRIBUTE", "tcp_rmem")).startsWith("HCVUM0032E "));
		assertTrue(error(collect("DRIVER_NAME", "/dev/tcp")).startsWith("HCVUM0033E "));
		assertEquals("HCVHC0010E Parameter DRIVER_NAME cannot have more than one value.",
			error(collect("DRIVER_NAME", "/dev/tcp", "DRIVER_NAME", "/dev/udp", "DRIVER_ATTRIBUTE", "tcp_rmem")));
		assertEquals("HCVHC0010E Parameter DRIVER_ATTRIBUTE cannot have more than one value.",
			error(collect("DRIVER_NAME", "/dev/tcp", "DRIVER_ATTRIBUTE", "tcp_rmem", "DRIVER_ATTRIBUTE", "tcp_wmem")));
	}

	/**
	 * An unknown driver or attribute gives its error; a value that is no integer gives no rows.
	 */
	@Test
	public void readsWhatNddAnswers()
	{
		String unknownDriver = error(collect("DRIVER_NAME", "/dev/nosuch", "DRIVER_ATTRIBUTE", "tcp_rmem"));
		assertTrue(unknownDriver.startsWith("HCVUM0036E ") && unknownDriver.contains("/dev/nosuch"));
		assertEquals("HCVUM0035E The tcp_no_such_name attribute is not valid for the specified driver, /dev/tcp.",
			error(collect("DRIVER_NAME", "/dev/tcp", "DRIVER_ATTRIBUTE", "tcp_no_such_name")));
		Message[] notInteger = collect("DRIVER_NAME", "/dev/tcp", "DRIVER_ATTRIBUTE", "tcp_congestion_control");
		assertEquals(1, notInteger.length);
		assertEquals(1, notInteger[0].getDataVector().size());
	}

	/**
	 * On SunOS the command is /usr/sbin/ndd, which is not here.
	 */
	@Test
	public void reportsMissingCommand()
	{
		String osName = System.getProperty("os.name");
		System.setProperty("os.name", "SunOS");
		try
		{
			String missing = error(collect("DRIVER_NAME", "/dev/tcp", "DRIVER_ATTRIBUTE", "tcp_rmem"));
			assertTrue(missing.startsWith("HCVHC0005E ") && missing.contains("/usr/sbin/ndd"));
		}
		finally
		{
			System.setProperty("os.name", osName);
		}
	}
}
