/*
 * Generates a Java Service class from the RemoteService.ja template, placed under the project's
 * Java business directory.
 */
package net.evdator.ant.task;

import java.io.File;

public class RemoteServiceCairngen extends CairngenTask {
	private String classname = "";

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		// Only names ending in Delegate are stored, so OrderDelegate becomes OrderService. Any
		// other value leaves classname unchanged, which is empty by default.
		if (classname.endsWith("Delegate")) {
			this.classname = classname.substring(0, classname.indexOf("Delegate"));
			this.classname = this.classname + "Service";
		}
	}

	public void execute() {
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}

		if (getClassname().endsWith("Service")) {
			/**
			 * Service creation
			 */
			String projectPath = null;
			projectPath = baseDirJava + (getGroupId().replace('.', File.separatorChar) + File.separator + getArtifactId());
			projectPath = projectPath + File.separator + businessDir + File.separator + classname + ".java";
			generateClass(new String[] { "classname" }, projectPath, "net/evdator/ant/task/RemoteService.ja");
		} else {
			// An empty name or an unexpanded ${...} name is ignored; any other name is rejected.
			if (!getClassname().equals("") && !getClassname().startsWith("${")) {
				throw new BadNameException("Class name must ends with Service");
			}
		}
	}
}
