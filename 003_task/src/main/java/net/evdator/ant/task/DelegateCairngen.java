/*
 * Generates an ActionScript business delegate from the Delegate.as template into the business
 * directory under the group and artifact path, and leaves an existing file untouched.
 */
package net.evdator.ant.task;

import java.io.File;

/**
 *Contains all methods for generating a delegate class
 *
 */
public class DelegateCairngen extends CairngenTask {

	private String  classname = "";

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}
	
	public void execute() {
		
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}
		// Names ending in Delegate are generated; empty names and unexpanded ${...} references are
		// skipped, and any other name throws BadNameException.
		if (getClassname().endsWith("Delegate")) {
			String projectPath = null;
			projectPath = baseDir + getGroupId().replace('.', File.separatorChar) +
			File.separator + getArtifactId()+File.separator+businessDir;
			
			projectPath +=  File.separator + classname+".as";		
			generateClass(new String[] { "classname" },
					projectPath,
					"net/evdator/ant/task/Delegate.as");

		}else if (!getClassname().equals("") && !getClassname().startsWith("${")) {
			throw new BadNameException("Class name must ends with Delegate");
		}

	}


}
