/*
 * Declares calendar operations that are all driven by the caller's DataUserVO: saving a calendar
 * against a CalAnualOd, a boolean pensioner check, and a list of CatContDistOd.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CalAnualOd;
import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.vo.DataUserVO;

public interface CalendarioDependenciaBean {

	/**
	 * listArrayForm is a raw List, so the compiler checks no element type; callers and
	 * implementation must agree on what it holds.
	 */
	boolean guardarCalendarioDependencia(DataUserVO dataUser,
			CalAnualOd calendarioSistema,
			List listArrayForm);

	boolean esPensionado(DataUserVO dataUser);

	List<CatContDistOd> obtenListaQuincenas(DataUserVO dataUser);
}
