/*
 * Checks, against one Main shared by all tests, three things about the deployed module. Every
 * class marked @Stateless under the module's class root is among the container's deployments and
 * has a JNDI name. Running Spring's autowiring interceptor on a fresh instance of each deployed
 * bean leaves no @Autowired field null. A remote client over ejbd reaches a bean whose server-side
 * check then rejects the unsigned call. Main is built once before the tests and closed once after
 * them, and no test depends on another's order.
 */
package net.evdator.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.interceptor.InvocationContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import net.evdator.application.exception.SiicException;
import net.evdator.application.remote.CRUDCatalogoDiaFestivoBeanRemote;

import org.apache.openejb.BeanContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ejb.interceptor.SpringBeanAutowiringInterceptor;

/**
 * The start as Main runs it: the container deploys every session bean of the module, and the
 * beans' Spring interceptor fills every @Autowired field from the business context.
 */
public class MainTest {

	/**
	 * Created in start and closed in stop, so all three tests read the same deployments and the
	 * same JNDI names.
	 */
	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = new Main();
	}

	@AfterClass
	public static void stop() {
		main.close();
	}

	@Test
	public void deploysEverySessionBeanOfTheModuleWithItsJndiNames() throws Exception {
		// The module root is wherever Main's compiled class was loaded from; collectStateless
		// walks it with listFiles, so the root must be a directory of class files.
		File module = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> stateless = new ArrayList<String>();
		collectStateless(module, module, stateless);
		List<String> deployed = new ArrayList<String>();
		for (BeanContext bean : main.getDeployments()) {
			deployed.add(bean.getBeanClass().getName());
			// The global JNDI form puts the bean name between a slash and the ! that precedes the
			// interface name. The check runs on the whole list's toString, so any one matching
			// entry is enough.
			assertTrue(bean.getEjbName(), main.getJndiNames().toString().contains("/" + bean.getEjbName() + "!"));
		}
		// What remains are scanned classes with no deployment; deployed classes the scan did not
		// find are ignored, so only missing deployments make the test fail.
		stateless.removeAll(deployed);
		assertEquals("not deployed: " + stateless, 0, stateless.size());
	}

	@Test
	public void everyDeployedBeanHasAllItsAutowiredFieldsFilled() throws Exception {
		List<String> empty = new ArrayList<String>();
		for (BeanContext bean : main.getDeployments()) {
			// A bare instance from the public no-arg constructor, not the container's proxy, so
			// the fields checked are exactly those the interceptor filled.
			Object instance = bean.getBeanClass().newInstance();
			InvocationContext invocation = new Invocation(instance);
			SpringBeanAutowiringInterceptor interceptor = new SpringBeanAutowiringInterceptor();
			// The interceptor is called directly, as the container would call it at creation; the
			// stub's proceed does nothing, so only the injection runs.
			interceptor.autowireBean(invocation);
			try {
				// Walks up to Object so @Autowired fields declared in superclasses are checked
				// too; getDeclaredFields covers only one class.
				for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
					for (Field field : c.getDeclaredFields()) {
						if (field.isAnnotationPresent(Autowired.class)) {
							field.setAccessible(true);
							if (field.get(instance) == null) {
								empty.add(bean.getEjbName() + "." + field.getName());
							}
						}
					}
				}
			} finally {
				// In finally, so the context reference taken for this instance is released even
				// when reading a field throws.
				interceptor.releaseBean(invocation);
			}
		}
		// Empty fields of every bean are gathered first, so one failure reports each bean.field at
		// once.
		assertEquals("empty fields: " + empty, 0, empty.size());
		assertNotNull(main.lookup("loginEJB", net.evdator.application.remote.LoginLocal.class));
	}

	@Test
	public void remoteClientsReachTheBeansThroughEjbd() throws Exception {
		// The client's provider URL is built from the same settings the server binds ejbd on, so
		// client and server cannot disagree on host or port.
		Properties settings = Main.settings();
		Properties client = new Properties();
		client.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		client.put(Context.PROVIDER_URL, "ejbd://" + settings.getProperty("ejbd.bind") + ":" + settings.getProperty("ejbd.port"));
		String suffix = "/CRUDCatalogoDiaFestivoBean!" + CRUDCatalogoDiaFestivoBeanRemote.class.getName();
		String name = null;
		// The last name ending in the bean-name-and-interface suffix wins; if none matches, name
		// stays null.
		for (String jndiName : main.getJndiNames()) {
			if (jndiName.endsWith(suffix)) {
				// The remote lookup takes the name without its java: prefix, e.g.
				// java:global/x/CRUDCatalogoDiaFestivoBean!... becomes
				// global/x/CRUDCatalogoDiaFestivoBean!...
				name = jndiName.substring("java:".length());
			}
		}
		CRUDCatalogoDiaFestivoBeanRemote catalogo = (CRUDCatalogoDiaFestivoBeanRemote) new InitialContext(client).lookup(name);
		try {
			catalogo.findCatDiaFestivos();
			// Reaching this line means the call returned normally, with no sign-in check stopping
			// it.
			fail("a remote call without sign-in");
		} catch (EJBException e) {
			// the call ran on the server: its security interceptor found no sign-in there (code 4)
			assertEquals(4, ((SiicException) e.getCausedByException()).getCodigo());
		}
	}

	private static void collectStateless(File root, File dir, List<String> found) throws ClassNotFoundException {
		for (File f : dir.listFiles()) {
			if (f.isDirectory()) {
				collectStateless(root, f, found);
			} else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
				// The +1 drops the separator that follows root.
				String path = f.getPath().substring(root.getPath().length() + 1);
				String name = path.substring(0, path.length() - 6).replace(File.separatorChar, '.');
				if (Class.forName(name, false, MainTest.class.getClassLoader()).isAnnotationPresent(Stateless.class)) {
					found.add(name);
				}
			}
		}
	}

	/** The call the container hands to the bean's interceptor when it creates the bean. */
	private static class Invocation implements InvocationContext {
		private final Object target;

		Invocation(Object target) {
			this.target = target;
		}

		public Object getTarget() {
			return target;
		}

		/**
		 * Only getTarget carries data; the other members return null or empty values, which the
		 * interceptor's autowiring does not need.
		 */
		public Object getTimer() {
			return null;
		}

		public Method getMethod() {
			return null;
		}

		public java.lang.reflect.Constructor<?> getConstructor() {
			return null;
		}

		public Object[] getParameters() {
			return new Object[0];
		}

		public void setParameters(Object[] params) {
		}

		/**
		 * A new map on every call, so nothing written to the context data is kept.
		 */
		public Map<String, Object> getContextData() {
			return new java.util.HashMap<String, Object>();
		}

		public Object proceed() {
			return null;
		}
	}
}
