/*
 * Contract for computing a person's accumulated seniority in days.
 */
package mx.gob.renrivan.av.dao;

import net.evdator.application.vo.GeneralesDerechohabiente;

public interface HistorialDao {
	public int getAntiguedadNumRENRIVAN(GeneralesDerechohabiente generales);
	
}
