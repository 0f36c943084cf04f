/*
 * Creates the project directory skeleton below the groupId/artifactId path. The Flex vo, command,
 * business, view and listener folders go under baseDir, the Java business and vo folders under
 * baseDirJava, and a business folder under baseDirTest.
 */
package net.evdator.ant.task;

import java.io.File;

public class StructureCairngen extends CairngenTask {

	public void execute() {
		try {
			super.validate();
		} catch (InterruptException e) {
			return;
		}
		String projectPath = getGroupId().replace('.', File.separatorChar) + File.separator + getArtifactId() + File.separator;
		mkdir(baseDir + projectPath + voDir);
		mkdir(baseDir + projectPath + commandDir);
		mkdir(baseDir + projectPath + businessDir);
		mkdir(baseDir + projectPath + viewDir);
		mkdir(baseDir + projectPath + listenerDir);

		String servicePath = "";
		String testServicePath = "";
		String voPath = "";
		servicePath = baseDirJava + File.separator + projectPath + businessDir;
		mkdir(servicePath);
		testServicePath = baseDirTest + File.separator + projectPath + businessDir;
		mkdir(testServicePath);
		voPath = baseDirJava + File.separator + projectPath + voDir;
		mkdir(voPath);
	}

	/**
	 * Missing parents are created too, and a message is printed only for a directory that was
	 * absent, so a rerun leaves existing folders alone.
	 */
	private void mkdir(String path) {
		File projectDir = new File(path);
		if (!projectDir.exists()) {
			projectDir.mkdirs();
			System.out.println("Creating " + path);
		}
	}

}
