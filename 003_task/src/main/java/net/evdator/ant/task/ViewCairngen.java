/*
 * Regenerates UIComponentLocator.as in the infrastructure view directory. findViews gathers every
 * *View.mxml name from the infrastructure and project view directories into viewList. execute then
 * copies the UIComponentLocator.as template from the class path. It replaces the ${viewobjects}
 * line with one private variable per view and the ${import} line with a wildcard import of the
 * project's view package.
 */
package net.evdator.ant.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Vector;

public class ViewCairngen extends CairngenTask {
	private Vector<View> viewList = new Vector<View>();

	public void execute() {
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}
		String infraViewPath = infraDir + viewDir;
		String projectViewPath = baseDir + "/" + getGroupId().replace('.', File.separatorChar) + File.separator + getArtifactId()
				+ File.separator + viewDir;
		String infraLocatorPath = infraDir + viewDir + "/UIComponentLocator.as";

		File infraViewDir;
		File projectViewDir;
		File locatorFile;

		InputStream in;
		BufferedReader input;
		String line;
		try {
			infraViewDir = new File(infraViewPath);
			projectViewDir = new File(projectViewPath);
			locatorFile = new File(infraLocatorPath);
			locatorFile.createNewFile();

			findViews(infraViewDir);
			findViews(projectViewDir);

			StringBuilder asContent = new StringBuilder();
			in = CommandCairngen.class.getClassLoader().getResourceAsStream("net/evdator/ant/task/UIComponentLocator.as");

			// Without a template, the locator file is still overwritten, holding only a line
			// separator.
			if (in == null) {
				System.out.println("Service template not found");
			} else {
				input = new BufferedReader(new InputStreamReader(in));
				line = null;
				while ((line = input.readLine()) != null) {
					if (line.trim().equals("${viewobjects}")) {
						for (Iterator<View> iterator = viewList.iterator(); iterator.hasNext();) {
							View b = iterator.next();
							asContent.append(b.getViewCode());
							asContent.append(System.getProperty("line.separator"));
						}

					} else if (line.trim().equals("${import}")) {
						// For groupId org.example, artifactId app and viewDir view, this yields
						// import org.example.app.view.*;.
						asContent.append("	import " + getGroupId() + "." + getArtifactId() + "." + viewDir + ".*;");
						asContent.append(System.getProperty("line.separator"));
					} else {
						asContent.append(line);
						asContent.append(System.getProperty("line.separator"));
					}
				}
				in.close();
			}

			FileOutputStream fout = new FileOutputStream(locatorFile);
			new PrintStream(fout).println(asContent.toString());
			System.out.println("File created: " + locatorFile.getPath());
			fout.close();

		} catch (Exception exc) {
			// Failures are printed and not rethrown.
			exc.printStackTrace();
		}

	}

	private void findViews(File dir) {
		int index;
		System.out.println("Sacnning files: " + dir.getPath());
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			// Unlike findDelegates, this scan does not check isFile, so a directory whose name
			// contains View.mxml also counts.
			index = files[i].getName().indexOf("View.mxml");
			if (index != -1) {
				View b = new View();
				// Keeps the View suffix, so OrderView.mxml gives name OrderView.
				b.name = files[i].getName().substring(0, index + "View".length());
				viewList.add(b);
			}
		}
	}

	private class View {
		String name = "";

		/**
		 * OrderView produces private var orderView:OrderView; with only the first letter
		 * lowercased for the variable name.
		 */
		public String getViewCode() {
			String code = "		private var " + String.valueOf(name.charAt(0)).toLowerCase() + name.substring(1, name.length()) + ":" + name
					+ ";";
			return code;
		}
	}
}
