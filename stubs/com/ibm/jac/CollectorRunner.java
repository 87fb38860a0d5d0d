/*
 * Stand-in for the collector host, which can't be had here: it loads a collector by its class
 * name, hands it its parameters, prints what the host reads when it registers the collector, runs
 * it and prints what it returns.
 */
package com.ibm.jac;

import java.sql.JDBCType;
import java.util.Vector;

/**
 * Runs one collector as its host would.
 */
public class CollectorRunner
{
	/**
	 * Run the collector named by args[0] with the NAME=VALUE parameters that follow it.
	 */
	public static void main(String[] args) throws Exception
	{
		CollectorV2 collector = (CollectorV2) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		for (int i = 1; i < args.length; i++)
		{
			int equals = args[i].indexOf('=');
			collector.addParameterValue(args[i].substring(0, equals), args[i].substring(equals + 1));
		}

		System.out.println("Collector: " + args[0]);
		System.out.println("Release: " + collector.getReleaseNumber());
		System.out.println("Compatible OS: " + String.join(", ", collector.getCompatibleOS()));
		System.out.println(collector.getDescription());
		System.out.println("Parameters: " + collector.getParameters());
		CollectorV2.CollectorTable[] tables = collector.getTables();
		for (int i = 0; i < tables.length; i++)
		{
			System.out.println("Table " + tables[i].getName() + ":");
			Vector columns = tables[i].getColumns();
			for (int j = 0; j < columns.size(); j++)
			{
				CollectorV2.CollectorTable.Column column = (CollectorV2.CollectorTable.Column) columns.elementAt(j);
				String type = JDBCType.valueOf(column.getType()).getName();
				System.out.println("  " + column.getName() + " " + type + (column.getSize() > 0 ? "(" + column.getSize() + ")" : ""));
			}
		}

		System.out.println();
		Message[] messages = collector.executeV2();
		for (int i = 0; i < messages.length; i++)
		{
			if (messages[i].isError())
			{
				System.out.println(messages[i].getText());
				continue;
			}
			System.out.println(messages[i].getTableName());
			Vector rows = messages[i].getDataVector();
			for (int j = 0; j < rows.size(); j++)
			{
				Object[] row = (Object[]) rows.elementAt(j);
				StringBuffer line = new StringBuffer();
				for (int k = 0; k < row.length; k++)
				{
					line.append(k > 0 ? "\t" : "").append(row[k]);
				}
				System.out.println(line);
			}
		}
	}
}
