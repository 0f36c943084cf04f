/*
 * Sends every method through log, which passes Log's class name as the caller's class, so log4j
 * reports the location of the code that called debug or info, not a line in Log.
 */
package net.evdator.common.util;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Static logging of the application through log4j (logger "net.evdator"). A Throwable passed as
 * the message is written with its stack trace.
 */
public final class Log {

	private static final Logger LOGGER = Logger.getLogger("net.evdator");

	private Log() {
	}

	public static void debug(Object message) {
		log(Level.DEBUG, message);
	}

	public static void info(Object message) {
		log(Level.INFO, message);
	}

	public static void error(Object message) {
		log(Level.ERROR, message);
	}

	public static void fatal(Object message) {
		log(Level.FATAL, message);
	}

	private static void log(Level level, Object message) {
		if (message instanceof Throwable) {
			// The Throwable is both message and throwable, so the entry shows its toString
			// followed by the stack trace.
			LOGGER.log(Log.class.getName(), level, message, (Throwable) message);
		} else {
			LOGGER.log(Log.class.getName(), level, message, null);
		}
	}

}
