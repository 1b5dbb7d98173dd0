/*
 * Lazily opens one shared JDBC connection, reading the URL, user and password from system
 * properties with local MariaDB defaults. If the connection fails, an error dialog is shown and
 * null is returned.
 */
package Stat;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * La connexion unique a la base de donnees de Star Hotel.
 * 
 */
public class Stconnexion {

	private static Connection connect;

	public static Connection getInstance() {

		// The field stays null after a failed attempt, so the next call tries to connect again.
		if (connect == null) {
			try {
				connect = DriverManager.getConnection(
						System.getProperty("starhotel.url", "jdbc:mariadb://localhost:3306/starhotel"),
						System.getProperty("starhotel.user", "root"),
						System.getProperty("starhotel.password", ""));
			} catch (SQLException e) {
				JOptionPane.showMessageDialog(null, e.getMessage(), "ERREUR ! ", JOptionPane.ERROR_MESSAGE);
			}
		}
		return connect;
	}

}
