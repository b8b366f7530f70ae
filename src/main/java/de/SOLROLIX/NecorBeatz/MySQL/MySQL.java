/*
 * Wraps a single JDBC connection that the constructor opens to the given host on the fixed port
 * 3306. update runs a statement and closes it; query hands back an open ResultSet. SQL errors are
 * printed rather than thrown, so query returns null and update simply does nothing when a
 * statement fails.
 */
package de.SOLROLIX.NecorBeatz.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {
	
	private Connection con;
	
	/*##########################################################################################################################Connect*/
	public MySQL(String host, String database, String user, String password){
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":3306/" + database, user, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/*##########################################################################################################################Execute a Statement*/
	public void update(String qry){
		// The try-with-resources closes the statement once the update has run.
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/*##########################################################################################################################Query*/
	public ResultSet query(String qry){
		try {
			// The statement is not closed here, because closing it would also close the ResultSet
			// being returned.
			return con.createStatement().executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
			// Callers get null on failure and need to check for it before reading.
			return null;
		}
	}
}
