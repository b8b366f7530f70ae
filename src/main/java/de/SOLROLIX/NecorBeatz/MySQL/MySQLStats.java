/*
 * Reads and writes per-player counters in the TTT table, keyed by the UUID string, through the
 * shared Main.mysql connection. Each counter column has a get, set and add method. All three first
 * call playerExists and, if no row is found, insert a default row with createPlayer and call
 * themselves again. An add is a read through get followed by a separate write through set.
 * getUserRanking finds a player's place by scanning all rows in points order.
 */
package de.SOLROLIX.NecorBeatz.MySQL;

import de.SOLROLIX.NecorBeatz.Main.Main;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MySQLStats {
	
	/*##########################################################################################################################Get Stats Ranking of Player*/
	public static Integer getUserRanking(String p){
		boolean done = false;
		int n = 0;
	    try{
	      ResultSet rs = Main.mysql.query("SELECT UUID FROM TTT ORDER BY POINTS DESC;");
	 
	      while(rs.next() && !done) {
	        n++;
	        if(rs.getString(1).equalsIgnoreCase(p)) {
	          done = true;
	        }
	      }	 
	      rs.close();
	    }catch (Exception err){
	      System.err.println("[] gSystem-Error-User-getUserRanking []");
	      System.err.println(err);
	      System.err.println("[] gSystem-Error-User-getUserRanking []");
	    }
	    return n;
	  }
	/*##########################################################################################################################Check if Player has already Stats*/
	public static boolean playerExists(String s) {
		try {
			ResultSet rs = Main.mysql.query("SELECT * FROM TTT WHERE UUID= '" + s + "'");
			if (rs.next()) {
				if (rs.getString("UUID") != null) {
					return true;
				}
				return false;
			}
		}	catch (SQLException e) {
				e.printStackTrace();
				return false;
			}
		return false;
	}
	/*##########################################################################################################################Create Player Stats*/
	public static void createPlayer(String s) {
		// New rows start at 500 points and zero for every other counter; the existence check keeps
		// repeated calls from adding duplicate rows for the same UUID.
		if (!playerExists(s)) {
			Main.mysql.update("INSERT INTO TTT(UUID, KILLS, DEATHS, POINTS, TPASS, DPASS) VALUES ('" +
							s + "', '0', '0', '500', '0', '0');"); 
		}
	}
	/*##########################################################################################################################Kills*/
	public static Integer getKills(String s) {
		Integer i = 0;
		if (playerExists(s)) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM TTT WHERE UUID= '" + s + "'");
				// playerExists has just found the row, so next() is called without checking its
				// result.
				rs.next();
				i = rs.getInt("KILLS");
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		} else {
			createPlayer(s); 
			i = getKills(s);
		}
		return i;
	}
	
	/**
	 * Overwrites the stored value, which goes into the UPDATE as a quoted literal.
	 */
	public static void setKills(String s, Integer i) {
		if (playerExists(s)) {
			Main.mysql.update("UPDATE TTT SET KILLS= '" + i + "' WHERE UUID= '" + s + "';");
		}	else {
			createPlayer(s); 
			setKills(s, i);
		}
	}
	/**
	 * Takes two round trips: with 4 stored kills, addKills(uuid, 1) reads 4 and writes 5, and a
	 * negative i lowers the count.
	 */
	public static void addKills(String UUID, Integer i) {
		if (playerExists(UUID)) {
			setKills(UUID, getKills(UUID) + i);
		} else {
			createPlayer(UUID); 
			addKills(UUID, i);
		}
	}
	/*##########################################################################################################################Deaths*/
	public static Integer getDeaths(String s) {
		Integer i = 0;
		if (playerExists(s)) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM TTT WHERE UUID= '" + s + "'");
				rs.next();
				i = rs.getInt("DEATHS");
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		} else {
			createPlayer(s); 
			i = getDeaths(s);
		}
		return i;
	}
	
	public static void setDeaths(String s, Integer i) {
		if (playerExists(s)) {
			Main.mysql.update("UPDATE TTT SET DEATHS= '" + i + "' WHERE UUID= '" + s + "';");
		}	else {
			createPlayer(s); 
			setDeaths(s, i);
		}
	}
	/**
	 * Reads and then writes, as in addKills.
	 */
	public static void addDeaths(String UUID, Integer i) {
		if (playerExists(UUID)) {
			setDeaths(UUID, getDeaths(UUID) + i);
		} else {
			createPlayer(UUID); 
			addDeaths(UUID, i);
		}
	}
	/*##########################################################################################################################Points*/
	public static Integer getPoints(String s) {
		Integer i = 0;
		if (playerExists(s)) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM TTT WHERE UUID= '" + s + "'");
				rs.next();
				i = rs.getInt("POINTS");
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		} else {
			createPlayer(s); 
			i = getPoints(s);
		}
		return i;
	}
	
	public static void setPoints(String s, Integer i) {
		if (playerExists(s)) {
			Main.mysql.update("UPDATE TTT SET POINTS= '" + i + "' WHERE UUID= '" + s + "';");
		}	else {
			createPlayer(s); 
			setPoints(s, i);
		}
	}
	/**
	 * Changing points here can move other players' places in getUserRanking.
	 */
	public static void addPoints(String UUID, Integer i) {
		if (playerExists(UUID)) {
			setPoints(UUID, getPoints(UUID) + i);
		} else {
			createPlayer(UUID); 
			addPoints(UUID, i);
		}
	}
	/*##########################################################################################################################TPass*/
	public static Integer getTPass(String s) {
		Integer i = 0;
		if (playerExists(s)) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM TTT WHERE UUID= '" + s + "'");
				rs.next();
				i = rs.getInt("TPASS");
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		} else {
			createPlayer(s); 
			i = getTPass(s);
		}
		return i;
	}
	
	public static void setTPass(String s, Integer i) {
		if (playerExists(s)) {
			Main.mysql.update("UPDATE TTT SET TPASS= '" + i + "' WHERE UUID= '" + s + "';");
		}	else {
			createPlayer(s); 
			setTPass(s, i);
		}
	}
	public static void addTPass(String UUID, Integer i) {
		if (playerExists(UUID)) {
			setTPass(UUID, getTPass(UUID) + i);
		} else {
			createPlayer(UUID); 
			addTPass(UUID, i);
		}
	}
	/*##########################################################################################################################DPass*/
	public static Integer getDPass(String s) {
		Integer i = 0;
		if (playerExists(s)) {
			try {
				ResultSet rs = Main.mysql.query("SELECT * FROM TTT WHERE UUID= '" + s + "'");
				rs.next();
				i = rs.getInt("DPASS");
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		} else {
			createPlayer(s); 
			i = getDPass(s);
		}
		return i;
	}
	
	public static void setDPass(String s, Integer i) {
		if (playerExists(s)) {
			Main.mysql.update("UPDATE TTT SET DPASS= '" + i + "' WHERE UUID= '" + s + "';");
		}	else {
			createPlayer(s); 
			setDPass(s, i);
		}
	}
	public static void addDPass(String UUID, Integer i) {
		if (playerExists(UUID)) {
			setDPass(UUID, getDPass(UUID) + i);
		} else {
			createPlayer(UUID); 
			addDPass(UUID, i);
		}
	}
}
