/*
 * Reads the current hour of day and minute each time a timer runs this task.
 */
package net.evdator.application.timer;

import java.util.Calendar;
import java.util.TimerTask;

public class OtorgamientoTask extends TimerTask {

	@Override
	public void run() {
		Calendar cal = Calendar.getInstance();
		cal.get(Calendar.HOUR_OF_DAY);
		cal.get(Calendar.MINUTE);
	}

}
