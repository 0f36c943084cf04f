/*
 * Rebuilds the shared Controller.as from the Controller.as template on every run. execute scans
 * the framework command directory and then the project one. getCommandMapping turns each file into
 * a Mapping of its //@EventName annotations and class name, and only mappings that have both are
 * kept. While copying the template, three marker lines are expanded in scan order: ${import} into
 * an import of the project command package, ${mapping} into addCommand calls and ${event} into
 * string constants.
 */
package net.evdator.ant.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 *Contains all methods for generating a controller class
 *
 */
public class ControllerCairngen extends CairngenTask {

	private Vector<Mapping> mapping = new Vector<Mapping>();

	
	/**
	 * Gets commands mapping, regenerating controller class
	 */
	public void execute() {
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}
		//Creates a Controller.as in evdator directory
		String infraCommandPath    = infraDir + File.separator + this.commandDir;
		// The controller file is created if it is missing and then rewritten completely, so hand
		// edits are lost on the next run.
		String infraControlPath    = infraDir + this.controlDir + File.separator + "Controller.as";	
		String projectCommandPath = baseDir    + '/' +getGroupId().replace('.', File.separatorChar) +
		File.separator + getArtifactId()+File.separator + commandDir+File.separator;

		try {
			File infraCommandDir = new File(infraCommandPath);
			File projectCommandDir  = new File(projectCommandPath);
			File controlFile     = new File(infraControlPath);
			System.out.println();
			System.out.println(infraControlPath);
			controlFile.createNewFile();
			getMapping(infraCommandDir);
			getMapping(projectCommandDir);
			InputStream in = null;
			BufferedReader input = null;
			FileOutputStream fout = null;
			PrintStream ps = null;
			StringBuilder asContent = new StringBuilder();

			in = CommandCairngen.class.getClassLoader()
			.getResourceAsStream("net/evdator/ant/task/Controller.as");

			if (in == null) {
				System.out.println("no command found");
			} else {

				input = new BufferedReader(
						new InputStreamReader(in));
				String line = null;

				while ((line = input.readLine()) != null) {
					// A marker only matches when it is the whole trimmed line; ${...} inside other
					// lines is copied as is, unlike in generateClass.
					if (line.trim().equals("${import}")) {
						asContent.append("\timport " + getGroupId() + "." + getArtifactId()+"."+commandDir +".*;");
						asContent.append(System.getProperty("line.separator"));	
					} else if (line.trim().equals("${mapping}")) {
						Iterator<Mapping> iterator = mapping.iterator();
						while (iterator.hasNext()) {
							Mapping map = iterator.next();
							asContent.append(map.getCommand());
							asContent.append(System.getProperty("line.separator"));
						}
					} else if (line.trim().equals("${event}")) {
						Iterator<Mapping> iterator = mapping.iterator();
						while (iterator.hasNext()) {
							Mapping map = iterator.next();
							asContent.append(map.getEvent());
							asContent.append(System.getProperty("line.separator"));
						}
					} else {
						asContent.append(line);
						asContent.append(System.getProperty("line.separator"));
					}
				}
				in.close();
			}
			fout = new FileOutputStream(controlFile);
			ps = new PrintStream(fout);
			ps.println(asContent);
			System.out.println("File created: " + controlFile.getPath());
			fout.close();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

	}

	
	private void getMapping(File dir) {
		System.out.println("Extracting files: " + dir.getPath());
		// listFiles gives null for a missing or unreadable directory, which then adds no mappings;
		// subdirectories aren't searched, and mappings follow listFiles order.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		Mapping map;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				map = getCommandMapping(files[i]);
				if (map != null) {
					mapping.add(map);
				}
			}
		}

	}

	private Mapping getCommandMapping(File command) {
		Mapping mapping = new Mapping();
		try {
			FileInputStream in = null;
			BufferedReader input = null;

			String line = null;

			int start = 0;
			int end = 0;
			boolean comments = false;

			in = new FileInputStream(command);
			input = new BufferedReader(new InputStreamReader(in));

			while ((line = input.readLine()) != null) {
				if (!comments) {
				if(line.trim().startsWith("//@EventName")) {
					start = line.indexOf("=");
					String eventName = line
							.substring(start + 1, line.length()).trim();
					if (!mapping.eventName.contains(eventName)) {
						mapping.eventName.add(eventName);
					}
				}else if ( line.trim().startsWith("/*") && !line.trim().endsWith("*/")){
					comments = true;
				}else if ( !line.trim().startsWith("//")){
					// For "public class SaveCommand extends Command" the name runs from after
					// "class " to the next space, giving SaveCommand; a later matching line
					// replaces an earlier one.
					if ((start = line.indexOf(" class ")) != -1) {
						start += " class".length() + 1;
						end = line.indexOf(" ", start);
						end = end == -1 ? line.length() : end;
						mapping.commandName = line.substring(start, end).trim();
					}
				}
				}else if (line.trim().endsWith("*/")){
					comments = false;
				}
			}
			in.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A file without annotations or without a class name gives null, so getMapping skips it.
		if (mapping.eventName.isEmpty() || mapping.commandName.equals("")) {
			mapping = null;
		}

		return mapping;

	}

	private class Mapping {

		public String getEvent() {
			String eventCollection = "";
			String event = null;
			Iterator iterator = eventName.iterator();
			while (iterator.hasNext()) {
				event = (String) iterator.next();
				// For event SAVE this emits public static var SAVE:String = "SAVE"; and getCommand
				// emits addCommand( SAVE, SaveCommand ); so annotation values must be valid
				// ActionScript identifiers.
				eventCollection += "\t\tpublic static var " + event
						+ ":String = \"" + event + "\";"
						+ System.getProperty("line.separator");
			}
			return eventCollection;
		}

		public String getCommand() {
			String commandCollection = "";
			String event = null;
			Iterator iterator = eventName.iterator();
			while (iterator.hasNext()) {
				event = (String) iterator.next();
				commandCollection += "\t\t\taddCommand( " + event + ", "
						+ commandName + " );"
						+ System.getProperty("line.separator");
			}
			return commandCollection;
		}

		List<String> eventName = new Vector<String>();
		String commandName = "";
	}
}
