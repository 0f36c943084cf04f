package net.evdator.application.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * Serves as its own Iterable, so it can be walked only once. Each next() returns a new Date
 * carrying the start date's time of day.
 */
public class DateIterator implements Iterator<Date>,
		Iterable<Date> {

	// the calendar used to track the iteration.
	private Calendar currentDate;
	
	// the Date to stop the iteration.
	private Calendar endDate;

	/**
	 * Construct an iterator.
	 * @param startDate the start date.
	 * @param endDate the end date.
	 */
	
	public DateIterator(Date startDate, Date endDate) {
		this.endDate = Calendar.getInstance();
		this.currentDate = Calendar.getInstance();
		
		// we need to modify the current dates to be
		// 1 less that the start date because the
		// hasNext and next methods modify the value
		// and we want the first next call to include
		// the start date using the calendar add method.
		this.currentDate.setTime(startDate);
		this.currentDate.add(Calendar.DATE, -1);
		this.endDate.setTime(endDate);
		// Shifting the end back as well keeps it inclusive: 1 to 3 January yields 1, 2 and 3. An
		// end before the start yields nothing.
		this.endDate.add(Calendar.DATE, -1);
	}
	
	/**
	 * See if there is another date.
	 * @return true if there are more dates.
	 */
	
	public boolean hasNext() {
		return !currentDate.after(endDate);
	}
	
	 /**
	  * Get the next date.
	  * @return the next date.
	  */
	
	public Date next() {
		this.currentDate.add(Calendar.DATE, 1);
		return this.currentDate.getTime();
	}

	/**
	 * get an iterator.
	 * @return an iterator.
	 */
	public Iterator<Date> iterator() {
		return this;
	}
	
	/**
	 * Remove an item from the iteration.
	 * Does not apply to dates so this
	 * does nothing.
	 */
	
	public void remove() {
		
	}
	
}// end class DateIterator
