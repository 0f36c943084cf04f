/*
 * Starts the program in a fixed order in the constructor: settings, folders, the optional SMTP
 * server, a reference on the business context and then the container. If the container fails, what
 * was already started is stopped before the exception leaves. listJndiNames then records the
 * global names of every session bean view, and lookup searches them by suffix. close undoes the
 * start, and main keeps the JVM waiting until a shutdown hook has run it.
 */
package net.evdator.application;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.openejb.BeanContext;
import org.apache.openejb.BeanType;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The program's start: creates the folders that config.properties names, brings up the business
 * context (database, JPA, scheduler), the local SMTP server and the embedded EJB container (Apache
 * OpenEJB) with every session bean of this module, logs the beans' JNDI names and runs until
 * stopped.
 */
public class Main {

	private static final Log log = LogFactory.getLog(Main.class);

	/** The key of the business context in beanRefContext.xml. */
	public static final String BUSINESS_CONTEXT = "ejb.businesslayer.application.context";

	private static ConfigurableApplicationContext businessContext;

	private final EJBContainer container;

	private final GreenMail smtp;

	/**
	 * Not final because it is set inside the try; it is released on a failed start or in close.
	 */
	private BeanFactoryReference reference;

	private final List<String> jndiNames = new ArrayList<String>();

	/**
	 * The business context, one per JVM. beanRefContext.xml hands out this instance under the key
	 * "ejb.businesslayer.application.context", so the session beans' SpringBeanAutowiringInterceptor
	 * and ReportingServiceBeanServiceImpl's locator share the same beans.
	 */
	public static synchronized ConfigurableApplicationContext businessContext() {
		// A closed context reports not active, so after close this builds a fresh context instead
		// of returning the closed one.
		if (businessContext == null || !businessContext.isActive()) {
			businessContext = new ClassPathXmlApplicationContext("evdator-context.xml", "evdator-beans.xml");
		}
		return businessContext;
	}

	/**
	 * The settings of evdator.properties, each one overridable by a system property.
	 */
	public static Properties settings() throws IOException {
		Properties settings = new Properties();
		// The file must be on the classpath: otherwise in is null and load throws
		// NullPointerException.
		InputStream in = Main.class.getResourceAsStream("/evdator.properties");
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		// Only keys present in the file are looked up, so a system property such as
		// -Dejbd.port=4202 replaces the file's value, but a key the file lacks is never added.
		for (String key : settings.stringPropertyNames()) {
			settings.setProperty(key, System.getProperty(key, settings.getProperty(key)));
		}
		return settings;
	}

	/**
	 * Creates the folders that config.properties names (the values that end in "/", under the
	 * working directory; a "file:" URL names its folder), where the services and reports write.
	 */
	private static void createFolders() throws IOException {
		Properties config = new Properties();
		InputStream in = Main.class.getResourceAsStream("/config.properties");
		try {
			config.load(in);
		} finally {
			in.close();
		}
		for (String key : config.stringPropertyNames()) {
			String value = config.getProperty(key).trim();
			// Example: reportes/ becomes ./reportes and file:/tmp/salida/ becomes /tmp/salida/;
			// values without a trailing slash are skipped. The result of mkdirs is not checked, so
			// a folder that already exists is fine.
			if (value.endsWith("/")) {
				new File(value.startsWith("file:") ? value.substring("file:".length()) : value).mkdirs();
			}
		}
	}

	public Main() throws IOException, NamingException, URISyntaxException {
		Properties settings = settings();
		createFolders();
		// parseBoolean is true only for "true" in any case; a missing or other value leaves smtp
		// null, and no server starts.
		if (Boolean.parseBoolean(settings.getProperty("mail.smtp.embedded"))) {
			smtp = new GreenMail(new ServerSetup(Integer.parseInt(settings.getProperty("mail.port")),
					settings.getProperty("mail.host"), ServerSetup.PROTOCOL_SMTP));
			smtp.start();
			log.info("SMTP en " + settings.getProperty("mail.host") + ":" + settings.getProperty("mail.port"));
		} else {
			smtp = null;
		}
		// The jar or classes folder this class was loaded from; passed as the only module, it
		// limits deployment to this module's beans.
		File module = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		try {
			// held until close, through the locator that the session beans' interceptor uses
			reference = ContextSingletonBeanFactoryLocator.getInstance().useBeanFactory(BUSINESS_CONTEXT);
			Properties props = new Properties();
			props.put(EJBContainer.MODULES, module);
			props.put(EJBContainer.APP_NAME, "evdator");
			// remote EJB access (ejbd) on the address and port of the settings
			props.put("openejb.embedded.remotable", "true");
			props.put("ejbd.bind", settings.getProperty("ejbd.bind"));
			props.put("ejbd.port", settings.getProperty("ejbd.port"));
			props.put("ejbds.disabled", "true");
			props.put("admin.disabled", "true");
			container = EJBContainer.createEJBContainer(props);
		} catch (RuntimeException e) {
			// Only runtime failures are caught; what was started is stopped in reverse order, and
			// reference is still null when useBeanFactory itself threw.
			if (reference != null) {
				reference.release();
			}
			if (smtp != null) {
				smtp.stop();
			}
			throw e;
		}
		listJndiNames();
		for (String name : jndiNames) {
			log.info("JNDI " + name);
		}
		log.info(getDeployments().size() + " session beans, " + jndiNames.size() + " nombres JNDI, de " + module);
	}

	/**
	 * The global JNDI names of every deployed session bean view.
	 */
	private void listJndiNames() {
		// Each name has the form java:global/app/module/ejbName!interface; local interfaces are
		// listed before remote ones, and only business interfaces give names.
		for (BeanContext bean : getDeployments()) {
			String base = "java:global/" + bean.getModuleContext().getAppContext().getId() + "/"
					+ bean.getModuleName() + "/" + bean.getEjbName() + "!";
			List<Class> views = new ArrayList<Class>(bean.getBusinessLocalInterfaces());
			views.addAll(bean.getBusinessRemoteInterfaces());
			for (Class view : views) {
				jndiNames.add(base + view.getName());
			}
		}
	}

	/**
	 * The session beans deployed in the container.
	 */
	public List<BeanContext> getDeployments() {
		List<BeanContext> beans = new ArrayList<BeanContext>();
		// Reads every deployment in this JVM's container system; MANAGED beans are left out along
		// with components that are not session beans.
		for (BeanContext bean : SystemInstance.get().getComponent(ContainerSystem.class).deployments()) {
			if (bean.getComponentType().isSession() && bean.getComponentType() != BeanType.MANAGED) {
				beans.add(bean);
			}
		}
		return beans;
	}

	public EJBContainer getContainer() {
		return container;
	}

	public List<String> getJndiNames() {
		return jndiNames;
	}

	/**
	 * The view of a deployed session bean, found by the bean's name and the interface.
	 */
	public <T> T lookup(String ejbName, Class<T> view) throws NamingException {
		// The suffix starts with /, so lookup("loginEJB", LoginLocal.class) matches
		// .../loginEJB!...LoginLocal but not a bean named xloginEJB. The first match wins, and
		// view.cast throws ClassCastException if the bound object is not of that view.
		String suffix = "/" + ejbName + "!" + view.getName();
		for (String name : jndiNames) {
			if (name.endsWith(suffix)) {
				return view.cast(container.getContext().lookup(name));
			}
		}
		throw new NamingException("No deployed bean " + ejbName + " with view " + view.getName());
	}

	public synchronized void close() {
		// The container closes first, so no bean is running when the context it uses shuts down;
		// the method is synchronized because the shutdown hook's thread calls it.
		container.close();
		reference.release();
		if (businessContext != null) {
			businessContext.close();
		}
		if (smtp != null) {
			smtp.stop();
		}
	}

	public static void main(String[] args) throws Exception {
		final Main main = new Main();
		final CountDownLatch stopped = new CountDownLatch(1);
		// The hook runs on Ctrl-C or a normal JVM shutdown: it closes everything and then releases
		// the latch that main waits on.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				log.info("Deteniendo...");
				main.close();
				stopped.countDown();
			}
		});
		log.info("En servicio; Ctrl-C para detener");
		stopped.await();
	}
}
