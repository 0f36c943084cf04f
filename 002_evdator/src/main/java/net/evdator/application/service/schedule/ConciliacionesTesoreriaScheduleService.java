package net.evdator.application.service.schedule;

import java.util.List;

/**
 * Declares one scheduled call that returns a list of untyped objects.
 */
public interface ConciliacionesTesoreriaScheduleService {
	public List<Object> DEnvioEnterosTesoreria();
}
