/*
 * Shared base for the generator Ant tasks: the constructor derives the Flex and web project roots
 * from the working directory and stores them, with the source directories, in static fields that
 * each new instance overwrites and subclasses read. Subclasses call validate first and then
 * generateClass. generateClass copies a classpath template to a target file and replaces each
 * ${name} through getProperty, which calls the getter named after it, so a placeholder resolves to
 * any attribute or computed value a subclass exposes through a matching getter.
 */
package net.evdator.ant.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.tools.ant.Task;

/**
 * Base class for cairngen tasks. Contains all shared methods for the application
 * 
 */
public  class CairngenTask extends Task {

	/**
	 * Flex directory
	 */
	static String flexDir = null;
	/**
	 * Base directory for application
	 */
	static String webDir = null;
	
	
	/**
	 * Base directory for Flex sources.
	 */
	static String baseDir = null;
	
	/**
	 * Base directory for Java classes.
	 */
	static String baseDirJava = null;
	/**
	 * Base directory to test.
	 */
	static String baseDirTest = null;
	
	/**
	 * Directory for Cairngorm framework .
	 */
	static String infraDir = null;
	
	/**
	 * Subdirectory names that subclasses append under the group and artifact path when they build
	 * target paths, e.g. command for command classes and business for delegates.
	 */
	static String voDir         = "vo";
	static String commandDir    = "command";
	static String businessDir   = "business";
	static String viewDir       = "view";
	static String controlDir    = "control";
	static String listenerDir    = "listener";

	private String artifactId = "";
	private String groupId = "";

	/**
	 * Initialize directories
	 */
	public  CairngenTask() {
		// Assumes sibling flex/application and web/application trees: from a flex or
		// flex/application directory the web tree is placed beside it, and the reverse; anywhere
		// else both go beneath the current directory. For example, /p gives flexDir
		// /p/flex/application/, webDir /p/web/application/ and baseDir
		// /p/flex/application/src/main/flex/.
		try {
			File root = new File(".");
			flexDir = root.getCanonicalPath();
			webDir = flexDir;
			// The trailing separator is stripped so the suffix tests below match and the separator
			// appended at the end is not doubled.
			if (flexDir.endsWith(File.separator)){
				webDir = webDir.substring(0,webDir.length()-1);
				flexDir = webDir;
			}
			if (flexDir.endsWith( "flex"  + File.separator + "application")){
				int index = webDir.lastIndexOf("flex"  + File.separator + "application");
				webDir = webDir.substring(0, index);
				webDir += File.separator + "web" + File.separator + "application";
			} else if (flexDir.endsWith( "web"  + File.separator + "application")){
				int index = flexDir.lastIndexOf("web"  + File.separator + "application");
				flexDir = flexDir.substring(0, index);
				flexDir += File.separator + "flex" + File.separator + "application";				
			}else if ( flexDir.endsWith("flex")){
				flexDir += File.separator + "application";
				int index = webDir.lastIndexOf("flex");
				webDir = webDir.substring(0, index);
				webDir += File.separator + "web" + File.separator + "application";								
			} else if (flexDir.endsWith("web")){
				int index = flexDir.lastIndexOf("web");
				flexDir = flexDir.substring(0, index);
				flexDir += File.separator + "flex" + File.separator + "application";
				webDir = webDir + File.separator + "application";				
			}else{
				flexDir += File.separator + "flex" + File.separator + "application";								
				webDir = webDir + File.separator + "web" + File.separator + "application";
			}
			webDir = webDir+ File.separator;
			flexDir = flexDir+ File.separator;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		baseDir = flexDir + "src" + File.separator + "main" + File.separator
		+ "flex" + File.separator;
		
		baseDirJava = webDir + "src" + File.separator + "main" + File.separator
		+ "java" + File.separator;
		
		baseDirTest = webDir + "src" + File.separator + "test" + File.separator
		+  "java" + File.separator;
		
		
		infraDir = flexDir + "src" + File.separator + "main" + File.separator
		+ "flex" + File.separator+"net"+
		File.separator + "evdator" +File.separator+"cairngorm"+File.separator;
	}
	
	/**
	 * At a filesystem root the canonical path ends in a separator; subclasses catch the
	 * InterruptException and return without generating anything. An IOException is only printed,
	 * and the task continues.
	 */
	public void validate() throws InterruptException{
		File root = new File(".");
		try {
			if (root.getCanonicalPath().endsWith(File.separator)){
				System.out.println("[WARNING] Cairngorm Task: " +getTaskName()+" was not executed, you must be placed in directory where task is defined ");
				throw new InterruptException();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Generates a file
	 * 
	 * @param props
	 *            attributes that must be replaced in pattern file
	 * @param projectPath
	 *            destination path
	 * @param pathToTemplate
	 *            pattern file
	 * 
	 * @return true if file was created sucessful
	 */
	public boolean generateClass(String[] props, String projectPath,
			String pathToTemplate) {
		return generateClass( props,  projectPath,  pathToTemplate, false);
	}

	
	/**
	 * Returns false without writing when a listed property is blank or still an unexpanded ${...}
	 * reference, when the target exists and override is false, when the template resource is
	 * missing, or on any exception. With override true the existence check is skipped and the file
	 * is overwritten.
	 */
	public boolean generateClass(String[] props, String projectPath,
			String pathToTemplate, boolean override) {

		StringBuilder asContent = null;
		try {
			BufferedReader input = null;
			FileOutputStream fout = null;
			PrintStream ps = null;

			asContent = new StringBuilder();
			getProperty("classname");
				for (int i = 0; i < props.length; i++) {
					String propValue = getProperty(props[i]);
					if (propValue.startsWith("${") || propValue.trim().equals("")) {
						return false;
					}
				}
				File srcFile = new File(projectPath );
			
				
				if (!override){
					if (srcFile.exists()) {
						System.out.println("[ERROR] File already exists: "
								+ srcFile.getPath());
				
							return false;
						
					} else {
						srcFile.createNewFile();//Create the new file 
					}
				}
			
			InputStream is = CommandCairngen.class.getClassLoader()
			.getResourceAsStream(pathToTemplate);
			if (is != null){
				input = new BufferedReader(new InputStreamReader(
					is));
			
			String line = null;

			int start = 0; // start index of a ${}
			int end = 0; // end index

			while ((line = input.readLine()) != null) {
				
				// Every occurrence of ${name} on the line is replaced by getProperty(name); with
				// classname SaveCommand, each ${classname} becomes SaveCommand, and an unknown
				// name becomes the empty string.
				while ((start = line.indexOf("${", start)) != -1) {
					// get the pattern
					end = line.indexOf("}", start + 2);
					String property = line.substring(start + 2, end);//get prop inside ${prop}
					start++;
					
					// replace the value
					line = line.replace("${" + property + "}", getProperty(property));
				}
				asContent.append(line);
				asContent.append(System.getProperty("line.separator"));
				
			}
			is.close();
			fout = new FileOutputStream(srcFile);
			ps = new PrintStream(fout);
			ps.println(asContent);
			System.out.println("[INFO] File created: " + srcFile.getPath());
			fout.close();
			return true;
			
			}else {
				return false;
			}
		} catch (Exception exc) {
			System.out.println(projectPath);
			exc.printStackTrace();
			return false;

		}
	}

	public String getArtifactId() {
		return artifactId;
	}

	public void setArtifactId(String artifactId) {
		this.artifactId = artifactId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	/**
	 * Resolves a value inside ${} (see generateClass) by calling the matching getter of this task
	 * @param prop
	 * @return property value, or an empty string if it cannot be read
	 */
	public String getProperty(String prop){
	
		// Only the first letter is capitalised, so eventname maps to getEventname and
		// swithcMultiEvent to getSwithcMultiEvent; the rest of the placeholder must match the
		// getter's spelling exactly.
		String name = "get"+prop.substring(0,1).toUpperCase()+prop.substring(1,prop.length());
		
		Method getter=null;
		try {
			// getMethod finds public getters, including inherited ones, and toString lets getters
			// that do not return a String work too.
			getter = this.getClass().getMethod(name,null);
			return getter.invoke(this,null).toString();			
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	
	
}
