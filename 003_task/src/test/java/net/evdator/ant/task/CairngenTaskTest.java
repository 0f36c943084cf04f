/*
 * Runs each Ant task declared in antlib.xml inside a Project rooted at the working directory, then
 * reads the generated ActionScript, MXML and Java files back and checks their text. setUp wipes
 * the flex and web trees first, because generated files stay on disk between tests. The task
 * helper sets groupId com.example and artifactId loans, which is where the com/example/loans paths
 * come from. Most tests run cairngen-structure first so the target folders exist before the other
 * tasks write into them.
 */
package net.evdator.ant.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Taskdef;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs each task through an Ant Project, from the working directory the tasks write under.
 */
public class CairngenTaskTest {

	/**
	 * Paths relative to root; PROJECT follows from the group and artifact ids set in task, while
	 * INFRA is the fixed folder holding the controller, services and view locator.
	 */
	private static final String FLEX = "flex/application/src/main/flex/";
	private static final String PROJECT = FLEX + "com/example/loans/";
	private static final String INFRA = FLEX + "net/evdator/cairngorm/";
	private static final String WEB = "web/application/src/";

	private Project project;
	private File root;

	@Before
	public void setUp() throws IOException {
		// The canonical form keeps root equal to the base dir given to the Project, so the test
		// and the tasks resolve the same files.
		root = new File(".").getCanonicalFile();
		deleteTree(new File(root, "flex"));
		deleteTree(new File(root, "web"));
		project = new Project();
		project.init();
		project.setBaseDir(root);
		// Loading antlib.xml registers the cairngen-* names; createTask in task only works after
		// this runs.
		Taskdef taskdef = new Taskdef();
		taskdef.setProject(project);
		taskdef.setResource("net/evdator/ant/task/antlib.xml");
		taskdef.execute();
	}

	@Test
	public void structureCreatesFlexAndJavaFolders() {
		task("cairngen-structure").execute();
		for (String dir : new String[] { PROJECT + "vo", PROJECT + "command", PROJECT + "business", PROJECT + "view",
				PROJECT + "listener", WEB + "main/java/com/example/loans/business", WEB + "main/java/com/example/loans/vo",
				WEB + "test/java/com/example/loans/business" }) {
			assertTrue(dir, new File(root, dir).isDirectory());
		}
	}

	@Test
	public void commandAnnotatesEventsAndMergesThemIntoAnExistingCommand() throws IOException {
		task("cairngen-structure").execute();
		command("LoanCommand", "SAVE_LOAN, FIND_LOAN");
		String as = read(PROJECT + "command/LoanCommand.as");
		assertTrue(as.contains("package com.example.loans.command"));
		// Events become //@EventName lines in the given order, with the space after the comma
		// dropped.
		assertTrue(as.contains("\t//@EventName=SAVE_LOAN\n\t//@EventName=FIND_LOAN\n"));
		assertTrue(as.contains("public class LoanCommand implements ICommand"));
		assertTrue(as.contains("case Controller.FIND_LOAN:"));

		// The second run merges with the file already there, giving FIND, PAY, SAVE with FIND_LOAN
		// written only once.
		command("LoanCommand", "FIND_LOAN,PAY_LOAN");
		as = read(PROJECT + "command/LoanCommand.as");
		assertTrue(as.contains("\t//@EventName=FIND_LOAN\n\t//@EventName=PAY_LOAN\n\t//@EventName=SAVE_LOAN\n\tpublic class LoanCommand"));
		assertEquals(1, as.split("@EventName=FIND_LOAN").length - 1);
	}

	@Test
	public void controllerRewritesExistingControllerWithEveryCommandsEvents() throws IOException {
		task("cairngen-structure").execute();
		// The controller collects @EventName lines from command files in both INFRA and PROJECT,
		// and replaces the stale file instead of keeping it.
		write(INFRA + "control/Controller.as", "stale");
		write(INFRA + "command/LogoutCommand.as", "\t//@EventName=LOGOUT\n\tpublic class LogoutCommand implements ICommand\n");
		command("LoanCommand", "SAVE_LOAN");
		task("cairngen-controller").execute();
		String as = read(INFRA + "control/Controller.as");
		assertFalse(as.contains("stale"));
		assertTrue(as.contains("\timport com.example.loans.command.*;"));
		assertTrue(as.contains("public static var LOGOUT:String = \"LOGOUT\";"));
		assertTrue(as.contains("public static var SAVE_LOAN:String = \"SAVE_LOAN\";"));
		assertTrue(as.contains("addCommand( LOGOUT, LogoutCommand );\n\n\t\t\taddCommand( SAVE_LOAN, LoanCommand );"));
	}

	@Test
	public void delegateRemoteServiceAndTestServiceAreNamedAfterTheDelegate() throws IOException {
		task("cairngen-structure").execute();
		// The service and test names come from dropping the Delegate suffix: LoanDelegate gives
		// LoanService and LoanTest.
		DelegateCairngen delegate = (DelegateCairngen) task("cairngen-delegate");
		delegate.setClassname("LoanDelegate");
		delegate.execute();
		RemoteServiceCairngen service = (RemoteServiceCairngen) task("cairngen-remoteservice");
		service.setClassname("LoanDelegate");
		service.execute();
		TestServiceCairngen test = (TestServiceCairngen) task("cairngen-testservice");
		test.setClassname("LoanDelegate");
		test.execute();

		String as = read(PROJECT + "business/LoanDelegate.as");
		assertTrue(as.contains("public class LoanDelegate"));
		assertTrue(as.contains("getRemoteObject(\"LoanDelegate\")"));
		String java = read(WEB + "main/java/com/example/loans/business/LoanService.java");
		assertTrue(java.startsWith("package com.example.loans.business;\n\npublic class LoanService {"));
		java = read(WEB + "test/java/com/example/loans/business/LoanTest.java");
		assertTrue(java.contains("public class LoanTest extends TestCase"));
		assertTrue(java.contains("new LoanService()"));
	}

	@Test
	public void serviceRewritesExistingServicesWithOneRemoteObjectPerDelegate() throws IOException {
		task("cairngen-structure").execute();
		// GenericDelegate sits in INFRA and gets no RemoteObject; LoanDelegate in the project gets
		// one whose destination is LoanService.
		write(INFRA + "business/Services.mxml", "stale");
		write(INFRA + "business/GenericDelegate.as", "");
		write(PROJECT + "business/LoanDelegate.as", "");
		task("cairngen-service").execute();
		String mxml = read(INFRA + "business/Services.mxml");
		assertFalse(mxml.contains("stale"));
		assertFalse(mxml.contains("GenericDelegate"));
		assertTrue(mxml.contains("\t<mx:RemoteObject id=\"LoanDelegate\"\n\t\tdestination=\"LoanService\""));
		assertTrue(mxml.trim().endsWith("</cairngorm:ServiceLocator>"));
	}

	@Test
	public void viewRewritesExistingLocatorWithOneVariablePerView() throws IOException {
		task("cairngen-structure").execute();
		write(INFRA + "view/UIComponentLocator.as", "stale");
		// The locator variable is the view's class name with a lower-case first letter, LoanView →
		// loanView.
		write(PROJECT + "view/LoanView.mxml", "");
		task("cairngen-view").execute();
		String as = read(INFRA + "view/UIComponentLocator.as");
		assertFalse(as.contains("stale"));
		assertTrue(as.contains("\timport com.example.loans.view.*;"));
		assertTrue(as.contains("\t\tprivate var loanView:LoanView;"));
	}

	@Test
	public void viewRewritesTheLocatorWhenTheProjectHasNoViewFolder() throws IOException {
		task("cairngen-structure").execute();
		// With no project view folder, views under INFRA such as MainView are used instead.
		deleteTree(new File(root, PROJECT + "view"));
		write(INFRA + "view/UIComponentLocator.as", "stale");
		write(INFRA + "view/MainView.mxml", "");
		task("cairngen-view").execute();
		String as = read(INFRA + "view/UIComponentLocator.as");
		assertFalse(as.contains("stale"));
		assertTrue(as.contains("\t\tprivate var mainView:MainView;"));
	}

	@Test
	public void flexVoWritesAValueObjectForTheClassAndItsFieldTypes() throws Exception {
		FlexVoCairngen vo = (FlexVoCairngen) task("cairngen-flexvo");
		// The classpath is the folder or jar holding the compiled test classes, and packagename
		// takes the fully qualified class name rather than a package.
		vo.setClasspath(new File(Loan.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		vo.setPackagename(Loan.class.getName());
		vo.execute();
		String as = read(PROJECT + "integration/entity/Loan.as");
		assertTrue(as.startsWith("package com.example.loans.integration.entity { "));
		assertTrue(as.contains("[RemoteClass(alias=\"" + Loan.class.getName() + "\")]"));
		// List becomes ArrayCollection, double becomes Number, the static serialVersionUID is
		// skipped, and Payment is written too because Loan's List names it.
		assertTrue(as.contains("private var _borrower:String;"));
		assertTrue(as.contains("public function set payments(value:mx.collections.ArrayCollection) : void {"));
		assertFalse(as.contains("serialVersionUID"));
		assertTrue(read(PROJECT + "integration/entity/Payment.as").contains("private var _amount:Number;"));
	}

	/**
	 * A class missing from the classpath ends the build with an Error rather than an exception.
	 */
	@Test(expected = Error.class)
	public void flexVoStopsTheBuildWhenTheClassIsNotOnTheClasspath() {
		FlexVoCairngen vo = (FlexVoCairngen) task("cairngen-flexvo");
		vo.setClasspath(new File(root, "web").getPath());
		vo.setPackagename(Loan.class.getName());
		vo.execute();
	}

	@Test
	public void existingFileIsNotOverwritten() throws IOException {
		task("cairngen-structure").execute();
		write(PROJECT + "business/LoanDelegate.as", "mine");
		DelegateCairngen delegate = (DelegateCairngen) task("cairngen-delegate");
		delegate.setClassname("LoanDelegate");
		delegate.execute();
		assertEquals("mine", read(PROJECT + "business/LoanDelegate.as"));
	}

	@Test
	public void unexpandedPropertyGeneratesNothing() {
		task("cairngen-structure").execute();
		DelegateCairngen delegate = (DelegateCairngen) task("cairngen-delegate");
		delegate.setClassname("${delegate}");
		delegate.execute();
		delegate.setClassname("${module}Delegate");
		delegate.execute();
		command("${command}", "SAVE_LOAN");
		FlexVoCairngen vo = (FlexVoCairngen) task("cairngen-flexvo");
		vo.setPackagename("${vo}");
		vo.execute();
		assertEquals(0, new File(root, PROJECT + "business").list().length);
		assertEquals(0, new File(root, PROJECT + "command").list().length);
		assertFalse(new File(root, PROJECT + "integration").exists());
	}

	/**
	 * A classname must end with the task's suffix, here Delegate.
	 */
	@Test(expected = BadNameException.class)
	public void nameWithoutTheTaskSuffixIsRejected() {
		DelegateCairngen delegate = (DelegateCairngen) task("cairngen-delegate");
		delegate.setClassname("Loan");
		delegate.execute();
	}

	/**
	 * Each call makes a fresh task instance, so setters from one test never leak into another.
	 */
	private CairngenTask task(String name) {
		CairngenTask task = (CairngenTask) project.createTask(name);
		task.setGroupId("com.example");
		task.setArtifactId("loans");
		return task;
	}

	private void command(String classname, String eventname) {
		CommandCairngen command = (CommandCairngen) task("cairngen-command");
		command.setClassname(classname);
		command.setEventname(eventname);
		command.execute();
	}

	/**
	 * readAllLines drops line endings and the join uses \n, so the text has no trailing newline;
	 * the assertions rely on that.
	 */
	private String read(String path) throws IOException {
		List<String> lines = Files.readAllLines(new File(root, path).toPath());
		return String.join("\n", lines);
	}

	private void write(String path, String content) throws IOException {
		File file = new File(root, path);
		// Parent folders are created so a file can be placed before or without cairngen-structure.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes("UTF-8"));
	}

	private static void deleteTree(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion;
		// children go first because File.delete fails on a non-empty folder.
		File[] children = file.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				deleteTree(children[i]);
			}
		}
		file.delete();
	}

	/** The class cairngen-flexvo reads in these tests. */
	public static class Loan {
		/**
		 * Present so the test can check that static constants are left out of the generated class.
		 */
		private static final long serialVersionUID = 1L;
		private String borrower;
		private List<Payment> payments;
	}

	/**
	 * Reached only through Loan's List type parameter, which shows that element types are
	 * generated as well.
	 */
	public static class Payment {
		private double amount;
	}
}
