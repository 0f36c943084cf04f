/*
 * Generates a Java test class for a Delegate name from the TestService.ja template, placed in the
 * project's test business directory.
 */
package net.evdator.ant.task;

import java.io.File;

public class TestServiceCairngen extends CairngenTask {
	private String classname = "";
	private String testclassname = "";

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		// OrderDelegate sets classname to OrderTest and testclassname to OrderService. Both are
		// passed to generateClass by property name, and the file written is OrderTest.java.
		if (classname.endsWith("Delegate")) {
			this.classname = classname.substring(0, classname.indexOf("Delegate"));
			testclassname = this.classname + "Service";
			this.classname = this.classname + "Test";
		}
	}

	public String getTestclassname() {
		return testclassname;
	}

	public void execute() {

		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}

		if (getClassname().endsWith("Test")) {
			/**
			 * Service test creation
			 */
			String projectPath = null;
			projectPath = baseDirTest + (getGroupId().replace('.', File.separatorChar) + File.separator + getArtifactId());
			projectPath = projectPath + File.separator + businessDir + File.separator + classname + ".java";
			generateClass(new String[] { "classname", "testclassname" }, projectPath, "net/evdator/ant/task/TestService.ja");
		} else {
			if (!getClassname().equals("") && !getClassname().startsWith("${")) {
				throw new BadNameException("Class name must ends with Test");
			}
		}
	}
}
