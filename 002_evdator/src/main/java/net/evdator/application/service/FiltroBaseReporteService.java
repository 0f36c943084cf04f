/*
 * Declares a single lookup that returns the CatMotNoReg catalog as a list.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatMotNoReg;

public interface FiltroBaseReporteService {

	List<CatMotNoReg> getAllMotivoNoRegularizados();

}
