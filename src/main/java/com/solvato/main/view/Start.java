/*
 * Startup entry point: it keeps the command-line arguments in a static field, copies umlog.txt and
 * umerr.txt from the user directory to .bak files, loads lib/config.ini relative to the working
 * directory, then initializes and runs the Application singleton, in that order.
 */
package com.solvato.main.view;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.IOException;

import solvato.FileUtils;
import solvato.Application;
import solvato.ConfigLoader;

public class Start {

	public static String args[];
	
	public static void main(String args[]) {
		Start.args = args;

		// back up umlog.txt as umlog.txt.bak
		String fileName = SystemPreferences.getUMUserDirectory().concat(File.separator).concat("umlog.txt");
		// A failed copy, such as a missing log file, is ignored so startup continues.
		try {
			FileUtils.copy(new File(fileName), new File(fileName + ".bak"));
		} catch (IOException e) {
		
		}
		// back up umerr.txt as umerr.txt.bak
		fileName = SystemPreferences.getUMUserDirectory().concat(File.separator).concat("umerr.txt");
		try {
			FileUtils.copy(new File(fileName), new File(fileName + ".bak"));
		} catch (IOException e) {
		
		}
		
		// load configuration from lib/config.ini
		ConfigLoader.load(new File("lib/config.ini"));
	
		// Initialization comes after the config load and before run.
		Application.getInstance().initialize();
		Application.getInstance().run();
	}
}
