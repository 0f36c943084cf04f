/*
 * Splits a classpath string at the platform path separator and gathers every .class name, in the
 * order met, from each element. Directories are walked recursively and any other existing file is
 * opened as a jar.
 */
package net.evdator.ant.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Lists the classes held by a classpath string
 * 
 */
public class ListClasses {

	/**
	 * Returns the class entries of each directory and jar of a classpath string (elements split by
	 * the path separator), as "x/y/Z.class" names. Missing elements are skipped.
	 * 
	 * @param classpath
	 * @return class entry names
	 */
	public static List<String> listClasses(String classpath) {
		List<String> classes = new ArrayList<String>();
		StringTokenizer tokenizer = new StringTokenizer(classpath, File.pathSeparator);
		while (tokenizer.hasMoreTokens()) {
			File element = new File(tokenizer.nextToken().trim());
			if (element.isDirectory()) {
				listDirectory(element, "", classes);
			} else if (element.isFile()) {
				listJar(element, classes);
			}
		}
		return classes;
	}

	private static void listDirectory(File dir, String prefix, List<String> classes) {
		File[] files = dir.listFiles();
		// listFiles() gives null for a folder it can't read, which then adds nothing.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				// The prefix grows by one folder per level and always uses '/', so directory names
				// take the same form as jar entries, e.g. com/example/A.class.
				listDirectory(files[i], prefix + files[i].getName() + "/", classes);
			} else if (files[i].getName().endsWith(".class")) {
				classes.add(prefix + files[i].getName());
			}
		}
	}

	private static void listJar(File jar, List<String> classes) {
		try {
			JarFile jarFile = new JarFile(jar);
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (!entry.isDirectory() && entry.getName().endsWith(".class")) {
					classes.add(entry.getName());
				}
			}
			jarFile.close();
		} catch (IOException e) {
			System.out.println("[WARNING] Not a jar: " + jar.getPath());
		}
	}
}
