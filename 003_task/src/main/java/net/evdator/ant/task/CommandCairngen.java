/*
 * Creates an ActionScript command class from the Command.as template, or refreshes the event
 * annotations of one that already exists. execute first calls formatEvent, which splits the
 * comma-separated eventname, records the names in eventList and turns eventname and
 * swithcMultiEvent into the annotation lines and switch text the template reads through their
 * getters. If generateClass declines, for example because the file exists, extractExistingEvents
 * merges that file's annotations with the new ones.
 */
package net.evdator.ant.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 *Contains all methods for generating a command class
 *
 */
public class CommandCairngen extends CairngenTask {

	private static final String eventAnnotation = "//@EventName=";

	private String  eventname               = "";
	private String  classname               = "";
	private String  swithcMultiEvent        = "";
	private int     numEvents               = 0;

	/**
	 * Event names in first-seen order without duplicates; formatEvent fills it before
	 * extractExistingEvents appends to it.
	 */
	private List<String> eventList = new ArrayList<String>();

	

	public String getEventname() {
		return eventname;
	}

	public void setEventname(String eventname) {
		this.eventname = eventname;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}
	
	public String getSwithcMultiEvent(){
		return swithcMultiEvent;
	} 
	/**
	 * After parsing attributes ,generates a command class (used by ant framework)
	 */
	public void execute() {
		
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}
		
		// A name ending in Command is generated; an empty name or an unexpanded ${...} reference
		// is skipped, and any other name throws BadNameException, which stops the build.
		if (getClassname().endsWith("Command")) {
			formatEvent();
			String projectPath = null;
			boolean created = true;
			// For group com.acme, artifact app and class SaveCommand, the target is baseDir plus
			// com/acme/app/command/SaveCommand.as.
			projectPath = baseDir + getGroupId().replace('.', File.separatorChar) +
			File.separator + getArtifactId();
			
		
			projectPath += File.separator + commandDir+File.separator+classname+".as";
			created = generateClass(new String[] { "classname", "eventname" },
					projectPath,
					"net/evdator/ant/task/Command.as");
			
			if (!created) {
					extractExistingEvents(new File(projectPath));
			}
		}else if (!getClassname().equals("") && !getClassname().startsWith("${")) {
			throw new BadNameException("Class name must ends with Command");
		}

	}

	
	/**
	 * When event file already exists, get events name and append new events, if necessary
	 * @param command
	 */
	private void extractExistingEvents(File command) {
		Vector eventList = new Vector();
		try {
			FileInputStream in = null;
			BufferedReader input = null;
			StringBuilder content = new StringBuilder();
			boolean eventsAdded = false;
			String line = null;

			int start = 0;
			int end = 0;
			boolean eof = false;

			in = new FileInputStream(command);
			input = new BufferedReader(new InputStreamReader(in));
			while ((line = input.readLine()) != null) {
				if (line.trim().startsWith("//@EventName")) {
					start = line.indexOf("=");
					String eventName = line
							.substring(start + 1, line.length()).trim();
					if (!this.eventList.contains(eventName)) {
						this.eventList.add(eventName);
					}
				}
			}
			in.close();			
			
			in = new FileInputStream(command);
			input = new BufferedReader(new InputStreamReader(in));

			// rewrite the file, placing all known event annotations before the class declaration
			while ((line = input.readLine()) != null) {
				if (!line.trim().startsWith("//@EventName")) {
					if (line.indexOf(" class ") != -1
							&& !line.trim().startsWith("/*")) {
						
						for ( int i = 0; i< this.eventList.size(); i++){
						content.append("\t"+eventAnnotation + this.eventList.get(i) 
								+ System.getProperty("line.separator"));
						}
					}

					content.append(line + System.getProperty("line.separator"));

				}
			}
			in.close();

			FileOutputStream fout = new FileOutputStream(command);
			PrintStream ps = new PrintStream(fout);
			ps.println(content);
			System.out.println("[INFO] File created: " + command.getPath());
			fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		for (int i = 0; i < eventList.size(); i++) {
			eventname+= eventAnnotation + eventList.get(i) + System.getProperty("line.separator");
		
			}
		
		
	}

    /**
     * Pasting switch statement events, formating
     */
	private void formatEvent() {
		String swithcStatement = "";
		swithcStatement += "\t\t\tvar eventName : String = event.eventName;"
				+ System.getProperty("line.separator");
		swithcStatement += "\t\t\tswitch (eventName) { "
				+ System.getProperty("line.separator");

		String temEvent   = eventname;
		String singleEvent =  null;

		eventname         = "";

		int aux = 0;
		int i   = 0;
		// Each piece runs from aux to the next comma, or to the end, and is trimmed. For "A, B,A"
		// the repeated A is skipped, so eventname becomes two annotation lines and the switch gets
		// case Controller.A and case Controller.B before default. An empty eventname skips the
		// loop.
		while(i<temEvent.length()) {

			i  = temEvent.indexOf(",", aux);
			i   = i==-1?temEvent.length():i;
			singleEvent = temEvent.substring(aux, i).trim();
			if (!eventList.contains(singleEvent)){
				eventList.add( singleEvent );
				eventname += "\t"+eventAnnotation + singleEvent + System.getProperty("line.separator");
				swithcStatement += "\t\t\t\tcase Controller."
					+ singleEvent + ": " + System.getProperty("line.separator");
				swithcStatement += "\t\t\t\t\tbreak; "
					+ System.getProperty("line.separator");
				numEvents++;
			}
			aux  =  i+1;
			
		}
		
		swithcStatement += "\t\t\t\tdefault:"
				+ System.getProperty("line.separator");
		swithcStatement += "\t\t\t}" + System.getProperty("line.separator");
		this.swithcMultiEvent = swithcStatement;

	}

}
