/*
 * Stand-in for the collector host's type com.ibm.jac.CollectorV2, which can't be had here: what
 * the host asks of a collector, and the tables it describes.
 */
package com.ibm.jac;

import java.util.Vector;

/**
 * A collector that describes itself and its tables to the host, which then runs it.
 */
public abstract class CollectorV2 extends Collector
{
	/**
	 * Get the operating systems supported by the collector.
	 */
	public abstract String[] getCompatibleOS();

	/**
	 * Get the release number of the collector.
	 */
	public abstract int getReleaseNumber();

	/**
	 * Get the description of the collector.
	 */
	public abstract String getDescription();

	/**
	 * Get the names of the parameters the collector takes.
	 */
	public abstract Vector getParameters();

	/**
	 * Get the tables the collector fills.
	 */
	public abstract CollectorTable[] getTables();

	/**
	 * Collect, giving a Message for each table, or errors.
	 */
	public abstract Message[] executeV2();

	/**
	 * A table that a collector fills: a name and its columns.
	 */
	public static class CollectorTable
	{
		/**
		 * The table's name.
		 */
		private final String name;
		/**
		 * The columns in the order added.
		 */
		private final Vector columns = new Vector();

		/**
		 * Create a table with no columns.
		 */
		public CollectorTable(String name)
		{
			this.name = name;
		}

		/**
		 * Add a column after the others.
		 */
		public void addColumn(Column column)
		{
			columns.addElement(column);
		}

		/**
		 * Get the columns in the order added.
		 */
		public Vector getColumns()
		{
			return columns;
		}

		/**
		 * Get the table's name.
		 */
		public String getName()
		{
			return name;
		}

		/**
		 * A column of a table: its name, java.sql.Types code and size.
		 */
		public static class Column
		{
			/**
			 * The column's name.
			 */
			private final String name;
			/**
			 * The column's java.sql.Types code.
			 */
			private final int type;
			/**
			 * The column's size, 0 where its type has none.
			 */
			private final int size;

			/**
			 * Create a column.
			 */
			public Column(String name, int type, int size)
			{
				this.name = name;
				this.type = type;
				this.size = size;
			}

			/**
			 * Get the column's name.
			 */
			public String getName()
			{
				return name;
			}

			/**
			 * Get the column's java.sql.Types code.
			 */
			public int getType()
			{
				return type;
			}

			/**
			 * Get the column's size.
			 */
			public int getSize()
			{
				return size;
			}
		}
	}
}
