/*
 * Regenerates the Services.mxml service locator in the infrastructure business directory. execute
 * first gathers Delegate.as files from the infrastructure directory and then from the project
 * business directory into delegateList. It then copies the Services.mxml template from the class
 * path line by line. The ${remoting} line is expanded into one RemoteObject declaration per
 * delegate before the result is written.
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

public class ServiceCairngen extends CairngenTask {
	/**
	 * Filled by both findDelegates calls before the template is read, with the infrastructure
	 * entries first.
	 */
	private Vector<Business> delegateList = new Vector<Business>();

	public void execute() {
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}
		String infraServicePath = infraDir + File.separator + businessDir;
		String projectServicePath = baseDir + getGroupId().replace('.', File.separatorChar) + File.separator + getArtifactId()
				+ File.separator + businessDir;
		String infraServiceLocatorPath = infraDir + businessDir + File.separator + "Services.mxml";

		File infraDelegateDir;
		File projectDelegateDir;
		File serviceFile;

		InputStream in;
		BufferedReader input;
		String line;
		try {
			infraDelegateDir = new File(infraServicePath);
			projectDelegateDir = new File(projectServicePath);
			serviceFile = new File(infraServiceLocatorPath);
			serviceFile.createNewFile();

			findDelegates(infraDelegateDir);
			findDelegates(projectDelegateDir);

			StringBuilder asContent = new StringBuilder();
			in = CommandCairngen.class.getClassLoader().getResourceAsStream("net/evdator/ant/task/Services.mxml");
			// With no template, the output file is still written, holding only a line separator.
			if (in == null) {
				System.out.println("Service template not found");
			} else {
				input = new BufferedReader(new InputStreamReader(in));
				line = null;
				while ((line = input.readLine()) != null) {
					// The placeholder must stand alone on its line apart from whitespace, and it
					// is replaced rather than kept.
					if (line.trim().equals("${remoting}")) {
						for (Iterator<Business> iterator = delegateList.iterator(); iterator.hasNext();) {
							Business b = iterator.next();
							asContent.append(b.getRemotingXml());
							asContent.append(System.getProperty("line.separator"));
						}
					} else {
						asContent.append(line);
						asContent.append(System.getProperty("line.separator"));
					}
				}
				in.close();
			}

			FileOutputStream fout = new FileOutputStream(serviceFile);
			new PrintStream(fout).println(asContent.toString());
			System.out.println("File created: " + serviceFile.getPath());
			fout.close();

		} catch (Exception exc) {
			// Any IO failure is printed here and the task returns without rethrowing.
			exc.printStackTrace();
		}

	}

	/**
	 * The scan is not recursive. listFiles returns null for a missing path or a non-directory,
	 * which counts as no delegates.
	 */
	private void findDelegates(File dir) {
		int index;
		System.out.println("Sacnning files: " + dir.getPath());
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				index = files[i].getName().indexOf("Delegate.as");
				// OrderDelegate.as gives name Order; files starting with GenericDelegate are
				// skipped.
				if (index != -1 && !files[i].getName().startsWith("GenericDelegate")) {
					Business b = new Business();
					b.name = files[i].getName().substring(0, index);
					delegateList.add(b);
				}
			}
		}
	}

	private class Business {
		String name = "";

		/**
		 * For name Order, emits a RemoteObject with id OrderDelegate and destination OrderService.
		 * The endpoint is a binding resolved at runtime from the endpoint_resources bundle.
		 */
		public String getRemotingXml() {
			String xml = "	<mx:RemoteObject id=\"" + name + "Delegate\"" + System.getProperty("line.separator") + "		destination=\"" + name
					+ "Service\"" + System.getProperty("line.separator") + "		showBusyCursor=\"true\"" + System.getProperty("line.separator")
					+ "		endpoint=\"{ResourceManager.getInstance().getString('endpoint_resources', 'endpoint.amf.default')}\">"
					+ System.getProperty("line.separator") + "	</mx:RemoteObject>" + System.getProperty("line.separator");
			return xml;
		}
	}

}
